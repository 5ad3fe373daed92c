/*
 * The header view of a book detail screen. Every constructor leads to the three-argument one,
 * which inflates layout_new_detail_top_v3 into this view. It then keeps the inner content layout
 * and the cover image in fields that callers read through getters.
 */
package io.legado.app.ui.book.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class BookDetailTopView extends ConstraintLayout {
    public final ConstraintLayout getLayoutBookDetailInnerContent() {
        return layoutBookDetailInnerContent;
    }

    /**
     * Assigned once in the constructor; findViewById gives null if the inflated layout has no such
     * id.
     */
    public final ConstraintLayout layoutBookDetailInnerContent;
    public final SimpleDraweeView getImage() {
        return image;
    }


    public final SimpleDraweeView image;

    /**
     * A defStyleAttr of 0 applies no default style attribute from the theme.
     */
    public BookDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookDetailTopView(Context context) {
        // Null attrs mean no XML attributes, as when the view is created in code.
        this(context, null);
    }

    public BookDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context , attrs, defStyleAttr);

        {
            // Inflation must come first, because each findViewById below searches the children
            // that this call attaches.
            inflate(context, R.layout.layout_new_detail_top_v3, this);
            FrameLayout authorContainer = findViewById(R.id.layout_author_container);
            layoutBookDetailInnerContent = findViewById(R.id.layout_book_detail_inner_content);
            LanguageTextView bookName = findViewById(R.id.tv_book_name);
            LanguageTextView categoryStatus = findViewById(R.id.tv_category_status_wordNum);
            findViewById(R.id.layout_category_and_author);
            image = findViewById(R.id.iv_cover);
            SimpleDraweeView bgTopBig = findViewById(R.id.bg_top_big);
            SimpleDraweeView bgTopSmall = findViewById(R.id.bg_top_small);
            SimpleDraweeView bgTopTexture = findViewById(R.id.bg_top_texture);
        }
    }
}
