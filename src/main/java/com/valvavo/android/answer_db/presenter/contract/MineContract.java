package com.valvavo.android.answer_db.presenter.contract;

import dt.hl.dabao.xstone.android.xsbusi.gamemodule.WithdrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

/** The mine tab: the fragment shows the balance and tiers, the presenter withdraws. */
public interface MineContract {
    interface View {
        void OnShowLogin();

        void showError();

        void onWithdrawResult(WithdrawResult result, boolean isLuckDraw, String withdrawAmount);

        void complete();
    }

    interface Presenter {
        void withdraw(WithdrawItemV3 item);
    }
}
