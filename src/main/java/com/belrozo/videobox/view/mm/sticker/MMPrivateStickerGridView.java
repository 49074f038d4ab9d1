/*
 * Adds nothing to GridView: each constructor passes its arguments to the matching superclass one,
 * so the grid can be built in code or inflated from XML, with or without a style attribute.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of a user's own stickers; its adapter fills it. */
public class MMPrivateStickerGridView extends GridView {
    public MMPrivateStickerGridView(Context context) {
        super(context);
    }

    public MMPrivateStickerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMPrivateStickerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
