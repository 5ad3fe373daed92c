/*
 * Inflates layout_audio_detail_booklist, or binds an already inflated copy as
 * FragmentSimilarBinding does for its included list. It requires a title TextView and a
 * RecyclerView under a LinearLayout root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

/** The anchor's other albums (layout_audio_detail_booklist); the root is contentLayout. */
public final class LayoutAudioDetailBooklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView rvBookList;

  /**
   * The constructor is private, so only bind builds an instance. contentLayout takes no argument
   * of its own and is filled from rootView.
   */
  private LayoutAudioDetailBooklistBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView rvBookList) {
    this.rootView = rootView;
    this.contentLayout = rootView;
    this.titleText = titleText;
    this.rvBookList = rvBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioDetailBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioDetailBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is attached afterwards when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_detail_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioDetailBooklistBinding bind(@NonNull View rootView) {
    int id;
    // title_text is checked before rv_book_list, so with both absent the exception names
    // title_text. With only the RecyclerView absent, id has moved on and names rv_book_list.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }
      // Casting to LinearLayout throws ClassCastException if the root is another type.
      return new LayoutAudioDetailBooklistBinding((LinearLayout) rootView, titleText, rvBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
