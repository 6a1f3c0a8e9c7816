/*
 * Covers the withdraw records screen and the common problems screen, each opened by capturing the
 * intent the main activity starts and building that activity from it. The records test opens the
 * screen empty, withdraws the first two tiers through the SDK, then opens a new instance and
 * checks two rows, newest first. The problems test counts the nav sections and list rows, then
 * taps the third section and checks its title scrolled into view. Lists are laid out by hand at
 * chosen heights so rows exist and the visible range can be checked.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavo.android.answer_db.ui.activity.CommonProblemActivity;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.activity.WithdrawRecordActivity;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

/** The withdraw records screen (empty, then two records newest first) and the common problems screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecordsAndProblemsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The height is a parameter so the problems list can be made short (300) and show only part of
     * its rows.
     */
    private static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /**
     * Robolectric records the started intent but does not launch it, so the records activity is
     * built from that intent. Each call makes a new instance that reads the current records.
     */
    private static WithdrawRecordActivity openRecords(MainActivity main, MainMineFragment mine) {
        mine.mWithdrawRecordBtn.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, started).setup().get();
        idle();
        layout(records.mRecordRv, 2000);
        return records;
    }

    @Test
    public void recordsListNewestFirstAfterEmptyState() {
        SignIn.bind();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTab.getChildAt(2).performClick();
        idle();
        MainMineFragment mine = (MainMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        WithdrawRecordActivity empty = openRecords(main, mine);
        assertEquals(View.VISIBLE, empty.mRecordEmpty.getVisibility());
        assertEquals(0, empty.mRecordRv.getAdapter().getItemCount());

        // Adding 2 lets both tiers, 0.3 and 1 (1.3 together), be paid.
        XSBusiSdk.addUserAmount(2f);
        // Withdraws the first two tiers in config order. Each result must report code 1.
        XSBusiSdk.getNewWithdrawConfig(config -> {
            for (WithdrawItemV3 item : config.withdrawConfigs.subList(0, 2)) {
                XSBusiSdk.withdraw(item, result -> assertEquals(1, result.code));
            }
        });
        idle();
        WithdrawRecordActivity records = openRecords(main, mine);
        assertEquals(View.GONE, records.mRecordEmpty.getVisibility());
        assertEquals(2, records.mRecordRv.getAdapter().getItemCount());
        // The 1 tier was withdrawn second, so finding it at row 0 and 0.3 at row 1 proves
        // newest-first order.
        assertEquals("1", ((TextView) records.mRecordRv.getChildAt(0).findViewById(R.id.item_withdraw_price_tv)).getText().toString());
        assertEquals("0.3", ((TextView) records.mRecordRv.getChildAt(1).findViewById(R.id.item_withdraw_price_tv)).getText().toString());
    }

    @Test
    public void problemsListSectionsAndNavJumpsToOne() {
        // No sign-in is needed to reach the common problems screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mFeedbackBtn.performClick();
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        layout(problems.mNavRv, 600);
        layout(problems.mListRv, 300);
        assertEquals(3, problems.mNavRv.getAdapter().getItemCount());
        // three section titles and five questions, then the footer
        assertEquals(9, problems.mListRv.getAdapter().getItemCount());
        LinearLayoutManager list = (LinearLayoutManager) problems.mListRv.getLayoutManager();
        // At 300 pixels high the list starts with row 6 out of view, so the later jump can be
        // observed.
        assertTrue(list.findLastVisibleItemPosition() < 6);
        problems.mNavRv.getChildAt(2).performClick();
        idle();
        // The list is laid out again so the scroll caused by the nav click takes effect before the
        // positions are read.
        layout(problems.mListRv, 300);
        // the third section's title is at 6, after 3 + 2 rows of the first two sections
        assertTrue(list.findFirstVisibleItemPosition() <= 6 && list.findLastVisibleItemPosition() >= 6);
    }
}
