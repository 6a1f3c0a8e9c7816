package com.valvavo.android.answer_db.presenter;

import android.os.Handler;
import android.os.Looper;

import com.valvavo.android.answer_db.base.BasePresenter;
import com.valvavo.android.answer_db.presenter.contract.MineContract;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

/**
 * Withdraws a tier through the business SDK: a signed-out user is asked to sign in first; the
 * result goes back to the view on the main thread, flagged as a luck-draw withdrawal for the
 * luck-draw tiers (type 1).
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    private static final int LUCK_DRAW_TIER = 1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void withdraw(WithdrawItemV3 item) {
        if (item == null) {
            view.showError();
            return;
        }
        if (!XSBusiSdk.isWXBind()) {
            view.OnShowLogin();
            return;
        }
        XSBusiSdk.withdraw(item, result -> mainHandler.post(() -> {
            view.onWithdrawResult(result, item.type == LUCK_DRAW_TIER, item.balance);
            view.complete();
        }));
    }
}
