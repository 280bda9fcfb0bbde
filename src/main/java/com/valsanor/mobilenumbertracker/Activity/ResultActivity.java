package com.valsanor.mobilenumbertracker.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valsanor.mobilenumbertracker.R;

/**
 * Shows what SearchNumberActivity found for a number: its operator, state and location.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        showExtra(R.id.result_mob_number, "Mobile Number: ", "mob_number");
        showExtra(R.id.result_optname, "Operator: ", "optname");
        // The state comes with the leading space that SearchNumberActivity keeps.
        showExtra(R.id.result_state, "State:", "state");
        showExtra(R.id.result_latitude, "Latitude: ", "latitude");
        showExtra(R.id.result_longitude, "Longitude: ", "longitude");
    }

    private void showExtra(int textViewId, String label, String name) {
        ((TextView) findViewById(textViewId)).setText(label + getIntent().getStringExtra(name));
    }
}
