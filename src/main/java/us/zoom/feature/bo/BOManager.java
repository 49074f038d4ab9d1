/*
 * Holds process-wide BO state behind a lazily created singleton. init2 builds the BOMgr for a
 * master conference instance type and sets the initialized flag, and most queries delegate to that
 * BOMgr, answering false, 0 or null while it is absent. bindToActivity attaches a ZmBOViewModel
 * and a BOUIProxy to a ZMActivity, and the onBO* event methods forward to that view model only
 * while initialized and bound. cleanup releases and drops the BOMgr, view model and helper and
 * clears the flag, so init2 must run again before the binding and notification methods act.
 */
package us.zoom.feature.bo;

import java.lang.ref.WeakReference;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;

import us.zoom.proguard.BOUIProxy;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.uicommon.activity.ZMActivity;

public class BOManager {

    private static final String LOG_TAG = "ZmBOMgr";

    /**
     * Created on the first getInstance call and set back to null by reset; the next getInstance
     * after a reset builds a fresh manager with no BOMgr and the flag off.
     */
    private static BOManager instance;

    /**
     * Set by init2 and cleared by cleanup. It gates getBOMgr, the activity binding and the
     * view-model notifications, but not the direct BOMgr queries, which check boMgr for null
     * instead.
     */
    private boolean initialized = false;

    private ZmBOViewModel viewModel;

    private BOUIProxy activityHelper;

    /**
     * Held weakly, so this singleton does not keep the activity reachable; unbindFromActivity
     * compares against it, so only the bound activity can unbind.
     */
    private WeakReference<FragmentActivity> boundActivity;

    private BOMgr boMgr;

    private BOManager() {}

    /**
     * True only when a BOMgr exists, the user is non-null and, in the BO object returned for type
     * 2, that user's GUID maps to a BOUser whose status is 2 (see isBOHost).
     */
    private boolean isHostUser(@Nullable CmmUser user) {
        return boMgr != null && user != null && isBOHost(boMgr.getBOObjectByType(2), user.getUserGUID());
    }

    public static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static BOManager getInstance() {
        if (instance == null) {
            instance = new BOManager();
        }
        return instance;
    }

    /**
     * Each call builds a new BOMgr for the given type and initializes the BOUI singleton before
     * turning on the flag that the binding and notification methods check.
     */
    public void init2(long masterConfInstType) {
        boMgr = new BOMgr(masterConfInstType);
        BOUI.getInstance().init();
        this.initialized = true;
    }

    public boolean isBOActive() {
        // A user displayed as host gets true without consulting the BOMgr; everyone else gets the
        // BOMgr's answer, or false before init2.
        boolean isHost = ConfHelper.isMySelfDisplayAsHost2();
        if (isHost) {
            return true;
        }

        return boMgr != null && boMgr.isBOActive();
    }

    public void stopBO() {
        if (boMgr != null) {
            boMgr.stopBO();
        }
    }

    public int getBOCount() {
        return boMgr == null ? 0 : boMgr.getBOCount();
    }

    public boolean isBORunning() {
        return boMgr != null && boMgr.isBORunning();
    }

    boolean hasBO(long subConfId) {
        return boMgr != null && boMgr.hasBO(subConfId);
    }

    public boolean isHostingRunningBO() {
        // Needs both a running BO and control status 2, so with status 2 but no BO running this is
        // false while isHostingBO is true.
        return boMgr != null && boMgr.isBORunning() && boMgr.getBOControlStatus() == 2;
    }

    public boolean hasBOToJoin() {
        if (boMgr == null) {
            return false;
        }

        // Only callers with control status 2 can get true from this method.
        boolean isHost = boMgr.getBOControlStatus() == 2;
        if (!isHost) {
            return false;
        }

        // While BO is active, the main session needs more than one BO object and any other session
        // at least one. For example, two objects give true in the main session and one object
        // gives false there. When BO is not active, only a non-main session holding a type-1
        // object gets true.
        if (isBOActive()) {
            return boMgr.isBOMainSession() ?
                    boMgr.getBOObjectCount() > 1 :
                    boMgr.getBOObjectCount() > 0;
        }

        BOObject lastBoObject = boMgr.getBOObjectByType(1);
        return !boMgr.isBOMainSession() && lastBoObject != null;
    }

    public boolean isHostingBO() {
        return boMgr != null && boMgr.getBOControlStatus() == 2;
    }

    public boolean isBOSwitching() {
        return boMgr != null && boMgr.isBOSwitching();
    }

    public boolean isMasterConfBOHost() {
        return isHostUser(ZmBoMasterConfInst.getInstance().getBOHostUser());
    }

    public boolean setBOFlag(long subConfId, boolean isBackToMainSession) {
        return boMgr != null && boMgr.setBOFlag(subConfId, isBackToMainSession);
    }

    /**
     * False for a null object, for an empty or null GUID, or for a GUID the object does not
     * contain; otherwise true only when that user's status is 2.
     */
    public boolean isBOHost(BOObject boObject, String userGuid) {
        if (boObject == null || StringUtils.isEmptyOrNull(userGuid)) {
            return false;
        }

        BOUser boUser = boObject.getUserByGuid(userGuid);
        if (boUser == null) {
            return false;
        }

        return boUser.getUserStatus() == 2;
    }

    /**
     * Returns null before init2, but an empty string once a BOMgr exists and no object of the
     * given type is found, so callers see both kinds of empty result.
     */
    public String getBOName(int type) {
        if (boMgr == null) {
            return null;
        }

        BOObject boObject = boMgr.getBOObjectByType(type);
        return boObject == null ? "" : boObject.getName();
    }

    /**
     * Starting is allowed only outside the main session, with control status 2, no BO running and
     * no BO object of type 3.
     */
    public boolean canStartBO() {
        return boMgr != null &&
                !boMgr.isBOMainSession() &&
                boMgr.getBOControlStatus() == 2 &&
                !isBORunning() &&
                boMgr.getBOObjectByType(3) == null;
    }

    public boolean isBOPreparing() {
        return boMgr != null && boMgr.isBOPreparing();
    }

    public boolean assignMasterConfHost(long userId) {
        return boMgr != null && boMgr.assignMasterConfHost(userId);
    }

    /**
     * Hides the BOMgr while the flag is off; after cleanup the field itself is also null.
     */
    public BOMgr getBOMgr() {
        return this.initialized ? boMgr : null;
    }

    public boolean isBOMainSession() {
        return boMgr != null && boMgr.isBOMainSession();
    }

    /**
     * BOBusinessMainModule.initialize calls this, and it has no body, so all setup happens in
     * init2.
     */
    public void onInitialize() {
    }

    /**
     * Does nothing before init2 or for an activity that is not a ZMActivity. The view model comes
     * from the activity's ViewModelProvider, so it is scoped to that activity, and it is also
     * registered as one of the activity's lifecycle observers.
     */
    public void bindToActivity(FragmentActivity fragmentActivity) {
        if (!initialized) {
            return;
        }
        if (fragmentActivity instanceof ZMActivity) {
            viewModel = new ViewModelProvider((ZMActivity) fragmentActivity,
                        new ViewModelProvider.NewInstanceFactory())
                    .get(ZmBOViewModel.class);
            fragmentActivity.getLifecycle().addObserver(viewModel);
            activityHelper = new BOUIProxy();
            activityHelper.attach3((ZMActivity) fragmentActivity);
            boundActivity = new WeakReference<>(fragmentActivity);
        }
    }

    public void onBOEnded() {
        if (this.initialized && this.viewModel != null) {
            viewModel.notifyBOEnded();
        }
    }

    /**
     * Forwards only while at least one BO object exists, so a drop to zero objects produces no
     * notification.
     */
    public void onBOCountChanged() {
        if (!initialized) {
            return;
        }
        if (boMgr != null && boMgr.getBOObjectCount() > 0) {
            if (viewModel != null) {
                viewModel.notifyBOCountChanged();
            }
        }
    }

    public void onBOReady() {
        if (this.initialized && this.viewModel != null) {
            viewModel.notifyBOReady();
        }
    }

    /**
     * False before init2 or while no view model is bound; otherwise the view model's endAllBO
     * decides.
     */
    public boolean endAllBO() {
        if (!this.initialized) {
            return false;
        }

        return viewModel != null && viewModel.endAllBO();
    }

    /**
     * Returns without change unless the manager is initialized, the argument is a ZMActivity and
     * it is the activity still held in boundActivity; a different activity, or one already
     * collected, leaves the binding in place.
     */
    public void unbindFromActivity(FragmentActivity fragmentActivity) {
        if (!this.initialized) {
            return;
        }
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }
        if (boundActivity == null || boundActivity.get() != fragmentActivity) {
            return;
        }
        if (viewModel != null) {
            fragmentActivity.getLifecycle().removeObserver(viewModel);
        }
        if (activityHelper != null) {
            activityHelper.detach();
        }
        // The references are cleared only when the activity is the one that was bound.
        viewModel = null;
        activityHelper = null;
        boundActivity = null;
    }

    /**
     * Stops BO only in the main session, and only when the control status is neither 2 nor 3; for
     * example, status 0 in the main session stops it, while status 3 does not.
     */
    public void stopIfIdle() {
        if (boMgr == null) {
            return;
        }

        int status = boMgr.getBOControlStatus();
        if (boMgr.isBOMainSession() && status != 2 && status != 3) {
            stopBO();
        }
    }

    /**
     * BOBusinessMainModule.unInitialize calls this. The BOMgr releases its own resources before
     * the field is dropped, and clearing the flag silences getBOMgr and the notification methods
     * until init2 runs again; boundActivity is not cleared here.
     */
    public void cleanup() {
        if (boMgr != null) {
            boMgr.cleanup();
        }
        this.boMgr = null;
        this.viewModel = null;
        this.activityHelper = null;
        this.initialized = false;
    }

}
