/*
 * Implements the web whiteboard service by handing each call to MeetingWebWbUtils,
 * MeetingWebWbManager, WebMeetingUtils, WhiteboardTipDialog or the meeting view model, and keeps
 * no state of its own. register() gives a listener to MainThreadFacade, which writes a router
 * entry for this class into the target map it is handed. observe and removeObserve attach and
 * detach an activity on the one manager instance. Several callbacks do nothing or return false, so
 * their callers go on as if this service did not handle them.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import java.util.HashMap;

import us.zoom.model.ZmRouterType;
import us.zoom.module.api.webwb.IMeetingWebWbService;

/**
 * The web whiteboard module's service (the meeting's whiteboards when the meeting shows them in a
 * web view), as CloudDocumentUtil reaches it; the work is MeetingWebWbUtils' and
 * MeetingWebWbManager's. Registered in ServiceBus when the SDK starts.
 */
public class ZmMeetingWebWbServiceImpl implements IMeetingWebWbService {
    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        // The interface's class name is both the map key and the target's two name arguments, so a
        // lookup must use this same string.
        String name = IMeetingWebWbService.class.getName();
        // The entry is written only when the facade runs this listener with its target map, not
        // during register() itself.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmMeetingWebWbServiceImpl.class, name, name)));
    }

    @Override
    public void addConfUICommandsForOldUI(Context context) {
        // When canRegisterWebWb refuses, the old UI gets no whiteboard registration and the
        // context is not used at all.
        if (MeetingWebWbUtils.canRegisterWebWb()) {
            MeetingWebWbUtils.registerWebWb();
        }
    }

    /** The whiteboard's model is the meeting view model's own (WebWbConfModel): it hears the meeting's commands. */
    @Override
    public void initConfUICmdToModel(Object confUI) {
        // Any object that is not a ZmBaseConfViewModel, null included, gives no model, and the
        // call does nothing.
        WebWbConfModel model = confUI instanceof ZmBaseConfViewModel
                ? ((ZmBaseConfViewModel) confUI).getConfModel(WebWbConfModel.class.getName()) : null;
        // getConfModel can return null when the view model holds no model under that class name.
        if (model != null) {
            model.initConfUICmds();
        }
    }

    /**
     * Both arguments are ignored, so no module is loaded through this call.
     */
    @Override
    public void loadConfModule(Object confCtx, HashMap mapping) {
    }

    @Override
    public void observe(FragmentActivity activity) {
        // observe and removeObserve go to the same singleton manager, so a detach reaches the
        // instance that the earlier attach used.
        MeetingWebWbManager.getInstance().attach(activity);
    }

    @Override
    public void removeObserve(FragmentActivity activity) {
        MeetingWebWbManager.getInstance().detach(activity);
    }

    /** The web canvas asks for no permission of its own. */
    @Override
    public void handleRequestPermissionResult(int requestCode, String permission, int grantResult, FragmentActivity activity) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, FragmentActivity activity) {
        // Always false, so the caller goes on handling the activity result itself.
        return false;
    }

    @Override
    public void onClickOpenDashboard(Activity activity) {
        MeetingWebWbUtils.routeWhiteboardEntry(activity);
    }

    @Override
    public Fragment getMeetingWebCanvasFragment() {
        // Each call builds a new fragment; isMeetingWebCanvasFragment below recognises it, and any
        // subclass, by its type alone.
        return new CloudDocumentFragment();
    }

    @Override
    public boolean isMeetingWebCanvasFragment(Fragment fragment) {
        return fragment instanceof CloudDocumentFragment;
    }

    @Override
    public void showExpandBtn(ImageView imageBtn, boolean isPresentingCloudWhiteboard) {
        MeetingWebWbUtils.updateExpandButton(imageBtn, isPresentingCloudWhiteboard);
    }

    @Override
    public void showWBToShareNoHostDialog(FragmentActivity activity) {
        // Opens the tip dialog of the type used when a non-host tries to share the whiteboard.
        WhiteboardTipDialog.showOfType(activity, WhiteboardTipDialog.TYPE_WB_TO_SHARE_NON_HOST);
    }

    @Override
    public void onShareStatusStatusChanged() {
        // This overload has no activity and only refreshes the share status; the overload below
        // passes the activity on.
        MeetingWebWbUtils.refreshShareStatus();
    }

    @Override
    public void onShareStatusStatusChanged(FragmentActivity activity) {
        MeetingWebWbUtils.onShareStatusChanged(activity);
    }

    @Override
    public void onShareWhiteboardPermissionChanged(FragmentActivity activity) {
        MeetingWebWbUtils.onSharePermissionChanged(activity);
    }

    @Override
    public void setIsVideoOnBeforeShare(boolean videoOnBeforeShare) {
        WebMeetingUtils.setVideoOnBeforeShare(videoOnBeforeShare);
    }

    @Override
    public void stopCloudWhiteboardAndUI(boolean finishSharing) {
        // finishSharing goes unchanged to cancelOpen, which decides whether the share itself ends
        // as well.
        MeetingWebWbUtils.cancelOpen(finishSharing);
    }

    @Override
    public boolean canStopCloudDocument() {
        return MeetingWebWbUtils.canCancel();
    }

    @Override
    public boolean isCloudWhiteboardSupported() {
        return MeetingWebWbUtils.isCloudWhiteboardUsable();
    }

    @Override
    public boolean isLockShare() {
        return MeetingWebWbUtils.isShareLocked();
    }

    @Override
    public boolean isPresentingWhiteboard() {
        return MeetingWebWbUtils.isPresentingWhiteboard();
    }

    @Override
    public boolean isSharingActive() {
        return MeetingWebWbUtils.isShareActive();
    }

    @Override
    public boolean isSharingCloudWhiteboard() {
        // True when MeetingWebWbUtils reports a document or the canvas as shown.
        return MeetingWebWbUtils.isDocumentOrCanvasShown();
    }
}
