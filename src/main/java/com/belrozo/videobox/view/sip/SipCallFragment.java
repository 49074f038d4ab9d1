package com.belrozo.videobox.view.sip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.DialKeyboardController;
import us.zoom.proguard.PhoneTabFragment;
import us.zoom.proguard.SipCallBinding;

/**
 * The phone tab's left pane while calls are going on (zm_sip_call); it types into the dial pad that
 * the tab shows beside it.
 */
public class SipCallFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager attaches the returned view to the container itself.
        return SipCallBinding.inflate(inflater, container, false).getRoot();
    }

    /** The tab's dial pad, or null while it isn't shown. */
    @Nullable
    public DialKeyboardController getDialKeyboardController() {
        // The pad is found in the parent manager under the class name of SipDialKeyboardFragment,
        // so it must be added there with that tag.
        Fragment keyboard = getParentFragmentManager().findFragmentByTag(SipDialKeyboardFragment.class.getName());
        // instanceof also turns a missing fragment into null.
        return keyboard instanceof DialKeyboardController ? (DialKeyboardController) keyboard : null;
    }

    /** Asks the tab to show its dial pad. */
    public void prepareDialInput() {
        Bundle result = new Bundle();
        result.putString(PhoneTabFragment.TABLET_PHONE_ACTION_KEY, PhoneTabFragment.ACTION_SHOW_KEYBOARD);
        getParentFragmentManager().setFragmentResult(PhoneTabFragment.KEYBOARD_RESULT_KEY, result);
        // If the tab's result listener commits a transaction to show the pad, it runs now, so
        // getDialKeyboardController can find the pad right after this returns.
        getParentFragmentManager().executePendingTransactions();
    }
}
