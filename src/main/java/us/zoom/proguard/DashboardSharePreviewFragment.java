/*
 * Bottom sheet shown before sharing a cloud document or whiteboard. It shows the document name,
 * lets the user pick edit or view mode and whether everyone keeps access after the meeting, and
 * then starts the share. Choices are kept in the SharePreviewSettings singleton rather than in the
 * fragment: each click writes the new value there, and updateModeAndToggle repaints the icons and
 * the checkbox from it. show passes the document id, name and template id as arguments, which
 * updateTexts and openDocument read back.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class DashboardSharePreviewFragment extends ZMBaseBottomSheetFragment implements View.OnClickListener {

    @NonNull
    private static final String LOG_TAG = "ZmDashboardSharePreviewFragment";

    /**
     * Used both to look for an existing sheet before showing a new one and to dismiss it, so show
     * and dismiss must use the same tag.
     */
    @NonNull
    private static final String FRAGMENT_TAG = DashboardSharePreviewFragment.class.getName();;
    /**
     * Argument keys written by show and read by updateTexts and openDocument.
     */
    protected static final String DOC_NAME_KEY = "KEY_DOC_NAME";
    protected static final String DOC_ID_KEY = "KEY_DOC_ID";
    protected static final String TEMPLATE_ID_KEY = "KEY_TEMPLATE_ID";

    private View openButton;
    private TextView titleView;
    private View toggleTipView;
    private ZMCheckedTextView allowAccessCheck;
    private View editPanel;
    private View viewPanel;
    private View editTypeIcon;
    private View viewTypeIcon;
    private TextView tempPermissionView;
    private TextView toggleTextView;
    /**
     * Created on the first tip request and reused afterwards; only its content view is replaced.
     */
    private ZMPopupWindow popupWindow;

    public DashboardSharePreviewFragment() {
        // Do nothing
    }

    /**
     * Views missing from the layout stay null, and every later use checks for that. All listeners
     * point to this fragment, and onClick dispatches by view id. The lookups must run before
     * updateTexts and updateModeAndToggle, which write into these fields.
     */
    private void initViews(View rootView) {
        setTopbar(false);

        Context context = rootView.getContext();
        if (context == null) {
            return;
        }

        openButton = rootView.findViewById(R.id.btnOpen);
        titleView = rootView.findViewById(R.id.tvTitle);
        toggleTipView = rootView.findViewById(R.id.ivToggleTip);
        allowAccessCheck = rootView.findViewById(R.id.chkAllowAccessAfterMeeting);
        editPanel = rootView.findViewById(R.id.panelEdit);
        viewPanel = rootView.findViewById(R.id.panelView);
        editTypeIcon = rootView.findViewById(R.id.imgEditType);
        viewTypeIcon = rootView.findViewById(R.id.imgViewType);
        tempPermissionView = rootView.findViewById(R.id.tvTempPermission);
        toggleTextView = rootView.findViewById(R.id.tvToggle);

        if (openButton != null) {
            openButton.setOnClickListener(this);
        }

        if (allowAccessCheck != null) {
            allowAccessCheck.setOnClickListener(this);
        }

        if (toggleTipView != null) {
            toggleTipView.setOnClickListener(this);
        }

        if (editPanel != null) {
            editPanel.setOnClickListener(this);
        }

        if (viewPanel != null) {
            viewPanel.setOnClickListener(this);
        }

        updateTexts();
        updateModeAndToggle();
    }

    private void showToggleTip(View anchor) {
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(anchor);
        if (activity == null) {
            return;
        }

        // A fresh tip view is inflated on each call and set as the content of the reused window.
        View popView = View.inflate(activity, R.layout.zm_dashboard_share_toggle_tip, null);
        if (popupWindow == null) {
            popupWindow = new ZMPopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Shows the tip above the anchor, moved up by 66dp.
        PopupShowUtils.showTopPopup(popupWindow, activity, anchor, anchor, 0,
                -ZmUiUtils.dpToPx(getContext(), 66), 0);
    }

    public static void show(@NonNull FragmentManager fm, @NonNull String docId,
                                @NonNull String docName, String templateId) {
        // The arguments are built before the check, and no fragment is created when shouldShow
        // returns false.
        Bundle args = BundleUtil.createBundle(DOC_ID_KEY, docId, DOC_NAME_KEY, docName);
        args.putString(TEMPLATE_ID_KEY, templateId);
        if (shouldShow(fm, FRAGMENT_TAG, null)) {
            DashboardSharePreviewFragment fragment = new DashboardSharePreviewFragment();
            fragment.setArguments(args);
            // showNow commits at once, so the sheet has been added by the time show returns.
            fragment.showNow(fm, FRAGMENT_TAG);
        }
    }

    private void updateTexts() {
        if (getArguments() != null && titleView != null) {
            String name = getArguments().getString(DOC_NAME_KEY);
            titleView.setText(name);
        }

        // Webinars and meetings use different permission and toggle texts
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a conference context the meeting texts are used.
        boolean isWebinar = confContext != null && confContext.isWebinar();
        if (tempPermissionView != null) {
            tempPermissionView.setText(isWebinar ? R.string.zm_dashboard_preview_permissions_webnir_385400 :
                    R.string.zm_dashboard_preview_permissions_meeting_385400);
        }
        if (toggleTextView != null) {
            toggleTextView.setText(isWebinar ? R.string.zm_dashboard_preview_toggle_webnir_385400 :
                    R.string.zm_dashboard_preview_toggle_meeting_385400);
        }
    }

    public static boolean dismiss(FragmentManager fm) {
        return dismiss(fm, FRAGMENT_TAG);
    }

    protected void dismissSelf() {
        dismiss(getParentFragmentManager(), FRAGMENT_TAG);
    }

    /**
     * Returns early when the fragment has no context, for example before it is attached.
     */
    public void updateModeAndToggle() {
        if (getContext() == null) {
            return;
        }

        // Show the icon of the current share mode (2: edit, 4: view)
        int mode = SharePreviewSettings.getInstance().getMode();
        if (mode == 2) {
            if (editTypeIcon != null) {
                editTypeIcon.setVisibility(View.VISIBLE);
            }
            if (viewTypeIcon != null) {
                viewTypeIcon.setVisibility(View.GONE);
            }
        } else if (mode == 4) {
            if (editTypeIcon != null) {
                editTypeIcon.setVisibility(View.GONE);
            }
            if (viewTypeIcon != null) {
                viewTypeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // if current mode is unsupported, default to edit
            SharePreviewSettings.getInstance().setMode(2);
            if (editTypeIcon != null) {
                editTypeIcon.setVisibility(View.VISIBLE);
            }
            if (viewTypeIcon != null) {
                viewTypeIcon.setVisibility(View.GONE);
            }
        }

        // Update allow all to access document after meeting settings
        boolean allowAll = SharePreviewSettings.getInstance().isAllowAccessAfterMeeting();
        if (allowAccessCheck != null) {
            allowAccessCheck.setChecked(allowAll);
        }
    }

    protected void openDocument() {
        FragmentActivity fm = getActivity();
        // When sharing is not allowed, the sheet closes first, and the tip dialog appears only if
        // the host is a ZMActivity.
        if (!CloudDocumentUtils.isShareAllowed()) {
            dismissSelf();
            if (fm instanceof ZMActivity) {
                CloudDocWhiteboardTipDialog.showShareTipDialog((ZMActivity)fm);
            }
            return;
        }
        // Without arguments there is no document id, so nothing is shared and the sheet stays
        // open.
        if (getArguments() == null) {
            return;
        }
        String docId = getArguments().getString(DOC_ID_KEY);
        SharePreviewSettings sharePreviewSettings = SharePreviewSettings.getInstance();
        int mode = sharePreviewSettings.getMode();
        boolean allUsersEditable = sharePreviewSettings.isAllowAccessAfterMeeting();
        String templateId = getArguments().getString(TEMPLATE_ID_KEY);
        // The template id is stored in the settings before the share starts.
        SharePreviewSettings.getInstance().setTemplateId(templateId);
        boolean success = false;
        // An empty or missing document id creates a new whiteboard with an empty id; otherwise the
        // existing document is shared with the chosen mode and access flag.
        if (StringUtils.isEmpty(docId)) {
            success = CloudDocumentUtils.newCloudWhiteboard("", mode, allUsersEditable, templateId);
        } else {
            success = CloudDocumentUtils.startShareCloudWhiteboard(
                    docId, mode, allUsersEditable, templateId);
        }
        // On failure the sheet stays open behind the error dialog.
        if (success) {
            dismissSelf();
        } else {
            // Update to shown connection error message for single options
            DialogFactory.showErrorDialog(fm,
                    R.string.zm_dashboard_connection_error_title_296308,
                    R.string.zm_dashboard_connection_error_content_single_296308);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOpen) {
            openDocument();
        } else if (v.getId() == R.id.chkAllowAccessAfterMeeting) {
            // The checkbox is set from the negated stored value rather than from its own state,
            // which keeps the view and the settings in step.
            boolean isAllow = SharePreviewSettings.getInstance().isAllowAccessAfterMeeting();
            SharePreviewSettings.getInstance().setAllowAccessAfterMeeting(!isAllow);
            if (allowAccessCheck != null) {
                allowAccessCheck.setChecked(!isAllow);
            }
        } else if (v.getId() == R.id.ivToggleTip) {
            showToggleTip(v);
        } else if (v.getId() == R.id.panelEdit) {
            // The mode is written first, and updateModeAndToggle then redraws the icons from the
            // stored value.
            SharePreviewSettings.getInstance().setMode(2);
            updateModeAndToggle();
        } else if (v.getId() == R.id.panelView) {
            SharePreviewSettings.getInstance().setMode(4);
            updateModeAndToggle();
        }
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_dashboard_share_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews runs on the view inflated by onGetContentView.
        initViews(view);
    }
}
