/*
 * Runs one long scenario on the mine tab for a user who has 12 correct answers, one extra unit of
 * balance and one saved draw chance. The user withdraws the 0.3 tier and the balance and record
 * count follow. A tier locked until 20 correct answers is refused with a toast. The user then
 * spends the chance on the limit list and leaves before the result. The main looper is paused, so
 * each click is followed by idle() to let posted and delayed work finish before the next
 * assertion.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawDialog;
import com.valvavo.android.answer_db.ui.dialog.WithdrawSuccessDialog;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;
import com.valvavo.android.answer_db.widget.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecord;

/** A signed-in user with 12 correct answers withdraws 0.3, is refused the 300 tier and draws a chance. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    /**
     * In paused looper mode, posted work only runs when the clock moves, so this runs everything
     * due within two simulated seconds.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Rows are not bound until the list is measured and laid out, so this gives it an exact 1080
     * by 4000 size before getChildAt is used to find rows to click.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * The SDK reports the balance as a string, so callers compare the parsed float with a small
     * tolerance.
     */
    private static float balance() {
        return Float.parseFloat(XSBusiSdk.getUserAmount());
    }

    @Test
    public void withdrawCoveredTierRefuseLockedTierAndDrawTheChance() {
        SignIn.bind();
        // The extra 1 ensures the balance covers the 0.3 tier withdrawn below.
        XSBusiSdk.addUserAmount(1f);
        QuizRecordBean record = new QuizRecordBean();
        record.setAnswerProgress(13);
        // Twelve correct answers unlock the first tier but stay short of the 20 the fourth tier
        // asks for later.
        record.setTotalTrueAnswer(12);
        AnswerRecordStore.getInstance().saveQuizRecord(record);
        LuckDrawRecordBean chance = new LuckDrawRecordBean();
        // The draw chance gets the current time, and the final loop uses this time to check the
        // chance was used up.
        chance.setRecordTime(System.currentTimeMillis());
        chance.setRecordType(1);
        chance.setRewardPos(15);
        AnswerRecordStore.getInstance().saveLuckDrawRecord(chance);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab child 2 selects the mine tab, which is fragment index 2 below.
        main.mTab.getChildAt(2).performClick();
        idle();
        MainMineFragment mine = (MainMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        float before = balance();
        assertTrue(mine.mTotalPriceTv.getText().toString().endsWith("元"));
        layout(mine.mWithdrawalRv);
        assertEquals(4, mine.mWithdrawalRv.getAdapter().getItemCount());

        List<WithdrawRecord> records = new ArrayList<>();
        // Takes a snapshot of the first page of withdraw records so the count can be compared
        // after the withdrawal.
        XSBusiSdk.getWithdrawRecord(1, list -> records.addAll(list.data));
        // Selecting the first row (the 0.3 tier) and then pressing the withdraw button starts the
        // withdrawal.
        mine.mWithdrawalRv.getChildAt(0).performClick();
        mine.mWithdrawalBtn3.performClick();
        idle();
        WithdrawSuccessDialog success = (WithdrawSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // Example: with a balance of 1.0 before, 0.7 is expected, within 0.001.
        assertEquals(before - 0.3f, balance(), 0.001f);
        XSBusiSdk.getWithdrawRecord(1, list -> assertEquals(records.size() + 1, list.data.size()));
        success.mConfirmBtn.performClick();
        // Clicking the mine tab again after confirming refreshes the fragment, and the list is
        // laid out again below before its rows are used.
        main.mTab.getChildAt(2).performClick();
        idle();

        layout(mine.mWithdrawalRv);
        // Row 3 is the fourth tier, which is still locked at 12 correct answers.
        mine.mWithdrawalRv.getChildAt(3).performClick();
        mine.mWithdrawalBtn3.performClick();
        idle();
        assertEquals("累计答对20题即可解锁", ShadowToast.getTextOfLatestToast());

        layout(mine.mLimitRv);
        float beforeDraw = balance();
        // The first row of the limit list opens the draw dialog through its second button.
        mine.mLimitRv.getChildAt(0).findViewById(R.id.mine_withdrawal_btn2).performClick();
        idle();
        LuckDrawDialog draw = (LuckDrawDialog) ShadowDialog.getLatestDialog();
        draw.mStartBtn.performClick();
        // The user leaves before the draw's result comes: no loading dialog shows afterwards.
        main.finish();
        idle();
        // Checks that no loading dialog became the latest dialog once the activity was finishing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        String won = ShadowToast.getTextOfLatestToast();
        // The toast text is passed as the failure message so an unexpected prize is visible.
        assertTrue(won, won.startsWith("抽中"));
        // A cash prize must raise the balance; any other prize must leave either a stored draw
        // reward or a withdraw red task.
        if (won.startsWith("抽中现金奖励")) {
            assertTrue(balance() > beforeDraw);
        } else {
            assertTrue(!XSBusiSdk.getLuckyDrawRewards().isEmpty() || XSBusiSdk.getWithdrawRedTask() != null);
        }
        // The saved chance is consumed: no remaining record keeps its time stamp.
        for (LuckDrawRecordBean left : AnswerRecordStore.getInstance().getLuckDrawRecords()) {
            assertTrue(left.getRecordTime() != chance.getRecordTime());
        }
    }
}
