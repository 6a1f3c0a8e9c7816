/*
 * Maps adapter positions onto three sections in order: at most one header, the data list, then at
 * most one footer. getItemViewType picks the section. onCreateViewHolder builds an ExtraHolder for
 * the header or footer, or an ItemHolder wrapping a subclass-made ItemViewHolder for data.
 * onBindViewHolder shifts the position by the header count before binding. Changing the list,
 * header or footer triggers a full notifyDataSetChanged.
 */
package com.valvavo.android.answer_db.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the app: an optional header, the data rows (each bound by the ItemViewHolder
 * that createItemBinder gives for its view type) and an optional footer. A tap on a data row goes
 * to the OnItemClickListener with the row's data position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Data rows get view type 0, so these two values mark the only other types and
     * createItemBinder receives 0.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;

    public interface ExtraView {
        View createView(ViewGroup parent);

        void bindView(View itemView);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * The adapter owns this copy: setItems copies the given list, so later changes to the caller's
     * list show only after setItems is called again.
     */
    private final List<T> items = new ArrayList<>();
    private ExtraView header;
    private ExtraView footer;
    private OnItemClickListener onItemClickListener;

    public abstract ItemViewHolder<T> createItemBinder(int viewType);

    /**
     * A null list empties the adapter.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    public int getHeaderCount() {
        return header == null ? 0 : 1;
    }

    public void setHeader(ExtraView header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setFooter(ExtraView footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: a header, three items and a footer give 1 + 3 + 1 = 5 positions.
        return getHeaderCount() + getDataCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // In that example, positions 1 to 3 are data and position 4 reaches here as the footer.
        // With no footer, getItemCount never yields a position this high.
        if (position >= getHeaderCount() + getDataCount()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // header is non-null here, because TYPE_HEADER only comes for a position below
            // getHeaderCount(), which is 0 without a header.
            return new ExtraHolder(header, header.createView(parent));
        }
        if (viewType == TYPE_FOOTER) {
            return new ExtraHolder(footer, footer.createView(parent));
        }
        ItemViewHolder<T> binder = createItemBinder(viewType);
        return new ItemHolder(binder, binder.create(parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseRecyclerAdapter.ExtraHolder) {
            ExtraHolder extra = (ExtraHolder) holder;
            extra.extraView.bindView(extra.itemView);
            return;
        }
        // Converts the adapter position to a list index: position 3 with a header gives
        // dataPosition 2.
        final int dataPosition = position - getHeaderCount();
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.binder.onBind(items.get(dataPosition), dataPosition);
        if (onItemClickListener != null) {
            // The lambda captures dataPosition at bind time, so a tap reports the index the row
            // was last bound to.
            itemHolder.itemView.setOnClickListener(view -> onItemClickListener.onClick(view, dataPosition));
        }
    }

    /**
     * Pairs the RecyclerView holder with the binder made for it, so each recycled view keeps its
     * own binder.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        final ItemViewHolder<T> binder;

        ItemHolder(ItemViewHolder<T> binder, View itemView) {
            super(itemView);
            this.binder = binder;
        }
    }

    private class ExtraHolder extends RecyclerView.ViewHolder {
        final ExtraView extraView;

        ExtraHolder(ExtraView extraView, View itemView) {
            super(itemView);
            this.extraView = extraView;
        }
    }
}
