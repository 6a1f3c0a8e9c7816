/*
 * Full-screen reward dialog that shows the config's value, sets the AccountManager level to the
 * stored SP_LEVEL plus one, records the reward when the total is in [280, 300), and closes itself
 * 1.2 seconds after initData runs. dismiss clears the main-looper Handler, so a manual close
 * cancels the pending auto-close. Back presses and outside touches are ignored.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

/**
 * 升级奖励对话框
 */
public class ReportRewardDialog extends BaseDialog {

	/**
	 * Shared AccountManager singleton fetched in onInit; initData depends on it being set there.
	 */
	private AccountManager accountManager;
	private RedPacketRewardConfig rewardConfig;

	private Handler handler;

	@BindView(R.id.tv_reward)
	public TextView tvReward;

	public ReportRewardDialog(Context context) {
		super(context, R.style.NormalDialog2);
	}

	public RedPacketRewardConfig getRewardConfig() {
		return rewardConfig;
	}

	private void setFullScreen() {
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_reward_fcct;
	}

	@Override
	public void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);

		setFullScreen();
		setCanceledOnTouchOutside(false);
		accountManager = AccountManager.getInstance();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void dismiss() {
		if (handler != null) {
			// Removes the pending auto-close Runnable along with anything else posted, so it
			// cannot fire after the dialog is gone.
			handler.removeCallbacksAndMessages(null);
		}

		super.dismiss();
	}

	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}


	@Override
	public void initData() {
		super.initData();

		// A missing SP_LEVEL reads as 0, which makes setLevel below receive 1.
		int level = PreferenceHelper.getInstance().getInt("SP_LEVEL", 0);
		// rewardConfig is used without a null check, so setRewardConfig must be called with a
		// non-null value before initData runs.
		tvReward.setText("+" + rewardConfig.value + "元");

		accountManager.setLevel(level + 1);
		if (accountManager.getBalance() >= 280.0f && accountManager.getBalance() < 300.0f) {
			accountManager.addBalance(rewardConfig.value);
		}
		// 1.2 秒后自动关闭
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, 1200);
	}

	public void setRewardConfig(RedPacketRewardConfig rewardConfig) {
		this.rewardConfig = rewardConfig;
	}

}
