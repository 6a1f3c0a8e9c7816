/*
 * Builds the quiz tab's animators and plays its sounds. The entry fade and the red-packet pulse go
 * to the view, which starts them itself. The presenter keeps the hint pulse and the scrolling tips
 * and starts or stops them as its flags change. The hint runs only while tips are enabled and the
 * tab plays, and updateHint checks both flags again on every change and on every new question.
 * setupAnswerButtons must run before any hint can show, and startScrollTips before
 * setPlayWhenReady can start or stop the tips.
 */
package com.valvavo.android.answer_db.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavo.android.answer_db.base.BasePresenter;
import com.valvavo.android.answer_db.presenter.contract.QuizContract;

/**
 * Runs the quiz tab's animations and sounds: the answer buttons' entry, the red packet's pulse,
 * the hint pulse on the buttons while tips are on, the two scrolling tips, and the answer sounds.
 * Looping animations only run while the tab plays (setPlayWhenReady).
 */
public class QuizPresenter extends BasePresenter<QuizContract.View> implements QuizContract.Presenter {
    /**
     * Built by setupAnswerButtons and null until then, so hint updates do nothing before that
     * call.
     */
    private AnimatorSet hintAnim;
    private AnimatorSet scrollTipsAnim;
    private boolean tipsEnabled;
    private boolean playWhenReady;

    @Override
    public void setPkgImage(ImageView pkgImage) {
        AnimatorSet pulse = new AnimatorSet();
        // Both axes grow to 1.15 and back once over 600 ms; the view decides when to start it.
        pulse.playTogether(scale(pkgImage, "scaleX"), scale(pkgImage, "scaleY"));
        view.setProgressAnim(pulse);
    }

    private static ObjectAnimator scale(Object target, String property) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, 1f, 1.15f, 1f);
        animator.setDuration(600);
        return animator;
    }

    @Override
    public void setupAnswerButtons(TextView answer1, TextView answer2) {
        AnimatorSet entry = new AnimatorSet();
        entry.playTogether(ObjectAnimator.ofFloat(answer1, "alpha", 0f, 1f), ObjectAnimator.ofFloat(answer2, "alpha", 0f, 1f));
        entry.setDuration(300);
        view.setAnswerAnim(entry);
        // The hint stays here instead of going to the view, so updateHint can cancel and restart
        // it.
        hintAnim = new AnimatorSet();
        hintAnim.playTogether(pulse(answer1), pulse(answer2));
    }

    private static ObjectAnimator pulse(TextView button) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, "alpha", 1f, 0.85f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /** A new question restarts the hint pulse. */
    @Override
    public void prepareQuestion(int questionId) {
        updateHint();
    }

    @Override
    public void setTipsEnabled(boolean enabled) {
        tipsEnabled = enabled;
        updateHint();
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        updateHint();
        if (scrollTipsAnim != null) {
            if (play) {
                scrollTipsAnim.start();
            } else {
                scrollTipsAnim.cancel();
            }
        }
    }

    private void updateHint() {
        if (hintAnim == null) {
            return;
        }
        // Cancelling first makes each call restart the pulse from full opacity instead of leaving
        // it mid-cycle.
        hintAnim.cancel();
        if (tipsEnabled && playWhenReady) {
            hintAnim.start();
        }
    }

    @Override
    public void startScrollTips(ImageView tips1, ImageView tips2) {
        view.initScrollview();
        // Heights are read at this call, so tips not yet laid out have height 0 and do not move.
        ObjectAnimator up = ObjectAnimator.ofFloat(tips1, "translationY", 0f, -tips1.getHeight(), 0f);
        ObjectAnimator down = ObjectAnimator.ofFloat(tips2, "translationY", 0f, tips2.getHeight(), 0f);
        up.setRepeatCount(ValueAnimator.INFINITE);
        down.setRepeatCount(ValueAnimator.INFINITE);
        scrollTipsAnim = new AnimatorSet();
        scrollTipsAnim.playTogether(up, down);
        // The set's duration is applied to each child, so each runs a 4 s cycle and repeats until
        // cancelled.
        scrollTipsAnim.setDuration(4000);
        if (playWhenReady) {
            scrollTipsAnim.start();
        }
    }

    @Override
    public void playSound(int rawId, Context context) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            // Each player is released when its sound ends; a null from create, when the resource
            // cannot be played, is skipped without sound.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
