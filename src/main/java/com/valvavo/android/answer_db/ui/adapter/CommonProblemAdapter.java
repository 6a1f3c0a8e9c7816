/*
 * Renders a list of CommonProblemBean rows as category headings and question rows, where at most
 * one question's answer is expanded at a time. getItemViewType maps each data row to a title or
 * problem code by its item type, and createItemBinder turns that code into a TitleHolder or
 * ProblemHolder that fills its views in onBind. All ProblemHolder instances read and write the
 * adapter-level selectedPosition. A click in one row therefore changes how every row draws once
 * notifyDataSetChanged rebinds them.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.CommonProblemBean;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.ItemViewHolder;
import com.valvavo.android.answer_db.utils.ClickFilter;

public class CommonProblemAdapter extends BaseRecyclerAdapter<CommonProblemBean> {
    /**
     * View type codes for data rows; createItemBinder tests only for titleViewType, so any other
     * code yields a ProblemHolder.
     */
    private final int titleViewType = 3;
    private final int problemViewType = 4;

    // position of the expanded problem; clicking it again resets it to 0
    private int selectedPosition = 0;

    @Override
    public int getItemViewType(int position) {
        // Positions before the headers, and from headerCount + dataCount upward, are left to the
        // base class. Only the middle range is mapped, after subtracting the header count to index
        // the data list; with 1 header, position 3 reads data item 2.
        if (position < getHeaderCount()) {
            return super.getItemViewType(position);
        } else if (position < getHeaderCount() + getDataCount()) {
            int pos = position - getHeaderCount();
            CommonProblemBean data = getItem(pos);
            // Item type 2 marks a category heading; every other value is drawn as a question row.
            if (data.getItemType() == 2) {
                return titleViewType;
            } else {
                return problemViewType;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public ItemViewHolder<CommonProblemBean> createItemBinder(int viewType) {
        if (viewType == titleViewType) {
            return new TitleHolder();
        } else {
            return new ProblemHolder();
        }
    }

    public class TitleHolder extends ItemViewHolder<CommonProblemBean> {
        @BindView(R.id.problem_title_tv)
        public TextView mTitleTv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(CommonProblemBean data, int position) {
            mTitleTv.setText(data.getCategoryName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_common_problem_title_fcct;
        }
    }

    public class ProblemHolder extends ItemViewHolder<CommonProblemBean> {
        @BindView(R.id.problem_layout_rl)
        public RelativeLayout mLayout;
        @BindView(R.id.problem_title_tv)
        public TextView mTitleTv;
        @BindView(R.id.problem_state_iv)
        public ImageView mStateIv;
        @BindView(R.id.problem_content_tv)
        public TextView mContentTv;

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(CommonProblemBean data, int position) {
            mTitleTv.setText(data.getQuestion());
            mContentTv.setText(data.getContent());

            // Only the row whose position equals selectedPosition shows its content and the other
            // arrow image; every other row hides the content with GONE so it takes no space.
            if (selectedPosition == position) {
                mContentTv.setVisibility(View.VISIBLE);
                mStateIv.setImageResource(R.mipmap.problem_img_up_fcct);
            } else {
                mContentTv.setVisibility(View.GONE);
                mStateIv.setImageResource(R.mipmap.problem_img_down_fcct);
            }

            // The listener captures this bind's position and is replaced on each bind, so a
            // recycled holder reports the row it currently shows.
            mLayout.setOnClickListener(view -> onItemClick(position, view));
        }

        private void onItemClick(int position, View view) {
            // Clicks the filter reports as too fast are dropped, so a double tap does not open and
            // then close the row.
            if (ClickFilter.isFastClick()) return;

            // Tapping the open row sets selectedPosition back to 0; tapping another row moves it
            // there. notifyDataSetChanged then rebinds every row, which collapses the one that was
            // open before.
            if (selectedPosition == position) {
                selectedPosition = 0;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_common_problem_fcct;
        }
    }
}
