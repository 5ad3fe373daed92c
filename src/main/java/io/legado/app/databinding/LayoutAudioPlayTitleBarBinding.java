/*
 * Binds layout_audio_play_title_bar: inflate creates the bar and bind finds its background view
 * and three icons under the root, handing them with the root to a public constructor that only
 * stores them. All fields are public and final, so callers reach the views directly, and getRoot
 * returns the same FrameLayout as rootView.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The audio player's title bar: back, share and more buttons over a fading background.
 */
public final class LayoutAudioPlayTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView moreButton;

  public LayoutAudioPlayTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull View viewBackground,
      @NonNull ImageView leftIcon,
      @NonNull ImageView shareButton,
      @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.leftIcon = leftIcon;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: root layout attributes that need parent params are not applied until the bar is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_play_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayTitleBarBinding bind(@NonNull View rootView) {
    // The explicit casts match the constructor's parameter types; findViewById yields null for an
    // id absent under the root.
    return new LayoutAudioPlayTitleBarBinding((FrameLayout) rootView, (View) rootView.findViewById(R.id.view_background), (ImageView) rootView.findViewById(R.id.left_icon), (ImageView) rootView.findViewById(R.id.share_button), (ImageView) rootView.findViewById(R.id.more_button));
  }
}
