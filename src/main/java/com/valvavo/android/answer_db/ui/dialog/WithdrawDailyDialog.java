/*
 * Shows two daily withdrawal tiers, at 100 and 200 correct answers, each with progress, a
 * completed label and a claim button. The caller supplies the answer count through
 * setAnsweredCount and a RewardTierListener before show. Each show loads today's record from
 * AnswerRecordStore, keyed by the current date, to learn which tiers are already claimed. Tapping
 * a reached, unclaimed tier reports its number and closes; other taps show a toast with the
 * reason. The dialog only reads the record and never writes it.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.model.bean.DailyTaskRecordBean;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.TimeUtils;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.util.Date;

public class WithdrawDailyDialog extends BaseDialog {

    /** 当前日期的答题记录（用于判断哪些奖励档位已领取） */
    private DailyTaskRecordBean dailyRecord;

    /** 答题记录管理器 */
    private AnswerRecordStore recordStore;

    /** 当前日期 Key */
    private String dateKey;

    /** 外部回调接口 */
    private RewardTierListener rewardTierListener;

    /** 已答对题数 */
    private int answeredCount = 0;

    @BindView(R.id.daily_answer100_tv)
    public TextView mDailyAnswer100Tv;

    @BindView(R.id.daily_answer100_state_tv)
    public TextView mDailyAnswer100StateTv;

    @BindView(R.id.daily_answer100_btn)
    public ImageView mDailyAnswer100Btn;

    @BindView(R.id.daily_answer200_tv)
    public TextView mDailyAnswer200Tv;

    @BindView(R.id.daily_answer200_state_tv)
    public TextView mDailyAnswer200StateTv;

    @BindView(R.id.daily_answer200_btn)
    public ImageView mDailyAnswer200Btn;

    @BindView(R.id.dialog_close)
    public ImageView mCloseBtn;

    public WithdrawDailyDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_daily_fcct;
    }

    /**
     * 关闭按钮点击处理
     */
    private void onCloseClick(View view) {
        // Taps that ClickFilter reports as fast clicks do nothing.
        if (ClickFilter.isFastClick()) {
            return;
        }
        dismiss();
    }

    /**
     * 100题档位的领取按钮点击
     */
    private void onDaily100Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // 检查是否已经领取过
        if (dailyRecord != null && dailyRecord.getReweard100State() == 1) {
            ToastUtil.show("已经领取过了");
            return;
        }
        // Exactly 100 is enough. With 73 answered, the toast asks for 100 - 73 = 27 more.
        if (answeredCount >= 100) {
            // 通知外部回调
            if (rewardTierListener != null) {
                // Tier 1 is reported and the dialog closes; without a listener the tap only closes
                // the dialog.
                rewardTierListener.onRewardTierClaim(1);  // 1 = 100题档位
            }
            dismiss();
        } else {
            // 还未达到100题
            ToastUtil.show("继续答对" + (100 - answeredCount) + "题即可提现");
        }
    }

    /**
     * 200题档位的领取按钮点击
     */
    private void onDaily200Click(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // 检查是否已经领取过
        if (dailyRecord != null && dailyRecord.getReweard200State() == 1) {
            ToastUtil.show("已经领取过了");
            return;
        }
        // With 150 answered, the toast asks for 50 more; 200 or more reports tier 2.
        if (answeredCount >= 200) {
            // 通知外部回调
            if (rewardTierListener != null) {
                rewardTierListener.onRewardTierClaim(2);  // 2 = 200题档位
            }
            dismiss();
        } else {
            // 还未达到200题
            ToastUtil.show("继续答对" + (200 - answeredCount) + "题即可提现");
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mCloseBtn.setOnClickListener(this::onCloseClick);
        mDailyAnswer100Btn.setOnClickListener(this::onDaily100Click);
        mDailyAnswer200Btn.setOnClickListener(this::onDaily200Click);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        recordStore = AnswerRecordStore.getInstance();
    }

    @Override
    public void onShow() {
        super.onShow();

        // 获取当前日期的 key
        dateKey = TimeUtils.getDayFormat().format(new Date(AccountManager.getCurrentTime()));
        // dailyRecord is reloaded on every show, and each later check guards against null,
        // treating a missing record as nothing claimed.
        dailyRecord = recordStore.getDailyRecord(dateKey);

        // Progress is capped at the tier size. With 150 answered, the first tier shows 100 and the
        // second shows 150.
        mDailyAnswer100Tv.setText(answeredCount > 100 ? "100" : ""+answeredCount);

        mDailyAnswer200Tv.setText(answeredCount > 200 ? "200" : ""+answeredCount);

        // 设置档位100的状态显示
        if (answeredCount >= 100) {
            // A reached tier gets the completed color and text. Its button image then shows either
            // the claimed or the claimable state.
            mDailyAnswer100StateTv.setTextColor(getContext().getResources().getColor(R.color.color_FFCE3B31));
            mDailyAnswer100StateTv.setText("已完成");
            if (dailyRecord != null && dailyRecord.getReweard100State() == 1) {
                mDailyAnswer100Btn.setImageResource(R.mipmap.withdraw_img_daily_dialog_unfocus_btn_fcct);
            }else{
                mDailyAnswer100Btn.setImageResource(R.mipmap.withdraw_img_daily_dialog_focus_btn_fcct);
            }

        } else {
            // Below the tier, the button image is not touched here, so it keeps whatever the
            // layout or an earlier show set.
            mDailyAnswer100StateTv.setTextColor(getContext().getResources().getColor(R.color.color_FF666666));
            mDailyAnswer100StateTv.setText("未完成");
        }

        // 设置档位200的状态显示
        if (answeredCount >= 200) {
            // This is the same logic as tier 100, using the tier's own 200 threshold and its own
            // claim state.
            mDailyAnswer200StateTv.setTextColor(getContext().getResources().getColor(R.color.color_FFCE3B31));
            mDailyAnswer200StateTv.setText("已完成");
            if (dailyRecord != null && dailyRecord.getReweard200State() == 1) {
                mDailyAnswer200Btn.setImageResource(R.mipmap.withdraw_img_daily_dialog_unfocus_btn_fcct);
            }else{
                mDailyAnswer200Btn.setImageResource(R.mipmap.withdraw_img_daily_dialog_focus_btn_fcct);
            }
        } else {
            mDailyAnswer200StateTv.setTextColor(getContext().getResources().getColor(R.color.color_FF666666));
            mDailyAnswer200StateTv.setText("未完成");
        }
    }

    public void setRewardTierListener(RewardTierListener rewardTierListener) {
        this.rewardTierListener = rewardTierListener;
    }

    /**
     * Both onShow and the claim handlers read this count. A change after show affects taps at
     * once, but the labels update only on the next show.
     */
    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    /**
     * 奖励档位领取回调接口
     * 用户点击档位领取按钮时触发
     */
    public interface RewardTierListener {
        /**
         * 每日奖励档位被点击
         * @param tier 档位索引（1=100题档位, 2=200题档位）
         */
        void onRewardTierClaim(int tier);
    }
}
