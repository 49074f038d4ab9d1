package us.zoom.feature.videoeffects;

import android.os.Bundle;

import us.zoom.proguard.VideoEffectsBinding2;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's video effects screen: the camera preview above the effect tabs.
 */
public class VideoEffectsActivity extends ZMActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoEffectsBinding2 binding = VideoEffectsBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(v -> finish());
    }
}
