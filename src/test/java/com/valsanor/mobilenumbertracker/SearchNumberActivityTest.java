/*
 * Robolectric tests of the number search screen. A helper types a number, presses search and
 * returns the field's error, which is null when the number is accepted. An accepted number shows a
 * loading dialog; only later does the dialog close and the result screen start with the number's
 * extras, so searchKnownNumber polls for that intent. Other tests cover the rejection messages, a
 * screen whose location list loses its first entry, the rate and share menu items, the banner and
 * the up arrow.
 */
package com.valsanor.mobilenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valsanor.mobilenumbertracker.Activity.MainActivity;
import com.valsanor.mobilenumbertracker.Activity.ResultActivity;
import com.valsanor.mobilenumbertracker.Activity.SearchNumberActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchNumberActivityTest {
    private SearchNumberActivity activity;
    private EditText mobNumberEdt;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so menus and views are ready.
        activity = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();
        mobNumberEdt = activity.findViewById(R.id.mob_number_edt);
    }

    private CharSequence search(String number) {
        mobNumberEdt.setText(number);
        activity.findViewById(R.id.search_btn).performClick();
        // A null error means the search passed validation.
        return mobNumberEdt.getError();
    }

    /** Searches a known number and waits for the loading dialog to hand on the result intent. */
    private Intent searchKnownNumber() throws InterruptedException {
        assertNull(search("9810012345"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Intent started = null;
        // Up to 50 tries of 100 ms each, about five seconds, before the not-null check fails.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            // Draining the main looper on each try runs whatever the search posted back, including
            // the start of the result screen.
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return started;
    }

    @Test
    public void knownNumberStartsResultWithOperatorStateAndLocation() throws Exception {
        Intent result = searchKnownNumber();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("9810012345", result.getStringExtra("mob_number"));
        assertEquals("Airtel", result.getStringExtra("optname"));
        // The state keeps a leading space, and ResultActivity's "State:" label depends on it to
        // produce "State: Delhi".
        assertEquals(" Delhi", result.getStringExtra("state"));
        assertEquals("28.61", result.getStringExtra("latitude"));
        assertEquals("77.21", result.getStringExtra("longitude"));
    }

    @Test
    public void resultScreenShowsTheValuesItIsHanded() throws Exception {
        // Feeds the search's own result intent into the result screen, so the extras' names and
        // values are tested end to end.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, searchKnownNumber()).setup().get();
        assertEquals("Mobile Number: 9810012345", ((TextView) result.findViewById(R.id.result_mob_number)).getText().toString());
        assertEquals("Operator: Airtel", ((TextView) result.findViewById(R.id.result_optname)).getText().toString());
        assertEquals("State: Delhi", ((TextView) result.findViewById(R.id.result_state)).getText().toString());
        assertEquals("Latitude: 28.61", ((TextView) result.findViewById(R.id.result_latitude)).getText().toString());
        assertEquals("Longitude: 77.21", ((TextView) result.findViewById(R.id.result_longitude)).getText().toString());
    }

    @Test
    public void emptyShortAndUnknownNumbersAreRejectedOnTheField() {
        assertEquals("Enter Mobile Number..!", search("").toString());
        // Nine digits give the same message as an empty field, so a too-short number is treated as
        // missing.
        assertEquals("Enter Mobile Number..!", search("981001234").toString());
        // Ten digits with an unknown prefix give the second message instead.
        assertEquals("You Enter Wrong number..!", search("1234567890").toString());
        // A rejected number neither shows the dialog nor starts a screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The search screen with a location list that lacks Delhi, the state of prefix 9810. */
    public static class DelhiUnmapped extends SearchNumberActivity {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // The wrapper shares the real assets, metrics and configuration, so only
            // getStringArray behaves differently.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String[] getStringArray(int id) {
                    String[] array = super.getStringArray(id);
                    // copyOfRange from index 1 drops only the first element; every other array id
                    // comes back unchanged.
                    return id == R.array.my_location ? Arrays.copyOfRange(array, 1, array.length) : array;
                }
            };
        }
    }

    @Test
    public void knownPrefixWhoseStateHasNoLocationIsRejectedOnTheField() {
        // Rebuilds the screen from the subclass and re-fetches the field that search() types into.
        activity = Robolectric.buildActivity(DelhiUnmapped.class).setup().get();
        mobNumberEdt = activity.findViewById(R.id.mob_number_edt);
        // A known prefix whose state is missing from the location list is rejected with the same
        // message as an unknown prefix.
        assertEquals("You Enter Wrong number..!", search("9810012345").toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateUsOpensTheAppLink() {
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://links.example/tracker", intent.getDataString());
    }

    @Test
    public void shareOffersAChooserOverThePlainTextShare() {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual plain-text send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://links.example/tracker"));
    }

    @Test
    public void bannerLoadsAnAdRequest() {
        // Checks only that some request was handed to the banner's loadAd during setup.
        assertNotNull(((AdView) activity.findViewById(R.id.search_number_adview)).getAdRequest());
    }

    @Test
    public void upArrowGoesHome() {
        // The up arrow hands the parent intent to the system's task navigation (navigateUpTo),
        // which Robolectric does not carry out: the test checks that the item is taken and aims home.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
