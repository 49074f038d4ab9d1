/*
 * Entry points other modules use to load the cloud document module into a meeting, pass on
 * permission results, show the dashboard and presenter fragment, react to share changes and stop
 * the whiteboard. The boolean members report share and whiteboard state. Conference context
 * arguments are typed as Object, so passing the wrong type still compiles.
 */
package us.zoom.module.api.annoter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;

/**
 * The cloud document module (documents and whiteboards presented in the meeting).
 */
public interface IZmCloudDocService {
    void addConfUICommandsForOldUI(Context context);
    void initConfUICmdToModel(Object confContext);
    void loadConfModule(Object confContext, HashMap arguments);
    void handleRequestPermissionResult(int requestCode, String permission, int grantResult, FragmentActivity activity);
    void onRequestPermission();
    void showDashboard(Activity activity, boolean isFromZmAppHomeView);
    Fragment getNewZmCloudDocPresenterFragment();
    boolean isZmCloudDocPresenterFragment(Fragment fragment);
    void showExpandBtn(ImageView imageView, boolean isExpand);
    void showWBToShareNoHostDialog(FragmentActivity activity, boolean isExitInMsgList);
    void checkShareDoc();
    void onShareStatusStatusChanged();
    /**
     * Overload of the no-argument call that also takes the activity and whether sharing is on.
     */
    void onShareStatusStatusChanged(FragmentActivity activity, boolean isSharing);
    void onShareWhiteboardPermissionChanged(FragmentActivity activity, boolean isChanged);
    void setIsVideoOnBeforeShare(boolean isVideoOnBeforeShare);
    void stopCloudWhiteboardAndUI(boolean fromLeaveMeetingUI);
    boolean canStopCloudDocument();
    boolean isCloudWhiteboardSupported();
    boolean isLockShare();
    boolean isPresentingWhiteboard();
    boolean isSharingActive();
    boolean isSharingCloudWhiteboard();
}
