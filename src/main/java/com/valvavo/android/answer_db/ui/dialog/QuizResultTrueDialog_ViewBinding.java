/*
 * Binds each layout view of QuizResultTrueDialog to its public field and clears those fields again
 * on unbind. The one-argument constructor searches the dialog window's decor view, while the
 * two-argument form searches any given root. Lookups go through Butterknife's
 * findRequiredViewAsType, which fails if an id is absent or of the wrong type. Binding must
 * therefore run after the dialog's content view is set and before initData reads the fields. After
 * unbind, the fields are null and a second unbind throws.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class QuizResultTrueDialog_ViewBinding implements Unbinder {
  private QuizResultTrueDialog target;

  @UiThread
  public QuizResultTrueDialog_ViewBinding(QuizResultTrueDialog target) {
    // Uses the window's decor view as the search root, so getWindow() must be non-null and the
    // content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizResultTrueDialog_ViewBinding(QuizResultTrueDialog target, View source) {
    this.target = target;

    // Each lookup takes an id, the expected class and a field description; Butterknife uses that
    // description in its error if the view is missing or cannot be cast.
    target.mTitleWithdrawTipsIv = Utils.findRequiredViewAsType(source, R.id.main_withdraw_tips_iv, "field 'mTitleWithdrawTipsIv'", ImageView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.quiz_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mTopTipsRl = Utils.findRequiredViewAsType(source, R.id.quiz_top_tips_rl, "field 'mTopTipsRl'", LinearLayout.class);
    target.mTopTipsPrice1Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price1_tv, "field 'mTopTipsPrice1Tv'", TextView.class);
    target.mTopTipsPrice2Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price2_tv, "field 'mTopTipsPrice2Tv'", TextView.class);
    target.m300Layout = Utils.findRequiredViewAsType(source, R.id.quiz_300_layout, "field 'm300Layout'", RelativeLayout.class);
    target.m300Pb = Utils.findRequiredViewAsType(source, R.id.quiz_300_pb, "field 'm300Pb'", ProgressBar.class);
    target.m300Tv = Utils.findRequiredViewAsType(source, R.id.quiz_300_tv, "field 'm300Tv'", TextView.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.quiz_reward_tv, "field 'mRewardTv'", TextView.class);
    target.mTips1Tv = Utils.findRequiredViewAsType(source, R.id.quiz_answer_tips1_tv, "field 'mTips1Tv'", TextView.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.quiz_answer_tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.mTips2Tv = Utils.findRequiredViewAsType(source, R.id.quiz_answer_tips2_tv, "field 'mTips2Tv'", TextView.class);
    target.mTips3Tv = Utils.findRequiredViewAsType(source, R.id.quiz_answer_tips3_tv, "field 'mTips3Tv'", TextView.class);
    target.mRewardBtn = Utils.findRequiredViewAsType(source, R.id.quiz_reward_btn, "field 'mRewardBtn'", ImageView.class);
    target.mCancleBtn = Utils.findRequiredViewAsType(source, R.id.quiz_cancle_btn, "field 'mCancleBtn'", TextView.class);
    target.mLevelRl = Utils.findRequiredViewAsType(source, R.id.quiz_level_rl, "field 'mLevelRl'", RelativeLayout.class);
    target.mLevelTips = Utils.findRequiredViewAsType(source, R.id.quiz_level_tips, "field 'mLevelTips'", TextView.class);
    target.mLevelPb = Utils.findRequiredViewAsType(source, R.id.quiz_level_pb, "field 'mLevelPb'", ProgressBar.class);
    target.mLastLevel = Utils.findRequiredViewAsType(source, R.id.quiz_last_level, "field 'mLastLevel'", TextView.class);
    target.mCurrentLevel = Utils.findRequiredViewAsType(source, R.id.quiz_current_level, "field 'mCurrentLevel'", TextView.class);
    target.mLevelDesc = Utils.findRequiredViewAsType(source, R.id.quiz_level_desc, "field 'mLevelDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultTrueDialog target = this.target;
    // The target is cleared on the first unbind, so a second call reaches this throw instead of
    // silently doing nothing.
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    // Nulling every field releases the view references held by the dialog; any code that touches
    // these fields after unbind will meet nulls.
    target.mTitleWithdrawTipsIv = null;
    target.mTotalPriceTv = null;
    target.mTopTipsRl = null;
    target.mTopTipsPrice1Tv = null;
    target.mTopTipsPrice2Tv = null;
    target.m300Layout = null;
    target.m300Pb = null;
    target.m300Tv = null;
    target.mRewardTv = null;
    target.mTips1Tv = null;
    target.mTipsLayout = null;
    target.mTips2Tv = null;
    target.mTips3Tv = null;
    target.mRewardBtn = null;
    target.mCancleBtn = null;
    target.mLevelRl = null;
    target.mLevelTips = null;
    target.mLevelPb = null;
    target.mLastLevel = null;
    target.mCurrentLevel = null;
    target.mLevelDesc = null;
  }
}
