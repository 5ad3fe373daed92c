/*
 * Binds the views of dialog_read_book_tomato_style: inflate builds the layout and passes its root
 * to bind, and the private constructor looks up the brightness bar, text size controls, converter,
 * auto-page button, page animation group and style list once, keeping them in final fields for the
 * panel's code to wire up.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.book.read.ReaderSeekBar;
import io.legado.app.ui.book.read.config.ChineseConverterView;

/** The reader's style panel. */
public final class DialogReadBookTomatoStyleBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final ReaderSeekBar seekbarBrightness;
  @NonNull public final ImageView textSizeMinus;
  @NonNull public final TextView tvTextSize;
  @NonNull public final ImageView textSizePlus;
  @NonNull public final ChineseConverterView chineseConverter;
  @NonNull public final TextView fabAutoPage;
  @NonNull public final RadioGroup rgPageAnim;
  @NonNull public final RecyclerView rvStyle;

  private DialogReadBookTomatoStyleBinding(@NonNull View root) {
    // The root must be a LinearLayout; getRoot returns it with that type.
    rootLayout = (LinearLayout) root;
    // findViewById's generic result is cast to each field's type on assignment, so a view of
    // another class under that id throws ClassCastException, and a missing id leaves the field
    // null.
    seekbarBrightness = root.findViewById(R.id.seekbar_brightness);
    textSizeMinus = root.findViewById(R.id.text_size_minus);
    tvTextSize = root.findViewById(R.id.tv_text_size);
    textSizePlus = root.findViewById(R.id.text_size_plus);
    chineseConverter = root.findViewById(R.id.chinese_converter);
    fabAutoPage = root.findViewById(R.id.fab_auto_page);
    rgPageAnim = root.findViewById(R.id.rg_page_anim);
    rvStyle = root.findViewById(R.id.rv_style);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogReadBookTomatoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching while still using the parent's layout
    // params; the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_book_tomato_style, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogReadBookTomatoStyleBinding bind(@NonNull View rootView) {
    return new DialogReadBookTomatoStyleBinding(rootView);
  }
}
