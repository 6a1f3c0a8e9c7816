/*
 * Shows a dialog with the current account balance as a progress value and as text, plus a pulsing
 * cancel button. initData fetches the AccountManager and initWidget builds the pulse animation;
 * processLogic reads both, so it depends on those two having run first. The type set by setType
 * picks which event key is logged when the dialog shows and when cancel is tapped. A cancel tap
 * logs the event, notifies the CancelListener and dismisses, and dismiss pauses the pulse.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.widget.PkgBufferProgressView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;

public class PkgBufferFailDialog extends BaseDialog {
    @BindView(R.id.quiz_buffer_tips)
    public TextView mTipsTv;
    @BindView(R.id.quiz_buffer_pb)
    public PkgBufferProgressView mPb;
    @BindView(R.id.quiz_cancle_btn)
    public ImageView mCancleBtn;

    private AccountManager accountManager;
    private CancelListener dismissListener;
    private AnimatorSet pulseAnimator;

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Event selector: 1 logs the Quiz key, 2 the Task key, and any other value the Chai key. It
     * must be set before processLogic runs to affect the show event.
     */
    private int type=0;

    public PkgBufferFailDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pkg_buffer_fail_fcct;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        accountManager = AccountManager.getInstance();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Scales the cancel button on both axes through the same six keyframes in a 2000 ms cycle,
        // repeating until dismiss pauses it.
        pulseAnimator = new AnimatorSet();
        ObjectAnimator pulseAnimX2 = ObjectAnimator.ofFloat(mCancleBtn, "scaleX", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
        pulseAnimX2.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimX2.setDuration(2000);
        ObjectAnimator pulseAnimY2 = ObjectAnimator.ofFloat(mCancleBtn, "scaleY", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
        pulseAnimY2.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimY2.setDuration(2000);
        pulseAnimator.playTogether(pulseAnimX2, pulseAnimY2);
    }
    @Override
    public void processLogic() {
        super.processLogic();
        if(type==1){
            XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Quiz\":\"Show\"}");
        }else if(type==2){
            XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Task\":\"Show\"}");
        }else{
            XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Chai\":\"Show\"}");
        }


        //初始化进度条数据
        mPb.initProgress(300,(int)accountManager.getBalance());

        // The progress bar above gets the balance cast to int, which drops any fraction, while
        // this text formats the full value with formatAmount.
        mTipsTv.setText("已获得" + accountManager.formatAmount(accountManager.getBalance()) + "元");
        //启动发亮动画
        pulseAnimator.start();
    }

    @Override
    public void initClick() {
        super.initClick();

        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without logging or dismissing when ClickFilter reports a fast repeat
                // tap.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                if (type==1){
                    XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Quiz\":\"Click\"}");
                }else if(type==2){
                    XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Task\":\"Click\"}");
                }else{
                    XSSdk.onEvent("Buffer", "{\"Buffer_Fail_Chai\":\"Click\"}");
                }
                // The listener runs before dismiss, while the dialog is still showing.
                if (dismissListener != null) {
                    dismissListener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The pulse is paused after the window closes; the null check covers a dismiss that comes
        // before initWidget has built the animator.
        super.dismiss();
        //关闭动画
        if (pulseAnimator!=null){
            pulseAnimator.pause();
        }
    }

    public void setType(int type){
        this.type=type;
    }

    public void setDismissListener(CancelListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
