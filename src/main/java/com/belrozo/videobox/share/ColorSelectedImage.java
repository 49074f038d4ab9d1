package com.belrozo.videobox.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The annotation toolbar's image of the chosen drawing color. */
public class ColorSelectedImage extends AppCompatImageView {
    /**
     * Inflating from layout XML uses the two-argument constructor.
     */
    public ColorSelectedImage(Context context) {
        super(context);
    }

    public ColorSelectedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
