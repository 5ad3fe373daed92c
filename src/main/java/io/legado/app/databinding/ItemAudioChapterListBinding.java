/*
 * Wraps item_audio_chapter_list, a LinearLayout root with a LottieAnimationView and a chapter-name
 * TextView. inflate loads the layout and defers to bind, which requires both children and
 * otherwise throws NullPointerException naming the missing ID. The private constructor leaves bind
 * as the only builder.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import io.legado.app.R;

/** One chapter row of the audio chapter list (item_audio_chapter_list). */
public final class ItemAudioChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottiePlaying;

  @NonNull
  public final TextView tvChapterName;

  private ItemAudioChapterListBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottiePlaying, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.lottiePlaying = lottiePlaying;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lottie_playing is checked first, so if both views are absent the message names
      // lottie_playing. ViewBindings.findChildViewById searches the root's children, not the root
      // itself.
      id = R.id.lottie_playing;
      LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }
      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }
      return new ItemAudioChapterListBinding((LinearLayout) rootView, lottiePlaying, tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
