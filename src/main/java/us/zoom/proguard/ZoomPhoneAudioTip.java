/*
 * The static dismiss looks up the fragment tagged with the enum constant's name and dismisses it
 * only when it is this tip.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.tips.TipType;

/**
 * The Zoom Phone audio tip, shown under the TIP_ZOOM_PHONE_AUDIO tag.
 */
public class ZoomPhoneAudioTip extends BasePhoneAudioTipDialog {

    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TipType.TIP_ZOOM_PHONE_AUDIO.name());
        // A null manager, a missing fragment or another fragment type under that tag does nothing.
        if (fragment instanceof ZoomPhoneAudioTip) {
            ((ZoomPhoneAudioTip) fragment).dismiss();
        }
    }
}
