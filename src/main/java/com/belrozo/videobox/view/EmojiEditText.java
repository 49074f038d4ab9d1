/*
 * An AppCompatEditText subclass that adds nothing; its three constructors mirror the superclass
 * ones, and the three-argument one lets a layout pass a default style attribute.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** An edit text for text that may hold emojis. */
public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
