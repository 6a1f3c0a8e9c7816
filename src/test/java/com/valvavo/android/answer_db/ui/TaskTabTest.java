/*
 * Checks the task tab, fragment 1, with a saved quiz record of 12 correct answers. The list is
 * laid out by hand so rows exist. The second task (30) is refused with a toast. The first task
 * (10) pays through its reward dialog and is marked claimed, and tapping it again after a fresh
 * layout is refused as already claimed.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.dialog.TaskRewardDialog;
import com.valvavo.android.answer_db.ui.fragment.MainTaskFragment;
import com.valvavo.android.answer_db.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

/** With 12 correct answers recorded, the first task (10) is claimed and the second (30) refused. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskTabTest {

    /**
     * Paused looper mode needs this to run posted work due within two simulated seconds.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void finishedTaskIsClaimedOnceUnfinishedIsRefused() {
        // No sign-in happens first; only the saved record of 12 correct answers sets the progress
        // the tasks show.
        QuizRecordBean record = new QuizRecordBean();
        record.setAnswerProgress(13);
        record.setTotalTrueAnswer(12);
        AnswerRecordStore.getInstance().saveQuizRecord(record);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTab.getChildAt(1).performClick();
        idle();
        MainTaskFragment tasks = (MainTaskFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = tasks.mTaskRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first task sits at child index 1 and the second at 2, so rows are picked by these
        // indices.
        View first = list.getChildAt(1);
        assertEquals("12", ((TextView) first.findViewById(R.id.item_current_progress_tv)).getText().toString());

        list.getChildAt(2).findViewById(R.id.item_confirm_btn).performClick();
        idle();
        // The toast reports 30 - 12 = 18 answers still missing for the second task.
        assertEquals("还差18道题即可提现", ShadowToast.getTextOfLatestToast());

        float balance = Float.parseFloat(XSBusiSdk.getUserAmount());
        // Clearing dialogs first makes getLatestDialog return the reward dialog opened by the
        // claim.
        ShadowDialog.reset();
        idle();
        first.findViewById(R.id.item_confirm_btn).performClick();
        idle();
        TaskRewardDialog rewardDialog = (TaskRewardDialog) ShadowDialog.getLatestDialog();
        // The reward is paid even when the dialog is closed with its cancel button, as the balance
        // check shows.
        rewardDialog.mCancleBtn.performClick();
        idle();
        assertTrue(Float.parseFloat(XSBusiSdk.getUserAmount()) > balance);
        assertTrue(AccountManager.getInstance().isRewardClaimed(10));

        // The list is measured and laid out again so the claimed row is rebound before the repeat
        // tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(1).findViewById(R.id.item_confirm_btn).performClick();
        idle();
        assertEquals("任务已经领取过了", ShadowToast.getTextOfLatestToast());
    }
}
