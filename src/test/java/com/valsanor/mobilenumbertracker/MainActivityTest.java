/*
 * Checks the app's launch path. The package manager's launch intent must name MainActivity, and
 * the activity built from that intent must start the search screen and the app hub from its two
 * buttons.
 */
package com.valsanor.mobilenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valsanor.mobilenumbertracker.Activity.AppAdsActivity;
import com.valsanor.mobilenumbertracker.Activity.MainActivity;
import com.valsanor.mobilenumbertracker.Activity.SearchNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsStartSearchAndHub() {
        // The package name is fixed here, so it has to match the application id the manifest is
        // built with, or the launch intent comes back null.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valsanor.mobilenumbertracker");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.search_number_btn).performClick();
        // The started intent is consumed here, so the check after the second click sees only the
        // hub intent.
        assertEquals(SearchNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.app_hub_btn).performClick();
        assertEquals(AppAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
