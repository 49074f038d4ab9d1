/*
 * Confirmation dialog that deletes one chat message, identified by the message and session ids
 * stored in its arguments. onCreateDialog resolves the messenger, session, current user, message
 * and file content manager, and falls back to an empty dialog if any lookup comes back null. It
 * builds an MMMessageItem and a CustomAlertDialog whose buttons check the connection before
 * deleting; otherwise they show a network toast. When is3rdFileStorageMsg() exceeds 1, the single
 * delete button is replaced by "message only" and "message and file" choices. Both choices go
 * through deleteMessage, which uses the activity-scoped view model to delete the file.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.viewmodel.MMThreadsFragmentViewModel;

import us.zoom.videomeetings.R;

public class MessageDeleteDialog extends ZMDialogFragment {
    private static final String ARG_MESSAGE_ID = "messageId";
    private static final String ARG_SESSION_ID = "sessionId";
    /**
     * The four text resources are read only in onCreateDialog, so the setters below take effect
     * only when called before the dialog is created.
     */
    private int titleRes = R.string.zm_sip_title_delete_message_117773;
    private int messageRes = R.string.zm_msg_delete_confirm_249938;
    private int deleteRes = R.string.zm_mm_lbl_delete_message_70196;
    private int cancelRes = R.string.zm_btn_cancel_160917;
    /**
     * Assigned in onCreateDialog and used later by deleteMessage, so button callbacks depend on
     * onCreateDialog having run first.
     */
    private MMThreadsFragmentViewModel viewModel;

    public void setCancelRes(int resId) {
        this.cancelRes = resId;
    }

    public void setDeleteRes(int resId) {
        this.deleteRes = resId;
    }

    public void setMessageRes(int resId) {
        this.messageRes = resId;
    }

    public void setTitleRes(int resId) {
        this.titleRes = resId;
    }

    public static MessageDeleteDialog newInstance(String messageId, String sessionId) {
        MessageDeleteDialog messageDeleteDialog = new MessageDeleteDialog();
        // The ids travel in the fragment arguments rather than fields, so onCreateDialog can read
        // them back when the framework recreates the fragment.
        messageDeleteDialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE_ID, messageId);
        bundle.putString(ARG_SESSION_ID, sessionId);
        messageDeleteDialog.setArguments(bundle);
        return messageDeleteDialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        // Scoped to the hosting activity, so this dialog shares the same
        // MMThreadsFragmentViewModel instance as other fragments of that activity.
        this.viewModel = new ViewModelProvider(requireActivity()).get(MMThreadsFragmentViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null && getActivity() != null) {
            final String messageId = arguments.getString(ARG_MESSAGE_ID);
            final String sessionId = arguments.getString(ARG_SESSION_ID);
            if (messageId != null && sessionId != null) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return createEmptyDialog();
                }
                ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
                if (sessionById == null) {
                    return createEmptyDialog();
                }
                ZoomBuddy myself = zoomMessenger.getMyself();
                if (myself == null) {
                    return createEmptyDialog();
                }
                ZoomMessage messageById = sessionById.getMessageById(messageId);
                if (messageById == null) {
                    return createEmptyDialog();
                }
                MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
                if (fileContentMgr == null) {
                    return createEmptyDialog();
                }
                // Compares the message's sender with the current user's jid; the result is passed
                // to fromZoomMessage as the "sent by me" flag.
                boolean isSameId = StringUtils.isSameId(messageById.getSenderID(), myself.getJid());
                final MMMessageItem messageItem = MMMessageItem.fromZoomMessage(messageById, sessionId, zoomMessenger, sessionById.isGroup(), isSameId, getActivity(), null, fileContentMgr);
                if (messageItem == null) {
                    return createEmptyDialog();
                }
                // In business mode the confirm text is a fixed resource and ignores any value set
                // through setMessageRes; title and button labels still come from the settable
                // fields.
                CustomAlertDialog.Builder message = new CustomAlertDialog.Builder(getActivity()).setMessageRes(BusinessModuleManager.getInstance().isModeOn() ? R.string.zm_msg_delete_confirm_467015 : this.messageRes).setTitle(this.titleRes).setPositiveButtonRes(this.deleteRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The messenger is fetched again at click time instead of reusing the one
                        // from dialog creation. If it is gone, the click does nothing.
                        ZoomMessenger zoomMessenger2 = ZoomMessengerProvider.getZoomMessenger2();
                        if (zoomMessenger2 == null) {
                            return;
                        }
                        if (zoomMessenger2.isConnectionGood()) {
                            messageItem.deleteMessage(MessageDeleteDialog.this.getActivity());
                            ZmChatUIHelper.trackDeleteMessage(messageItem, messageItem.isGroupMessage);
                            return;
                        }
                        // When the connection is not good, nothing is deleted and only a long
                        // toast is shown.
                        ZMToast.showToast(MessageDeleteDialog.this.getResources().getString(R.string.zm_mm_msg_network_unavailable), ZMToast.LENGTH_LONG);
                    }
                }).setNegativeButtonRes(this.cancelRes, (DialogInterface.OnClickListener) null);
                // Calling setPositiveButtonRes again replaces the default delete button, so for
                // these messages the plain delete path above is not offered.
                if (messageById.is3rdFileStorageMsg() > 1) {
                    message.setWindowFlag(true);
                    message.setPositiveButtonRes(R.string.zm_delete_message_only_212554, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            MessageDeleteDialog.this.onDeleteMessageOnly(messageItem, sessionId, dialogInterface, which);
                        }
                    });
                    message.setNeutralButtonRes(R.string.zm_delete_message_and_file_212554, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            MessageDeleteDialog.this.onDeleteMessageAndFile(messageItem, sessionId, dialogInterface, which);
                        }
                    });
                }
                return message.create();
            }
            return createEmptyDialog();
        }
        return createEmptyDialog();
    }

    /**
     * dialogInterface and which are ignored; only the withFile flag differs from
     * onDeleteMessageOnly.
     */
    private void onDeleteMessageAndFile(MMMessageItem messageItem, String sessionId, DialogInterface dialogInterface, int which) {
        deleteMessage(messageItem, true, sessionId);
    }

    private void onDeleteMessageOnly(MMMessageItem messageItem, String sessionId, DialogInterface dialogInterface, int which) {
        deleteMessage(messageItem, false, sessionId);
    }

    private void deleteMessage(MMMessageItem messageItem, boolean withFile, String sessionId) {
        // When the view model reports non-empty input, the message-and-file choice returns without
        // deleting anything or showing a toast. The message-only choice skips this check.
        if (withFile && !this.viewModel.isInputEmpty()) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        if (zoomMessenger.isConnectionGood()) {
            // If the message deletion reports failure, the file is left alone and nothing is
            // tracked.
            if (!messageItem.deleteMessage(getActivity())) {
                return;
            }
            if (withFile) {
                String fileId = messageItem.fileWebId;
                // The file is deleted through the view model only after the message deletion
                // succeeded and only when the item has a web file id.
                if (fileId != null) {
                    this.viewModel.deleteFile(sessionId, fileId);
                }
            }
            ZmChatUIHelper.trackDeleteMessage(messageItem, messageItem.isGroupMessage);
            return;
        }
        ZMToast.showToast(getResources().getString(R.string.zm_mm_msg_network_unavailable), ZMToast.LENGTH_LONG);
    }
}
