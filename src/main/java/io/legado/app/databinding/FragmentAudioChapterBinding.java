/*
 * Binds the fragment_audio_chapter layout: a current chapter info text, a sort icon and label, and
 * a FastScrollRecyclerView under a LinearLayout root. Both inflate overloads reach bind, which
 * requires all four ids beneath the root, in that order. It throws a NullPointerException naming
 * the first missing id; otherwise it hands the views to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/** The chapter tab of the audio book detail (fragment_audio_chapter). */
public final class FragmentAudioChapterBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout, because bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentChapterInfo;

  @NonNull
  public final ImageView imgCatalogSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private FragmentAudioChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentChapterInfo, @NonNull ImageView imgCatalogSort, @NonNull TextView tvSort, @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvCurrentChapterInfo = tvCurrentChapterInfo;
    this.imgCatalogSort = imgCatalogSort;
    this.tvSort = tvSort;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's declared layout parameters are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the fragment's root, not parent. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_audio_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if img_catalog_sort is missing, tv_current_chapter_info is found, the break skips
   * tv_sort and recycler_view, and the message names img_catalog_sort.
   */
  @NonNull
  public static FragmentAudioChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_current_chapter_info;
      TextView tvCurrentChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapterInfo == null) {
        break missingId;
      }
      id = R.id.img_catalog_sort;
      ImageView imgCatalogSort = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogSort == null) {
        break missingId;
      }
      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentAudioChapterBinding((LinearLayout) rootView, tvCurrentChapterInfo, imgCatalogSort, tvSort, recyclerView);
    }
    // The id that broke the lookup is turned into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
