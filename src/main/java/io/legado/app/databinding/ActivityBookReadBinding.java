/*
 * Binds the reader screen's views once so the caller can set the chapter title, the text and the
 * button listeners directly. inflate builds activity_book_read and hands the root to bind, which
 * looks up every view by id and passes them, in a fixed order, to the private constructor. The
 * root must be a LinearLayout; any other root type fails at the cast in bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/** The reader: chapter name, chapter text in a scroll view, previous / TOC / next buttons. */
public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvChangeSource;

  @NonNull
  public final TextView tvSetting;

  /**
   * Only stores the references; the argument order in bind must match this parameter list, since
   * most parameters share the TextView type and a swap would still compile.
   */
  private ActivityBookReadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChapterName,
      @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvPre,
      @NonNull TextView tvCatalog, @NonNull TextView tvNext,
      @NonNull TextView tvChangeSource, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvChapterName = tvChapterName;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvPre = tvPre;
    this.tvCatalog = tvCatalog;
    this.tvNext = tvNext;
    this.tvChangeSource = tvChangeSource;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the view is added below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere; each id is searched anywhere under rootView.
   */
  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    return new ActivityBookReadBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_chapter_name), rootView.findViewById(R.id.scroll_view),
        rootView.findViewById(R.id.tv_content), rootView.findViewById(R.id.tv_pre),
        rootView.findViewById(R.id.tv_catalog), rootView.findViewById(R.id.tv_next),
        rootView.findViewById(R.id.tv_change_source), rootView.findViewById(R.id.tv_setting));
  }
}
