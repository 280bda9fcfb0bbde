/*
 * Home screen whose two public handlers each start another screen through an explicit intent. The
 * buttons call them by name, so each must stay public, return void and take the clicked View.
 */
package com.valsanor.mobilenumbertracker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valsanor.mobilenumbertracker.R;

/**
 * The home screen: opens the number search and the app hub.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Starts the number search; the home screen stays beneath it on the back stack.
     */
    public void searchNumberOnClick(View view) {
        startActivity(new Intent(MainActivity.this, SearchNumberActivity.class));
    }

    public void appHubOnClick(View view) {
        startActivity(new Intent(MainActivity.this, AppAdsActivity.class));
    }
}
