/*
 * Inflates the novel_category_tag_block_item layout and exposes its LinearLayout root, a
 * RecyclerView and a title LanguageTextView as final fields. The static inflate checks each child
 * by id in turn and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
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
import io.legado.app.ui.widget.text.LanguageTextView;

public final class NovelCategoryTagBlockItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LanguageTextView title;

  public NovelCategoryTagBlockItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView itemRecyclerView, @NonNull LanguageTextView title) {
    this.rootLayout = rootLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NovelCategoryTagBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller must add
    // getRoot() to a container itself.
    View rootLayout = inflater.inflate(R.layout.novel_category_tag_block_item, parent, false);
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootLayout, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LanguageTextView title = ViewBindings.findChildViewById(rootLayout, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new NovelCategoryTagBlockItemBinding((LinearLayout) rootLayout, itemRecyclerView,
          title);
    }
    // If the title lookup failed, id still holds R.id.title, so that name is the one reported.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
