/*
 * Draws the footer row of a paged list and turns a tap on a failed footer into a retry.
 * onAttachedToRecyclerView stores the list, and onBindViewHolder maps the footer's state code to
 * spinner visibility and a message. onClick reads the stored list's adapter, so a click only works
 * after attachment and only when that adapter is a LoadDelegationAdapter.
 */
package io.legado.app.ui.main.ting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;
import model.LoadMoreState;

public final class LoadMoreDelegate extends AdapterDelegate<LoadMoreState, RecyclerView.ViewHolder> {
    /**
     * Set only by onAttachedToRecyclerView; onClick dereferences it, so the delegate must be
     * attached before any tap arrives.
     */
    public RecyclerView recyclerView;

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // 绑定指定的RecyclerView
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h,
        int p, LoadMoreState m) {
        super.onBindViewHolder(h, p, m);
        // Holders for this delegate come from onCreateViewHolder below, so the cast holds.
        final LoadMoreViewHolder holder = (LoadMoreViewHolder) h;
        final LoadMoreState state = (LoadMoreState) m;
        // State 1 shows the spinner with empty text, while 2 and 4 hide it and show a message; any
        // other value leaves the recycled holder showing whatever it was last bound with.
        switch (state.state) {
            case 1:
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.textView.setText("");
                break;
            case 4:
                holder.loadingView.setVisibility(View.GONE);
                holder.textView.setText("加载失败，点击重试");
                break;
            case 2:
                holder.loadingView.setVisibility(View.GONE);
                holder.textView.setText("没有更多数据");
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // 生成ViewHolder
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
            view_load_more_reco, parent, false);
        return new LoadMoreViewHolder(view);
    }

    @Override
    public final void onClick(@NonNull View v, LoadMoreState m) {
        // 点击监听
        final LoadMoreState state = (LoadMoreState) m;
        // Only the failure state reacts; taps while loading or at the end of the data do nothing.
        if (state.state == 4) {
            // 加载失败，则重新开始加载
            final LoadDelegationAdapter delegationAdapter =
                (LoadDelegationAdapter) recyclerView.getAdapter();
            delegationAdapter.retry();
        }
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final RotateLoading loadingView;
        public final TextView textView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.rotate_loading);
            textView = itemView.findViewById(R.id.tv_text);
        }
    }
}
