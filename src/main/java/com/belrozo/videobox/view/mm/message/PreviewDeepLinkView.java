/*
 * Renders an in-chat preview card for a deep link. `loadDeepLink` asks the deep-link manager to
 * decode the URL, and the matching decode callback hands the session id, message id and time to
 * `showSessionPreview`. That method either fetches one message and fills the card through
 * `showChatMessage` and then `showMessagePreview`, or fills the card from the group's kind, name
 * and description. The message comes from the local thread cache or from an asynchronous
 * thread-data request. Picture attachments load asynchronously and retry once a second until a
 * preview path arrives, while `onGroupChanged` updates a static set of unavailable groups shared
 * by every instance and re-runs `loadDeepLink` when an event touches the decoded session. Only
 * `create` binds the child views; without it every render path returns early.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import us.zoom.proguard.ChatFileUiHelper;
import us.zoom.proguard.DeepLinkPreviewLoadedEventBusModel;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.ImageUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.proguard.CollectionUtils;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public class PreviewDeepLinkView extends LinearLayout {
    // Group IDs for which no preview is loaded
    private static final ConcurrentHashMap<String, String> unavailableGroups = new ConcurrentHashMap<>();
    /**
     * Set by `loadDeepLink`; while empty, clicks and group-change events are ignored.
     */
    private String linkUrl = null;
    /**
     * Id of the session hosting this card, passed in by the caller and used only as the payload of
     * preview-loaded events; not the session the link points to.
     */
    private String sessionId = null;
    /**
     * Filled by the decode callback and compared against incoming group events in `onGroupChanged`
     * to decide whether to refresh or reload.
     */
    private String decodedSessionId = null;
    private String decodedMessageId = null;
    private ConstraintLayout layout;
    private ImageView previewTypeIcon;
    private TextView previewTypeText;
    private TextView previewTitle;
    private TextView previewSender;
    private TextView description;
    private ZMGifView imagePreview;
    private TextView fileName;
    private ZMImageButton collapseButton;
    private ConstraintLayout collapseLayout;

    public PreviewDeepLinkView(Context context) {
        super(context);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The only path that binds the child views. A view built with a constructor alone keeps every
     * field null, so `areViewsBound` fails and all render methods return without effect. The cast
     * requires the layout's root element to be this class.
     */
    public static PreviewDeepLinkView create(Context context) {
        PreviewDeepLinkView view = (PreviewDeepLinkView) View.inflate(context, R.layout.zm_mm_message_preview_deeplink_item, null);
        view.initViews();
        return view;
    }

    /**
     * Looks up all ten child views, then hides every content view so nothing shows until a decode
     * result arrives. If any id is missing, no listeners are attached.
     */
    private void initViews() {
        layout = findViewById(R.id.layout);
        previewTypeIcon = findViewById(R.id.preview_type);
        previewTypeText = findViewById(R.id.preview_type_text);
        previewTitle = findViewById(R.id.preview_title);
        previewSender = findViewById(R.id.preview_sender);
        description = findViewById(R.id.description);
        imagePreview = findViewById(R.id.image_preview);
        fileName = findViewById(R.id.file_name);
        collapseButton = findViewById(R.id.collapse_button);
        collapseLayout = findViewById(R.id.collapse_layout);

        if (!areViewsBound()) {
            return;
        }

        this.layout.setVisibility(GONE);
        this.previewTypeIcon.setVisibility(GONE);
        this.previewTypeText.setVisibility(GONE);
        this.previewTitle.setVisibility(GONE);
        this.previewSender.setVisibility(GONE);
        this.description.setVisibility(GONE);
        this.imagePreview.setVisibility(GONE);
        this.fileName.setVisibility(GONE);

        this.layout.setOnClickListener(this::onLinkClicked);
        this.collapseButton.setOnClickListener(this::toggleCollapse);
    }

    /**
     * Hands the stored URL back to the deep-link manager to follow it; does nothing if there is no
     * URL, messenger or manager.
     */
    private void onLinkClicked(View view) {
        if (StringUtils.isEmptyOrNull(linkUrl)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        DeepLinkV2Manager deepLinkMananger = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkMananger != null) {
            deepLinkMananger.followLink(linkUrl);
        }
    }

    /**
     * Used as the `fetchMessage` callback. A null message means it could not be found or its group
     * is marked unavailable; both render the same "no message" text as a deleted thread. The
     * sender line puts the server time in `Date`'s default `toString` form inside parentheses
     * after the name.
     */
    private void showChatMessage(ZoomMessage zoomMessage) {
        this.previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_chat));
        this.description.setVisibility(VISIBLE);
        this.previewSender.setVisibility(VISIBLE);

        if (zoomMessage == null || zoomMessage.IsDeletedThread()) {
            this.previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            this.previewSender.setText(R.string.zm_deeplink_preview_no_message_380105);
            this.description.setVisibility(GONE);
            this.imagePreview.setVisibility(GONE);
            this.fileName.setVisibility(GONE);

            // Only the type and sender strings are read out, since the description is hidden in
            // this branch.
            setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(zoomMessage.getServerSideTime());

            this.previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            this.previewSender.setText(String.format("%s (%s)", zoomMessage.getSenderName(), calendar.getTime()));
            // The description made visible above may be hidden again by `showMessagePreview`,
            // which `fetchMessage` runs right after this callback.
            setDescription(zoomMessage);

            setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString(), description.getText().toString());
        }
        this.previewTypeIcon.setVisibility(VISIBLE);
        this.previewTypeText.setVisibility(VISIBLE);
        this.layout.setVisibility(VISIBLE);
    }


    /**
     * Adjusts the media part of a card whose text `showChatMessage` has already filled, and posts
     * a preview-loaded event for the host session. Message type 12 loads a GIF, and other types
     * summarise their attachments as one picture preview and/or a file name or count.
     */
    private void showMessagePreview(ZoomMessage msg, String groupId) {
        if (!areViewsBound()) {
            return;
        }

        if (!StringUtils.isEmptyOrNull(sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewLoadedEventBusModel(sessionId));
        }

        this.imagePreview.setVisibility(GONE);
        this.fileName.setVisibility(GONE);
        // Reads the text `setDescription` set earlier, so this depends on the callback having run
        // before this method, as `fetchMessage` arranges.
        CharSequence descriptionText = description.getText();

        if (msg.getMessageType() == 10
                || msg.getMessageType() == 1
                || msg.getMessageType() == 5
                || msg.getMessageType() == 6
                || msg.getMessageType() == 1
                || msg.getMessageType() == 15
                || StringUtils.isBlank(descriptionText)) {
            description.setVisibility(GONE);
        }

        // Prefers the big picture path, then the local GIF path. If neither file exists yet, only
        // an auto-download is requested and the image stays hidden.
        if (msg.getMessageType() == 12) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            IMProtos.GiphyMsgInfo giphyInfo = zoomMessenger != null ? zoomMessenger.getGiphyInfo(msg.getGiphyID()) : null;
            if (giphyInfo == null) {
                // No GIF info leaves the card exactly as `showChatMessage` left it.
                return;
            }
            String bigPicPath = giphyInfo.getBigPicPath();
            String gifPath = giphyInfo.getLocalPath();

            if (FileUtils.fileExists(bigPicPath)) {
                imagePreview.loadGif(bigPicPath, null, null);
                imagePreview.setVisibility(VISIBLE);
            } else {
                if (!FileUtils.fileExists(gifPath)) {
                    zoomMessenger.checkGiphyAutoDownload(getContext(), groupId, msg.getGiphyID(), false);
                } else {
                    imagePreview.loadGif(gifPath, null, null);
                    imagePreview.setVisibility(VISIBLE);
                }
            }
            description.setVisibility(GONE);
        } else {
            // Returns with text only when the message has no attachments.
            List<MMZoomFile> mmZoomFiles = msg.getAllMMZoomFiles();
            if (mmZoomFiles == null || CollectionUtils.isEmpty(mmZoomFiles)) {
                return;
            }
            // Pictures and other files are counted separately, and the first of each is
            // remembered: its index for a picture, its name for a file.
            String singleFileName = "";
            int filesCount = 0;
            int fileCount = 0;
            boolean isRightVersion = false;
            int pictureIndex = 0;

            for (MMZoomFile mmZoomFile : mmZoomFiles) {
                int msgType = msg.getMessageType();
                int fileType = mmZoomFile.getFileType();

                // Once an access check fails on a message of type 4, 10, 6 or 27, the flag stays
                // true for the rest of the loop. Every later file, picture or not, is then counted
                // as a file and named with the restriction string.
                if (!ChatFileUiHelper.checkFileAccess((FragmentActivity) null, mmZoomFile.getWebID())) {
                    if (msgType == 4
                            || msgType == 10
                            || msgType == 6
                            || msgType == 27) {
                        isRightVersion = true;
                    }
                }

                // File types 5, 1 and 4 count as pictures. Example: files of types 1, 1 and 7 with
                // access give `filesCount` 2 and `fileCount` 1.
                if (!isRightVersion && (fileType == 5
                        || fileType == 1
                        || fileType == 4)) {
                    filesCount++;

                    if (filesCount == 1) {
                        pictureIndex = (int) mmZoomFile.getFileIndex();
                    }
                } else {
                    if (fileName != null) {
                        fileCount++;

                        if (fileCount == 1) {
                            singleFileName = isRightVersion
                                    ? getContext().getString(R.string.zm_mm_retriction_disable_file_311833)
                                    : mmZoomFile.getFileName();
                        }
                    }
                }
            }

            // Exactly one picture gets an image preview; an auto-download for the message may be
            // requested first so the preview file can appear.
            if (filesCount == 1) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                ZoomChatSession zoomChatSession = zoomMessenger != null ? zoomMessenger.getSessionById(groupId) : null;

                if (zoomChatSession != null) {
                    if (!msg.couldReallySupport() || msg.getPMCUnsupportMessageType() == 0) {
                        zoomChatSession.checkAutoDownloadForMessage(msg.getMessageID());
                    }
                }
                if (imagePreview != null) {
                    loadPicturePreview(imagePreview, msg, pictureIndex);
                }
            } else if (filesCount > 1) {
                // Several pictures show no image and are merged into the file count. For the
                // example above, 1 + 2 gives 3, and the card reads "(3 Files)".
                fileCount += filesCount;
            }

            if (fileCount > 0 && fileName != null) {
                fileName.setVisibility(VISIBLE);

                // One counted file shows its own name, or the restriction string, instead of a
                // count.
                if (fileCount == 1) {
                    fileName.setText(singleFileName);
                } else {
                    fileName.setText(String.format("(%d Files)", fileCount));
                }
            }
        }
    }

    /**
     * Resolves a preview path for the picture at `pictureIndex` and loads it into the view at a
     * 200dp target size. When the message has no preview path, it falls back to the attachment
     * preview path of the list entry at the same position. The view is held weakly so a delayed
     * retry does not keep it alive.
     */
    private void loadPicturePreview(ZMGifView imagePreview, ZoomMessage msg, int pictureIndex) {
        // These locals shadow the field: this is the message's own group id, used for the retry
        // lookup, while `onPicturePreviewLoaded` posts events with the field.
        String sessionId = msg.getGroupID();
        String messageId = msg.getMessageID();

        if (ZmUiUtils.isViewUnavailable(imagePreview) || StringUtils.isEmptyOrNull(messageId)) {
            return;
        }

        WeakReference<ImageView> imgReference = new WeakReference<>(imagePreview);
        String previewPath = msg.getPicturePreviewPath(pictureIndex);

        if (StringUtils.isEmptyOrNull(previewPath)) {
            List<MMZoomFile> mmZoomFiles = msg.getAllMMZoomFiles();

            if (mmZoomFiles != null && mmZoomFiles.size() > pictureIndex) {
                previewPath = mmZoomFiles.get(pictureIndex).getAttachmentPreviewPath();
            }
        }

        // With no path from either source, nothing is loaded and no retry is scheduled.
        if (StringUtils.isEmptyOrNull(previewPath)) {
            return;
        }
        ImageUtils.loadImage(getContext(), imagePreview, previewPath, ZmUiUtils.dpToPx(getContext(), 200.0f), R.drawable.zm_image_placeholder,
                (imageView, path) -> onPicturePreviewLoaded(sessionId, messageId, imgReference, pictureIndex, imageView, path));
    }

    /**
     * Target of the decode callback. It silently stops if the user's jid, messenger, thread
     * provider or group id is missing. A marked-unavailable group, or one without a session, hides
     * the card. A non-empty message id goes to `fetchMessage`. Otherwise the card is built from
     * the group: a non-room group puts its name in the sender line, while a public or private room
     * puts it in the title line.
     */
    private void showSessionPreview(String groupId, String messageId, long messageTime) {
        if (!areViewsBound()) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomGroup group = zoomMessenger != null ? zoomMessenger.getGroupById(groupId) : null;
        ZoomBuddy myself = zoomMessenger != null ? zoomMessenger.getMyself() : null;
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;

        if (StringUtils.isEmptyOrNull(myself != null ? myself.getJid() : null) || zoomMessenger == null
                || threadDataProvider == null || groupId == null) {
            return;
        }

        // Marked or session-less groups never reach the message fetch, so the card stays hidden
        // rather than showing "no message".
        if (unavailableGroups.containsKey(groupId) ||
                zoomMessenger.getSessionById(groupId) == null) {
            setUnknownPreview(messageId);
            return;
        }

        if (!StringUtils.isEmptyOrNull(messageId)) {
            fetchMessage(groupId, messageId, messageTime,
                    ((MessageCallback) zoomMessage -> showChatMessage(zoomMessage)));

            return;
        }

        String descriptionText = "";

        if (group != null && !group.isRoom()) {
            if (group.isPersistentMeetingGroup()) {
                // Only the meeting-group icons get a 4dp right padding; the else branch resets it
                // to zero so a reload into another kind keeps no stale padding.
                previewTypeIcon.setPadding(0, 0, ZmUiUtils.dpToPx(getContext(), 4.0f), 0);

                if (group.isPMCRecurringMeeting()) {
                    previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_recurring_pmc));
                } else {
                    previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_pmc));
                }
            } else {
                previewTypeIcon.setPadding(0, 0, 0, 0);
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_muc));
            }

            previewTypeText.setText(R.string.zm_deeplink_preview_channel_type_chat_380105);
            previewSender.setText(group.getGroupName());
            previewSender.setVisibility(VISIBLE);

            String groupDesc = group.getGroupDesc();
            if (!StringUtils.isEmptyOrNull(groupDesc)) {
                descriptionText = groupDesc;
                description.setText(descriptionText);
                description.setVisibility(VISIBLE);
            }

            previewTypeIcon.setVisibility(VISIBLE);
            previewTypeText.setVisibility(VISIBLE);
            layout.setVisibility(VISIBLE);

            setAccessibility(previewTypeText.getText().toString(), previewSender.getText().toString(), descriptionText);
        } else if (group != null && group.isRoom() && group.isPublicRoom()) {
            previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_public));
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_channel_type_public_380105));
            previewTitle.setText(group.getGroupName());
            previewTitle.setVisibility(VISIBLE);

            String groupDesc = group.getGroupDesc();
            if (!StringUtils.isEmptyOrNull(groupDesc)) {
                descriptionText = groupDesc;
                description.setText(descriptionText);
                description.setVisibility(VISIBLE);
            }

            previewTypeIcon.setVisibility(VISIBLE);
            previewTypeText.setVisibility(VISIBLE);
            layout.setVisibility(VISIBLE);

            setAccessibility(previewTypeText.getText().toString(), previewTitle.getText().toString(), descriptionText);
        } else if (group != null && group.isRoom() && !group.isPublicRoom()) {
            previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_private));
            // A non-empty `messageId` has already returned above, so this always selects the
            // channel string here.
            int typeRes = StringUtils.isEmptyOrNull(messageId)
                    ? R.string.zm_deeplink_preview_channel_type_private_380105
                    : R.string.zm_deeplink_preview_message_type_private_380105;
            previewTypeText.setText(getResources().getString(typeRes));
            previewTitle.setText(group.getGroupName());
            previewTitle.setVisibility(VISIBLE);

            String groupDesc = group.getGroupDesc();
            if (!StringUtils.isEmptyOrNull(groupDesc)) {
                descriptionText = groupDesc;
                description.setText(descriptionText);
                description.setVisibility(VISIBLE);
            }

            previewTypeIcon.setVisibility(VISIBLE);
            previewTypeText.setVisibility(VISIBLE);
            layout.setVisibility(VISIBLE);

            setAccessibility(previewTypeText.getText().toString(), previewTitle.getText().toString(), descriptionText);
        } else {
            setUnknownPreview(messageId);
        }
    }

    /**
     * Resolves a message and reports it through `callback`. A cached message triggers the callback
     * and then `showMessagePreview` at once. Otherwise it sends a thread-data request and waits
     * for the reply carrying the same request id, then re-reads the cache and calls back, even
     * with null. If the provider or the request result is missing, the callback never fires and
     * the card stays hidden.
     */
    private void fetchMessage(String groupId, String messageId, long messageTime, MessageCallback callback) {
        if (groupId == null || messageId == null) {
            return;
        }

        // A marked-unavailable group is reported as a null message, which renders as "no message".
        if (unavailableGroups.containsKey(groupId)) {
            callback.onMessage(null);
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;

        if (threadDataProvider == null) {
            return;
        }

        ZoomMessage zoomMessage = threadDataProvider.getMessagePtr(groupId, messageId);

        if (zoomMessage != null) {
            callback.onMessage(zoomMessage);
            showMessagePreview(zoomMessage, groupId);
            return;
        }

        // Message not cached locally; request it and wait for the matching reply
        final IMProtos.ThreadDataResult r = threadDataProvider.getThreadData(groupId,
                1, messageId, messageTime,
                1);

        // A null request result means no reply will be matched, so no listener is registered.
        if (r == null) {
            return;
        }

        // Effectively-final alias captured by the anonymous listener below.
        ThreadDataProvider dataProvider = threadDataProvider;
        ThreadDataUI.getInstance().addListener(new ThreadDataUI.SimpleThreadDataUIListener() {
            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult data) {
                super.OnGetThreadData(data);

                // The listener receives every thread-data reply, so it skips those for other
                // requests and stays registered until its own reply arrives.
                if (!StringUtils.isSameString(r.getXmsReqId(), data.getXmsReqId())) {
                    return;
                }
                // Removed on the first matching reply so a later reply with the same id cannot
                // render twice.
                ThreadDataUI.getInstance().removeListener(this);
                ZoomMessage zoomMessage = dataProvider.getMessagePtr(groupId, messageId);
                callback.onMessage(zoomMessage);

                if (zoomMessage != null) {
                    showMessagePreview(zoomMessage, groupId);
                }
            }
        });
    }

    /**
     * Retry target scheduled by `onPicturePreviewLoaded`. It stops when the message is gone, the
     * view has been collected, or the image is already visible from an earlier successful load.
     * Otherwise it runs `loadPicturePreview` again, which can schedule another retry, so this
     * repeats once a second until a path arrives.
     */
    private void refreshPicturePreview(String sessionId, String messageId,
                                       WeakReference<ImageView> imageViewRef, int pictureIndex) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        ZoomMessage zoomMessage = threadDataProvider != null ? threadDataProvider.getMessagePtr(sessionId, messageId) : null;
        ZMGifView imageView = (ZMGifView) imageViewRef.get();

        if (zoomMessage == null || imageView == null || imageView.getVisibility() == VISIBLE) {
            return;
        }
        loadPicturePreview(imageView, zoomMessage, pictureIndex);
    }

    /**
     * Callback from `ImageUtils.loadImage`. An empty path schedules a retry one second later on
     * the main looper. A real path posts a preview-loaded event for the hosting session, then
     * loads the file with placeholder and error drawables and shows the view.
     */
    private void onPicturePreviewLoaded(String sessionId, String messageId,
                                        WeakReference<ImageView> imageViewRef,
                                        int pictureIndex, ImageView imageView, String filePath) {
        if (StringUtils.isEmptyOrNull(filePath)) {
            // Preview not ready yet; retry after a second
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> refreshPicturePreview(sessionId, messageId,
                            imageViewRef, pictureIndex), 1000);
            return;
        }
        if (!StringUtils.isEmptyOrNull(this.sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewLoadedEventBusModel(this.sessionId));
        }

        ImageLoader.getInstance().load(imageView, filePath, R.drawable.zm_image_placeholder, R.drawable.zm_image_download_error);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * The state is read from the collapse layout's current visibility, so the layout's initial
     * visibility decides what the first tap does. Collapsing rotates the button to 270 degrees and
     * expanding rotates it back to 0, each over 200 ms.
     */
    private void toggleCollapse(View view) {
        if (collapseLayout.getVisibility() == VISIBLE) {
            collapseLayout.setVisibility(GONE);
            collapseButton.animate()
                    .setDuration(200)
                    .rotation(270);
        } else {
            collapseLayout.setVisibility(VISIBLE);
            collapseButton.animate()
                    .setDuration(200)
                    .rotation(0);
        }
    }

    /**
     * True only when all ten child views were found by `initViews`. Every rendering method checks
     * this first.
     */
    private boolean areViewsBound() {
        return layout != null &&
                previewTypeIcon != null &&
                previewTypeText != null &&
                previewTitle != null &&
                previewSender != null &&
                description != null &&
                imagePreview != null &&
                fileName != null &&
                collapseButton != null &&
                collapseLayout != null;
    }

    /**
     * Joins a header string and each part, each followed by a newline, and sets the result on the
     * type icon. Example: ("Chat", "Ann") gives header + "\nChat\nAnn\n". An empty part still adds
     * its newline.
     */
    private void setAccessibility(String... contentDescription) {
        if (!areViewsBound()) {
            return;
        }

        StringBuilder builder = new StringBuilder(getResources()
                .getString(R.string.zm_deeplink_preview_accessibility_head_380105));
        builder.append("\n");

        if (contentDescription != null) {
            for (String string : contentDescription) {
                builder.append(string);
                builder.append("\n");
            }
        }

        previewTypeIcon.setContentDescription(builder.toString());
    }

    /**
     * Type 60 messages get a scheduled-meeting summary; any other type shows the message body as
     * is.
     */
    private void setDescription(ZoomMessage message) {
        Context context = getContext();
        if (areViewsBound() && context != null && message != null) {
            if (message.getMessageType() == 60) {
                IMProtos.ScheduleMeetingInfo scheduleInfo = message.getScheduleMeetingInfo();

                String dateAndTime = "";
                String duration = "";
                String topic = "";

                if (scheduleInfo != null) {
                    long startTime = scheduleInfo.getStartTime();
                    long endTime = scheduleInfo.getEndTime();
                    // Start and end both zero show only the recurring label, with no duration
                    // line.
                    if (startTime == 0 && endTime == 0) {
                        dateAndTime = getContext().getString(R.string.zm_schedule_meeting_recurring_397534);
                    } else {
                        dateAndTime = TimeFormatUtils.formatTodayOrDate(context, startTime);
                        duration = getContext().getString(R.string.zm_schedule_meeting_duration_311995,
                                TimeFormatUtils.formatTimeOnlyShort(context, startTime),
                                TimeFormatUtils.formatTimeOnlyShort(context, endTime),
                                TimeFormatUtils.formatMeetingDuration(context, startTime, endTime));
                    }
                    // The topic may come back empty or null; the checks below skip it in either
                    // case.
                    topic = scheduleInfo.getTopic();
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();

                if (!StringUtils.isEmptyOrNull(dateAndTime)) {
                    builder.append(dateAndTime).append("\n");
                }
                if (!StringUtils.isEmptyOrNull(duration)) {
                    builder.append(duration).append("\n");
                }

                if (!StringUtils.isEmptyOrNull(topic)) {
                    // The bold span must start right after the optional date and duration lines,
                    // each counted with its newline. Example: a 5-character date and a
                    // 20-character duration start the topic at 6 + 21 = 27, which equals the
                    // builder's length before the append.
                    int startIndex = (StringUtils.isEmptyOrNull(dateAndTime) ? 0 : dateAndTime.length() + 1) +
                            (StringUtils.isEmptyOrNull(duration) ? 0 : duration.length() + 1);
                    int endIndex = startIndex + topic.length();
                    builder.append(topic);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // A null schedule info leaves all three parts empty, so the description is set to
                // an empty text.
                description.setText(builder, TextView.BufferType.SPANNABLE);
            } else {
                description.setText(message.getBody());
            }
        }
    }

    /**
     * Hides the whole card rather than showing a placeholder.
     */
    private void setUnknownPreview(String messageId) {
        if (!areViewsBound()) {
            return;
        }

        layout.setVisibility(GONE);
    }

    /**
     * Public entry point. It stores the URL and host session, starts decoding, and registers a
     * listener keyed by the string `decodeLink` returns. The listener is removed only when its
     * matching callback arrives, and then passes the decoded ids to `showSessionPreview` through a
     * weak reference to this view.
     */
    public void loadDeepLink(String sessionId, String linkUrl) {
        if (!areViewsBound()) {
            return;
        }
        this.linkUrl = linkUrl;
        this.sessionId = sessionId;

        WeakReference<PreviewDeepLinkView> viewRef = new WeakReference<>(this);
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;

        if (deepLinkManager == null) {
            return;
        }

        // Decode results for all links arrive at every listener, so this key is what ties a
        // callback to this request.
        String decodeKey = deepLinkManager.decodeLink(linkUrl);

        DeepLinkV2ManagerUI.getInstance().addDecodeListener(new DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener() {
            @Override
            public void onDecodeCallback(String uuid, String errorCode, String sessionId, String messageId, long time, int type) {
                if (!StringUtils.isSameString(uuid, decodeKey)) {
                    return;
                }

                // Stored before the weak-reference check so `onGroupChanged` can match events
                // against this link.
                decodedSessionId = sessionId;
                decodedMessageId = messageId;
                DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this);
                PreviewDeepLinkView view = viewRef.get();

                if (view == null) {
                    return;
                }
                view.showSessionPreview(sessionId, messageId, time);
            }
        });
    }

    /**
     * Called by the host with group events. It does nothing without a loaded link or while the
     * view is unavailable. An action of type 4 marks the group unavailable, and any other action
     * clears the mark. Events for the decoded session can refresh group info, delete the linked
     * message locally, and reload the whole preview.
     */
    public void onGroupChanged(String groupID, String messageId, boolean isDeletedMessage, boolean groupUpdated, GroupAction groupAction) {
        if (StringUtils.isEmptyOrNull(linkUrl) || ZmUiUtils.isViewUnavailable(this)) {
            return;
        }

        if (groupAction != null) {
            if (groupAction.getActionType() == 4) {
                unavailableGroups.put(groupID, "");
            } else {
                unavailableGroups.remove(groupID);
            }
        }

        // Refreshes the group named by the action, and only when the event's group is the decoded
        // one.
        if (groupUpdated && groupAction != null && StringUtils.isSameString(decodedSessionId, groupID)) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                zoomMessenger.refreshGroupInfo(groupAction.getGroupId());
            }
        }

        if (isDeletedMessage && StringUtils.isSameString(decodedSessionId, groupID) && StringUtils.isSameString(decodedMessageId, messageId)) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(groupID) : null;

            if (session != null) {
                // Removes the linked message from the local session before the reload below.
                session.deleteLocalMessage(messageId);
            }
        }

        // Reloads when the event names the decoded session and either the decoded message or no
        // message. Example: decoded ("g1", "m1") reloads on ("g1", "m1") and ("g1", ""), but not
        // on ("g1", "m2"). The reload decodes the link again from the start.
        if ((StringUtils.isSameString(decodedSessionId, groupID)
                && StringUtils.isSameString(decodedMessageId, messageId))
                || (StringUtils.isSameString(decodedSessionId, groupID) && StringUtils.isEmptyOrNull(messageId))) {
            loadDeepLink(sessionId, linkUrl);
        }
    }

    /**
     * Receives null when the message cannot be found or its group is marked unavailable.
     */
    private interface MessageCallback {
        void onMessage(ZoomMessage zoomMessage);
    }
}
