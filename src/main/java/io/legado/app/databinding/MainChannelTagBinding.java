/*
 * Binds main_channel_tag, a FrameLayout holding one LanguageTextView. inflate builds the view
 * unattached, attaches it to the parent when asked, and passes it to bind. bind requires
 * main_tag_tv and throws a NullPointerException with that resource's name if it is absent.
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

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class MainChannelTagBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LanguageTextView mainTagTv;

    /**
     * This public constructor stores the views without the check that bind performs; tagText
     * becomes mainTagTv.
     */
    public MainChannelTagBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LanguageTextView tagText
    ) {
        this.rootLayout = rootLayout;
        this.mainTagTv = tagText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static MainChannelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tag view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChannelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the FrameLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.main_channel_tag, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChannelTagBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id holding main_tag_tv, which the code below
    // reports.
    missingId: {
      id = R.id.main_tag_tv;
      LanguageTextView mainTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTagTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new MainChannelTagBinding((FrameLayout) rootView, mainTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
