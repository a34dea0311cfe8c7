/*
 * Resizes a text view's left, top, right and bottom compound drawables to widths and heights given
 * as XML attributes. When only one of a drawable's width and height is set, the other is derived
 * from the drawable's intrinsic aspect ratio; when both are 0, its bounds stay empty. Sizing
 * happens once, during construction, on the drawables the superclass has already read from XML.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mimeno.common.res.ResourceIds;

public class TextImageView extends AppCompatTextView {

    /**
     * Doesn't call loadAttributes, so drawables keep their own bounds and the size fields stay 0.
     */
    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.styleable.TextImageView);
        // Sizes are whole pixels; the default 0 means derive from the other side, or leave empty
        // if both are 0.
        leftWidth = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableLeftWidth, 0);
        leftHeight = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableLeftHeight, 0);
        topWidth = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableTopWidth, 0);
        topHeight = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableTopHeight, 0);
        rightWidth = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableRightWidth, 0);
        rightHeight = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableRightHeight, 0);
        bottomWidth = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableBottomWidth, 0);
        bottomHeight = array.getDimensionPixelOffset(ResourceIds.styleable.TextImageView_drawableBottomHeight, 0);
        array.recycle();

        // Runs after the superclass constructor has loaded the compound drawables from XML, so it
        // sees them; drawables set later are not resized.
        applyDrawableSizes();
    }

    private void applyDrawableSizes() {
        // The array is ordered left, top, right, bottom, which the switch indexes 0 to 3 follow.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    scaleDrawable(drawables[0], leftWidth, leftHeight);
                    break;
                case 1:
                    scaleDrawable(drawables[1], topWidth, topHeight);
                    break;
                case 2:
                    scaleDrawable(drawables[2], rightWidth, rightHeight);
                    break;
                case 3:
                    scaleDrawable(drawables[3], bottomWidth, bottomHeight);
                    break;
            }
        }
        // setCompoundDrawables keeps each drawable's bounds as set above, instead of resetting
        // them to intrinsic size.
        setCompoundDrawables(drawables[0], drawables[1],
                drawables[2], drawables[3]);
    }

    // 宽或高为0时按图片原始比例补齐
    private void scaleDrawable(Drawable drawable, int width, int height) {
        if (drawable != null) {
            // Height over width of the image, e.g. an intrinsic 40x20 image gives 0.5.
            double scale = drawable.getIntrinsicHeight() / (double) drawable.getIntrinsicWidth();
            drawable.setBounds(0, 0, width, height);

            Rect bounds = drawable.copyBounds();
            // Both sides 0 leaves the bounds set just above at 0x0.
            if (bounds.right == 0 && bounds.bottom == 0) {
                return;
            }
            if (bounds.right == 0) {
                // Width from height: height 30 with scale 0.5 gives width 60.
                bounds.right = (int) (bounds.bottom / scale);
                drawable.setBounds(bounds);
            }
            if (bounds.bottom == 0) {
                // Height from width: width 60 with scale 0.5 gives height 30.
                bounds.bottom = (int) (bounds.right * scale);
                drawable.setBounds(bounds);
            }
        }
    }

    /**
     * Pixel sizes read from attributes, 0 when an attribute is not set.
     */
    private int leftWidth, leftHeight, topWidth, topHeight,
            rightWidth, rightHeight, bottomWidth, bottomHeight;

}
