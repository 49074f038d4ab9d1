/*
 * Supplies a scene's business adapter, its presenter, and a view built from a context.
 */
package us.zoom.proguard;

import android.content.Context;

public interface SceneProvider {

    MeetingBusinessProxy getAdapter();
    BusinessProxy getPresenter();
    Object createView(Context context);
}
