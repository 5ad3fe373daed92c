package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a NestedScrollView root and two nested bindings. getRoot returns only the scroll view, not
 * the roots of the nested bindings.
 */
public final class FragmentSimilarBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LayoutAudioDetailBooklistBinding bookListLayout;

  @NonNull
  public final LayoutAudioDetailRecommendBookBinding recommendBookLayout;

  public FragmentSimilarBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutAudioDetailBooklistBinding bookListLayout,
      @NonNull LayoutAudioDetailRecommendBookBinding recommendBookLayout) {
    this.rootView = rootView;
    this.bookListLayout = bookListLayout;
    this.recommendBookLayout = recommendBookLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
