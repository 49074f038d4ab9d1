/*
 * Shows a bottom sheet with one fixed message about audio being broadcast to breakout rooms. show
 * adds the sheet under TAG only if shouldShow allows it, and dismiss removes it by the same tag.
 * onViewCreated binds the inflated content again to set the text.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/** The sheet that the status strip's broadcasting indicator opens: the host speaks to all breakout rooms. */
public class AudioBroadcastDialog extends ZMBaseBottomSheetFragment {
    private static final String TAG = "ZmAudioBroadcastDialog";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            new AudioBroadcastDialog().showNow(fragmentManager, TAG);
        }
    }

    public static boolean dismiss(@NonNull FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is not kept. onViewCreated calls bind again to reach pollText.
        return AudioBroadcastIndicatorSheetBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AudioBroadcastIndicatorSheetBinding.bind(view).pollText.setText(R.string.zm_msg_audio_broadcasting_to_bo);
    }
}
