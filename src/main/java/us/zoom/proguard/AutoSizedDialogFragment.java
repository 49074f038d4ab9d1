/*
 * Hosts a target fragment in a dialog whose size is capped both by the dialpad key dimension and
 * by the screen. showDialog puts the target class name and a dismiss-on-configuration-change flag
 * into the arguments and shows the dialog at once. onCreate then computes a width and height and
 * writes them into that same arguments bundle, so the arguments must be set before onCreate runs.
 * An optional dismiss listener runs before the base class handles dismissal.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class AutoSizedDialogFragment extends ContainerDialogFragment {

    private DialogInterface.OnDismissListener dismissListener;

    public AutoSizedDialogFragment() {
        super();
    }

    /**
     * With no context or no arguments nothing is written, and any earlier size values stay. In
     * landscape the limits swap axes: width is capped by 80% of screenHeightDp and height by 90%
     * of smallestScreenWidthDp.
     */
    private void applyWindowSize() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        boolean isLandscape = ZmUiUtils.isLandscape(context);
        int screenWidth;
        int screenHeight;

        Resources res = context.getResources();

        if (isLandscape) {
            screenWidth = ZmUiUtils.dpToPx(context, 0.8f * res.getConfiguration().screenHeightDp);
            screenHeight = ZmUiUtils.dpToPx(context, 0.9f * res.getConfiguration().smallestScreenWidthDp);
        } else {
            screenWidth = ZmUiUtils.dpToPx(context, 0.9f * res.getConfiguration().smallestScreenWidthDp);
            screenHeight = ZmUiUtils.dpToPx(context, 0.8f * res.getConfiguration().screenHeightDp);
        }

        // width of a single dialpad key
        float idealKeySize = res.getDimensionPixelSize(R.dimen.zm_sip_dialpad_key_width);

        // The ideal size is 6.5 keys wide and 8.5 keys tall. With a 60 px key that is 390 x 510
        // px; if the width limit converts to 300 px, the stored width is min(390, 300) = 300.
        int idealWidth = (int) (idealKeySize * 6.5f);
        int idealHeight = (int)(idealKeySize * 8.5f);

        int actualWidth = Math.min(idealWidth, screenWidth);
        int actualHeight = Math.min(idealHeight, screenHeight);

        arguments.putInt("arg_window_width", actualWidth);
        arguments.putInt("arg_window_height", actualHeight);
    }

    /**
     * Returns null and shows nothing when ZMDialogFragment.shouldShow rejects the tag, which is
     * ContainerDialogFragment's class name rather than this class's. A bundle passed in by the
     * caller is changed in place and becomes the fragment's arguments.
     */
    public static AutoSizedDialogFragment showDialog(
        @Nullable FragmentManager manager,
        @NonNull String targetClass,
        @Nullable Bundle arguments,
        boolean dismissIfConfigChanged)
    {
        AutoSizedDialogFragment container = null;

        String tag = ContainerDialogFragment.class.getName();
        if (ZMDialogFragment.shouldShow(manager, tag, null)) {
            if (arguments == null) {
                arguments = new Bundle();
            }
            container = new AutoSizedDialogFragment();
            arguments.putString("arg_target_fragment_class", targetClass);
            arguments.putBoolean("arg_dismiss_if_config_changed", dismissIfConfigChanged);
            container.setArguments(arguments);
            container.showNow(manager, tag);
        }

        return container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowSize();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}
