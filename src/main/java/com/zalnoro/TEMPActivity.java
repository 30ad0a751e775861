/*
 * Shows the activity_tempactivity layout as its content view when created, and holds no other
 * state or logic.
 */
package com.zalnoro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TEMPActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tempactivity);
    }
}
