/*
 * Home menu whose four tappable views lead to QR scanning, the training date screen, the graph
 * date-range screen, or logout through SessionManager.
 */
package com.zaldevan.stk.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldevan.stk.R;
import com.zaldevan.stk.Utility.SessionManager;

public class Main2Activity extends AppCompatActivity {
    LinearLayout LLGraph,LlTraining;
    RelativeLayout RvQrCode;
    ImageView imLogout;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        LLGraph=findViewById(R.id.LLGraph);
        LlTraining=findViewById(R.id.LlTraining);
        RvQrCode=findViewById(R.id.RvQrCode);
        imLogout=findViewById(R.id.imLogout);
        // Created once here and reused by the logout listener.
        sessionManager =new SessionManager(Main2Activity.this);
        // Logout is left to SessionManager.logoutAdmin; this activity does not finish itself here.
        imLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.logoutAdmin();
            }
        });
        RvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new screen on top, leaving this menu in the back stack.
                Intent iQrCode=new Intent(Main2Activity.this,QRActivity.class);
                startActivity(iQrCode);
            }
        });
        LlTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DateActivity is opened with no extras.
                Intent iTraining=new Intent(Main2Activity.this,DateActivity.class);
                startActivity(iTraining);
            }
        });
        // The graph goes through GraphDateActivity first, since GraphActivity needs the Fromdate
        // and Todate extras that screen supplies.
        LLGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iGraph=new Intent(Main2Activity.this,GraphDateActivity.class);
                startActivity(iGraph);
            }
        });
    }
}
