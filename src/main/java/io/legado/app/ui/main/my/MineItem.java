/*
 * Inflates a fixed icon-and-label row into this frame and fills the icon and the text from the
 * MineItem styleable attributes read at construction; nothing in the class updates them
 * afterwards.
 */
package io.legado.app.ui.main.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.R;

public final class MineItem extends FrameLayout {
    public MineItem(@NonNull Context context) {
        this(context, null);
    }

    public MineItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The defStyleRes argument is ignored and the forwarded style attribute is always 0; the flag
     * test only decides whether the XML attributes reach the main constructor.
     */
    public MineItem(@NonNull Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr, int defStyleRes) {
        // bit 2 of defStyleAttr drops the attributes
        this(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }

    public MineItem(@NonNull Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final View containerView =
                LayoutInflater.from(context).inflate(R.layout.view_mine_item, this, true);

        // With null attrs every lookup falls back to its default: the icon resource becomes 0 and
        // the label null, leaving both views empty.
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MineItem);
        ((ImageView) containerView.findViewById(R.id.icon))
                .setImageResource(typedArray.getResourceId(R.styleable.MineItem_mineIcon, 0));
        ((TextView) containerView.findViewById(R.id.text))
                .setText(typedArray.getString(R.styleable.MineItem_mineText));
        // Both reads must happen before this call, since a recycled array cannot be read again.
        typedArray.recycle();
    }
}
