/*
 * Binds the zm_setting layout to typed final fields, so callers can reach each child view without
 * their own id lookups. inflate inflates the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind looks up every required id beneath the root
 * in a fixed order. The first lookup that comes back null ends the walk and becomes a
 * NullPointerException that names the id, so an instance exists only when every view was found.
 * Once built, the fields do not change, and getRoot returns the root LinearLayout that bind
 * received.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private, so callers reach it through getRoot; bind stores
     * here the view it was given, after casting it to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.add_features_linear. Several ids in this layout use snake_case while the
     * fields use camelCase, so match a field to its layout entry by the id used in bind, not by
     * the field name.
     */
    public final LinearLayout addFeaturesLinear;

    public final AvatarView avatarView;

    /**
     * The border views are exposed as plain View, so any view type in the layout satisfies the
     * binding; the numbering starts at 2, and the binding has no border1 field.
     */
    public final View border2;

    public final View border3;

    public final View border4;

    public final View border5;

    public final View border6;

    public final View border7;

    public final View border8;

    /**
     * The btn fields are typed as LinearLayout containers, not Button; the exception is btnBack,
     * which must be an ImageButton in the layout.
     */
    public final LinearLayout btnAbout;

    public final ImageButton btnBack;

    public final LinearLayout btnChats;

    public final LinearLayout btnMeeting;

    public final LinearLayout btnWhiteBoard;

    public final LinearLayout btnWorkspaces;

    public final LinearLayout btnZoomApps;

    public final LinearLayout btnZoomCalendar;

    public final LinearLayout btnZoomMail;

    public final ImageView dlpMark;

    public final ImageView imgAccountType;

    public final ImageView imgIndicatorAbout;

    public final ImageView imgIndicatorSetProfile;

    /**
     * Typed as AppCompatImageView, so the view with R.id.mail_dot must be that class or a
     * subclass, or the assignment in bind fails at run time.
     */
    public final AppCompatImageView mailDot;

    public final LinearLayout optionAccessibility;

    public final LinearLayout optionAccountEmail;

    public final LinearLayout optionGeneral;

    public final LinearLayout optionIntergreatedPhone;

    public final LinearLayout optionMMProfile;

    public final LinearLayout optionPhoneNumber;

    public final LinearLayout optionScanQRCode;

    public final LinearLayout optionSubscription;

    public final ZMCommonTextView otherHeader;

    public final LinearLayout panelCopyright;

    public final LinearLayout panelFragmentContent;

    /**
     * The only ScrollView field. Lookups in bind search the whole tree under the root, so views
     * nested inside this scroll panel are found the same way as direct children.
     */
    public final ScrollView panelOptions;

    public final LinearLayout panelProfile;

    public final LinearLayout panelScanQRCode;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final View settingsMoreTitleUnderline;

    /**
     * The txt fields, txtCopyright through txtUserType, are typed as plain View rather than
     * TextView. Callers must cast before setting text, and that cast fails if the layout puts a
     * different view type under the id.
     */
    public final View txtCopyright;

    public final View txtDisplayName;

    public final View txtEmail;

    public final View txtSubscription;

    public final View txtTitle;

    public final View txtUserType;

    public final View viewRight;

    /**
     * Bound from R.id.zm_setting_mail_icon, the last id checked in bind, so it is reached only
     * after every other lookup has succeeded.
     */
    public final ImageView zmSettingMailIcon;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * returned non-null; the constructor therefore does no checks of its own. The parameter order
     * matches the field order and the argument list in bind, so adding a view means changing all
     * three together.
     */
    private ZmSettingBinding(LinearLayout rootView, LinearLayout addFeaturesLinear,
            AvatarView avatarView,
            View border2,
            View border3,
            View border4,
            View border5,
            View border6,
            View border7,
            View border8,
            LinearLayout btnAbout,
            ImageButton btnBack,
            LinearLayout btnChats,
            LinearLayout btnMeeting,
            LinearLayout btnWhiteBoard,
            LinearLayout btnWorkspaces,
            LinearLayout btnZoomApps,
            LinearLayout btnZoomCalendar,
            LinearLayout btnZoomMail,
            ImageView dlpMark,
            ImageView imgAccountType,
            ImageView imgIndicatorAbout,
            ImageView imgIndicatorSetProfile,
            AppCompatImageView mailDot,
            LinearLayout optionAccessibility,
            LinearLayout optionAccountEmail,
            LinearLayout optionGeneral,
            LinearLayout optionIntergreatedPhone,
            LinearLayout optionMMProfile,
            LinearLayout optionPhoneNumber,
            LinearLayout optionScanQRCode,
            LinearLayout optionSubscription,
            ZMCommonTextView otherHeader,
            LinearLayout panelCopyright,
            LinearLayout panelFragmentContent,
            ScrollView panelOptions,
            LinearLayout panelProfile,
            LinearLayout panelScanQRCode,
            ZMIOSStyleTitlebarLayout panelTitleBar,
            View settingsMoreTitleUnderline,
            View txtCopyright,
            View txtDisplayName,
            View txtEmail,
            View txtSubscription,
            View txtTitle,
            View txtUserType,
            View viewRight,
            ImageView zmSettingMailIcon) {
        this.rootView = rootView;
        this.addFeaturesLinear = addFeaturesLinear;
        this.avatarView = avatarView;
        this.border2 = border2;
        this.border3 = border3;
        this.border4 = border4;
        this.border5 = border5;
        this.border6 = border6;
        this.border7 = border7;
        this.border8 = border8;
        this.btnAbout = btnAbout;
        this.btnBack = btnBack;
        this.btnChats = btnChats;
        this.btnMeeting = btnMeeting;
        this.btnWhiteBoard = btnWhiteBoard;
        this.btnWorkspaces = btnWorkspaces;
        this.btnZoomApps = btnZoomApps;
        this.btnZoomCalendar = btnZoomCalendar;
        this.btnZoomMail = btnZoomMail;
        this.dlpMark = dlpMark;
        this.imgAccountType = imgAccountType;
        this.imgIndicatorAbout = imgIndicatorAbout;
        this.imgIndicatorSetProfile = imgIndicatorSetProfile;
        this.mailDot = mailDot;
        this.optionAccessibility = optionAccessibility;
        this.optionAccountEmail = optionAccountEmail;
        this.optionGeneral = optionGeneral;
        this.optionIntergreatedPhone = optionIntergreatedPhone;
        this.optionMMProfile = optionMMProfile;
        this.optionPhoneNumber = optionPhoneNumber;
        this.optionScanQRCode = optionScanQRCode;
        this.optionSubscription = optionSubscription;
        this.otherHeader = otherHeader;
        this.panelCopyright = panelCopyright;
        this.panelFragmentContent = panelFragmentContent;
        this.panelOptions = panelOptions;
        this.panelProfile = panelProfile;
        this.panelScanQRCode = panelScanQRCode;
        this.panelTitleBar = panelTitleBar;
        this.settingsMoreTitleUnderline = settingsMoreTitleUnderline;
        this.txtCopyright = txtCopyright;
        this.txtDisplayName = txtDisplayName;
        this.txtEmail = txtEmail;
        this.txtSubscription = txtSubscription;
        this.txtTitle = txtTitle;
        this.txtUserType = txtUserType;
        this.viewRight = viewRight;
        this.zmSettingMailIcon = zmSettingMailIcon;
    }

    /**
     * Returns the same root object on every call, typed as LinearLayout rather than the View that
     * the ViewBinding interface declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. Without a parent, the inflater creates no
     * LayoutParams for the root, so whoever adds the root later must supply them.
     */
    public static ZmSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the inflater build LayoutParams
        // for the parent's type without adding the view. The addView below does the attaching, so
        // when attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.zm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, not only one produced by inflate. A view
     * from elsewhere can be bound as long as every id is present and the root is a LinearLayout.
     */
    public static ZmSettingBinding bind(View rootView) {
        // Declared outside the label so its last value survives the break and reaches
        // getResourceName below; each step sets it before its lookup.
        int id;
        // Labeled block: a missing view breaks out of it to the error path, and only the return at
        // its end leaves the method normally. For example, if R.id.btnChats is absent, the lookups
        // up to btnBack succeed, id is set to R.id.btnChats, the lookup returns null, and control
        // jumps past the return to the throw.
        missingId: {
            id = R.id.add_features_linear;
            // findChildViewById returns null when no descendant of rootView carries the id; its
            // generic result is cast to the local's declared type on assignment.
            LinearLayout addFeaturesLinear = ViewBindings.findChildViewById(rootView, id);
            if (addFeaturesLinear == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.border2;
            View border2 = ViewBindings.findChildViewById(rootView, id);
            if (border2 == null) {
                break missingId;
            }

            id = R.id.border3;
            View border3 = ViewBindings.findChildViewById(rootView, id);
            if (border3 == null) {
                break missingId;
            }

            id = R.id.border4;
            View border4 = ViewBindings.findChildViewById(rootView, id);
            if (border4 == null) {
                break missingId;
            }

            id = R.id.border5;
            View border5 = ViewBindings.findChildViewById(rootView, id);
            if (border5 == null) {
                break missingId;
            }

            id = R.id.border6;
            View border6 = ViewBindings.findChildViewById(rootView, id);
            if (border6 == null) {
                break missingId;
            }

            id = R.id.border7;
            View border7 = ViewBindings.findChildViewById(rootView, id);
            if (border7 == null) {
                break missingId;
            }

            id = R.id.border8;
            View border8 = ViewBindings.findChildViewById(rootView, id);
            if (border8 == null) {
                break missingId;
            }

            id = R.id.btnAbout;
            LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }

            // The one lookup that must yield an ImageButton; a view of a different type with this
            // id fails with ClassCastException instead of the missing-view message.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnChats;
            LinearLayout btnChats = ViewBindings.findChildViewById(rootView, id);
            if (btnChats == null) {
                break missingId;
            }

            id = R.id.btnMeeting;
            LinearLayout btnMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnMeeting == null) {
                break missingId;
            }

            id = R.id.btnWhiteBoard;
            LinearLayout btnWhiteBoard = ViewBindings.findChildViewById(rootView, id);
            if (btnWhiteBoard == null) {
                break missingId;
            }

            id = R.id.btnWorkspaces;
            LinearLayout btnWorkspaces = ViewBindings.findChildViewById(rootView, id);
            if (btnWorkspaces == null) {
                break missingId;
            }

            id = R.id.btnZoomApps;
            LinearLayout btnZoomApps = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomApps == null) {
                break missingId;
            }

            id = R.id.btnZoomCalendar;
            LinearLayout btnZoomCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomCalendar == null) {
                break missingId;
            }

            id = R.id.btnZoomMail;
            LinearLayout btnZoomMail = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomMail == null) {
                break missingId;
            }

            id = R.id.dlpMark;
            ImageView dlpMark = ViewBindings.findChildViewById(rootView, id);
            if (dlpMark == null) {
                break missingId;
            }

            id = R.id.imgAccountType;
            ImageView imgAccountType = ViewBindings.findChildViewById(rootView, id);
            if (imgAccountType == null) {
                break missingId;
            }

            id = R.id.imgIndicatorAbout;
            ImageView imgIndicatorAbout = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorAbout == null) {
                break missingId;
            }

            id = R.id.imgIndicatorSetProfile;
            ImageView imgIndicatorSetProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorSetProfile == null) {
                break missingId;
            }

            id = R.id.mail_dot;
            AppCompatImageView mailDot = ViewBindings.findChildViewById(rootView, id);
            if (mailDot == null) {
                break missingId;
            }

            id = R.id.optionAccessibility;
            LinearLayout optionAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (optionAccessibility == null) {
                break missingId;
            }

            id = R.id.optionAccountEmail;
            LinearLayout optionAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (optionAccountEmail == null) {
                break missingId;
            }

            id = R.id.optionGeneral;
            LinearLayout optionGeneral = ViewBindings.findChildViewById(rootView, id);
            if (optionGeneral == null) {
                break missingId;
            }

            id = R.id.optionIntergreatedPhone;
            LinearLayout optionIntergreatedPhone = ViewBindings.findChildViewById(rootView, id);
            if (optionIntergreatedPhone == null) {
                break missingId;
            }

            id = R.id.optionMMProfile;
            LinearLayout optionMMProfile = ViewBindings.findChildViewById(rootView, id);
            if (optionMMProfile == null) {
                break missingId;
            }

            id = R.id.optionPhoneNumber;
            LinearLayout optionPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionPhoneNumber == null) {
                break missingId;
            }

            id = R.id.optionScanQRCode;
            LinearLayout optionScanQRCode = ViewBindings.findChildViewById(rootView, id);
            if (optionScanQRCode == null) {
                break missingId;
            }

            id = R.id.optionSubscription;
            LinearLayout optionSubscription = ViewBindings.findChildViewById(rootView, id);
            if (optionSubscription == null) {
                break missingId;
            }

            // Bound from R.id.other_header and typed as ZMCommonTextView, so the layout entry must
            // be that widget or a subclass.
            id = R.id.other_header;
            ZMCommonTextView otherHeader = ViewBindings.findChildViewById(rootView, id);
            if (otherHeader == null) {
                break missingId;
            }

            id = R.id.panelCopyright;
            LinearLayout panelCopyright = ViewBindings.findChildViewById(rootView, id);
            if (panelCopyright == null) {
                break missingId;
            }

            id = R.id.panelFragmentContent;
            LinearLayout panelFragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (panelFragmentContent == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelProfile;
            LinearLayout panelProfile = ViewBindings.findChildViewById(rootView, id);
            if (panelProfile == null) {
                break missingId;
            }

            id = R.id.panelScanQRCode;
            LinearLayout panelScanQRCode = ViewBindings.findChildViewById(rootView, id);
            if (panelScanQRCode == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.settings_more_title_underline;
            View settingsMoreTitleUnderline = ViewBindings.findChildViewById(rootView, id);
            if (settingsMoreTitleUnderline == null) {
                break missingId;
            }

            id = R.id.txtCopyright;
            View txtCopyright = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyright == null) {
                break missingId;
            }

            id = R.id.txtDisplayName;
            View txtDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (txtDisplayName == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            View txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtSubscription;
            View txtSubscription = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscription == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            View txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtUserType;
            View txtUserType = ViewBindings.findChildViewById(rootView, id);
            if (txtUserType == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            id = R.id.zm_setting_mail_icon;
            ImageView zmSettingMailIcon = ViewBindings.findChildViewById(rootView, id);
            if (zmSettingMailIcon == null) {
                break missingId;
            }

            // rootView is cast here, after all lookups, so a root that is not a LinearLayout fails
            // only at this point with ClassCastException, even though every child was found.
            return new ZmSettingBinding((LinearLayout) rootView, addFeaturesLinear, avatarView,
                    border2, border3, border4, border5, border6, border7, border8, btnAbout, btnBack,
                    btnChats, btnMeeting, btnWhiteBoard, btnWorkspaces, btnZoomApps, btnZoomCalendar,
                    btnZoomMail, dlpMark, imgAccountType, imgIndicatorAbout, imgIndicatorSetProfile,
                    mailDot, optionAccessibility, optionAccountEmail, optionGeneral,
                    optionIntergreatedPhone, optionMMProfile, optionPhoneNumber, optionScanQRCode,
                    optionSubscription, otherHeader, panelCopyright, panelFragmentContent,
                    panelOptions, panelProfile, panelScanQRCode, panelTitleBar,
                    settingsMoreTitleUnderline, txtCopyright, txtDisplayName, txtEmail,
                    txtSubscription, txtTitle, txtUserType, viewRight, zmSettingMailIcon);
        }
        // Reached only by a break, when id holds the first id whose lookup failed; getResourceName
        // turns it into the package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for the first missing view only, because later ids are never checked. Fixing one
        // missing view can therefore expose the next one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
