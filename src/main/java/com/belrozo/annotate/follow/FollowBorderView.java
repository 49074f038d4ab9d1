package com.belrozo.annotate.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** The frame drawn around the whiteboard while following someone. */
public class FollowBorderView extends View {
    public FollowBorderView(Context context) {
        // Delegates with null attributes, so both constructors run the same setup.
        this(context, null);
    }

    public FollowBorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
