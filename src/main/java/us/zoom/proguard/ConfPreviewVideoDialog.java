/*
 * Shows the pre-join video preview as a dialog fragment locked to portrait, reusing the base
 * dialog's preview and layout handling and adding the two join buttons. show() closes any earlier
 * instance found by its tag, sets the activity's orientation and shows a fresh dialog, then
 * returns that new one. dismissExisting can also be called on its own to close the preview.
 */
package us.zoom.proguard;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Portrait-only video preview shown before joining.
 */
public class ConfPreviewVideoDialog extends BaseConfPreviewVideoDialog {
    private static final String TAG = "ZMPreviewVideoDialog";

    /**
     * The orientation is set on the activity before the dialog is shown, so it stays in force
     * until something else resets it.
     */
    public static ConfPreviewVideoDialog show(@NonNull ZMActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Any earlier preview is dismissed first, so at most one is shown under TAG.
        dismissExisting(fm);
        // On API 26 exactly, sensor portrait is requested instead of fixed portrait.
        activity.setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ConfPreviewVideoDialog dialog = new ConfPreviewVideoDialog();
        dialog.show(fm, TAG);
        return dialog;
    }

    public static void dismissExisting(FragmentManager fm) {
        ConfPreviewVideoDialog existing =
                (ConfPreviewVideoDialog)fm.findFragmentByTag(TAG);
        if (existing != null) {
            existing.dismiss();
        }
    }

    /**
     * Left empty, so this dialog adds nothing to the base class's preview preparation.
     */
    @Override
    protected void onPreviewPrepare() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_preview_video;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResId and may return null, hence the
        // check below.
        View fragView = super.onCreateView(inflater, container, savedInstanceState);
        // The tag check means a subclass returning another log tag skips wiring these join
        // buttons.
        if (fragView != null && getLogTag().equals(TAG)) {
            View btnJoin = fragView.findViewById(R.id.btnJoinWithoutVideo);
            ViewHelper.setFadeOnTouch(btnJoin);
            // Both buttons use this fragment as their click listener, so their handling lives in
            // its onClick.
            btnJoin.setOnClickListener(this);
            fragView.findViewById(R.id.btnJoinWithVideo).setOnClickListener(this);
        }
        return fragView;
    }

}
