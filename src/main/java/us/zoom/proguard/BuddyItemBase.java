package us.zoom.proguard;

import android.content.Context;

/**
 * A picked contact shown as a rounded chip over its name in an edit field; subclasses keep the
 * item the chip stands for.
 */
public class BuddyItemBase extends RoundBackgroundSpan {
    /**
     * The chip's look comes wholly from RoundBackgroundSpan.
     */
    public BuddyItemBase(Context context) {
        super(context);
    }
}
