/*
 * Compares the OTP the user types with the otp extra sent by Registration. On a match it stores
 * the Code extra as both the login session and the user id, then opens Main2Activity. On a
 * mismatch it hides the progress bar, shows a toast and marks the field if it is empty.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.libizo.CustomEditText;
import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;

public class VerifyActivity extends AppCompatActivity {
    CustomEditText edtotp;
    Button btnverify;
    SessionManager sessionManager;
    ProgressBar pbOTP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        Intent i = getIntent();
        sessionManager=new SessionManager(VerifyActivity.this);
        pbOTP = findViewById(R.id.pbOTP);
        edtotp=findViewById(R.id.edtotp);
        // If the otp extra is missing, Otp is null and String.equals(null) is false, so no input
        // can match.
        String Otp = i.getStringExtra("otp");
        String Code = i.getStringExtra("Code");
        btnverify=findViewById(R.id.btnverify);
        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pbOTP.setVisibility(View.VISIBLE);
                // The OTP from the registration response is compared locally
                if (edtotp.getText().toString().equals(Otp))
                {



                    sessionManager.createLoginSession(Code);
                    sessionManager.saveUserId(Code);
                    pbOTP.setVisibility(View.GONE);

                    Intent main2Activity = new Intent(VerifyActivity.this, Main2Activity.class);
                    // NEW_TASK with CLEAR_TASK removes the registration and verification screens
                    // from the back stack, so Back from Main2Activity does not return here.
                    main2Activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(main2Activity);

                }
                else
                {
                    pbOTP.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),"Enter Correct OTP", Toast.LENGTH_SHORT).show();
                    // This only sets an error when the field is empty; wrong but non-empty input
                    // gets just the toast.
                    checkValid();
                }

            }
        });
    }
    /**
     * Treats only an empty field as invalid; it does not check length or digits.
     */
    public boolean checkValid(){

        if (  edtotp.getText().toString().equalsIgnoreCase("")){
            edtotp.setError("Enter Correct OTP");
            return false;
        }


        return true;
    }

}
