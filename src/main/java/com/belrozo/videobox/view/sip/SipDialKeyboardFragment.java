package com.belrozo.videobox.view.sip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.DialKeyboardController;

/** The dial pad on its own screen, or embedded in the tablet phone tab (without its close button). */
public class SipDialKeyboardFragment extends DialKeyboardController {
    private boolean embeddedMode;

    /**
     * Must be set before the view is created; onViewCreated reads it only once.
     */
    public void setEmbeddedMode(boolean embeddedMode) {
        this.embeddedMode = embeddedMode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no binding there is no close button to configure.
        if (binding != null) {
            binding.btnClose.setVisibility(embeddedMode ? View.GONE : View.VISIBLE);
            // Closing goes through back navigation, as the system back key would.
            binding.btnClose.setOnClickListener(v -> requireActivity().onBackPressed());
        }
    }
}
