/*
 * Round background span that also carries an MMZoomGroup reference, set at construction and
 * replaceable through setGroup.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.mm.MMZoomGroup;

public class ZoomGroupHolder extends RoundBackgroundSpan {
    private MMZoomGroup group;

    public ZoomGroupHolder(Context context, MMZoomGroup group) {
        super(context);
        this.group = group;
    }

    public void setGroup(MMZoomGroup group) {
        this.group = group;
    }

    public MMZoomGroup getGroup() {
        return group;
    }
}
