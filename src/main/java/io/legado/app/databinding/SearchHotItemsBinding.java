/*
 * Inflates or binds the search_hot_items layout, a LinearLayout holding the rv_hot_key
 * RecyclerView. Both inflate overloads end in bind: the one-argument form passes a null parent and
 * no attach, and the three-argument form inflates unattached, adds the root to parent when asked,
 * then binds.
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

/**
 * Holds a LinearLayout root and one RecyclerView.
 */
public final class SearchHotItemsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotKey;

  public SearchHotItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHotKey) {
    this.rootView = rootView;
    this.rvHotKey = rvHotKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotItemsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.search_hot_items, parent, false);
      if (attachToParent) {
          // The view is added before bind runs, so if rv_hot_key is missing the root is already
          // attached when the exception is thrown.
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static SearchHotItemsBinding bind(@NonNull View rootView) {
    RecyclerView rvHotKey = ViewBindings.findChildViewById(rootView, R.id.rv_hot_key);
    if (rvHotKey == null) {
      // The message names the layout rather than an id; rv_hot_key is the only lookup.
      throw new NullPointerException("Missing required view in search_hot_items");
    }
    return new SearchHotItemsBinding((LinearLayout) rootView, rvHotKey);
  }
}
