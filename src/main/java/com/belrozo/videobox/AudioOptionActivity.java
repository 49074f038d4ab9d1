/*
 * Starts the activity for a result from a fragment. The parcelable item goes under "item" and the
 * third-party audio string under "thirdPartyAudio"; the answer comes back to that fragment with
 * requestCode.
 */
package com.belrozo.videobox;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;

import us.zoom.uicommon.activity.ZMActivity;

/** The meeting's audio option screen (computer, telephone, third-party audio); the choice goes back to the caller. The picker's own screen is not part of this app: it opens empty. */
public class AudioOptionActivity extends ZMActivity {
    public static void show(Fragment fragment, int requestCode, AudioOptionParcelItem item, String thirdPartyAudio) {
        // requireContext throws when the fragment is not attached.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), AudioOptionActivity.class).putExtra("item", item).putExtra("thirdPartyAudio", thirdPartyAudio), requestCode);
    }
}
