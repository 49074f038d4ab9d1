/*
 * Inflates the screen through its view binding, makes the close button finish the activity, and
 * puts the virtual background fragment into the bottom container on a fresh start; the binding
 * stays so getCameraView can reach the preview.
 */
package com.belrozo.videobox.view.sip.videoeffects;

import android.os.Bundle;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import us.zoom.proguard.PbxVideoEffectsBinding;
import us.zoom.proguard.PbxVirtualBackgroundFragment;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The phone's video effects screen: the camera preview above the virtual background choices.
 */
public class PBXVideoEffectsActivity extends ZMActivity {
    private PbxVideoEffectsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PbxVideoEffectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(v -> finish());
        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.videoEffectBottomView, new PbxVirtualBackgroundFragment()).commit();
        }
    }

    public ZmPtCameraView getCameraView() {
        // Null until onCreate has set the binding.
        return binding == null ? null : binding.previewCameraView;
    }
}
