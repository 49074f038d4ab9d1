/*
 * Binds the zm_notification_group_detail layout to typed fields, so callers reach its views
 * without their own lookups. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and hand the result to bind. bind looks up each of the 21 required child ids under
 * the root. Only when all are found does it cast the root to LinearLayout and call the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id. Every field
 * is therefore set once and non-null on any instance.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class NotificationGroupDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the given view to LinearLayout, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView imgAllMsg;

    @NonNull
    public final ImageView imgNotificationNo;

    @NonNull
    public final ImageView imgNotificationPrivate;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final ConstraintLayout panelAllMsg;

    @NonNull
    public final TextView panelAllMsgSubTitle;

    @NonNull
    public final TextView panelAllMsgTitle;

    /**
     * The view at this id must be a ZMSettingsCategory or a subclass, otherwise assigning the
     * lookup result in bind throws ClassCastException; the same holds for every field's declared
     * type.
     */
    @NonNull
    public final ZMSettingsCategory panelGroupNotification;

    @NonNull
    public final ConstraintLayout panelNoMsg;

    @NonNull
    public final TextView panelNoMsgSubTitle;

    @NonNull
    public final TextView panelNoMsgTitle;

    @NonNull
    public final ConstraintLayout panelPrivateMsg;

    @NonNull
    public final TextView panelPrivateMsgSubTitle;

    @NonNull
    public final TextView panelPrivateMsgTitle;

    @NonNull
    public final LinearLayout panelRestDefault;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtGroupNotificationDes;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Declared as plain View, so any kind of view at this id satisfies bind.
     */
    @NonNull
    public final View viewRight;

    /**
     * Private, so instances only come from bind after every lookup has succeeded; the arguments
     * follow the order of the fields.
     */
    private NotificationGroupDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnClose, @NonNull ImageView imgAllMsg, @NonNull ImageView imgNotificationNo,
            @NonNull ImageView imgNotificationPrivate, @NonNull FrameLayout leftButton,
            @NonNull ConstraintLayout panelAllMsg, @NonNull TextView panelAllMsgSubTitle,
            @NonNull TextView panelAllMsgTitle, @NonNull ZMSettingsCategory panelGroupNotification,
            @NonNull ConstraintLayout panelNoMsg, @NonNull TextView panelNoMsgSubTitle,
            @NonNull TextView panelNoMsgTitle, @NonNull ConstraintLayout panelPrivateMsg,
            @NonNull TextView panelPrivateMsgSubTitle, @NonNull TextView panelPrivateMsgTitle,
            @NonNull LinearLayout panelRestDefault, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull TextView txtGroupNotificationDes, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgAllMsg = imgAllMsg;
        this.imgNotificationNo = imgNotificationNo;
        this.imgNotificationPrivate = imgNotificationPrivate;
        this.leftButton = leftButton;
        this.panelAllMsg = panelAllMsg;
        this.panelAllMsgSubTitle = panelAllMsgSubTitle;
        this.panelAllMsgTitle = panelAllMsgTitle;
        this.panelGroupNotification = panelGroupNotification;
        this.panelNoMsg = panelNoMsg;
        this.panelNoMsgSubTitle = panelNoMsgSubTitle;
        this.panelNoMsgTitle = panelNoMsgTitle;
        this.panelPrivateMsg = panelPrivateMsg;
        this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
        this.panelPrivateMsgTitle = panelPrivateMsgTitle;
        this.panelRestDefault = panelRestDefault;
        this.panelTitleBar = panelTitleBar;
        this.txtGroupNotificationDes = txtGroupNotificationDes;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    /**
     * Narrows ViewBinding's return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static NotificationGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs; the parent still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.zm_notification_group_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding all 21
     * ids; it only searches beneath rootView and does not add or remove views.
     */
    @NonNull
    public static NotificationGroupDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id is set just before each lookup, so when a break leaves the block it still holds the
        // id that failed; the block can only be left by a break or by the return at its end.
        missingId: {
            // The lookup order decides what is reported when several views are missing: for
            // example, with both btnClose and txtTitle absent, the lookups stop at btnClose and
            // only its name appears in the message.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imgAllMsg;
            ImageView imgAllMsg = ViewBindings.findChildViewById(rootView, id);
            if (imgAllMsg == null) {
                break missingId;
            }

            id = R.id.imgNotificationNo;
            ImageView imgNotificationNo = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationNo == null) {
                break missingId;
            }

            id = R.id.imgNotificationPrivate;
            ImageView imgNotificationPrivate = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationPrivate == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.panelAllMsg;
            ConstraintLayout panelAllMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelAllMsg == null) {
                break missingId;
            }

            id = R.id.panelAllMsgSubTitle;
            TextView panelAllMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelAllMsgSubTitle == null) {
                break missingId;
            }

            id = R.id.panelAllMsgTitle;
            TextView panelAllMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelAllMsgTitle == null) {
                break missingId;
            }

            id = R.id.panelGroupNotification;
            ZMSettingsCategory panelGroupNotification = ViewBindings.findChildViewById(rootView, id);
            if (panelGroupNotification == null) {
                break missingId;
            }

            id = R.id.panelNoMsg;
            ConstraintLayout panelNoMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelNoMsg == null) {
                break missingId;
            }

            id = R.id.panelNoMsgSubTitle;
            TextView panelNoMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelNoMsgSubTitle == null) {
                break missingId;
            }

            id = R.id.panelNoMsgTitle;
            TextView panelNoMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelNoMsgTitle == null) {
                break missingId;
            }

            id = R.id.panelPrivateMsg;
            ConstraintLayout panelPrivateMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelPrivateMsg == null) {
                break missingId;
            }

            id = R.id.panelPrivateMsgSubTitle;
            TextView panelPrivateMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelPrivateMsgSubTitle == null) {
                break missingId;
            }

            id = R.id.panelPrivateMsgTitle;
            TextView panelPrivateMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelPrivateMsgTitle == null) {
                break missingId;
            }

            id = R.id.panelRestDefault;
            LinearLayout panelRestDefault = ViewBindings.findChildViewById(rootView, id);
            if (panelRestDefault == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtGroupNotificationDes;
            TextView txtGroupNotificationDes = ViewBindings.findChildViewById(rootView, id);
            if (txtGroupNotificationDes == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a missing child is reported
            // before any cast problem.
            return new NotificationGroupDetailBinding((LinearLayout) rootView, btnBack, btnClose,
                    imgAllMsg, imgNotificationNo, imgNotificationPrivate, leftButton, panelAllMsg,
                    panelAllMsgSubTitle, panelAllMsgTitle, panelGroupNotification, panelNoMsg,
                    panelNoMsgSubTitle, panelNoMsgTitle, panelPrivateMsg, panelPrivateMsgSubTitle,
                    panelPrivateMsgTitle, panelRestDefault, panelTitleBar, txtGroupNotificationDes,
                    txtTitle, viewRight);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get "Missing required view with ID: " followed by that name at bind
        // time, rather than a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
