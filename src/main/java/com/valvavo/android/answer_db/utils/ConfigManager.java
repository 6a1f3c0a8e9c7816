package com.valvavo.android.answer_db.utils;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawConfigV3;

/** The account with the withdraw config that the mine tab last received. */
public class ConfigManager extends AccountManager {
    private static ConfigManager instance;
    private WithdrawConfigV3 withdrawConfig;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** The stored config; with refresh, asks the business SDK for it again first. */
    public WithdrawConfigV3 getWithdrawConfig(boolean refresh) {
        if (refresh) {
            XSBusiSdk.getNewWithdrawConfig(this::setWithdrawConfig);
        }
        return withdrawConfig;
    }

    public void setWithdrawConfig(WithdrawConfigV3 withdrawConfig) {
        this.withdrawConfig = withdrawConfig;
    }
}
