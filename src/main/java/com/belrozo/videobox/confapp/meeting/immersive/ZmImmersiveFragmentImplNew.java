package com.belrozo.videobox.confapp.meeting.immersive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Main-scene page of the immersive view (main scene type 5).
 */
public class ZmImmersiveFragmentImplNew extends Fragment {
    private static final String ARG_TYPE = "type";

    /**
     * The type travels in the fragment arguments, which the framework restores when it recreates
     * the fragment.
     */
    public static ZmImmersiveFragmentImplNew newInstance(int type) {
        ZmImmersiveFragmentImplNew fragment = new ZmImmersiveFragmentImplNew();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns an empty FrameLayout on the inflater's context and does not add it to container;
        // the fragment manager attaches it.
        return new FrameLayout(inflater.getContext());
    }
}
