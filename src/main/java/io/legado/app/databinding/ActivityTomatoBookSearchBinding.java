/*
 * Binds the search screen: the title bar, a progress bar, the result list, the input help panel
 * with search history and hot tags, and the stop button. inflate builds
 * activity_tomato_book_search and passes the root to bind. bind first looks up all seven views,
 * then checks them together, and only then wraps the title bar, history and hot views in their
 * nested bindings. The finished binding therefore never holds a null view, and each nested bind
 * receives a view that was found.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

/** The search screen: title bar, progress bar, results, the history / hot tag panel and the stop button. */
public final class ActivityTomatoBookSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * A nested binding for the title bar; its widgets are reached through it.
   */
  @NonNull
  public final SearchTitleBarSearchBinding commonTitleBar;
  @NonNull
  public final RefreshProgressBar loadMore;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout llInputHelp;
  /**
   * Both panels are nested bindings inside llInputHelp's screen area, built from the views found
   * by id.
   */
  @NonNull
  public final SearchHisItemsBinding searchHistory;
  @NonNull
  public final SearchHotItemsBinding searchHot;
  @NonNull
  public final ExtendedFloatingActionButton fbStop;

  private ActivityTomatoBookSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchTitleBarSearchBinding commonTitleBar, @NonNull RefreshProgressBar loadMore,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout llInputHelp,
      @NonNull SearchHisItemsBinding searchHistory, @NonNull SearchHotItemsBinding searchHot,
      @NonNull ExtendedFloatingActionButton fbStop) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.loadMore = loadMore;
    this.recyclerView = recyclerView;
    this.llInputHelp = llInputHelp;
    this.searchHistory = searchHistory;
    this.searchHot = searchHot;
    this.fbStop = fbStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; the view is added below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tomato_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoBookSearchBinding bind(@NonNull View rootView) {
    // These three are looked up as plain View because they are handed to nested binding classes
    // rather than stored directly.
    View commonTitleBar = ViewBindings.findChildViewById(rootView, R.id.common_title_bar);
    RefreshProgressBar loadMore = ViewBindings.findChildViewById(rootView, R.id.load_more);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    LinearLayout llInputHelp = ViewBindings.findChildViewById(rootView, R.id.ll_input_help);
    View searchHistory = ViewBindings.findChildViewById(rootView, R.id.search_history);
    View searchHot = ViewBindings.findChildViewById(rootView, R.id.search_hot);
    ExtendedFloatingActionButton fbStop = ViewBindings.findChildViewById(rootView, R.id.fb_stop);
    // One check covers all seven views; the message names the layout, not which view was absent,
    // so finding the missing id means checking each lookup.
    if (commonTitleBar == null || loadMore == null || recyclerView == null || llInputHelp == null
        || searchHistory == null || searchHot == null || fbStop == null) {
      throw new NullPointerException("Missing required view in activity_tomato_book_search");
    }
    // The nested bind calls run only after the null check, so each receives a view that exists;
    // the root must be a LinearLayout.
    return new ActivityTomatoBookSearchBinding((LinearLayout) rootView,
        SearchTitleBarSearchBinding.bind(commonTitleBar), loadMore, recyclerView, llInputHelp,
        SearchHisItemsBinding.bind(searchHistory), SearchHotItemsBinding.bind(searchHot), fbStop);
  }
}
