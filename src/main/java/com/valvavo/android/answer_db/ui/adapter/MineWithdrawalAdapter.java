/*
 * Shows the list of withdrawal amount tiles, highlights one selected index, and picks each tile's
 * tag image and amount text. The selection lives in selectedPosition. setSelectedPosition redraws
 * every row, and getSelectedItem reads the item at that index. onBind decides what a row shows
 * from the item's residue and type, and for some items from the correct-answer total in the shared
 * AnswerRecordStore record.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;

import com.valvavo.android.answer_db.base.ItemViewHolder;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.utils.LogUtil;

public class MineWithdrawalAdapter extends BaseRecyclerAdapter<WithdrawItemV3> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called. Nothing
     * here checks the index against the item count.
     */
    private int selectedPosition = 0;
    /**
     * Assigned in every holder's initView and read in onBind, so a holder's initView must run
     * before any bind.
     */
    private AnswerRecordStore recordStore;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public WithdrawItemV3 getSelectedItem() {
        return getItem(selectedPosition);
    }

    public void setSelectedPosition(int p) {
        selectedPosition = p;
        // Redraws all rows rather than only the new one. Otherwise the previously selected row
        // would keep its highlighted background and text colour.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<WithdrawItemV3> createItemBinder(int viewType) {
        return new WithdrawalHolder();
    }

    public class WithdrawalHolder extends ItemViewHolder<WithdrawItemV3> {
        @BindView(R.id.item_mine_withdrawal_bg)
        public RelativeLayout mBg;
        @BindView(R.id.item_mine_withdrawal_tag)
        public ImageView mTag;
        @BindView(R.id.item_mine_withdrawal_tv)
        public TextView mTextTv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
            recordStore = AnswerRecordStore.getInstance();
        }

        @Override
        public void onBind(WithdrawItemV3 data, int position) {
            // Compares against the adapter-wide index, so at most one visible row takes the select
            // background and colour.
            if (selectedPosition == position) {
                mBg.setBackgroundResource(R.mipmap.mine_ic_withdrawal_bg_select_fcct);
                mTextTv.setTextColor(getContext().getResources().getColor(R.color.color_FFed4d33));
            } else {
                mBg.setBackgroundResource(R.mipmap.mine_ic_withdrawal_bg_unselect_fcct);
                mTextTv.setTextColor(getContext().getResources().getColor(R.color.color_FF1C1C1C));
            }

            // A residue of 0 takes tag6 and always shows the balance, whatever the type or quiz
            // record is. For example, balance 0.3 shows "0.3元".
            if(data.residue == 0){
                mTag.setImageResource(R.mipmap.mine_ic_withdrawal_bg_tag6_fcct);
                mTextTv.setText(data.balance + "元");
            } else {
                LogUtil.d(data.balance + "\tata.type=" + data.type);

                if(data.type == 1){
                    mTag.setImageResource(R.mipmap.mine_ic_withdrawal_bg_tag_fcct);
                    mTextTv.setText(data.balance + "元");
                } else {
                    // The amount is revealed only after at least 20 correct answers
                    QuizRecordBean record = recordStore.getQuizRecord();
                    // A missing record counts as not reaching the threshold. With a total of 19
                    // the row shows tag2 and "???元"; with 20 it shows tag3 and the balance.
                    if(record != null && record.getTotalTrueAnswer() >= 20) {
                        mTag.setImageResource(R.mipmap.mine_ic_withdrawal_bg_tag3_fcct);
                        mTextTv.setText(data.balance + "元");
                    } else {
                        mTag.setImageResource(R.mipmap.mine_ic_withdrawal_bg_tag2_fcct);
                        mTextTv.setText("???元");
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mine_withdrawal_fcct;
        }
    }
}
