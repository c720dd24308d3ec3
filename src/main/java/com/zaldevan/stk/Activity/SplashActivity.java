/*
 * Shows the splash layout with a fade animation on the logo. A background thread waits one second,
 * calls SessionManager.checkLogin, then finishes this activity.
 */
package com.zaldevan.stk.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;

public class SplashActivity extends AppCompatActivity {
    ImageView ivLogo;
    SessionManager sessionManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivLogo = findViewById(R.id.ivLogo);
        sessionManager=new SessionManager(getApplicationContext());
        // The one-second sleep runs on its own thread, so the UI thread stays free to draw the
        // fade.
        Thread myThread = new Thread() {

            public void run() {
                try {


                    sleep(1000);
                    sessionManager.checkLogin();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // The fade starts before the thread, so it plays during the wait.
        fade(ivLogo);
        myThread.start();
    }

    public void fade(View view) {


        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myanimation);
        view.startAnimation(myFadeInAnimation);

    }
}
