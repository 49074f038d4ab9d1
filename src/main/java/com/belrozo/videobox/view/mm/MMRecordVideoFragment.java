package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

/** Records a video to send in a chat; SimpleActivity hosts it, started for a result. */
public class MMRecordVideoFragment extends Fragment {

    /**
     * The result comes back to the given fragment under requestCode.
     */
    public static void show(Fragment fragment, String sessionId, long timestamp, int requestCode,
            String senderId) {
        Bundle args = new Bundle();
        // These key names are how the values travel in the arguments Bundle. Any reader must use
        // the same names.
        args.putString("sessionId", sessionId);
        args.putLong("timestamp", timestamp);
        args.putString("senderId", senderId);
        SimpleActivity.show(fragment, MMRecordVideoFragment.class.getName(), args, requestCode, 1, 0);
    }
}
