/*
 * Walks the main activity through the quiz and mine tabs to show that the 1 yuan withdraw tier is
 * refused one right answer before level 3 and paid at level 3. The stub's withdraw config derives
 * the level from the last reported right-answer count as count / 10 + 1: 19 gives 2, and 20 gives
 * 3, the level the stub sets for that tier. The helpers act on main, so the test must set it
 * first.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;
import com.valvavo.android.answer_db.ui.fragment.MainQuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecord;

/** The 1 yuan tier needs level 3: refused at 19 right answers of the quiz, withdrawn at 20. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WithdrawLevelTest {

    /**
     * With the main looper paused, work posted by clicks and callbacks runs only when the test
     * advances looper time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static float balance() {
        return Float.parseFloat(XSBusiSdk.getUserAmount());
    }

    private static int records() {
        List<WithdrawRecord> records = new ArrayList<>();
        // The count is right only because the SDK stub calls back on the calling thread, before
        // size is read.
        XSBusiSdk.getWithdrawRecord(1, list -> records.addAll(list.data));
        return records.size();
    }

    private MainActivity main;

    /** Answers the shown question right on the quiz tab. */
    private void answerRight() {
        main.mTab.getChildAt(0).performClick();
        idle();
        QuizTabTest.rightButton((MainQuizFragment) main.getSupportFragmentManager().getFragments().get(0)).performClick();
        idle();
    }

    /** Taps withdraw on the 1 yuan tier of the mine tab. */
    private void withdrawOneYuan() {
        main.mTab.getChildAt(2).performClick();
        idle();
        // Fragment index 2 is taken to be the mine tab's, which assumes the fragments are listed
        // in tab order.
        MainMineFragment mine = (MainMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        // Child 1 is the second tier, which is 1 yuan in the stub's order of 0.3, 1, 5 and 300.
        MineTabTest.layout(mine.mWithdrawalRv);
        mine.mWithdrawalRv.getChildAt(1).performClick();
        mine.mWithdrawalBtn3.performClick();
        idle();
    }

    @Test
    public void theOneYuanTierOpensAtTheLevelThatTheQuizAnswersReach() {
        SignIn.bind();
        // Two yuan covers the 1 yuan tier, so the balance is not what blocks the first attempt.
        XSBusiSdk.addUserAmount(2f);
        RewardDialogsTest.savePlayedToday(18, 25);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        answerRight();
        withdrawOneYuan();
        assertEquals("等级不足", ShadowToast.getTextOfLatestToast());

        // The 20th right answer reaches level 3. The 1 yuan tier is a luck-draw tier: its
        // withdrawal is confirmed by a toast, not the success dialog.
        answerRight();
        assertEquals(20, AnswerRecordStore.getInstance().getQuizRecord().getTotalTrueAnswer());
        // Read just before withdrawing, since each right answer also pays a reward into the
        // balance.
        float before = balance();
        int done = records();
        withdrawOneYuan();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Exactly the tier's 1 yuan leaves the balance; the tolerance absorbs float rounding.
        assertEquals(before - 1, balance(), 0.001f);
        assertEquals(done + 1, records());
    }
}
