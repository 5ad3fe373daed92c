/*
 * Binds the novel_item_today_read_item layout, a ConstraintLayout with a cover image, a name, and
 * a rating with its unit text. The three-argument inflate delegates to the two-argument one, which
 * inflates the layout and resolves each child through nested null checks. It returns a binding
 * only when all four children are present, and otherwise throws with the name of the first missing
 * id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class NovelItemTodayReadItemBinding implements ViewBinding {
    @NonNull
    public final CoverImageView coverImage;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView ratingUnitText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public NovelItemTodayReadItemBinding(@NonNull ConstraintLayout rootView, @NonNull CoverImageView coverImage, @NonNull LanguageTextView nameText,
            @NonNull TextView ratingText, @NonNull TextView ratingUnitText) {
        this.rootLayout = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.ratingUnitText = ratingUnitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
  /**
   * Attaching happens after the full binding is built, so a missing child throws before anything
   * is added to parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static NovelItemTodayReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    NovelItemTodayReadItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

    @NonNull
    public static NovelItemTodayReadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroupparent) {
        // attachToRoot false keeps rootView as the layout root, so it can be searched and cast
        // below.
        View rootView = inflater.inflate(R.layout.novel_item_today_read_item, viewGroupparent, false);
        // i is overwritten before each lookup, so when a check fails it holds that view's id. The
        // ids differ from the field names; for example, book_cover fills coverImage.
        int i = R.id.book_cover;
        CoverImageView coverImage = ViewBindings.findChildViewById(rootView, i);
        if (coverImage != null) {
            i = R.id.book_name;
            LanguageTextView nameText = ViewBindings.findChildViewById(rootView, i);
            if (nameText != null) {
                i = R.id.book_rating;
                TextView ratingText = ViewBindings.findChildViewById(rootView, i);
                if (ratingText != null) {
                    i = R.id.book_rating_unit;
                    TextView ratingUnitText = ViewBindings.findChildViewById(rootView, i);
                    if (ratingUnitText != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                        return new NovelItemTodayReadItemBinding(rootLayout, coverImage, nameText, ratingText,ratingUnitText);
                    }}}}
        // Reached when any nested check fails. For example, if book_rating is absent, i equals
        // R.id.book_rating and the message names it.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
