/*
 * Shows a full-screen prize wheel, asks XSBusiSdk for a draw result when shown, spins the
 * LuckyPlateView to a slot chosen from that result, and hands off to a follow-up dialog when the
 * spin stops. Callers set the tier, draw id, reward list and listener before showing, because
 * onShow reads mRewardList and mDrawId. The draw callback is posted through mHandler, and its
 * result is kept in mRedTask or mLuckDrawResult for the stop listener set in initView to read.
 * That listener opens either a WithdrawRedTaskDialog or the lazily built LuckDrawRewardDialog,
 * then dismisses this dialog, which drops queued posts and stops the wheel.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.valvavo.android.answer_db.model.bean.DailyTaskRecordBean;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.widget.turntableview.LuckyPlateView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.LuckDrawCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDrawReward;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.TimeUtils;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 红包转盘抽奖弹窗
 */
public class PkgTurntableDialog extends BaseDialog {

    /**
     * Assigned by PkgTurntableDialog_ViewBinding and set back to null by its unbind, so dismiss
     * checks it for null before stopping the wheel.
     */
    @BindView(R.id.pkg_turntable_view)
    public LuckyPlateView mTurntableView;

    /**
     * Created in init on the calling thread's looper; draw results are posted through it, and
     * dismiss removes whatever is still queued.
     */
    private Handler mHandler;

    /**
     * 1 or 2 via setDrawParams, defaulting to 1; it selects which daily flag saveTodayRewardRecord
     * may set.
     */
    private int mRewardTier = 1;
    /**
     * Passed to XSBusiSdk.luckDraw in onShow and also written as the TotalAnser field of the
     * Arrive event.
     */
    private int mDrawId = 1;
    private RewardListener mRewardListener;

    /**
     * Set when the draw returns a red task; when non-null at spin stop, the withdraw-task path is
     * taken instead of the reward dialog.
     */
    private LocalRedTask mRedTask;
    /**
     * Set only for a successful draw (code 1) that carries no red task; handed to the reward
     * dialog when the spin stops.
     */
    private LuckDrawResult mLuckDrawResult;
    private LuckDrawRewardDialog mRewardDialog;

    private List<LuckDrawReward> mRewardList;

    public PkgTurntableDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    /**
     * Builds the reward dialog once and reuses it; its cash action maps to
     * RewardListener.onConfirm and its withdraw action to onCancel, each skipped when no listener
     * is set.
     */
    private LuckDrawRewardDialog ensureRewardDialog() {
        if (mRewardDialog == null) {
            mRewardDialog = new LuckDrawRewardDialog(getContext());
            mRewardDialog.setRewardListener(new LuckDrawRewardDialog.RewardListener() {
                @Override
                public void onCashReward() {
                    if (mRewardListener != null) {
                        mRewardListener.onConfirm();
                    }
                }

                @Override
                public void onWithdrawChance() {
                    if (mRewardListener != null) {
                        mRewardListener.onCancel();
                    }
                }
            });
        }
        return mRewardDialog;
    }

    /**
     * With a null list the plate is left unchanged. Otherwise each reward adds one label and one
     * bitmap at the same index, so both lists match the reward list in size and order: rewardType
     * 1 gets the cash text and style1 image, every other type the qualification text and style2
     * image.
     */
    private void setupTurntableItems() {
        if (mRewardList == null) return;
        List<String> itemTextStrList = new ArrayList<>();
        List<Bitmap> itemBitmapList = new ArrayList<>();
        for (int i = 0; i < mRewardList.size(); i++) {
            if (mRewardList.get(i).rewardType == 1) {
                itemTextStrList.add("现金奖励");
                itemBitmapList.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.quiz_img_pkg_style1_fcct));
            } else {
                itemTextStrList.add("提现资格");
                itemBitmapList.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.quiz_img_pkg_style2_fcct));
            }
        }

        mTurntableView.setItemTextStrList(itemTextStrList);
        mTurntableView.setItemBitmapList(itemBitmapList);
    }

    /**
     * Looks up today's record by formatting the account clock with the day format. A flag is set
     * only when tier and count agree: tier 1 needs at least 100 answers, tier 2 at least 200, so
     * tier 2 with 150 answers sets nothing. A found record is saved either way; a missing record
     * saves nothing.
     */
    private void saveTodayRewardRecord() {
        DailyTaskRecordBean dailyTaskRecord = AnswerRecordStore.getInstance()
                .getDailyRecord(TimeUtils.getDayFormat().format(new Date(AccountManager.getCurrentTime())));
        if (dailyTaskRecord != null) {
            if (dailyTaskRecord.getTodayAnswerNum() >= 100 && mRewardTier == 1) {
                dailyTaskRecord.setReweard100State(1);
            }
            if (dailyTaskRecord.getTodayAnswerNum() >= 200 && mRewardTier == 2) {
                dailyTaskRecord.setReweard200State(1);
            }
            AnswerRecordStore.getInstance().saveDailyRecord(dailyTaskRecord);
        }
    }

    /**
     * Stretches the dialog window to fill the screen and centers it.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pkg_turntable_fcct;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setupWindow();
        mHandler = new Handler();
    }

    @Override
    public void initView() {
        super.initView();
        // selectPosition is not used; the outcome comes from the fields stored by the draw
        // callback.
        mTurntableView.setOnRotatingStopListener(new LuckyPlateView.OnRotatingStopListener() {

            @Override
            public void onRotatingStop(int selectPosition) {
                if (mRedTask != null) {
                    QuizRecordBean quizRecord = AnswerRecordStore.getInstance().getQuizRecord();
                    if (quizRecord == null) {
                        quizRecord = new QuizRecordBean();
                    }
                    // The event label depends on task status: 1 gives ShowTime, 2 gives StratTime,
                    // any other value CompleteTime; the rest of the payload is the same.
                    if (mRedTask.status == 1) {
                        XSSdk.onEvent("Seep", "{\"Seep_" + mRedTask.id + "\":\"ShowTime:"
                                + AccountManager.getCurrentTime() + "/Balance:" + XSBusiSdk.getUserAmount()
                                + "/TotalAnser:" + quizRecord.getTotalTrueAnswer()
                                + "/Path:DailyLuckDraw/sid=" + mRedTask.sid + "\"}");
                    } else if (mRedTask.status == 2) {
                        XSSdk.onEvent("Seep", "{\"Seep_" + mRedTask.id + "\":\"StratTime:"
                                + AccountManager.getCurrentTime() + "/Balance:" + XSBusiSdk.getUserAmount()
                                + "/TotalAnser:" + quizRecord.getTotalTrueAnswer()
                                + "/Path:DailyLuckDraw/sid=" + mRedTask.sid + "\"}");
                    } else {
                        XSSdk.onEvent("Seep", "{\"Seep_" + mRedTask.id + "\":\"CompleteTime:"
                                + AccountManager.getCurrentTime() + "/Balance:" + XSBusiSdk.getUserAmount()
                                + "/TotalAnser:" + quizRecord.getTotalTrueAnswer()
                                + "/Path:DailyLuckDraw/sid=" + mRedTask.sid + "\"}");
                    }

                    WithdrawRedTaskDialog withdrawRedTaskDialog = new WithdrawRedTaskDialog(getContext());
                    withdrawRedTaskDialog.setRedTask(mRedTask);
                    withdrawRedTaskDialog.show();
                } else {
                    // No red task, so the stored draw result goes to the shared reward dialog with
                    // a pending count of -1.
                    ensureRewardDialog()
                            .setRewardResult(mLuckDrawResult)
                            .setPendingCount(-1)
                            .show();
                }
                // Runs on both paths, after the next dialog has been shown.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // After the base dismiss, queued draw callbacks are removed so a result that has not yet
        // run will not start a spin on the closed dialog, and any running spin is stopped.
        super.dismiss();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTurntableView != null) {
            mTurntableView.stopRotate();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Items are rebuilt on every show from the current reward list, before the draw is
        // requested.
        setupTurntableItems();
        try {
            XSBusiSdk.luckDraw(mDrawId, new LuckDrawCallback() {
                @Override
                public void onLuckDrawComplete(final LuckDrawResult drawResult) {
                    // The SDK result is re-posted to mHandler's thread before it touches the view
                    // or the fields.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A red task wins over the result code: the plate spins to position 6
                            // and the task is stored for the stop listener.
                            if (drawResult.redTask != null) {
                                mRedTask = drawResult.redTask;
                                mTurntableView.startRotate(6);
                            } else if (drawResult.code == 1) { //抽奖成功
                                // A red task kept from an earlier show must not take this draw's
                                // stop path.
                                mRedTask = null;
                                // Today's tier flag is recorded before the spin begins.
                                saveTodayRewardRecord();
                                XSSdk.onEvent("Arrive", "{\"Turntable\":\"ShowTime="
                                        + AccountManager.getCurrentTime() + "/Balance=" + AccountManager.getInstance().getBalance()
                                        + "/TotalAnser=" + mDrawId + "\"}");
                                // Each branch picks one of two positions by the parity of
                                // nextInt(10), about half each: rewardType 1 lands on 1 or 6 (a
                                // draw of 3 is odd, giving 6); any other type lands on 4 or 5.
                                int position;
                                if (drawResult.rewardType == 1) {
                                    Random random = new Random();
                                    int randomNum = random.nextInt(10);
                                    position = randomNum % 2 == 0 ? 1 : 6;
                                } else {
                                    Random random = new Random();
                                    int randomNum = random.nextInt(10);
                                    position = randomNum % 2 == 0 ? 4 : 5;
                                }
                                if (mTurntableView != null) {
                                    mTurntableView.startRotate(position);
                                }
                                mLuckDrawResult = drawResult;
                            } else {
                                // Failed draw: the SDK message is shown and the dialog stays open
                                // with no spin.
                                ToastUtil.show(drawResult.msg);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Any exception from starting the draw shows a fallback toast and closes the dialog.
            ToastUtil.show("红包正在路上，请继续答题");
            dismiss();
        }
    }

    /**
     * 设置抽奖参数
     *
     * @param rewardTier 奖励档位，1-今日答题满100题，2-今日答题满200题
     * @param drawId     抽奖id
     */
    public void setDrawParams(int rewardTier, int drawId) {
        mRewardTier = rewardTier;
        mDrawId = drawId;
    }

    /**
     * 设置点击回调
     */
    public void setRewardListener(RewardListener listener) {
        mRewardListener = listener;
    }

    /**
     * Read by setupTurntableItems on show, so it must be set before show for the wheel to get
     * items.
     */
    public void setRewardList(List<LuckDrawReward> rewardList) {
        mRewardList = rewardList;
    }

    /**
     * Receives the reward dialog's two actions, forwarded by ensureRewardDialog.
     */
    public interface RewardListener {
        void onConfirm();

        void onCancel();
    }
}
