/*
 * Shows a confirmation dialog for removing one buddy from a buddy group. newInstance stores both
 * objects as serializable arguments, and onCreateDialog reads them back to build an OK/Cancel
 * dialog. The OK button removes the buddy's JID from the group through the messenger, but only
 * when the group's type is 500; for other groups OK does nothing.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class RemoveBuddyDialogFragment extends DialogFragment {
    private static final String BUDDY_ARG_KEY = "ARG_BUDDY";
    private static final String GROUP_ARG_KEY = "ARG_GROUP";

    public static RemoveBuddyDialogFragment newInstance(ZmBuddyMetaInfo buddy, MMZoomBuddyGroup buddyGroup) {
        // Returns null instead of a fragment when either argument is missing, so callers must
        // check before showing it.
        if (buddy == null || buddyGroup == null) {
            return null;
        }

        RemoveBuddyDialogFragment fragment = new RemoveBuddyDialogFragment();
        fragment.setCancelable(true);

        Bundle args = new Bundle();
        // Storing the values in the fragment arguments lets them come back when the system
        // recreates the fragment, which plain fields would not survive.
        args.putSerializable(BUDDY_ARG_KEY, buddy);
        args.putSerializable(GROUP_ARG_KEY, buddyGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        final CustomAlertDialog.Builder builder;
        if (args != null) {
            final ZmBuddyMetaInfo buddyInfo    = (ZmBuddyMetaInfo)args.getSerializable(BUDDY_ARG_KEY);
            final MMZoomBuddyGroup buddyGroup = (MMZoomBuddyGroup)args.getSerializable(GROUP_ARG_KEY);

            builder = new CustomAlertDialog.Builder(getActivity())
                .setMessage(R.string.zm_msg_hint_remove_buddy_from_group_68451)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ZoomMessenger m = ZoomMessengerProvider.getZoomMessenger2();
                        // Rechecks at click time because the arguments may deserialize to null and
                        // the messenger may be unavailable.
                        if (buddyInfo == null || m == null || buddyGroup == null) {
                            return;
                        }

                        // 500 is the personal buddy group type
                        if (buddyGroup.getType() == 500) {
                            ArrayList<String> jids = new ArrayList<>();
                            // The messenger call takes a list of JIDs, so a one-element list
                            // removes just this buddy.
                            jids.add(buddyInfo.getJid());
                            m.removeBuddyToPersonalBuddyGroup(jids, buddyGroup.getXmppGroupID());
                        }
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null);

        } else {
            // With no arguments, the dialog is built with no message and no buttons.
            builder = new CustomAlertDialog.Builder(getActivity());
        }

        return builder.create();
    }
}
