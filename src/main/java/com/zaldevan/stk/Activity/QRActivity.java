/*
 * Opens the ZXing scanner as soon as the screen is created, then routes the scanned text. JSON
 * with name and address fills two text views, any other text goes to TrainInfoActivity as the
 * QrCode extra, and a cancelled scan shows a toast and closes.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zaldevan.stk.R;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivity extends AppCompatActivity {


    private IntentIntegrator qrScan;
    private TextView textViewName;
    private TextView textViewAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        textViewName = findViewById(R.id.textViewName);
        textViewAddress = findViewById(R.id.textViewAddress);
        qrScan = new IntentIntegrator(QRActivity.this);
        qrScan.initiateScan();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {

            // Null contents means the scan was cancelled or returned nothing.
            if (result.getContents() == null) {
                Toast.makeText(QRActivity.this, "QR Not Found",Toast.LENGTH_LONG).show();
                finish();
            } else {
                try {
                    JSONObject obj = new JSONObject(result.getContents());
                    // A JSON object missing name or address also throws JSONException here, so it
                    // takes the training-code path as well.
                    textViewName.setText(obj.getString("name"));
                    textViewAddress.setText(obj.getString("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // non-JSON content is treated as a training code
                    Intent intent = new Intent(QRActivity.this, TrainInfoActivity.class);
                    intent.putExtra("QrCode", result.getContents());
                    // CLEAR_TOP removes any activities above an existing TrainInfoActivity in the
                    // task. Finishing this screen keeps back navigation from returning to the
                    // scanner result.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    startActivity(intent);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
