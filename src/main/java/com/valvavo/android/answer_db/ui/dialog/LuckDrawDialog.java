/*
 * Runs one luck-draw chance in a dialog. onShow fills eight cells from the reward list and starts
 * a once-a-second countdown on the main looper, and the start button asks the business SDK for a
 * draw. The result is posted back through the handler, so every view change happens on the main
 * thread. A won draw lights the matching cells, deletes the chance's record by its record time,
 * tells the listener and closes; a failed one shows the message and allows another try.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDrawReward;

/**
 * The luck draw of one draw chance: eight cells with the rewards around the start button and the
 * time left of the chance's ten minutes. Start draws through the business SDK, lights the cell of
 * the won reward, uses up the chance and closes.
 */
public class LuckDrawDialog extends BaseDialog {
    public interface DrawListener {
        void onRequestStart();

        void onRequestEnd();

        void onDrawComplete();
    }

    /** How long a luck-draw chance stays open from its record time, in milliseconds. */
    public static final int CHANCE_TIME = 10 * 60 * 1000;

    public LinearLayout mBg1Iv, mBg2Iv, mBg3Iv, mBg4Iv, mBg5Iv, mBg6Iv, mBg7Iv, mBg8Iv;
    public TextView mReward1Iv, mReward2Iv, mReward3Iv, mReward4Iv, mReward5Iv, mReward6Iv, mReward7Iv, mReward8Iv;
    public TextView mReward1Tv, mReward2Tv, mReward3Tv, mReward4Tv, mReward5Tv, mReward6Tv, mReward7Tv, mReward8Tv;
    public ImageView mStartBtn;
    public TextView mCoutDownTv;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawListener drawListener;
    private List<LuckDrawReward> rewards;
    private long recordTime;
    private int drawId;
    /**
     * Blocks double taps: set when a draw request goes out, cleared on failure and again on the
     * next onShow.
     */
    private boolean drawing;

    public LuckDrawDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_luck_draw_fcct;
    }

    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    /** The chance's draw point is its draw id; the limit and answer count are shown by the caller. */
    public void setDrawInfo(int drawLimit, int rewardPos, int totalTrueAnswer) {
        this.drawId = rewardPos;
    }

    public void setRewards(List<LuckDrawReward> rewards, long recordTime) {
        this.rewards = rewards;
        this.recordTime = recordTime;
    }

    private LinearLayout[] cells() {
        return new LinearLayout[]{mBg1Iv, mBg2Iv, mBg3Iv, mBg4Iv, mBg5Iv, mBg6Iv, mBg7Iv, mBg8Iv};
    }

    @Override
    public void initListeners() {
        mStartBtn.setOnClickListener(view -> startDraw());
    }

    @Override
    public void onShow() {
        TextView[] values = {mReward1Iv, mReward2Iv, mReward3Iv, mReward4Iv, mReward5Iv, mReward6Iv, mReward7Iv, mReward8Iv};
        TextView[] names = {mReward1Tv, mReward2Tv, mReward3Tv, mReward4Tv, mReward5Tv, mReward6Tv, mReward7Tv, mReward8Tv};
        LinearLayout[] cells = cells();
        for (int i = 0; i < values.length; i++) {
            // Rewards wrap around the eight cells, so the list must not be empty; with three
            // rewards the cells show rewards 0, 1, 2, 0, 1, 2, 0, 1.
            LuckDrawReward reward = rewards.get(i % rewards.size());
            values[i].setText(reward.rewardValue + "元");
            names[i].setText(reward.rewardType == 1 ? "现金奖励" : "提现资格");
            cells[i].setSelected(false);
        }
        drawing = false;
        // The countdown stops itself once time runs out or the dialog is no longer showing.
        handler.post(countDown);
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Seconds left of the ten-minute chance, floored at 0; 125 s left shows as 02:05.
            long left = Math.max(0, recordTime + CHANCE_TIME - System.currentTimeMillis()) / 1000;
            mCoutDownTv.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
            if (left > 0 && isShowing()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void startDraw() {
        if (drawing) {
            return;
        }
        drawing = true;
        // The listener is required here, so setDrawListener must be called before the start button
        // is used.
        drawListener.onRequestStart();
        XSBusiSdk.luckDraw(drawId, result -> handler.post(() -> onDrawResult(result)));
    }

    private void onDrawResult(LuckDrawResult result) {
        drawListener.onRequestEnd();
        // Only code 1 counts as a win; any other code clears the flag so the user can tap start
        // again.
        if (result.code != 1) {
            drawing = false;
            ToastUtil.show(result.msg);
            return;
        }
        LinearLayout[] cells = cells();
        // Only the first cells, one per reward, can light. Every cell whose type and value both
        // match the result lights, so repeated rewards light more than one cell.
        for (int i = 0; i < rewards.size() && i < cells.length; i++) {
            LuckDrawReward reward = rewards.get(i);
            cells[i].setSelected(reward.rewardType == result.rewardType && reward.rewardValue.equals(result.rewardValue));
        }
        AnswerRecordStore.getInstance().deleteLuckDrawRecord(recordTime);
        ToastUtil.show((result.rewardType == 1 ? "抽中现金奖励" : "抽中提现资格") + result.rewardValue + "元");
        drawListener.onDrawComplete();
        // Removing the tick before dismiss keeps a queued countdown from running after the dialog
        // closes.
        handler.removeCallbacks(countDown);
        dismiss();
    }
}
