/*
 * Shows one contact's screen name and account email, read from the serialized "contact" argument,
 * and finishes on either of its two buttons. Each button calls a method a subclass can override,
 * so back and close can be given different behaviour while both simply finish by default.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.ZmAddrBookItemDetailsBinding;

/**
 * A contact's details (the "contact" argument): its name and email; back and close leave the
 * screen.
 */
public class AddrBookItemDetailsFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZmAddrBookItemDetailsBinding binding = ZmAddrBookItemDetailsBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        // A missing bundle or contact leaves the text views as the layout defines them, rather
        // than failing.
        ZmBuddyMetaInfo contact = args == null ? null : (ZmBuddyMetaInfo) args.getSerializable("contact");
        if (contact != null) {
            binding.txtScreenName.setText(contact.getScreenName());
            binding.txtScreenSubName.setText(contact.getAccountEmail());
        }
        binding.btnBack.setOnClickListener(v -> handleBackNavigation());
        binding.btnClose.setOnClickListener(v -> onCloseRequested());
        return binding.getRoot();
    }

    public void onCloseRequested() {
        finishFragment(true);
    }

    protected void handleBackNavigation() {
        finishFragment(true);
    }
}
