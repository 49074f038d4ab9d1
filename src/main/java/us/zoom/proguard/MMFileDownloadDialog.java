/*
 * Asks the user to confirm downloading a chat file and, on confirmation, opens the file viewer
 * through IMainService. show packs the session, message and file ids, the raw names, the file
 * index and a transfer flag into the fragment arguments. onCreateDialog reads them back into
 * fields, shortens both names for the message text and builds the alert. The positive button
 * either runs downloadFile, which first resolves the message through ZoomMessenger, or opens the
 * viewer directly. The click handlers read fields that only onCreateDialog fills, so they depend
 * on it having run first.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.module.api.IMainService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MMFileDownloadDialog extends ZMDialogFragment {
   private static final String FILE_ID_KEY = "file_id";
   private String fileId;
   private static final String FILE_NAME_KEY = "file_name";
   private String fileName;
   private static final String FILE_SEND_NAME_KEY = "file_send_name";
   private String fileSendName;
   private static final String IS_TRANSFER_KEY = "is_transfer";
   private boolean isTransfer;
   private static final String FILE_INDEX_KEY = "file_index";
   private long fileIndex = 0L;
   private static final int MAX_FILE_NAME_LENGTH = 30;
   private static final int MAX_SEND_NAME_LENGTH = 20;
   private static final int FILE_NAME_SUFFIX_LENGTH = 4;
   private static final String SESSION_ID_KEY = "session_id";
   private static final String MESSAGE_ID_KEY = "message_id";
   private String sessionId;
   private String messageId;

   public MMFileDownloadDialog() {
      this.setCancelable(true);
   }

   // Shortens long names by cutting the middle, keeping the extension visible at the end.
   private String shortenFileName(String name) {
      if (StringUtils.isEmpty(name)) {
         return "";
      } else {
         int length = name.length();
         if (length <= 30) {
            return name;
         } else {
            String extension = "";
            if (FileUtils2.getFileExtension(name) != null) {
               extension = FileUtils2.getFileExtension(name);
            }

            int tailLength = 0;
            if (!StringUtils.isEmpty(extension)) {
               tailLength = extension.length();
            }

            // The tail keeps the extension plus four more characters, capped at 30. For example, a
            // 40-character name with a 3-character extension gives tailLength 7, so the result is
            // the first 23 characters, "…", then the last 7, which is 31 characters. An extension
            // of 26 or more caps the tail at 30, leaving no head, so the result is "…" followed by
            // the last 30 characters.
            tailLength = Math.min(tailLength + 4, 30);
            return name.substring(0, 30 - tailLength) + "…" + name.substring(length - tailLength, length);
         }
      }
   }

   private String shortenSendName(String name) {
      if (StringUtils.isEmpty(name)) {
         return "";
      } else {
         // A 25-character sender name becomes its first 20 characters followed by "…". Names of 20
         // characters or fewer pass through unchanged.
         return name.length() <= 20 ? name : name.substring(0, 20) + "…";
      }
   }

   public static void show(Context context, String sessionId, String messageId, long fileIndex, String fileId, String fileName, String fileSendName, boolean isTransfer) {
      FragmentManager fragmentManager;
      // Only a ZMActivity supplies a fragment manager here. Any other context makes the call
      // return without showing anything or reporting it.
      if (context instanceof ZMActivity) {
         fragmentManager = ((ZMActivity)context).getSupportFragmentManager();
      } else {
         fragmentManager = null;
      }

      if (fragmentManager != null) {
         // Every value travels in the arguments bundle rather than in constructor fields. This
         // lets onCreateDialog rebuild the same dialog when the fragment is recreated.
         Bundle bundle = BundleUtils.createBundle(SESSION_ID_KEY, sessionId, MESSAGE_ID_KEY, messageId);
         MMFileDownloadDialog dialog = new MMFileDownloadDialog();
         bundle.putString(FILE_ID_KEY, fileId);
         bundle.putString(FILE_NAME_KEY, fileName);
         bundle.putString(FILE_SEND_NAME_KEY, fileSendName);
         bundle.putBoolean(IS_TRANSFER_KEY, isTransfer);
         bundle.putLong(FILE_INDEX_KEY, fileIndex);
         dialog.setArguments(bundle);
         dialog.show(fragmentManager, MMFileDownloadDialog.class.getName());
      }
   }

   private void downloadFile(ZMActivity activity) {
      if (activity != null) {
         if (!TextUtils.isEmpty(this.sessionId)) {
            if (!TextUtils.isEmpty(this.messageId)) {
               // Each lookup in this chain must succeed. If the ids are empty, or the messenger,
               // session, message or service is missing, the click does nothing.
               ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
               if (messenger != null) {
                  ZoomChatSession session = messenger.getSessionById(this.sessionId);
                  if (session != null) {
                     ZoomMessage message = session.getMessageById(this.messageId);
                     if (message != null) {
                        IMainService service = MainThreadFacade.getInstance().getService(IMainService.class);
                        if (service != null) {
                           // Unlike the direct path in onCreateDialog, this call passes the
                           // message's XMPP guid as the fourth argument.
                           service.MMContentFileViewerFragment_showAsActivity(activity, this.sessionId, this.messageId, message.getMessageXMPPGuid(), this.fileIndex, this.fileId, 0);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         // With no arguments there is nothing to show, so a blank dialog is returned instead of
         // null.
         return this.createEmptyDialog();
      } else {
         this.sessionId = arguments.getString(SESSION_ID_KEY);
         this.messageId = arguments.getString(MESSAGE_ID_KEY);
         this.fileId = arguments.getString(FILE_ID_KEY);
         this.isTransfer = arguments.getBoolean(IS_TRANSFER_KEY);
         this.fileIndex = arguments.getLong(FILE_INDEX_KEY);
         // The stored names are the shortened forms, and only those are used in the message text.
         this.fileName = this.shortenFileName(arguments.getString(FILE_NAME_KEY));
         this.fileSendName = this.shortenSendName(arguments.getString(FILE_SEND_NAME_KEY));
         if (this.getActivity() == null) {
            return this.createEmptyDialog();
         } else if (!(this.getActivity() instanceof ZMActivity)) {
            // The activity's class is reported through ErrorReporter.rethrowAsRuntime. If that
            // call returns, the code falls back to an empty dialog.
            ErrorReporter.rethrowAsRuntime(new ClassCastException(StringBuilderHelper.createStringBuilder("ZMDialogFragment-> onCreateDialog: ").append(this.getActivity()).toString()));
            return this.createEmptyDialog();
         } else {
            final ZMActivity activity = (ZMActivity)this.getActivity();
            Dialog dialog = (new CustomAlertDialog.Builder(activity)).setTitleText((CharSequence)this.getResources().getString(R.string.zm_alert_download_file_title_174389)).setMessage(this.getResources().getString(R.string.zm_alert_download_file_message_174389, this.fileSendName, this.fileName)).setPositiveButton(R.string.zm_btn_download, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int which) {
                  // Transfer files go through the message lookup in downloadFile. Other files open
                  // the viewer straight away.
                  if (MMFileDownloadDialog.this.isTransfer) {
                     MMFileDownloadDialog.this.downloadFile(activity);
                  } else {
                     IMainService service = MainThreadFacade.getInstance().getService(IMainService.class);
                     if (service == null) {
                        return;
                     }

                     if (!StringUtils.isEmpty(MMFileDownloadDialog.this.sessionId) && !StringUtils.isEmpty(MMFileDownloadDialog.this.messageId)) {
                        // The message id is passed twice here, where downloadFile passes the
                        // message's XMPP guid in the fourth slot.
                        service.MMContentFileViewerFragment_showAsActivity(activity, MMFileDownloadDialog.this.sessionId, MMFileDownloadDialog.this.messageId, MMFileDownloadDialog.this.messageId, MMFileDownloadDialog.this.fileIndex, MMFileDownloadDialog.this.fileId, 0);
                     } else {
                        // Without both a session id and a message id, the viewer is opened from
                        // the file id alone.
                        service.MMContentFileViewerFragment_showAsActivity(activity, MMFileDownloadDialog.this.fileId, 0);
                     }
                  }

               }
            }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int which) {
               }
            }).create();
            // Touching outside the dialog dismisses it, in line with setCancelable(true) in the
            // constructor.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
         }
      }
   }
}
