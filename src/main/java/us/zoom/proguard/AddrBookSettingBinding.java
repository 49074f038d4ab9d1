/*
 * Holds typed references to the views of the address-book setting layout, so callers look them up
 * once instead of calling findViewById repeatedly. Both inflate overloads inflate the layout and
 * hand the root to bind, which finds each required child by ID and builds the instance through the
 * private constructor. Binding fails fast with a NullPointerException naming the first missing
 * child, so a layout change that drops or renames one of these views shows up at inflation time.
 * All fields are final and set only in the constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class AddrBookSettingBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root; bind casts it to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnDisable;
    @NonNull
    public final Button btnDone;
    @NonNull
    public final Button btnEnable;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final ZMSettingsCategory panelPhoneNumber;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtPhoneNumber;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final TextView txtTitleEnable;
    /**
     * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View viewRight;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private AddrBookSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnClose, @NonNull Button btnDisable, @NonNull Button btnDone,
            @NonNull Button btnEnable, @NonNull ImageView imgIcon, @NonNull FrameLayout leftButton,
            @NonNull ScrollView panelOptions, @NonNull ZMSettingsCategory panelPhoneNumber,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtMessage,
            @NonNull TextView txtPhoneNumber, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull TextView txtTitleEnable, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnDisable = btnDisable;
        this.btnDone = btnDone;
        this.btnEnable = btnEnable;
        this.imgIcon = imgIcon;
        this.leftButton = leftButton;
        this.panelOptions = panelOptions;
        this.panelPhoneNumber = panelPhoneNumber;
        this.panelTitleBar = panelTitleBar;
        this.txtMessage = txtMessage;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtTitle = txtTitle;
        this.txtTitleEnable = txtTitleEnable;
        this.viewRight = viewRight;
    }

    /**
     * Returns the LinearLayout root for the caller to place in a container or set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static AddrBookSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and then adds the root by hand when requested, so parent
     * supplies layout params either way; passing attachToParent true requires a non-null parent.
     */
    @NonNull
    public static AddrBookSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_addrbook_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child in a fixed order; each ID must resolve inside rootView's hierarchy, and
     * rootView itself must be a LinearLayout or the constructor call throws a ClassCastException.
     */
    @NonNull
    public static AddrBookSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id always holds the ID of the lookup in progress, so breaking out of this labelled block
        // leaves the missing view's ID for the error message.
        missingId: {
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

            id = R.id.btnDisable;
            Button btnDisable = ViewBindings.findChildViewById(rootView, id);
            if (btnDisable == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnEnable;
            Button btnEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnEnable == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelPhoneNumber;
            ZMSettingsCategory panelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (panelPhoneNumber == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtPhoneNumber;
            TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTitleEnable;
            TextView txtTitleEnable = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleEnable == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the arguments follow the
            // constructor's parameter order.
            return new AddrBookSettingBinding((LinearLayout) rootView, btnBack, btnClose, btnDisable,
                    btnDone, btnEnable, imgIcon, leftButton, panelOptions, panelPhoneNumber,
                    panelTitleBar, txtMessage, txtPhoneNumber, txtTitle, txtTitleEnable, viewRight);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // view instead of giving a raw integer; an ID unknown to the resources makes this call
        // throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
