/*
 * Inflates novel_category_tag_group_item_layout and binds its LinearLayout root and a single
 * LanguageTextView found by the id tag. inflate creates the view unattached, then requires that
 * child; if it is absent, a NullPointerException naming the id is thrown instead of returning a
 * binding.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class NovelCategoryTagGroupItemLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LanguageTextView tagView;

  public NovelCategoryTagGroupItemLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LanguageTextView tagView) {
    this.rootLayout = rootLayout;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NovelCategoryTagGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false; parent, which may be null, only supplies layout params.
    View rootLayout = inflater.inflate(R.layout.novel_category_tag_group_item_layout, parent, false);
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tag;
      LanguageTextView tagView = ViewBindings.findChildViewById(rootLayout, id);
      if (tagView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NovelCategoryTagGroupItemLayoutBinding((LinearLayout) rootLayout, tagView);
    }
    // There is only one lookup, so id here is always R.id.tag.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
