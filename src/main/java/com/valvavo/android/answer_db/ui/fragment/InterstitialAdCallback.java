/*
 * Ad callback passed to the interstitial video shown after a task reward. It keeps the runnable
 * that requested it, and every ad event is a no-op.
 */
package com.valvavo.android.answer_db.ui.fragment;

import dt.hl.dabao.xstone.android.xsbusi.XSAdSdk;

public class InterstitialAdCallback implements XSAdSdk.VideoRewardCallback {

    private final RewardResultRunnable runnable;

    public InterstitialAdCallback(RewardResultRunnable runnable) {
        this.runnable=runnable;
    }
    @Override
    public void onAdPlay() {}
    @Override
    public void onAdError() {}
    @Override
    public void onAdCD() {}
    @Override
    public void onAdOver() {}
}
