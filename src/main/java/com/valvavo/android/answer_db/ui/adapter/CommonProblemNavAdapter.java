/*
 * Renders category names as a row of navigation labels, with at most one label highlighted. The
 * highlight follows selectedPosition, which callers change through setSelectedPosition; every row
 * uses the single NavHolder type.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.CommonProblemBean;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.ItemViewHolder;

public class CommonProblemNavAdapter extends BaseRecyclerAdapter<CommonProblemBean> {
    private int selectedPosition = 0;

    /**
     * Rebinds the whole list after storing the index, so both the old and the new selection
     * redraw. No bounds check is made, and an index with no row leaves every label unhighlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder<CommonProblemBean> createItemBinder(int viewType) {
        return new NavHolder();
    }

    public class NavHolder extends ItemViewHolder<CommonProblemBean> {
        @BindView(R.id.problem_nav_tv)
        public TextView mNavTv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(CommonProblemBean data, int position) {
            mNavTv.setText(data.getCategoryName());

            // The selected label gets one text color and background, the rest another. Both
            // branches set both properties, so a recycled view never keeps the previous row's
            // look.
            if (selectedPosition == position) {
                mNavTv.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFFFF));
                mNavTv.setBackgroundResource(R.drawable.bg_333dce_corner_20dp_fcct);
            } else {
                mNavTv.setTextColor(getContext().getResources().getColor(R.color.color_FF666666));
                mNavTv.setBackgroundResource(R.drawable.bg_efefef_corner_20dp_fcct);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_common_problem_nav_fcct;
        }
    }
}
