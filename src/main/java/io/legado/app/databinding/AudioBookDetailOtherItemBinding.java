/*
 * Binds one audio_book_detail_other_item layout: a cover picture and a name under a LinearLayout
 * root. inflate ends in bind, which requires both ids beneath the root and throws a
 * NullPointerException naming the first one missing; otherwise it returns a binding holding both
 * views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import io.legado.app.R;

/** One cell of the anchor's other albums (audio_book_detail_other_item). */
public final class AudioBookDetailOtherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookPic;

  @NonNull
  public final TextView tvBookName;

  /**
   * Private, so bindings come only from bind, after both views have been found.
   */
  private AudioBookDetailOtherItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivBookPic, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookPic = ivBookPic;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioBookDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the item root. Passing attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AudioBookDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_book_detail_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_book_pic first, then tv_book_name. If both are absent the message names iv_book_pic,
   * because the checks stop at the first miss.
   */
  @NonNull
  public static AudioBookDetailOtherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book_pic;
      SimpleDraweeView ivBookPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBookPic == null) {
        break missingId;
      }
      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }
      return new AudioBookDetailOtherItemBinding((LinearLayout) rootView, ivBookPic, tvBookName);
    }
    // The id left in id after the break is turned into its resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
