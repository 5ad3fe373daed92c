// Replaces DelegationAdapter's LoadDelegationAdapter (com.kevin.delegationadapter extras, JitPack,
// not served by Maven Central): the delegation adapter with a load-more footer row. Scrolling the
// footer into view asks the OnLoadListener for the next page; the footer shows loading, failed
// (tap to retry) or no more data (an empty page was added).
package com.kevin.delegationadapter.extras.load;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AbsDelegationAdapter;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import model.LoadMoreState;

public class LoadDelegationAdapter extends AbsDelegationAdapter {
    public interface OnLoadListener {
        void onLoad();
    }

    private final LoadMoreState loadMoreState = new LoadMoreState();
    private AdapterDelegate<?, ?> loadDelegate;
    private OnLoadListener onLoadListener;
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (loading || loadMoreState.state != LoadMoreState.LOADING || dataItems.isEmpty()) return;
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == getItemCount() - 1) {
                rv.post(LoadDelegationAdapter.this::load);
            }
        }
    };

    public void setLoadDelegate(AdapterDelegate<?, ?> delegate) {
        loadDelegate = delegate;
        notifyDataSetChanged();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Shows the failed footer; tapping it calls retry. */
    public void loadFailed() {
        loadMoreState.state = LoadMoreState.FAILED;
        notifyFooter();
    }

    public void retry() {
        loadMoreState.state = LoadMoreState.LOADING;
        notifyFooter();
        load();
    }

    private void load() {
        if (loading || onLoadListener == null) return;
        loading = true;
        onLoadListener.onLoad();
    }

    private void notifyFooter() {
        if (loadDelegate != null) notifyItemChanged(dataItems.size());
    }

    @Override
    public void setDataItems(List<?> items) {
        loadMoreState.state = LoadMoreState.LOADING;
        super.setDataItems(items);
    }

    @Override
    public void addDataItems(List<?> items) {
        if (items == null || items.isEmpty()) {
            loadMoreState.state = LoadMoreState.NO_MORE;
            notifyFooter();
        } else {
            loadMoreState.state = LoadMoreState.LOADING;
            super.addDataItems(items);
            notifyFooter();
        }
    }

    @Override
    protected Object getItem(int position) {
        return position == dataItems.size() ? loadMoreState : dataItems.get(position);
    }

    @Override
    public int getItemCount() {
        return dataItems.size() + (loadDelegate == null ? 0 : 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
