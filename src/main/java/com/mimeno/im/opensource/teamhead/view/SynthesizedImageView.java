/*
 * Shows a group avatar built by a TeamHeadDrawer, which is set up from XML attributes when the
 * view is created. The constructors that take attributes read background colour, default image
 * resource, size and gap over the field defaults before the drawer is built, while the
 * one-argument constructor keeps the defaults. Callers chain setImages and setImageCount, then
 * call synthesize, since setting data alone draws nothing.
 */
package com.mimeno.im.opensource.teamhead.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.mimeno.im.ImResource;
import com.mimeno.im.opensource.teamhead.widget.TeamHeadDrawer;

import java.util.List;

public class SynthesizedImageView extends AppCompatImageView {

    TeamHeadDrawer synthesizer;

    /**
     * Fallback size in pixels when no attribute gives one; it is used for both width and height of
     * the drawer.
     */
    int imageSize = 100;
    int bgColor =  0xff888888;
    int defaultImageRes = ImResource.Drawable2.mimeno_game_circle_default_head;
    /**
     * Fallback gap in pixels between the tiles, used when the attribute is absent.
     */
    int imageGap = 6;


    public SynthesizedImageView(Context context) {
        super(context);
        initSynthesizer(context);
    }

    public SynthesizedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        initSynthesizer(context);
    }

    public SynthesizedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        initSynthesizer(context);
    }

    private void loadAttributes(AttributeSet attrs) {
        // The styled attributes must be recycled once read, which happens only inside the non-null
        // branch below.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, ImResource.ImStyleable.mimeno_im_SynthesizedImageView);
        if (attributes != null) {
            bgColor = attributes.getColor(ImResource.ImStyleable.mimeno_im_SynthesizedImageView_mimeno_im_synthesized_image_bg, bgColor);
            defaultImageRes = attributes.getResourceId(ImResource.ImStyleable.mimeno_im_SynthesizedImageView_mimeno_im_synthesized_default_image, defaultImageRes);
            // getDimensionPixelSize turns an XML dimension such as dp into whole pixels; a missing
            // attribute keeps the current field value.
            imageSize = attributes.getDimensionPixelSize(ImResource.ImStyleable.mimeno_im_SynthesizedImageView_mimeno_im_synthesized_image_size, imageSize);
            imageGap = attributes.getDimensionPixelSize(ImResource.ImStyleable.mimeno_im_SynthesizedImageView_mimeno_im_synthesized_image_gap, imageGap);
            attributes.recycle();
        }
    }

    /**
     * Must run after loadAttributes, because the drawer copies the field values here; changing the
     * fields later does not reach the drawer.
     */
    private void initSynthesizer(Context context) {
        synthesizer = new TeamHeadDrawer(context, this);
        synthesizer.setSize(imageSize, imageSize);
        synthesizer.setCount(defaultImageRes);
        synthesizer.setBackgroundColor(bgColor);
        synthesizer.setGap(imageGap);
    }

    /**
     * Replaces the names held in the drawer's data; the view does not redraw until synthesize is
     * called.
     */
    public SynthesizedImageView setImages(List<String> images) {
        synthesizer.getData().setNames(images);
        return this;
    }

    public SynthesizedImageView setImageCount(int loadDefault) {
        synthesizer.setCount(loadDefault);
        return this;
    }

    public void synthesize() {
        synthesizer.refresh();
    }
}
