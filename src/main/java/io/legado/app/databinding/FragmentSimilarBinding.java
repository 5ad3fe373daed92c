/*
 * Binds a NestedScrollView root whose two included layouts are each wrapped in their own binding.
 * bind finds each include by ID and binds it right away with that layout's binding class, so the
 * nested bindings exist before this one is built. A missing include throws NullPointerException
 * naming its ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

/** The similar tab of the audio book detail (fragment_similar): the anchor's other albums and similar albums. */
public final class FragmentSimilarBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot, which returns the
   * NestedScrollView type with no cast needed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutAudioDetailBooklistBinding bookListLayout;

  @NonNull
  public final LayoutAudioDetailRecommendBookBinding recommendBookLayout;

  /**
   * The constructor is private, so instances come only from bind or from the inflate overloads,
   * which route through bind.
   */
  private FragmentSimilarBinding(@NonNull NestedScrollView rootView, @NonNull LayoutAudioDetailBooklistBinding bookListLayout, @NonNull LayoutAudioDetailRecommendBookBinding recommendBookLayout) {
    this.rootView = rootView;
    this.bookListLayout = bookListLayout;
    this.recommendBookLayout = recommendBookLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_list_layout;
      View bookListLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bookListLayoutView == null) {
        break missingId;
      }
      // Binding the included layout here, before the next lookup, means a view missing inside
      // book_list_layout (title_text or rv_book_list) throws from
      // LayoutAudioDetailBooklistBinding.bind before recommend_book_layout is ever checked.
      LayoutAudioDetailBooklistBinding bookListLayout = LayoutAudioDetailBooklistBinding.bind(bookListLayoutView);
      id = R.id.recommend_book_layout;
      View recommendBookLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookLayoutView == null) {
        break missingId;
      }
      LayoutAudioDetailRecommendBookBinding recommendBookLayout = LayoutAudioDetailRecommendBookBinding.bind(recommendBookLayoutView);
      return new FragmentSimilarBinding((NestedScrollView) rootView, bookListLayout, recommendBookLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
