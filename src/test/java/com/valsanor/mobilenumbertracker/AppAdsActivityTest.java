/*
 * Robolectric tests of the app hub screen. They build the activity and drain the main looper. Then
 * they check each grid tile against the activity's static name, logo and link arrays, check the
 * close menu item, and check the confirm dialog that both back and up raise. Started intents are
 * read through the activity's shadow, which hands them back one at a time in start order.
 */
package com.valsanor.mobilenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsanor.mobilenumbertracker.Activity.AppAdsActivity;
import com.valsanor.mobilenumbertracker.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppAdsActivityTest {
    private AppAdsActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppAdsActivity.class).setup().get();
        // Runs work posted during setup, such as layout, before any test looks at views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsEveryAppAndATileOpensItsLink() {
        RecyclerView grid = activity.findViewById(R.id.app_ad_recyclerview);
        // Three columns, and the item count must equal the 33 entries the loop walks through.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(33, grid.getAdapter().getItemCount());
        for (int i = 0; i < 33; i++) {
            // Scrolling and then idling lays out the tile at position i; for an off-screen
            // position, findViewHolderForAdapterPosition would return null.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(i);
            assertEquals(AppAdsActivity.appName[i], ((TextView) tile.itemView.findViewById(R.id.app_ad_name)).getText());
            assertEquals(AppAdsActivity.appLogo[i],
                    shadowOf(((ImageView) tile.itemView.findViewById(R.id.app_ad_logo)).getDrawable()).getCreatedFromResId());
            tile.itemView.performClick();
            // Reading the next started intent also removes it, so each loop pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(AppAdsActivity.appLink[i], intent.getDataString());
        }
    }

    @Test
    public void closeBringsHomeToFrontAndFinishes() {
        shadowOf(activity).clickMenuItem(R.id.action_close);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Equality rather than a bit test: reorder-to-front must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
        assertTrue(activity.isFinishing());
    }

    /**
     * Shared check that the latest dialog is the shown confirm dialog, returned so callers can
     * press one of its buttons.
     */
    private AlertDialog confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void backAsksFirstAndNoStays() {
        // Both key down and key up are sent, because back is acted on only when the key is
        // released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = confirmDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before the dialog and activity states are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void upAsksFirstAndYesFinishes() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        confirmDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
