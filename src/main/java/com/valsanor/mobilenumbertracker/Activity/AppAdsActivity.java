/*
 * Shows a grid of app listings built from three parallel static arrays: at each index, appLogo
 * holds a drawable resource, appName the caption and appLink the store page address for the same
 * app. onCreate sets a centered custom action bar title, copies every index into an AppAdModel,
 * and hands the finished list to AppAdsAdapter inside a three-column vertical staggered grid. The
 * system back key and the action bar up arrow both lead to a confirmation dialog before this
 * screen finishes. The close menu item returns to MainActivity without asking.
 */
package com.valsanor.mobilenumbertracker.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsanor.mobilenumbertracker.Adapter.AppAdsAdapter;
import com.valsanor.mobilenumbertracker.Model.AppAdModel;
import com.valsanor.mobilenumbertracker.R;

import java.util.ArrayList;

public class AppAdsActivity extends AppCompatActivity {
    RecyclerView appAdRecyclerview;
    AppAdsAdapter appAdsAdapter;
    /**
     * Filled once in onCreate, one entry per logo, in array order, so grid position i shows
     * appLogo[i], appName[i] and appLink[i].
     */
    ArrayList<AppAdModel> appAdModelArrayList =new ArrayList<>();

    /**
     * Sets the number of grid items: the build loop runs appLogo.length times and reads appName
     * and appLink at the same index. Adding or removing an app therefore means editing all three
     * arrays at the same position, and a shorter name or link array would throw
     * ArrayIndexOutOfBoundsException in onCreate. All three arrays currently hold 33 entries.
     */
    public static final int appLogo[] =new int[]{
            R.drawable.multispacelogo,
            R.drawable.fastslowmotion,
            R.drawable.app_lock_logo,
            R.drawable.love_calc,R.drawable.gmlogo,
            R.drawable.ringtone,
            R.drawable.dragonlogo,
            R.drawable.geekgod,
            R.drawable.unicon,
            R.drawable.qrcode,
            R.drawable.photocolg,
            R.drawable.excellogo,
            R.drawable.gst,
            R.drawable.weddinglogo,
            R.drawable.velentinelogo,
            R.drawable.doesheluvme,
            R.drawable.velentinewallpaper,
            R.drawable.doesluvemeornot,
            R.drawable.bike,
            R.drawable.luvpiceditor,
            R.drawable.carlogo,
            R.drawable.bascketball,
            R.drawable.areyouinlove,
            R.drawable.babyfuture,
            R.drawable.chakralogo,
            R.drawable.music,
            R.drawable.peoplefollow,
            R.drawable.demon,
            R.drawable.emoji,
            R.drawable.whenudie,
            R.drawable.haircolor,
            R.drawable.gardiananimal,
            R.drawable.luvepartner
    };

    /**
     * Captions are matched to appLogo and appLink by index only, so reordering one array without
     * the others shows the wrong name or opens the wrong page.
     */
    public static final String appName[] =new String[]{
            "Multi Space : One or More", "Fast & Slow Motion Video Maker", "App Lock for Security", "Love Calculator : Test Love", "Good Morning & Night GIF", "My Name Ringtone : Make Own Ringtone", "Which Dragon Are You?", "Which Greek God Are You?", "Which Unicorn Are You?", "QR Code & Barcode Scanner", "Love Photo - Grid Editor", "Excel to Contact App", "GST Calculator India Tax", "Wedding Photo Effect Frame", "Valentine Wallpaer 2018", "Does She Love Me Or Not?", "Valentine Day Wallpaer HD", "Does He Love Me Or No?", "Bike Photo Frames New", "Love Pic Editor", "Car Photo Editor HD", "Which Basketball Player You Are?", "Are You in Love Or Not?", "How Many Babies In Your Future?", "Which chakra are you?", "Music Photo Frames", "How Peoples Follow You?", "Which Demon Are You?", "Emoji Face Quiz", "When You Die?", "Guess Your Hair Color", "Guardian Animal Quiz", "Life Partner Quiz"

    };

    /**
     * Store page addresses, one per app, in the same order as appLogo and appName.
     */
    public static final String appLink[] =new String[]{"https://play.google.com/store/apps/details?id=com.sampledev.multispaceoneormore&hl=en",
            "https://play.google.com/store/apps/details?id=com.sampledev.fastandslowmotionvideomaker&hl=en",
            "https://play.google.com/store/apps/details?id=com.sampledev.applockforsecureapplication&hl=en",
            "https://play.google.com/store/apps/details?id=com.sampledev.lovecalculatortest.testlove&hl=en",
            "https://play.google.com/store/apps/details?id=com.sampledev.goodmornigandnightgif&hl=en",
            "https://play.google.com/store/apps/details?id=com.sampledev.mynameringtonemaker&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichdragonareyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichgreekgodareyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichunicornyouare&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.qrcodeandbarcodescanner&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.lovephotogrideditor&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.exceltocontactapp&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.gstcalculatorindiatax&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.weddingphotoeffectframes&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.valentinewallpaperhd&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.doesshelovemeornot&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.valentinedaywallpaperhd&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.doeshelovemeorno&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.bikephotoframesnew&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.lovepiceditor&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.carphotoeditorhd&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichbasketballplayerareyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.areyouinloveornot&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.howmanybabiesinyourfuture&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichchakraareyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.musicphotoframeshd&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.howpeoplesfollowyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whichdemonareyou&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.emojifacequiz&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.whenyoudie&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.guessyourhaircolor&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.guardiananimalquiz&hl=en%2Fmy%20name%20ringtone",
            "https://play.google.com/store/apps/details?id=com.sampledev.lifepartnerquiz&hl=en%2Fmy%20name%20ringtone"};

    private TextView textview;
    private RelativeLayout.LayoutParams layoutparams;
    /**
     * Holds only the model being built in the current loop pass; a new instance is assigned each
     * time, so after onCreate the field points at the last app.
     */
    AppAdModel appAdModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_ads);

        // The custom title view needs an action bar from the activity theme, since
        // getSupportActionBar() is used directly without a check.
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        // setDisplayOptions(int) replaces the whole option mask, leaving only the custom view
        // shown and hiding the default title. The up-arrow flag is therefore set afterwards, at
        // the end of this block, because setting it first would be cleared here.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textview);
        textview.setText("APP HUB");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        // The value is in scaled pixels, the unit setTextSize(float) uses by default.
        textview.setTextSize(18);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appAdRecyclerview=findViewById(R.id.app_ad_recyclerview);
        // Three columns that scroll vertically; a staggered layout lets cells of different heights
        // pack without aligning rows.
        appAdRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        appAdRecyclerview.setItemAnimator(new DefaultItemAnimator());

        for (int i=0; i<appLogo.length;i++)
        {   appAdModels = new AppAdModel();
            appAdModels.setAppLogo(appLogo[i]);
            appAdModels.setAppName(appName[i]);
            appAdModels.setAppLink(appLink[i]);

            appAdModelArrayList.add(appAdModels);
        }
        // The adapter receives the list already complete, so no change notification is needed
        // afterwards.
        appAdsAdapter =new AppAdsAdapter(AppAdsActivity.this,appAdModelArrayList);
        appAdRecyclerview.setAdapter(appAdsAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.app_ad_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is routed through onBackPressed so it shows the same confirmation instead
        // of leaving at once.
        if(id==android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else if (id == R.id.action_close) {
            Intent intent = new Intent(AppAdsActivity.this,MainActivity.class);
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity in this task to the
            // top instead of stacking a second copy; a new one is created only if none exists.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            // finish() removes this screen so that pressing back from MainActivity does not return
            // here.
            finish();
            return true;
        }
        // Any item not handled above falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour: nothing is finished until the user picks Yes. No
        // has a null listener, which only dismisses the dialog.
        new AlertDialog.Builder(this).setIcon(R.mipmap.app_logo).setTitle("Are you sure")
                .setMessage("Are you sure you want to close this App?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes just this activity; other activities in the task stay on the
                        // back stack.
                        finish();
                    }

                }).setNegativeButton("No", null).show();
    }
}
