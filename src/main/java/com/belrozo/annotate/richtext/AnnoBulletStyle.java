/*
 * Bulleted list style of the whiteboard's rich text: newSpan and nextSpan both return a fresh
 * bullet span and ignore the text around it.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

/** The whiteboard's bulleted list. */
public class AnnoBulletStyle extends AnnoListStyle<AnnoBulletSpan> {
    @Override
    public AnnoBulletSpan newSpan() {
        return new AnnoBulletSpan();
    }

    @Override
    protected AnnoBulletSpan nextSpan(Editable text, int lineStart) {
        return newSpan();
    }
}
