/*
 * Builds the red-packet activity twice. The first time it checks the showing flag is set, that the
 * continue view starts the splash with the new-task flag, that the flag is cleared and that the
 * popup finishes. The second time it checks that close finishes the popup without starting any
 * activity.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvavo.android.answer_db.config.AppState;
import com.valvavo.android.answer_db.ui.activity.RedBagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.sdk.SplashActivity;

/** The red-packet pop-up: continue opens the splash in a new task, close only finishes. */
@RunWith(RobolectricTestRunner.class)
public class RedBagTest {

    @Test
    public void continueOpensTheSplashAndCloseFinishes() {
        RedBagActivity popup = Robolectric.buildActivity(RedBagActivity.class).setup().get();
        assertTrue(AppState.pullbackShowing);
        // The lottie animation view acts as the continue control.
        popup.findViewById(R.id.xz_lottieAnimationView).performClick();
        Intent splash = shadowOf(popup).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The new-task flag is checked by masking the intent flags.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AppState.pullbackShowing);
        assertTrue(popup.isFinishing());

        RedBagActivity again = Robolectric.buildActivity(RedBagActivity.class).setup().get();
        again.closeImage.performClick();
        assertTrue(again.isFinishing());
        // A null intent shows that closing started no activity.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
