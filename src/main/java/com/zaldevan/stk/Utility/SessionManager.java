package com.zaldevan.stk.Utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zaldevan.stk.Activity.Main2Activity;
import com.zaldevan.stk.Activity.Registration;

import java.util.HashMap;

/**
 * Keeps the signed-in customer in SharedPreferences and opens the screen that fits the session.
 */
public class SessionManager {
    private static final String PREF_NAME = "STKSession";
    private static final String IS_LOGIN = "is_login";
    private static final String KEY_USER_ID = "user_id";

    private final Context context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String code) {
        pref.edit().putBoolean(IS_LOGIN, true).putString(KEY_USER_ID, code).commit();
    }

    public void saveUserId(String code) {
        pref.edit().putString(KEY_USER_ID, code).commit();
    }

    public HashMap<String, String> getUserId() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, null));
        return user;
    }

    /**
     * Opens Registration when nobody is signed in and Main2Activity when somebody is. The caller may
     * pass the application context, so the screen starts in a new task.
     */
    public void checkLogin() {
        Class<?> screen = pref.getBoolean(IS_LOGIN, false) ? Main2Activity.class : Registration.class;
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Clears the session and opens Registration with the task cleared. */
    public void logoutAdmin() {
        pref.edit().clear().commit();
        Intent intent = new Intent(context, Registration.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
