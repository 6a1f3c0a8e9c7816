/*
 * Carries the handler, double flag and reward id of one reward request. It forwards the SDK's
 * result to the main looper, where a RewardResultRunnable processes it.
 */
package com.valvavo.android.answer_db.ui.fragment;

import android.os.Handler;
import android.os.Looper;

import dt.hl.dabao.xstone.android.xsbusi.bridge.android.RewardCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

public class RedPacketRewardCallback implements RewardCallback {

    public final TaskRewardHandler listener;
    public final boolean doubleReward;
    public final int rewardId;


    public RedPacketRewardCallback(TaskRewardHandler listener, boolean doubleReward, int rewardId) {
        this.listener = listener;
        this.doubleReward = doubleReward;
        this.rewardId = rewardId;
    }

    @Override
    public void onRedPacketReward(RedPacketRewardResult redPacketRewardResult) {
        // Posting to the main looper lets the runnable touch views whatever thread the SDK calls
        // back on.
        new Handler(Looper.getMainLooper()).post(new RewardResultRunnable(RedPacketRewardCallback.this,redPacketRewardResult));
    }
}
