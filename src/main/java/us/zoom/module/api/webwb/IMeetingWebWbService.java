/*
 * Declares the web whiteboard operations the meeting calls: setup hooks that take the conference
 * UI and context as plain objects, permission and activity-result hooks and lifecycle observation
 * bound to a FragmentActivity, the canvas fragment and a test for it, share-state callbacks, and
 * yes-or-no queries on sharing and cloud whiteboard support. Only signatures are declared here, so
 * behavior and call order rest with the implementer.
 */
package us.zoom.module.api.webwb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;

/**
 * The meeting's web whiteboard module (cloud documents and whiteboards shared in the meeting).
 */
public interface IMeetingWebWbService {
    void addConfUICommandsForOldUI(Context context);
    void initConfUICmdToModel(Object confUI);
    /**
     * Both arguments are untyped, an Object and a raw HashMap, so the compiler checks neither.
     */
    void loadConfModule(Object confCtx, HashMap mapping);
    void observe(FragmentActivity activity);
    void removeObserve(FragmentActivity activity);
    void handleRequestPermissionResult(int requestCode, String permission, int grantResult, FragmentActivity activity);
    boolean onActivityResult(int requestCode, int resultCode, Intent data, FragmentActivity activity);
    void onClickOpenDashboard(Activity activity);
    Fragment getMeetingWebCanvasFragment();
    boolean isMeetingWebCanvasFragment(Fragment fragment);
    void showExpandBtn(ImageView imageBtn, boolean isPresentingCloudWhiteboard);
    void showWBToShareNoHostDialog(FragmentActivity activity);
    void onShareStatusStatusChanged();
    void onShareStatusStatusChanged(FragmentActivity activity);
    void onShareWhiteboardPermissionChanged(FragmentActivity activity);
    void setIsVideoOnBeforeShare(boolean videoOnBeforeShare);
    void stopCloudWhiteboardAndUI(boolean finishSharing);
    boolean canStopCloudDocument();
    boolean isCloudWhiteboardSupported();
    boolean isLockShare();
    boolean isPresentingWhiteboard();
    boolean isSharingActive();
    boolean isSharingCloudWhiteboard();
}
