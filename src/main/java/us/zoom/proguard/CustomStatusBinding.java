/*
 * Holds typed references to the views of the zm_custom_status layout, so callers do not look each
 * one up by id. Both inflate methods build the view tree and pass it to bind. bind finds all
 * fifteen child views by id and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it hands them, with the root, to the private constructor. Every field is final and set
 * once, and getRoot returns the LinearLayout under which all the other views were found.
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

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiEditText;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class CustomStatusBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view fields are public and final. Each one is non-null on any instance, because bind
     * throws before the constructor runs if any lookup returns null.
     */
    public final ImageButton btnCancel;
    public final Button btnClose;
    public final LinearLayout btnDisplayTime;
    public final Button btnSave;
    public final ZMCheckedTextView chkReminder;
    public final TextView customStatusDes;
    public final EmojiEditText edtCustomStatus;
    public final ImageView imgClear;
    public final FrameLayout leftButton;
    public final ZMSettingsCategory optionDisplayTime;
    public final ZMSettingsCategory optionReminder;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final TextView reminderDes;
    public final TextView txtDisplayTime;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * This is the root of the inflated tree. It is private and reached only through getRoot, which
     * the ViewBinding interface requires.
     */
    private final LinearLayout rootLayout;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null. Arguments are assigned here with no further checks.
     */
    private CustomStatusBinding(LinearLayout rootView, ImageButton btnCancel,
                                Button btnClose, LinearLayout btnDisplayTime,
                                Button btnSave, ZMCheckedTextView chkReminder,
                                TextView customStatusDes, EmojiEditText edtCustomStatus,
                                ImageView imgClear, FrameLayout leftButton,
                                ZMSettingsCategory optionDisplayTime,
                                ZMSettingsCategory optionReminder,
                                ZMIOSStyleTitlebarLayout panelTitleBar,
                                TextView reminderDes, TextView txtDisplayTime,
                                ZMDynTextSizeTextView txtTitle) {
        this.rootLayout = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnDisplayTime = btnDisplayTime;
        this.btnSave = btnSave;
        this.chkReminder = chkReminder;
        this.customStatusDes = customStatusDes;
        this.edtCustomStatus = edtCustomStatus;
        this.imgClear = imgClear;
        this.leftButton = leftButton;
        this.optionDisplayTime = optionDisplayTime;
        this.optionReminder = optionReminder;
        this.panelTitleBar = panelTitleBar;
        this.reminderDes = reminderDes;
        this.txtDisplayTime = txtDisplayTime;
        this.txtTitle = txtTitle;
    }

    /**
     * The return type narrows the interface's View to LinearLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so LayoutInflater gives the root no layout
     * parameters from a container.
     */
    public static CustomStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and then adds the root itself when requested.
     * parent must be non-null in that case, or the addView call throws a NullPointerException.
     */
    public static CustomStatusBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_custom_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated tree. rootView must be a LinearLayout, or the final cast throws
     * ClassCastException, and all fifteen ids must be found beneath it. Lookups run in field
     * order, so if btnClose and txtTitle are both absent, only btnClose is reported.
     */
    public static CustomStatusBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Labeled block: any failed lookup breaks out of it, which skips the return and falls
        // through to the error path with id still holding the failing resource id.
        missingId: {
            id = R.id.btnCancel;
            ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDisplayTime;
            LinearLayout btnDisplayTime = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayTime == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chkReminder;
            ZMCheckedTextView chkReminder = ViewBindings.findChildViewById(rootView, id);
            if (chkReminder == null) {
                break missingId;
            }

            id = R.id.customStatusDes;
            TextView customStatusDes = ViewBindings.findChildViewById(rootView, id);
            if (customStatusDes == null) {
                break missingId;
            }

            id = R.id.edtCustomStatus;
            EmojiEditText edtCustomStatus = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomStatus == null) {
                break missingId;
            }

            id = R.id.imgClear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.optionDisplayTime;
            ZMSettingsCategory optionDisplayTime = ViewBindings.findChildViewById(rootView, id);
            if (optionDisplayTime == null) {
                break missingId;
            }

            id = R.id.optionReminder;
            ZMSettingsCategory optionReminder = ViewBindings.findChildViewById(rootView, id);
            if (optionReminder == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.reminderDes;
            TextView reminderDes = ViewBindings.findChildViewById(rootView, id);
            if (reminderDes == null) {
                break missingId;
            }

            id = R.id.txtDisplayTime;
            TextView txtDisplayTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDisplayTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast relies on the layout's root
            // element being a LinearLayout.
            return new CustomStatusBinding((LinearLayout) rootView, btnCancel, btnClose,
                    btnDisplayTime, btnSave, chkReminder, customStatusDes, edtCustomStatus, imgClear,
                    leftButton, optionDisplayTime, optionReminder, panelTitleBar, reminderDes,
                    txtDisplayTime, txtTitle);
        }
        // getResourceName turns the integer id into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the inflated layout does not match this binding, not
        // that a null argument was passed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
