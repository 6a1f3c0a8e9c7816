/*
 * Listener for the task reward dialog. It queues the wait dialog through the fragment and requests
 * the red packet reward, passing a RedPacketRewardCallback that carries this handler, the double
 * flag and the reward id.
 */
package com.valvavo.android.answer_db.ui.fragment;

import com.valvavo.android.answer_db.ui.dialog.TaskRewardDialog;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

public class TaskRewardHandler implements TaskRewardDialog.TaskRewardListener {

    public final MainTaskFragment fragment;

    public TaskRewardHandler(MainTaskFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onReward(String configId, boolean doubleReward, int rewardId) {
        try {
            MainTaskFragment.triggerShowWait(fragment);
            XSBusiSdk.getRedPacketReward(configId, doubleReward, new RedPacketRewardCallback(TaskRewardHandler.this,doubleReward, rewardId));
        }catch (Exception e){
        }
    }
}
