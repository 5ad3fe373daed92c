/*
 * Inflates fragment_home_tab_ranking and binds its MagicIndicator and ViewPager to a FrameLayout
 * root. The one-argument inflate forwards to the three-argument one with no parent. That overload
 * inflates, optionally attaches, then calls bind, and bind can also wrap a view inflated
 * elsewhere.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.legado.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds a FrameLayout root with a MagicIndicator and a ViewPager.
 */
public final class FragmentHomeTabRankingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeTabRankingBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_tab_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabRankingBinding bind(@NonNull View rootView) {
    // Nested ifs take the place of a labeled block here. id is updated before each lookup, so when
    // either check misses, control falls through to the error path with id naming the missing
    // view. For example, when the indicator is found but not the pager, the message names
    // view_pager.
    int id = R.id.magic_indicator;
    MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
    if (magicIndicator != null) {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        return new FragmentHomeTabRankingBinding((FrameLayout) rootView, magicIndicator, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
