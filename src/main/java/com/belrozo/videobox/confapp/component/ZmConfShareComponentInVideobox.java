/*
 * Gives a conference activity answers about its sharing UI: whether the active video scene is a
 * share scene, and whether the web-canvas and cloud-document panels are showing. It also queues
 * whiteboard permission changes as an event for the activity to handle. Every query reads the
 * shared mContext, cast to ConfActivity or ZMActivity, and returns a safe default when it is null.
 * The lifecycle callbacks do nothing, except destroy, which defers to the base component.
 */
package com.belrozo.videobox.confapp.component;

import us.zoom.proguard.AppUtils;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfActivity;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbsVideoScene;
import us.zoom.proguard.CloudDocUtil;
import us.zoom.proguard.ShareVideoScene;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmConfShareComponentInVideobox extends ZmBaseConfComponent {
    private static final String TAG = "ZmConfShareComponentInVideobox";

    public ZmConfShareComponentInVideobox(ConfActivity confActivity) {
        super(confActivity);
    }

    @Override
    public void onModeViewChanged(ZMConfEnumViewMode viewMode) {

    }

    @Override
    public void onActivityCreate(Bundle bundle) {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Returns null both when the scene manager is missing (after logging a call stack) and when
     * the active scene is some other kind, so callers cannot tell these cases apart.
     */
    @Nullable
    public ShareVideoScene getShareVideoScene() {
        if (getAbsVideoSceneMgr() == null) {
            AppUtils.logCallStack("Please note : Exception happens");
            return null;
        }
        AbsVideoScene curScene = getAbsVideoSceneMgr().getActiveScene();
        if (!(curScene instanceof ShareVideoScene)) {
            return null;
        }
        return (ShareVideoScene) curScene;
    }

    /**
     * The panel is looked up by id on every call; a missing context or a layout without this panel
     * both read as not visible.
     */
    public boolean isMeetWebWbOuterViewVisible() {
        ConfActivity activity = (ConfActivity) this.mContext;
        if (activity == null) {
            return false;
        }
        View outerView = activity.findViewById(R.id.panelWebCanvasOuterView);
        if (outerView == null) {
            return false;
        }
        // INVISIBLE and GONE both count as not visible here.
        return outerView.getVisibility() == View.VISIBLE;
    }

    public boolean isCloudViewVisible() {
        ConfActivity activity = (ConfActivity) this.mContext;
        if (activity == null) {
            return false;
        }
        View panelCloudDocument = activity.findViewById(R.id.panelCloudDocument);
        if (panelCloudDocument == null) {
            return false;
        }
        return panelCloudDocument.getVisibility() == View.VISIBLE;
    }

    public void sinkShareWhiteboardPermissionChanged(int instType, long ret) {
        ZMLog.i(TAG, "sinkShareWhiteboardPermissionChanged\uff1ainstType=%d,ret=%d", Integer.valueOf(instType), Long.valueOf(ret));
        // With no context the change is only logged and then dropped; instType and ret are never
        // passed on to the queued work.
        ZMActivity activity = (ZMActivity) this.mContext;
        if (activity != null) {
            activity.getNonNullEventTaskManagerOrThrowException().push("sinkShareWhiteboardPermissionChanged", new EventAction("sinkShareWhiteboardPermissionChanged") {

                @Override // us.zoom.core.event.EventAction
                public void run(@NonNull IUIElement iUIElement) {
                    // The host is read again from mContext when the event runs rather than taken
                    // from the activity captured above, so it sees the context as it is at that
                    // point.
                    ConfActivity confHost = (ConfActivity) ZmConfShareComponentInVideobox.this.mContext;
                    if (confHost != null) {
                        CloudDocUtil.onWhiteboardPermissionChanged(confHost, false);
                    }
                }
            }, false);
        }
    }
}
