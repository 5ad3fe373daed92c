/*
 * Wraps the inflated layout_audio_detail_recommend_book tree. inflate creates the views without
 * attaching them, adds them to the parent on request, then passes the root to bind. bind looks up
 * the RecyclerView by ID and throws a NullPointerException naming the ID if it is absent. The root
 * LinearLayout is stored twice: privately for getRoot and publicly as bookListLayout.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

/** The similar albums list (layout_audio_detail_recommend_book); the root is bookListLayout. */
public final class LayoutAudioDetailRecommendBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookListLayout;

  @NonNull
  public final RecyclerView rvSimilarBook;

  private LayoutAudioDetailRecommendBookBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSimilarBook) {
    this.rootView = rootView;
    // bookListLayout and rootView hold the same object, so a change made through either field
    // affects the one root view.
    this.bookListLayout = rootView;
    this.rvSimilarBook = rvSimilarBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and attachToParent false means the
    // null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_audio_detail_recommend_book, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioDetailRecommendBookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path while id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.rv_similar_book;
      RecyclerView rvSimilarBook = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarBook == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type raises a
      // ClassCastException.
      return new LayoutAudioDetailRecommendBookBinding((LinearLayout) rootView, rvSimilarBook);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
