package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgBufferDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgNewUserDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgTurntableDialog;
import com.valvavo.android.answer_db.ui.dialog.ReportRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.RewardDialog;
import com.valvavo.android.answer_db.ui.dialog.VideoOverDialog;
import com.valvavo.android.answer_db.ui.dialog.WithdrawRedTaskDialog;
import com.valvavo.android.answer_db.ui.fragment.MainQuizFragment;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.TimeUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

/** The quiz tab's reward pop-ups after the new-user packet: plain, extra (video-over), buffer and level-up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardDialogsTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static float balance() {
        return Float.parseFloat(XSBusiSdk.getUserAmount());
    }

    private static float amount(TextView reward) {
        String text = reward.getText().toString();
        return Float.parseFloat(text.substring(1, text.length() - 1));
    }

    private MainQuizFragment quiz;

    /** Signs in and opens the quiz tab, letting the start settle for the given time. */
    private void open(long settleMillis) {
        SignIn.bind();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(settleMillis);
        quiz = (MainQuizFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Signs in, opens the quiz tab and takes the new-user packet of the first right answer. */
    private void openPastNewUserPacket() {
        open(2000);
        answerRight();
        ((PkgNewUserDialog) ShadowDialog.getLatestDialog()).mOpenBtn.performClick();
        idle(2000);
        ((PkgNewUserDialog) ShadowDialog.getLatestDialog()).mPkgConfirmBtn.performClick();
        idle(2000);
    }

    private Dialog answerRight() {
        QuizTabTest.rightButton(quiz).performClick();
        idle(600);
        return ShadowDialog.getLatestDialog();
    }

    /** Saves today's quiz record at the given right answers, past the new-user packet. */
    static void savePlayedToday(int totalTrue, int nextRewardPos) {
        QuizRecordBean record = new QuizRecordBean();
        record.setSaveTime(TimeUtils.getDayFormat().format(new Date()));
        record.setAnswerProgress(totalTrue + 1);
        record.setTotalTrueAnswer(totalTrue);
        record.setCurrentRewardProgress(totalTrue);
        record.setNextRewardPos(nextRewardPos);
        AnswerRecordStore.getInstance().saveQuizRecord(record);
        PreferenceHelper.getInstance().putBoolean("first_time_right", false);
    }

    @Test
    public void laterRightAnswersShowTheRewardThenTheExtraRewardAndPayBoth() {
        openPastNewUserPacket();
        float before = balance();
        RewardDialog reward = (RewardDialog) answerRight();
        assertTrue(reward.isShowing());
        assertEquals(before + amount(reward.tvReward), balance(), 0.011f);
        idle(2000);
        assertFalse(reward.isShowing());

        // Every third answer has an extra reward: its doubled claim is paid too and the
        // video-over pop-up shows the answer's own amount.
        before = balance();
        VideoOverDialog videoOver = (VideoOverDialog) answerRight();
        assertTrue(videoOver.isShowing());
        float base = amount(videoOver.tvReward);
        assertTrue(balance() - before > base + 0.01f);
        idle(2000);
        assertFalse(videoOver.isShowing());
    }

    @Test
    public void nearTheBigWithdrawalTheBufferPacketPaysDoubleOnOpenAndNextPaysTheExtraToo() {
        openPastNewUserPacket();
        XSBusiSdk.addUserAmount(XSBusiSdk.getBigPrice() - 20 - balance());

        float before = balance();
        PkgBufferDialog buffer = (PkgBufferDialog) answerRight();
        assertTrue(buffer.isShowing());
        buffer.mRewardBtn1.performClick();
        idle(600);
        VideoOverDialog videoOver = (VideoOverDialog) ShadowDialog.getLatestDialog();
        assertTrue(videoOver.isShowing());
        assertEquals(before + amount(videoOver.tvReward), balance(), 0.011f);
        idle(2000);

        // The third answer's packet has an extra reward: next claims it once, then the doubled
        // extra, and the pop-up shows the single amount.
        before = balance();
        PkgBufferDialog next = (PkgBufferDialog) answerRight();
        next.mCancleBtn.performClick();
        idle(600);
        assertFalse(next.isShowing());
        videoOver = (VideoOverDialog) ShadowDialog.getLatestDialog();
        assertTrue(videoOver.isShowing());
        assertTrue(balance() - before > amount(videoOver.tvReward) + 0.01f);
    }

    @Test
    public void theAnswerThatReachesANewLevelShowsTheLevelUpRewardThenPaysIt() {
        savePlayedToday(9, 15);
        // The click filter keeps its last click across tests: this one answers later than the
        // other tests' first answers, so none of them is taken for a repeat tap.
        open(3000);

        float before = balance();
        ReportRewardDialog levelUp = (ReportRewardDialog) answerRight();
        assertTrue(levelUp.isShowing());
        float value = amount(levelUp.tvReward);
        assertEquals(before, balance(), 0.001f);
        idle(1300);
        assertFalse(levelUp.isShowing());
        VideoOverDialog videoOver = (VideoOverDialog) ShadowDialog.getLatestDialog();
        assertTrue(videoOver.isShowing());
        assertEquals(value, amount(videoOver.tvReward), 0.011f);
        assertEquals(before + value, balance(), 0.011f);
    }

    /** The quiz tab keeps one wheel for its 100 and 200 answer draws. */
    @Test
    public void theWheelShowsTheRewardOfADrawThatFollowsADrawOfARedTask() {
        open(2000);
        PkgTurntableDialog wheel = new PkgTurntableDialog(quiz.getActivity());
        wheel.setRewardList(XSBusiSdk.getLuckDrawConfig());
        int drawId = 1000;
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof WithdrawRedTaskDialog); i++) {
            wheel.setDrawParams(1, ++drawId);
            wheel.show();
            idle(4000);
        }
        LocalRedTask redTask = XSBusiSdk.getWithdrawRedTask();
        assertTrue(redTask != null);
        // The next draw that starts no new red task is a plain reward.
        for (int i = 0; i < 100; i++) {
            wheel.setDrawParams(2, ++drawId);
            wheel.show();
            idle(4000);
            if (XSBusiSdk.getWithdrawRedTask() == redTask) {
                assertTrue(ShadowDialog.getLatestDialog() instanceof LuckDrawRewardDialog);
                return;
            }
            redTask = XSBusiSdk.getWithdrawRedTask();
        }
        fail("no plain reward drawn");
    }
}
