/*
 * Binds fragment_home_tab_bookstore, the bookstore tab: a header image, a search bar with its text
 * and suggested word, a tab indicator, a loading layout and a ViewPager2. bind looks up the seven
 * child views in turn and builds the binding only if every one is found; otherwise it throws with
 * the name of the first one missing. The root plays two parts, held both as rootView and as
 * container.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import io.legado.app.R;
import io.legado.app.ui.widget.LoadingLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeTabBookstoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: it is the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final LinearLayout vSearchBar;

  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final TextView tvSuggestWord;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeTabBookstoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView headerBg, @NonNull LinearLayout vSearchBar, @NonNull TextView searchEdit, @NonNull TextView tvSuggestWord, @NonNull MagicIndicator magicIndicator, @NonNull LoadingLayout loadingLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.headerBg = headerBg;
    this.vSearchBar = vSearchBar;
    this.searchEdit = searchEdit;
    this.tvSuggestWord = tvSuggestWord;
    this.magicIndicator = magicIndicator;
    this.loadingLayout = loadingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent's params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBookstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_tab_bookstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBookstoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it holds the id whose lookup came back null.
    int id;
    missingId: {
      // A cast, not a lookup: a root that is not a FrameLayout throws ClassCastException before
      // any child view is checked.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.header_bg;
      // findChildViewById searches under rootView; a view whose class differs from the declared
      // type fails the cast here rather than later at use.
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.v_search_bar;
      LinearLayout vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_suggest_word;
      TextView tvSuggestWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestWord == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeTabBookstoreBinding((FrameLayout) rootView, container, headerBg, vSearchBar, searchEdit, tvSuggestWord, magicIndicator, loadingLayout, viewPager);
    }
    // Example: with tv_suggest_word missing, the fourth check breaks with id set to
    // R.id.tv_suggest_word and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
