/*
 * Runs the account and withdrawal screen. It shows the user's balance, quiz progress, lucky-draw
 * entries and a grid of withdrawal tiers, and it lets the user pick a tier and ask for a
 * withdrawal. Every refresh goes through loadData, which asks XSBusiSdk for the withdraw config
 * and passes the result to refreshView on the main thread. refreshView stores the config, then
 * rebuilds the draw list, quiz progress, tier list and the detail panel for the selected tier, in
 * that order. Shared state lives in userBalance, currentLevel, quizRecord and the static fields of
 * MainActivity, and each withdrawal passes canWithdraw before the presenter is called.
 */
package com.valvavo.android.answer_db.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvavo.android.answer_db.AppApplication;
import com.valvavo.android.answer_db.base.BaseMVPFragment;
import com.valvavo.android.answer_db.event.AnswerEvent;
import com.valvavo.android.answer_db.event.RxEventBus;
import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.StatisticalRecordBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.presenter.MinePresenter;
import com.valvavo.android.answer_db.presenter.contract.MineContract;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.activity.SettingActivity;
import com.valvavo.android.answer_db.ui.activity.WithdrawRecordActivity;
import com.valvavo.android.answer_db.ui.adapter.MineWithdrawLimitAdapter;
import com.valvavo.android.answer_db.ui.adapter.MineWithdrawalAdapter;
import com.valvavo.android.answer_db.ui.dialog.LoginDialog;
import com.valvavo.android.answer_db.ui.dialog.LoginPolicyDialog;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawDialog;
import com.valvavo.android.answer_db.ui.dialog.WithdrawSuccessDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.ConfigManager;
import com.valvavo.android.answer_db.utils.LogUtil;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.ToastUtil;
import com.valvavo.android.answer_db.widget.MyStateLayout;
import com.valvavo.android.answer_db.widget.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import dt.hl.dabao.R;
import dt.hl.dabao.utils.JHMessageLogReportUtils;
import dt.hl.dabao.xstone.android.sdk.utils.WxHandler;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.WithdrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDraw;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDrawReward;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawConfigV3;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainMineFragment extends BaseMVPFragment<MineContract.Presenter> implements MineContract.View {

    /**
     * Holds the login flag, nickname, avatar URL and guide flags that are read and written below.
     * It and the other singletons are assigned in initPresenter, so every refresh path needs that
     * to have run first.
     */
    private PreferenceHelper preferences;
    private ConfigManager configManager;

    @BindView(R.id.mine_user_head)
    public ImageView mUserImg;

    @BindView(R.id.mine_user_level)
    public TextView mUserLevelTv;

    @BindView(R.id.mine_quiz_distance_tv)
    public TextView mQuizDistanceTv;

    @BindView(R.id.mine_quiz_pb)
    public ProgressBar mQuizPb;

    @BindView(R.id.main_withdraw_record_btn)
    public TextView mWithdrawRecordBtn;

    @BindView(R.id.mine_total_price_tv)
    public TextView mTotalPriceTv;

    @BindView(R.id.mine_stage_progress_tv)
    public TextView mWithdrawStageProgressTv;

    @BindView(R.id.mine_withdraw_info_tv)
    public TextView mWithdrawInfoTv;

    @BindView(R.id.mine_stage_pb_layout)
    public LinearLayout mWithdrawStagePbLayout;

    @BindView(R.id.mine_stage1_pb)
    public ProgressBar mWithdrawStage1Pb;

    @BindView(R.id.mine_stage1_iv)
    public ImageView mStage1Iv;

    @BindView(R.id.mine_stage2_pb)
    public ProgressBar mWithdrawStage2Pb;

    @BindView(R.id.mine_stage2_iv)
    public ImageView mStage2Iv;

    @BindView(R.id.mine_stage3_pb)
    public ProgressBar mWithdrawStage3Pb;

    @BindView(R.id.mine_withdraw_30_layout)
    public LinearLayout mWithdraw30Layout;

    @BindView(R.id.mine_withdraw_30_tv)
    public TextView mWithdraw30LevelTv;

    @BindView(R.id.mine_withdraw_30_pb)
    public ProgressBar mWithdraw30LevelPb;

    @BindView(R.id.mine_shuoming_iv)
    public TextView mShuomingTv;

    @BindView(R.id.mine_withdraw_level_tv)
    public TextView mWithdrawLevelTv;

    @BindView(R.id.mine_luck_draw_rv)
    public RecyclerView mLimitRv;

    @BindView(R.id.mine_withdrawal_rv)
    public RecyclerView mWithdrawalRv;

    @BindView(R.id.mine_setting_btn)
    public ImageView mSettingBtn;

    @BindView(R.id.mine_withdrawal_btn1)
    public ImageView mWithdrawalBtn1;

    @BindView(R.id.mine_withdrawal_btn3)
    public ImageView mWithdrawalBtn3;

    @BindView(R.id.mine_state_layout)
    public MyStateLayout mStateLayout;

    @BindView(R.id.mine_03_guide)
    public ImageView m03GuideIv;

    @BindView(R.id.mine_withdraw_title_tv)
    public TextView mWithdrawTitleTv;

    @BindView(R.id.mine_withdraw_guide)
    public ImageView mWithdrawGuideIv;

    /**
     * withdrawLimitAdapter lists lucky-draw and red-task entries. withdrawalAdapter holds the
     * withdrawal tiers and the selected position, and the selected position decides which tier the
     * detail panel and canWithdraw look at.
     */
    private MineWithdrawLimitAdapter withdrawLimitAdapter;
    private MineWithdrawalAdapter withdrawalAdapter;


    /**
     * A single list that is reused and refilled from the config's withdrawConfigs on each
     * refreshLimitItems. It is cleared first, so tiers never pile up across refreshes.
     */
    private List<WithdrawItemV3> withdrawItems;
    /**
     * A main-looper handler used to delay and cancel the loading dialog. It stays null until
     * initPresenter, which is why its uses are null-checked.
     */
    private Handler mainHandler;

    /**
     * Remembers the last visibility hint so that setUserVisibleHint loads only on a change from
     * hidden to visible.
     */
    private boolean userVisibleShown;
    /**
     * Copied from the config level only while the balance is above XSBusiSdk.getBigPrice().
     * Otherwise it keeps its earlier value, which starts at 0.
     */
    private int currentLevel = 0;
    /**
     * The balance shown with the 元 suffix. It is set from the stored preference in initData and
     * from type 1 AnswerEvents, and updateWithdrawView reloads it from configManager while it is
     * still 0.
     */
    private float userBalance = 0;

    /**
     * Assigned by updateQuizProgress during refreshView and by the first withdraw button.
     * canWithdraw and the lucky-draw click read it without a null check, so they rely on a refresh
     * having run.
     */
    private QuizRecordBean quizRecord;
    private AnswerRecordStore recordStore;

    private AnimatorSet m03GuideAnimator;
    private AnimatorSet withdrawGuideAnimator;

    // Message 1 is sent once the WeChat bind has succeeded.
    private Handler bindHandler = new Handler(new Handler.Callback() {
        // The Handler is built without a looper argument, so it uses the looper of the thread that
        // creates the fragment. The bind callbacks send message 1 here, so the toast, the
        // preference writes and the reload run on that thread.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                ToastUtil.show("绑定成功");
                try {
                    // The SDK's user info is parsed as JSON so the nickname and avatar URL can be
                    // cached for updateWithdrawView. If the JSON fails to parse, both the caching
                    // and the reload are skipped.
                    JSONObject userJSON = new JSONObject(XSSdk.getUserInfo());
                    preferences.putBoolean("user_is_login", true);

                    preferences.putString("user_nike_name", userJSON.optString("wx_uname"));
                    preferences.putString("user_head_img", userJSON.optString("wx_uavatar"));
                    loadData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    /**
     * Runs the same step as the end of onWithdrawResult. While a reward is pending and
     * rewardProgress is 5, it clears the flag and moves nextDrawPoint to the SDK's next draw point
     * after index 6.
     */
    private void updateDrawPoint() {
        if (MainActivity.isPendingReward && MainActivity.rewardProgress == 5) {
            MainActivity.isPendingReward = false;
            MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);
        }
    }

    private Runnable showLoadingTask;
    private LoadingDialog loadingDialog;

    /**
     * Cancels any delayed show before dismissing. A request that ends within 500 ms therefore
     * never shows the dialog, and one that takes longer shows it and then closes it. Once the
     * activity is finishing or destroyed it only cancels the delayed show.
     */
    private void hideLoadingDialog() {
        if (null != mainHandler) {
            mainHandler.removeCallbacks(getShowLoadingTask());
        }
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        getLoadingDialog().dismiss();
    }

    /**
     * The runnable is created once and cached. This lets removeCallbacks in hideLoadingDialog
     * match the same instance that postDelayed queued; a new lambda on each call would never be
     * removed.
     */
    private Runnable getShowLoadingTask() {
        if (showLoadingTask == null) {
            showLoadingTask = () -> {
                showLoadingDialog();
            };
        }
        return showLoadingTask;
    }

    /**
     * Queues the loading dialog to appear after 500 ms, so short requests finish before it shows.
     * It does nothing before initPresenter has created mainHandler.
     */
    private void scheduleLoadingDialog() {
        if (null != mainHandler) {
            mainHandler.postDelayed(getShowLoadingTask(), 500);
        }
    }

    public static MainMineFragment newInstance() {
        return new MainMineFragment();
    }

    /**
     * Created lazily on the current activity and then reused. showLoadingDialog resets its owner
     * activity before each show.
     */
    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return loadingDialog;
    }

    private LuckDrawDialog luckDrawDialog;
    /**
     * Created once with its listeners attached, so later calls only update the draw info and
     * rewards. Request start and end use the same 500 ms delay and cancel logic as the
     * withdraw-limit adapter.
     */
    private LuckDrawDialog getLuckDrawDialog() {
        if (luckDrawDialog == null) {
            luckDrawDialog = new LuckDrawDialog(getContext());
            luckDrawDialog.setDrawListener(new LuckDrawDialog.DrawListener() {
                @Override
                public void onRequestEnd() {
                    hideLoadingDialog();
                }

                @Override
                public void onRequestStart() {
                    if (null != mainHandler) {
                        mainHandler.postDelayed(getShowLoadingTask(), 500);
                    }
                }

                @Override
                public void onDrawComplete() {

                }
            });
            // After a draw dialog closes, the SDK's current amount is broadcast as a type 1
            // AnswerEvent, which updates userBalance through onUserAmountEvent, and the whole
            // screen reloads.
            luckDrawDialog.setOnDismissListener(dialog -> {
                onLuckDrawDismissed(dialog);
            });
        }
        return luckDrawDialog;
    }

    private LoginPolicyDialog loginPolicyDialog;
    /**
     * Agreeing to the policy starts the same WeChat bind as the login dialog. A successful bind is
     * passed to bindHandler as message 1, and a failure shows the SDK's message as a toast.
     */
    private LoginPolicyDialog getLoginPolicyDialog() {

        if (loginPolicyDialog == null) {
            loginPolicyDialog = new LoginPolicyDialog(getContext());
            loginPolicyDialog.setListener(new LoginPolicyDialog.PolicyListener() {
                @Override
                public void OnSuccess() {
                    XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                        @Override
                        public void onWxBindSuccess() {
                            XSSdk.onEvent("WX_BIND");
                            bindHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onWxBindError(String msg) {
                            ToastUtil.show(msg);
                        }

                    });
                }
            });
        }
        return loginPolicyDialog;
    }

    private WithdrawSuccessDialog withdrawSuccessDialog;
    /**
     * Confirming the success dialog switches the host activity back to its first tab.
     */
    private WithdrawSuccessDialog getWithdrawSuccessDialog() {
        if (withdrawSuccessDialog == null) {
            withdrawSuccessDialog = new WithdrawSuccessDialog(getActivity());
            withdrawSuccessDialog.setOnConfirmListener(() -> {
                goBackToMain();
            });
        }
        return withdrawSuccessDialog;
    }

    /**
     * Decides whether the selected tier may be withdrawn, showing a toast for the first rule that
     * fails and returning false. The 0.3 tier has its own rules, and every other tier is checked
     * for login days and level. It returns false at once when there are no tiers.
     */
    private boolean canWithdraw() {
        if (withdrawalAdapter.getItemCount() == 0) {
            return false;
        }
        WithdrawItemV3 withdrawItemV3 = withdrawalAdapter.getSelectedItem();
        // Float.parseFloat("0.3") yields exactly 0.3f, so the equality checks against 0.3f below
        // match the tier whose balance string is "0.3".
        float amount = Float.parseFloat(withdrawItemV3.balance);
        // For example, a 20 tier with a balance of 5 and 10 correct answers gives the
        // unlock-at-20-answers toast. With 25 correct answers it gives the insufficient-balance
        // toast instead. For the 0.3 tier, only the balance toast is possible here.
        if (amount > userBalance) {
            if (amount != 0.3f) {
                if (quizRecord != null && quizRecord.getTotalTrueAnswer() < 20) {
                    ToastUtil.show("累计答对20题即可解锁");
                    return false;
                }
            }

            ToastUtil.show("账户余额不足");
            return false;
        }
        if (amount == 0.3f) {
            // The record keyed 200001 makes sure the Withdraw_01 event is sent once. The record is
            // created if it is missing, and it is marked before the later checks run, so it counts
            // the tap even when the withdrawal is refused.
            StatisticalRecordBean recordBean = recordStore.getStatisticalRecord(200001L);
            if (recordBean == null || !recordBean.getIsWithdrawClick()) {
                XSSdk.onEvent("Withdraw", "{\"Withdraw\":\"Withdraw_01\"}");
                if (recordBean == null) {
                    recordBean = new StatisticalRecordBean();
                    recordBean.setRecordSubjectPos(200001L);
                }
                recordBean.setIsWithdrawClick(true);
                recordStore.saveStatisticalRecord(recordBean);
            }

            // The 0.3 tier needs at least 5 correct answers and a residue other than 0. A residue
            // of 0 gives the already-withdrawn toast.
            if (quizRecord.getTotalTrueAnswer() < 5) {
                ToastUtil.show("答对5题才可提现哦");
                return false;
            }
            if (withdrawItemV3.residue == 0) {
                ToastUtil.show("已经提现过了");
                return false;
            }
        } else {
            // The login-day count comes from the config unless serverLogin is set, in which case
            // the tier's own daysLogin is used. updateWithdrawView picks the value the same way,
            // so the panel and this check agree.
            WithdrawConfigV3 withdrawConfigV3 = configManager.getWithdrawConfig(false);
            int dayLogin = withdrawConfigV3.daysLogin;
            if (withdrawConfigV3.serverLogin) {
                dayLogin = withdrawItemV3.daysLogin;
            }
            if (dayLogin < withdrawItemV3.totalDdays) {
                // The 2000 tier skips the login-day rule but still has to pass the level check
                // below.
                if (amount != 2000f) {
                    ToastUtil.show("累计登录天数不足");
                    return false;
                }
            }

            int userLevel = withdrawConfigV3.level;
            if (userLevel < withdrawItemV3.totalLevel) {
                ToastUtil.show("等级不足");
                return false;
            }
        }

        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (m03GuideAnimator != null) {
            m03GuideAnimator.cancel();
            withdrawGuideAnimator.cancel();
        }
    }

    /**
     * Both guide icons wobble forever: each plays rotationX 0 to -25 to 0 and rotation 0 to -15 to
     * 0 together, in 1.5 s cycles. The sets are kept in fields, started once from initData and
     * cancelled when the view is destroyed.
     */
    private void startGuideAnimations() {
        m03GuideAnimator = new AnimatorSet();
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(m03GuideIv, "rotationX", 0F, -25F, 0F);
        rotationX.setRepeatCount(ObjectAnimator.INFINITE);
        rotationX.setDuration(1500);

        ObjectAnimator rotation = ObjectAnimator.ofFloat(m03GuideIv, "rotation", 0F, -15F, 0F);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setDuration(1500);

        m03GuideAnimator.playTogether(rotationX, rotation);
        m03GuideAnimator.start();

        withdrawGuideAnimator = new AnimatorSet();
        ObjectAnimator rotationX2 = ObjectAnimator.ofFloat(mWithdrawGuideIv, "rotationX", 0F, -25F, 0F);
        rotationX2.setRepeatCount(ObjectAnimator.INFINITE);
        rotationX2.setDuration(1500);

        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(mWithdrawGuideIv, "rotation", 0F, -15F, 0F);
        rotation2.setRepeatCount(ObjectAnimator.INFINITE);
        rotation2.setDuration(1500);

        withdrawGuideAnimator.playTogether(rotationX2, rotation2);
        withdrawGuideAnimator.start();
    }

    /**
     * Builds the draw list from three sources: local records, unless getOptimizeLuckyDraw is true;
     * server draws, inserted at the front; and the red task, placed at index 0 ahead of
     * everything. Each non-server entry's first display is reported once, and the list is then
     * handed to withdrawLimitAdapter.
     */
    private void refreshLuckDrawRecords() {
        List<LuckDrawRecordBean> recordBeans;

        if (!XSBusiSdk.getOptimizeLuckyDraw()) {
            // If the store returns null, the list starts empty, so the adapter always receives a
            // non-null list.
            recordBeans = recordStore.getLuckDrawRecords() != null ? recordStore.getLuckDrawRecords() : new ArrayList<>();
        } else {
            recordBeans = new ArrayList<>();
        }

        // Server-side lucky draws get a ten-minute window ending at their expiry time
        List<LuckDraw> serverDraws = XSBusiSdk.getLuckyDrawRewards();
        if (serverDraws != null && serverDraws.size() > 0) {

            for (int i = 0; i < serverDraws.size(); i++) {
                LuckDraw luckDraw = serverDraws.get(i);
                LuckDrawRecordBean record = new LuckDrawRecordBean();
                // The record time is the expiry minus 600000 ms. For example, an expiry of
                // 1,000,600,000 gives a record time of 1,000,000,000 and a 600000 ms expire
                // window.
                record.setRecordTime(luckDraw.expireTimeStamp - LuckDrawDialog.CHANCE_TIME);
                record.setRecordType(2);
                record.setRewardId(luckDraw.rewardId);
                record.setRewardType(luckDraw.rewardType);
                record.setRewardValue(luckDraw.rewardValue);
                record.setRewardExpire(LuckDrawDialog.CHANCE_TIME);
                // Inserting at index i keeps the server draws in their own order, ahead of the
                // local records.
                recordBeans.add(i, record);
            }
        }

        LocalRedTask redTask = XSBusiSdk.getWithdrawRedTask();
        if (redTask != null) {
            LogUtil.d("ReadTask", "获取红包任务数据 != null");
            LuckDrawRecordBean record = new LuckDrawRecordBean();
            record.setRecordType(3);
            record.setRedTask(redTask);
            // Type 3 entries carry the LocalRedTask rather than reward fields. Adding at index 0
            // puts the red task ahead of the server draws.
            recordBeans.add(0, record);
        }

        // Server draws (type 2) are never reported. Every other entry sends its Lottery _01 event
        // only once, on the first refresh that shows its rewardPos.
        for (LuckDrawRecordBean luckDrawRecordBean : recordBeans) {
            if (luckDrawRecordBean.getRecordType() == 2) {
                continue;
            }
            // The first-display record is keyed at 100000 plus rewardPos, so rewardPos 3 uses key
            // 100003. onLuckDrawClick reads the same key.
            StatisticalRecordBean recordBean = recordStore.getStatisticalRecord(100000 + luckDrawRecordBean.getRewardPos());
            if (recordBean != null && recordBean.isShow()) {
                continue;
            }
            XSSdk.onEvent("Lottery", "{\"Quiz\":\"Lottery" + luckDrawRecordBean.getRewardPos() + "_01\"}");
            recordStore.saveStatisticalRecord(new StatisticalRecordBean().setRecordSubjectPos(luckDrawRecordBean.getRewardPos() + 100000).setShow(true));
        }
        withdrawLimitAdapter.setItems(recordBeans);
    }

    /**
     * Loads the quiz record, or an empty one when none is stored, into quizRecord for later
     * checks. It then shows how many correct answers remain before nextDrawPoint.
     */
    private void updateQuizProgress() {
        quizRecord = recordStore.getQuizRecord();
        if (quizRecord == null) {
            quizRecord = new QuizRecordBean();
        }

        if (mQuizDistanceTv != null) {
            // For example, a nextDrawPoint of 10 with 7 correct answers shows "3". The value can go
            // below zero if the total passes the limit.
            mQuizDistanceTv.setText(MainActivity.nextDrawPoint - quizRecord.getTotalTrueAnswer() + "");
        }
        if (mQuizPb != null) {
            mQuizPb.setMax(MainActivity.nextDrawPoint);
        }
        if (mQuizPb != null) {
            // The bar's progress comes from MainActivity.rewardProgress and its maximum from
            // nextDrawPoint, not from the answer count shown in the text.
            mQuizPb.setProgress(MainActivity.rewardProgress);
        }
    }

    /**
     * Fills the detail panel for one tier: the level badge, the avatar, the title and tip text,
     * and for large tiers a staged progress bar. The text depends on the tier amount, the balance
     * compared with getBigPrice, login days and the current level.
     */
    private void updateWithdrawView(WithdrawItemV3 withdrawItemV3) {
        WithdrawConfigV3 withdrawConfigV3 = configManager.getWithdrawConfig(false);
        QuizRecordBean currentRecord = recordStore.getQuizRecord();
        if (currentRecord == null) {
            currentRecord = new QuizRecordBean();
        }
        // The title uses the whole-number part of the amount: "20" shows 20 and "0.3" would show
        // 0. The 0.3 tier gets a fixed title, though.
        float amount = Float.parseFloat(withdrawItemV3.balance);
        int wholeAmount = (int)amount;

        if (mStage1Iv != null) {
            mStage1Iv.setVisibility(View.INVISIBLE);
        }
        if (mStage2Iv != null) {
            mStage2Iv.setVisibility(View.INVISIBLE);
        }

        if (userBalance == 0) {
            userBalance = configManager.getBalance();
        }
        // The level badge appears only above getBigPrice. The same threshold decides below whether
        // large tiers show the staged bar or only a tip.
        if (userBalance > XSBusiSdk.getBigPrice()) {
            currentLevel = withdrawConfigV3.level;
            if (mUserLevelTv != null) {
                mUserLevelTv.setVisibility(View.VISIBLE);
            }
            if (mUserLevelTv != null) {
                mUserLevelTv.setText("LV" + currentLevel);
            }
        } else {
            if (mUserLevelTv != null) {
                mUserLevelTv.setVisibility(View.GONE);
            }
        }

        // When logged in but with no cached avatar URL, the SDK user info is parsed and cached,
        // and headImgUrl takes the cached URL.
        if (preferences.getBoolean("user_is_login", false)) {
            String headImgUrl = preferences.getString("user_head_img");
            if (headImgUrl == null || headImgUrl.equals("")) {
                try {
                    JSONObject userJSON = new JSONObject(XSSdk.getUserInfo());
                    preferences.putBoolean("user_is_login", true);

                    preferences.putString("user_nike_name", userJSON.optString("wx_uname"));
                    preferences.putString("user_head_img", userJSON.optString("wx_uavatar"));
                    headImgUrl = userJSON.optString("wx_uavatar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The image request only starts while the activity is alive.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                Glide.with(getActivity()).load(headImgUrl)
                        .apply(new RequestOptions()
                                .transform(new CircleCrop()))
                        .placeholder(R.mipmap.setting_img_default_head_fcct)
                        .into(mUserImg);
            }

        } else {
            // When logged out, the default head image is set directly on the view.
            mUserImg.setImageResource(R.mipmap.setting_img_default_head_fcct);
        }

        // Both the level-30 block and the level text are hidden before branching, so they only
        // appear when the branch below turns them on.
        mWithdraw30Layout.setVisibility(View.INVISIBLE);
        mWithdrawLevelTv.setVisibility(View.GONE);
        if (amount == 0.3f) {
            mWithdrawTitleTv.setText("0.3元提现说明：");
            mWithdrawTitleTv.setVisibility(View.VISIBLE);
            mWithdrawStagePbLayout.setVisibility(View.GONE);
            mWithdrawInfoTv.setVisibility(View.VISIBLE);
            mWithdrawInfoTv.setText(withdrawItemV3.tipBar1);
        } else {
            if (userBalance < XSBusiSdk.getBigPrice()) {
                mWithdrawTitleTv.setVisibility(View.VISIBLE);
                mWithdrawStagePbLayout.setVisibility(View.GONE);
                mWithdrawInfoTv.setVisibility(View.VISIBLE);
                // Below the threshold, fewer than 20 correct answers hides the amount as "???" and
                // shows the current count. Otherwise the tier's own title and tip are shown.
                if (quizRecord != null && quizRecord.getTotalTrueAnswer() < 20) {
                    mWithdrawTitleTv.setText("???元提现说明：");
                    mWithdrawInfoTv.setText("累计答对20道题即可解锁\n 【当前已答对题目】: " + currentRecord.getTotalTrueAnswer() + "题");
                } else {
                    mWithdrawTitleTv.setText(wholeAmount + "元提现说明：");
                    mWithdrawInfoTv.setText(withdrawItemV3.tipBar1);
                }
            } else {
                mWithdrawTitleTv.setVisibility(View.VISIBLE);
                // The 2000 tier never shows the staged bar, only its tip.
                mWithdrawStagePbLayout.setVisibility(amount != 2000 ? View.VISIBLE : View.GONE);
                mWithdrawInfoTv.setVisibility(View.VISIBLE);
                mWithdrawTitleTv.setText(wholeAmount + "元提现说明：");
                if (amount != 2000f) {
                    // Stage 1 measures the balance against the whole-number amount, stage 2
                    // measures login days against totalDdays, and stage 3 measures the level
                    // against totalLevel.
                    mWithdrawStage1Pb.setMax(wholeAmount);
                    mWithdrawStage1Pb.setProgress((int) userBalance);
                    int dayLogin = withdrawConfigV3.daysLogin;
                    if (withdrawConfigV3.serverLogin) {
                        dayLogin = withdrawItemV3.daysLogin;
                    }

                    LogUtil.d("Quiz", "MainMineFragment - initWithdraw mLoginDays" + dayLogin);
                    mWithdrawStage2Pb.setMax(withdrawItemV3.totalDdays);

                    mWithdrawStage3Pb.setMax(withdrawItemV3.totalLevel);
                    mWithdrawStage3Pb.setProgress(0);
                    if (userBalance < amount || dayLogin < withdrawItemV3.totalDdays) {
                        mStage1Iv.setVisibility(userBalance >= amount ? View.VISIBLE : View.INVISIBLE);

                        // Balance stage fills up to 80%, login days add the rest
                        if (userBalance < amount) {
                            mWithdrawStage2Pb.setProgress(0);
                            // For example, a balance of 5 against a 20 tier gives 5 / 20 * 80 =
                            // 20, which is formatted by formatAmount and followed by "%".
                            mWithdrawStageProgressTv.setText(configManager.formatAmount(userBalance / amount * 80) + "%");
                            mWithdrawInfoTv.setText(withdrawItemV3.tipBar1);
                        } else {
                            mWithdrawStage2Pb.setProgress(dayLogin);
                            // Once the balance is covered, the percentage is 80 plus the day
                            // count. For example, 6 login days give 86.
                            mWithdrawStageProgressTv.setText(configManager.formatAmount(80 + dayLogin) + "%");
                            String info = withdrawItemV3.tipBar1 + "\n【已累计登录天数】："+ dayLogin +"天" + "\n【今日答对数】："+ withdrawConfigV3.dayCount + "题";
                            mWithdrawInfoTv.setText(info);
                        }
                    } else {
                        mWithdrawStage2Pb.setProgress(10);
                        mStage2Iv.setVisibility(View.VISIBLE);

                        mWithdrawLevelTv.setVisibility(View.VISIBLE);

                        mWithdrawStage3Pb.setProgress(currentLevel);
                        // Once both balance and days are met, the bar starts at 90 and adds the
                        // level share. Level 15 of 30 gives 90 + 10 * 15 / 30 = 95, and Math.min
                        // stops the value at 100.
                        float progress = 90 + 10 * currentLevel / (float) withdrawItemV3.totalLevel;
                        mWithdrawStageProgressTv.setText(configManager.formatAmount(Math.min(progress, 100)) + "%");

                        // At level 29 or above, the panel switches to the level-30 prompt and a
                        // bar of correct answers against nextLevelTitleCount.
                        if (currentLevel >= 29) {
                            Spanned spanned = Html.fromHtml("<font color='#806051'>恭喜您达成天数进度，等级达到 </font><font color='#ed4d33'> 30级 </font><font color='#806051'>立即提现</font>");
                            mWithdrawInfoTv.setText(spanned);
                            mWithdraw30Layout.setVisibility(View.VISIBLE);
                            mWithdraw30LevelPb.setMax(withdrawConfigV3.nextLevelTitleCount);
                            mWithdraw30LevelPb.setProgress(quizRecord.getTotalTrueAnswer());
                            // For example, 40 correct answers with a nextLevelTitleCount of 50
                            // gives 100 * 40 / 50 = 80%.
                            String levelPbStr = configManager.formatAmount(100 * quizRecord.getTotalTrueAnswer() / (float) withdrawConfigV3.nextLevelTitleCount) + "%";
                            mWithdraw30LevelTv.setText(levelPbStr);

                            Spanned spanned2 = Html.fromHtml("<font color='#806051'>当前等级：</font><font color='#ed4d33'>" + currentLevel + "</font>");
                            mWithdrawLevelTv.setText(spanned2);
                        } else {
                            String info = withdrawItemV3.tipBar1 + "\n【当前用户等级】：" + currentLevel;
                            mWithdrawInfoTv.setText(info);

                            mWithdraw30Layout.setVisibility(View.INVISIBLE);
                            // The gap is nextLevelTitleCount minus the correct-answer total. At
                            // level 12 with a count of 50 and 35 answers, it reads Lv.13 with 15
                            // to go.
                            Spanned spanned = Html.fromHtml("<font color='#806051'>距离</font><font color='#ed4d33'> Lv." + (currentLevel + 1) + "</font><font color='#806051'>级还差</font><font color='#ed4d33'> " + (withdrawConfigV3.nextLevelTitleCount - quizRecord.getTotalTrueAnswer()) + " </font><font color='#806051'>题</font>");
                            mWithdrawLevelTv.setText(spanned);
                        }
                    }
                } else {
                    mWithdrawInfoTv.setText(withdrawItemV3.tipBar1);
                }
            }
        }
    }

    /**
     * Rebuilds the tier list and the explanation text from the stored config. withdrawItems is
     * emptied first, even when the method returns early.
     */
    private void refreshLimitItems() {
        withdrawItems.clear();

        // With no config, or before the explanation view is bound, both guide icons are hidden and
        // the adapter keeps its old items.
        if (configManager.getWithdrawConfig(false) == null || mShuomingTv == null) {
            if (m03GuideIv != null) {
                m03GuideIv.setVisibility(View.GONE);
            }
            if (mWithdrawGuideIv != null) {
                mWithdrawGuideIv.setVisibility(View.GONE);
            }
            return;
        }

        WithdrawConfigV3 settings = configManager.getWithdrawConfig(false);
        StringBuilder sb = new StringBuilder();
        // Each tip line is followed by a newline, so the text ends with one trailing line break.
        for (String tip : settings.tipBarList) {
            sb.append(tip).append("\n");
        }
        mShuomingTv.setText(sb.toString());

        // m03GuideIv starts hidden on every refresh. Only a tier click in onWithdrawItemClick can
        // show it again.
        m03GuideIv.setVisibility(View.GONE);
        for (WithdrawItemV3 withdraw : settings.withdrawConfigs) {
            withdrawItems.add(withdraw);

            // The 0.3 item has already been withdrawn, so the new-user guide is no longer needed
            if (withdraw.residue == 0 && withdraw.balance.equals("0.3")) {
                preferences.putBoolean("new_user_03_guide", true);
                mWithdrawGuideIv.setVisibility(View.GONE);
            }
        }
        // The selection is reset to 0 when the new tier list is shorter. For example, a selected
        // position of 4 with 3 tiers becomes 0, so getSelectedItem stays in range.
        if (withdrawItems != null && withdrawItems.size() > 0 && withdrawalAdapter != null) {
            withdrawalAdapter.setItems(withdrawItems);
            if (withdrawalAdapter.getSelectedPosition() >= withdrawItems.size()) {
                withdrawalAdapter.setSelectedPosition(0);
            }
        }
    }

    /**
     * Runs on the main thread through postRefreshView. It ignores results that arrive after the
     * activity is gone, and a null config shows the error state with its reload action.
     */
    private void refreshView(WithdrawConfigV3 withdrawConfigV3) {
        LogUtil.d("Quiz","MainMineFragment - OnRefreshView");

        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        if (withdrawConfigV3 == null) {
            if (mStateLayout != null) {
                mStateLayout.showError();
            }
            return;
        }

        // The config is stored first because the steps after it read it back from configManager.
        configManager.setWithdrawConfig(withdrawConfigV3);
        updateDrawPoint();

        refreshLuckDrawRecords();

        // This must run before the detail panel: updateQuizProgress sets quizRecord, which
        // updateWithdrawView and canWithdraw read.
        updateQuizProgress();

        refreshLimitItems();
        // The detail panel needs a selected tier, so it is skipped when refreshLimitItems produced
        // no items.
        if (withdrawalAdapter != null && withdrawalAdapter.getItemCount() > 0) {
            updateWithdrawView(withdrawalAdapter.getSelectedItem());
        }

        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    /**
     * The SDK config callback goes through the main looper, so refreshView touches views only on
     * the UI thread, whichever thread delivers the config.
     */
    private void postRefreshView(WithdrawConfigV3 withdrawConfigV3) {
        new Handler(Looper.getMainLooper()).post(() -> {
            refreshView(withdrawConfigV3);
        });
    }

    /**
     * The owner activity is set on each show because the dialog is created once and reused.
     */
    private void showLoadingDialog() {
        getLoadingDialog().setOwnerActivity(getActivity());
        getLoadingDialog().show();
    }

    private void onLuckDrawDismissed(DialogInterface dialog) {
        AnswerEvent event = new AnswerEvent().setType(1).setAmount(XSBusiSdk.getUserAmount());
        RxEventBus.getInstance().post(event);
        loadData();
    }

    /**
     * This cast assumes the fragment is hosted by MainActivity.
     */
    private void goBackToMain() {
        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.showFirstTab();
        }
    }

    /**
     * ClickFilter drops rapid repeat taps, so double taps do not open the settings screen twice.
     */
    private void onSettingClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        SettingActivity.start(getActivity());
    }

    /**
     * While a reward is pending, the user must first complete the WeChat bind. When rewardProgress
     * equals nextDrawPoint, the flag is cleared, the next draw point is set, and a type 1 record
     * with the current time is saved and shown after the reload. If no reward is pending, a toast
     * shows how many answers are still needed.
     */
    private void onWithdrawalBtn1Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        if (MainActivity.isPendingReward) {
            if (!XSBusiSdk.isWXBind()) {
                OnShowLogin();
                return;
            }
            // If the index does not match the limit, the tap does nothing.
            if (MainActivity.rewardProgress == MainActivity.nextDrawPoint) {
                MainActivity.isPendingReward = false;

                MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);
                LuckDrawRecordBean record = new LuckDrawRecordBean();
                record.setRecordTime(ConfigManager.getCurrentTime());
                record.setRecordType(1);
                AnswerRecordStore.getInstance().saveLuckDrawRecord(record);
                loadData();
            }
        } else {
            quizRecord = recordStore.getQuizRecord();
            if (quizRecord == null) {
                quizRecord = new QuizRecordBean();
            }
            // For example, a nextDrawPoint of 10 with 6 correct answers gives a toast saying 4 more
            // answers are needed.
            ToastUtil.show("还差" + (MainActivity.nextDrawPoint - quizRecord.getTotalTrueAnswer()) + "道题即可提现");
        }
    }

    /**
     * Viewing the withdraw records requires a WeChat bind and shows the login dialog otherwise.
     */
    private void onWithdrawRecordClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (!XSBusiSdk.isWXBind()) {
            OnShowLogin();
            return;
        }
        WithdrawRecordActivity.start(getActivity());
    }

    private LoginDialog loginDialog;
    /**
     * Created once. Its policy link opens the policy dialog, and its confirm action starts the
     * same WeChat bind as the policy dialog, with the result passed to bindHandler.
     */
    private LoginDialog getLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(getActivity());
            loginDialog.setListener(new LoginDialog.LoginListener() {
                @Override
                public void OnShowPolicy() {
                    getLoginPolicyDialog().show();
                }

                @Override
                public void OnSuccess() {
                    XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                        @Override
                        public void onWxBindSuccess() {
                            XSSdk.onEvent("WX_BIND");
                            bindHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onWxBindError(String msg) {
                            ToastUtil.show(msg);
                        }

                    });
                }
            });
        }
        return loginDialog;
    }


    @Override
    public void OnShowLogin() {
        // Called from the view contract, the buttons and the limit adapter. It skips the dialog
        // when the activity is missing or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getLoginDialog().setOwnerActivity(getActivity());
            getLoginDialog().show();
        }
    }

    /**
     * Selecting a tier redraws the detail panel for it. Until the new-user guide flag is set, the
     * guide moves to the withdraw icon for the 0.3 tier and to the other guide icon for any other
     * tier.
     */
    private void onWithdrawItemClick(View view, int itemPosition) {

        withdrawalAdapter.setSelectedPosition(itemPosition);
        WithdrawItemV3 selectedWithdrawItem = withdrawalAdapter.getSelectedItem();
        float amount = Float.parseFloat(selectedWithdrawItem.balance);

        updateWithdrawView(selectedWithdrawItem);

        if (!preferences.getBoolean("new_user_03_guide", false)) {
            if (amount == 0.3f) {
                m03GuideIv.setVisibility(View.GONE);
                mWithdrawGuideIv.setVisibility(View.VISIBLE);
            } else {
                m03GuideIv.setVisibility(View.VISIBLE);
                mWithdrawGuideIv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Requires a WeChat bind, then runs canWithdraw. The presenter's answer comes back through
     * onWithdrawResult.
     */
    private void onWithdrawBtn3Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        if (!XSBusiSdk.isWXBind()) {
            OnShowLogin();
            return;
        }

        if (canWithdraw()) {
            mPresenter.withdraw(withdrawalAdapter.getSelectedItem());
        }
    }

    /**
     * Only type 1 events update the balance and its label. A missing or non-numeric amount makes
     * Float.parseFloat throw, and that exception leaves this handler.
     */
    private void onUserAmountEvent(AnswerEvent userAmountEvent) throws Exception {
        if (userAmountEvent.getType() == 1) {
            userBalance = Float.parseFloat(userAmountEvent.getAmount());
            mTotalPriceTv.setText(configManager.formatAmount(userBalance) + "元");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine_fcct;
    }

    @Override
    public void showError() {
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Wires every button and both adapters. It uses the adapters created in initData, so those
     * must exist before this runs.
     */
    @Override
    public void initClick() {
        super.initClick();

        mSettingBtn.setOnClickListener(v -> {
            onSettingClick(v);
        });
        withdrawLimitAdapter.setListener(new MineWithdrawLimitAdapter.WithdrawListener() {
            @Override
            public void onWxBindRequired() {
                OnShowLogin();
            }

            @Override
            public void onWithdrawFinished() {
               if (mLimitRv == null) {
                   return;
               }
               // While RecyclerView is computing layout it rejects adapter changes, so the reload
               // is posted to run after the layout pass.
               if (mLimitRv.isComputingLayout()) {
                   mLimitRv.post(() -> {
                       loadData();
                   });
               } else {
                   loadData();
               }
            }

            @Override
            public void onWithdrawStarted() {
                scheduleLoadingDialog();
            }

            @Override
            public void onContinueRedPacket(int drawLimit, LuckDrawRecordBean luckDrawRecordBean) {
                // Reads the record stored by refreshLuckDrawRecords under 100000 plus rewardPos.
                // The Lottery _03 event is sent only the first time a dialog opens for that entry,
                // and only if that record exists.
                StatisticalRecordBean recordBean = recordStore.getStatisticalRecord(100000 + luckDrawRecordBean.getRewardPos());
                if (recordBean != null && !recordBean.getIsDialogShow()) {
                    XSSdk.onEvent("Lottery", "{\"Quiz\":\"Lottery" + luckDrawRecordBean.getRewardPos() + "_03\"}");
                    recordBean.setIsDialogShow(true);
                    recordStore.saveStatisticalRecord(recordBean);
                }

                // When the SDK has no draw config, a toast asks the user to keep answering and no
                // dialog opens.
                List<LuckDrawReward> luckDraws = XSBusiSdk.getLuckDrawConfig();
                if (luckDraws == null || luckDraws.size() <= 0) {
                    ToastUtil.show("红包正在路上，请继续答题");
                    return;
                } else {
                    LuckDrawDialog luckDrawDialog = getLuckDrawDialog();

                    // The reused dialog gets the entry's limit, position, the current
                    // correct-answer total and the record time before it shows. It is shown only
                    // if it is not already visible.
                    luckDrawDialog.setDrawInfo(drawLimit, luckDrawRecordBean.getRewardPos(), quizRecord.getTotalTrueAnswer());
                    luckDrawDialog.setRewards(luckDraws, luckDrawRecordBean.getRecordTime());
                    if (!luckDrawDialog.isShowing()) {
                        luckDrawDialog.show();
                    }
                }
            }

            @Override
            public void onWithdrawSucceeded() {
                hideLoadingDialog();
            }
        });
        mWithdrawalBtn1.setOnClickListener(v -> {
            onWithdrawalBtn1Click(v);
        });

        mWithdrawRecordBtn.setOnClickListener(v -> {
            onWithdrawRecordClick(v);
        });

        withdrawalAdapter.setOnItemClickListener((view, itemPosition) -> {
            onWithdrawItemClick(view, itemPosition);
        });
        mWithdrawalBtn3.setOnClickListener(v -> {
            onWithdrawBtn3Click(v);
        });

        mStateLayout.setOnReloadingListener(new MyStateLayout.OnReloadingListener() {
            @Override
            public void onReloading() {
                loadData();
            }
        });

    }

    /**
     * Analytics page timing starts and ends with resume and pause. Each resume also reloads the
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainMineFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainMineFragment");
        loadData();
    }



    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        // These singletons, the main-thread handler and the tier list are used by every refresh
        // path.
        preferences = PreferenceHelper.getInstance();
        configManager = ConfigManager.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
        recordStore = AnswerRecordStore.getInstance();
        withdrawItems = new ArrayList<>();
    }


    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        // Shows the last saved balance at once so the label is filled before the config load
        // returns.
        String userAmount = PreferenceHelper.getInstance().getString("user_amount_count");
        if (userAmount != null && !userAmount.equals("")) {
            userBalance = Float.parseFloat(userAmount);
            mTotalPriceTv.setText(configManager.formatAmount(userBalance) + "元");
        }

        withdrawLimitAdapter = new MineWithdrawLimitAdapter();
        mLimitRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLimitRv.setAdapter(withdrawLimitAdapter);

        withdrawalAdapter = new MineWithdrawalAdapter();
        // The tiers are laid out in a three-column grid, and the draw entries in a vertical list.
        mWithdrawalRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mWithdrawalRv.setAdapter(withdrawalAdapter);

        startGuideAnimations();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The AnswerEvent stream from RxEventBus is registered through addDisposable, with
        // onUserAmountEvent as the handler passed in.
        addDisposable(RxEventBus.getInstance().toObservable(AnswerEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserAmountEvent));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A load runs only when the hint changes from hidden to visible. Repeated true hints do
        // not reload again.
        if (isVisibleToUser && !userVisibleShown) {
            loadData();
        }
        userVisibleShown = isVisibleToUser;
    }


    @Override
    public void onWithdrawResult(WithdrawResult result, boolean isLuckDraw, String withdrawAmount) {
        if (result != null) {
            LogUtil.d("OnWithdrawResult code=" + result.code + "\tisLuckDraw=" + isLuckDraw);
            // Code 1 counts as success. A luck-draw withdrawal gets a toast; any other success
            // opens the amount dialog, which leads back to the first tab.
            if (result.code == 1) {
                XSSdk.onEvent("cashPopInBtnSucCli");
                JHMessageLogReportUtils.getInstance(AppApplication.getContext()).messageLogReport("withdraw", "withdraw", "withdraw_success", "提现成功", withdrawAmount, -1);
                if (isLuckDraw) {
                    ToastUtil.show("提现成功");
                } else {
                    getWithdrawSuccessDialog().setAmount(withdrawAmount);
                    getWithdrawSuccessDialog().show();
                }
                // A withdrawal of "0.3" that is no luck draw turns off both guide flags and hides
                // both guide icons, matching the residue check in refreshLimitItems.
                if (!isLuckDraw && withdrawAmount.equals("0.3")) {
                    preferences.putBoolean("new_user_03_guide", true);
                    preferences.putBoolean("tips_03_show", true);
                    m03GuideIv.setVisibility(View.GONE);
                    mWithdrawGuideIv.setVisibility(View.GONE);
                }

                // The record keyed 200002 makes sure the Withdraw_02 success event is sent only
                // once.
                StatisticalRecordBean recordBean = recordStore.getStatisticalRecord(200002L);
                if (recordBean == null || !recordBean.getIsWitdrawSuccess()) {
                    XSSdk.onEvent("Withdraw", "{\"Withdraw\":\"Withdraw_02\"}");
                    if (recordBean == null) {
                        recordBean = new StatisticalRecordBean();
                        recordBean.setRecordSubjectPos(200002L);
                    }
                    recordBean.setIsWitdrawSuccess(true);
                    recordStore.saveStatisticalRecord(recordBean);
                }
            } else {
                XSSdk.onEvent("cashPopInBtnFailCli");
                ToastUtil.show(result.msg);
                JHMessageLogReportUtils.getInstance(AppApplication.getContext()).messageLogReport("withdraw", "withdraw", "withdraw_fail", "提现失败", "提现金额：" + withdrawAmount + ",原因：" + result.msg, -1);
            }
        }
        AnswerEvent withdrawSuccessEvent = new AnswerEvent().setType(1).setAmount(XSBusiSdk.getUserAmount());
        RxEventBus.getInstance().post(withdrawSuccessEvent);
        // For a luck-draw withdrawal, the amount string is parsed as a whole number for the
        // luck-draw withdraw record.
        if (isLuckDraw) {
           recordStore.recordLuckDrawWithdraw(Integer.parseInt(withdrawAmount));
        }
        if (MainActivity.isPendingReward && MainActivity.rewardProgress == 5) {
            MainActivity.isPendingReward = false;
            MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);
        }
        // refreshLimitItems updates the tiers from the stored config right away, and loadData then
        // fetches a fresh config.
        refreshLimitItems();
        loadData();
    }

    /**
     * The loading state is shown first. If the request throws before it returns, the error state
     * replaces it; otherwise the result comes through postRefreshView.
     */
    public void loadData() {
        try {
            if (mStateLayout != null) {
                mStateLayout.showLoading();
            }
            XSBusiSdk.getNewWithdrawConfig(withdrawConfigV3 -> postRefreshView(withdrawConfigV3));
        } catch (Exception e) {
            if (mStateLayout != null) {
               mStateLayout.showError();
            }
        }
    }

    @Override
    public void complete() {

    }
}
