/*
 * Binds the activity_guide layout's views to public final fields. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, and pass the root to bind, which fills
 * every field with an unchecked findViewById lookup.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds the views of the guide screen: the male and female choices (image and label each), the
 * traditional and simplified script choices, and the start button.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LanguageTextView start;

  @NonNull
  public final ImageView imgMaleNovel;

  @NonNull
  public final ImageView imgFemaleNovel;

  @NonNull
  public final LanguageTextView simplifiedChinese;

  @NonNull
  public final TextView male;

  @NonNull
  public final LanguageTextView traditionalChinese;

  @NonNull
  public final TextView female;

  /**
   * Public, so callers can also build a binding from views they already hold. It only stores its
   * arguments.
   */
  public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LanguageTextView start, @NonNull ImageView imgMaleNovel,
      @NonNull ImageView imgFemaleNovel, @NonNull LanguageTextView simplifiedChinese,
      @NonNull TextView male, @NonNull LanguageTextView traditionalChinese,
      @NonNull TextView female) {
    this.rootView = rootView;
    this.start = start;
    this.imgMaleNovel = imgMaleNovel;
    this.imgFemaleNovel = imgFemaleNovel;
    this.simplifiedChinese = simplifiedChinese;
    this.male = male;
    this.traditionalChinese = traditionalChinese;
    this.female = female;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // No id is verified here. findViewById returns null for an id the layout lacks, which leaves
    // the matching field null instead of throwing, and a root that is not a ConstraintLayout fails
    // the cast with ClassCastException.
    return new ActivityGuideBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.start), rootView.findViewById(R.id.img_male_novel),
        rootView.findViewById(R.id.img_female_novel), rootView.findViewById(R.id.simplified_chinese),
        rootView.findViewById(R.id.male), rootView.findViewById(R.id.traditional_chinese),
        rootView.findViewById(R.id.female));
  }
}
