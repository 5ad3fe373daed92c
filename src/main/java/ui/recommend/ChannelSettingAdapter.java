/*
 * Shows one tappable row that reflects the stored reading preference and opens a chooser dialog to
 * change it. onCreateViewHolder inflates the row, caches its three views in the holder and
 * attaches the click handler once. onBindViewHolder reads the preference from AppConfig on every
 * bind, so the row shows whatever value is stored when it is bound. A tap builds the dialog
 * arguments from that same stored value. SettingData has no fields and only selects this delegate
 * for an item.
 */
package ui.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

import io.legado.app.R;
import io.legado.app.help.config.AppConfig;
import io.legado.app.ui.main.my.MineSelectDialog;
import io.legado.app.ui.widget.text.ChineseConverter;

public final class ChannelSettingAdapter extends AdapterDelegate<ChannelSettingAdapter.SettingData, ChannelSettingAdapter.SettingHolder> {
    @NonNull
    @Override
    public final SettingHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row proper layout params while
        // leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_channel_select_setting,parent,false);
        SettingHolder holder = new SettingHolder(view);
        holder.editIcon = view.findViewById(R.id.main_edit_iv);
        holder.titleText = view.findViewById(R.id.main_title_tv);
        holder.subtitleText = view.findViewById(R.id.main_subtitle_tv);
        // The listener is set once per holder and captures the parent rather than a bound item, so
        // every rebinding of this holder opens the same dialog.
        holder.itemView.setOnClickListener(v -> showReadPreference(parent));
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull SettingHolder holder, int position, SettingData item) {
        // Only values 1 and 2 hide the edit icon and show a fixed subtitle; any other value,
        // including 0 and 3, falls to the prompt branch. For example, 3 shows "立即设置" with the icon
        // visible.
        int sex = AppConfig.getReadPreference();
        if (sex == 1) {
            holder.editIcon.setVisibility(View.GONE);
            holder.titleText.setText("以下是为您定制的专属内容");
            holder.subtitleText.setText("男频小说");
        } else if (sex == 2) {
            holder.editIcon.setVisibility(View.GONE);
            holder.titleText.setText("以下是为您定制的专属内容");
            holder.subtitleText.setText("女频小说");
        } else {
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.titleText.setText("请选择阅读偏好，以便为您精准推送");
            holder.subtitleText.setText("立即设置");
        }
    }

    /**
     * The reading preference chooser (app.click.ClearHistoryListener's kind 24); its choice comes
     * back as the "mine_gender" event.
     */
    private static void showReadPreference(ViewGroup parent) {
        // The cast requires the parent's context to be a FragmentActivity; any other context
        // throws ClassCastException before the dialog is built.
        FragmentManager fm = ((FragmentActivity) parent.getContext()).getSupportFragmentManager();
        DialogFragment dialog = new MineSelectDialog();
        // When the converter reports Traditional Chinese, the option labels switch to Traditional
        // forms; the title stays as written.
        boolean tw = ChineseConverter.INSTANCE.isTraditional();
        int preference = AppConfig.getReadPreference();
        Bundle args = new Bundle();
        args.putString("title", "阅读偏好");
        args.putString("option1", tw ? "男生小說" : "男生小说");
        args.putString("option2", tw ? "女生小說" : "女生小说");
        args.putString("option3", tw ? "都喜歡" : "都喜欢");
        args.putString("eventTag", "mine_gender");
        // Stored values outside 1..3 become 0, so a stored 5 passes 0 and a stored 2 passes 2.
        args.putInt("selectedIndex", preference >= 1 && preference <= 3 ? preference : 0);
        dialog.setArguments(args);
        dialog.show(fm, "MineSelectDialog");
    }

    /**
     * The view fields stay null until onCreateViewHolder assigns them right after construction.
     */
    public final class SettingHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView titleText;
        public TextView subtitleText;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class SettingData {

    }
}
