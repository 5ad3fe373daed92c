/*
 * Renders a fixed section header with a constant title, and hides its "more" text and arrow.
 * onCreateViewHolder inflates the header and caches its four views in the holder. onBindViewHolder
 * sets the text and visibility, then rewrites the container's margins from dp values converted for
 * the device density. HeaderData has no fields; it only routes an item to this delegate.
 */
package ui.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;
import io.legado.app.R;
import io.legado.app.ui.widget.DensityUtils;

public final class ListenModuleHeaderAdapter extends AdapterDelegate<ListenModuleHeaderAdapter.HeaderData, ListenModuleHeaderAdapter.HeaderHolder> {
    @Override
    @NonNull
    public final HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listen_module_head_new_layout, parent, false);
        HeaderHolder holder = new HeaderHolder(headerView);
        holder.container = headerView.findViewById(R.id.container);
        holder.moreText = headerView.findViewById(R.id.tv_more);
        holder.titleText = headerView.findViewById(R.id.tv_title);
        holder.moreIcon = headerView.findViewById(R.id.iv_into);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull HeaderHolder holder, int position, HeaderData data) {
        Context context = holder.itemView.getContext();

        holder.titleText.setText("猜你喜欢这些！");
        // Both views are hidden on every bind, so a recycled holder never shows a "more" action.
        holder.moreText.setVisibility(View.GONE);
        holder.moreIcon.setVisibility(View.GONE);

        View container = holder.container;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Margins are changed only when the container's params support margins; otherwise the
        // inflated layout stays as it is.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // dp5 holds 15 dp in pixels for the top margin. The other sides add 0.5f before
            // truncating, which rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, plus
            // 0.5 is 41.75, which truncates to 41.
            int dp5 = DensityUtils.dpToPxInt(context, 15);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = (int) (dp5);
            marginLayoutParams.leftMargin = (int) (DensityUtils.dpToPx(context, 15) + 0.5f);
            marginLayoutParams.rightMargin = (int) (DensityUtils.dpToPx(context, 15) + 0.5f);
            marginLayoutParams.bottomMargin = (int) (DensityUtils.dpToPx(context, 8) + 0.5f);
            // Reassigning the params requests a new layout pass, so the changed margins take
            // effect.
            container.setLayoutParams(marginLayoutParams);
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView moreText;
        public TextView titleText;
        public ImageView moreIcon;

        public HeaderHolder(@NonNull View view) {
            super(view);
        }
    }

    public final static class HeaderData {
    }
}
