/*
 * Shows a dialog where the user picks who a whiteboard share link reaches (scope) and what those
 * people may do (role), sends each pick as an asynchronous request, and applies it only once the
 * answer arrives. onViewCreated first restores the committed scope and role from the arguments or
 * saved state and draws the rows and check marks, then subscribes to the share-link response
 * LiveData. A row tap in onClick records a pending pair, sends it and shows the loading overlay.
 * onRespondShareLink hides the overlay and, on success, promotes the pending pair to the committed
 * one, redraws, and posts it as a fragment result. The static show method is the entry point that
 * builds the arguments.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.AsyncRespondShareLinkEvent;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;

import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.BundleHelper;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZMToast;
import us.zoom.videomeetings.R;

public class ZmWhiteboardLinkSettingsDialog extends ZmBaseWhiteboardShareDialog implements OnClickListener {
    /**
     * Also serves as the fragment tag that show passes to shouldShow and showNow.
     */
    public static final String TAG_NAME = ZmWhiteboardLinkSettingsDialog.class.getName();
    /**
     * Bundle keys for onSaveInstanceState; all four ints are saved, so a pending request's pair
     * survives recreation along with the committed one.
     */
    private static final String SAVE_COPY_LINK_SCOPE = "SAVE_COPY_LINK_SCOPE";
    private static final String SAVE_COPY_LINK_ROLE = "SAVE_COPY_LINK_ROLE";
    private static final String SAVE_COPY_LINK_NEW_SCOPE = "SAVE_COPY_LINK_NEW_SCOPE";
    private static final String SAVE_COPY_LINK_NEW_ROLE = "SAVE_COPY_LINK_NEW_ROLE";
    /**
     * Argument keys written by show and read back in initData and checkScopeViewState.
     */
    private static final String INTENT_SHARE_SCOPE = "INTENT_SHARE_SCOPE";
    private static final String INTENT_SHARE_ROLE = "INTENT_SHARE_ROLE";
    private static final String INTENT_ACCOUNT_NAME = "INTENT_ACCOUNT_NAME";
    /**
     * Keys of the result bundle posted by setResultLevelData; public so the receiver can read
     * them.
     */
    public static final String RESULT_LINK_SCOPE = "RESULT_LINK_SCOPE";
    public static final String RESULT_LINK_ROLE = "RESULT_LINK_ROLE";

    /**
     * Committed scope and role: the initial arguments or the last pair confirmed by a successful
     * response, and the values that drive row visibility and check marks.
     */
    private int copyLinkScope;
    private int copyLinkRole;
    /**
     * Pending pair set by onClick before each request and copied into the committed pair only when
     * rspCode is 0; on failure it stays until the next click overwrites it.
     */
    private int copyLinkNewScope;
    private int copyLinkNewRole;

    private FrameLayout mLayoutLoading;
    private LinearLayout mLayoutAccess;
    private TextView mTxtMyOrg;
    private TextView mTxtLabel;

    private View ivMyOrgCheck;
    private View ivAnyoneAtZoomCheck;
    private View ivInvitedOnlyCheck;

    private View llInvitedOnly;
    private View llMyOrg;
    private View llAnyoneAtZoom;

    private View llEditor;
    private View llCommentor;
    private View llViewer;

    private View ivEditorCheck;
    private View ivCommenterCheck;
    private View ivViewerCheck;

    // region liveData
    private CloudDocViewModel mViewModel;

    /**
     * Owned by this dialog; observers added in initViewModel are released in onDestroyView.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    /**
     * Without an activity this returns before any observer is registered.
     */
    private void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mViewModel = CloudDocumentUtils.getCloudDocViewModel(activity);
        Map<ZmAnnoLiveDataType, Observer> observerMap = new HashMap<>();
        observerMap.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink,
                new Observer<AsyncRespondShareLinkEvent>() {
                    @Override
                    public void onChanged(AsyncRespondShareLinkEvent response) {
                        // Null events are ignored; otherwise the event's fields are unpacked into
                        // onRespondShareLink.
                        if (response == null) {
                            return;
                        }
                        onRespondShareLink(response.rspCode, response.shareURL, response.shareScope, response.shareRole);
                    }
                });
        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observerMap);
    }
    // endregion

    private void checkRoleViewState() {
        // Visibility follows the committed scope: scope 0 hides the access label and layout, and
        // scope 2 hides the editor and commenter rows, leaving only viewer, which matches onClick
        // forcing role 4 when scope 2 is picked. For example, scope 1 shows the layout with all
        // three role rows.
        if (mLayoutAccess != null) {
            mLayoutAccess.setVisibility(this.copyLinkScope != 0 ? View.VISIBLE : View.GONE);
        }
        if (this.mTxtLabel != null) {
            mTxtLabel.setVisibility(this.copyLinkScope != 0 ? View.VISIBLE : View.GONE);
        }
        if (this.llEditor != null) {
            llEditor.setVisibility(this.copyLinkScope != 2 ? View.VISIBLE : View.GONE);
        }
        if (this.llCommentor != null) {
            llCommentor.setVisibility(this.copyLinkScope != 2 ? View.VISIBLE : View.GONE);
        }
    }

    private void checkScopeViewState() {
        // With no annotation instance the scope rows keep whatever visibility they already had.
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        AnnoUIControllerMgr annoUIControllerMgr = annotationInstance.getAnnoUIControllerMgr();
        // scope options: 0 = invited only, 1 = my organization, 2 = anyone
        if (llInvitedOnly != null) {
            llInvitedOnly.setVisibility(annoUIControllerMgr.getShareScopeOptions(0) ? View.VISIBLE : View.GONE);
        }
        // Option 1 is not applied on its own; it is combined with the account name below.
        boolean enableMyOrg = annoUIControllerMgr.getShareScopeOptions(1);
        if (llAnyoneAtZoom != null) {
            llAnyoneAtZoom.setVisibility(annoUIControllerMgr.getShareScopeOptions(2) ? View.VISIBLE : View.GONE);
        }
        String accountName = null;
        if (getArguments() != null) {
            accountName = getArguments().getString(INTENT_ACCOUNT_NAME, "");
        }
        // The my-org row needs both conditions, so with option 1 enabled but isEmptyOrNull true
        // for the name the row stays hidden; the label text falls back to the string resource
        // whenever the name is missing.
        boolean hasAccountName = !StringUtils.isEmptyOrNull(accountName);
        if (llMyOrg != null) {
            llMyOrg.setVisibility(hasAccountName && enableMyOrg ? View.VISIBLE : View.GONE);
        }
        if (mTxtMyOrg != null) {
            mTxtMyOrg.setText(hasAccountName ? accountName : getString(R.string.zm_wb_share_dialog_acces_and_permission_my_org_name_289013));
        }
    }

    private void initData(Bundle savedInstanceState) {
        // Arguments give the starting values and savedInstanceState is read after them, so on
        // recreation the saved values, pending pair included, win. Keys absent from the arguments
        // read as 0: scope 0, and a role that matches no check mark.
        String accountName = null;
        if (getArguments() != null) {
            accountName = getArguments().getString(INTENT_ACCOUNT_NAME, "");
            copyLinkScope = getArguments().getInt(INTENT_SHARE_SCOPE);
            copyLinkRole = getArguments().getInt(INTENT_SHARE_ROLE);
        }
        if (savedInstanceState != null) {
            copyLinkScope = savedInstanceState.getInt(SAVE_COPY_LINK_SCOPE);
            copyLinkRole = savedInstanceState.getInt(SAVE_COPY_LINK_ROLE);
            copyLinkNewRole = savedInstanceState.getInt(SAVE_COPY_LINK_NEW_ROLE);
            copyLinkNewScope = savedInstanceState.getInt(SAVE_COPY_LINK_NEW_SCOPE);
        }

        // This visibility checks only the account name; checkScopeViewState, called next,
        // recomputes it with the scope option as well, and that result is what remains.
        boolean hasAccountName = !StringUtils.isEmptyOrNull(accountName);
        if (llMyOrg != null) {
            llMyOrg.setVisibility(hasAccountName ? View.VISIBLE : View.GONE);
        }
        if (mTxtMyOrg != null) {
            mTxtMyOrg.setText(hasAccountName ? accountName : getString(R.string.zm_wb_share_dialog_acces_and_permission_my_org_name_289013));
        }

        // Order: scope rows, then role rows from the committed scope, then the check marks.
        checkScopeViewState();
        checkRoleViewState();
        showScopeAndRole(copyLinkScope, copyLinkRole);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_whiteboard_share_link_settings_dialog;
    }

    @Override
    protected void initView(View view) {
        // Only rows in this array get this dialog as click listener, so these are the only ids
        // onClick ever receives.
        int[] resIds = {
                R.id.llEditor,
                R.id.llCommentor,
                R.id.llViewer,
                R.id.llMyOrg,
                R.id.llAnyoneAtZoom,
                R.id.llInvitedOnly,
                R.id.btnClose,
        };
        boolean isCanEditShareLinkSetting = AnnoUtil.canEditShareLinkSetting();
        for (int resId : resIds) {
            View itemView = view.findViewById(resId);
            if (itemView != null) {
                itemView.setOnClickListener(this);
                // The close button stays enabled so the dialog can always be dismissed; the other
                // rows are disabled when settings can't be edited, and disabled views do not fire
                // click listeners.
                if (resId != R.id.btnClose) {
                    itemView.setEnabled(isCanEditShareLinkSetting);
                }
            }
        }
        ivEditorCheck = view.findViewById(R.id.ivEditorCheck);
        ivCommenterCheck = view.findViewById(R.id.ivCommentorCheck);
        ivViewerCheck = view.findViewById(R.id.ivViewerCheck);

        ivMyOrgCheck = view.findViewById(R.id.ivMyOrg);
        ivAnyoneAtZoomCheck = view.findViewById(R.id.ivAnyoneAtZoomCheck);
        ivInvitedOnlyCheck = view.findViewById(R.id.ivInvitedOnlyCheck);

        mLayoutLoading = view.findViewById(R.id.flLoading);
        mTxtMyOrg = view.findViewById(R.id.txt_my_org);
        mTxtLabel = view.findViewById(R.id.txt_label);
        mLayoutAccess = view.findViewById(R.id.layout_access);
        llInvitedOnly = view.findViewById(R.id.llInvitedOnly);
        llMyOrg = view.findViewById(R.id.llMyOrg);
        llAnyoneAtZoom = view.findViewById(R.id.llAnyoneAtZoom);
        llEditor = view.findViewById(R.id.llEditor);
        llCommentor = view.findViewById(R.id.llCommentor);
        llViewer = view.findViewById(R.id.llViewer);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // roles: 2 = editor, 3 = commenter, 4 = viewer
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.llInvitedOnly) {
            // Choosing invited only or scope 2 always resets the role to 4; for scope 2 viewer is
            // the only role row checkRoleViewState leaves visible.
            copyLinkNewScope = 0;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);

        } else if (id == R.id.llMyOrg) {
            copyLinkNewScope = 1;
            // Switching to my organization keeps the committed role, e.g. a committed role of 3
            // requests the pair (1, 3).
            copyLinkNewRole = copyLinkRole;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);

        } else if (id == R.id.llAnyoneAtZoom) {
            copyLinkNewScope = 2;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);

        } else if (id == R.id.llEditor) {
            // Role rows keep the committed scope and change only the role.
            copyLinkNewScope = this.copyLinkScope;
            copyLinkNewRole = 2;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);

        } else if (id == R.id.llCommentor) {
            copyLinkNewScope = this.copyLinkScope;
            copyLinkNewRole = 3;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);

        } else if (id == R.id.llViewer) {
            copyLinkNewScope = this.copyLinkScope;
            copyLinkNewRole = 4;
            requestChangeShareScopeAndRole(copyLinkNewScope, copyLinkNewRole);
        }
    }

    /**
     * The parameters shadow the fields of the same name, so the pair comes from the caller; the
     * overlay stays up until onRespondShareLink hides it.
     */
    private void requestChangeShareScopeAndRole(int copyLinkNewScope, int copyLinkNewRole) {
        AnnoUIControllerMgr annoUIControllerMgr = AnnoUtil.getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            annoUIControllerMgr.asyncRequestShareLink(copyLinkNewScope, copyLinkNewRole);
        }
        showLoading(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what initViewModel registered on mLiveDataImpl.
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_COPY_LINK_SCOPE, this.copyLinkScope);
        outState.putInt(SAVE_COPY_LINK_ROLE, this.copyLinkRole);

        outState.putInt(SAVE_COPY_LINK_NEW_SCOPE, this.copyLinkNewScope);
        outState.putInt(SAVE_COPY_LINK_NEW_ROLE, this.copyLinkNewRole);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initViewModel, so the committed state is drawn before any response
        // can arrive and overwrite it.
        initData(savedInstanceState);
        initViewModel();
    }

    private void onRespondShareLink(int rspCode, String shareLinkURL, int scope, int role) {
        // Responses are dropped while the host activity is missing, finishing or destroyed, and in
        // that case the overlay is left as it was.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Past the activity checks the overlay is hidden for every response code; codes other than
        // 0 and 1 are otherwise ignored with no message.
        showLoading(false);
        // 0 = success, 1 = unspecified error
        if (rspCode == 0) {
            // Commits the pending pair recorded by onClick, then redraws rows and marks and posts
            // the result. Example: committed (1, 3), the user taps viewer, pending becomes (1, 4),
            // and a success response leaves (1, 4) committed with the viewer mark shown.
            this.copyLinkRole = copyLinkNewRole;
            this.copyLinkScope = copyLinkNewScope;
            checkRoleViewState();
            showScopeAndRole(copyLinkScope, copyLinkRole);
            setResultLevelData();
        } else if (rspCode == 1) {
            ZMToast.showToast(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
        }
    }

    private void setResultLevelData() {
        // Nothing is posted when the base class returns no fragment manager for type 1.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        // The bundle carries request code 1003 plus the committed pair, and a listener registered
        // for REQUEST_KEY_SHARE_WB on that manager receives it.
        Bundle bundle = BundleHelper.createIntBundle("REQUEST_CODE_FOR_RESULT", 1003);
        bundle.putInt(RESULT_LINK_SCOPE, this.copyLinkScope);
        bundle.putInt(RESULT_LINK_ROLE, this.copyLinkRole);
        fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", bundle);
    }

    private void showScopeAndRole(int shareScope, int shareRole) {
        // Role and scope marks are drawn independently; each method clears its own group first.
        showShareRole(shareRole);
        showShareScope(shareScope);
    }

    private void showAccessLayout(boolean iCanModify) {
        if (this.mTxtLabel != null) {
            mTxtLabel.setVisibility(iCanModify ? View.VISIBLE : View.GONE);
        }
        if (this.mLayoutAccess != null) {
            mLayoutAccess.setVisibility(iCanModify ? View.VISIBLE : View.GONE);
        }
    }

    private void showShareScope(int scope) {
        // All three scope marks are cleared first so at most one is visible; a scope outside 0 to
        // 2 leaves none checked, and an early return on a null view skips only the final
        // setVisibility.
        View[] imageViews = {
                this.ivMyOrgCheck,
                this.ivAnyoneAtZoomCheck,
                this.ivInvitedOnlyCheck,
        };

        for (View imageView : imageViews) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        switch (scope) {
            case 0:
                if (this.ivInvitedOnlyCheck == null) {
                    return;
                }
                this.ivInvitedOnlyCheck.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (this.ivMyOrgCheck == null) {
                    return;
                }
                this.ivMyOrgCheck.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (this.ivAnyoneAtZoomCheck == null) {
                    return;
                }
                this.ivAnyoneAtZoomCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showShareRole(int role) {
        // Same pattern for roles: marks are cleared first, and a role outside 2 to 4, such as the
        // 0 read from a missing argument, leaves no mark.
        View[] imageViews = {
                this.ivEditorCheck,
                this.ivCommenterCheck,
                this.ivViewerCheck,
        };

        for (View imageView : imageViews) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        switch (role) {
            case 2:
                if (this.ivEditorCheck == null) {
                    return;
                }
                this.ivEditorCheck.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (this.ivCommenterCheck == null) {
                    return;
                }
                this.ivCommenterCheck.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (this.ivViewerCheck == null) {
                    return;
                }
                this.ivViewerCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shown by requestChangeShareScopeAndRole and hidden in onRespondShareLink.
     */
    private void showLoading(boolean show) {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The dialog is created only when ZMDialogFragment.shouldShow allows it for TAG_NAME; showNow
     * commits the transaction immediately. An empty or null accountName makes checkScopeViewState
     * hide the my-org row.
     */
    public static void show(FragmentManager fragmentManager, int shareScope, int shareRole, String accountName) {
        String tag = TAG_NAME;
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_SHARE_SCOPE, shareScope);
            bundle.putInt(INTENT_SHARE_ROLE, shareRole);
            bundle.putString(INTENT_ACCOUNT_NAME, accountName);
            ZmWhiteboardLinkSettingsDialog dialog = new ZmWhiteboardLinkSettingsDialog();
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, tag);
        }
    }
}
