/*
 * Shows the files or images of one PBX message session in a list, and opens a tapped item through
 * FileViewerFragment. onCreateView reads the session id and mode from the arguments and hands them
 * to the list view, and onResume then sets the matching list mode and title. In files mode, a tap
 * may first ask the SIP app whether the file type may be downloaded, and may show a refusal or a
 * confirmation dialog before opening. File index events reach the list only between onStart and
 * onStop. SIP feature-option events, listened to from onCreateView to onDestroyView, can close the
 * screen.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.sip.sms.PBXContentFilesListView;

import java.util.List;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PbxSessionContentsFragment extends ZMDialogFragment
        implements View.OnClickListener, PbxContentFileClickListener {
    /**
     * Passed to FileViewerFragment.start for every file this screen opens.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Maximum length given to shortenFileName for the file name shown in the download
     * confirmation.
     */
    private static final int MIME_TYPE_LIMIT = 36;

    /**
     * Also used as the tag that ZMDialogFragment.shouldShow checks in show.
     */
    private static final String TAG = "PBXSessionContentsFragment";
    // id of the session to show
    public static final String ARG_SESSION_ID = "arg_session_id";

    /**
     * Holds MODE_FILES or MODE_IMAGES; when the key is absent, onCreateView falls back to
     * MODE_FILES.
     */
    public static final String ARG_FILE_MODE = "arg_file_mode";

    /**
     * Only files mode runs the download checks on a tap; images mode opens the tapped item
     * directly.
     */
    public static final int MODE_FILES = 0;
    public static final int MODE_IMAGES = 1;

    /**
     * Null until onCreateView reads the arguments; an empty id makes updateTitle and
     * getMessageParserForFile do nothing.
     */
    private String sessionId;

    private int fileMode;

    private PBXContentFilesListView filesListView;
    private TextView titleView;
    private TextView loadingErrorView;

    /**
     * Registered in onStart and removed in onStop, so index events are dropped while the fragment
     * is stopped.
     */
    private IPBXMessageEventSinkUI.MessageEventListener sinkListener = new IPBXMessageEventSinkUI.SimpleMessageEventListener() {
        @Override
        public void onWebFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode) {
            handleFileIndex(fileIndex, errorCode);
        }
    };

    /**
     * Added in onCreateView and removed in onDestroyView, so feature-option changes can dismiss
     * the screen only while its view exists.
     */
    private SIPCallEventListenerUI.SimpleSIPCallEventListener callEventListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        @Override
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
            super.OnPBXFeatureOptionsChanged(options);
            // A null or empty list returns early, so isMessagingDisabled is not consulted for it
            // either.
            if (options == null || options.size() == 0) {
                return;
            }

            // Closes the screen when bit 45 is present, when bit 10 is present without chat
            // permission, or when messaging is disabled.
            if (PbxFeatureOptions.containsFeatureBit(options, 45)
                    || (PbxFeatureOptions.containsFeatureBit(options, 10)
                            && !PbxFeatureOptions.hasChatPermission())
                    || PbxFeatureOptions.isMessagingDisabled()) {
                dismiss();
            }
        }

        @Override
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean ret, List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(ret, options);
            // Only successful update requests are checked, and in this case bit 10 plays no part.
            if (!ret) {
                return;
            }
            if (PbxFeatureOptions.containsFeatureBit(options, 45)
                    || PbxFeatureOptions.isMessagingDisabled()) {
                dismiss();
            }
        }
    };

    @Override
    public boolean shouldSkipFileClick(String fileId) {
        return false;
    }

    @Override
    public void onPbxContentFileClick(String fileId, List<String> fileIds) {
        // An empty file id or an empty sibling list ignores the tap.
        if (StringUtils.isEmpty(fileId) || CollectionUtils.isEmpty(fileIds)) {
            return;
        }

        if (fileMode == MODE_FILES) {
            MessageParser parser = getMessageParserForFile(fileId);
            if (parser == null) {
                return;
            }
            // Only the first file item of the message that owns the tapped file is checked.
            PbxFileItem fileItem = parser.getFileItems().get(0);
            if (fileItem == null) {
                return;
            }

            // Opens at once when the type is supported, the message was sent by this user, or the
            // file is already downloaded or downloading; every other case goes to the SIP app
            // check.
            if (FileTypeUtils.isSupportedType(fileItem.getFileType())
                    || parser.isFromSelf()
                    || fileItem.isFileDownloaded()
                    || fileItem.isFileDownloading()) {

                requestFileDownload(fileId, fileIds);

            } else {
                // check whether downloading this file type is allowed before continuing.
                PhoneProtos.PBXMessageContact contact =  parser.getContact();
                // remoteJid becomes the jid of a buddy matched by the contact's phone number; with
                // no contact, no number or no match, it ends up as an empty string through
                // nullToEmpty.
                String remoteJid = "";
                String contactPhoneNumber = "";
                if (contact != null) {
                    contactPhoneNumber = contact.getPhoneNumber();
                }
                if (!StringUtils.isEmpty(contactPhoneNumber)) {
                    com.belrozo.videobox.ptapp.PTAppProtos.NumberMatchedBuddyItem buddyItem = BuddyDataManager.getInstance().searchZoomBuddyByNumber(contactPhoneNumber, false);
                    remoteJid = buddyItem == null ? null : buddyItem.getJid();
                }
                remoteJid = StringUtils.nullToEmpty(remoteJid);
                // The result picks the branch: 0 shows the unsupported-format dialog and stops, 2
                // asks the user first, and any other value opens the file at once.
                int allowDownload = ZmPTApp.getInstance().getSipApp().isFileTypeAllowDownloadInPBX(fileItem.getFileExt(), remoteJid);
                if (allowDownload == 0) {
                    ConfDialogFactory.newInstance(R.string.zm_msg_file_format_not_support_downloading_msg_151901,
                                    R.string.zm_msg_file_format_not_support_downloading_title_151901)
                            .show(getFragmentManager(), ConfDialogFactory.class.getName());
                    return;
                } else if (allowDownload == 2) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The dialog is only built on a ZMActivity host; otherwise a
                    // ClassCastException is reported and the tap is dropped.
                    if (!(getActivity() instanceof ZMActivity)) {
                        ErrorReporter
                                .reportRuntimeException(new ClassCastException("PBXSessionContentsFragment-> onPBXContentFileClick: " + getActivity()));
                        return;
                    }
                    Activity activity = (ZMActivity) getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        String extraInfo = ZmMimeTypeUtils.shortenFileName(fileItem.getFileName(), MIME_TYPE_LIMIT);
                        // The Download button opens the file, and Cancel only closes the dialog.
                        new CustomAlertDialog.Builder(activity)
                                .setMessageText(getString(R.string.zm_alert_download_file_message_174389,
                                        parser.getDisplayName(), extraInfo))
                                .setTitle(R.string.zm_alert_download_file_title_174389)
                                .setPositiveButtonRes(R.string.zm_btn_download, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestFileDownload(fileId, fileIds);
                                    }
                                })
                                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create().show();
                    }
                    // Returns here so that, in this branch, only the dialog's positive button can
                    // start the download.
                    return;
                }
                requestFileDownload(fileId, fileIds);
            }
        } else {
            requestFileDownload(fileId, fileIds);
        }
    }

    @Override
    public void dismiss() {
        // The back button and both feature-option callbacks close the screen through this
        // override.
        finishFragment(true);
    }

    private void reloadFiles() {
        // Triggered by tapping the loading-error text.
        filesListView.loadFiles(true);
    }

    private void updateTitle() {
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }
        // List mode 0 goes with files and 1 with images; an unknown mode leaves both the list and
        // the title as they are.
        switch (fileMode) {
            case MODE_FILES:
                filesListView.setFileMode(0);
                titleView.setText(R.string.zm_mm_lbl_group_files);
                break;
            case MODE_IMAGES:
                filesListView.setFileMode(1);
                titleView.setText(R.string.zm_mm_lbl_group_images);
                break;
            default:
                break;
        }
    }

    /**
     * Follows file id to PBXFile, then to its message id, then to the session message, and parses
     * that message; a missing link at any step returns null.
     */
    private MessageParser getMessageParserForFile(String fileId) {
        if (StringUtils.isEmpty(fileId) || StringUtils.isEmpty(sessionId)) {
            return null;
        }
        IPBXMessageDataAPI messageDataAPI = PbxSessionManager.getInstance().getMessageDataAPI();
        if (messageDataAPI == null) {
            return null;
        }
        IPBXMessageSession pbxMessageSession = messageDataAPI.getSessionById(sessionId);
        if (pbxMessageSession == null) {
            return null;
        }
        PhoneProtos.PBXFile pbxFile = pbxMessageSession.getFileById(fileId);
        if (pbxFile ==null) {
            return null;
        }
        String messageId = pbxFile.getMessageID();
        if (StringUtils.isEmpty(messageId)) {
            return null;
        }
        PhoneProtos.PBXMessage pbxMessage = pbxMessageSession.getMessageById(messageId);
        if (pbxMessage == null) {
            return null;
        }
        return MessageParser.parse(pbxMessage);
    }

    public static void show(Fragment fragment, String sessionId, int fileMode, int requestCode) {
        // An empty session id means nothing is shown at all.
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }
        Bundle args = BundleUtils.createBundle(ARG_SESSION_ID, sessionId,
                ARG_FILE_MODE, fileMode);

        boolean isShow = false;
        // The tablet path needs both shouldShow's approval and a ContainerDialogFragment parent.
        // route_request_code is added once shouldShow passes, so if the parent check then fails,
        // the activity fallback receives that key too.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (ZMDialogFragment.shouldShow(fragment.getParentFragmentManager(), TAG, args)) {
                PbxSessionContentsFragment frag = new PbxSessionContentsFragment();
                args.putInt("route_request_code", requestCode);
                frag.setArguments(args);

                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment instanceof ContainerDialogFragment) {
                    isShow = true;
                    ((ContainerDialogFragment) parentFragment).addFragment(frag);
                }
            }
        }

        // Every case that did not reach a container falls back to hosting this class in
        // SimpleActivity with the same arguments and request code.
        if (!isShow) {
            SimpleActivity.show(fragment, PbxSessionContentsFragment.class.getName(), args, requestCode,
                    true, 1);
        }
    }

    private void handleFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode) {
        if (fileIndex == null) {
            return;
        }
        // Indexes for other sessions are ignored; the view check covers events that arrive before
        // the list exists.
        if (!StringUtils.equals(fileIndex.getSessionId(), sessionId)) {
            return;
        }
        if (filesListView != null) {
            filesListView.updateFileIndex(fileIndex, errorCode);
        }
    }

    private void requestFileDownload(String fileId, List<String> fileIds) {
        // The whole list of file ids goes along with the tapped id, and the session id is taken
        // from this fragment.
        FileViewerFragment.start(this, sessionId, fileId, fileIds, REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Back closes the screen; tapping the loading-error text reloads the list.
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.txtLoadingError) {
            reloadFiles();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_session_content, container, false);

        ImageButton btnBack = view.findViewById(R.id.btnBack);
        filesListView = view.findViewById(R.id.listViewFiles);
        titleView = view.findViewById(R.id.txtTitle);
        View emptyView = view.findViewById(R.id.panelEmptyView);
        filesListView.setupEmptyView(emptyView);
        loadingErrorView = view.findViewById(R.id.txtLoadingError);
        // The error string is rendered as HTML, so any markup it contains is applied.
        loadingErrorView.setText(Html.fromHtml(getString(R.string.zm_lbl_content_load_error)));

        btnBack.setOnClickListener(this);
        loadingErrorView.setOnClickListener(this);

        // arguments
        Bundle args = getArguments();
        // Without arguments, sessionId stays null and fileMode keeps its field default of 0, which
        // is MODE_FILES.
        if (args != null) {
            sessionId = args.getString(ARG_SESSION_ID);
            fileMode = args.getInt(ARG_FILE_MODE, MODE_FILES);
        }

        // On tablets the title bar is restyled with a white background, primary text color and a
        // tablet back icon.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(
                    getResources().getColor(R.color.zm_white));
            ((TextView)view.findViewById(R.id.txtTitle)).setTextColor(
                    getResources().getColor(R.color.zm_v2_txt_primary));
            ImageButton btn = view.findViewById(R.id.btnBack);
            btn.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light);
            btn.setImageResource(R.drawable.zm_ic_back_tablet);
        }

        // Must follow reading the arguments, or the list view would receive a null session id.
        filesListView.setSessionId(sessionId);
        filesListView.setOnPbxContentFileClickListener(this);

        // Add listener
        CmmSIPCallManager.getInstance().addListener(callEventListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Remove listener
        CmmSIPCallManager.getInstance().removeListener(callEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateTitle();
    }

    @Override
    public void onStart() {
        super.onStart();

        PbxSessionManager sessionManager = PbxSessionManager.getInstance();
        sessionManager.addListener(sinkListener);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, mirroring the registration in onStart.
        PbxSessionManager sessionManager = PbxSessionManager.getInstance();
        sessionManager.removeListener(sinkListener);

        super.onStop();
    }
}
