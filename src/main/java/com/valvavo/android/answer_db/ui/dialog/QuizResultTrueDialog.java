/*
 * Full-screen dialog shown after a correct answer. initData fills it from the reward config and
 * from the streak, correct-answer and today counts that callers pass in through the setters. It
 * reads and updates totals and level in the shared AccountManager singleton, and it may fetch
 * withdraw settings asynchronously to fill the top tip. The continue button can be held disabled
 * by a countdown on a main-looper Handler, and dismiss clears that Handler so no tick runs after
 * closing. Both buttons report the config id to the ActionListener and then dismiss; back presses
 * and outside touches are ignored.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.ui.activity.MainActivity;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawConfigV3;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.LogUtil;
import com.valvavo.android.answer_db.utils.StatusBarUtils;

import java.util.Random;

/**
 * 答对领取红包对话框
 */
public class QuizResultTrueDialog extends BaseDialog {

	@BindView(R.id.main_withdraw_tips_iv)
	public ImageView mTitleWithdrawTipsIv;

	@BindView(R.id.quiz_total_price_tv)
	public TextView mTotalPriceTv;
	@BindView(R.id.quiz_top_tips_rl)
	public LinearLayout mTopTipsRl;
	@BindView(R.id.main_top_tips_price1_tv)
	public TextView mTopTipsPrice1Tv;
	@BindView(R.id.main_top_tips_price2_tv)
	public TextView mTopTipsPrice2Tv;

	@BindView(R.id.quiz_300_layout)
	public RelativeLayout m300Layout;
	@BindView(R.id.quiz_300_pb)
	public ProgressBar m300Pb;
	@BindView(R.id.quiz_300_tv)
	public TextView m300Tv;

	@BindView(R.id.quiz_reward_tv)
	public TextView mRewardTv;

	@BindView(R.id.quiz_answer_tips1_tv)
	public TextView mTips1Tv;
	@BindView(R.id.quiz_answer_tips_layout)
	public LinearLayout mTipsLayout;
	@BindView(R.id.quiz_answer_tips2_tv)
	public TextView mTips2Tv;
	@BindView(R.id.quiz_answer_tips3_tv)
	public TextView mTips3Tv;

	@BindView(R.id.quiz_reward_btn)
	public ImageView mRewardBtn;
	@BindView(R.id.quiz_cancle_btn)
	public TextView mCancleBtn;

	@BindView(R.id.quiz_level_rl)
	public RelativeLayout mLevelRl;
	@BindView(R.id.quiz_level_tips)
	public TextView mLevelTips;
	@BindView(R.id.quiz_level_pb)
	public ProgressBar mLevelPb;
	@BindView(R.id.quiz_last_level)
	public TextView mLastLevel;
	@BindView(R.id.quiz_current_level)
	public TextView mCurrentLevel;
	@BindView(R.id.quiz_level_desc)
	public TextView mLevelDesc;

	private ActionListener listener;
	private AccountManager accountManager;
	private RedPacketRewardConfig rewardConfig;
	private DoubleRewardDialog doubleRewardDialog;

	/**
	 * Seconds still to show on the continue button; the countdown task counts it down and puts it
	 * back to 3 once it reaches 0, so the next countdown starts full.
	 */
	private int countdown = 3;
	/**
	 * Correct answers so far, used for the level progress, the level-up check, the withdraw icon
	 * threshold and the next-level tip.
	 */
	private int trueCount = 0;
	/**
	 * Questions answered today, compared with 80 in updateWithdrawTips.
	 */
	private int todayCount = 0;
	private AnimatorSet scaleAnimator;

	private Handler handler;
	private Runnable countdownTask;
	/**
	 * Consecutive correct answers; 5 or more shows the bonus tip with a percentage tier.
	 */
	private int streakCount = 0;

	public QuizResultTrueDialog(Context context) {
		super(context, R.style.NormalDialog);
	}

	/**
	 * Builds the countdown Runnable once and returns the same instance afterwards, so re-posting
	 * it and removing callbacks both act on one object. Starting at countdown 3 and posted at
	 * once, it shows "3s", "2s" and "1s" a second apart; on the fourth run countdown is 0, so it
	 * makes the button clickable and sets its final text, about three seconds after the first
	 * post.
	 */
	public Runnable getCountdownTask() {
		if (countdownTask == null) {
			countdownTask = new Runnable() {
				@Override
				public void run() {
					if (countdown == 0) {
						mCancleBtn.setClickable(true);
						mCancleBtn.setText("领奖，开始下一题");
						countdown = 3;
					} else {
						mCancleBtn.setText(countdown + "s");
						countdown--;
						// Schedules itself again through the getter, so the chain continues until
						// countdown reaches 0 or dismiss removes the pending post.
						handler.postDelayed(getCountdownTask(), 1000);
					}
				}

			};
		}

		return countdownTask;
	}

	/**
	 * Stretches the dialog window to match its parent in both directions; it needs getWindow() to
	 * be non-null, which is why it runs from onInit.
	 */
	private void setFullScreen() {
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;

		window.setAttributes(params);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_quiz_result_true_fcct;
	}

	@Override
	public void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setFullScreen();
		setCanceledOnTouchOutside(false);

		accountManager = AccountManager.getInstance();

		// A main-looper Handler, because the countdown task changes views, which must happen on
		// the UI thread.
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void initViews() {
		super.initViews();

		StatusBarUtils.applyStyle(mRewardTv);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		mRewardBtn.setOnClickListener(view -> onRewardClick(view));
		mCancleBtn.setOnClickListener(view -> onCancelClick(view));
	}

	@Override
	public void dismiss() {
		if (handler != null) {
			// Passing null removes every pending Runnable and message on this Handler, including a
			// scheduled countdown tick, so none touches the views after dismissal.
			handler.removeCallbacksAndMessages(null);
		}

		super.dismiss();
	}

	@Override
	public void initData() {
		super.initData();

		// The running total is shown even when no reward config was set.
		mTotalPriceTv.setText(accountManager.formatAmount(accountManager.getBalance()) + "元");

		// With no reward config, the reward, tip, progress and level views keep their layout
		// defaults, and only the continue button and the withdraw icon are updated below.
		if (rewardConfig != null) {
			mRewardTv.setText("+" + accountManager.formatAmount(rewardConfig.value) + "元");

			if (rewardConfig.antiMode) {
				mTips1Tv.setVisibility(View.VISIBLE);
			} else {
				mTips1Tv.setVisibility(View.GONE);
			}

			// Streak tiers: 5–14 gives 10%, 15–29 gives 20%, 30–49 gives 30%, and 50 or more gives
			// 50% of the reward value. For example, streak 20 with value 2.0 shows "x20" and "20%"
			// with formatAmount(0.4).
			if (streakCount >= 5) {
				mTipsLayout.setVisibility(View.VISIBLE);
				mTips2Tv.setText("x" + streakCount);
				if (streakCount < 15) {
					mTips3Tv.setText("10%（" + accountManager.formatAmount(rewardConfig.value * 0.1f) + "元）");
				} else if (streakCount < 30) {
					mTips3Tv.setText("20%（" + accountManager.formatAmount(rewardConfig.value * 0.2f) + "元）");
				} else if (streakCount < 50) {
					mTips3Tv.setText("30%（" + accountManager.formatAmount(rewardConfig.value * 0.3f) + "元）");
				} else {
					mTips3Tv.setText("50%（" + accountManager.formatAmount(rewardConfig.value * 0.5f) + "元）");
				}
			} else {
				mTipsLayout.setVisibility(View.INVISIBLE);
			}

			// The progress bar uses the whole-number threshold as its maximum, and the int cast
			// truncates the total. With a total of 75 and a threshold of 300, the bar is at 75 and
			// the text is formatAmount(25) followed by "%".
			if (accountManager.getBalance() <= XSBusiSdk.getBigPrice()) {
				m300Layout.setVisibility(View.VISIBLE);
				m300Pb.setMax(XSBusiSdk.getBigPrice());
				m300Pb.setProgress((int) accountManager.getBalance());
				String progressStr = (accountManager.formatAmount(accountManager.getBalance() * 100 / XSBusiSdk.getBigPrice())) + "%";
				m300Tv.setText(progressStr);
			} else {
				m300Layout.setVisibility(View.INVISIBLE);
			}

			// Level area is hidden by default and shown only by the branches below; at level 29 or
			// higher it stays hidden.
			mLevelRl.setVisibility(View.INVISIBLE);
			if (rewardConfig.level < 29) {
				if (rewardConfig.level <= 10) {
					LogUtil.d("111 " + "NeedTopic=" + accountManager.getNeedTopic(rewardConfig.level) + "\tmTotalTrueNum=" + trueCount);
					// For levels 1–10, the level-up panel appears only when the correct count
					// exactly equals the number needed for this level, so any other count leaves
					// it hidden.
					if (trueCount == accountManager.getNeedTopic(rewardConfig.level)) {
						// 提示升级
						mLevelRl.setVisibility(View.VISIBLE);
						mLevelTips.setVisibility(View.VISIBLE);
						mLastLevel.setText("Lv" + (rewardConfig.level - 1));
						mCurrentLevel.setText("Lv" + rewardConfig.level);
						mLevelPb.setMax(1);
						mLevelPb.setProgress(1);

						Random random = new Random();
						// nextInt(9) returns 0–8, so the shown percentage is in the range 90–98.
						int percent = random.nextInt(9) + 90;
						mLevelTips.setText("超过" + percent + "%的人");
						String levelStr = "<font color='#FFFFFF'>恭喜您的用户等级达到</font><font color='#ECC83E'> " + rewardConfig.level + " </font><font color='#FFFFFF'>级</font>";
						Spanned levelSpan = Html.fromHtml(levelStr);
						mLevelDesc.setText(levelSpan);
					}
				} else {
					mLevelRl.setVisibility(View.VISIBLE);
					mLevelTips.setVisibility(View.GONE);

					mLastLevel.setText("Lv" + rewardConfig.level);
					mCurrentLevel.setText("Lv" + (rewardConfig.level + 1));

					mLevelPb.setMax(rewardConfig.nextLevelTitleCount);
					mLevelPb.setProgress(trueCount);

					// Remaining answers to the next level, floored at 1. For example, 50 needed
					// with 47 correct shows 3; 50 needed with 52 correct shows 1.
					int count = rewardConfig.nextLevelTitleCount - trueCount;
					if (count <= 0) {
						count = 1;
					}
					String levelStr = "<font color='#FFFFFF'>还需答对</font><font color='#ECC83E'> " + count + " </font><font color='#FFFFFF'>道题升到</font><font color='#ECC83E'> "
							+ (rewardConfig.level + 1) + " </font><font color='#FFFFFF'>级</font";
					Spanned levelSpan = Html.fromHtml(levelStr);
					mLevelDesc.setText(levelSpan);
				}
			}

			mTopTipsRl.setVisibility(View.GONE);
			// The comparison here is strict, while the progress bar uses <=. A total exactly at
			// the threshold therefore shows the bar and also takes the async withdraw-config
			// branch.
			if (accountManager.getBalance() < XSBusiSdk.getBigPrice()) {
				String remainStr = "<font color='#243853'>再赚 </font><font color='#D46251'>"
						+ (accountManager.formatAmount(XSBusiSdk.getBigPrice() - accountManager.getBalance())) + "</font><font color='#243853'> 元</font>";
				Spanned remainSpan = Html.fromHtml(remainStr);
				mTopTipsPrice1Tv.setText(remainSpan);
				String withdrawStr = "<font color='#243853'>可提现 </font><font color='#D46251'>" + XSBusiSdk.getBigPrice() + "</font><font color='#243853'> 元</font>";
				Spanned withdrawSpan = Html.fromHtml(withdrawStr);
				mTopTipsPrice2Tv.setText(withdrawSpan);
				mTopTipsRl.setVisibility(View.VISIBLE);
			} else {
				// The callback runs later, and it may set and show the top tip after initData
				// returns.
				accountManager.requestWithdrawConfig(this::updateWithdrawTips);
			}

			// Stores the next level and its question count in AccountManager for whatever reads
			// them after this dialog.
			accountManager.setLevel(rewardConfig.level + 1);
			accountManager.setNextLevelTitleCount(rewardConfig.nextLevelTitleCount);
			// The reward is recorded only while the total is at least 280 and below 300.
			if (accountManager.getBalance() >= 280.0f && accountManager.getBalance() < 300.0f) {
				accountManager.addBalance(rewardConfig.value);
			}
		}

		if (!XSBusiSdk.hasDTInterval()) {
			mCancleBtn.setText("领奖，开始下一题");
		} else {
			mCancleBtn.setText("3s");
			// Disabled until the countdown task re-enables it; the task is posted without delay,
			// so the first "3s" shows at once.
			mCancleBtn.setClickable(false);
			handler.post(getCountdownTask());
		}

		// The withdraw icon and its pulse appear once the correct count reaches the threshold held
		// in MainActivity.
		if (trueCount >= MainActivity.withdrawTipsThreshold) {
			mTitleWithdrawTipsIv.setVisibility(View.VISIBLE);
			initScaleAnimator();
			scaleAnimator.start();
		} else {
			mTitleWithdrawTipsIv.setVisibility(View.GONE);
		}

	}

	/**
	 * Built only once and reused when initData runs again. Each axis pulses 1→0.85→1→0.9→1 over
	 * 2000 ms and repeats 15 times, so it plays 16 times, about 32 seconds in all.
	 */
	private void initScaleAnimator() {
		if (scaleAnimator == null) {
			scaleAnimator = new AnimatorSet();
			ObjectAnimator animator = ObjectAnimator.ofFloat(mTitleWithdrawTipsIv, "scaleX", 1.0f, 0.85f, 1.0f, 0.9f, 1.0f);
			animator.setRepeatCount(15);
			animator.setDuration(2000);
			ObjectAnimator animator2 = ObjectAnimator.ofFloat(mTitleWithdrawTipsIv, "scaleY", 1.0f, 0.85f, 1.0f, 0.9f, 1.0f);
			animator2.setRepeatCount(15);
			animator2.setDuration(2000);
			scaleAnimator.playTogether(animator, animator2);
		}
	}

	/**
	 * Empty override, so the back key does not close the dialog.
	 */
	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}

	/**
	 * 领取红包按钮点击
	 */
	private void onRewardClick(View v) {
		// Fast repeat taps are ignored as ClickFilter decides.
		if (ClickFilter.isFastClick()) {
			return;
		}

		if (listener != null) {
			// Reads rewardConfig without a null check, so when a listener is set, a non-null
			// config must have been given first.
			listener.onRewardClicked(rewardConfig.configId);
		}

		dismiss();
	}

	/**
	 * 继续答题按钮点击
	 */
	private void onCancelClick(View v) {
		if (ClickFilter.isFastClick()) {
			return;
		}

		if (listener != null) {
			// Passes both extra-reward flags from the config so the listener can choose what
			// follows.
			listener.onCancelClicked(rewardConfig.configId, rewardConfig.hasExtraReward, rewardConfig.hasExtraRewardv2);
		}

		dismiss();
	}

	private boolean pendingShow = false;

	/**
	 * One-shot: it clears the flag before showing, so a repeat call does nothing until pendingShow
	 * is set again.
	 */
	public void showPendingDialog() {
		if (pendingShow) {
			pendingShow = false;
			if (doubleRewardDialog != null) {
				doubleRewardDialog.show();
			}
		}
	}

	/**
	 * Fills the top tip once the total has reached the threshold. It looks only at items whose
	 * balance string equals the threshold as a decimal string, and a null or empty config leaves
	 * the tip hidden.
	 */
	private void updateWithdrawTips(WithdrawConfigV3 config) {
		if (config != null && config.withdrawConfigs != null && config.withdrawConfigs.size() > 0) {
			for (WithdrawItemV3 item : config.withdrawConfigs) {
				if (item != null && !TextUtils.isEmpty(item.balance) && item.balance.equals(XSBusiSdk.getBigPrice() + "")) {
					// The login-day count comes from the item when serverLogin is true, and
					// otherwise from the config.
					int dayLogin = config.serverLogin ? item.daysLogin : config.daysLogin;

					if (dayLogin < item.totalDdays) {
						if (todayCount < 80) {
							// Questions left today, plus one. For example, todayCount 70 gives 80
							// − 70 + 1 = 11.
							int remain = 80 - todayCount + 1;
							if (remain <= 0) {
								remain = 1;
							}
							String remainStr = "<font color='#243853'>今日再答</font><font color='#D46251'>" + remain + "</font><font color='#243853'> 题</font>";
							Spanned remainSpan = Html.fromHtml(remainStr);
							mTopTipsPrice1Tv.setText(remainSpan);
							String withdrawStr = "<font color='#243853'>可提现</font>";
							Spanned withdrawSpan = Html.fromHtml(withdrawStr);
							mTopTipsPrice2Tv.setText(withdrawSpan);
							mTopTipsRl.setVisibility(View.VISIBLE);
						} else {
							// Counts today as one more login day; if that reaches the required
							// days, withdrawing is enabled in AccountManager.
							dayLogin++;
							if (dayLogin >= item.totalDdays) {
								accountManager.setWithdrawEnabled(true);
							}
						}
					} else {
						if (rewardConfig.level < 29) {
							// Answers needed to reach the next level's requirement, plus one,
							// floored at 1. For example, 40 needed with 35 correct gives 6.
							int count =
									accountManager.getNeedTopic(rewardConfig.level + 1) - trueCount + 1;
							if (count <= 0) {
								count = 1;
							}
							String remainStr = "<font color='#243853'>今日再答</font><font color='#D46251'>" + count + "</font><font color='#243853'> 题</font>";
							Spanned remainSpan = Html.fromHtml(remainStr);
							mTopTipsPrice1Tv.setText(remainSpan);
							String withdrawStr = "<font color='#243853'>可升级 </font><font color='#D46251'>" + (rewardConfig.level + 1) + "</font><font color='#243853'> 级</font>";
							Spanned withdrawSpan = Html.fromHtml(withdrawStr);
							mTopTipsPrice2Tv.setText(withdrawSpan);
							mTopTipsRl.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}

	/**
	 * The setters only store values; initData reads them, so they change the display only when
	 * called before it runs.
	 */
	public void setStreakCount(int streakCount) {
		this.streakCount = streakCount;
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setRewardConfig(RedPacketRewardConfig rewardConfig) {
		this.rewardConfig = rewardConfig;
	}

	public void setTodayCount(int todayCount) {
		this.todayCount = todayCount;
	}

	public void setTrueCount(int trueCount) {
		this.trueCount = trueCount;
	}

	/**
	 * Callback for the two buttons; each is called just before the dialog dismisses itself.
	 */
	public interface ActionListener {
		void onRewardClicked(String configId);

		void onCancelClicked(String configId, boolean hasExtraReward, boolean hasExtraRewardV2);
	}

}
