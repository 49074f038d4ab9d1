/*
 * Shows a confirm dialog for one channel. The channel id, title and request key travel in the
 * fragment arguments, so they survive the dialog being recreated. On Join, a room is built from
 * the id and title and posted to the parent fragment manager as a fragment result. Cancel only
 * dismisses the dialog and sends no result.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import us.zoom.videomeetings.R;

/**
 * Asks whether to join the public channel that a link leads to. Joining hands the channel back to
 * the caller as the fragment result under its request key ("room").
 */
public class JoinPublicChannelDialog extends DialogFragment {
    private static final String ARG_CHANNEL_ID = "channelId";
    private static final String ARG_CHANNEL_TITLE = "channelTitle";
    private static final String ARG_REQUEST_KEY = "requestKey";

    /**
     * The title may be null. The request key must match the key under which the caller listens on
     * the parent fragment manager.
     */
    public static void show(FragmentManager fm, String channelId, @Nullable String channelTitle, String requestKey, int requestCode) {
        JoinPublicChannelDialog dialog = new JoinPublicChannelDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_ID, channelId);
        args.putString(ARG_CHANNEL_TITLE, channelTitle);
        args.putString(ARG_REQUEST_KEY, requestKey);
        args.putInt("route_request_code", requestCode);
        dialog.setArguments(args);
        dialog.show(fm, JoinPublicChannelDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The arguments are read back here rather than kept in fields, so a recreated dialog still
        // has them.
        Bundle args = requireArguments();
        String channelId = args.getString(ARG_CHANNEL_ID);
        String channelTitle = args.getString(ARG_CHANNEL_TITLE);
        String requestKey = args.getString(ARG_REQUEST_KEY);
        return new AlertDialog.Builder(requireContext())
                .setTitle(channelTitle)
                .setMessage(R.string.zm_deeplink_join_public_channel_message_380105)
                .setPositiveButton(R.string.zm_btn_join, (d, which) -> {
                    // The room carries only the id as its jid and the title as its name. Nothing
                    // else is filled in.
                    MMZoomXMPPRoom room = new MMZoomXMPPRoom();
                    room.setJid(channelId);
                    room.setName(channelTitle);
                    Bundle result = new Bundle();
                    result.putSerializable("room", room);
                    // The result goes to the listener registered under this same key on the parent
                    // fragment manager. The room travels as a Serializable under the key "room".
                    getParentFragmentManager().setFragmentResult(requestKey, result);
                })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
    }
}
