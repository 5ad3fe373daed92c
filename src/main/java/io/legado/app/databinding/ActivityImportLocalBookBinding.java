/*
 * Binds the local book import screen: a title bar over tabs and a ViewPager. inflate builds
 * activity_import_local_book and passes the root to bind, which finds the three child views in
 * turn and stops at the first one that is absent. A missing view raises a NullPointerException
 * naming its resource id, so layout changes show up at bind time.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * References are final and set once in the private constructor.
 */
public final class ActivityImportLocalBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private ActivityImportLocalBookBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportLocalBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportLocalBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_import_local_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImportLocalBookBinding bind(@NonNull View rootView) {
        // Holds the id of the view being searched, so after a break it names the one that was
        // missing.
        int id;
        // Each lookup sets id first, and a null result breaks out of the block before any later
        // lookup runs; the title bar is checked first, then the tabs, then the pager.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all three views were found; the root must be a LinearLayout.
            return new ActivityImportLocalBookBinding((LinearLayout) rootView, titleBar, tabLayout, viewPager);
        }
        // Turns the id into its resource name, so the message reads the layout name of the missing
        // view and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
