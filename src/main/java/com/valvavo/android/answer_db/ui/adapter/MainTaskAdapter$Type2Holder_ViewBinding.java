/*
 * Assigns the seven public view fields of MainTaskAdapter.Type2Holder from the source view and
 * nulls them on unbind. It covers the five fields that Type1Holder also has, plus the
 * total-progress text and the reward tips image. Each assignment passes Utils.findRequiredViewAsType the source view,
 * view id, field label and expected widget class, matching the holder's BindView annotations.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class MainTaskAdapter$Type2Holder_ViewBinding implements Unbinder {
    private MainTaskAdapter.Type2Holder target;

    @UiThread
    public MainTaskAdapter$Type2Holder_ViewBinding(MainTaskAdapter.Type2Holder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_task_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTaskPb = Utils.findRequiredViewAsType(source, R.id.item_task_pb, "field 'mTaskPb'", ProgressBar.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.item_current_progress_tv, "field 'mProgressTv'", TextView.class);
        target.mTotalProgTv = Utils.findRequiredViewAsType(source, R.id.item_total_progress_tv, "field 'mTotalProgTv'", TextView.class);
        target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.item_task_reward_tv, "field 'mRewardTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.item_confirm_btn, "field 'mConfirmBtn'", ImageView.class);
        // The tips image is bound here as well, since Type2Holder.onBind shows or hides it by
        // position on every bind.
        target.mRewardTipsIv = Utils.findRequiredViewAsType(source, R.id.item_task_reward_tips_iv, "field 'mRewardTipsIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainTaskAdapter.Type2Holder target = this.target;
        // Throws if called again after a first unbind, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTaskPb = null;
        target.mProgressTv = null;
        target.mTotalProgTv = null;
        target.mRewardTv = null;
        target.mConfirmBtn = null;
        target.mRewardTipsIv = null;
    }
}
