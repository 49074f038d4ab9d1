/*
 * Base for the share action sheet: it builds a menu of share sources, turns a tapped item back
 * into a share type for subclasses, and relays permission results. Each source is an ActionItem
 * tagged with a numeric code. setData picks which codes appear based on cloud availability, device
 * capabilities and config, and getShareType maps a code back to a ShareOptionType while logging a
 * tracking event. initDataSet must create the adapter before setData runs, since setData does
 * nothing without it. After the view exists, an optional custom-screen tip is appended to the root
 * container captured in onCreateView.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.util.IShareCustomScreenHandler;

import java.util.ArrayList;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;
import us.zoom.sdk.ICustomShareOptionItem;

public abstract class ShareActionSheet extends MeetingServiceActionSheet {

    public static final int REQUEST_CODE_IMAGE = 3001;
    public static final int REQUEST_CODE_NATIVE_FILE = 3002;

    /**
     * Subtracted from the current time when permission results arrive, then reset to 0.
     */
    protected long mRequestPermissionTime;

    private ViewGroup mContainer;

    /**
     * Receives the ShareOptionType resolved from a tapped item's code.
     */
    protected abstract void onClickShareByType(ShareOptionType type);

    /**
     * Called through the event task manager with the permission result and the ms elapsed since
     * mRequestPermissionTime.
     */
    protected abstract void handleRequestPermissionResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults,
            long elapsed);

    @Override
    protected void setData(Context context) {
        if (mMenuAdapter == null) {
            return;
        }
        // Each item carries the code getShareType maps back: 1 OneDrive, 98 SharePoint, 2 Google
        // Drive, 3 Box, 4 image, 5 local file, 6 URL, 7 bookmark, 8 screen, 9 camera, 10
        // whiteboard. All items use the same text color, and local file is the only one added
        // without a condition, so the list is never empty before decoration.
        int itemColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
        ArrayList<ActionItem> dataList = new ArrayList<>();
        // OneDrive Sharing
        if (ZmCommonShareUtils.isCloudShareAvailable(ShareOptionType.SHARE_ONE_DRIVE)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_one_drive),
                    1, itemColor));
        }
        if (ZmCommonShareUtils.isCloudShareAvailable(ShareOptionType.SHARE_MS_SHAREPOINT)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_share_point_139850),
                    98, itemColor));
        }
        // Google Drive
        if (ZmCommonShareUtils.isCloudShareAvailable(ShareOptionType.SHARE_GOOGLE_DRIVE)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_google_drive),
                    2, itemColor));
        }
        // Box
        if (ZmCommonShareUtils.isCloudShareAvailable(ShareOptionType.SHARE_BOX)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_box),
                    3, itemColor));
        }
        // Image
        if (ZmIntentUtils.canPickImage(context)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_image),
                    4, itemColor));
        }
        // Share Local File
        dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_local_file),
                5, itemColor));
        // Share Web Content
        if (isShareWebviewSupported(context)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_url),
                    6, itemColor));
            // Share from bookmark
            if (ZmShareUtils.showBookmark()) {
                // Added only inside the web branch, so bookmark never appears when web sharing is
                // disabled.
                dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_from_bookmark),
                        7, itemColor));
            }
        }
        // Screen Capture
        if (isShareScreenSupported(context)) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_screen),
                    8, itemColor));
        }
        // Share Camera
        if (isShareCameraSupported()) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_camera_179638),
                    9, itemColor));
        }
        if (isWBSupported()) {
            dataList.add(new ActionItem(context.getString(R.string.zm_btn_share_whiteboard),
                    10, itemColor));
        }

        // The adapter receives whatever list decorateMenuItems returns, not necessarily the list
        // built above.
        dataList = FoldableConfHelper.getInstance().decorateMenuItems(dataList, itemColor);

        mMenuAdapter.setData(dataList);
    }

    @Override
    public boolean onActionClick(Object data) {
        // Non-ActionItem data is ignored and reported as unhandled.
        if (!(data instanceof ActionItem)) {
            return false;
        }

        ActionItem actionItem = (ActionItem) data;
        ShareOptionType shareOptionType = getShareType(actionItem.getAction());
        // For any code without a mapping, getShareType returns null and no share is started.
        if (shareOptionType != null) {
            onClickShareByType(shareOptionType);
        }

        // Only custom items return true; a regular item such as code 5 starts SHARE_NATIVE_FILE
        // above yet still returns false. Code 62233 also passes through getShareType first,
        // hitting the default case with no tracking.
        if (actionItem.getAction() == 62233) {
            // Items with action 62233 must carry a ICustomShareOptionItem, or this cast fails.
            ICustomShareOptionItem extraData = (ICustomShareOptionItem) actionItem.getExtraData();
            extraData.getAction().onClick(getContext(), extraData);
            return true;
        }
        return false;
    }

    @Nullable
    private ShareOptionType getShareType(int actionType) {
        ConfAppProtos.MeetingInteractInfo.newBuilder();
        // trackId stays 0 for unmapped codes and for local file, whiteboard and camera, and 0
        // means no tracking event. For example, code 8 yields SHARE_SCREEN and tracks event 427.
        ShareOptionType shareOptionType = null;
        int trackId = 0;
        ZMLog.d(getClass().getName(), "getShareType: ");

        switch (actionType) {
            // Code 0 maps to SHARE_DROPBOX with tracking event 173.
            case 0:
                shareOptionType = ShareOptionType.SHARE_DROPBOX;
                trackId = 173;
                break;
            case 1:
                shareOptionType = ShareOptionType.SHARE_ONE_DRIVE;
                trackId = 301;
                break;
            case 98:
                shareOptionType = ShareOptionType.SHARE_MS_SHAREPOINT;
                trackId = 302;
                break;
            case 2:
                shareOptionType = ShareOptionType.SHARE_GOOGLE_DRIVE;
                trackId = 217;
                break;
            case 3:
                shareOptionType = ShareOptionType.SHARE_BOX;
                trackId = 77;
                break;
            case 4:
                shareOptionType = ShareOptionType.SHARE_IMAGE;
                trackId = 361;
                break;
            case 5:
                shareOptionType = ShareOptionType.SHARE_NATIVE_FILE;
                trackId = 0;
                break;
            case 6:
                shareOptionType = ShareOptionType.SHARE_URL;
                trackId = 580;
                break;
            case 10:
                shareOptionType = ShareOptionType.SHARE_WHITEBOARD;
                trackId = 0;
                break;
            case 7:
                shareOptionType = ShareOptionType.SHARE_BOOKMARK;
                trackId = 76;
                break;
            case 8:
                shareOptionType = ShareOptionType.SHARE_SCREEN;
                trackId = 427;
                break;
            case 9:
                shareOptionType = ShareOptionType.SHARE_CAMERA;
                trackId = 0;
                break;
            default:
                break;
        }
        if (trackId != 0) {
            AnnotationSettingsTracker.trackEvent(trackId);
        }
        return shareOptionType;
    }

    @Override
    protected void initDataSet() {
        // Without a context neither the adapter nor the data is set up.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The adapter must exist before setData, which returns early when it is null.
        mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
        setData(context);
    }

    @Override
    protected int onGetlayout() {
        return R.layout.zm_action_sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the root for initShareCustomScreen; the cast requires the base layout's root to be
        // a ViewGroup.
        mContainer = (ViewGroup) view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so mContainer is already set when the tip is added.
        initShareCustomScreen();
    }

    private void initShareCustomScreen() {
        Context context = getContext();
        if (context == null && mContainer == null) {
            return;
        }
        ZMLog.d(getClass().getName(), "initShareCustomScreen: ");

        // The handler class name comes from a string resource; an empty or missing value means no
        // custom tip is added.
        String shareCustomScreenHandle = ResourcesUtils.getString(context, R.string.zm_config_share_custom_screen_handler);
        if (StringUtils.isEmptyOrNull(shareCustomScreenHandle)) {
            return;
        }
        String shareCustomScreenName = "";
        // The handler is created reflectively through its no-argument constructor. Any failure is
        // swallowed, leaving the name empty while the tip item is still added.
        try {
            IShareCustomScreenHandler shareCustomScreenHandler =
                    (IShareCustomScreenHandler) Class.forName(shareCustomScreenHandle).newInstance();
            shareCustomScreenName = shareCustomScreenHandler.getShareCustomScreenName(VideoBoxApplication.getNonNullInstance());

        } catch (Exception ignore) {
        }

        @SuppressLint("InflateParams") View customView = View.inflate(context, R.layout.zm_share_custom_tip_item, null);
        TextView textView = customView.findViewById(R.id.share_custom);
        textView.setText(shareCustomScreenName);
        textView.setOnClickListener(this);
        // The tip's text view uses this sheet as its click listener.
        mContainer.addView(customView);
    }

    private boolean isShareCameraSupported() {
        // Camera sharing is offered only when at least one camera is reported.
        return ZMCameraMgr.getNumberOfCameras() > 0;
    }

    private boolean isShareScreenSupported(Context context) {
        return ZmCommonShareUtils.isShareDesktopAllowed(context);
    }

    private boolean isShareWebviewSupported(Context ctx) {
        // The config flag defaults to false, so web sharing is offered unless the resource sets it
        // to true.
        return !ResourcesUtils.getBoolean(ctx, R.bool.zm_config_no_share_webview, false);
    }

    private boolean isWBSupported() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Whiteboard needs a current default conference context whose whiteboard feature is not
        // off.
        return defaultConfContext != null && !defaultConfContext.isWBFeatureOFF();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // elapsed is measured from mRequestPermissionTime; when that is still 0, it equals the
        // current epoch time in ms. The field is reset before dispatch so a later result cannot
        // reuse the same start time.
        long elapsed = System.currentTimeMillis() - mRequestPermissionTime;
        mRequestPermissionTime = 0;
        // Handling is deferred through the event task manager, whose getter throws if it is
        // absent. The queued action calls handleRequestPermissionResult on the element it is given
        // and reports an error when that element is not a ShareActionSheet.
        getNonNullEventTaskManagerOrThrowException().push("sinkShareBottomSheetPermissionResult", new EventAction("sinkShareBottomSheetPermissionResult") {
            @Override
            public void run(IUIElement iuiElement) {
                if (iuiElement instanceof ShareActionSheet) {
                    final ShareActionSheet shareActionSheet = (ShareActionSheet) iuiElement;
                    shareActionSheet.handleRequestPermissionResult(requestCode, permissions, grantResults, elapsed);
                } else {
                    ErrorReporter.reportNullPointer("onRequestPermissionsResult");
                }
            }
        });
    }
}
