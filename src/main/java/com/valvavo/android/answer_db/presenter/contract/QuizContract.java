/*
 * Splits the quiz tab between a view that shows the questions and a presenter that builds
 * animators and plays sounds; the view gets finished AnimatorSets through setAnswerAnim and
 * setProgressAnim and starts them itself.
 */
package com.valvavo.android.answer_db.presenter.contract;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/** The quiz tab: the fragment shows the questions, the presenter runs their animations and sounds. */
public interface QuizContract {
    /**
     * initScrollview is called by the presenter at the start of startScrollTips, before the tip
     * animators are built.
     */
    interface View {
        void initScrollview();

        void onQuestionReady();

        void undoAnswer();

        void setAnswerAnim(AnimatorSet answerAnim);

        void setProgressAnim(AnimatorSet anim);

        void complete();
    }

    interface Presenter {
        void setPkgImage(ImageView pkgImage);

        void setupAnswerButtons(TextView answer1, TextView answer2);

        void prepareQuestion(int questionId);

        void setTipsEnabled(boolean enabled);

        void setPlayWhenReady(boolean play);

        void startScrollTips(ImageView tips1, ImageView tips2);

        void playSound(int rawId, Context context);
    }
}
