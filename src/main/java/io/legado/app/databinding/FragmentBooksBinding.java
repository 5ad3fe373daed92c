/*
 * Binds fragment_books, the bookshelf screen: inflate creates the layout, and bind checks that the
 * refresh layout, the fast-scroll shelf list and the search button all exist before building the
 * binding. The labelled block lets bind stop at the first missing view and report it by name
 * instead of returning a binding with null fields.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import io.legado.app.R;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FastScrollRecyclerView rvBookshelf;

  @NonNull
  public final ExtendedFloatingActionButton fabSearch;

  private FragmentBooksBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FastScrollRecyclerView rvBookshelf, @NonNull ExtendedFloatingActionButton fabSearch) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBookshelf = rvBookshelf;
    this.fabSearch = fabSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Example: if rv_bookshelf is absent, the second check breaks out with id set to
    // R.id.rv_bookshelf, the refresh layout found before it is dropped, and the exception below
    // names rv_bookshelf.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      FastScrollRecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.fab_search;
      ExtendedFloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout for the
      // cast.
      return new FragmentBooksBinding((FrameLayout) rootView, refreshLayout, rvBookshelf, fabSearch);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
