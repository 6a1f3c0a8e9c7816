/*
 * Lists past withdrawal records. Each row shows a title, the amount, the date and an info text,
 * and its background and text colours depend on the record's status. The holder binds its views in
 * initView and fills them in onBind.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecord;

import com.valvavo.android.answer_db.base.ItemViewHolder;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecord> {

    @Override
    public ItemViewHolder<WithdrawRecord> createItemBinder(int viewType) {
        return new WithdrawRecordHolder();
    }

    public class WithdrawRecordHolder extends ItemViewHolder<WithdrawRecord> {
        @BindView(R.id.withdraw_record_bg)
        public RelativeLayout mWithdrawBg;
        @BindView(R.id.item_withdraw_title_tv)
        public TextView mTitleTv;
        @BindView(R.id.item_withdraw_price_tv)
        public TextView mPriceTv;
        @BindView(R.id.item_withdraw_tips_tv)
        public TextView mTips;
        @BindView(R.id.item_withdrawtime_tv)
        public TextView mTimeTv;

        @Override
        public void initView() {
            // Binds the annotated fields to this row's view, which onBind needs before it can
            // touch them.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(WithdrawRecord data, int position) {
            // The title is chosen by an exact string match on amount. "0.3" gets the newcomer
            // title, while "0.30" or "0.3 " gets the regular one. A null amount throws
            // NullPointerException here.
            if(data.amount.equals("0.3")){
                mTitleTv.setText("新手专享提现");
            } else {
                mTitleTv.setText("常规提现");
            }
            // The amount, date and info strings are shown exactly as received, with no formatting.
            mPriceTv.setText(data.amount);
            mTimeTv.setText(data.date);
            mTips.setText(data.info);

            // Status 0 and any unlisted value share the pending look, so status 3 renders as
            // pending. Failure (2) keeps the pending text colour but uses its own background.
            switch (data.status) {
                case 0:
                default:
                    //申请中
                    mWithdrawBg.setBackgroundResource(R.mipmap.withdraw_img_wait_bg_fcct);
                    mPriceTv.setTextColor(getContext().getResources().getColor(R.color.color_FFED5B42));
                    mTips.setTextColor(getContext().getResources().getColor(R.color.color_FFED5B42));
                    break;
                case 1:
                    //成功
                    mWithdrawBg.setBackgroundResource(R.mipmap.withdraw_img_success_bg_fcct);
                    mPriceTv.setTextColor(getContext().getResources().getColor(R.color.color_FF5FC82A));
                    mTips.setTextColor(getContext().getResources().getColor(R.color.color_FF5FC82A));
                    break;
                case 2:
                    //失败
                    mWithdrawBg.setBackgroundResource(R.mipmap.withdraw_img_fail_bg_fcct);
                    mPriceTv.setTextColor(getContext().getResources().getColor(R.color.color_FFED5B42));
                    mTips.setTextColor(getContext().getResources().getColor(R.color.color_FFED5B42));
                    break;
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_withdraw_record_holder_fcct;
        }
    }
}
