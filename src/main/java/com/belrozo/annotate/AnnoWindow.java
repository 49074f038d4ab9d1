package com.belrozo.annotate;

import android.text.SpannableString;

public class AnnoWindow {
    private native void cancelSelectImpl();
    private native float getNaturalSizeCDCTextImpl(SpannableString spannableString);

    public void cancelSelect() {
        cancelSelectImpl();
    }

    public float getNaturalSizeCDCText(SpannableString spannableString) {
        return getNaturalSizeCDCTextImpl(spannableString);
    }
}
