/*
 * Inflates last_read_view_layout and binds its five children to the LinearLayout root. The
 * one-argument inflate forwards to the three-argument one, which inflates, optionally attaches and
 * then calls bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/**
 * The last-read banner (LastReadView): cover, book name, chapter, continue label and close icon.
 */
public final class LastReadViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView bookImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView chapterTv;

  @NonNull
  public final TextView readTv;

  public LastReadViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView bookImg, @NonNull ImageView ivClose, @NonNull TextView bookName, @NonNull TextView chapterTv, @NonNull TextView readTv) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.ivClose = ivClose;
    this.bookName = bookName;
    this.chapterTv = chapterTv;
    this.readTv = readTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LastReadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastReadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a real parent gives the root correct layout params and leaves the
    // add to the check below. That check needs a non-null parent.
    View root = inflater.inflate(R.layout.last_read_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastReadViewLayoutBinding bind(@NonNull View rootView) {
    // The five lookups are plain findViewById calls with no missing-ID check, so any absent child
    // is stored as returned. The arguments follow the constructor order: book_img, iv_close,
    // book_name, chapter_tv, read_tv. A root that is not a LinearLayout makes the cast throw.
    return new LastReadViewLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.book_img),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.book_name),
        rootView.findViewById(R.id.chapter_tv),
        rootView.findViewById(R.id.read_tv));
  }
}
