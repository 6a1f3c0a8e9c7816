/*
 * Runs under Robolectric with a paused main looper, so posted work runs only at explicit idle
 * calls, and with native graphics, so drawing produces real pixels. The test starts the splash
 * screen, takes the intent it launched and opens MainActivity with it. It checks that the pager
 * and tab bar each have three entries and that the quiz tab's two quick-add views start hidden. It
 * then taps each tab, checking the pager page, the tab's selected state and the fragment class,
 * and saves a PNG of the screen for each tab under target/screenshots.
 */
package com.valvavo.android.answer_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;
import com.valvavo.android.answer_db.ui.fragment.MainQuizFragment;
import com.valvavo.android.answer_db.ui.fragment.MainTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dt.hl.dabao.xstone.android.sdk.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its users do: launcher, splash, then MainActivity with its three tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivityWithItsThreeTabs() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If the splash started nothing, next is null and the test fails on the following line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Drains the work posted during setup, which the paused looper would otherwise hold back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.mVp.getAdapter().getCount());
        assertEquals(3, main.mTab.getChildCount());
        MainQuizFragment quiz = (MainQuizFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertFalse(quiz.mQuickCoinAdd.isShown() || quiz.mQuickAnswerAdd.isShown());
        Class<?>[] tabs = {MainQuizFragment.class, MainTaskFragment.class, MainMineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.mTab.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.mVp.getCurrentItem());
            assertTrue(main.mTab.getChildAt(i).isSelected());
            // Assumes the fragment manager lists the fragments in tab order.
            assertTrue(tabs[i].isInstance(main.getSupportFragmentManager().getFragments().get(i)));
            screenshot(main.getWindow().getDecorView(), "main_tab" + i + ".png");
        }
    }

    private static void screenshot(View root, String name) throws IOException {
        // Measures and lays out at a fixed 1080 by 1920, so every image has the same size whatever
        // the emulated screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
