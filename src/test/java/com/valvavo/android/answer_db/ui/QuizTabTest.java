/*
 * Drives the quiz tab, which is fragment 0 of MainActivity, with a signed-in user. One test gives
 * five right answers. The first opens the new-user packet and the fifth opens the congrats dialog,
 * whose button moves the pager to the mine tab; back on the quiz tab the luck forecast shows once.
 * The other test checks the fixed first question pays the packet's shown amount and a wrong answer
 * pays nothing. rightButton finds the right choice by looking up the shown title in the question
 * store, so the tests do not depend on which button holds it.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.model.bean.QuestionBean;
import com.valvavo.android.answer_db.ui.dialog.CongratsDialog;
import com.valvavo.android.answer_db.ui.dialog.LuckForecastDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgNewUserDialog;
import com.valvavo.android.answer_db.ui.dialog.QuizResultFalseDialog;
import com.valvavo.android.answer_db.ui.fragment.MainQuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

/** A signed-in user answers one question right and one wrong on the quiz tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuizTabTest {

    /**
     * Paused looper mode needs this to run posted work that falls due within two simulated
     * seconds.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Stores the activity in the shared field so later steps can read its pager. Dialogs shown
     * during start-up are reset so getLatestDialog only sees dialogs raised by answers.
     */
    private static MainQuizFragment signInAndOpen() {
        SignIn.bind();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowDialog.reset();
        return (MainQuizFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Set by signInAndOpen and read by the first test through mVp.
     */
    private static MainActivity main;

    /** The answer button that holds the shown question's answer in the question store. */
    static TextView rightButton(MainQuizFragment quiz) {
        // If several stored questions share the title, the last one's answer is used. If none
        // match, answer stays null, the comparison fails and mAnswer2Btn is returned.
        String title = quiz.mQuizTitleTv.getText().toString();
        String answer = null;
        for (QuestionBean q : AnswerRecordStore.getInstance().getQuestions()) {
            if (q.getDesc().equals(title)) {
                answer = q.getAnswer();
            }
        }
        return quiz.mAnswer1Btn.getText().toString().equals(answer) ? quiz.mAnswer1Btn : quiz.mAnswer2Btn;
    }

    @Test
    public void fiveRightAnswersOpenTheProgressRewardWhichLeadsToTheMineTabThenTheLuckForecast() {
        MainQuizFragment quiz = signInAndOpen();
        // Only the first right answer shows the new-user packet, which must be opened and then
        // confirmed before the next question appears.
        for (int i = 0; i < 5; i++) {
            rightButton(quiz).performClick();
            idle();
            if (i == 0) {
                ((PkgNewUserDialog) ShadowDialog.getLatestDialog()).mOpenBtn.performClick();
                idle();
                ((PkgNewUserDialog) ShadowDialog.getLatestDialog()).mPkgConfirmBtn.performClick();
                idle();
            }
            // The congrats dialog must not be the latest dialog before the fifth answer (i == 4).
            assertTrue(i == 4 || !(ShadowDialog.getLatestDialog() instanceof CongratsDialog));
        }
        CongratsDialog congrats = (CongratsDialog) ShadowDialog.getLatestDialog();
        assertTrue(congrats.isShowing());
        assertEquals(5, AnswerRecordStore.getInstance().getQuizRecord().getTotalTrueAnswer());
        congrats.mWithdrawalBtn.performClick();
        idle();
        // The congrats withdraw button switches the pager to item 2, the mine tab.
        assertEquals(2, main.mVp.getCurrentItem());

        // Back on the quiz tab the luck forecast shows once.
        main.mVp.setCurrentItem(0);
        idle();
        LuckForecastDialog forecast = (LuckForecastDialog) ShadowDialog.getLatestDialog();
        assertTrue(forecast.isShowing());
        forecast.mConfirmBtn.performClick();
        idle();
        assertFalse(forecast.isShowing());
        // Moving away and back, then checking the same instance is still the latest dialog, proves
        // no second forecast was shown.
        main.mVp.setCurrentItem(1);
        main.mVp.setCurrentItem(0);
        idle();
        assertSame(forecast, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rightAnswerPaysAndIsRecordedWrongAnswerShowsItsDialog() {
        MainQuizFragment quiz = signInAndOpen();
        float balance = Float.parseFloat(XSBusiSdk.getUserAmount());

        // The first question and its answer are fixed, so the right button is picked by its text.
        assertEquals("中国的首都是哪座城市？", quiz.mQuizTitleTv.getText().toString());
        TextView right = quiz.mAnswer1Btn.getText().toString().equals("北京") ? quiz.mAnswer1Btn : quiz.mAnswer2Btn;
        right.performClick();
        idle();
        PkgNewUserDialog packet = (PkgNewUserDialog) ShadowDialog.getLatestDialog();
        packet.mOpenBtn.performClick();
        idle();
        // The reward is read from the packet after it is opened, and the balance must grow by
        // exactly that amount.
        float reward = Float.parseFloat(packet.mPkgValueTv.getText().toString());
        assertTrue(reward > 0);
        assertEquals(balance + reward, Float.parseFloat(XSBusiSdk.getUserAmount()), 0.001f);
        assertEquals(1, AnswerRecordStore.getInstance().getQuizRecord().getTotalTrueAnswer());
        packet.mPkgConfirmBtn.performClick();
        idle();
        assertEquals("一年有多少个月？", quiz.mQuizTitleTv.getText().toString());

        // "10个" is the wrong choice for the second question.
        TextView wrong = quiz.mAnswer1Btn.getText().toString().equals("10个") ? quiz.mAnswer1Btn : quiz.mAnswer2Btn;
        wrong.performClick();
        idle();
        QuizResultFalseDialog wrongDialog = (QuizResultFalseDialog) ShadowDialog.getLatestDialog();
        assertTrue(wrongDialog.isShowing());
        assertEquals("回答错误！已答对1题，今日已答1题", wrongDialog.mTotalTv.getText().toString());
        // The balance is unchanged after the wrong answer, still the starting value plus the
        // packet reward.
        assertEquals(balance + reward, Float.parseFloat(XSBusiSdk.getUserAmount()), 0.001f);
    }
}
