package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.model.ScheduleMeetingBean;

/** Shows a channel meeting's participants as a dialog (the tablet's way of opening that screen). */
public class StickerDialogFragment {
    /**
     * The bean goes into the arguments, so the dialog gets it back after recreation. The dialog is
     * tagged with the fragment class name.
     */
    public static void show(FragmentManager fragmentManager, ScheduleMeetingBean bean, int requestCode) {
        ScheduleMeetingParticipantsFragment fragment = new ScheduleMeetingParticipantsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ScheduleMeetingParticipantsFragment.BUNDLE_KEY_MEETING_BEAN, bean);
        fragment.setArguments(args);
        fragment.show(fragmentManager, ScheduleMeetingParticipantsFragment.class.getName());
    }
}
