/*
 * Inflates fragment_ranking_sub_tab and binds a MagicIndicator, held in the field tabLayout, and a
 * ViewPager to a FrameLayout root. The one-argument inflate passes a null parent and false to the
 * three-argument overload, which inflates and then calls bind. bind also accepts a view inflated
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
public final class FragmentRankingSubTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentRankingSubTabBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. The root is added afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingSubTabBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception after the nested ifs always names the
    // view that was missing. For example, if tab_layout is found but view_pager is not, id is
    // R.id.view_pager and the message names it.
    int id = R.id.tab_layout;
    MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        return new FragmentRankingSubTabBinding((FrameLayout) rootView, tabLayout, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
