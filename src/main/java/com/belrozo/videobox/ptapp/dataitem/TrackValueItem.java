/*
 * Gets and sets a track value and a selected flag through native instance methods that take no
 * handle, so no state is kept in Java fields.
 */
package com.belrozo.videobox.ptapp.dataitem;

public class TrackValueItem {
    private native String getmTrackValueImpl();
    private native boolean ismSelectImpl();
    private native void setmSelectImpl(boolean enable);
    private native void setmTrackValueImpl(String text);

    public String getmTrackValue() {
        return getmTrackValueImpl();
    }

    public boolean ismSelect() {
        return ismSelectImpl();
    }

    public void setmSelect(boolean enable) {
        setmSelectImpl(enable);
    }

    public void setmTrackValue(String text) {
        setmTrackValueImpl(text);
    }
}
