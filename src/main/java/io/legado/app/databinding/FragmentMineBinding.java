/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * NestedScrollView holding profile, reading-time, gender, language and MineItem entries. Callers
 * get an instance from inflate, which builds the view tree from the layout resource and hands its
 * root to bind, or from bind on a root that is already inflated. bind resolves each child by id
 * and passes them positionally to the constructor. After that, the public final fields give direct
 * access without repeated lookups.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.main.my.MineItem;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. bind casts its argument to
     * NestedScrollView, so any other root type raises ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ImageView mineBg;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView nightMode;
    @NonNull
    public final TextView todayTime;
    @NonNull
    public final TextView todayTimeUnit;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final TextView totalTimeUnit;
    @NonNull
    public final LinearLayout gender;
    @NonNull
    public final TextView channelType;
    @NonNull
    public final LinearLayout language;
    @NonNull
    public final TextView languageType;
    @NonNull
    public final MineItem booksource;
    @NonNull
    public final MineItem downloadTask;
    @NonNull
    public final MineItem bookmark;
    @NonNull
    public final MineItem readHistory;
    @NonNull
    public final MineItem review;
    @NonNull
    public final MineItem mineShare;
    @NonNull
    public final MineItem feedBack;

    /**
     * Stores each view as given. The parameter order matches both the field order and the id order
     * in bind, so adding a view means changing all three together.
     */
    public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView mineBg,
            @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull TextView nightMode,
            @NonNull TextView todayTime, @NonNull TextView todayTimeUnit,
            @NonNull TextView totalTime, @NonNull TextView totalTimeUnit,
            @NonNull LinearLayout gender, @NonNull TextView channelType,
            @NonNull LinearLayout language, @NonNull TextView languageType,
            @NonNull MineItem booksource, @NonNull MineItem downloadTask,
            @NonNull MineItem bookmark, @NonNull MineItem readHistory, @NonNull MineItem review,
            @NonNull MineItem mineShare, @NonNull MineItem feedBack) {
        this.rootView = rootView;
        this.mineBg = mineBg;
        this.avatar = avatar;
        this.nickname = nickname;
        this.nightMode = nightMode;
        this.todayTime = todayTime;
        this.todayTimeUnit = todayTimeUnit;
        this.totalTime = totalTime;
        this.totalTimeUnit = totalTimeUnit;
        this.gender = gender;
        this.channelType = channelType;
        this.language = language;
        this.languageType = languageType;
        this.booksource = booksource;
        this.downloadTask = downloadTask;
        this.bookmark = bookmark;
        this.readHistory = readHistory;
        this.review = review;
        this.mineShare = mineShare;
        this.feedBack = feedBack;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent, while
        // passing parent still lets the inflater create matching LayoutParams. Attaching is done
        // by hand below, and if attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under rootView. Arguments are in constructor
        // order; for example, the id mine_bg fills the second parameter, mineBg, and each found
        // view is returned as the parameter's type.
        return new FragmentMineBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.mine_bg), rootView.findViewById(R.id.avatar),
                rootView.findViewById(R.id.nickname), rootView.findViewById(R.id.night_mode),
                rootView.findViewById(R.id.today_time), rootView.findViewById(R.id.today_time_unit),
                rootView.findViewById(R.id.total_time), rootView.findViewById(R.id.total_time_unit),
                rootView.findViewById(R.id.gender), rootView.findViewById(R.id.channel_type),
                rootView.findViewById(R.id.language), rootView.findViewById(R.id.language_type),
                rootView.findViewById(R.id.booksource), rootView.findViewById(R.id.download_task),
                rootView.findViewById(R.id.bookmark), rootView.findViewById(R.id.read_history),
                rootView.findViewById(R.id.review), rootView.findViewById(R.id.mine_share),
                rootView.findViewById(R.id.feed_back));
    }
}
