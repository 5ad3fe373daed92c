// Replaces DelegationAdapter's AbsDelegationAdapter (com.kevin.delegationadapter, JitPack, not served
// by Maven Central): a RecyclerView adapter over a list of mixed items, each row built by the
// registered delegate for its item class.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AbsDelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<AdapterDelegate> delegates = new ArrayList<>();
    protected final List<Object> dataItems = new ArrayList<>();
    protected RecyclerView recyclerView;

    public AbsDelegationAdapter addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        if (recyclerView != null) delegate.onAttachedToRecyclerView(recyclerView);
        return this;
    }

    public List<Object> getDataItems() {
        return dataItems;
    }

    public void setDataItems(List<?> items) {
        dataItems.clear();
        if (items != null) dataItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addDataItems(List<?> items) {
        if (items == null || items.isEmpty()) return;
        int start = dataItems.size();
        dataItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addDataItem(Object item) {
        dataItems.add(item);
        notifyItemInserted(dataItems.size() - 1);
    }

    protected Object getItem(int position) {
        return dataItems.get(position);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).getItemClass().isInstance(item)) return i;
        }
        throw new IllegalStateException("No delegate for " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return delegates.get(getItemViewType(position)).getSpanSize(grid.getSpanCount());
                }
            });
        }
        for (AdapterDelegate delegate : delegates) delegate.onAttachedToRecyclerView(recyclerView);
    }
}
