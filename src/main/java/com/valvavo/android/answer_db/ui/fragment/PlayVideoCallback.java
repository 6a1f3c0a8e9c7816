/*
 * Adapts PlayVideoDialog's listener to MainQuizFragment. Playing the video starts the fragment's
 * win-reward request, while skipping tells RedPacketServiceV2 no extra reward was taken and moves
 * straight to the next question.
 */
package com.valvavo.android.answer_db.ui.fragment;

import com.valvavo.android.answer_db.ui.dialog.PlayVideoDialog;

import dt.hl.dabao.xstone.android.xsbusi.ServiceManager;
import dt.hl.dabao.xstone.android.xsbusi.service.RedPacketServiceV2;

/**
 * 播放视频对话框回调
 */
public class PlayVideoCallback implements PlayVideoDialog.PlayVideoListener {

    private final MainQuizFragment fragment;

    public PlayVideoCallback(MainQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayVideo() {
        MainQuizFragment.accessStartWin(fragment);
    }

    @Override
    public void onJumpNext() {
        RedPacketServiceV2 redPacketServiceV2 = ServiceManager.getService(RedPacketServiceV2.class);

        redPacketServiceV2.hasExtraReward2(false, MainQuizFragment.accessTotalTrueAnswer(fragment));

        fragment.onQuestionReady();
    }

}
