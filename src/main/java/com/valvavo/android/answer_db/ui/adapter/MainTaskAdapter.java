/*
 * Shows a task list in which each TaskBean picks one of three row layouts by its task type: types
 * 1 and 2 become progress rows with a claim button, and any other value becomes a plain text row.
 * Progress rows compare current against total progress and ask a shared AccountManager whether the
 * reward for that total was already claimed. That answer decides the button image and what a tap
 * does. A tap on a finished, unclaimed task is passed to the RewardClaimListener set through
 * setListener; the click code itself changes no adapter state.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.TaskBean;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.ItemViewHolder;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.ToastUtil;

public class MainTaskAdapter extends BaseRecyclerAdapter<TaskBean> {
    private final int type1ViewType = 3;
    private final int type2ViewType = 4;
    private final int type3ViewType = 5;

    /**
     * Shared by all holders and fetched lazily in the initView of Type1Holder and Type2Holder;
     * their onBind and click code call it without a null check.
     */
    private AccountManager accountManager;
    /**
     * May be null; a tap on a claimable task then does nothing and shows no message.
     */
    private RewardClaimListener listener;
    public void setListener(RewardClaimListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions go to the base class, and only data positions are mapped,
        // offset by the header count.
        if (position < getHeaderCount()) {
            return super.getItemViewType(position);
        } else if (position < getHeaderCount() + getDataCount()) {
            int pos = position - getHeaderCount();
            TaskBean data = getItem(pos);
            // Task type 1 maps to code 3, type 2 to code 4 and anything else to code 5, which
            // createItemBinder turns into Type1Holder, Type2Holder and Type3Holder.
            if (data.getTaskType() == 1) {
                return type1ViewType;
            } else if (data.getTaskType() == 2) {
                return type2ViewType;
            } else {
                return type3ViewType;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public ItemViewHolder<TaskBean> createItemBinder(int viewType) {
        if (viewType == type1ViewType) {
            return new Type1Holder();
        } else if (viewType == type2ViewType) {
            return new Type2Holder();
        } else {
            return new Type3Holder();
        }
    }

    public class Type1Holder extends ItemViewHolder<TaskBean> {
        @BindView(R.id.item_task_title_tv) public TextView mTitleTv;
        @BindView(R.id.item_task_pb) public ProgressBar mTaskPb;
        @BindView(R.id.item_current_progress_tv) public TextView mProgressTv;
        @BindView(R.id.item_task_reward_tv) public TextView mRewardTv;
        @BindView(R.id.item_confirm_btn) public ImageView mConfirmBtn;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
            if (accountManager == null) {
                accountManager = AccountManager.getInstance();
            }
        }

        @Override
        public void onBind(TaskBean data, int position) {
            // The title is fixed text, not taken from the bean. The span covers characters 4 up to
            // 7 exclusive, which in this text are the digits 100, and paints them in the accent
            // color.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("答题瓜分100万现金");
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFED4D33));
            spannableString.setSpan(foreColorSpan, 4, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mTitleTv.setText(spannableString);

            // Setting the max before the progress keeps ProgressBar from clamping the new progress
            // to a smaller max left over from a previous bind.
            mTaskPb.setMax(data.getTotalProgress());
            mTaskPb.setProgress(data.getCurretnProgress());

            mProgressTv.setText(data.getCurretnProgress() + "");
            mRewardTv.setText("x100万");

            // Three states choose the button image: total reached and reward claimed, total
            // reached but not claimed, and total not yet reached. The claimed state is looked up
            // by the total progress, not by task id.
            if (data.getCurretnProgress() >= data.getTotalProgress()) {
                if (accountManager.isRewardClaimed(data.getTotalProgress())) {
                    mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn4_fcct);
                } else {
                    mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn2_fcct);
                }
            } else {
                mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn1_fcct);
            }

            mConfirmBtn.setOnClickListener(view -> onConfirmClick(data, view));
        }

        /**
         * Once progress reaches the total, the click either toasts that the task was already
         * claimed or hands the total and task id to the listener. Before that, it toasts the
         * remaining count; for example, a total of 10 with current 7 builds a message containing
         * 3.
         */
        private void onConfirmClick(TaskBean data, View view) {
            if (ClickFilter.isFastClick()) return;

            if (data.getTotalProgress() <= data.getCurretnProgress()) {
                if (accountManager.isRewardClaimed(data.getTotalProgress())) {
                    ToastUtil.show("任务已经领取过了");
                } else if (listener != null) {
                    listener.claimReward(data.getTotalProgress(), data.getTaskId());
                }
            } else {
                ToastUtil.show("还差" + (data.getTotalProgress() - data.getCurretnProgress()) + "道题即可提现");
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_task_style1_holder_fcct;
        }
    }

    public class Type2Holder extends ItemViewHolder<TaskBean> {
        @BindView(R.id.item_task_title_tv) public TextView mTitleTv;
        @BindView(R.id.item_task_pb) public ProgressBar mTaskPb;
        @BindView(R.id.item_current_progress_tv) public TextView mProgressTv;
        @BindView(R.id.item_total_progress_tv) public TextView mTotalProgTv;
        @BindView(R.id.item_task_reward_tv) public TextView mRewardTv;
        @BindView(R.id.item_confirm_btn) public ImageView mConfirmBtn;
        @BindView(R.id.item_task_reward_tips_iv) public ImageView mRewardTipsIv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
            if (accountManager == null) {
                accountManager = AccountManager.getInstance();
            }
        }

        @Override
        public void onBind(TaskBean data, int position) {
            // The span starts at character 4 and is as long as the total progress written in
            // decimal, so a total of 30 gives 2 digits and the range 4 to 6. The task name must
            // have at least that many characters, or setSpan throws IndexOutOfBoundsException.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(data.getTaskName());
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FFED4D33));
            // highlight the total progress number that follows the first 4 characters of the name
            String s = String.valueOf(data.getTotalProgress());
            spannableString.setSpan(foreColorSpan, 4, s.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mTitleTv.setText(spannableString);

            mTaskPb.setMax(data.getTotalProgress());
            mTaskPb.setProgress(data.getCurretnProgress());

            mProgressTv.setText(data.getCurretnProgress() + "");
            // The total is shown in a separate view, prefixed with a slash, after the current
            // count.
            mTotalProgTv.setText("/" + data.getTotalProgress());
            // A reward of exactly 0.0 shows fixed text instead of an amount; any other value is
            // formatted by AccountManager and suffixed with 元.
            if (data.getTaskReward() != 0.0f) {
                mRewardTv.setText("x" + accountManager.formatAmount(data.getTaskReward()) + "元");
            } else {
                mRewardTv.setText("红包奖励");
            }

            if (data.getCurretnProgress() >= data.getTotalProgress()) {
                if (accountManager.isRewardClaimed(data.getTotalProgress())) {
                    mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn4_fcct);
                } else {
                    mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn2_fcct);
                }
            } else {
                mConfirmBtn.setImageResource(R.mipmap.reward_img_withdrawal_btn1_fcct);
            }

            // The tips image appears on positions 3, 6, 9 and so on; position 0 is excluded by the
            // position > 2 test even though 0 % 3 is 0.
            if (position > 2 && position % 3 == 0) {
                mRewardTipsIv.setVisibility(View.VISIBLE);
            } else {
                mRewardTipsIv.setVisibility(View.GONE);
            }

            // The click logic matches Type1Holder's: a claim goes to the listener only when
            // progress has reached the total and the reward for that total is unclaimed.
            mConfirmBtn.setOnClickListener(view -> onConfirmClick(data, view));
        }

        private void onConfirmClick(TaskBean data, View view) {
            if (ClickFilter.isFastClick()) return;

            if (data.getTotalProgress() <= data.getCurretnProgress()) {
                if (accountManager.isRewardClaimed(data.getTotalProgress())) {
                    ToastUtil.show("任务已经领取过了");
                } else if (listener != null) {
                    listener.claimReward(data.getTotalProgress(), data.getTaskId());
                }
            } else {
                ToastUtil.show("还差" + (data.getTotalProgress() - data.getCurretnProgress()) + "道题即可提现");
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_task_style2_holder_fcct;
        }
    }

    public class Type3Holder extends ItemViewHolder<TaskBean> {
        @BindView(R.id.item_task_title_tv) public TextView mTitleTv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(TaskBean data, int position) {
            // Rows of other task types show only the task name; they bind no progress, button or
            // click handler.
            mTitleTv.setText(data.getTaskName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_task_footer_holder_fcct;
        }
    }

    /**
     * Receives claim requests from the progress rows; progress is the task's total progress and
     * taskId its id.
     */
    public interface RewardClaimListener {
        void claimReward(int progress, int taskId);
    }
}
