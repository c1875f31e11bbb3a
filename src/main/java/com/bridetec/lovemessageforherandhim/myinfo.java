package com.bridetec.lovemessageforherandhim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Info screen: a short text about the app.
 */
public class myinfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo);
    }
}
