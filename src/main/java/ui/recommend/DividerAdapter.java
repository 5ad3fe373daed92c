/*
 * Adds a static divider row built from a fixed layout. Binding does nothing because the row shows
 * no data, and DividerData has no fields and only routes an item to this delegate.
 */
package ui.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;
import io.legado.app.R;

public final class DividerAdapter extends AdapterDelegate<DividerAdapter.DividerData, DividerAdapter.DividerHolder> {
    @Override
    public final void onBindViewHolder(@NonNull DividerHolder holder, int position, DividerData item) {
    }

    @Override
    @NonNull
    public final DividerHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The divider layout is inflated against the parent with attachToRoot false, which is the
        // RecyclerView convention.
        return new DividerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ting_recommend_divider,parent,false));
    }

    public final class DividerHolder extends RecyclerView.ViewHolder{
        public DividerHolder(View itemView) {
            super(itemView);
        }
    }
    public static final class DividerData{

    }
}
