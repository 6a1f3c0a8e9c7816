/*
 * Binds MainActivity's views in ButterKnife style. The constructor looks up every required view in
 * the source view, casts it to the declared widget type and assigns it to a field on the activity.
 * It gives four of the views debouncing click listeners that all call target.OnClick, and keeps
 * those four views in fields. unbind reverses this: it clears the target reference, nulls every
 * bound field and removes the four listeners. Any missing id or wrong widget type fails at bind
 * time, not on first use.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.hl.dabao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Only views that received a listener are kept here, because unbind needs them to remove it.
     * Views that are only looked up are reached through the target's fields instead.
     */
    private View totalPriceIvView;
    private View toMineLayoutView;
    private View envelopesBtnView;
    private View feedbackBtnView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Defaults the lookup root to the decor view, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not the requested
        // class. The quoted text names the field in that error.
        target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
        target.mTopTipsRl = Utils.findRequiredViewAsType(source, R.id.quiz_top_tips_rl, "field 'mTopTipsRl'", LinearLayout.class);
        target.mTopTipsPrice1Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price1_tv, "field 'mTopTipsPrice1Tv'", TextView.class);
        target.mTopTipsPrice2Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price2_tv, "field 'mTopTipsPrice2Tv'", TextView.class);
        target.mTitleWithdrawTipsIv = Utils.findRequiredViewAsType(source, R.id.main_withdraw_tips_iv, "field 'mTitleWithdrawTipsIv'", ImageView.class);
        target.mNotifiLayout = Utils.findRequiredViewAsType(source, R.id.quiz_notifi_layout, "field 'mNotifiLayout'", LinearLayout.class);
        target.mNotifiContent = Utils.findRequiredViewAsType(source, R.id.quiz_notifi_content, "field 'mNotifiContent'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        // The lookup and the cast are done separately here because the same view is also kept for
        // unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.quiz_total_price_iv, "field 'mTotalPriceIv' and method 'OnClick'");
        target.mTotalPriceIv = Utils.castView(view, R.id.quiz_total_price_iv, "field 'mTotalPriceIv'", ImageView.class);
        totalPriceIvView = view;
        // Each of the four listeners forwards to the same target.OnClick with the clicked view, so
        // any difference between the buttons has to come from that View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.main_to_mine_layout, "field 'mToMineLayout' and method 'OnClick'");
        target.mToMineLayout = Utils.castView(view, R.id.main_to_mine_layout, "field 'mToMineLayout'", LinearLayout.class);
        toMineLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // Between the clickable views, the remaining bindings are plain lookups with no listener
        // attached.
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.quiz_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qize_envelopes_btn, "field 'mEnvelopesBtn' and method 'OnClick'");
        target.mEnvelopesBtn = Utils.castView(view, R.id.qize_envelopes_btn, "field 'mEnvelopesBtn'", ImageView.class);
        envelopesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.mPkgDotTv = Utils.findRequiredViewAsType(source, R.id.main_pkg_dot, "field 'mPkgDotTv'", TextView.class);
        target.mTitleBarGreen = Utils.findRequiredViewAsType(source, R.id.title_bar_green, "field 'mTitleBarGreen'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.main_geen_feedback, "field 'mFeedbackBtn' and method 'OnClick'");
        target.mFeedbackBtn = Utils.castView(view, R.id.main_geen_feedback, "field 'mFeedbackBtn'", ImageView.class);
        feedbackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The pager, tab indicator, dot badges, Lottie animation and permission-tips views are
        // bound only, and the activity drives them itself.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mVp'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", RelativeLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mTab'", MagicIndicator.class);
        target.mTaskDot = Utils.findRequiredViewAsType(source, R.id.main_task_dot, "field 'mTaskDot'", TextView.class);
        target.mMineDot = Utils.findRequiredViewAsType(source, R.id.main_mine_dot, "field 'mMineDot'", TextView.class);
        target.mRewardPkgAnim = Utils.findRequiredViewAsType(source, R.id.quiz_reward_pkg_anim, "field 'mRewardPkgAnim'", LottieAnimationView.class);
        target.rlPerTips = Utils.findRequiredViewAsType(source, R.id.rl_per_tips, "field 'rlPerTips'", RelativeLayout.class);
        target.tvPerTitle = Utils.findRequiredViewAsType(source, R.id.tv_per_title_fcct, "field 'tvPerTitle'", TextView.class);
        target.tvPerDes = Utils.findRequiredViewAsType(source, R.id.tv_per_des_fcct, "field 'tvPerDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of silently running against a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field means the activity no longer holds views after unbind. Code
        // that touches these fields afterwards would hit null.
        target.mSystemBar = null;
        target.mTopTipsRl = null;
        target.mTopTipsPrice1Tv = null;
        target.mTopTipsPrice2Tv = null;
        target.mTitleWithdrawTipsIv = null;
        target.mNotifiLayout = null;
        target.mNotifiContent = null;
        target.mTitleBar = null;
        target.mTotalPriceIv = null;
        target.mToMineLayout = null;
        target.mTotalPriceTv = null;
        target.mEnvelopesBtn = null;
        target.mPkgDotTv = null;
        target.mTitleBarGreen = null;
        target.mFeedbackBtn = null;
        target.mVp = null;
        target.mTabLayout = null;
        target.mTab = null;
        target.mTaskDot = null;
        target.mMineDot = null;
        target.mRewardPkgAnim = null;
        target.rlPerTips = null;
        target.tvPerTitle = null;
        target.tvPerDes = null;

        // Each kept view has its listener removed before the reference is dropped, so the view no
        // longer holds the activity.
        totalPriceIvView.setOnClickListener(null);
        totalPriceIvView = null;
        toMineLayoutView.setOnClickListener(null);
        toMineLayoutView = null;
        envelopesBtnView.setOnClickListener(null);
        envelopesBtnView = null;
        feedbackBtnView.setOnClickListener(null);
        feedbackBtnView = null;
    }
}
