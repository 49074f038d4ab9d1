/*
 * A dialog fragment whose view is its bound layout, with the back button dismissing it. The static
 * dismissDialog lets other code close the fragment through the activity's fragment manager, using
 * the class-name tag.
 */
package com.belrozo.annotate.share.dcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.WhiteboardShareDcsFragmentBinding;

/** The whiteboard's share settings screen (zm_whiteboard_share_dcs_fragment); back closes it. */
public class ZmWhiteboardShareDCSFragment extends ZMDialogFragment {
    /**
     * dismissDialog can find the fragment only when it was shown under this tag.
     */
    public static final String TAG_NAME = ZmWhiteboardShareDCSFragment.class.getName();

    /** Closes the share settings if the activity shows them; true when they were closed. */
    public static boolean dismissDialog(FragmentActivity activity) {
        // A null activity answers false without touching any fragment manager.
        return activity != null && dismiss(activity.getSupportFragmentManager(), TAG_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        WhiteboardShareDcsFragmentBinding binding = WhiteboardShareDcsFragmentBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
