/*
 * Keeps one registry of conference instances keyed by an integer type, plus a set of owned state
 * objects, and tracks which type is current. getConfInst resolves a type to a registered instance
 * or to a fixed singleton fallback; getCurrentConfInst and the convenience getters route through
 * it with the current type. onConfInstTypeChanged recomputes the current type from the GR and
 * breakout state. releaseConfResource resets the type, releases and drops registered instances,
 * notifies child listeners, releases the owned objects and then forgets temporary listeners.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ZmFeatureManager;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.confinst.ZmBaseConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmGRConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmNewBOConfInst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class ConfInstMgr implements ConfResourceReleaser {
    private static final String TAG = "ZmConfInstMgr";
    /**
     * Guarded by the synchronized getInstance rather than by volatile.
     */
    private static ConfInstMgr sInstance;

    /**
     * Filled by putConfInst; a later put for the same type replaces the earlier entry, and
     * releaseConfResource empties the map.
     */
    private SparseArray<ZmBaseConfInst> confInsts = new SparseArray<>();

    @Nullable
    private String confTag;

    /**
     * A HashSet, so a releaser added twice is still called once per release; null entries are
     * skipped during release.
     */
    private HashSet<ConfResourceReleaser> childListeners = new HashSet<>();

    private HashSet<Releasable> releasables = new HashSet<>();

    /**
     * These releasers are also in childListeners and are removed from it after their first
     * release.
     */
    private List<ConfResourceReleaser> tempListeners = new ArrayList<>();

    private boolean switchFlag = false;

    // 1 is the normal conference instance type
    private int confInstType = 1;

    private final ConfStatus
            instanceCtrl = new ConfStatus();
    private final ConfViewState
            annotationMgr = new ConfViewState();
    private final ResettableState
            shareCtrl = new ResettableState();

    private final ShareStatus
            uiCtrl = new ShareStatus();

    private final ConfEventCtrl eventCtrl = new ConfEventCtrl();

    private final ZmFeatureManager featureManager = new ZmFeatureManager();

    private ConfInstMgr() {
        // These five objects are released on every releaseConfResource call; featureManager is not
        // among them.
        releasables.add(instanceCtrl);
        releasables.add(annotationMgr);
        releasables.add(shareCtrl);
        releasables.add(uiCtrl);
        releasables.add(eventCtrl);
    }

    public static synchronized ConfInstMgr getInstance() {
        if(sInstance == null) {
            sInstance = new ConfInstMgr();
        }
        return sInstance;
    }

    /**
     * Reads the session from ZmShareMultiInstHelper by instance type and uses none of this
     * object's state.
     */
    public synchronized AnnotationSession getAnnotationSession2(int instType){
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getAnnotationSession(instType);
    }

    public ConfViewState getAnnotationMgr() {
        return annotationMgr;
    }

    public void putConfInst(int type, ZmBaseConfInst zmBaseConfInst) {
        confInsts.put(type, zmBaseConfInst);
    }

    public void setConfTag(@Nullable String confTag) {
        this.confTag = confTag;
    }

    public void addChildListener(ConfResourceReleaser releaser) {
        childListeners.add(releaser);
    }

    public void setSwitchFlag(boolean switchFlag) {
        this.switchFlag = switchFlag;
    }

    /**
     * A registered instance for the type wins; otherwise types 2, 4 and 5 map to their singleton
     * classes and any other type to the base default instance. Example: getConfInst(0) with
     * confInstType 4 and nothing registered under 4 returns ZmGRConfInst.getInstance().
     */
    public IConfInst getConfInst(int type) {
        // 0 selects the current instance type
        if (type == 0) {
            type = confInstType;
        }
        ZmBaseConfInst instance = confInsts.get(type);
        if (instance != null) {
            return instance;
        }
        else if (type == 2) {
            return ZmBoMasterConfInst.getInstance();
        } else if (type == 4) {
            return ZmGRConfInst.getInstance();
        } else if (type == 5) {
            return ZmNewBOConfInst.getInstance();
        } else {
            return ZmDefaultConfInst.getBaseDefaultConfInst();
        }
    }

    public ConfEventCtrl getEventCtrl() {
        return eventCtrl;
    }

    public void addTempListener(ConfResourceReleaser releaser) {
        // A null releaser is ignored; a non-null one is released on the next releaseConfResource
        // call and then dropped.
        if (releaser != null) {
            childListeners.add(releaser);
            tempListeners.add(releaser);
        }
    }

    public IConfStatus getConfStatus(int type) {
        return getConfInst(type).getConfStatusObj();
    }

    public CmmUserList getCurrentUserList() {
        return getCurrentConfInst().getUserList();
    }

    public ConfStatus getInstanceCtrl() {
        return instanceCtrl;
    }

    public IConfContext getConfContext2() {
        return getCurrentConfInst().getConfContext();
    }

    public IConfInst getCurrentConfInst() {
        return getConfInst(confInstType);
    }

    /**
     * GR is checked first, so a session reporting both GR and a new breakout meeting yields 4, and
     * neither yields 1. The result is not stored here.
     */
    public int getCurrentConfInstType() {
        ZMLog.d(TAG, "getCurrentConfInstType ZmBOHelper.isInNewBOMeeting()=" + BoServiceHelper.isInNewBoMeeting());
        if (GRMgr.getInstance().isInGR()) {
            return 4;
        } else if (BoServiceHelper.isInNewBoMeeting()) {
            return 5;
        }
        ConfHelper.isMeetingFocusSuppressed();
        return 1;
    }

    public IConfStatus getCurrentConfStatus() {
        return getCurrentConfInst().getConfStatusObj();
    }

    public synchronized IDefaultConfInst getDefaultConfInst() {
        return ZmDefaultConfInst.getDefaultConfInst();
    }

    public synchronized IConfInst getBaseDefaultConfInst() {
        return ZmDefaultConfInst.getBaseDefaultConfInst();
    }

    public IDefaultConfStatus getDefaultConfStatus() {
        return getBaseDefaultConfInst().getConfStatusObj();
    }

    public IDefaultConfContext getDefaultConfContext() {
        return ZmDefaultConfInst.getDefaultConfInst().getConfContext();
    }

    public ZmFeatureManager getFeatureManager() {
        return featureManager;
    }

    @Nullable
    public String getConfTag() {
        return confTag;
    }

    public ShareStatus getUiCtrl() {
        return uiCtrl;
    }

    public ResettableState getShareCtrl() {
        return shareCtrl;
    }

    public boolean isInGR2() {
        return GRMgr.getInstance().isInGR();
    }

    public boolean isSwitchFlag() {
        return switchFlag;
    }

    @Override
    public void releaseConfResource() {
        // Reset first so lookups after the release resolve with type 1.
        confInstType = 1;
        for (int i = 0; i < confInsts.size(); i++) {
            ZmBaseConfInst zmBaseConfInst = confInsts.valueAt(i);
            zmBaseConfInst.releaseConfResource();
        }
        // Cleared after the loop so each registered instance is released once and none remain for
        // the next conference.
        confInsts.clear();
        if (!childListeners.isEmpty()) {
            for (ConfResourceReleaser listener : childListeners) {
                if (listener != null) {
                    listener.releaseConfResource();
                }
            }
        }
        if (!releasables.isEmpty()) {
            for (Releasable releasable : releasables) {
                if (releasable != null) {
                    releasable.release();
                }
            }
        }
        // Only temporary listeners are removed; those added through addChildListener stay for
        // later releases.
        childListeners.removeAll(tempListeners);
        tempListeners.clear();
    }

    /**
     * Stores the recomputed type only when it differs; the old and new values are logged either
     * way.
     */
    public void onConfInstTypeChanged() {
        int newConfinstType = getCurrentConfInstType();
        ZMLog.d(TAG, "onConfInstTypeChanged confinstType=%d,newConfInstType=%d", confInstType, newConfinstType);
        if (confInstType == newConfinstType) {
            return;
        }
        confInstType = newConfinstType;
    }
}
