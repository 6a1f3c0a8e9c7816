/*
 * Adapter for a list of lucky-draw withdrawal records that picks one of two row holders by record
 * type and runs a once-a-second countdown in each row. The first holder handles timed records. It
 * works out how much of the record's window is left from the record time and the current time,
 * then ticks a mm:ss label and a progress bar, and deletes the stored record and tells the
 * listener when time runs out. The second holder shows a red-packet task: either a
 * ready-to-withdraw state, or the number of correct answers still missing plus a countdown to the
 * task's expiry. Button taps pass a fast-click filter and a WX-binding check before reaching the
 * listener or the SDK withdrawal.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.StatisticalRecordBean;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.WithdrawCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.WithdrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

import com.valvavo.android.answer_db.base.ItemViewHolder;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.EventTracker;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MineWithdrawLimitAdapter extends BaseRecyclerAdapter<LuckDrawRecordBean> {
    /**
     * May stay null; every call site checks it first, so without a listener all row events are
     * dropped silently.
     */
    private MineWithdrawLimitAdapter.WithdrawListener listener;

    public interface WithdrawListener {
        //开始提现
        void onWithdrawStarted();

        /**
         * remainTime is the holder's remainingTime in milliseconds at tap time, which the last
         * tick has already lowered by 1000, so a row showing 01:00 passes 59000.
         */
        void onContinueRedPacket(int remainTime, LuckDrawRecordBean bean);

        /**
         * 提现结果返回后回调
         */
        void onWithdrawSucceeded();

        /**
         * 记录失效或提现结束
         */
        void onWithdrawFinished();

        /**
         * 提示绑定微信
         */
        void onWxBindRequired();
    }

    public void setListener(MineWithdrawLimitAdapter.WithdrawListener listener) {
        this.listener = listener;
    }

    /**
     * These three are shared by both holder types and filled in lazily by whichever holder's
     * initViews runs first, so all rows use one SimpleDateFormat.
     */
    private AnswerRecordStore recordStore;
    private AccountManager accountManager;
    private SimpleDateFormat timeFormat;

    @Override
    public ItemViewHolder<LuckDrawRecordBean> createItemBinder(int viewType) {
        // Only viewType 3 gets the timed holder; every other value, including 4, gets
        // WithdrawLimitHolder2.
        if (viewType == viewTypeLimit) {
            return new WithdrawLimitHolder();
        }
        return new WithdrawLimitHolder2();
    }


    /**
     * Row for records whose recordType is not 3; its countdown state is per holder and is reset on
     * every bind.
     */
    public class WithdrawLimitHolder extends ItemViewHolder<LuckDrawRecordBean> {
        @BindView(R.id.mine_limited_desc1_tv)
        public TextView mLimtDesc1Tv;
        @BindView(R.id.mine_limited_price_tv)
        public TextView mLimitPriceTv;
        @BindView(R.id.mine_limited_desc2_tv)
        public TextView mLimtDesc2Tv;
        @BindView(R.id.mine_limited_time_tv)
        public TextView mLimitTimeTv;
        @BindView(R.id.mine_limited_withdrawal_pb)
        public ProgressBar mLimitPb;
        @BindView(R.id.mine_withdrawal_btn2)
        public ImageView mWithdrawalBtn2;
        @BindView(R.id.mine_withdraw_guide)
        public ImageView mWithdrawGuide;
        /**
         * Created with the looper of the thread that runs initViews, so ticks run on that thread.
         */
        private Handler handler;
        /**
         * Built once and reused, so removeCallbacks can match the pending instance; a fresh
         * Runnable each time would leave the old chain running and the clock would count down
         * twice as fast.
         */
        private Runnable tickRunnable;
        private AnimatorSet guideAnimator;

        /**
         * Both are milliseconds; totalDuration is the progress bar's max and remainingTime its
         * progress.
         */
        private int totalDuration = 0,
                remainingTime = 0;//毫秒
        /**
         * Key of the bound record, used by the tick to delete it when the countdown ends.
         */
        private long recordTime = 0;//记录时间

        @Override
        public void initView() {
            // Must run before the animators are built, because they target mWithdrawGuide.
            ButterKnife.bind(this, getItemView());
            if (handler == null) {
                handler = new Handler();
            }
            if (recordStore == null) {
                recordStore = AnswerRecordStore.getInstance();
            }
            if (accountManager == null) {
                accountManager = AccountManager.getInstance();
            }
            if (timeFormat == null) {
                timeFormat = new SimpleDateFormat("mm:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }


            // Pulses the guide image on both axes together through the listed scale steps every
            // 2000 ms, repeating forever; bindData starts it.
            guideAnimator = new AnimatorSet();
            ObjectAnimator animatorScaleX =
                    ObjectAnimator.ofFloat(mWithdrawGuide,
                            "scaleX", 1F, 1.05F, 0.95F, 1.1F, 0.9F, 1F);
            animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
            animatorScaleX.setDuration(2000);
            ObjectAnimator animatorScaleY =
                    ObjectAnimator.ofFloat(mWithdrawGuide,
                            "scaleY", 1F, 1.05F, 0.95F, 1.1F, 0.9F, 1F);
            animatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorScaleY.setDuration(2000);
            guideAnimator.playTogether(animatorScaleX, animatorScaleY);
        }

        /**
         * Each run shows the current remainingTime, then subtracts one second and reposts itself
         * one second later. The countdown therefore advances by tick count, not by wall clock.
         * Example: from 2500 the label shows 2500, 1500 and 500 ms, then the value -500 ends the
         * chain.
         */
        public Runnable createTickTask() {
            if (tickRunnable == null) {
                tickRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Zero still shows as 00:00; only a negative value ends the countdown.
                        if (remainingTime >= 0) {
                            // Date(remainingTime) formatted as mm:ss in UTC shows the remaining
                            // time, so 125000 ms reads 02:05.
                            mLimitTimeTv.setText(timeFormat.format(new Date(remainingTime)));
                            mLimitPb.setMax(totalDuration);
                            mLimitPb.setProgress(remainingTime);

                            remainingTime -= 1000;
                            handler.postDelayed(createTickTask(), 1000);
                        } else {
                            // Deletes by the saved recordTime, so the record removed is the one
                            // this holder was last bound to.
                            recordStore.deleteLuckDrawRecord(recordTime);
                            if (listener != null) {
                                listener.onWithdrawFinished();
                            }
                        }
                    }
                };
            }
            return tickRunnable;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_withdraw_limit_holder_fcct;
        }

        @Override
        public void onBind(LuckDrawRecordBean bean, int position) {
            // Saved before any branch, so a later tick deletes the record now bound rather than
            // one from a recycled row.
            recordTime = bean.getRecordTime();
            guideAnimator.start();

            // Milliseconds since the record was created, used by both branches to find what is
            // left of the window.
            long rewardTime = AccountManager.getCurrentTime() - bean.getRecordTime();//红包已经获取的时间

            if (bean.getRecordType() == 1) {
                mWithdrawalBtn2.setImageResource(R.mipmap.reward_img_withdrawal_btn5_fcct);
                // Fixed ten-minute window: a record created 9 minutes ago has elapsed 540000,
                // leaving 60000, so the countdown starts at 01:00. A record weeks old stays
                // negative instead of wrapping round the int.
                totalDuration = LuckDrawDialog.CHANCE_TIME;
                remainingTime = (int) Math.max(totalDuration - rewardTime, Integer.MIN_VALUE);

                // Under two seconds left counts as already expired; the record is deleted right
                // away instead of showing a near-zero clock.
                if (remainingTime >= 2000) {
                    mLimtDesc1Tv.setText("本次提现机会即将失效，");
                    mLimitPriceTv.setVisibility(View.GONE);
                    mLimtDesc2Tv.setVisibility(View.GONE);
                    mWithdrawalBtn2.setImageResource(R.mipmap.reward_img_withdrawal_btn5_fcct);
                    // Cancels any tick still pending from an earlier bind of this holder before
                    // starting a new chain.
                    handler.removeCallbacks(createTickTask());
                    handler.post(createTickTask());
                } else {
                    handler.removeCallbacks(createTickTask());
                    recordStore.deleteLuckDrawRecord(bean.getRecordTime());
                    if (listener != null) {
                        listener.onWithdrawFinished();
                    }
                }
            } else {
                mWithdrawalBtn2.setImageResource(R.mipmap.reward_img_withdrawal_btn6_fcct);
                // The test below is elapsed < rewardExpire rewritten, so rewardExpire is a
                // duration in milliseconds. It must also hold that rewardType is not 1, or the
                // record is dropped.
                long nowTime = AccountManager.getCurrentTime();
                //先判断是否已经过期，过期则不显示
                if (nowTime - bean.getRewardExpire() < bean.getRecordTime() && bean.getRewardType() != 1) {
                    mLimitPriceTv.setVisibility(View.VISIBLE);
                    mLimtDesc2Tv.setVisibility(View.VISIBLE);
                    mLimtDesc1Tv.setText("可以提现");
                    mLimitPriceTv.setText(bean.getRewardValue());

                    // The bar's max is the whole reward window and progress is what is left of it.
                    // Example: rewardExpire 300000 with elapsed 100000 starts at 200000, 03:20.
                    totalDuration = bean.getRewardExpire();
                    remainingTime = (int) (bean.getRewardExpire() - rewardTime);
                    handler.removeCallbacks(createTickTask());
                    handler.post(createTickTask());


                } else {//激励时间已经消失
                    handler.removeCallbacks(createTickTask());
                    recordStore.deleteLuckDrawRecord(bean.getRecordTime());
                    if (listener != null) {
                        listener.onWithdrawFinished();
                    }
                }
            }
            // Set again on every bind so the click uses this bind's position and bean.
            mWithdrawalBtn2.setOnClickListener((view) ->
                    onRecordClicked(position, bean, view));

        }


        /**
         * Runs the tap steps in this order: fast-click filter, one-time tap report, WX-binding
         * check, then a branch on recordType.
         */
        private void onRecordClicked(int position, LuckDrawRecordBean bean, View view) {
            if (ClickFilter.isFastClick()) {
                return;
            }

            // Statistics are keyed by 100000 plus the adapter position, so position 3 reads record
            // 100003. A missing record skips reporting, and isClick makes each stored record
            // report only once.
            StatisticalRecordBean statisticalRecordBean=recordStore.getStatisticalRecord(100000 + position);
            if (statisticalRecordBean!=null){
                if (!statisticalRecordBean.getIsClick()) {
                    //已有点击记录则不再上报
                    XSSdk.onEvent("Lottery","{\"Quiz\":\"Lottery"+position+"_02\"}");
                    statisticalRecordBean.setIsClick(true);
                    recordStore.saveStatisticalRecord(statisticalRecordBean);
                }
            }

            // Without binding the tap only asks the listener to prompt for it; nothing further
            // runs.
            if (!XSBusiSdk.isWXBind()) {
                if (listener != null) {
                    listener.onWxBindRequired();
                }
                return;
            }
            if (bean.getRecordType() == 1) {
                // An exception thrown by the listener is caught here: the countdown stops, the row
                // is reported finished, and a toast is shown.
                try {
                    if (listener != null) {
                        listener.onContinueRedPacket(remainingTime, bean);
                    }
                } catch (Exception e) {
                    handler.removeCallbacks(createTickTask());
                    if (listener != null) {
                        listener.onWithdrawFinished();
                    }
                    ToastUtil.show("红包正在路上，请继续答题");
                }
            } else {
                // rewardValue must parse as a float, since Float.valueOf throws on other text.
                // When the balance covers it, this branch only shows a toast and sends two
                // tracking events; no withdrawal is started here.
                if (accountManager.getBalance() >= Float.valueOf(bean.getRewardValue())) {
                    ToastUtil.show("需累计登录，并且等级达到30级即可提现");
                    XSSdk.onEvent("Withdraw", "{\"LuckDraw\":\"Account_" + accountManager.getBalance() + "/RMB_" + bean.getRewardValue() + "\"}");
                    EventTracker.getInstance().onEvent("Withdraw", "LuckDraw", "Account_" + accountManager.getBalance() + "/RMB_" + bean.getRewardValue());

                } else {
                    ToastUtil.show("现金账户余额不足");
                }

            }
        }
    }


    /**
     * Row for records with recordType 3, driven by the record's LocalRedTask instead of its own
     * timestamps.
     */
    public class WithdrawLimitHolder2 extends ItemViewHolder<LuckDrawRecordBean> {


        @BindView(R.id.mine_limited_title_tv)
        public TextView mLimitTitleTv;
        @BindView(R.id.mine_limited_withdrawal_pb)
        public ProgressBar mLimitPb;
        @BindView(R.id.mine_withdrawal_btn2)
        public ImageView mWithdrawalBtn2;
        @BindView(R.id.mine_withdraw_guide)
        public ImageView mWithdrawGuide;
        @BindView(R.id.mine_limited_time_layout)
        public LinearLayout mLimitTimeLayout;
        @BindView(R.id.mine_limited_time_tv)
        public TextView mLimitTimeTv;

        private Handler handler;
        private Runnable tickRunnable;
        private AnimatorSet guideAnimator;

        private int totalDuration = 0,
                remainingTime = 0;//毫秒
        private long recordTime = 0;//记录时间

        @Override
        public void initView() {
            // Must run before the animators, which target mWithdrawGuide.
            ButterKnife.bind(this, getItemView());
            if (handler == null) {
                handler = new Handler();
            }
            if (recordStore == null) {
                recordStore = AnswerRecordStore.getInstance();
            }
            if (accountManager == null) {
                accountManager = AccountManager.getInstance();
            }
            if (timeFormat == null) {
                timeFormat = new SimpleDateFormat("mm:ss");
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            guideAnimator = new AnimatorSet();
            ObjectAnimator animatorScaleX =
                    ObjectAnimator.ofFloat(mWithdrawGuide,
                            "scaleX", 1F, 1.05F, 0.95F, 1.1F, 0.9F, 1F);
            animatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
            animatorScaleX.setDuration(2000);
            ObjectAnimator animatorScaleY =
                    ObjectAnimator.ofFloat(mWithdrawGuide,
                            "scaleY", 1F, 1.05F, 0.95F, 1.1F, 0.9F, 1F);
            animatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorScaleY.setDuration(2000);
            guideAnimator.playTogether(animatorScaleX, animatorScaleY);
        }

        /**
         * Same one-second countdown as the first holder, but at the end it only notifies the
         * listener and deletes no stored record.
         */
        public Runnable createTickTask() {
            if (tickRunnable == null) {
                tickRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (remainingTime >= 0) {
                            mLimitTimeTv.setText(timeFormat.format(new Date(remainingTime)));
                            mLimitPb.setMax(totalDuration);
                            mLimitPb.setProgress(remainingTime);

                            remainingTime -= 1000;
                            handler.postDelayed(createTickTask(), 1000);
                        } else {
                            if (listener != null) {
                                listener.onWithdrawFinished();
                            }
                        }
                    }
                };
            }
            return tickRunnable;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_withdraw_limit_holder2_fcct;
        }

        @Override
        public void onBind(LuckDrawRecordBean bean, int position) {
            guideAnimator.start();
            // Records of this view type must carry a red task, since its fields are read without a
            // null check.
            LocalRedTask redTask = bean.getRedTask();
            mWithdrawalBtn2.setImageResource(R.mipmap.reward_img_withdrawal_btn6_fcct);
            // With status 2 the row is static: the clock is hidden, pending ticks are cancelled,
            // and the bar is drawn full by setting max and progress to 1.
            if (redTask.status == 2) {
                //满足条件可以提现
                mLimitTimeLayout.setVisibility(View.INVISIBLE);
                handler.removeCallbacks(createTickTask());
                mLimitPb.setMax(1);
                mLimitPb.setProgress(1);
                Spanned withdrawDesc = Html.fromHtml("<font color='#1C1C1C'>已完成答题条件，可提现</font>" +
                        "<font color='#FF7058'> " + redTask.amount + "元");
                mLimitTitleTv.setText(withdrawDesc);
            } else {
                // A missing quiz record is treated as a fresh QuizRecordBean, so the answer count
                // comes from its default.
                QuizRecordBean record = recordStore.getQuizRecord();
                if (record == null) {
                    record = new QuizRecordBean();
                }
                // Clamped to at least 1. With target 50 and 47 correct answers, 3 remain; with 52
                // correct answers, -2 becomes 1.
                int leftCount = redTask.taskTarget - record.getTotalTrueAnswer();
                if (leftCount <= 0) leftCount = 1;
                //不满足条件 倒计时
                Spanned withdrawDesc = Html.fromHtml("<font color='#1C1C1C'>距离提现</font>" +
                        "<font color='#FF7058'> " + redTask.amount + "元</font>" +
                        "<font color='#1C1C1C'>，还差</font>" +
                        "<font color='#FF7058'> " + leftCount + "</font>" +
                        "<font color='#1C1C1C'>道题</font>");

                mLimitTitleTv.setText(withdrawDesc);
                mLimitTimeLayout.setVisibility(View.VISIBLE);

                //结束时间
                long endTime = redTask.expiredTime;
                long nowTime = AccountManager.getCurrentTime();
                // expiredTime is an absolute timestamp compared with AccountManager's clock; a
                // task already past it is reported finished and gets no countdown.
                if (nowTime >= endTime) {
                    handler.removeCallbacks(createTickTask());
                    if (listener != null) {
                        listener.onWithdrawFinished();
                    }
                } else {
                    // taskCount is taken as minutes for the bar's max, so 30 gives 1800000, while
                    // the start value comes from the actual time left to expiredTime.
                    totalDuration = redTask.taskCount * 60 * 1000;
                    remainingTime = (int) (endTime - AccountManager.getCurrentTime());
                    handler.removeCallbacks(createTickTask());
                    handler.post(createTickTask());
                }
            }
            mWithdrawalBtn2.setOnClickListener((view) ->
                    onWithdrawClicked(redTask, bean, view));

        }


        /**
         * Applies the same fast-click and binding gates as the first holder; only a task with
         * status 2 starts a withdrawal.
         */
        private void onWithdrawClicked(LocalRedTask redTask, LuckDrawRecordBean bean, View view) {
            if (ClickFilter.isFastClick()) {
                return;
            }

            if (!XSBusiSdk.isWXBind()) {
                if (listener != null) {
                    listener.onWxBindRequired();
                }
                return;
            }
            if (redTask.status == 2) {
                if (listener != null) {
                    listener.onWithdrawStarted();
                }
                // Passes bean.getRedTask(), the same object captured as redTask at bind time.
                XSBusiSdk.redTaskWithdraw(bean.getRedTask(), new WithdrawCallback() {
                    @Override
                    public void onWithdrawResult(WithdrawResult result) {

                        // Posting to the main looper makes the toast and listener calls run on the
                        // UI thread, whatever thread delivers the result.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Only result code 1 sends the tracking event, which carries the
                                // task id, balance, total correct answers and sid.
                                if (result.code == 1) {
                                    QuizRecordBean record = AnswerRecordStore.getInstance().getQuizRecord();
                                    if (record == null) {
                                        record = new QuizRecordBean();
                                    }
                                    //提现成功
                                    XSSdk.onEvent("Seep", "{\"Seep_" + redTask.id + "\":\"WithdrawTime=" + AccountManager.getCurrentTime()
                                            + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + record.getTotalTrueAnswer()
                                            + "/Path=WithdrawSuccess/sid=" + redTask.sid + "\"}");
                                }

                                // Every result code shows its message, then calls
                                // onWithdrawSucceeded and onWithdrawFinished in that order.
                                ToastUtil.show(result.msg);

                                if (listener != null) {
                                    listener.onWithdrawSucceeded();
                                }

                                if (listener != null) {
                                    listener.onWithdrawFinished();
                                }
                            }
                        });
                    }
                });

            } else {
                //还没达到提现条件
                ToastUtil.show("任务还未完成");
            }
        }
    }


    /**
     * Constant values that link getItemViewType to createItemBinder; they must differ from the
     * base adapter's header and footer types.
     */
    private final int viewTypeLimit = 3, viewTypeLimit2 = 4;

    //recordType 为 3 的记录使用红包任务布局
    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return super.getItemViewType(position);
        }
        // Only data positions are mapped by recordType; header positions and anything after the
        // data keep the base adapter's types.
        if (position < headerCount + getDataCount()) {
            // Data index is the position minus the header count, so with 1 header, position 1
            // reads item 0.
            LuckDrawRecordBean luckDrawRecordBean = getItem(position - headerCount);
            if (luckDrawRecordBean.getRecordType() == 3) {
                return viewTypeLimit2;
            } else {
                return viewTypeLimit;
            }
        }
        return super.getItemViewType(position);
    }
}
