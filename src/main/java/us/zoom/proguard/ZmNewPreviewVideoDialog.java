/*
 * Shows the pre-join video preview as a dialog under a fixed tag. show first dismisses any dialog
 * already under that tag, locks phones to portrait, and then shows a new one. The base class
 * drives creation and asks this subclass for its layout, log tag and preview hook. The two join
 * buttons found in the inflated view send their clicks to the dialog itself.
 */
package us.zoom.proguard;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmNewPreviewVideoDialog extends BaseJoinPreviewDialog {

    private static final String TAG = "ZmNewPreviewVideoDialog";

    public static ZmNewPreviewVideoDialog show(ZMActivity hostActivity) {
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();

        dismissExisting(fragmentManager);
        ZmNewPreviewVideoDialog dialog = new ZmNewPreviewVideoDialog();

        if (!DeviceUtils.isTablet(hostActivity)) {
            // Only phones are locked. API 26 exactly gets the sensor-portrait variant, which still
            // lets the device flip between the two portrait directions, while every other version
            // gets fixed portrait.
            int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT :
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            hostActivity.setRequestedOrientation(orientation);
        }

        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        // findFragmentByTag returns null when no fragment uses the tag, and in that case nothing
        // is dismissed.
        ZmNewPreviewVideoDialog dialog = (ZmNewPreviewVideoDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPreviewPrepare() {

    }

    @Override
    protected int getLayoutResId() {
        return DeviceUtils.isTablet(getContext()) ? R.layout.zm_preview_video_tablet : R.layout.zm_preview_video;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            View viewJoinWithoutVideo = view.findViewById(R.id.btnJoinWithoutVideo);
            EditTextUtils.setFadeOnTouch(viewJoinWithoutVideo);
            viewJoinWithoutVideo.setOnClickListener(this);

            View viewStartWithVideo = view.findViewById(R.id.btnJoinWithVideo);
            viewStartWithVideo.setOnClickListener(this);
        }
        return view;
    }
}
