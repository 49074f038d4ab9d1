/*
 * Edits the advanced permissions for a new group: who may add members, whether external users are
 * included and who may add them, and who may post. The state lives in one InnerParams instance,
 * copied from the arguments in onCreateView. Each option click changes that state and then calls
 * updatePermissionViews, which redraws selection and visibility from it. Back or close returns the
 * state: on tablets through onFragmentResult and dismiss, on phones as a RESULT_OK intent.
 * showFragment opens the screen through SimpleActivity, and getResultParams reads the result back.
 * panelImageMap links each option panel to its check image.
 */
package com.belrozo.videobox.view.mm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.Serializable;
import java.util.HashMap;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.videomeetings.R;

public class AdvancedPermissionsForCreateGroupFragment extends ZMDialogFragment implements View.OnClickListener {
    public static final String TAG = AdvancedPermissionsForCreateGroupFragment.class.getName();
    /**
     * One key serves both the input arguments and the returned result bundle or intent extra.
     */
    public static final String RESULT_PARAMS = "resultParams";

    /** 新建群组时候的高级设置 */

    private View addMemberByAllPanel;
    private View addMemberByAdminPanel;

    private View optionIncludeExternalView;
    private CheckedTextView externalCheckBox;

    private View addExternalByAllPanel;
    private View addExternalBySameOrgPanel;
    private View addExternalByAdminPanel;

    private View postByAllPanel;
    private View postByAdminPanel;

    /**
     * Holds panel-to-check-image pairs, filled in onCreateView only for panels found in the layout
     * and read by setViewSelected.
     */
    private final HashMap<View, View> panelImageMap = new HashMap<>();

    /**
     * This single instance is edited in place and is itself put into the result; without arguments
     * it keeps the InnerParams defaults.
     */
    private final InnerParams innerParams = new InnerParams();
    /**
     * Permission settings passed in through the arguments and returned as the result.
     */
    public static class InnerParams implements Serializable {
        private static final long serialVersionUID = 1L;

        public boolean isPublicChannel = false; /* param from arguments */

        /* add members permission setting */
        public boolean isOnlyAdminCanAddMembers = false;
        /* external user sender setting */
        public boolean isRestrictSameOrg = true;
        /**
         * The two external flags combine as follows: admin true selects the admin option whatever
         * the other flag is; admin false with this flag true selects "all"; both false selects
         * same-organisation.
         */
        public boolean isExternalUsersCanAddExternalUsers = true;
        public boolean isOnlyAdminCanAddExternalUsers = false;
        /* post restricted */
        public boolean isPostByAdmin = false;
    }

    /**
     * Returns false whenever the messenger is unavailable, even for a non-public channel.
     */
    private boolean isExternalContactAllowed() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        /// non-public channels always allow external contacts,
        /// public channels only if the messenger allows it
        return !innerParams.isPublicChannel
            || zoomMessenger.isAllowAddExternalContactToPublicRoom();
    }

    /**
     * Order matters here. The member block sets the selection that the admin-only check further
     * down reads through isViewSelected. That check runs after the external block so it can hide
     * panels the external block had just shown.
     */
    private void updatePermissionViews() {
        /* Add Member's Permission View */
        if (innerParams.isOnlyAdminCanAddMembers) {
            setViewSelected(addMemberByAllPanel, false);
            setViewSelected(addMemberByAdminPanel, true);
        } else {
            setViewSelected(addMemberByAllPanel, true);
            setViewSelected(addMemberByAdminPanel, false);
        }

        /* External User's Permission View */
        /* disable external contact (if not allow) */
        if (externalCheckBox != null) {
            // When external contacts are not allowed, the checkbox is forced off and disabled, but
            // isRestrictSameOrg itself is left unchanged.
            if (!isExternalContactAllowed()) {
                externalCheckBox.setEnabled(false);
                externalCheckBox.setChecked(false);
            } else {
                externalCheckBox.setEnabled(true);
                // Checked means external users are included, which is the opposite of restricting
                // to the same organisation.
                externalCheckBox.setChecked(!innerParams.isRestrictSameOrg);
            }

            // The checkbox state is read back instead of the flag, so the disallowed case, which
            // forced it off, also hides the three external panels.
            if (externalCheckBox.isChecked()) {
                setViewVisible(addExternalByAllPanel, true);
                setViewVisible(addExternalBySameOrgPanel, true);
                setViewVisible(addExternalByAdminPanel, true);
                boolean isEnableAttendeeAdd = innerParams.isExternalUsersCanAddExternalUsers;
                // The admin flag takes precedence; for example, admin true with
                // isExternalUsersCanAddExternalUsers true still selects only the admin panel.
                if (innerParams.isOnlyAdminCanAddExternalUsers) {
                    setViewSelected(addExternalByAdminPanel, true);
                    setViewSelected(addExternalBySameOrgPanel, false);
                    setViewSelected(addExternalByAllPanel, false);
                } else {
                    setViewSelected(addExternalByAdminPanel, false);
                    if (isEnableAttendeeAdd) {
                        setViewSelected(addExternalBySameOrgPanel, false);
                        setViewSelected(addExternalByAllPanel, true);
                    } else {
                        setViewSelected(addExternalBySameOrgPanel, true);
                        setViewSelected(addExternalByAllPanel, false);
                    }
                }
            } else {
                setViewVisible(addExternalByAllPanel, false);
                setViewVisible(addExternalBySameOrgPanel, false);
                setViewVisible(addExternalByAdminPanel, false);
            }
        }

        // if only admin can add members to the group, hide the external user options
        if (isViewSelected(addMemberByAdminPanel)) {
            setViewVisible(addExternalByAllPanel, false);
            setViewVisible(addExternalBySameOrgPanel, false);
            setViewVisible(addExternalByAdminPanel, false);
        }

        /* Post Permission's View */
        if (innerParams.isPostByAdmin) {
            setViewSelected(postByAllPanel, false);
            setViewSelected(postByAdminPanel, true);
        } else {
            setViewSelected(postByAllPanel, true);
            setViewSelected(postByAdminPanel, false);
        }
    }

    /**
     * Returns null for a null intent or when the result extra is absent.
     */
    public static InnerParams getResultParams(Intent data) {
        if (data == null) {
            return null;
        }
        return (InnerParams) data.getSerializableExtra(RESULT_PARAMS);
    }

    /**
     * Ignores null panels; a panel's check image is VISIBLE only while the panel is selected, and
     * GONE otherwise so it takes no space.
     */
    private void setViewSelected(View view, boolean flag) {
        if (view == null) {
            return;
        }
        view.setSelected(flag);
        View image = panelImageMap.get(view);
        if (image != null) {
            image.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing for a null parent; with null params no argument is stored, so the screen starts
     * from the InnerParams defaults.
     */
    public static void showFragment(
        Fragment parentFragment,
        int requestCode,
        InnerParams params) {
        if (parentFragment == null) {
            return;
        }
        Bundle args = new Bundle();
        if (params != null) {
            args.putSerializable(RESULT_PARAMS, params);
        }
        SimpleActivity.show(parentFragment,
            AdvancedPermissionsForCreateGroupFragment.class.getName(),
            args,
            requestCode);
    }

    private void setViewVisible(View view, boolean flag) {
        if (view == null) {
            return;
        }
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private boolean isViewSelected(View view) {
        return view != null && view.isSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_advanced_permissions_for_create_group, null);
        root.findViewById(R.id.btnBack).setOnClickListener(this);

        // On tablets the title bar is restyled and a close button replaces the back button; both
        // buttons lead to the same result path in onClick.
        boolean isPad = DeviceUtils.isTablet(ZmBaseApplication.getAppContext());
        if (isPad) {
            root.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) root.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            root.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            root.findViewById(R.id.btnClose).setOnClickListener(this);
            root.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        // Each panel is optional; a click listener and image mapping are registered only when the
        // panel exists in the layout.
        addMemberByAllPanel = root.findViewById(R.id.addMemberByAllPanel);
        if (addMemberByAllPanel != null) {
            addMemberByAllPanel.setOnClickListener(this);
            panelImageMap.put(addMemberByAllPanel, root.findViewById(R.id.addMemberByAllImg));
        }
        addMemberByAdminPanel = root.findViewById(R.id.addMemberByAdminPanel);
        if (addMemberByAdminPanel != null) {
            addMemberByAdminPanel.setOnClickListener(this);
            panelImageMap.put(addMemberByAdminPanel, root.findViewById(R.id.addMemberByAdminImg));
        }

        optionIncludeExternalView = root.findViewById(R.id.optionIncludeExternal);
        if (optionIncludeExternalView != null) {
            optionIncludeExternalView.setOnClickListener(this);
        }
        // The checkbox gets no listener of its own; toggling goes through the
        // optionIncludeExternal row, and updatePermissionViews sets the checkbox state.
        externalCheckBox = root.findViewById(R.id.chkSetExternal);
        addExternalByAllPanel = root.findViewById(R.id.addExternalByAllPanel);
        if (addExternalByAllPanel != null) {
            addExternalByAllPanel.setOnClickListener(this);
            panelImageMap.put(addExternalByAllPanel, root.findViewById(R.id.addExternalByAllImg));
        }
        addExternalBySameOrgPanel = root.findViewById(R.id.addExternalBySameOrgPanel);
        if (addExternalBySameOrgPanel != null) {
            addExternalBySameOrgPanel.setOnClickListener(this);
            panelImageMap.put(addExternalBySameOrgPanel, root.findViewById(R.id.addExternalBySameOrgImg));
        }
        addExternalByAdminPanel = root.findViewById(R.id.addExternalByAdminPanel);
        if (addExternalByAdminPanel != null) {
            addExternalByAdminPanel.setOnClickListener(this);
            panelImageMap.put(addExternalByAdminPanel, root.findViewById(R.id.addExternalByAdminImg));
        }

        postByAllPanel = root.findViewById(R.id.postByAllPanel);
        if (postByAllPanel != null) {
            postByAllPanel.setOnClickListener(this);
            panelImageMap.put(postByAllPanel, root.findViewById(R.id.postByAllImg));
        }
        postByAdminPanel = root.findViewById(R.id.postByAdminPanel);
        if (postByAdminPanel != null) {
            postByAdminPanel.setOnClickListener(this);
            panelImageMap.put(postByAdminPanel, root.findViewById(R.id.postByAdminImg));
        }

        // The admin-option labels read "owner and admins" when the messenger enables multiple
        // channel admins and "owner only" otherwise; without a messenger the layout's own text
        // stays.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            boolean enable = zoomMessenger.getEnableMultiChannelAdminsOption();

            TextView addMembersText = root.findViewById(R.id.addMemberByAdminText);
            if (addMembersText != null) {
                addMembersText.setText(enable ? R.string.zm_lbl_advanced_permissions_owner_and_admins_387580 : R.string.zm_lbl_advanced_permissions_owner_only_387580);
            }
            TextView addExternalText = root.findViewById(R.id.addExternalByAdminText);
            if (addExternalText != null) {
                addExternalText.setText(enable ? R.string.zm_lbl_advanced_permissions_send_by_admins_label_387580 : R.string.zm_lbl_advanced_permissions_send_by_owner_only_label_387580);
            }
            TextView postText = root.findViewById(R.id.postByAdminText);
            if (postText != null) {
                postText.setText(enable ? R.string.zm_lbl_advanced_permissions_post_by_owner_and_admins_label_387580 : R.string.zm_mm_lbl_posting_permissions_admin_only_358252);
            }
        }
        // Values are copied field by field because innerParams is final and the same object is
        // later returned.
        Bundle bundle = getArguments();
        if (bundle != null) {
            InnerParams params = (InnerParams) bundle.getSerializable(RESULT_PARAMS);
            if (params != null) {
                innerParams.isPublicChannel = params.isPublicChannel;
                innerParams.isOnlyAdminCanAddMembers = params.isOnlyAdminCanAddMembers;
                innerParams.isRestrictSameOrg = params.isRestrictSameOrg;
                innerParams.isExternalUsersCanAddExternalUsers = params.isExternalUsersCanAddExternalUsers;
                innerParams.isOnlyAdminCanAddExternalUsers = params.isOnlyAdminCanAddExternalUsers;
                innerParams.isPostByAdmin = params.isPostByAdmin;
            }
        }
        // Runs after the arguments are copied so the first render shows the values passed in.
        updatePermissionViews();

        return root;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            boolean isPad = DeviceUtils.isTablet(ZmBaseApplication.getAppContext());
            if (isPad) {
                // The result bundle copies the original arguments, and the current params replace
                // the input under the same key.
                Bundle args = new Bundle(getArguments());
                args.putSerializable(RESULT_PARAMS, innerParams);
                onFragmentResult(args);

                dismiss();
            } else {
                Intent intent = new Intent();
                intent.putExtra(RESULT_PARAMS, innerParams);
                // The caller reads this intent back with getResultParams.
                finishFragment(Activity.RESULT_OK, intent);
            }
            return;
        }

        if (id == R.id.addMemberByAllPanel) {
            // External flags are left as they were, so an admin-only external choice made earlier
            // stays in place.
            innerParams.isOnlyAdminCanAddMembers = false;
        } else if (id == R.id.addMemberByAdminPanel) {
            // Admin-only membership also forces the external setting to admin-only;
            // updatePermissionViews then hides the external panels.
            innerParams.isOnlyAdminCanAddMembers = true;
            innerParams.isOnlyAdminCanAddExternalUsers = true;
            innerParams.isExternalUsersCanAddExternalUsers = true;
        } else if (id == R.id.optionIncludeExternal) {
            // Returning here skips the redraw, so a disallowed click changes nothing.
            if (!isExternalContactAllowed()) {
                return;
            }
            // Toggles inclusion; for example, true becomes false, which checks the box and shows
            // the three external panels.
            innerParams.isRestrictSameOrg = !innerParams.isRestrictSameOrg;
        } else if (id == R.id.addExternalByAllPanel) {
            if (!isExternalContactAllowed()) {
                return;
            }
            /// add external people into group=all
            innerParams.isExternalUsersCanAddExternalUsers = true;
            innerParams.isOnlyAdminCanAddExternalUsers = false;
        } else if (id == R.id.addExternalBySameOrgPanel) {
            if (!isExternalContactAllowed()) {
                return;
            }
            /// external users cannot add other external people
            innerParams.isExternalUsersCanAddExternalUsers = false;
            innerParams.isOnlyAdminCanAddExternalUsers = false;
        } else if (id == R.id.addExternalByAdminPanel) {
            if (!isExternalContactAllowed()) {
                return;
            }
            // only admin can add external people
            innerParams.isOnlyAdminCanAddExternalUsers = true;
            innerParams.isExternalUsersCanAddExternalUsers = true;
        } else if (id == R.id.postByAllPanel) {
            innerParams.isPostByAdmin = false;
        } else if (id == R.id.postByAdminPanel) {
            innerParams.isPostByAdmin = true;
        } else {
            // Clicks from unknown views return without redrawing.
            return;
        }
        updatePermissionViews();
    }
}
