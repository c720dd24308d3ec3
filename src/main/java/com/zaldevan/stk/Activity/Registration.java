/*
 * Collects a registration key and a mobile number, checks them, and sends them as query parameters
 * through VolleyService.getDataVolley under request id 2. The callback reads the first element of
 * the JSON array reply, takes its otp and customerCode fields, and passes both to VerifyActivity
 * as extras. init must run before any request, because it finds the progress bar that
 * initVolleyCallback shows and the callback hides. A parse failure hides the bar and shows a
 * toast, while a network error only hides the bar and logs.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.libizo.CustomEditText;
import com.zaldevan.stk.Interface.IResult;
import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;
import com.zaldevan.stk.Utility.VolleyService;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Registration extends AppCompatActivity {

    Button btnsendotp;
    ImageView ivLogo;
    private IResult mResultCallBack;
    private VolleyService mVolleyService;
    CustomEditText etcustKey, edtMobileNumber;
    SessionManager sessionManager;
    /**
     * Relative endpoint only; getUserLogin puts the main_base_url string resource in front of it.
     */
    private String userLoginURL = "STK_RegisterUser";
    ProgressBar progress;

    /**
     * Filled from the last successful reply and forwarded to VerifyActivity, which compares the
     * typed code against otp.
     */
    String otp, code;
    private Animation anmBottom,anmTop,anmLeft,anmRight;

    Toolbar toolbar;
    /**
     * Set only when the launching intent carries a callFrom extra; otherwise it stays null.
     */
    private String callFrom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        setContentView(R.layout.activity_registration);
        btnsendotp = findViewById(R.id.btnsendotp);
        etcustKey = findViewById(R.id.etcustKey);
        edtMobileNumber = findViewById(R.id.edtMobileNumber);


        // init has already loaded the four animations when the setAnimation calls below run, so
        // the views get loaded Animation objects rather than null.
        init();

        btnsendotp.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {


                // A request is sent only when every field passes; otherwise checkValid has already
                // put an error on the first bad field.
                if (checkValid()) {


                    getUserLogin();
                }

            }
        });
        btnsendotp.setAnimation(anmLeft);
        etcustKey.setAnimation(anmRight);
        edtMobileNumber.setAnimation(anmLeft);
        // These reloads create new Animation instances; the views above keep the ones loaded in
        // init.
        anmTop = AnimationUtils.loadAnimation(this,R.anim.top_anm);
        anmBottom = AnimationUtils.loadAnimation(this,R.anim.bottom_anm);
        anmLeft = AnimationUtils.loadAnimation(this,R.anim.left_anm);
        anmRight = AnimationUtils.loadAnimation(this,R.anim.right_anm);

    }

    private void setupToolbar() {
        toolbar.setTitle("Login");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    /**
     * Looks up the progress bar, loads the animations, creates the SessionManager and reads the
     * optional callFrom extra.
     */
    private void init() {
        progress = findViewById(R.id.progress);
        anmTop = AnimationUtils.loadAnimation(this,R.anim.top_anm);
        anmBottom = AnimationUtils.loadAnimation(this,R.anim.bottom_anm);
        anmLeft = AnimationUtils.loadAnimation(this,R.anim.left_anm);
        anmRight = AnimationUtils.loadAnimation(this,R.anim.right_anm);

        sessionManager = new SessionManager(this);
        if (getIntent().hasExtra("callFrom")) {
            callFrom = getIntent().getStringExtra("callFrom");
        }
    }

    private void getUserLogin() {


        // The callback must exist before VolleyService is built, because the constructor receives
        // it; each click builds a fresh callback and service.
        initVolleyCallback();
        mVolleyService = new VolleyService(mResultCallBack, this);

        // The key is URI-encoded so characters such as & or spaces cannot break the query string;
        // the mobile number is appended as is, and checkValid has already limited it to ten
        // digits.
        String url = userLoginURL + "?registration_key="
                + Uri.encode(etcustKey.getText().toString())
                + "&mobile="
                + edtMobileNumber.getText().toString()

                + "&api_key=" + "YOUR_API_KEY";
        // Id 2 is the value that notifySuccess checks before handling the reply.
        mVolleyService.getDataVolley(2, getResources().getString(R.string.main_base_url) + url);

    }

    private void initVolleyCallback() {
        // Showing the bar here keeps it visible from the start of the request until a callback
        // hides it.
        progress.setVisibility(View.VISIBLE);
        mResultCallBack = new IResult() {
            @Override
            public void notifySuccess(int requestId, String response) {
                // Replies with any other id are ignored, and the bar stays visible.
                if (requestId == 2) {
                    try {
                        JSONArray jsonResponse = new JSONArray(response);
                        progress.setVisibility(View.GONE);

                        // Only the first element is read; an empty array makes getJSONObject throw
                        // JSONException, which lands in the catch below and shows the failure
                        // toast.
                        JSONObject jsonObject = jsonResponse.getJSONObject(0);


                        // getString throws JSONException when a key is missing, so a reply without
                        // otp or customerCode also ends in the toast.
                        otp = jsonObject.getString("otp");
                        code = jsonObject.getString("customerCode");


                        Intent i = new Intent(Registration.this, VerifyActivity.class);
                        i.putExtra("otp", otp);
                        i.putExtra("Code", code);

                        startActivity(i);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        progress.setVisibility(View.GONE);
                        Toast.makeText(Registration.this, "Registration Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void notifyError(int requestId, VolleyError error) {
                // No toast on a network error; the user only sees the bar disappear.
                progress.setVisibility(View.GONE);
                Log.v("Volley RequestId", String.valueOf(requestId));
                Log.v("Volly Error", String.valueOf(error));



            }
        };

    }
    /**
     * The mobile number is checked before the key, and the method returns at the first failure, so
     * only one field is marked at a time. With both fields empty, only the mobile field gets an
     * error.
     */
    public boolean checkValid() {

        if (edtMobileNumber.getText().toString().equalsIgnoreCase("")) {
            edtMobileNumber.setError("Enter  mobile number");
            return false;
        } else {
            if (!isValidMobileNo(edtMobileNumber.getText().toString())) {
                edtMobileNumber.setError("Enter a valid mobile number");
                return false;
            }

        }
        if (etcustKey.getText().toString().equalsIgnoreCase("")) {
            etcustKey.setError("Enter Customer Key");
            return false;
        }
        return true;
    }











    /**
     * Accepts exactly ten digits whose first digit is 6 to 9. "9876543210" passes, "5876543210"
     * fails on its first digit, and "987654321" fails with nine digits. Null or empty input is
     * rejected before the pattern runs.
     */
    public boolean isValidMobileNo(String str) {
        Pattern ptrn = Pattern.compile("^[6-9][0-9]{9}$");
        return (!CommonUtils.isNullOrEmpty(str) && ptrn.matcher(str).matches());
    }



}
