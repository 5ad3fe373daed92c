/*
 * Binds listen_item_book_cover_mode, a RelativeLayout holding a cover SimpleDraweeView, a score
 * icon, a name text and a score text. inflate creates the views unattached, adds them to the
 * parent on request, and passes the root to bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first missing ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ListenItemBookCoverModeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SimpleDraweeView ivBookCover;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final LanguageTextView tvName;

    @NonNull
    public final TextView tvScore;

    /**
     * The parameter names differ from the fields: coverImage goes to ivBookCover, badgeImage to
     * ivScore, titleText to tvName and authorText to tvScore. The order matches the call in bind.
     */
    public ListenItemBookCoverModeBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull ImageView badgeImage,
            @NonNull LanguageTextView titleText,
            @NonNull TextView authorText
    ) {
        this.rootLayout = rootLayout;
        this.ivBookCover = coverImage;
        this.ivScore = badgeImage;
        this.tvName = titleText;
        this.tvScore = authorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ListenItemBookCoverModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenItemBookCoverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than the parent, so bind
    // receives the RelativeLayout.
    View root = inflater.inflate(R.layout.listen_item_book_cover_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenItemBookCoverModeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, and the
    // code after the block reports that ID. For example, a missing tv_name means tv_score is never
    // looked up.
    missingId: {
      id = R.id.iv_book_cover;
      // SimpleDraweeView comes from the Fresco library; the assignment casts whatever view carries
      // iv_book_cover to that type.
      SimpleDraweeView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LanguageTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      // tvScore is a plain TextView while tvName is a LanguageTextView; each assignment casts to
      // its declared type.
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException.
      return new ListenItemBookCoverModeBinding((RelativeLayout) rootView, ivBookCover, ivScore, tvName, tvScore);
    }
    // Only reached through a break, so id is the missing view's ID, and getResourceName gives its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
