/*
 * Shows a new-user red packet dialog: a pulsing open button on a cover that, on success, is
 * swapped for a content panel with the reward amount and a scrolling list of preset head images.
 * Tapping open disables the button and asks XSBusiSdk for the reward of the set rewardConfig. The
 * result is posted to the main thread, where onRewardResult re-enables the button and either shows
 * a toast or runs the reveal. Confirm dismisses the dialog, and dismiss reports through
 * DismissCallback whether the packet was opened. initWidget must run before processLogic and
 * dismiss, which use its animators without null checks.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.model.bean.UserBean;
import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import dt.hl.dabao.R;
import dt.hl.dabao.utils.JHMessageLogReportUtils;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.ui.adapter.UserHeadAdapter;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PkgNewUserDialog extends BaseDialog {
  @BindView(R.id.envelopes_cover_layout)
  public RelativeLayout mCoverLyout;
  @BindView(R.id.envelopes_open_btn)
  public ImageView mOpenBtn;


  @BindView(R.id.envelopes_content_layout)
  public RelativeLayout mContentLayout;
  @BindView(R.id.pkg_value_tv)
  public TextView mPkgValueTv;
  @BindView(R.id.pkg_confirm_btn)
  public ImageView mPkgConfirmBtn;

  @BindView(R.id.pkg_scroll_layout)
  public VerticalScrollLayout mScrollLayout;

  private AnimatorSet pulseAnimator;
  private AnimatorSet revealAnimator;
  private DismissCallback dismissCallback;
  /**
   * Becomes true once the content panel is revealed, either by a successful result or by the
   * exception path in onOpenClicked; dismiss passes it to the callback.
   */
  private boolean rewardOpened = false;

  /**
   * Without a config, the open tap logs its event but requests nothing.
   */
  private RedPacketRewardConfig rewardConfig;

  public PkgNewUserDialog setDismissCallback(DismissCallback dismissCallback) {
    this.dismissCallback = dismissCallback;
    return this;
  }

  public void setRewardConfig(RedPacketRewardConfig rewardConfig) {
    this.rewardConfig = rewardConfig;
  }

  /**
   * Kept for the log report in initData.
   */
  private Context context;
  public PkgNewUserDialog(Context cxt) {
    super(cxt, R.style.NormalDialog);
    context=cxt;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_pkg_new_user_fcct;
  }

  /**
   * Runs on the main thread through postRewardResult. The button is re-enabled first in every
   * case, so a failed request can be retried. Only code 1 reveals the content; any other code
   * shows result.msg as a toast.
   */
  private void onRewardResult(RedPacketRewardResult result) {
    if (mOpenBtn != null) {
      mOpenBtn.setEnabled(true);
    }

    if (result.code != 1) {
      ToastUtil.show(result.msg);
    } else {

      if(pulseAnimator!=null){
        pulseAnimator.pause();
      }
      revealAnimator.start();

      if(mOpenBtn!=null){
        mOpenBtn.setVisibility(View.GONE);
      }

      if(mCoverLyout!=null){
        mCoverLyout.setVisibility(View.GONE);
      }

      if(mContentLayout!=null){
        mContentLayout.setVisibility(View.VISIBLE);
      }
      if(mScrollLayout!=null){
        mScrollLayout.setVisibility(View.VISIBLE);
      }
      // Set before the amount is written, so it holds even when mPkgValueTv is null.
      rewardOpened=true;
      //展示金额

      if(mPkgValueTv!=null){
        mPkgValueTv.setText(AccountManager.getInstance().formatAmount(result.amount));
      }
    }
  }

  private void postRewardResult(RedPacketRewardResult result) {
    // This code does not fix the thread the SDK callback arrives on, so the result is handed to
    // the main looper before any view is touched.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> onRewardResult(result));
  }

  /**
   * Disabling the button stops further taps from starting a second request until onRewardResult
   * re-enables it.
   */
  private void onOpenClicked(View v) {
    try {
      if (ClickFilter.isFastClick()) {
        return;
      }
      XSSdk.onEvent("Old", "{\"Quiz\":\"Old_01\"}");
      if (rewardConfig != null) {
        if (mOpenBtn != null) {
          mOpenBtn.setEnabled(false);
          XSBusiSdk.getRedPacketReward(rewardConfig.configId, false, result -> postRewardResult(result));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();

      if(pulseAnimator!=null){
        pulseAnimator.pause();
      }
      revealAnimator.start();

      if(mOpenBtn!=null){
        mOpenBtn.setVisibility(View.GONE);
      }

      if(mCoverLyout!=null){
        mCoverLyout.setVisibility(View.GONE);
      }

      if(mContentLayout!=null){
        mContentLayout.setVisibility(View.VISIBLE);
      }
      if(mScrollLayout!=null){
        mScrollLayout.setVisibility(View.VISIBLE);
      }
      rewardOpened=true;
    }

  }

  /**
   * Only closes the dialog; the dismiss override does the reporting.
   */
  private void onConfirmClicked(View v) {
    if (ClickFilter.isFastClick()) {
      return;
    }
    dismiss();
  }

  @Override
  public void initClick() {
    super.initClick();
    mOpenBtn.setOnClickListener((v) -> onOpenClicked(v));
    mPkgConfirmBtn.setOnClickListener((v) -> onConfirmClicked(v));
  }


  /**
   * Stretches the window to full screen size, centred.
   */
  private void initWindow() {

    Window win = this.getWindow();
    WindowManager.LayoutParams params = win.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    params.gravity = Gravity.CENTER;
    win.setAttributes(params);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    initWindow();
    // Touches outside the window no longer close the dialog.
    setCanceledOnTouchOutside(false);

    //增加数据统计
    JHMessageLogReportUtils.getInstance(context).messageLogReport("newred", "newred", "newred_show", "新手红包引导", "", -1L);

  }

  @Override
  public void initWidget() {
    super.initWidget();
    pulseAnimator = new AnimatorSet();
    // Pulses the open button through six scale keyframes in a 1600 ms cycle that repeats until
    // paused.
    ObjectAnimator pulseAnimX = ObjectAnimator.ofFloat(mOpenBtn, "scaleX", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
    pulseAnimX.setRepeatCount(ValueAnimator.INFINITE);
    pulseAnimX.setDuration(1600);
    ObjectAnimator pulseAnimY = ObjectAnimator.ofFloat(mOpenBtn, "scaleY", 1.0f, 1.05f, 0.95f, 1.1f, 0.9f, 1.0f);
    pulseAnimY.setRepeatCount(ValueAnimator.INFINITE);
    pulseAnimY.setDuration(1600);
    pulseAnimator.playTogether(pulseAnimX, pulseAnimY);


    // Pop-in for the content panel: both axes go from 0.2 past 1.2 back to 1.0 in 500 ms, started
    // on each reveal.
    revealAnimator = new AnimatorSet();
    ObjectAnimator revealX = ObjectAnimator.ofFloat(mContentLayout, "scaleX",0.2f, 1.2f, 1.0f);
    revealX.setDuration(500);
    ObjectAnimator revealY = ObjectAnimator.ofFloat(mContentLayout, "scaleY", 0.2f, 1.2f, 1.0f);
    revealY.setDuration(500);
    revealAnimator.playTogether(revealX, revealY);

    // Ten preset head images fill the scrolling layout, which stays invisible until the reveal
    // shows it.
    UserHeadAdapter adapter = new UserHeadAdapter();
    mScrollLayout.setAdapter(adapter);
    List<UserBean> dataList = new ArrayList<>();
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head1_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head2_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head3_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head4_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head5_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head6_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head7_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head8_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head9_fcct));
    dataList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head10_fcct));
    adapter.setData(dataList);
    mScrollLayout.setVisibility(View.INVISIBLE);

  }

  @Override
  public void dismiss() {
    // pulseAnimator is used without a null check, so initWidget must have run before dismiss.
    super.dismiss();
    //关闭动画
    pulseAnimator.pause();
    if (dismissCallback != null) {
      dismissCallback.onDismissed(rewardOpened);
    }
  }
  @Override
  public void processLogic() {
    super.processLogic();
    XSSdk.onEvent("New", "{\"Quiz\":\"New_01\"}");

    //启动发亮动画
    pulseAnimator.start();
  }

  /**
   * Told on dismiss whether the reward panel was revealed.
   */
  public interface DismissCallback {
    void onDismissed(boolean rewardOpened);
  }
}
