package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 音频详情 - 推荐书籍模块
 */
public final class LayoutAudioDetailRecommendBookBinding implements ViewBinding {

    /**
     * Root view of the recommended-books block for the audio detail screen; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recommendList;

    /**
     * Stores the three views exactly as given; it does no lookup or check of its own.
     */
    public LayoutAudioDetailRecommendBookBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView recommendList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recommendList = recommendList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
