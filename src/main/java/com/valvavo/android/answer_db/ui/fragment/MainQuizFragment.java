/*
 * Runs a two-choice quiz with cash-style rewards. showNextQuestion picks a question from the list
 * AnswerRecordStore holds and places its answers on two buttons. checkAnswer compares the tapped
 * text, updates the counters and persists them through saveQuizRecord. A correct answer from a
 * logged-in user goes through startWinReward to XSBusiSdk, and each SDK callback is posted to
 * mainHandler, where handleConfigResult, requestRedPacket and handleWinReward pick a dialog. Each
 * flow ends either in onQuestionReady or in a QuizCallback call. Progress toward the next draw
 * point lives in static MainActivity fields (rewardProgress, nextDrawPoint, isPendingReward) that
 * refreshProgress and saveQuizRecord keep in step with the stored records.
 */
package com.valvavo.android.answer_db.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.AppApplication;
import com.valvavo.android.answer_db.base.BaseMVPFragment;
import com.valvavo.android.answer_db.model.bean.DailyTaskRecordBean;
import com.valvavo.android.answer_db.model.bean.LuckDrawRecordBean;
import com.valvavo.android.answer_db.model.bean.QuestionBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.StatisticalRecordBean;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.dialog.CongratsDialog;
import com.valvavo.android.answer_db.ui.dialog.DoubleRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.FirstEnterDialog;
import com.valvavo.android.answer_db.ui.dialog.LoginDialog;
import com.valvavo.android.answer_db.ui.dialog.LoginPolicyDialog;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawDialog;
import com.valvavo.android.answer_db.ui.dialog.LuckDrawRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.LuckForecastDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgBufferDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgBufferFailDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgNewUserDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgTurntableDialog;
import com.valvavo.android.answer_db.ui.dialog.QuizResultFalseDialog;
import com.valvavo.android.answer_db.ui.dialog.ReportRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.RewardDialog;
import com.valvavo.android.answer_db.ui.dialog.VideoOverDialog;
import com.valvavo.android.answer_db.ui.dialog.WithdrawDailyDialog;
import com.valvavo.android.answer_db.ui.dialog.WithdrawRedTaskDialog;
import com.valvavo.android.answer_db.widget.text.SerifHeiMediumTextView;
import com.umeng.analytics.MobclickAgent;
import com.xiangzi.adsdk.utils.JkLogUtils;

import dt.hl.dabao.utils.JHMessageLogReportUtils;
import dt.hl.dabao.xstone.android.sdk.manager.ADRewardManager;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDrawReward;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketConfigResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvavo.android.answer_db.event.AnswerEvent;
import com.valvavo.android.answer_db.event.RxEventBus;
import com.valvavo.android.answer_db.event.TaskEvent;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.presenter.QuizPresenter;
import com.valvavo.android.answer_db.presenter.contract.QuizContract;
import com.valvavo.android.answer_db.widget.dialog.LoadingDialog;
import com.valvavo.android.answer_db.utils.LogUtil;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.TimeUtils;
import com.valvavo.android.answer_db.utils.StatusBarUtils;
import com.valvavo.android.answer_db.utils.EventTracker;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.ToastUtil;
import com.valvavo.android.answer_db.utils.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the QuizContract.View side of the MVP pair, and the presenter from createPresenter
 * handles sound, tips and playback state. Fields set in initPresenter (recordStore, prefs,
 * accountManager, assets, mainHandler) are read by initData and every later flow, so initPresenter
 * has to run first.
 */
@SuppressLint("NonConstantResourceId")
public class MainQuizFragment extends BaseMVPFragment<QuizContract.Presenter> implements QuizContract.View {

    @BindView(dt.hl.dabao.R.id.quiz_progress_bar)
    public ProgressBar mQuizProgressBar;
    @BindView(dt.hl.dabao.R.id.quiz_current_true_num_tv)
    public TextView mProgressCurrentNumTv;
    @BindView(dt.hl.dabao.R.id.quiz_progress_total_tv)
    public TextView mProgressTotalNumTv;
    @BindView(dt.hl.dabao.R.id.quiz_title_tv)
    public TextView mQuizTitleTv;
    @BindView(dt.hl.dabao.R.id.quiz_questions_left_tv)
    public TextView mQuestionsLeftTv;
    @BindView(dt.hl.dabao.R.id.quiz_progress_pkg_iv)
    public ImageView mPkgIv;
    @BindView(dt.hl.dabao.R.id.quiz_answer1_btn)
    public SerifHeiMediumTextView mAnswer1Btn;
    @BindView(dt.hl.dabao.R.id.quiz_answer2_btn)
    public SerifHeiMediumTextView mAnswer2Btn;
    /**
     * Although this view is bound to the third answer button id, it is wired to
     * onQuickCoinAddClick, which advances one question and requests a reward without checking an
     * answer.
     */
    @BindView(dt.hl.dabao.R.id.quiz_answer3_btn)
    public Button mQuickCoinAdd;
    /**
     * Bound to the fourth answer button id and wired to onQuickAnswerAddClick, which adds five to
     * every counter and shows the next question with no reward request.
     */
    @BindView(dt.hl.dabao.R.id.quiz_answer4_btn)
    public Button mQuickAnswerAdd;
    /**
     * initData hides this layout unconditionally, so it stays hidden for both logged-in and
     * logged-out users.
     */
    @BindView(dt.hl.dabao.R.id.quiz_debug_layout)
    public LinearLayout mQuizDebugLayout;
    @BindView(dt.hl.dabao.R.id.quiz_total_true_answer_tv)
    public TextView mTotalTureAnswerTv;
    @BindView(dt.hl.dabao.R.id.quiz_number_tv)
    public TextView mQizeNumberTv;
    @BindView(dt.hl.dabao.R.id.quiz_daily_withdraw_tv)
    public TextView mDailyWithdrawTv;
    @BindView(dt.hl.dabao.R.id.quiz_progress_pkg_btn)
    public RelativeLayout mProgressPkgBtn;
    @BindView(dt.hl.dabao.R.id.quiz_tips_switch)
    public CheckBox mTipsSwitchl;
    @BindView(dt.hl.dabao.R.id.quiz_top_scoll_tips1)
    public ImageView mTopScollTips1;
    @BindView(dt.hl.dabao.R.id.quiz_top_scoll_tips2)
    public ImageView mTopScollTips2;
    @BindView(dt.hl.dabao.R.id.quiz_top_scoll_tips3)
    public RelativeLayout mTopScollTips3;
    @BindView(dt.hl.dabao.R.id.quiz_top_scoll_user_img)
    public ImageView mUserImg;
    @BindView(dt.hl.dabao.R.id.quiz_top_scoll_nickname)
    public TextView mNickname;

    @BindView(dt.hl.dabao.R.id.interval_reward_rl)
    public RelativeLayout mIntervalRewardRl;
    @BindView(dt.hl.dabao.R.id.interval_reward_bg)
    public ImageView mIntervalRewardBg;
    @BindView(dt.hl.dabao.R.id.interval_reward_ll)
    public LinearLayout mIntervalRewardLl;
    @BindView(dt.hl.dabao.R.id.interval_reward_head)
    public ImageView mIntervalRewardHead;
    @BindView(dt.hl.dabao.R.id.interval_reward_name)
    public TextView mIntervalRewardName;
    @BindView(dt.hl.dabao.R.id.interval_reward_price)
    public TextView mIntervalRewardPrice;

    @BindView(dt.hl.dabao.R.id.quiz_pkg_tips)
    public ImageView mPkgTips;

    @BindView(dt.hl.dabao.R.id.quiz_first_guide)
    public ImageView mFistGuideIv;

    @BindView(dt.hl.dabao.R.id.ll_reward_buff)
    public LinearLayout llRewardBuff;

    /**
     * buffShiwei and buffGewei show the reward-bonus figure from showStreakDigits, which is a tier
     * value and not the streak itself.
     */
    @BindView(dt.hl.dabao.R.id.buff_shiwei)
    public ImageView buffShiwei;
    @BindView(dt.hl.dabao.R.id.buff_gewei)
    public ImageView buffGewei;
    /**
     * mLianduiShiwei and mLianduiGewei show the tens and units digits of streakCount, and the tens
     * image is hidden when that digit is zero.
     */
    @BindView(dt.hl.dabao.R.id.liandui_shiwei)
    public ImageView mLianduiShiwei;

    @BindView(dt.hl.dabao.R.id.liandui_gewei)
    public ImageView mLianduiGewei;
    @BindView(dt.hl.dabao.R.id.quiz_read_task_tv)
    public ImageView mReadTaskIv;

    /**
     * The 1-based number of the current question. It is the key for statistical records and the
     * question index, and it is sent to getWinReward as answerProgress - 1. It goes up on every
     * correct answer and also when a wrong answer is skipped.
     */
    private int answerProgress = 1;
    /**
     * Total correct answers across sessions, restored from the quiz record. It decides the
     * notification positions, the interval-reward animation and the draw progress.
     */
    private int totalTrueAnswer = 0;
    /**
     * Count for the day in dateString, loaded from the daily record in initQuizState, so a new day
     * key starts again at zero.
     */
    private int todayAnswerNum = 0;
    /**
     * The current run of correct answers. It is not persisted, and it is reset by onRetry or by a
     * wrong answer while logged out.
     */
    private int streakCount = 0;
    private QuizResultFalseDialog resultFalseDialog;
    private QuestionBean currentQuestion;
    private QuizCallback listener;
    private List<QuestionBean> questions;
    private AnswerRecordStore recordStore;
    private PreferenceHelper prefs;
    private long startTime = 0;
    private String dateString = "";
    /**
     * Chooses a 2000 ms instead of a 100 ms delay before the congrats dialog in refreshProgress,
     * and is cleared straight after that use.
     */
    private boolean longDelay = false;
    private AccountManager accountManager;
    private VideoOverDialog videoOverDialog;
    private LoadingDialog loadingDialog;
    private ReportRewardDialog reportRewardDialog;
    private DoubleRewardDialog doubleRewardDialog;
    private PkgBufferDialog bufferDialog;
    private RewardDialog rewardDialog;
    private PkgBufferFailDialog bufferFailDialog;
    private PkgNewUserDialog newUserDialog;
    private PkgTurntableDialog turntableDialog;
    private LoginDialog loginDialog;
    private LoginPolicyDialog loginPolicyDialog;
    private AnimatorSet answerAnim;
    private LuckDrawRewardDialog luckDrawRewardDialog;
    private AnimatorSet intervalRewardAnim;
    private AnimatorSet pkgTipsAnim;
    /**
     * Set when the wrong-answer dialog closes on question 1. handleConfigResult consumes it on the
     * first correct answer to send the New_02 event once.
     */
    private boolean newUserPending = false;
    private AssetManager assets;
    private AnimatorSet guideAnim;
    /**
     * Built in initPresenter with characters 11 and 12 colored (the span end of 13 is exclusive).
     * It is shown whenever the draw target has been reached.
     */
    private SpannableStringBuilder rewardHint;
    private WithdrawDailyDialog dailyWithdrawDialog;
    /**
     * Bound to the main looper so the SDK callbacks, the delayed loading dialog and checkNotifyPos
     * all touch views on the UI thread. onDestroy clears every message it still holds.
     */
    private Handler mainHandler;
    /**
     * A single cached Runnable, so that removeCallbacks in dismissLoadingDialog cancels the exact
     * instance scheduleShowDialog posted.
     */
    private Runnable showDialogTask;
    private WithdrawRedTaskDialog withdrawRedTaskDialog;

    public static MainQuizFragment newInstance() {
        return new MainQuizFragment();
    }

    /**
     * Gives PlayVideoCallback access to the private startWinReward. The accessor below it exposes
     * the private correct-answer total in the same way.
     */
    public static void accessStartWin(MainQuizFragment fragment) {
        fragment.startWinReward();
    }

    public static int accessTotalTrueAnswer(MainQuizFragment fragment) {
        return fragment.totalTrueAnswer;
    }

    @Override
    public QuizContract.Presenter createPresenter() {
        return new QuizPresenter();
    }

    @Override
    public int getLayoutId() {
        return dt.hl.dabao.R.layout.fragment_main_quiz_fcct;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListeners() {
        super.initListeners();
        // Every TaskEvent from RxEventBus reaches onTaskEvent, and the subscription is registered
        // through addDisposable so the base fragment can hold it.
        addDisposable(RxEventBus.getInstance().toObservable(TaskEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskEvent -> onTaskEvent(taskEvent)));
    }

    // 红包任务状态变化时刷新任务入口图标
    private void onTaskEvent(TaskEvent taskEvent) {
        // Type 1 always hides the task icon. Type 2 shows it only when the running task has status
        // 1, which is narrower than the status 0-or-1 test used elsewhere. Any other type leaves
        // the icon as it is.
        if (taskEvent.getType() == 1) {
            if (mReadTaskIv != null) {
                mReadTaskIv.setVisibility(View.GONE);
            }
        } else if (taskEvent.getType() == 2) {
            LocalRedTask doingTask = XSBusiSdk.getDoingRedTask();
            if (doingTask != null && doingTask.status == 1) {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        super.initViews();
        // Every click handler wired below except the tips switch first returns early when
        // ClickFilter.isFastClick() reports true.
        mTipsSwitchl.setOnCheckedChangeListener((buttonView, isChecked) -> onTipsSwitchChanged(buttonView, isChecked));
        mAnswer1Btn.setOnClickListener(this::onAnswer1Click);
        mAnswer2Btn.setOnClickListener(this::onAnswer2Click);
        mQuickCoinAdd.setOnClickListener(this::onQuickCoinAddClick);
        mQuickAnswerAdd.setOnClickListener(this::onQuickAnswerAddClick);
        mProgressPkgBtn.setOnClickListener(this::onProgressPkgClick);
        mDailyWithdrawTv.setOnClickListener(this::onDailyWithdrawClick);
        mReadTaskIv.setOnClickListener(this::onReadTaskClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending loading-dialog task, the delayed checkNotifyPos and any posted result
        // handlers, so none of them runs after the fragment is destroyed.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (doubleRewardDialog != null) {
            // Clears the close listener before releasing the dialog, because that listener calls
            // back into this fragment.
            doubleRewardDialog.setListener(null);
            doubleRewardDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainQuizFragment");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainQuizFragment");
        // Playback resumes only when the fragment is the visible page. onStop and
        // setUserVisibleHint(false) pause it again.
        if (getUserVisibleHint()) {
            mPresenter.setPlayWhenReady(true);
        }
        // Logged-out users skip tip syncing and every one-shot dialog below.
        if (accountManager.isLoggedIn()) {
            if (mTipsSwitchl != null) {
                mPresenter.setTipsEnabled(mTipsSwitchl.isChecked());
            }

            // A one-shot flag: it is cleared before the scroll tip plays, so each time it is set
            // the tip plays once.
            boolean isTip = prefs.getBoolean("tips_03_show", false);
            if (isTip) {
                prefs.putBoolean("tips_03_show", false);
                playTopScrollTips();
            }
            if (prefs != null && getUserVisibleHint()) {
                // Another one-shot flag, set by onNewUserDialogDismiss. It opens the luck-forecast
                // dialog once, on the next visible resume. setUserVisibleHint consumes the same
                // key.
                boolean isShowNewUserDialog = prefs.getBoolean("new_user_03_show_dialog", false);
                if (isShowNewUserDialog) {
                    prefs.putBoolean("new_user_03_show_dialog", false);
                    new LuckForecastDialog(getContext()).show();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.setPlayWhenReady(false);
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        recordStore = AnswerRecordStore.getInstance();
        prefs = PreferenceHelper.getInstance();
        accountManager = AccountManager.getInstance();
        // The question list is read once here and not reloaded anywhere in this fragment.
        questions = recordStore.getQuestions();
        if (getContext() != null) {
            assets = getContext().getAssets();
        }
        mainHandler = new Handler(Looper.getMainLooper());

        rewardHint = new SpannableStringBuilder("恭喜获得提现机会，快去提现吧");
        // ForegroundColorSpan takes a start-inclusive, end-exclusive range, so 11 to 13 colors two
        // characters of the hint.
        rewardHint.setSpan(new ForegroundColorSpan(getResources().getColor(dt.hl.dabao.R.color.color_FFFF7058)), 11, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter gets the package image and both answer buttons before the first question,
        // because showNextQuestion calls presenter.prepareQuestion.
        mPresenter.setPkgImage(mPkgIv);
        mPresenter.setupAnswerButtons(mAnswer1Btn, mAnswer2Btn);

        // Must come before onQuestionReady. It restores answerProgress, totalTrueAnswer,
        // todayAnswerNum and nextDrawPoint, which showNextQuestion and refreshProgress read.
        initQuizState();

        onQuestionReady();

        if (accountManager.isLoggedIn()) {
            mProgressPkgBtn.setVisibility(View.VISIBLE);
            mQuestionsLeftTv.setVisibility(View.VISIBLE);
            mQuizProgressBar.setVisibility(View.VISIBLE);
            mDailyWithdrawTv.setVisibility(View.VISIBLE);
            mTipsSwitchl.setVisibility(View.VISIBLE);
            mPresenter.startScrollTips(mTopScollTips1, mTopScollTips2);
            mTipsSwitchl.setChecked(prefs.getBoolean("quiz_tips_switch", true));

            // 首次进入
            if (prefs.getBoolean("first_time_enter", true)) {
                prefs.putBoolean("first_time_enter", false);
                prefs.putLong("first_time_enter_time", startTime);
                mPresenter.setPlayWhenReady(false);
                Dialog firstEnterDialog = new FirstEnterDialog(getContext());
                firstEnterDialog.setOnDismissListener(this::showGuideAnimation);
                firstEnterDialog.show();
            }
        } else {
            // Logged-out users see no progress, daily counter or tips switch. The switch is also
            // forced off, which through its listener stores false under quiz_tips_switch.
            mProgressPkgBtn.setVisibility(View.GONE);
            mQuestionsLeftTv.setVisibility(View.INVISIBLE);
            mQuizProgressBar.setVisibility(View.INVISIBLE);
            mDailyWithdrawTv.setVisibility(View.GONE);
            mTipsSwitchl.setVisibility(View.GONE);
            mTipsSwitchl.setChecked(false);
            mFistGuideIv.setVisibility(View.GONE);
        }
        mQuizDebugLayout.setVisibility(View.GONE);
    }

    @Override
    public void initScrollview() {
    }

    @Override
    public void onQuestionReady() {
        // If the activity is gone or finishing nothing happens, so the reward or answer flow that
        // called this simply stops.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            showNextQuestion();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showNextQuestion() {
        // Statistical records are keyed by question number. The first time number n is shown, the
        // "Tn" event with "Tn_01" is sent once and a record is saved, so later correct, wrong and
        // video events for n find one.
        StatisticalRecordBean statistical = recordStore.getStatisticalRecord(answerProgress);

        if (statistical == null || !statistical.isShow()) {
            XSSdk.onEvent("T" + answerProgress, "{\"Quiz\":\"T" + answerProgress + "_01\"}");
            recordStore.saveStatisticalRecord(new StatisticalRecordBean().setRecordSubjectPos(answerProgress).setShow(true));

            EventTracker.getInstance().onEvent("Quiz","T" + answerProgress,"T" + answerProgress + "_01");
        }


        mAnswer1Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fcct);
        mAnswer2Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fcct);
        mQizeNumberTv.setText("" + answerProgress);
        mTotalTureAnswerTv.setText("" + totalTrueAnswer);
        // With an empty list the error is reported and the method returns before currentQuestion,
        // the answers or the progress are updated.
        if (questions.size() == 0) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[0];

            JHMessageLogReportUtils.getInstance(AppApplication.getContext()).excLogReport(stackTraceElement, "businessType", "答题更新题目信息错误", "题目列表为空", null);

            return;
        }
        // The questions cycle through all but the last entry. For example, with 101 questions,
        // progress 1 gives index 0, progress 100 gives 99, and progress 101 gives 100 % 100 = 0
        // again.
        int index = (answerProgress - 1) % (questions.size() - 1);
        currentQuestion = questions.get(index);
        mQuizTitleTv.setText(currentQuestion.getDesc());

        // Question 1 always has the correct answer on the first button. After that, nextInt(10) %
        // 2 == 0 holds for 0, 2, 4, 6 and 8, so the correct answer is on button 1 five times in
        // ten.
        if (answerProgress == 1
                ||
                new Random().nextInt(10) % 2 == 0) {
            mAnswer1Btn.setText(currentQuestion.getAnswer());
            mAnswer2Btn.setText(currentQuestion.getErrorAnswer());
        } else {
            mAnswer1Btn.setText(currentQuestion.getErrorAnswer());
            mAnswer2Btn.setText(currentQuestion.getAnswer());
        }

        mPresenter.prepareQuestion(currentQuestion.getQuestionId());

        // answerAnim is supplied through setAnswerAnim and is used here with no null check, so it
        // has to be set before the first question is shown.
        answerAnim.start();
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);
        // For example, a streak of 27 gives the tens digit 2 and the units digit 7. A streak of 7
        // gives tens 0, so the tens image is hidden.
        int shiwei = streakCount / 10;
        int gewei = streakCount % 10;

        // The bonus row needs both the SDK's optimize-pop flag and a streak of at least 5, and
        // then shows the tier figure from showStreakDigits.
        if (XSBusiSdk.getOptimizePop() && streakCount >= 5) {
            llRewardBuff.setVisibility(View.VISIBLE);
            showStreakDigits(buffShiwei, buffGewei, streakCount);
        } else {
            llRewardBuff.setVisibility(View.GONE);
        }

        mLianduiShiwei.setVisibility(shiwei == 0 ? View.GONE : View.VISIBLE);

        try {
            // Digit images load from assets/number/num_<d>.png. Any exception, such as a missing
            // asset, is only printed and leaves the old images in place.
            InputStream shiweiStream = assets.open("number/num_" + shiwei + ".png");
            Bitmap shiweiBitmap = BitmapFactory.decodeStream(shiweiStream);
            shiweiStream.close();

            mLianduiShiwei.setImageBitmap(shiweiBitmap);

            InputStream geweiStream = assets.open("number/num_" + gewei + ".png");
            Bitmap geweiBitmap = BitmapFactory.decodeStream(geweiStream);
            geweiStream.close();

            mLianduiGewei.setImageBitmap(geweiBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 显示每日答题的次数
        String strAnswerNum = "";
        // Up to 100 answers the target shown is 100, and past it the target is 200. For example,
        // 100 shows "100/100" and 101 shows "101/200".
        if (todayAnswerNum <= 100) {
            strAnswerNum = todayAnswerNum + "/100";
        } else {
            strAnswerNum = todayAnswerNum + "/200";
        }
        mDailyWithdrawTv.setText(strAnswerNum);

        if (accountManager.isLoggedIn()) {
            refreshProgress();
            boolean isAnimStart = false;
            if (XSBusiSdk.isAnonnOpen()) {
                // For totals between 1 and 39, (t - 4) % 5 == 0 holds for 4, 9, 14, 19, 24, 29, 34
                // and 39. Java's remainder is negative for t below 4, so 1 to 3 never match. Those
                // totals play the interval animation, and 3 s later checkNotifyPos runs.
                if (totalTrueAnswer > 0 && totalTrueAnswer < 40 && ((totalTrueAnswer - 4) % 5 == 0)) {
                    isAnimStart = true;
                    playIntervalRewardAnim();
                    mainHandler.postDelayed(this::checkNotifyPos, 3000);
                }
            }

            // When no animation started, totals 2, 6, 9, 14 and 19 notify the host. The stored
            // position stops the same value from firing twice in a row, but only the latest
            // position is remembered.
            if (!isAnimStart && (totalTrueAnswer == 2
                    || totalTrueAnswer == 6
                    || totalTrueAnswer == 9
                    || totalTrueAnswer == 14
                    || totalTrueAnswer == 19)) {
                int showPos = prefs.getInt("notifi_inside_show_pos", 0);
                if (showPos != totalTrueAnswer) {
                    prefs.putInt("notifi_inside_show_pos", totalTrueAnswer);
                    if (listener != null) {
                        listener.onNotifyPosition(totalTrueAnswer);
                    }
                }
            }

            JkLogUtils.e("mCurrentQuestionPos======" + answerProgress);

            // At question 6 a reward ad is loaded ahead of time for the host activity, if that
            // activity is not finishing.
            if (answerProgress == 6) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ADRewardManager.getInstance().loadRewardAd(getActivity(), null);
                }
            }
        }
    }

    /**
     * 按连对数显示奖励加成的两位数字
     */
    private void showStreakDigits(ImageView shiwei, ImageView gewei, int streakCount) {
        // Maps the streak to a tier digit that is always shown with a units digit of 0. Streaks 5
        // to 14 show 10, 15 to 29 show 20, 30 to 49 show 30, and 50 or more show 50.
        int digit = 0;

        if (streakCount < 15) {
            digit = 1;
        } else if (streakCount < 30) {
            digit = 2;
        } else if (streakCount < 50) {
            digit = 3;
        } else {
            digit = 5;
        }

        try {
            InputStream shiweiStream = assets.open("number/num_" + digit + ".png");
            Bitmap shiweiBitmap = BitmapFactory.decodeStream(shiweiStream);
            shiweiStream.close();

            shiwei.setImageBitmap(shiweiBitmap);

            InputStream geweiStream = assets.open("number/num_0.png");
            Bitmap geweiBitmap = BitmapFactory.decodeStream(geweiStream);
            geweiStream.close();

            gewei.setImageBitmap(geweiBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDoubleReward() {
        // Dismisses only while the activity is alive and the fragment is attached, so a late close
        // callback does not touch a dead window.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            if (doubleRewardDialog != null) {
                doubleRewardDialog.dismiss();
            }
        }
    }

    @Override
    public void undoAnswer() {
        // Takes back the increments made for a correct answer and reopens both buttons for another
        // try. streakCount is not changed here.
        answerProgress--;
        totalTrueAnswer--;
        todayAnswerNum--;
        mAnswer1Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fcct);
        mAnswer2Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fcct);
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);
        mPresenter.setPlayWhenReady(true);
    }

    @Override
    public void setAnswerAnim(AnimatorSet answerAnim) {
        this.answerAnim = answerAnim;
    }

    @Override
    public void setProgressAnim(AnimatorSet anim) {
        this.pkgTipsAnim = anim;
    }

    @Override
    public void complete() {

    }

    public void setQuizCallback(QuizCallback callback) {
        this.listener = callback;
    }

    /**
     * The host's hooks: onCancelled hands control over when the quiz pauses for a draw or
     * withdrawal, onNotifyPosition gets the milestone totals, and onRewardCompleted ends a reward
     * flow with the current total.
     */
    public interface QuizCallback {
        void onCancelled();

        void onNotifyPosition(int type);

        void onRewardCompleted(int totalAnswers);
    }

    private void onTipsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice is stored under quiz_tips_switch, which initData reads to restore the switch.
        prefs.putBoolean("quiz_tips_switch", isChecked);
        mPresenter.setTipsEnabled(isChecked);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // presenter can be null when the hint arrives before the presenter is created, so both
            // branches check it.
            if (mPresenter != null) {
                mPresenter.setPlayWhenReady(true);
            }
            // When no reward is pending and every luck-draw countdown has expired, the package tip
            // shown by refreshProgress or updateProgressFromDraw is hidden and its animation
            // ended.
            if (!MainActivity.isPendingReward && pkgTipsAnim != null) {
                if (mPkgTips != null && mPkgTips.getVisibility() == View.VISIBLE
                        && !hasActiveLuckDraw()) {
                    mPkgTips.setVisibility(View.INVISIBLE);
                    pkgTipsAnim.end();
                }
            }
            if (prefs != null && prefs.getBoolean("new_user_03_show_dialog", false)) {
                prefs.putBoolean("new_user_03_show_dialog", false);
                new LuckForecastDialog(getContext()).show();
            }
            LocalRedTask doingTask = XSBusiSdk.getDoingRedTask();
            // Here the task icon shows for task status 0 or 1, the same rule used in initQuizState
            // and handleConfigResult.
            boolean isRewardTimerRunning = doingTask != null && (doingTask.status == 0 || doingTask.status == 1);

            if (isRewardTimerRunning) {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mReadTaskIv != null) {
                    mReadTaskIv.setVisibility(View.GONE);
                }
            }
        } else {
            if (mPresenter != null) {
                mPresenter.setPlayWhenReady(false);
            }
        }
    }

    private void onProgressPkgClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        checkLuckDrawProgress();
    }

    public void checkLuckDrawProgress() {
        // A pending reward is handed to the host only when the progress has reached the target
        // exactly (rewardProgress == nextDrawPoint), and otherwise the tap does nothing.
        if (MainActivity.isPendingReward) {
            if (MainActivity.rewardProgress == MainActivity.nextDrawPoint) {
                mPresenter.setPlayWhenReady(false);
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        } else {
            // With an active countdown, the optimized-draw flag decides between drawing here
            // through startLuckDraw and pausing to let the host take over through onCancelled.
            if (hasActiveLuckDraw()) {//有机会

                if (XSBusiSdk.getOptimizeLuckyDraw()) {
                    startLuckDraw();
                } else {
                    mPresenter.setPlayWhenReady(false);

                    if (listener != null) {
                        listener.onCancelled();
                    }
                }
            } else {
                // With no countdown the user is told how many more answers are needed. For
                // example, nextDrawPoint 20 and total 17 gives 3.
                ToastUtil.show("继续答对" + (MainActivity.nextDrawPoint - totalTrueAnswer) + "道题");
            }
        }
    }

    public DoubleRewardDialog getDoubleRewardDialog() {
        // Built once. Its close listener goes through dismissDoubleReward, and onDestroy clears
        // that listener.
        if (doubleRewardDialog == null) {
            doubleRewardDialog = new DoubleRewardDialog(getActivity());
            doubleRewardDialog.setListener(() -> dismissDoubleReward());
        }
        return doubleRewardDialog;
    }

    private void onAnswer1Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // The check compares the button's displayed text with the stored correct answer, so it
        // depends on showNextQuestion having set both buttons' text.
        checkAnswer(mAnswer1Btn.getText().toString(), 1);
    }

    private void onAnswer2Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        checkAnswer(mAnswer2Btn.getText().toString(), 2);
    }

    private void onQuickCoinAddClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        try {
            // The counters go up as if the answer were correct. The reward request then passes a
            // fixed 1 instead of totalTrueAnswer, and its result goes to onRedPacketConfig rather
            // than postConfigResult.
            answerProgress++;
            totalTrueAnswer++;
            todayAnswerNum++;
            scheduleShowDialog();
            XSBusiSdk.getWinReward(1, answerProgress - 1, result -> onRedPacketConfig(result));
        } catch (Exception e) {
            // If the request throws, the user sees a toast and moves on. The counters keep their
            // new values.
            ToastUtil.show("红包配置获取失败");
            onQuestionReady();
        }
    }

    private void onQuickAnswerAddClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        answerProgress = answerProgress + 5;
        totalTrueAnswer += 5;
        todayAnswerNum += 5;
        onQuestionReady();
    }

    private void onDailyWithdrawClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // The dialog gets today's count. Its tier listener calls showLuckDrawDialog with that
        // count.
        getWithdrawDailyDialog().setAnsweredCount(todayAnswerNum);
        getWithdrawDailyDialog().show();
    }

    private void onReadTaskClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        XSSdk.onEvent("Answer", "{\"Answer\":\"Answer1\"}");
        try {
            LocalRedTask redTask = XSBusiSdk.getDoingRedTask();
            LogUtil.d("ReadTask","mRedTask不为空="+(redTask!=null));
            // Status 0 or 1 opens the task dialog, and any other status or no task at all hides
            // the icon. Exceptions are caught and ignored, so the icon keeps its current state.
            if (redTask != null && (redTask.status == 0 || redTask.status == 1)) {
                showRedTaskDialog(redTask);
            } else {
                mReadTaskIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void showRedTaskDialog(LocalRedTask task) {
        // Status 1 sends a start-time event and keeps the icon visible. Any other status sends a
        // completion event and hides it. Both events carry the balance, the correct-answer total
        // and the task sid.
        if (task.status == 1) {
            mReadTaskIv.setVisibility(View.VISIBLE);
            XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"StratTime=" + AccountManager.getCurrentTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + totalTrueAnswer + "/Path=Quiz/sid=" + task.sid + "\"}");
        } else {
            mReadTaskIv.setVisibility(View.GONE);
            XSSdk.onEvent("Seep", "{\"Seep_" + task.id + "\":\"CompleteTime=" + AccountManager.getCurrentTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + totalTrueAnswer + "/Path=Quiz/sid=" + task.sid + "\"}");
        }
        // The dialog is built once and reused, and each call gives it the latest task before
        // showing it.
        if(withdrawRedTaskDialog == null) {
            withdrawRedTaskDialog = new WithdrawRedTaskDialog(getActivity());
        }
        withdrawRedTaskDialog.setRedTask(task);
        withdrawRedTaskDialog.show();
    }

    private void checkAnswer(String answerText, int btnPos) {
        // Both buttons are disabled and playback paused before anything else, so a second tap
        // cannot start another check while the reward dialogs are pending.
        mFistGuideIv.setVisibility(View.GONE);
        mAnswer1Btn.setClickable(false);
        mAnswer2Btn.setClickable(false);
        mPresenter.setPlayWhenReady(false);
        if (questions.size() == 0) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[0];

            JHMessageLogReportUtils.getInstance(AppApplication.getContext()).excLogReport(stackTraceElement, "businessType", "答题校验答案", "题目列表为空", null);

            return;
        }
        // A correct answer records the "Tn_02" event once per question number, and only when
        // showNextQuestion has already saved that number's record.
        if (answerText.equals(currentQuestion.getAnswer())) {
            XSSdk.onEvent("level", "{\"Level\":\"" + answerProgress + "\"}");

            StatisticalRecordBean statistical = recordStore.getStatisticalRecord(answerProgress);
            if (statistical != null && !statistical.getIsTrue()) {
                XSSdk.onEvent("T" + answerProgress, "{\"Quiz\":\"T" + answerProgress + "_02\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"1\"}");
                statistical.setIsTrue(true);
                recordStore.saveStatisticalRecord(statistical);

                EventTracker.getInstance().onEvent("Quiz","T" + answerProgress,"T" + answerProgress + "_02");
            }

            // The counters go up before startWinReward, so the request sees the new totals. For
            // example, a correct answer on question 7 after 6 earlier correct answers gives
            // answerProgress 8, total 7, and getWinReward(7, 7).
            answerProgress++;
            totalTrueAnswer++;
            todayAnswerNum++;
            streakCount++;

            if (btnPos == 1) {
                mAnswer1Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_true_fcct);
            } else {
                mAnswer2Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_true_fcct);
            }
            mPresenter.playSound(dt.hl.dabao.R.raw.quiz_answer_success, getContext());

            startWinReward();
        } else {
            StatisticalRecordBean statistical = recordStore.getStatisticalRecord(answerProgress);
            // A wrong answer records "Tn_04" once per number. It does not advance answerProgress
            // here, because the dialog or the logged-out branch decides that.
            if (statistical != null && !statistical.getIsFalse()) {
                XSSdk.onEvent("T" + answerProgress, "{\"Quiz\":\"T" + answerProgress + "_04\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"0\"}");
                statistical.setIsFalse(true);
                recordStore.saveStatisticalRecord(statistical);

                EventTracker.getInstance().onEvent("Quiz","T" + answerProgress ,"T" + answerProgress + "_04");
            }

            if (btnPos == 1) {
                mAnswer1Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fail_fcct);
            } else {
                mAnswer2Btn.setBackgroundResource(dt.hl.dabao.R.mipmap.quiz_ic_answer_bg_fail_fcct);
            }

            if (accountManager.isLoggedIn()) {
                mPresenter.playSound(dt.hl.dabao.R.raw.quiz_answer_fail, getContext());
                // Both counters are passed in before show, so the wrong-answer dialog shows the
                // values at the moment of the mistake.
                getResultFalseDialog().setTotalTrueAnswer(totalTrueAnswer);
                getResultFalseDialog().setTodayAnswerNum(todayAnswerNum);
                getResultFalseDialog().show();
            } else {
                // Logged-out users just lose the streak and skip to the next question number.
                streakCount = 0;
                answerProgress++;
                onQuestionReady();
            }
        }
        // Runs for both outcomes, after the counters change, so a restart resumes from the updated
        // progress.
        saveQuizRecord();
    }

    private void startWinReward() {
        if (accountManager.isLoggedIn()) {
            try {
                // The loading dialog is queued before the request. If the response comes within
                // 500 ms, dismissLoadingDialog cancels it before it appears.
                scheduleShowDialog();
                XSBusiSdk.getWinReward(totalTrueAnswer, answerProgress -
                        1, result -> postConfigResult(result));
            } catch (Exception e) {
                // If the SDK call throws, the exception is reported and the user continues with
                // the next question, so a failed request never blocks the quiz.
                JHMessageLogReportUtils.getInstance(AppApplication.getContext()).excLogReport(null, "crashType", "", "", e);
                ToastUtil.show("红包正在路上，请继续答题");
                onQuestionReady();
            }
        } else {
            onQuestionReady();
        }
    }

    private void startLuckDraw() {
        // The draw uses totalTrueAnswer, and its callback is switched to the UI thread through the
        // activity; a result that comes after the fragment has left its activity is dropped.
        XSBusiSdk.luckDraw(totalTrueAnswer, result -> showLuckDrawOnUi(result));
    }

    private void showLuckDrawOnUi(LuckDrawResult luckDrawResult) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> handleLuckDrawResult(luckDrawResult));
        }
    }

    private void postConfigResult(RedPacketConfigResult redPacketConfigResult) {
        // The config result is moved onto the main looper before any dialog is built.
        mainHandler.post(() -> handleConfigResult(redPacketConfigResult));
    }

    private void scheduleShowDialog() {
        // A fixed 500 ms delay. Every path that schedules it should reach dismissLoadingDialog,
        // which cancels the task or closes the dialog.
        mainHandler.postDelayed(getShowDialogTask(), 500); // 0.5秒后显示
    }

    private Runnable getShowDialogTask() {
        if (showDialogTask == null) {
            showDialogTask = new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().setOwnerActivity(getActivity());
                    getLoadingDialog().show();
                }
            };
        }
        return showDialogTask;
    }

    /**
     * Used only by the quick-coin path. A config with code 1 is claimed at once by its configId,
     * skipping the dialog choice made in handleConfigResult.
     */
    private void onRedPacketConfig(RedPacketConfigResult redPacketConfigResult) {
        dismissLoadingDialog();
        LogUtil.d("111 code1=" + redPacketConfigResult.code);
        if (redPacketConfigResult.code == 1) {
            // 获取红包奖励
            XSBusiSdk.getRedPacketReward(redPacketConfigResult.config.configId, false, result -> onRedPacketRewarded(result));
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(redPacketConfigResult.msg);
                    onQuestionReady();
                }
            });
        }
    }

    private void onRedPacketRewarded(RedPacketRewardResult redPacketRewardResult) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("111 code2=" + redPacketRewardResult.code);
                // On failure only a toast appears, and onQuestionReady is not called on this path.
                // On success an AnswerEvent of type 1 carries the new balance, and the next
                // question follows.
                if (redPacketRewardResult.code != 1) {
                    ToastUtil.show(redPacketRewardResult.msg);
                } else {
                    //红包领取事件
                    AnswerEvent answerEvent = new AnswerEvent().setType(1).setAmount(XSBusiSdk.getUserAmount());
                    RxEventBus.getInstance().post(answerEvent);
                    onQuestionReady();
                }
            }
        });
    }

    private void dismissLoadingDialog() {
        // Cancels the queued show task first, so a loading dialog that has not yet appeared never
        // shows after its response. A dialog already on screen is then dismissed while the
        // activity is alive.
        mainHandler.removeCallbacks(getShowDialogTask());
        if (!(getActivity() == null || getActivity().isFinishing())) {
            if (getLoadingDialog().isShowing()) {
                getLoadingDialog().dismiss();
            }
        }
    }

    private void handleRewardResult(
            RedPacketRewardResult exResult,
            RedPacketRewardResult result) {
        dismissLoadingDialog();
        // exResult is the extra reward. When it succeeds, the video-over dialog shows the base
        // result. The host is told the flow finished whether it succeeded or not.
        if (exResult.code == 1) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getVideoOverDialog().setRewardResult(result);
                getVideoOverDialog().show();
            }
        } else {
            ToastUtil.show(exResult.msg);
        }

        if (listener != null) {
            listener.onRewardCompleted(totalTrueAnswer);
        }
    }

    private void postRewardResult(RedPacketRewardResult result,
                                  RedPacketRewardResult exResult) {
        // postRewardResult receives (result, exResult) and passes them in swapped order to match
        // handleRewardResult's (exResult, result) parameters, so each name still refers to the
        // same object.
        mainHandler.post(() -> handleRewardResult(exResult, result));
    }

    private void handleWinReward(RedPacketRewardResult result, boolean isShowRewardV2, boolean isShowReward) {
        dismissLoadingDialog();
        // A null result just moves on. A failed result shows its message and moves on.
        if (result == null) {
            onQuestionReady();
        } else {
            if (result.code == 1) {
                // The flags come from requestRedPacket. isShowRewardV2 shows the video-over dialog
                // right away. isShowReward asks for an extra-reward config. With neither, the
                // plain reward dialog is shown.
                if (isShowRewardV2) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getVideoOverDialog().setRewardResult(result);
                        getVideoOverDialog().show();
                    }
                    if (listener != null) {
                        listener.onRewardCompleted(totalTrueAnswer);
                    }
                } else {
                    if (isShowReward) {
                        try {
                            RedPacketRewardConfig config = XSBusiSdk.getExtraRewardConfig(totalTrueAnswer, answerProgress);
                            // Only an extra config of type 1 leads to a second claim, with true as
                            // its flag. Any other type, or an exception, ends the flow through
                            // onRewardCompleted.
                            if (config.type == 1) {
                                mPresenter.setPlayWhenReady(false);
                                scheduleShowDialog();
                                XSBusiSdk.getRedPacketReward(config.configId, true, exResult -> postRewardResult(result, exResult));
                            } else {
                                if (listener != null) {
                                    listener.onRewardCompleted(totalTrueAnswer);
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onRewardCompleted(totalTrueAnswer);
                            }
                        }

                    } else {
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            getRewardDialog().setRewardResult(result);
                            getRewardDialog().show();
                        }
                        if (listener != null) {
                            listener.onRewardCompleted(totalTrueAnswer);
                        }
                    }
                }
            } else {
                ToastUtil.show(result.msg);
                onQuestionReady();
            }
        }

        // After any non-null result, a red task attached with status 1 or 2 opens its dialog, even
        // if the reward itself failed.
        if (result != null) {
            if (result.redTask != null && (result.redTask.status == 1 || result.redTask.status == 2)) {
                showRedTaskDialog(result.redTask);
            }
        }
    }

    private void postWinReward(boolean isShowRewardV2, boolean isShowReward, RedPacketRewardResult result) {
        mainHandler.post(() -> handleWinReward(result, isShowRewardV2, isShowReward));
    }

    private void showGuideAnimation(DialogInterface dialogInterface) {
        // Runs when the first-enter dialog is dismissed. It undoes the pause set in initData and
        // starts a tilt-and-rotate hint on the guide image.
        mPresenter.setPlayWhenReady(true);

        mFistGuideIv.setVisibility(View.VISIBLE);
        guideAnim = new AnimatorSet();
        ObjectAnimator rotateXAnim = ObjectAnimator.ofFloat(mFistGuideIv, "rotationX", 0F, -25f, 0F);
        // A repeat count of 15 gives 16 runs of 1.5 s, about 24 s in all, unless checkAnswer hides
        // the image first.
        rotateXAnim.setRepeatCount(15);
        rotateXAnim.setDuration(1500);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(mFistGuideIv, "rotation", 0F, -15f, 0F);
        rotateAnim.setRepeatCount(15);
        rotateAnim.setDuration(1500);
        guideAnim.playTogether(rotateXAnim, rotateAnim);

        guideAnim.start();
    }

    private void saveQuizRecord() {
        // The quiz record also stores MainActivity's rewardProgress and nextDrawPoint, so
        // initQuizState can restore the draw target shared with other screens.
        QuizRecordBean record = new QuizRecordBean();
        record.setSaveTime(dateString);
        record.setAnswerProgress(answerProgress);
        record.setTotalTrueAnswer(totalTrueAnswer);
        record.setNextRewardPos(MainActivity.nextDrawPoint);
        record.setCurrentRewardProgress(MainActivity.rewardProgress);
        recordStore.saveQuizRecord(record);

        // The daily record is keyed by dateString, which is fixed once in initQuizState. A session
        // that runs past midnight keeps writing to the day it started on.
        DailyTaskRecordBean dailyRecord = recordStore.getDailyRecord(dateString);
        if (dailyRecord == null) {
            dailyRecord = new DailyTaskRecordBean();
        }
        dailyRecord.setRecordTime(dateString);
        dailyRecord.setTodayAnswerNum(todayAnswerNum);
        recordStore.saveDailyRecord(dailyRecord);

        //连续登陆天数记录
        if (accountManager.getBalance() >= XSBusiSdk.getBigPrice() && todayAnswerNum >= 80) {
            String lastPushTime = prefs.getString("continu_login_pushtime");
            if (lastPushTime != null) {// 非第一次
                if (!lastPushTime.equals(dateString)) { // 不是同一天
                    prefs.putString("continu_login_pushtime", dateString);
                    // 增加一天
                    int loginDays = prefs.getInt("continu_login_days", 0);
                    loginDays++;
                    prefs.putInt("continu_login_days", loginDays);
                }
            } else {// 第一次
                prefs.putString("continu_login_pushtime", dateString);
                prefs.putInt("continu_login_days", 1);
            }
        }
    }

    private void updateProgressFromDraw() {
        List<LuckDrawRecordBean> luckDrawRecordBeans = recordStore.getLuckDrawRecords();
        if (luckDrawRecordBeans != null && luckDrawRecordBeans.size() > 0) {
            // 1000000 is a sentinel meaning no active draw was found. The loop keeps the smallest
            // rewardPos among type-1 records.
            int currentPos = 1000000;
            for (LuckDrawRecordBean luckDrawRecordBean : luckDrawRecordBeans) {
                if (currentPos > luckDrawRecordBean.getRewardPos() && luckDrawRecordBean.getRecordType() == 1) {
                    currentPos = luckDrawRecordBean.getRewardPos();
                }
            }
            if (currentPos != 1000000) {
                // The bar is drawn full at that position with equal current and total text.
                // refreshProgress compares those two texts to detect this state. For example,
                // records at 20 and 35 give 20/20.
                mQuizProgressBar.setMax(currentPos);
                mQuizProgressBar.setProgress(currentPos);
                mProgressCurrentNumTv.setText("" + currentPos);
                mProgressTotalNumTv.setText("" + currentPos);
                // pkgTipsAnim comes from setProgressAnim and has to be set before a draw record
                // exists.
                pkgTipsAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);
                mQuestionsLeftTv.setText(rewardHint);
            }
        }
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    private void handleConfigResult(RedPacketConfigResult result) {
        dismissLoadingDialog();
        // A missing result, a non-1 code or a null config is reported and the user continues. The
        // message text names the null case separately, because result.code cannot be read then.
        if (result == null || result.code != 1 || result.config == null) {
            String text = result == null ? "redPacketConfigResult为空" : result.code + "," + result.config;
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[0];
            JHMessageLogReportUtils.getInstance(AppApplication.getContext()).excLogReport(stackTraceElement, "businessType", "答题上报回调错误", text, null);
            ToastUtil.show("红包正在路上，请继续答题");
            onQuestionReady();
            return;
        }
        RedPacketRewardConfig config = result.config;
        // The anti-addiction flag from each config is copied into a static field on MainActivity.
        MainActivity.isAntiAddictionMode = config.antiMode;
        // The first correct answer ever always gets the new-user dialog. This is also when the
        // New_02 event goes out, if the user had first dismissed a wrong answer on question 1.
        if (prefs.getBoolean("first_time_right", true)) {
            prefs.putBoolean("first_time_right", false);
            if (newUserPending) {
                newUserPending = false;
                XSSdk.onEvent("New", "{\"Quiz\":\"New_02\"}");
            }
            getNewUserDialog().setRewardConfig(config);
            getNewUserDialog().show();
        } else {

            // After that the config decides: buffer status opens the buffer dialog,
            // hasExtraRewardv2 opens the report dialog (its dismiss calls onReportDismiss), and
            // otherwise the packet is claimed directly.
            if (config.huanChongStatus) {
                getBufferDialog().setRewardConfig(config);
                getBufferDialog().show();
            } else {

                if (config.hasExtraRewardv2) {
                    if (isActivityAlive()) {
                        getReportRewardDialog().setRewardConfig(config);
                        getReportRewardDialog().show();
                    } else {
                        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[0];
                        JHMessageLogReportUtils.getInstance(AppApplication.getContext()).excLogReport(stackTraceElement, "businessType", "答题上报回调错误", "答题上报回调，判断广告时，Activity不存在", null);

                    }
                } else {
                    requestRedPacket(config.configId, config.hasExtraReward, false);
                }
            }
        }

        // The task icon is refreshed after every accepted config, because the reward request can
        // change the running task's status.
        LocalRedTask task = XSBusiSdk.getDoingRedTask();
        if (mReadTaskIv != null) {
            if (task != null && (task.status == 0 || task.status == 1)) {
                mReadTaskIv.setVisibility(View.VISIBLE);
            } else {
                mReadTaskIv.setVisibility(View.GONE);
            }
        }
    }

    private void retryPkg() {
        // The buffer-fail dialog's dismiss listener; closing it moves on to the next question.
        onQuestionReady();
    }

    private void requestRedPacket(String sid, boolean hasExtraReward,
                                  boolean hasExtraRewardV2) {
        scheduleShowDialog();
        // The argument order is swapped on purpose, because postWinReward takes (isShowRewardV2,
        // isShowReward, result).
        XSBusiSdk.getRedPacketReward(sid, false,
                result -> postWinReward(hasExtraRewardV2, hasExtraReward, result));
    }

    private void onReportDismiss(DialogInterface dialog) {
        // Reads the config the report dialog was given in handleConfigResult. It passes both extra
        // flags on, so isShowRewardV2 is true on this path.
        RedPacketRewardConfig config = reportRewardDialog.getRewardConfig();
        requestRedPacket(config.configId, config.hasExtraReward, config.hasExtraRewardv2);
    }

    private ReportRewardDialog getReportRewardDialog() {
        if (reportRewardDialog == null) {
            reportRewardDialog = new ReportRewardDialog(getActivity());
            reportRewardDialog.setOnDismissListener(this::onReportDismiss);
        }
        return reportRewardDialog;
    }

    private void onNewUserDialogDismiss(String value) {
        // Sets the flag that onResume and setUserVisibleHint read to show the luck-forecast dialog
        // once. The value from the congrats dialog is ignored.
        prefs.putBoolean("new_user_03_show_dialog", true);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    private void showCongratsDialog() {
        // Runs from a delayed post in refreshProgress, so it checks that the fragment is still
        // attached to an activity.
        if (getActivity() == null) {
            return;
        }

        CongratsDialog congratsDialog = new CongratsDialog(getActivity());
        congratsDialog.setWithdrawListener(value -> onNewUserDialogDismiss(value));
        congratsDialog.show();
    }

    /**
     * The parameter hides the todayAnswerNum field. The turntable gets the count passed in by
     * WithdrawDailyDialog together with the field totalTrueAnswer.
     */
    private void showLuckDrawDialog(int todayAnswerNum) {
        try {
            List<LuckDrawReward> luckDrawRewards = XSBusiSdk.getLuckDrawConfig();

            // A null or empty reward list shows a toast instead of the turntable. Exceptions are
            // only printed.
            if (luckDrawRewards == null || luckDrawRewards.size() <= 0) {
                ToastUtil.show("红包正在路上，请继续答题");
            } else {
                getTurntableDialog().setDrawParams(todayAnswerNum, totalTrueAnswer);
                getTurntableDialog().setRewardList(luckDrawRewards);
                getTurntableDialog().show();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private PkgBufferDialog getBufferDialog() {
        if (bufferDialog == null) {
            bufferDialog = new PkgBufferDialog(getActivity());
            bufferDialog.setSource(1);
            // The buffer dialog has two entry points. onOpen claims by sid and ends in
            // handleBufferResult. onNext claims the config and ends in handleExtraReward, which
            // may chain a second claim through postBufferReward.
            bufferDialog.setListener(new PkgBufferDialog.BufferListener() {
                private void postBufferReward(
                        RedPacketRewardResult result,
                        RedPacketRewardResult exResult) {
                    // showBufferReward takes the extra result first: it gets the extra result as
                    // exResult and the base result as result.
                    mainHandler.post(() -> showBufferReward(exResult, result));
                }

                private void showBufferReward(
                        RedPacketRewardResult exResult,
                        RedPacketRewardResult result) {
                    dismissLoadingDialog();
                    if (exResult.code == 1) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getVideoOverDialog().setRewardResult(result);
                            getVideoOverDialog().show();
                        }
                    } else {
                        ToastUtil.show(exResult.msg);
                    }
                    if (listener != null) {
                        listener.onRewardCompleted(totalTrueAnswer);
                    }
                }

                private void handleExtraReward(
                        RedPacketRewardConfig config,
                        RedPacketRewardResult result) {
                    // Success is judged by amount > 0 here, not by the result code. The v2 flag
                    // shows the reward at once, the extra flag may chain a second claim, and
                    // anything else moves on.
                    if (config.hasExtraRewardv2 && result.amount > 0) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getVideoOverDialog().setRewardResult(result);
                            getVideoOverDialog().show();
                        }
                        if (listener != null) {
                            listener.onRewardCompleted(totalTrueAnswer);
                        }
                    } else if (config.hasExtraReward && result.amount > 0) {
                        try {
                            RedPacketRewardConfig nextConfig = XSBusiSdk.getExtraRewardConfig(totalTrueAnswer, answerProgress);
                            if (nextConfig.type == 1) {
                                mPresenter.setPlayWhenReady(false);
                                scheduleShowDialog();
                                XSBusiSdk.getRedPacketReward(nextConfig.configId, true, exResult -> postBufferReward(result, exResult));
                            } else {
                                onQuestionReady();
                            }
                        } catch (Exception e) {
                            onQuestionReady();
                        }
                    } else {
                        onQuestionReady();
                    }
                }

                private void postExtraReward(RedPacketRewardConfig config,
                                             RedPacketRewardResult result) {
                    mainHandler.post(() -> handleExtraReward(config, result));
                }

                private void handleBufferResult(RedPacketRewardResult result) {
                    dismissLoadingDialog();
                    // A success with zero or negative amount opens the buffer-fail dialog, whose
                    // dismiss moves on through retryPkg. A positive amount shows the reward and
                    // ends the flow with the host.
                    if (result.code == 1) {
                        if (result.amount <= 0) {
                            getBufferFailDialog().show();
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Reward\"}");
                                getVideoOverDialog().setRewardResult(result);
                                getVideoOverDialog().show();
                            }
                            if (listener != null) {
                                listener.onRewardCompleted(totalTrueAnswer);
                            }
                        }
                    } else {
                        ToastUtil.show(result.msg);
                        onQuestionReady();
                    }
                }

                private void postBufferResult(RedPacketRewardResult result) {
                    mainHandler.post(() -> handleBufferResult(result));
                }

                @Override
                public void onNext(RedPacketRewardConfig config) {
                    // Unlike the other claims, this uses the four-argument getRedPacketReward with
                    // false then true, and no loading dialog is queued.
                    XSBusiSdk.getRedPacketReward(config.configId, false, true, result -> postExtraReward(config, result));
                }

                @Override
                public void onOpen(String sid, int remaining) {
                    scheduleShowDialog();

                    XSBusiSdk.getRedPacketReward(sid, true, result -> postBufferResult(result));
                }
            });
        }

        return bufferDialog;
    }

    private PkgBufferFailDialog getBufferFailDialog() {
        if (bufferFailDialog == null) {
            bufferFailDialog = new PkgBufferFailDialog(getActivity());
            bufferFailDialog.setType(1);
            bufferFailDialog.setDismissListener(this::retryPkg);
        }
        return bufferFailDialog;
    }

    public VideoOverDialog getVideoOverDialog() {
        if (videoOverDialog == null) {
            videoOverDialog = new VideoOverDialog(getActivity());
        }
        return videoOverDialog;
    }

    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return loadingDialog;
    }

    private QuizResultFalseDialog getResultFalseDialog() {
        if (resultFalseDialog == null) {
            resultFalseDialog = new QuizResultFalseDialog(getActivity());
            // The dialog's choices decide how the quiz continues after a wrong answer: retry skips
            // to the next number and breaks the streak, and dismiss lets the user answer the same
            // question again.
            resultFalseDialog.setResultListener(new QuizResultFalseDialog.ResultListener() {
                @Override
                public void onRetry() {
                    streakCount = 0;
                    answerProgress++;
                    onQuestionReady();
                }

                @Override
                public void onDismiss() {
                    // Dismissing on question 1 sets newUserPending, which handleConfigResult later
                    // turns into the New_02 event.
                    if (answerProgress == 1) {
                        newUserPending = true;
                    }
                    // Only the button holding the correct answer is re-enabled, so the next tap on
                    // this question can only be the right one.
                    if (mAnswer1Btn != null && mAnswer1Btn.getText() != null && mAnswer2Btn != null) {
                        if (mAnswer1Btn.getText().toString().equals(currentQuestion.getAnswer())) {
                            mAnswer1Btn.setClickable(true);
                        } else {
                            mAnswer2Btn.setClickable(true);
                        }
                    }
                    mPresenter.setPlayWhenReady(true);
                }

                @Override
                public void onWatchVideo() {
                    // 看视频看广告数据统计上报
                    StatisticalRecordBean statistical = recordStore.getStatisticalRecord(answerProgress);
                    // The "Tn_05" video event is sent once per question number, like the _01, _02
                    // and _04 events.
                    if (statistical != null && !statistical.getIsSeeVideo()) {
                        XSSdk.onEvent("T" + answerProgress, "{\"Quiz\":\"T" + answerProgress + "_05\"}");
                        statistical.setIsSeeVideo(true);
                        recordStore.saveStatisticalRecord(statistical);

                        EventTracker.getInstance().onEvent("Quiz","T" + answerProgress,"T" + answerProgress + "_05");
                    }
                }
            });
        }
        return resultFalseDialog;
    }

    private PkgNewUserDialog getNewUserDialog() {
        if (newUserDialog == null) {
            newUserDialog = new PkgNewUserDialog(getActivity());
            newUserDialog.setDismissCallback(new PkgNewUserDialog.DismissCallback() {
                @Override
                public void onDismissed(boolean rewardCalled) {
                    // rewardCalled true ends the flow with the host. Otherwise the quiz continues
                    // with the next question.
                    if (rewardCalled) {
                        if (listener != null) {
                            listener.onRewardCompleted(totalTrueAnswer);
                        }
                    } else {
                        onQuestionReady();
                    }
                }
            });
        }
        return newUserDialog;
    }

    private PkgTurntableDialog getTurntableDialog() {
        if (turntableDialog == null) {
            turntableDialog = new PkgTurntableDialog(getActivity());
            // Confirming the turntable reports a finished reward to the host, and cancelling hands
            // control to the host through onCancelled.
            turntableDialog.setRewardListener(new PkgTurntableDialog.RewardListener() {
                @Override
                public void onConfirm() {
                    if (listener != null) {
                        listener.onRewardCompleted(totalTrueAnswer);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                }
            });
        }
        return turntableDialog;
    }

    private RewardDialog getRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(getActivity());
            // The dismiss listener does nothing. handleWinReward has already told the host before
            // this dialog closes.
            rewardDialog.setOnDismissListener(dialog -> {
            });
        }
        return rewardDialog;
    }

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
                    // The SDK's user info is parsed as JSON. If parsing fails, nothing is stored,
                    // because every put comes after the parse. optString stores an empty string
                    // for a missing field.
                    try {
                        JSONObject jsonObject = new JSONObject(XSSdk.getUserInfo());
                        prefs.putBoolean("user_is_login", true);
                        prefs.putString("user_nike_name", jsonObject.optString("wx_uname"));
                        prefs.putString("user_head_img", jsonObject.optString("wx_uavatar"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return loginDialog;
    }

    private LoginPolicyDialog getLoginPolicyDialog() {
        if (loginPolicyDialog == null) {
            loginPolicyDialog = new LoginPolicyDialog(getContext());
        }
        return loginPolicyDialog;
    }

    private LuckDrawRewardDialog getLuckDrawRewardDialog() {
        if (luckDrawRewardDialog == null) {
            luckDrawRewardDialog = new LuckDrawRewardDialog(getContext());
            luckDrawRewardDialog.setRewardListener(new LuckDrawRewardDialog.RewardListener() {
                @Override
                public void onWithdrawChance() {
                    // A withdraw chance sends an AnswerEvent of type 2 over RxEventBus, and a
                    // cash reward needs no action here.
                    AnswerEvent answerEvent = new AnswerEvent().setType(2);
                    RxEventBus.getInstance().post(answerEvent);
                }

                @Override
                public void onCashReward() {

                }
            });
        }
        return luckDrawRewardDialog;
    }

    private boolean hasActiveLuckDraw() {
        // 先删除已过期的记录
        List<LuckDrawRecordBean> luckDrawRecordBeans = recordStore.getLuckDrawRecords();
        if (luckDrawRecordBeans != null && luckDrawRecordBeans.size() > 0) {
            for (LuckDrawRecordBean luckDrawRecordBean : luckDrawRecordBeans) {
                if (luckDrawRecordBean.getRecordType() == 1) {
                    // Each type-1 record lasts 600000 ms from its recordTime. Records with less
                    // than 1000 ms left are deleted. For example, one made 9 min 59.5 s ago has
                    // 500 ms left and is removed.
                    if (LuckDrawDialog.CHANCE_TIME - (AccountManager.getCurrentTime() - luckDrawRecordBean.getRecordTime()) < 1000) {
                        recordStore.deleteLuckDrawRecord(luckDrawRecordBean.getRecordTime());
                    }
                }
            }
        }

        // 判断是否有剩余的倒计时
        luckDrawRecordBeans = recordStore.getLuckDrawRecords();
        if (luckDrawRecordBeans != null && luckDrawRecordBeans.size() > 0) {
            for (LuckDrawRecordBean luckDrawRecordBean : luckDrawRecordBeans) {
                if (luckDrawRecordBean.getRecordType() == 1) {
                    // True as soon as one record has more than 1000 ms left. For example, one made
                    // 9 min 30 s ago has 30000 ms left. The list is fetched again, so deleted
                    // records are not counted.
                    if (LuckDrawDialog.CHANCE_TIME - (AccountManager.getCurrentTime() - luckDrawRecordBean.getRecordTime()) > 1000) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void initQuizState() {
        // 记录开始时间
        startTime = AccountManager.getCurrentTime();
        // dateString is the day key for the whole session; saveQuizRecord and the consecutive-day
        // logic both use it.
        dateString = TimeUtils.getDayFormat().format(new Date(startTime));

        QuizRecordBean quizRecord = recordStore.getQuizRecord();
        if (quizRecord != null) {
            totalTrueAnswer = quizRecord.getTotalTrueAnswer();
            answerProgress = quizRecord.getAnswerProgress();
            // A saved record restores both draw fields on MainActivity. Without one, only
            // nextDrawPoint is computed, from the current static rewardProgress.
            MainActivity.rewardProgress = quizRecord.getCurrentRewardProgress();
            MainActivity.nextDrawPoint = quizRecord.getNextRewardPos();
        } else {
            MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress);
        }
        // When the target and the progress are both 5, the first-draw point has been reached, so
        // the target moves to the draw point after 6.
        if (MainActivity.nextDrawPoint == 5 && MainActivity.rewardProgress == 5) {
            MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);
        }

        DailyTaskRecordBean dailyRecord = recordStore.getDailyRecord(dateString);
        if (dailyRecord != null) {
            todayAnswerNum = dailyRecord.getTodayAnswerNum();
        }

        LocalRedTask redTask = XSBusiSdk.getDoingRedTask();
        if (redTask != null && (redTask.status == 0 || redTask.status == 1)) {
            if (mReadTaskIv != null) {
                mReadTaskIv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mReadTaskIv != null) {
                mReadTaskIv.setVisibility(View.GONE);
            }
        }
    }

    private void refreshProgress() {
        // With no pending reward, the bar tracks the next draw point. With a pending reward, only
        // the limit-5 case is handled, by recomputing the target from today's count and calling
        // this method once more.
        if (!MainActivity.isPendingReward) {
            // 有活动倒计时且进度已满时，只按倒计时记录刷新进度
            if (hasActiveLuckDraw() && mProgressCurrentNumTv.getText().toString().equals(mProgressTotalNumTv.getText().toString())) {
                if (totalTrueAnswer >= MainActivity.nextDrawPoint && MainActivity.rewardProgress > 5) {
                    MainActivity.isPendingReward = false;
                    long currentTime = AccountManager.getCurrentTime();
                    LuckDrawRecordBean luckDrawRecordBean = new LuckDrawRecordBean();
                    luckDrawRecordBean.setRecordTime(currentTime);
                    luckDrawRecordBean.setRecordType(1);
                    luckDrawRecordBean.setRewardPos(totalTrueAnswer);
                    recordStore.saveLuckDrawRecord(luckDrawRecordBean);
                    MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(totalTrueAnswer + 1);

                    AnswerEvent answerEvent = new AnswerEvent().setType(5).setFlag(true);
                    RxEventBus.getInstance().post(answerEvent);
                }
                updateProgressFromDraw();
                return;
            } else {
                // Otherwise the shared progress is simply the correct-answer total.
                MainActivity.rewardProgress = totalTrueAnswer;
            }

            // Reaching 5 while the target is still 5 ends the beginner stage. The quiz pauses, the
            // next target is set, and the congrats dialog is posted.
            if (MainActivity.rewardProgress >= 5 && MainActivity.nextDrawPoint == 5) { // 新手阶段
                // 更新下个目标点
                mPresenter.setPlayWhenReady(false);
                MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);
                prefs.putBoolean("new_user_03_show_btn", true);
                new Handler().postDelayed(this::showCongratsDialog, (longDelay ? 2000 : 100));
                longDelay = false;
            }

            mQuizProgressBar.setMax(MainActivity.nextDrawPoint);
            mQuizProgressBar.setProgress(MainActivity.rewardProgress);
            // For example, a target of 20 with progress 17 shows a bar of 17/20, current text 17,
            // and 3 in the hint. The displayed current value never goes above the target.
            mProgressCurrentNumTv.setText("" + Math.min(MainActivity.rewardProgress, MainActivity.nextDrawPoint));
            mProgressTotalNumTv.setText("" + MainActivity.nextDrawPoint);
            if (MainActivity.rewardProgress < MainActivity.nextDrawPoint) {
                String questions = (MainActivity.nextDrawPoint - MainActivity.rewardProgress) + "";
                SpannableStringBuilder spannableStringBuilder;
                if (XSBusiSdk.getOptimizeLuckyDraw()) { // 优化版

                    spannableStringBuilder = new SpannableStringBuilder("继续答对" + questions + "题，即可获得额外提现机会");
                    // Each version colors the remaining-count digits at offsets 4 to 4 + length.
                    // The first also colors its last six characters, and the second colors the two
                    // characters at length + 9 and length + 10.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(dt.hl.dabao.R.color.color_FFFF7058)), 4, questions.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(dt.hl.dabao.R.color.color_FFFF7058)), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else { // 老版本
                    spannableStringBuilder = new SpannableStringBuilder("继续答对" + questions + "题，就可以提现啦");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(dt.hl.dabao.R.color.color_FFFF7058)), 4, questions.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(dt.hl.dabao.R.color.color_FFFF7058)), questions.length() + 9, questions.length() + 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mQuestionsLeftTv.setText(spannableStringBuilder);

                AnswerEvent answerEvent = new AnswerEvent().setType(5).setFlag(false);
                RxEventBus.getInstance().post(answerEvent);
            } else {
                mQuestionsLeftTv.setText(rewardHint);
                // Reaching the target first marks a reward as pending. Past the beginner stage it
                // is cleared at once, replaced by a draw record at the old target, and the target
                // advances.
                MainActivity.isPendingReward = true;
                pkgTipsAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);

                if (MainActivity.rewardProgress > 5) {
                    MainActivity.isPendingReward = false;
                    long currentTime = AccountManager.getCurrentTime();
                    LuckDrawRecordBean luckDrawRecordBean = new LuckDrawRecordBean();
                    luckDrawRecordBean.setRecordTime(currentTime);
                    luckDrawRecordBean.setRecordType(1);
                    luckDrawRecordBean.setRewardPos(MainActivity.nextDrawPoint);
                    recordStore.saveLuckDrawRecord(luckDrawRecordBean);
                    MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress + 1);

                    AnswerEvent answerEvent = new AnswerEvent().setType(5).setFlag(true);
                    RxEventBus.getInstance().post(answerEvent);

                }
            }

            updateProgressFromDraw();
        } else {
            // A pending first draw (target 5) is released once the day's count passes 5. The
            // recursive call then takes the non-pending branch and saves the record.
            if (MainActivity.nextDrawPoint == 5) {
                if (todayAnswerNum > 5) {
                    MainActivity.nextDrawPoint = XSBusiSdk.getNextDrawPoint(todayAnswerNum);
                    MainActivity.isPendingReward = false;
                    mPkgTips.setVisibility(View.INVISIBLE);
                    pkgTipsAnim.end();
                    refreshProgress();
                }
            }
        }

        saveQuizRecord();
    }

    public void playTopScrollTips() {

        AnimatorSet animatorSet = new AnimatorSet();

        // Slides the banner left by the screen width plus 200 dp over 18 s at constant speed, so
        // it fully leaves the screen.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(mTopScollTips3, "translationX",
                0f,
                -getScreenWidth() - StatusBarUtils.dpToPx(200));

        translateAnim.setInterpolator(new LinearInterpolator());


        translateAnim.setDuration(18000L);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                // Presenter tips are off while the banner runs and come back at the end only if
                // the switch is still checked.
                mPresenter.setTipsEnabled(false);

                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.GONE);
                }
                if (mTipsSwitchl != null) {
                    boolean isSwitch = mTipsSwitchl.isChecked();
                    if (isSwitch) {
                        mPresenter.setTipsEnabled(true);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(translateAnim);

        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            // The avatar stored by the login flow under user_head_img is loaded into mUserImg only
            // while the activity is alive.
            Glide.with(getActivity()).load(prefs.getString("user_head_img")).apply(new RequestOptions().transform(new CircleCrop())).into(mUserImg);
        }

        mNickname.setText("" + prefs.getString("user_nike_name"));

        animatorSet.start();
    }

    private void handleLuckDrawResult(LuckDrawResult luckDrawResult) {
        // Only a successful draw does anything. A reward of type 1 also sends the new balance and
        // ends the flow with the host before the result dialog opens.
        if (luckDrawResult != null && luckDrawResult.code == 1) {
            if (luckDrawResult.rewardType == 1) {
                AnswerEvent answerEvent = new AnswerEvent().setType(1).setAmount(XSBusiSdk.getUserAmount());
                RxEventBus.getInstance().post(answerEvent);
                if (listener != null) {
                    listener.onRewardCompleted(totalTrueAnswer);
                }
            }
            getLuckDrawRewardDialog().setRewardResult(luckDrawResult)
                    .setPendingCount(MainActivity.nextDrawPoint - totalTrueAnswer)
                    .show();
            List<LuckDrawRecordBean> luckDrawRecordBeans = recordStore.getLuckDrawRecords();
            if (luckDrawRecordBeans != null && luckDrawRecordBeans.size() > 0) {
                // The draw uses up the last record in the store's list, and the bar is then
                // rebuilt from whatever records are left.
                recordStore.deleteLuckDrawRecord(luckDrawRecordBeans.get(luckDrawRecordBeans.size() - 1).getRecordTime());
            }

            // 更新进度和计时动画
            updateProgressFromDraw();

            // 若已无倒计时动画则隐藏小红包
            if (pkgTipsAnim != null && mPkgTips != null
                    && mPkgTips.getVisibility() == View.VISIBLE
                    && !hasActiveLuckDraw()) {
                mPkgTips.setVisibility(View.INVISIBLE);
                pkgTipsAnim.end();
            }

        }
    }

    private WithdrawDailyDialog getWithdrawDailyDialog() {
        if (dailyWithdrawDialog == null) {
            dailyWithdrawDialog = new WithdrawDailyDialog(getActivity());
            dailyWithdrawDialog.setRewardTierListener(this::showLuckDrawDialog);
        }
        return dailyWithdrawDialog;
    }

    public void playIntervalRewardAnim() {
        // The AnimatorSet and its listener are built once and reused. Each call only picks new
        // text and a new head image before restarting it.
        if (intervalRewardAnim == null) {
            intervalRewardAnim = new AnimatorSet();
            // With nine keyframes spread over 3000 ms, one every 375 ms, the card grows in the
            // first 375 ms, holds until 2625 ms, and shrinks back to zero.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleX",
                    0.0f,
                    1.0f,
                    1.0f,
                    1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
            animator1.setDuration(3000);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleY",
                    0.0f,
                    1.0f,
                    1.0f,
                    1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
            animator2.setDuration(3000);
            intervalRewardAnim.playTogether(animator1, animator2);

            intervalRewardAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.VISIBLE);
                    }
                    mPresenter.playSound(dt.hl.dabao.R.raw.quiz_boom_bg, getContext());
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        Glide.with(getActivity()).asGif().load(dt.hl.dabao.R.drawable.quiz_img_interval_reward_fcct).into(mIntervalRewardBg);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        String name = "";
        String amount = "";
        // One random index from 0 to 9 picks the name, amount and head image, so all three match.
        // Index 0 takes the default case and the default head image.
        int index = new Random().nextInt(10);

        switch (index) {
            case 1:
                name = "徐";
                amount = "100";
                break;
            case 2:
                name = "关";
                amount = "150";
                break;
            case 3:
                name = "赵";
                amount = "200";
                break;
            case 4:
                name = "戚";
                amount = "300";
                break;
            case 5:
                name = "严";
                amount = "320";
                break;
            case 6:
                name = "吕";
                amount = "340";
                break;
            case 7:
                name = "施";
                amount = "360";
                break;
            case 8:
                name = "曹";
                amount = "400";
                break;
            case 9:
                name = "尤";
                amount = "420";
                break;
            default:
                name = "姚";
                amount = "0.3";
                break;
        }
        name = name + "**";
        amount = amount + "元";
        if (mIntervalRewardName != null) {
            mIntervalRewardName.setText(name);
        }
        if (mIntervalRewardPrice != null) {
            mIntervalRewardPrice.setText(amount);
        }
        if (mIntervalRewardHead != null) {
            int headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head1_fcct;

            switch (index) {
                case 1:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head2_fcct;
                    break;
                case 2:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head3_fcct;
                    break;
                case 3:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head4_fcct;
                    break;
                case 4:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head5_fcct;
                    break;
                case 5:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head6_fcct;
                    break;
                case 6:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head7_fcct;
                    break;
                case 7:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head8_fcct;
                    break;
                case 8:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head9_fcct;
                    break;
                case 9:
                    headDrawableId = dt.hl.dabao.R.mipmap.user_img_default_head10_fcct;
                    break;
            }
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                Glide.with(getActivity()).load(headDrawableId).into(mIntervalRewardHead);
            }
        }

        LogUtil.d("QuizLog","showIntervalReward - Anim start");
        intervalRewardAnim.start();
    }

    private void checkNotifyPos() {

        // Runs 3 s after the interval animation, using the total at that moment. It shares the
        // stored position with showNextQuestion, so 9, 14 and 19 still reach the host once each
        // when the animation took their turn.
        if (totalTrueAnswer == 9
                || totalTrueAnswer == 14
                || totalTrueAnswer == 19) {
            int showPos = prefs.getInt("notifi_inside_show_pos", 0);
            if (showPos != totalTrueAnswer) {
                prefs.putInt("notifi_inside_show_pos", totalTrueAnswer);
                if (listener != null) {
                    listener.onNotifyPosition(totalTrueAnswer);
                }
            }
        }
    }
}
