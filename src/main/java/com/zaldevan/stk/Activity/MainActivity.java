/*
 * Shows a logo and three buttons and attaches a slide animation to each of those four views when
 * the screen is created.
 */
package com.zaldevan.stk.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldevan.stk.R;

public class MainActivity extends AppCompatActivity {

    Button btnstatus, btnscanqr, btn_dailyTrn;
    ImageView ivLogo;
    private Animation anmTop;
    private Animation anmBottom;
    private Animation anmLeft;
    private Animation anmRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnstatus = findViewById(R.id.btnstatus);
        btnscanqr = findViewById(R.id.btnscanqr);
        btnscanqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_dailyTrn = findViewById(R.id.btn_dailyTrn);
        btn_dailyTrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivLogo = findViewById(R.id.ivLogo);
        // Must run before the setAnimation calls below, because the animation fields are null
        // until init loads them from the anim resources.
        init();


        // setAnimation attaches an animation without starting it at once; it begins when the view
        // is next drawn. The logo and the daily-training button use the right animation, and the
        // other two buttons use the left one.
        ivLogo.setAnimation(anmRight);
        btnscanqr.setAnimation(anmLeft);
        btn_dailyTrn.setAnimation(anmRight);
        btnstatus.setAnimation(anmLeft);

        anmTop = AnimationUtils.loadAnimation(this, R.anim.top_anm);
        anmBottom = AnimationUtils.loadAnimation(this, R.anim.bottom_anm);
        anmLeft = AnimationUtils.loadAnimation(this, R.anim.left_anm);
        anmRight = AnimationUtils.loadAnimation(this, R.anim.right_anm);



    }

    /**
     * Loads all four slide animations from resources into the fields.
     */
    private void init() {
        anmTop = AnimationUtils.loadAnimation(this, R.anim.top_anm);
        anmBottom = AnimationUtils.loadAnimation(this, R.anim.bottom_anm);
        anmLeft = AnimationUtils.loadAnimation(this, R.anim.left_anm);
        anmRight = AnimationUtils.loadAnimation(this, R.anim.right_anm);
    }

}
