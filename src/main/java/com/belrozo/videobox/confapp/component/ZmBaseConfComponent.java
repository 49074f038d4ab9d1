/*
 * Abstract base for the parts of the conference screen. Subclasses get the activity's lifecycle
 * and view-mode changes through the abstract callbacks, and they reach the page adapter through
 * the shared component manager singleton.
 */
package com.belrozo.videobox.confapp.component;

import android.content.Context;
import android.os.Bundle;

import com.belrozo.videobox.ConfActivity;

import us.zoom.proguard.BaseZmPageAdapter;

/**
 * Base of the conference activity's components: holds the host activity until it is destroyed
 * and receives its lifecycle.
 */
public abstract class ZmBaseConfComponent {
    protected Context mContext;

    public ZmBaseConfComponent(ConfActivity confActivity) {
        mContext = confActivity;
    }

    public abstract void onModeViewChanged(ZMConfEnumViewMode viewMode);

    public abstract void onActivityCreate(Bundle bundle);

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onActivityStop();

    public abstract void onSaveInstanceState(Bundle outState);

    /**
     * Drops the activity reference, so mContext is null for anything that runs after this. An
     * override that skips super keeps the activity referenced.
     */
    public void onActivityDestroy() {
        mContext = null;
    }

    protected BaseZmPageAdapter getAbsVideoSceneMgr() {
        return ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
    }
}
