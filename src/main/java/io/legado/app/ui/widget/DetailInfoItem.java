/*
 * Compound widget that shows a number, a unit and a description line, all inflated from one layout
 * into this FrameLayout. The three-argument constructor reads the styled attributes once into
 * public final fields and applies sizes, colors and texts to the three TextViews. The setters
 * afterwards change only the views, never those fields. The end drawable read from XML is not
 * shown at construction; it is attached each time setDescriptionText runs, while
 * setSimpleDescriptionText changes the text alone.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import io.legado.app.R;

public class DetailInfoItem extends FrameLayout {
    public final TextView tvNum;
    public final TextView tvUnit;
    public final TextView tvDescription;

    public final float numTextSize;
    public final int numTextColor;
    public final String unitText;
    public final float unitTextSize;
    public final int unitTextColor;
    public final String descriptionText;
    public final float descriptionTextSize;
    public final int descriptionTextColor;
    public final Drawable descriptionDrawableEnd;
    public final int descriptionDrawablePadding;

    public DetailInfoItem(Context context) {
        this(context, null, 0);
    }

    public DetailInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_detail_info_item, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DetailInfoItem);
        // The pixel size read from XML is divided by scaledDensity because
        // TextView.setTextSize(float) expects sp. The 18sp default is first turned into pixels and
        // truncated to int, so with scaledDensity 2.0 it is 36px and back to 18sp, while with
        // 2.625 it is 47px and about 17.9sp.
        numTextSize = ta.getDimensionPixelSize(R.styleable.DetailInfoItem_numTextSize, (int) (18 * context.getResources().getDisplayMetrics().scaledDensity)) / context.getResources().getDisplayMetrics().scaledDensity;
        // The attribute is read as a resource id and resolved through ContextCompat, so it is
        // expected to reference a color resource; when it is absent the skin color resource is
        // used.
        numTextColor = ContextCompat.getColor(context, ta.getResourceId(R.styleable.DetailInfoItem_numTextColor, R.color.skin_color_FF000000));
        unitText = ta.getString(R.styleable.DetailInfoItem_unitText);
        unitTextSize = ta.getDimensionPixelSize(R.styleable.DetailInfoItem_unitTextSize, (int) (12 * context.getResources().getDisplayMetrics().scaledDensity)) / context.getResources().getDisplayMetrics().scaledDensity;
        unitTextColor = ContextCompat.getColor(context, ta.getResourceId(R.styleable.DetailInfoItem_unitTextColor, R.color.skin_color_FF000000));
        descriptionText = ta.getString(R.styleable.DetailInfoItem_descriptionText);
        descriptionTextSize = ta.getDimensionPixelSize(R.styleable.DetailInfoItem_descriptionTextSize, (int) (12 * context.getResources().getDisplayMetrics().scaledDensity)) / context.getResources().getDisplayMetrics().scaledDensity;
        descriptionTextColor = ContextCompat.getColor(context, ta.getResourceId(R.styleable.DetailInfoItem_descriptionTextColor, R.color.skin_color_66000000));
        descriptionDrawableEnd = ta.getDrawable(R.styleable.DetailInfoItem_descriptionDrawableEnd);
        // Adding 0.5 before the int cast rounds the 4dp default to the nearest pixel, e.g. 10.5px
        // at density 2.625 becomes 11.
        descriptionDrawablePadding = ta.getDimensionPixelSize(R.styleable.DetailInfoItem_descriptionDrawablePadding, (int) (DensityUtils.dpToPx(context, 4) + 0.5f));
        ta.getBoolean(R.styleable.DetailInfoItem_enableScale, false);
        ta.recycle();

        tvNum = view.findViewById(R.id.tv_num);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvDescription = view.findViewById(R.id.tv_description);
        tvNum.setTextSize(numTextSize);
        tvNum.setTextColor(numTextColor);
        tvUnit.setTextSize(unitTextSize);
        tvUnit.setTextColor(unitTextColor);
        tvUnit.setText(unitText);
        tvDescription.setTextColor(descriptionTextColor);
        tvDescription.setTextSize(descriptionTextSize);
        tvDescription.setText(descriptionText);
    }

    /**
     * Reads the live view text, so it reflects later setters rather than the descriptionText
     * field; a null text becomes an empty string.
     */
    public String getDescriptionText() {
        CharSequence text = tvDescription.getText();
        return text != null ? text.toString() : "";
    }

    public TextView getTvDescription() {
        return tvDescription;
    }

    public TextView getTvNum() {
        return tvNum;
    }

    public TextView getTvUnit() {
        return tvUnit;
    }

    /**
     * 设置描述右侧的drawable
     *
     * @param arrowEnd 右侧显示的drawable
     */
    public void setDescriptionDrawableEnd(Drawable arrowEnd) {
        // Passing null for the other positions clears any start, top or bottom drawable, and a
        // null argument removes the end one too. The padding always comes from the constructor
        // value, not from setDescriptionDrawablePadding.
        tvDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowEnd, null);
        tvDescription.setCompoundDrawablePadding(descriptionDrawablePadding);
    }

    public void setDescriptionDrawablePadding(int descriptionDrawablePadding) {
        tvDescription.setCompoundDrawablePadding(descriptionDrawablePadding);
    }

    /**
     * The argument is in dp and converted to pixels. The description view's layout params must be
     * ConstraintLayout.LayoutParams, or the cast throws. The other margins are kept, and
     * setLayoutParams is needed so the new margin triggers a layout pass.
     */
    public void setDescriptionMarginTop(float descriptionMarginTop) {
        ConstraintLayout.LayoutParams layoutPositionParams = (ConstraintLayout.LayoutParams) tvDescription.getLayoutParams();
        layoutPositionParams.setMargins(
                layoutPositionParams.leftMargin,
                DensityUtils.dpToPxInt(getContext(), descriptionMarginTop),
                layoutPositionParams.rightMargin,
                layoutPositionParams.bottomMargin);
        tvDescription.setLayoutParams(layoutPositionParams);
    }

    public void setDescriptionText(String text) {
        tvDescription.setText(text);
        // Re-applies the XML end drawable and its padding on every call. When none was given in
        // XML this passes null and removes a drawable set earlier with setDescriptionDrawableEnd.
        setDescriptionDrawableEnd(descriptionDrawableEnd);
    }

    public void setDescriptionTextColor(int c) {
        tvDescription.setTextColor(c);
    }

    /**
     * TextView.setTextSize(float) takes the value as sp and scales it by the font scale; the other
     * int size setters behave the same way.
     */
    public void setDescriptionTextSize(int px) {
        tvDescription.setTextSize(px);
    }

    public void setEnableScale(boolean enable) {
    }

    public void setNumText(String text) {
        tvNum.setText(text);
    }

    public void setNumTextColor(int c) {
        tvNum.setTextColor(c);
    }

    public void setNumTextSize(int px) {
        tvNum.setTextSize(px);
    }

    /**
     * Unlike setDescriptionText, this leaves the compound drawables as they are.
     */
    public void setSimpleDescriptionText(String text) {
        tvDescription.setText(text);
    }

    public void setUnitText(String text) {
        tvUnit.setText(text);
    }

    public void setUnitTextColor(int c) {
        tvUnit.setTextColor(c);
    }

    public void setUnitTextSize(int px) {
        tvUnit.setTextSize(px);
    }
}
