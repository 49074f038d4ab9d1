/*
 * Previews one file from a PBX message session, located through PbxFileSaver by the session, file
 * and web file ids passed as fragment arguments. onCreateView binds the views and registers a
 * transfer listener; onViewCreated picks image or file mode and starts a download when no usable
 * local copy exists; onResume calls refreshView, which rebuilds either the image layout (zoomable
 * image or gif) or the file layout (inline PDF or a main button). Transfer callbacks for the same
 * file id update the progress text and bar and call refreshView again. A more menu offers saving
 * the image to the gallery after a storage permission check, and opening the file in another app;
 * the save result comes back through a handler to close the waiting dialog and show a toast.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.PhoneProtos.WebFileIndex;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.sip.server.SessionUiState;
import com.belrozo.videobox.view.ZMGifView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

/**
 * Acts as its own click listener: every tappable view registered in onCreateView routes through
 * onClick, which dispatches by comparing the clicked view with the stored fields.
 */
public class PbxContentPreviewFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Duration in milliseconds; toggleBars passes the same value, 200, as a literal to each bar
     * animation.
     */
    protected static final int ANIMATION_DURATION = 200;
    /**
     * Argument keys read once in onCreateView; launch writes all three, and a missing key leaves
     * the matching id field null.
     */
    public static final String ARG_FILE_ID = "arg_file_id";
    public static final String ARG_SESSION_ID = "arg_session_id";
    public static final String ARG_WEB_FILE_ID = "arg_web_file_id";
    /**
     * Passed to BitmapDecoder.decodeBitmap in showImageView when a still image is decoded for the
     * zoomable image view.
     */
    private static final int MAX_BITMAP_PIXELS = 1000000;
    /**
     * Shared by checkStoragePermissionAndSave, which sends the request, and
     * handlePermissionResult, which ignores results carrying any other code.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 3101;
    private static final String TAG = "PBXContentPreviewFragment";
    @Nullable
    private ImageButton backButton;
    @Nullable
    private ImageButton closeImageButton;
    @Nullable
    private View fileLayout;
    @Nullable
    private TextView fileNameText;
    @Nullable
    private ProgressBar fileProgressBar;
    @Nullable
    private View fileProgressPanel;
    @Nullable
    private TextView fileSpeedText;
    @Nullable
    private ImageView fileTypeIcon;
    /**
     * Transfer events are acted on only when their WebFileIndex file id equals this value; session
     * and web file ids are not compared.
     */
    private String fileId;
    @Nullable
    private final FileTransferListener fileTransferListener = new FileTransferListener();
    /**
     * Created with no Looper argument, so it posts to the thread that constructed the fragment;
     * downloadAndSaveImage uses it to hand the save result back.
     */
    private Handler handler = new Handler();
    @Nullable
    private ZMGifView gifView;
    /**
     * Set in bindFileInfo from the file type. It picks the image or the file progress widgets in
     * autoDownloadIfNeeded and onFileTransferProgress, and skips the status bar recolor in
     * onActivityCreated.
     */
    private boolean isImage;
    /**
     * Guards loadPdf so the document is opened at most once; it stays false after a failed open,
     * so the next refresh tries again.
     */
    private boolean isPdfLoaded = false;
    @Nullable
    private SubsamplingScaleImageView imageView;
    @Nullable
    private ImageButton moreImageButton;
    @Nullable
    private ImageButton moreOptionButton;
    /**
     * Total size used in the progress label; reset from the file item each time showImageView or
     * showFileView runs.
     */
    private int fileSize;
    @Nullable
    private View imageBottomBar;
    @Nullable
    private TextView imageDescText;
    @Nullable
    private TextView imageNameText;
    @Nullable
    private ProgressBar imageProgressBar;
    @Nullable
    private View imageProgressPanel;
    private String sessionId;
    @Nullable
    private TextView imageSpeedText;
    @Nullable
    private ImageView thumbnailView;
    @Nullable
    private View imageTitleBar;
    private String webFileId;
    @Nullable
    private ContextMenuDialog contextMenu;
    @Nullable
    private Button mainButton;
    @Nullable
    private TextView messageText;
    @Nullable
    private PDFView pdfView;
    @Nullable
    private View placeholderView;
    /**
     * Set to null by its own cancel and dismiss listeners, so after the dialog closes,
     * showSavingDialog and dismissProgressDialog see null.
     */
    @Nullable
    private ProgressDialog progressDialog;
    @Nullable
    private View imageLayout;
    @Nullable
    private TextView titleText;

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // isImage is already set here because onViewCreated, which calls bindFileInfo, runs before
        // onActivityCreated; only the file layout gets the white status bar color.
        if (!isImage) {
            StatusBarUtils.setStatusBarColor(getActivity(), !ZmUiUtils.isNightMode(), R.color.zm_white, StatusBarHelper.isStatusBarColorLocked(getActivity()));
        }
    }

    @Override
    public void onClick(View view) {
        // Close and back both end the preview. The image title bar and placeholder are registered
        // as well but match no branch, so taps on them do nothing here.
        if (view != closeImageButton && view != backButton) {
            if (view == imageView) {
                toggleBars();
            } else if (view == imageLayout) {
                onPreviewTapped();
            } else if (view == mainButton) {
                onMainButtonClick();
            } else if (view == moreImageButton || view == moreOptionButton) {
                showMoreMenu();
            }
        } else {
            closeFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment framework attaches the returned view.
        View view = layoutInflater.inflate(R.layout.zm_pbx_content_preview, viewGroup, false);
        Bundle arguments = getArguments();
        // Without arguments the three id fields stay null, and every later getFileItem lookup uses
        // those null ids.
        if (arguments != null) {
            fileId = arguments.getString(ARG_FILE_ID);
            sessionId = arguments.getString(ARG_SESSION_ID);
            webFileId = arguments.getString(ARG_WEB_FILE_ID);
        }
        imageLayout = view.findViewById(R.id.imageLayout);
        imageTitleBar = view.findViewById(R.id.imgLayoutTitleBar);
        imageNameText = view.findViewById(R.id.txtImgName);
        imageDescText = view.findViewById(R.id.txtImgDes);
        imageBottomBar = view.findViewById(R.id.imgLayoutBottomBar);
        gifView = view.findViewById(R.id.imgGifView);
        imageView = (SubsamplingScaleImageView) view.findViewById(R.id.imageview);
        closeImageButton = view.findViewById(R.id.btnCloseForImage);
        moreImageButton = view.findViewById(R.id.btnMoreForImage);
        placeholderView = view.findViewById(R.id.viewPlaceHolder);
        messageText = view.findViewById(R.id.txtMessage);
        imageProgressPanel = view.findViewById(R.id.imageProgressPanel);
        thumbnailView = view.findViewById(R.id.imgThumbnail);
        imageSpeedText = view.findViewById(R.id.imgTranslateSpeed);
        imageProgressBar = view.findViewById(R.id.imgProgressBar);
        pdfView = view.findViewById(R.id.pdfView);
        fileLayout = view.findViewById(R.id.fileLayout);
        fileProgressPanel = view.findViewById(R.id.panelFileProgress);
        fileTypeIcon = view.findViewById(R.id.fileTypeIcon);
        fileNameText = view.findViewById(R.id.fileName);
        fileSpeedText = view.findViewById(R.id.txtFileTranslateSpeed);
        fileProgressBar = view.findViewById(R.id.fileProgressBar);
        backButton = view.findViewById(R.id.btnBack);
        moreOptionButton = view.findViewById(R.id.btnMoreOption);
        mainButton = view.findViewById(R.id.btnMain);
        titleText = view.findViewById(R.id.txtTitle);
        // Taps on a PDF page toggle the same title and bottom bars as taps on the image, so both
        // layouts share one show and hide behaviour.
        pdfView.setEnableClickAutoHideSeekBar(true);
        pdfView.setListener(new PDFView.PageListener() {
            @Override
            public void onPageChanged() {
            }

            @Override
            public void onPageTapped() {
                PbxContentPreviewFragment.this.toggleBars();
            }
        });
        imageView.setOnClickListener(this);
        closeImageButton.setOnClickListener(this);
        moreImageButton.setOnClickListener(this);
        imageTitleBar.setOnClickListener(this);
        placeholderView.setOnClickListener(this);
        mainButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreOptionButton.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        // Paired with removeListener in onDestroyView; fileId is already set above, so events that
        // arrive from now on can be filtered.
        PbxSessionManager.getInstance().addListener(fileTransferListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the PDF view and unregisters the transfer listener, undoing the two setup steps
        // from onCreateView.
        pdfView.release();
        PbxSessionManager.getInstance().removeListener(fileTransferListener);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is not handled at once: it is queued on the event task manager and handed to
        // handlePermissionResult only when the element that runs it is a
        // PbxContentPreviewFragment. With no manager the result is dropped.
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager != null) {
            eventTaskManager.push(new EventAction("MMContentFileViewerFragmentPermissionResult") {
                @Override
                public void run(@NonNull IUIElement element) {
                    if (!(element instanceof PbxContentPreviewFragment)) {
                        return;
                    }
                    ((PbxContentPreviewFragment) element).handlePermissionResult(requestCode, permissions, grantResults);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A bottom padding of 40 dp lifts the PDF seek bar; the views are then rebuilt from the
        // current file item, so changes made while paused show up.
        pdfView.setSeekBarBottomPadding(ZmUiUtils.dpToPx(getActivity(), 40.0f));
        refreshView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        bindFileInfo();
        autoDownloadIfNeeded();
    }

    /**
     * Entry for the more menu; its action value decides what onMenuItemSelected runs.
     */
    public static class ContentMenuItem extends ActionItem {
        public static final int ACTION_OPEN_WITH_APP = 2;
        public static final int ACTION_SAVE_IMAGE = 1;

        /**
         * Shortcut that creates the item enabled.
         */
        public ContentMenuItem(String label, int action) {
            this(label, action, true);
        }

        public ContentMenuItem(String label, int action, boolean enabled) {
            super(action, label, enabled, getDefaultIconResForAction(action));
        }

        private static int getDefaultIconResForAction(int action) {
            // Only the save action (1) gets an icon; every other action, including open with app
            // (2), gets -1.
            if (action != 1) {
                return -1;
            }
            return ActionItem.ICON_SAVE_IMAGE;
        }
    }

    /**
     * Starts a download only when the file item exists, is not already downloading, and is either
     * not marked downloaded or has no file at its local path. Example: an item marked downloaded
     * whose local file was deleted is fetched again.
     */
    private void autoDownloadIfNeeded() {
        PbxFileItem fileItem = getFileItem();
        if (fileItem != null) {
            // The failure placeholder is hidden whenever a file item exists, even when no download
            // starts.
            placeholderView.setVisibility(View.GONE);
            if (!fileItem.isFileDownloading()) {
                if (!fileItem.isFileDownloaded() || !new File(fileItem.getLocalPath()).exists()) {
                    PhoneProtos.PBXExtension extension;
                    IPBXMessageSession session = PbxSessionManager.getInstance().getSessionById(sessionId);
                    // Without a live session the download is queued by ids through
                    // requestDownload; with one, startDownload gets the item and the session's
                    // extension id, or null when the session has no extension. Both paths pass the
                    // same false and true flags.
                    if (session == null) {
                        SessionUiState.getInstance().requestDownload(new SessionUiState.DownloadRequest(sessionId, fileId, webFileId, false, true));
                    } else {
                        extension = session.getExtension();
                        SessionUiState.getInstance().startDownload(
                                fileItem, false, true, extension == null ? null : extension.getId());
                    }
                    // Progress widgets are shown at once so the transfer is visible before the
                    // first progress event arrives.
                    if (isImage) {
                        imageSpeedText.setVisibility(View.VISIBLE);
                        imageProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        fileSpeedText.setVisibility(View.VISIBLE);
                        fileProgressBar.setVisibility(View.VISIBLE);
                    }
                    ZMLog.d(TAG, "autoDownloadIfNeeded, [fileID : %s][sessionID : %s]", fileId, sessionId);
                }
            }
        }
    }

    private void dismissProgressDialog() {
        // Exceptions from dismiss are swallowed; the dialog's dismiss listener resets
        // progressDialog to null.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private PbxFileItem getFileItem() {
        // Looked up fresh on every call instead of cached, so each caller sees the current
        // transfer state and local path.
        return PbxFileSaver.getPbxFile(sessionId, fileId, webFileId);
    }

    private void bindFileInfo() {
        PbxFileItem fileItem = getFileItem();
        if (fileItem != null) {
            // Decides image or file mode for the whole fragment; if no file item is found, isImage
            // keeps its current value, false on first creation.
            isImage = FileTypeUtils.isSupportedType(fileItem.getFileType());
            if (!isImage) {
                // The label starts at zero bytes done and a speed of "0"; its total is fileSize as
                // it stands now, which showFileView later sets from the item during onResume.
                String completedSize = FileSizeUtil.formatSize(getContext(), 0L);
                String totalSize = FileSizeUtil.formatSize(getContext(), fileSize);
                this.fileSpeedText.setText(getResources().getString(R.string.zm_lbl_translate_speed, new Object[]{completedSize, totalSize, "0"}));
                this.fileNameText.setText(fileItem.getFileName());
                this.fileProgressBar.setProgress(0);
                String fileExtension = FileUtils2.getFileExtension(fileItem.getFileName());
                this.fileTypeIcon.setImageResource(FileIconHelper.getIconForExtension(fileExtension));
            }
        }
    }

    private boolean checkNetworkAvailable() {
        // Shows a long toast when offline, so callers only need to stop on false.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            return true;
        }
        ZMToast.showToast(R.string.zm_mm_msg_network_unavailable, ZMToast.LENGTH_LONG);
        return false;
    }

    private void closeFragment() {
        dismiss();
    }

    private void onMainButtonClick() {
        if (this.mainButton != null) {
            // The button's mode is read back from its label: showFileView sets either the download
            // or the open with app text, and the click is matched against those same strings. Any
            // other label does nothing.
            String buttonText = this.mainButton.getText().toString();
            if (StringUtils.isEqual(getString(R.string.zm_btn_download), buttonText)) {
                // Offline taps only show the toast; online, the download goes through the same
                // checks as the automatic one.
                if (checkNetworkAvailable()) {
                    autoDownloadIfNeeded();
                }
            } else if (StringUtils.isEqual(getString(R.string.zm_btn_open_with_app_14906), buttonText)) {
                openWithApp();
            }
        }
    }

    private void showMoreMenu() {
        // Nothing is shown when the activity, file item, menu items or fragment manager is
        // missing; the same buildMenuItems call also decides whether the more buttons are visible
        // at all.
        if (getActivity() != null) {
            PbxFileItem fileItem = getFileItem();
            if (fileItem != null) {
                final MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter<>(getActivity());
                List<ContentMenuItem> menuItems = buildMenuItems(fileItem);
                if (!CollectionUtils.isEmpty(menuItems)) {
                    adapter.addAll(menuItems);
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        ContextMenuDialog dialog = new ContextMenuDialog.ContextMenuDialogBuilder(getActivity()).setItemProvider(adapter, new ContextMenuListener() {
                            @Override
                            public void onContextMenuClick(View view, int position) {
                                // The clicked position is mapped back to the adapter item, which
                                // is a ContentMenuItem since only those were added.
                                ContentMenuItem contentMenuItem = (ContentMenuItem) adapter.getItem(position);
                                if (contentMenuItem != null) {
                                    PbxContentPreviewFragment.this.onMenuItemSelected(contentMenuItem);
                                }
                            }
                        }).build();
                        contextMenu = dialog;
                        dialog.showDialog(fragmentManager);
                    }
                }
            }
        }
    }

    private void openWithApp() {
        if (getActivity() != null) {
            PbxFileItem fileItem = getFileItem();
            if (fileItem != null) {
                // The MIME info is derived from the file name; a null result counts as
                // unsupported.
                ZmMimeTypeUtils.MimeTypeInfo mimeType = ZmMimeTypeUtils.getMimeTypeInfo(fileItem.getFileName());
                boolean unsupported = true;
                if (mimeType != null) {
                    int fileType = mimeType.fileType;
                    // File type 7 goes through openFile with its flag set to true; every other
                    // type goes through viewFile. A false return from either, or no MIME info,
                    // shows the not supported alert.
                    if (fileType == 7) {
                        unsupported = !ZmMimeTypeUtils.openFile(getActivity(), new File(fileItem.getLocalPath()), true);
                    } else {
                        unsupported = !ZmMimeTypeUtils.viewFile(getActivity(), new File(fileItem.getLocalPath()));
                    }
                }
                if (unsupported) {
                    new CustomAlertDialog.Builder(getActivity()).setMessageRes(R.string.zm_lbl_system_not_support_preview).setPositiveButtonRes(R.string.zm_btn_ok, null).show();
                }
            }
        }
    }

    private boolean isPdfFile(String fileName) {
        // Case-insensitive check of the ".pdf" suffix, lowercased in the current locale; empty
        // names are not PDFs.
        return !StringUtils.isEmpty(fileName) && fileName.toLowerCase(RegionUtils.getCurrentLocale()).endsWith(".pdf");
    }

    /**
     * Tapping the image layout background toggles the bars just as tapping the image does.
     */
    private void onPreviewTapped() {
        toggleBars();
    }

    private void loadPdf(String path) {
        // Skips empty paths and an already loaded document, so repeated refreshView calls during a
        // transfer open the PDF only once.
        if (!StringUtils.isEmpty(path) && !isPdfLoaded) {
            try {
                // openPdf's return value becomes isPdfLoaded; on an exception the flag keeps its
                // false value and the failure is only logged.
                isPdfLoaded = pdfView.openPdf(path, null);
            } catch (Exception e) {
                ZMLog.d(TAG, "loadPDF failed!", e);
            }
        }
    }

    private void checkStoragePermissionAndSave() {
        // When the permission is already held the save starts now; otherwise the request goes out
        // and the save resumes in handlePermissionResult.
        if (PermissionUIUtils.checkAndRequestWriteStoragePermissionForFragment(this, REQUEST_CODE_STORAGE_PERMISSION)) {
            downloadAndSaveImage();
        }
    }

    /**
     * Slides the title and bottom bars in or out together.
     */
    private void toggleBars() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so a tap always
        // flips between the two states.
        boolean show = imageTitleBar.getVisibility() != View.VISIBLE;
        // Distances come from the bars' current heights: showing slides the title bar down from
        // one bar height above and the bottom bar up from one bar height below, and hiding
        // reverses this. Example: a 48 px title bar moves from -48 to 0 when shown.
        TranslateAnimation titleAnimation = show ? new TranslateAnimation(0.0f, 0.0f, (float) (-imageTitleBar.getHeight()), 0.0f) : new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-imageTitleBar.getHeight()));
        TranslateAnimation bottomAnimation = show ? new TranslateAnimation(0.0f, 0.0f, (float) imageBottomBar.getHeight(), 0.0f) : new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) imageBottomBar.getHeight());
        // On show the bars become visible before animating, so the slide can be seen; on hide they
        // stay visible until the animation ends, and then the listener makes them INVISIBLE.
        if (show) {
            imageTitleBar.setVisibility(View.VISIBLE);
            imageBottomBar.setVisibility(View.VISIBLE);
        } else {
            Animation.AnimationListener hideListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    imageTitleBar.setVisibility(View.INVISIBLE);
                    imageBottomBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            };
            titleAnimation.setAnimationListener(hideListener);
            bottomAnimation.setAnimationListener(hideListener);
        }
        // Both bars get the same 200 ms decelerating slide, so they move together.
        titleAnimation.setInterpolator(new DecelerateInterpolator());
        titleAnimation.setDuration(200);
        imageTitleBar.startAnimation(titleAnimation);
        bottomAnimation.setInterpolator(new DecelerateInterpolator());
        bottomAnimation.setDuration(200);
        imageBottomBar.startAnimation(bottomAnimation);
    }

    private void refreshView() {
        // Runs on resume and on every matching transfer event; nothing changes when the file item
        // is missing.
        PbxFileItem fileItem = getFileItem();
        if (fileItem != null) {
            if (FileTypeUtils.isSupportedType(fileItem.getFileType())) {
                showImageView(fileItem);
            } else {
                showFileView(fileItem);
            }
        }
    }

    private void downloadAndSaveImage() {
        // The result is posted through handler, so onImageSaveResult runs on the handler's thread;
        // onSaveStart calls showSavingDialog directly on whatever thread delivers it.
        PbxFileSaver.saveToGallery(getContext(), sessionId, fileId, webFileId, false, new PbxFileSaver.SaveCallback() {
            @Override
            public void onSaveResult(String savedSessionId, String savedFileId, final boolean success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImageSaveResult(success);
                    }
                });
            }

            @Override
            public void onSaveStart(String savedSessionId, String savedFileId) {
                showSavingDialog();
            }
        });
    }

    private void lockOrientation() {
        // Does nothing once detached. Sets SENSOR, so the orientation follows the device sensor;
        // showImageView calls this after a bitmap is set on the image view.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    private void showDownloadFailed() {
        // Shows the placeholder with an image or a generic failure message; the image speed text
        // and progress bar are hidden whichever layout is on screen.
        PbxFileItem fileItem = getFileItem();
        if (fileItem != null) {
            placeholderView.setVisibility(View.VISIBLE);
            messageText.setText(FileTypeUtils.isSupportedType(fileItem.getFileType()) ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
            imageSpeedText.setVisibility(View.INVISIBLE);
            imageProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void showSavingDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            // Any earlier dialog is dismissed first, so only one saving dialog is up at a time.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(activity);
            progressDialog.requestWindowFeature(1);
            progressDialog.setMessage(activity.getString(R.string.zm_msg_waiting));
            progressDialog.setCanceledOnTouchOutside(false);
            // Back closes the dialog, and the cancel listener drops the reference; the save itself
            // keeps running, and onImageSaveResult still shows its toast.
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    progressDialog = null;
                }
            });
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    progressDialog = null;
                }
            });
            progressDialog.show();
        }
    }

    private List<ContentMenuItem> buildMenuItems(PbxFileItem pbxFileItem) {
        // The returned list feeds both the more menu and the visibility of the more buttons; an
        // empty list hides them.
        ArrayList items = new ArrayList();
        String localPath = pbxFileItem.getLocalPath();
        // Image actions need a supported type and a local file that exists and decodes as an
        // image, so an image still downloading gets no image entries.
        if (FileTypeUtils.isSupportedType(pbxFileItem.getFileType()) && !StringUtils.isEmpty(localPath) && FileUtils.fileExists(localPath) && ImageUtil.isDecodableImageFile(localPath)) {
            items.add(new ContentMenuItem(getString(R.string.zm_mm_btn_save_image), 1));
            items.add(new ContentMenuItem(getString(R.string.zm_btn_open_with_app_14906), 2));
        }
        // A downloaded PDF gets open with app only when ZmMimeTypeUtils.canOpenFile accepts its
        // local file.
        if (isPdfFile(pbxFileItem.getFileName()) && pbxFileItem.isFileDownloaded() && ZmMimeTypeUtils.canOpenFile(getActivity(), new File(localPath))) {
            items.add(new ContentMenuItem(getString(R.string.zm_btn_open_with_app_14906), 2));
        }
        return items;
    }

    public static void launch(Fragment fragment, String sessionId, String fileId, String webFileId) {
        // Session and file ids go through BundleUtil and the web file id is added after; the
        // preview opens in a SimpleActivity with request code 0.
        Bundle bundle = BundleUtil.createBundle(ARG_SESSION_ID, sessionId, ARG_FILE_ID, fileId);
        bundle.putString(ARG_WEB_FILE_ID, webFileId);
        SimpleActivity.show(fragment, PbxContentPreviewFragment.class.getName(), bundle, 0);
    }

    private void onFileTransferDownloaded(WebFileIndex webFileIndex, int result) {
        // Same file id filter as the other transfer callbacks; the result code is logged but not
        // checked, so success and failure both just refresh.
        if (webFileIndex != null && StringUtils.isEqual(webFileIndex.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferDownloaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]", webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid(), Integer.valueOf(result));
            refreshView();
        }
    }

    private void onMenuItemSelected(ContentMenuItem contentMenuItem) {
        // Action 1 saves the image after the storage permission check and action 2 opens the file
        // in another app; other actions are ignored.
        if (contentMenuItem.getAction() == 1) {
            checkStoragePermissionAndSave();
        } else if (contentMenuItem.getAction() == 2) {
            openWithApp();
        }
    }

    private void onFileTransferFailed(WebFileIndex webFileIndex) {
        // A timeout for this file shows the failure placeholder instead of refreshing.
        if (webFileIndex != null && StringUtils.isEqual(webFileIndex.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferUploadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]", webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid());
            showDownloadFailed();
        }
    }

    private void showFileView(PbxFileItem pbxFileItem) {
        // File mode: the image layout is hidden. Progress widgets are hidden once the file is
        // downloaded and otherwise left as they are.
        imageLayout.setVisibility(View.GONE);
        fileLayout.setVisibility(View.VISIBLE);
        if (pbxFileItem.isFileDownloaded()) {
            this.fileSpeedText.setVisibility(View.INVISIBLE);
            this.fileProgressBar.setVisibility(View.INVISIBLE);
        }
        // The more button shows only when buildMenuItems yields at least one action for the file.
        if (CollectionUtils.isEmpty(buildMenuItems(pbxFileItem))) {
            moreOptionButton.setVisibility(View.GONE);
        } else {
            moreOptionButton.setVisibility(View.VISIBLE);
        }
        IPBXMessageDataAPI api = PbxSessionManager.getInstance().getMessageDataAPI();
        if (api != null) {
            api.getSessionById(sessionId);
            fileSize = pbxFileItem.getFileSize();
            // A downloaded PDF with a local path is shown inline with the main button hidden;
            // other downloaded files get the open with app button, and files not yet downloaded
            // get no button.
            if (!FileTypeUtils.isSupportedType(pbxFileItem.getFileType())) {
                if (pbxFileItem.isFileDownloaded() && isPdfFile(pbxFileItem.getFileName()) && !StringUtils.isEmpty(pbxFileItem.getLocalPath())) {
                    loadPdf(pbxFileItem.getLocalPath());
                    pdfView.setVisibility(View.VISIBLE);
                    mainButton.setVisibility(View.INVISIBLE);
                    titleText.setText(pbxFileItem.getFileName());
                    titleText.setVisibility(View.VISIBLE);
                    fileProgressPanel.setVisibility(View.GONE);
                } else {
                    pdfView.setVisibility(View.GONE);
                    if (pbxFileItem.isFileDownloaded()) {
                        mainButton.setText(R.string.zm_btn_open_with_app_14906);
                        mainButton.setVisibility(View.VISIBLE);
                    } else {
                        mainButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
            int transferState = pbxFileItem.getTransferState();
            // State 11 always offers a download; offline, every state except 13 does too
            boolean showDownload = transferState == 11 || (!NetworkUtils.isNetworkConnected(getActivity()) && transferState != 13);
            // This runs after the branches above, so when it applies the download label replaces
            // whatever they set, including the hidden button of an inline PDF.
            if (showDownload) {
                mainButton.setText(R.string.zm_btn_download);
                mainButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showImageView(PbxFileItem pbxFileItem) {
        // Image mode. Progress widgets follow the transfer: visible while downloading, gone once
        // downloaded, left unchanged otherwise.
        imageLayout.setVisibility(View.VISIBLE);
        fileLayout.setVisibility(View.GONE);
        if (pbxFileItem.isFileDownloading()) {
            imageSpeedText.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
        } else if (pbxFileItem.isFileDownloaded()) {
            imageSpeedText.setVisibility(View.GONE);
            imageProgressBar.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(buildMenuItems(pbxFileItem))) {
            moreImageButton.setVisibility(View.GONE);
        } else {
            moreImageButton.setVisibility(View.VISIBLE);
        }
        IPBXMessageDataAPI api = PbxSessionManager.getInstance().getMessageDataAPI();
        if (api != null) {
            // The sender's display name from the parsed message is preferred; without a session or
            // message the file name is used, and both are followed by formatTime of the file's
            // timestamp.
            IPBXMessageSession session = api.getSessionById(sessionId);
            PhoneProtos.PBXMessage pbxMessage = null;
            if (session != null) {
                pbxMessage = session.getMessageById(pbxFileItem.getMessageId());
            }
            long timeStamp = pbxFileItem.getTimeStamp();
            if (pbxMessage == null) {
                imageNameText.setText(pbxFileItem.getFileName() + ", " + formatTime(timeStamp));
            } else {
                MessageParser parsedMessage = MessageParser.parse(pbxMessage);
                imageNameText.setText(parsedMessage.getDisplayName() + ", " + formatTime(timeStamp));
            }
            imageDescText.setText(FileSizeUtil.formatSize(getActivity(), pbxFileItem.getFileSize()));
            // The thumbnail is the local preview picture when that file exists, or else an icon
            // chosen from the file name.
            if (!StringUtils.isEmpty(pbxFileItem.getPicturePreviewPath()) && new File(pbxFileItem.getPicturePreviewPath()).exists()) {
                thumbnailView.setImageDrawable(new LocalImageDrawable(pbxFileItem.getPicturePreviewPath()));
            } else {
                thumbnailView.setImageResource(FileIconHelper.getIconForPath(pbxFileItem.getFileName()));
            }
            fileSize = pbxFileItem.getFileSize();
            int fileType = pbxFileItem.getFileType();
            if (FileTypeUtils.isSupportedType(fileType)) {
                // Types 4 and 1 go to the zoomable image view; any other supported type goes to
                // the gif view.
                if (fileType == 4 || fileType == 1) {
                    gifView.setVisibility(View.GONE);
                    // With no local file yet, the progress panel replaces the image and the main
                    // button is hidden.
                    if (StringUtils.isEmpty(pbxFileItem.getLocalPath()) || !new File(pbxFileItem.getLocalPath()).exists()) {
                        imageView.setVisibility(View.GONE);
                        imageProgressPanel.setVisibility(View.VISIBLE);
                        mainButton.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        imageProgressPanel.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(pbxFileItem.getLocalPath())) {
                        // Decoding runs whenever a path is set; a null bitmap leaves the image
                        // view unchanged and the orientation untouched.
                        Bitmap bitmap = BitmapDecoder.decodeBitmap(pbxFileItem.getLocalPath(), MAX_BITMAP_PIXELS, false, false);
                        if (bitmap != null) {
                            imageView.setImage(ImageSource.bitmap(bitmap));
                            lockOrientation();
                        }
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(pbxFileItem.getLocalPath()) || !new File(pbxFileItem.getLocalPath()).exists()) {
                        gifView.setVisibility(View.GONE);
                        imageProgressPanel.setVisibility(View.VISIBLE);
                    } else {
                        gifView.setVisibility(View.VISIBLE);
                        imageProgressPanel.setVisibility(View.GONE);
                    }
                    // setGifResourse is called with the local path whether or not the file exists.
                    gifView.setGifResourse(pbxFileItem.getLocalPath());
                }
            }
            int transferState = pbxFileItem.getTransferState();
            // State 11 always shows the failure; offline, every state except 13 does too
            boolean showFailed = transferState == 11 || (!NetworkUtils.isNetworkConnected(getActivity()) && transferState != 13);
            // Uses the same state test as showFileView's download button; here it shows the
            // failure placeholder and hides the image progress widgets, and otherwise hides the
            // placeholder.
            if (showFailed) {
                placeholderView.setVisibility(View.VISIBLE);
                messageText.setText(FileTypeUtils.isSupportedType(pbxFileItem.getFileType()) ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
                imageSpeedText.setVisibility(View.INVISIBLE);
                imageProgressBar.setVisibility(View.INVISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
        }
    }

    private String formatTime(long time) {
        // daysBetween compares the timestamp with the current time. Example: a file sent today at
        // 9:05 gets the today format filled with "9:05 AM" in an English locale.
        int daysBetween = TimeFormatUtils.daysBetween(time, System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", RegionUtils.getCurrentLocale());
        Date date = new Date(time);
        String format = simpleDateFormat.format(date);
        // Only a daysBetween result of exactly 0 uses the today format with the time alone. Any
        // other value adds a "MMM d" date in front of the "h:mm a" time, in the current locale.
        if (daysBetween == 0) {
            return getString(R.string.zm_lbl_content_time_today_format, new Object[]{format});
        }
        return getString(R.string.zm_lbl_content_time_other_day_format, new Object[]{new SimpleDateFormat("MMM d", RegionUtils.getCurrentLocale()).format(date), format});
    }

    private void onImageSaveResult(boolean success) {
        // The dialog is closed even when detached; the toast is shown only while an activity is
        // attached.
        dismissProgressDialog();
        if (getActivity() != null) {
            ZMToast.showToast(success ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727, ZMToast.LENGTH_SHORT);
        }
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled; the permission is checked again instead of
        // reading grantResults, and a denial reports a failed save.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (PermissionUIUtils.hasWriteStoragePermissionForFragment(this)) {
                downloadAndSaveImage();
            } else {
                onImageSaveResult(false);
            }
        }
    }

    public void onWebFileUpdated(WebFileIndex webFileIndex) {
        // Any change to this file's web file rebuilds the view from the current file item.
        if (webFileIndex != null && StringUtils.isEqual(webFileIndex.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferUploadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]", webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid());
            refreshView();
        }
    }

    public void onFileTransferProgress(WebFileIndex webFileIndex, int ratio, int completeSize, int bitPerSecond) {
        // Updates the label and bar of the layout that isImage selects, then refreshes the whole
        // view. Example: completeSize 512000 of a fileSize 1024000 with ratio 50 fills half the
        // bar; the speed argument goes through the same size formatter as the two sizes.
        if (webFileIndex != null && StringUtils.isEqual(webFileIndex.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferProgress,[sessionID:%s][messageID:%s][webFileID:%s][fileID:%s][ratio:%d][completeSize:%d][bitPerSecond:%d]", webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid(), webFileIndex.getFileId(), Integer.valueOf(ratio), Integer.valueOf(completeSize), Integer.valueOf(bitPerSecond));
            String completedText = FileSizeUtil.formatSize(getActivity(), completeSize);
            String totalText = FileSizeUtil.formatSize(getActivity(), fileSize);
            String speedText = FileSizeUtil.formatSize(getActivity(), bitPerSecond);
            if (isImage) {
                imageSpeedText.setText(getString(R.string.zm_lbl_translate_speed, new Object[]{completedText, totalText, speedText}));
                imageSpeedText.setVisibility(View.VISIBLE);
                imageProgressBar.setProgress(ratio);
                imageProgressBar.setVisibility(View.VISIBLE);
            } else {
                fileSpeedText.setText(getString(R.string.zm_lbl_translate_speed, new Object[]{completedText, totalText, speedText}));
                fileSpeedText.setVisibility(View.VISIBLE);
                fileProgressBar.setProgress(ratio);
                fileProgressBar.setVisibility(View.VISIBLE);
            }
            refreshView();
        }
    }

    public void onFileTransferUploaded(WebFileIndex webFileIndex, int result) {
        // An upload finishing for this file refreshes the view; the result code is only logged.
        if (webFileIndex != null && StringUtils.isEqual(webFileIndex.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferUploaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]", webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid(), Integer.valueOf(result));
            refreshView();
        }
    }

    /**
     * Adapts the session manager's event sink to this fragment: each overridden callback forwards
     * to the matching fragment method, and those methods apply the file id filter.
     */
    private class FileTransferListener extends IPBXMessageEventSinkUI.SimpleMessageEventListener {
        private FileTransferListener() {
        }

        @Override
        public void onWebFileChanged(@Nullable WebFileIndex webFileIndex) {
            PbxContentPreviewFragment.this.onWebFileUpdated(webFileIndex);
        }

        @Override
        public void onWebFileDownloaded(@Nullable WebFileIndex webFileIndex, int result) {
            PbxContentPreviewFragment.this.onFileTransferDownloaded(webFileIndex, result);
        }

        @Override
        public void onWebFileProgress(@Nullable WebFileIndex webFileIndex, int ratio, int completeSize, int bitPerSecond) {
            PbxContentPreviewFragment.this.onFileTransferProgress(webFileIndex, ratio, completeSize, bitPerSecond);
        }

        @Override
        public void onWebFileTimeout(@Nullable WebFileIndex webFileIndex) {
            // Timeouts are the only event that leads to showDownloadFailed.
            PbxContentPreviewFragment.this.onFileTransferFailed(webFileIndex);
        }

        @Override
        public void onWebFileUploaded(@Nullable WebFileIndex webFileIndex, int result) {
            PbxContentPreviewFragment.this.onFileTransferUploaded(webFileIndex, result);
        }
    }
}
