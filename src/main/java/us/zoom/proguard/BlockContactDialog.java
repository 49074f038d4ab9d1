/*
 * Asks for confirmation before blocking a contact and, on the positive button, blocks that
 * contact's JID through the messenger. show stores the contact in the fragment arguments, and
 * onCreateDialog reads it back to build the title and message. The click handler reads it from the
 * arguments again and does not capture the copy read here.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class BlockContactDialog extends ZMDialogFragment {
    private static final String ARG_ADDR_BOOK_ITEM = "addrBookItem";
    public BlockContactDialog() {
        super();
    }

    /**
     * Does nothing when either argument is null; the class name serves as the fragment tag.
     */
    public static void show(FragmentManager fm, ZmBuddyMetaInfo buddy) {
        if (buddy == null || fm == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDR_BOOK_ITEM, buddy);
        BlockContactDialog fragment = new BlockContactDialog();
        fragment.setArguments(args);
        fragment.show(fm, BlockContactDialog.class.getName());
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        // Without arguments, an activity or a stored contact, an empty dialog is returned instead
        // of the prompt.
        if (args == null || activity == null) {
            return createEmptyDialog();
        }
        final ZmBuddyMetaInfo buddy = (ZmBuddyMetaInfo) args.getSerializable(ARG_ADDR_BOOK_ITEM);
        if (buddy == null) {
            return createEmptyDialog();
        }
        // The screen name is formatted into the title once and into the message twice.
        Dialog dialogBuilder = new CustomAlertDialog.Builder(activity).setTitleText((CharSequence)getString(R.string.zm_alert_block_confirm_title_127965, buddy.getScreenName())).setMessage(getString(R.string.zm_alert_block_confirm_msg_127965, buddy.getScreenName(), buddy.getScreenName())).setNegativeButtonRes(R.string.zm_btn_cancel, null).setPositiveButtonRes(R.string.zm_btn_block, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each check here returns silently, so the dialog just closes without blocking
                // anyone.
                if (getActivity() == null) {
                    return;
                }
                ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                if (messenger == null) {
                    return;
                }
                Bundle args = getArguments();
                if (args == null) {
                    return;
                }
                ZmBuddyMetaInfo buddy = (ZmBuddyMetaInfo)args.getSerializable(ARG_ADDR_BOOK_ITEM);
                if (buddy == null) {
                    return;
                }
                boolean isConnectionGood = messenger.isConnectionGood();
                String jid = buddy.getJid();
                // A contact who is already blocked is skipped. Otherwise, a bad connection shows a
                // long toast and blocks nothing, while a good one blocks a one-item list and logs
                // the block event.
                if (!messenger.blockUserIsBlocked(jid)) {
                    if (!isConnectionGood) {
                        ZMToast.showToast(R.string.zm_mm_msg_cannot_block_buddy_no_connection, ZMToast.LENGTH_LONG);
                    } else {
                        ArrayList<String> jids = new ArrayList<>();
                        jids.add(jid);
                        messenger.blockUserBlockUsers(jids);
                        ZoomLogEventTracking.eventTrackBlockContact();
                    }
                }
            }
        }).create();
            dialogBuilder.setCanceledOnTouchOutside(true);
        return dialogBuilder;
    }
}
