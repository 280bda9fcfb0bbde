/*
 * Turns a typed mobile number into an operator, a state and a coordinate pair by two lookups in
 * string-array resources, then opens ResultActivity with them. findOperatorAndState matches the
 * number's first four characters against my_contacts to get an "operator state" text.
 * searchMobNumberOnClick splits that text and stores the state in the StateName field, which
 * GetLocation reads to find the state's "latitude,longitude" entry in my_location. The assembled
 * intent is started only after a loading dialog has shown for two seconds on a background thread,
 * while onCreate loads a banner ad and the menu offers rating and sharing links.
 */
package com.valsanor.mobilenumbertracker.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valsanor.mobilenumbertracker.R;

@SuppressWarnings("deprecation")
public class SearchNumberActivity extends AppCompatActivity {
    private EditText mobNumberEdt;


    /**
     * Set by searchMobNumberOnClick and read by GetLocation, so GetLocation must only run after a
     * successful operator lookup. It keeps the leading space that indexOf(" ") leaves, e.g. "
     * StateY".
     */
    public String StateName;
    private TextView textview;
    private RelativeLayout.LayoutParams layoutparams;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);

        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textview);
        textview.setText("Location Tracker");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(18);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Must follow setContentView, since loadBannerAd looks up the ad view in the inflated
        // layout.
        loadBannerAd();

        mobNumberEdt = findViewById(R.id.mob_number_edt);
    }

    /**
     * Entry point for the search button. Inputs shorter than 10 characters are rejected first,
     * which also keeps substring(0, 4) in findOperatorAndState in range.
     */
    public void searchMobNumberOnClick(View view) {
        // Empty input and short input get the same error. Length counts characters, not digits, so
        // any text of 10 or more characters passes on to the prefix lookup.
        if (mobNumberEdt.getText().toString().length() == 0) {
            mobNumberEdt.setError("Enter Mobile Number..!");
        } else if (mobNumberEdt.getText().toString().length() < 10) {
            mobNumberEdt.setError("Enter Mobile Number..!");
        } else {
            final String operatorAndState = findOperatorAndState();
            if (operatorAndState.equalsIgnoreCase("Wrong")) {
                mobNumberEdt.setError("You Enter Wrong number..!");
            } else {
                // For "OpX StateY" the last space is at index 3, giving optname "OpX"; the state
                // part starts at the first space, giving " StateY". A result with no space makes
                // lastIndexOf return -1, and substring throws.
                String optname = operatorAndState.substring(0, operatorAndState.lastIndexOf(" ")).trim();
                StateName = operatorAndState.substring(operatorAndState.indexOf(" "), operatorAndState.length());
                String location = GetLocation();
                // A state with no my_location entry gives the not-found text, which has no comma.
                if (location.indexOf(",") < 0) {
                    mobNumberEdt.setError("You Enter Wrong number..!");
                    return;
                }
                // Example: " 12.5,77.3" gives latitude "12.5", commaAndLongitude ",77.3" and
                // longitude "77.3".
                String commaAndLongitude = location.substring(location.indexOf(","), location.length()).trim();
                String latitude = location.substring(0, location.lastIndexOf(",")).trim();
                final String longitude = commaAndLongitude.substring(1, commaAndLongitude.length());


                // These extra keys are what ResultActivity receives. The state value is passed
                // with its leading space, and the number is passed exactly as typed.
                final Intent intent = new Intent(SearchNumberActivity.this, ResultActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("mob_number", mobNumberEdt.getText().toString());
                intent.putExtra("optname", optname);
                intent.putExtra("state", StateName);


                dialog(intent);


            }

        }


    }

    /**
     * Shows the loading layout as a dialog, then a worker thread sleeps 2000 ms before dismissing
     * it and starting the intent. If that thread is interrupted during the sleep, the dialog stays
     * open and the result screen never opens.
     */
    private void dialog(final Intent intent) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                SearchNumberActivity.this);

        LayoutInflater layoutInflater=getLayoutInflater();
        View dialogView=layoutInflater.inflate(R.layout.activity_loading_process,null);
        alertDialogBuilder.setView(dialogView);

        final AlertDialog alertDialog=alertDialogBuilder.create();
        alertDialog.show();

        // Show the loading dialog for two seconds, then open the result screen
        Thread t=new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    alertDialog.dismiss();
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();

    }

    public String GetLocation() {
        // Returns the text from the last space of the matching my_location entry, so it keeps a
        // leading space: "StateY 12.5,77.3" gives " 12.5,77.3". With no match it returns the
        // not-found text, and with an empty array or a thrown exception it returns null.
        String locationEntry = null;

        try {

            final String[] my_location = getResources().getStringArray(R.array.my_location);
            String answer = null;
            // Drops the leading space from StateName so it can equal the trimmed state part of an
            // entry.
            String trimmedState = StateName.substring(1, StateName.length());

            for (int i = 0; i <= my_location.length - 1; i++) {
                // An entry without a space makes lastIndexOf return -1, so substring throws and
                // the catch below returns null.
                String entryState = my_location[i].substring(0, my_location[i].lastIndexOf(" ")).trim();

                if (trimmedState.equals(entryState)) {
                    locationEntry = my_location[i];

                    return locationEntry.substring(locationEntry.lastIndexOf(" "), locationEntry.length());

                } else {
                    // Overwritten on every non-matching entry; it only matters when the loop ends
                    // without a match.
                    answer = "You Entered Wrong No.";

                }
            }
            return answer;
        } catch (RuntimeException runtimeException) {

            runtimeException.printStackTrace();
            return null;

        }

    }

    public String findOperatorAndState() {
        String answer = null;
        // Each entry must start with a four-character prefix, then one separator character, then
        // the "operator state" text. substring(5) skips both, e.g. "9876 OpX StateY" returns "OpX
        // StateY".
        final String[] myContacts = getResources().getStringArray(R.array.my_contacts);
        String mobNumber = mobNumberEdt.getText().toString();
        String prefix = mobNumber.substring(0, 4);

        for (int i = 0; i <= myContacts.length - 1; i++) {
            String entryPrefix = myContacts[i].substring(0, 4);

            // The first matching entry wins, so later entries with a duplicate prefix are never
            // reached. If none matches the result is "Wrong", and an empty array returns null.
            if (prefix.equals(entryPrefix)) {

                String entry = myContacts[i];
                return entry.substring(5, entry.length());
            } else {
                answer = "Wrong";
            }
        }
        return answer;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.result_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // ACTION_VIEW needs an app that can open web links; if none exists, the exception path
        // below retries the same address.
        if (id == R.id.rate_us) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/tracker"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/tracker"));
                // The system chooser always opens, and tells the user when no app can take the link.
                startActivity(Intent.createChooser(intent, "Rate us using"));
            }
            return true;
        }
        else if (id == R.id.share){
            // ACTION_SEND with text/plain lets any app accepting plain text receive the body and
            // subject.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Location Tracker App by #Acme Apps \nhttps://links.example/tracker";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Location Tracker app ");
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadBannerAd() {
        mAdView = findViewById(R.id.search_number_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; the ad fills the view later, when the request completes.
        mAdView.loadAd(adRequest);
    }
}
