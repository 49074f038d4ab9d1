/*
 * Gives access to a confirm fragment and its view model; state-change callbacks are ignored unless
 * an implementer overrides them.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment;

public interface ConfirmFragmentHost {
    default void onStateChanged(int i) {
    }

    ZMEncryptDataConfirmFragment getConfirmFragment();

    PbxEncryptVoicemailConfirmViewModel getViewModel();
}
