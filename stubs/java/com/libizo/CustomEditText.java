/*
 * Stand-in for com.libizo.CustomEditText (a styled EditText that no reachable registry serves): a
 * plain AppCompatEditText that layouts can hold.
 */
package com.libizo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
