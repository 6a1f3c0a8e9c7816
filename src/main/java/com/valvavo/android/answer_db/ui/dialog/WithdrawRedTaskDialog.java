/*
 * Fills a dialog with the current red-packet task's amount, its target and the minutes it has
 * left, each time the dialog is shown; the confirm button only closes it.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseDialog;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

/** Shows the running red-packet task: what it pays, the answers it needs and the minutes left. */
public class WithdrawRedTaskDialog extends BaseDialog {
    @BindView(R.id.red_task_amount_tv)
    public TextView mAmountTv;
    @BindView(R.id.red_task_target_tv)
    public TextView mTargetTv;
    @BindView(R.id.red_task_time_tv)
    public TextView mTimeTv;
    @BindView(R.id.red_task_confirm_btn)
    public ImageView mConfirmBtn;

    private LocalRedTask redTask;

    public WithdrawRedTaskDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_red_task_fcct;
    }

    public void setRedTask(LocalRedTask redTask) {
        this.redTask = redTask;
    }

    @Override
    public void initListeners() {
        mConfirmBtn.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onShow() {
        // With no task set, the texts keep their layout values.
        if (redTask == null) {
            return;
        }
        mAmountTv.setText(redTask.amount + "元");
        mTargetTv.setText("答对" + redTask.taskTarget + "题即可提现");
        // Whole minutes, cut down and floored at 0; 150000 ms left shows 2 minutes, and an expired
        // task shows 0.
        long minutesLeft = Math.max(0, (redTask.expiredTime - System.currentTimeMillis()) / 60000);
        mTimeTv.setText("剩余" + minutesLeft + "分钟");
    }
}
