/*
 * Implements IZmCloudDocService by forwarding each call to CloudDocumentUtils, WebMeetingUtils or
 * CloudDocWhiteboardTipDialog, and keeps no state of its own. register adds a SERVICE RouterTarget
 * for this class to MainThreadFacade's target map, keyed by the interface's name. Both setup entry
 * points run initCloudDocument. initConfUICmdToModel also fetches the meeting view model's
 * WebWbConfModel and sets up that model's UI commands. Some interface methods have empty bodies
 * here.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import java.util.HashMap;

import us.zoom.model.ZmRouterType;
import us.zoom.module.api.annoter.IZmCloudDocService;

/**
 * The cloud document module's service: the meeting's whiteboards (their dashboard, the presenter
 * screen and the share state), as CloudDocUtil reaches them; the work is CloudDocumentUtils'.
 * Registered in ServiceBus when the SDK starts.
 */
public class ZmCloudDocServiceImpl implements IZmCloudDocService {
    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        String name = IZmCloudDocService.class.getName();
        // The entry is put inside the listener, so it exists only once MainThreadFacade calls it
        // with its map; the interface name serves as the key and as both names passed to
        // RouterTarget.create.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmCloudDocServiceImpl.class, name, name)));
    }

    /** The engine's cloud document events reach the meeting once its sink is registered. */
    @Override
    public void addConfUICommandsForOldUI(Context context) {
        CloudDocumentUtils.initCloudDocument();
    }

    @Override
    public void initConfUICmdToModel(Object confContext) {
        CloudDocumentUtils.initCloudDocument();
        // Any confContext that is not a ZmBaseConfViewModel, null included, yields no model; the
        // model is looked up by its class name.
        WebWbConfModel model = confContext instanceof ZmBaseConfViewModel
                ? ((ZmBaseConfViewModel) confContext).getConfModel(WebWbConfModel.class.getName()) : null;
        // The model is also null when the view model returns none for that name; then only
        // initCloudDocument has run.
        if (model != null) {
            model.initConfUICmds();
        }
    }

    /** The whiteboard's models are the meeting view model's own (WebWbConfModel). */
    @Override
    public void loadConfModule(Object confContext, HashMap arguments) {
    }

    @Override
    public void handleRequestPermissionResult(int requestCode, String permission, int grantResult, FragmentActivity activity) {
        CloudDocumentUtils.handleRequestPermissionResult(requestCode, permission, grantResult, activity);
    }

    @Override
    public void onRequestPermission() {
    }

    @Override
    public void showDashboard(Activity activity, boolean isFromZmAppHomeView) {
        CloudDocumentUtils.showShareUI(activity, isFromZmAppHomeView);
    }

    @Override
    public Fragment getNewZmCloudDocPresenterFragment() {
        // Returns a new fragment on every call; placing it is up to the caller.
        return new CloudDocumentFragment();
    }

    @Override
    public boolean isZmCloudDocPresenterFragment(Fragment fragment) {
        // Uses instanceof, so subclasses match too and null gives false.
        return fragment instanceof CloudDocumentFragment;
    }

    @Override
    public void showExpandBtn(ImageView imageView, boolean isExpand) {
        CloudDocumentUtils.setToolbarToggleIcon(imageView, isExpand);
    }

    @Override
    public void showWBToShareNoHostDialog(FragmentActivity activity, boolean isExitInMsgList) {
        // Always shows the non-host tip type; the flag is passed through.
        CloudDocWhiteboardTipDialog.showTipDialog(activity, CloudDocWhiteboardTipDialog.TYPE_WB_TO_SHARE_NON_HOST, isExitInMsgList);
    }

    @Override
    public void checkShareDoc() {
        CloudDocumentUtils.checkShareDoc();
    }

    @Override
    public void onShareStatusStatusChanged() {
        // This overload takes no activity and updates the share state; the one below forwards the
        // activity and flag to onShareUIChanged instead.
        CloudDocumentUtils.onShareStatusChanged();
    }

    @Override
    public void onShareStatusStatusChanged(FragmentActivity activity, boolean isSharing) {
        CloudDocumentUtils.onShareUIChanged(activity, isSharing);
    }

    @Override
    public void onShareWhiteboardPermissionChanged(FragmentActivity activity, boolean isChanged) {
        CloudDocumentUtils.onShareWhiteboardPermissionChanged2(activity, isChanged);
    }

    @Override
    public void setIsVideoOnBeforeShare(boolean isVideoOnBeforeShare) {
        WebMeetingUtils.setVideoOnBeforeShare(isVideoOnBeforeShare);
    }

    @Override
    public void stopCloudWhiteboardAndUI(boolean fromLeaveMeetingUI) {
        CloudDocumentUtils.stopCloudWhiteboardAndUI(fromLeaveMeetingUI);
    }

    @Override
    public boolean canStopCloudDocument() {
        // Answered by whether a whiteboard is active.
        return CloudDocumentUtils.isWhiteboardActive();
    }

    @Override
    public boolean isCloudWhiteboardSupported() {
        return CloudDocumentUtils.isCloudDocumentAvailable();
    }

    @Override
    public boolean isLockShare() {
        return CloudDocumentUtils.isShareLocked();
    }

    @Override
    public boolean isPresentingWhiteboard() {
        return CloudDocumentUtils.isPresentingWhiteboard();
    }

    @Override
    public boolean isSharingActive() {
        // Asks whether document share is in use, which is a different query from hasActiveDocument
        // below.
        return CloudDocumentUtils.isDocumentShareInUse();
    }

    @Override
    public boolean isSharingCloudWhiteboard() {
        return CloudDocumentUtils.hasActiveDocument();
    }
}
