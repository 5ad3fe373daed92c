/*
 * Binds a FrameLayout root that holds an image view, a MagicIndicator and a ViewPager. The only
 * way to build one is bind, which works on an already inflated view.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeTabClassifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeTabClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabClassifyBinding bind(@NonNull View rootView) {
    // Each child comes straight from findViewById, with no missing-ID check and no exception
    // naming an ID. findViewById also matches rootView itself if it carries the ID. Casting
    // rootView to FrameLayout throws ClassCastException for any other root type.
    return new FragmentHomeTabClassifyBinding((FrameLayout) rootView,
        rootView.findViewById(io.legado.app.R.id.image_view),
        rootView.findViewById(io.legado.app.R.id.indicator),
        rootView.findViewById(io.legado.app.R.id.view_pager));
  }
}
