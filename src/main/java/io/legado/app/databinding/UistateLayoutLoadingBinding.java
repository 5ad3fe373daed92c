/*
 * Inflates or binds the uistate_layout_loading layout: a LinearLayout root holding a
 * LottieAnimationView and a LanguageTextView. The constructor is private, so bindings come only
 * from bind or the inflate overloads, both of which end in bind. bind checks the animation view
 * first and the text view second and throws a NullPointerException naming the first missing id.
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
import com.airbnb.lottie.LottieAnimationView;
import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class UistateLayoutLoadingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LanguageTextView loadingTextView;

  private UistateLayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull LanguageTextView loadingTextView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UistateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UistateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added before bind, so a failed
    // lookup throws after the view is already in parent.
    View root = inflater.inflate(R.layout.uistate_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UistateLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      LanguageTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      return new UistateLayoutLoadingBinding((LinearLayout) rootView, lottieView, loadingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
