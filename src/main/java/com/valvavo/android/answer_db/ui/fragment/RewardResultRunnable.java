/*
 * Processes one task reward result on the main thread. It hides the wait dialog, and on code 1 it
 * may show the double reward dialog, posts an AnswerEvent of type 3 and marks the reward id
 * claimed; any other code only toasts the message. It then may show an interstitial ad and always
 * refreshes the fragment's task list, reaching the fragment through callback.listener.fragment.
 */
package com.valvavo.android.answer_db.ui.fragment;

import dt.hl.dabao.xstone.android.xsbusi.XSAdSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

import com.valvavo.android.answer_db.event.AnswerEvent;
import com.valvavo.android.answer_db.event.RxEventBus;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ToastUtil;

public class RewardResultRunnable implements Runnable {

    private final RedPacketRewardCallback callback;
    private final RedPacketRewardResult rewardResult;

    public RewardResultRunnable(RedPacketRewardCallback callback, RedPacketRewardResult rewardResult) {
        this.callback=callback;
        this.rewardResult=rewardResult;
    }

    @Override
    public void run() {
        MainTaskFragment.triggerHideWait(callback.listener.fragment);
        if (rewardResult.code == 1) {
            // The dialog appears only when a double reward was requested and the activity is
            // neither destroyed nor finishing. The event and claim mark happen either way.
            if (callback.doubleReward && callback.listener.fragment.getActivity() != null && !callback.listener.fragment.getActivity().isDestroyed() && !callback.listener.fragment.getActivity().isFinishing()) {
                callback.listener.fragment.getDoubleRewardDialog().setOwnerActivity(callback.listener.fragment.getActivity());
                callback.listener.fragment.getDoubleRewardDialog().setRewardResult(rewardResult);
                callback.listener.fragment.getDoubleRewardDialog().show();
            }
            AnswerEvent inspirationEvent=new AnswerEvent().setType(3);
            RxEventBus.getInstance().post(inspirationEvent);
            AccountManager.getInstance().markClaimed(callback.rewardId);
        } else {
            ToastUtil.show(rewardResult.msg);
        }

        if(XSBusiSdk.isTaskInsertion()){
            XSAdSdk.showInterVideo("answer_insertion_1004",new InterstitialAdCallback(RewardResultRunnable.this));
        }

        // The refresh also runs after a failed result.
        MainTaskFragment.triggerRefresh(callback.listener.fragment);
    }
}
