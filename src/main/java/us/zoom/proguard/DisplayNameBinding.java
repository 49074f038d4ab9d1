/*
 * Binds the views of the display-name settings layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload inflates the layout detached, adds it to the
 * given parent only when asked, and hands the root to bind. bind looks up each required child by
 * id in a fixed order, stopping at the first one not found and throwing an exception that names
 * that id; when all are found it builds the binding through the private constructor. getRoot then
 * returns the root, which bind requires to be a LinearLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found every view; each public field is therefore non-null for the life of the binding.
 */
public final class DisplayNameBinding implements ViewBinding {
    /**
     * The root passed to bind, held as a LinearLayout because bind casts it to that type; it is
     * exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnCancel;
    public final Button btnClose;
    public final Button btnSave;
    public final ZMCommonTextView contactAdmin;
    public final ZMSettingsLayout displayNamePanel;
    public final ZMCommonTextView enterNameHint;
    public final EditText firstName;
    public final ZMSettingsLayout hintPanel;
    public final ImageView imgClearDisplayName;
    public final ImageView imgClearFirstName;
    public final ImageView imgClearLastName;
    public final EditText lastName;
    public final FrameLayout leftButton;
    public final EditText mDisplayName;
    public final ZMSettingsCategory meetingCategory;
    public final ZMSettingsLayout meetingSetting;
    public final LinearLayout optionMeeting;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMCommonTextView txtCategoryTitleMeeting;
    public final ZMCommonTextView txtOptionTitleUC;
    public final ZMDynTextSizeTextView txtTitle;
    public final ZMSettingsCategory ucCategory;
    public final ZMSettingsLayout ucSettings;

    /**
     * Stores the views exactly as bind found them; it performs no checks of its own, so it relies
     * on bind having rejected any missing view first.
     */
    private DisplayNameBinding(LinearLayout rootView, ImageButton btnCancel, Button btnClose, Button btnSave, ZMCommonTextView contactAdmin, ZMSettingsLayout displayNamePanel, ZMCommonTextView enterNameHint, EditText firstName, ZMSettingsLayout hintPanel, ImageView imgClearDisplayName, ImageView imgClearFirstName, ImageView imgClearLastName, EditText lastName, FrameLayout leftButton, EditText mDisplayName, ZMSettingsCategory meetingCategory, ZMSettingsLayout meetingSetting, LinearLayout optionMeeting, ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView txtCategoryTitleMeeting, ZMCommonTextView txtOptionTitleUC, ZMDynTextSizeTextView txtTitle, ZMSettingsCategory ucCategory, ZMSettingsLayout ucSettings) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.contactAdmin = contactAdmin;
        this.displayNamePanel = displayNamePanel;
        this.enterNameHint = enterNameHint;
        this.firstName = firstName;
        this.hintPanel = hintPanel;
        this.imgClearDisplayName = imgClearDisplayName;
        this.imgClearFirstName = imgClearFirstName;
        this.imgClearLastName = imgClearLastName;
        this.lastName = lastName;
        this.leftButton = leftButton;
        this.mDisplayName = mDisplayName;
        this.meetingCategory = meetingCategory;
        this.meetingSetting = meetingSetting;
        this.optionMeeting = optionMeeting;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtCategoryTitleMeeting = txtCategoryTitleMeeting;
        this.txtOptionTitleUC = txtOptionTitleUC;
        this.txtTitle = txtTitle;
        this.ucCategory = ucCategory;
        this.ucSettings = ucSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater does not apply the
     * root element's XML layout parameters.
     */
    public static DisplayNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and, only when attachToParent is true, added with
     * addView afterwards, so the binding wraps the inflated root rather than the parent. When
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static DisplayNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build layout parameters suited to
        // the parent's type while leaving the view unattached.
        View root = inflater.inflate(R.layout.zm_display_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout, a LinearLayout holding all 24 required ids;
     * when any lookup fails the method throws instead of returning.
     */
    public static DisplayNameBinding bind(View rootView) {
        // Set to each id just before its lookup, so after a break it still holds the id that was
        // not found, and the code after the block reports that one.
        int id;
        // Labeled block: any failed lookup breaks out past the return to the throwing code, so
        // reaching the end of the block means every view was found.
        missingId: {
            id = R.id.btnCancel;
            // Searches the views beneath rootView for the id; the result is assigned to the
            // declared type, so a view with this id but of another class fails with a
            // ClassCastException rather than a null.
            ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.contactAdmin;
            ZMCommonTextView contactAdmin = ViewBindings.findChildViewById(rootView, id);
            if (contactAdmin == null) {
                break missingId;
            }

            id = R.id.displayNamePanel;
            ZMSettingsLayout displayNamePanel = ViewBindings.findChildViewById(rootView, id);
            if (displayNamePanel == null) {
                break missingId;
            }

            id = R.id.enterNameHint;
            ZMCommonTextView enterNameHint = ViewBindings.findChildViewById(rootView, id);
            if (enterNameHint == null) {
                break missingId;
            }

            id = R.id.firstName;
            EditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.hintPanel;
            ZMSettingsLayout hintPanel = ViewBindings.findChildViewById(rootView, id);
            if (hintPanel == null) {
                break missingId;
            }

            id = R.id.imgClearDisplayName;
            ImageView imgClearDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (imgClearDisplayName == null) {
                break missingId;
            }

            id = R.id.imgClearFirstName;
            ImageView imgClearFirstName = ViewBindings.findChildViewById(rootView, id);
            if (imgClearFirstName == null) {
                break missingId;
            }

            id = R.id.imgClearLastName;
            ImageView imgClearLastName = ViewBindings.findChildViewById(rootView, id);
            if (imgClearLastName == null) {
                break missingId;
            }

            id = R.id.lastName;
            EditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.mDisplayName;
            EditText mDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (mDisplayName == null) {
                break missingId;
            }

            id = R.id.meetingCategory;
            ZMSettingsCategory meetingCategory = ViewBindings.findChildViewById(rootView, id);
            if (meetingCategory == null) {
                break missingId;
            }

            id = R.id.meetingSetting;
            ZMSettingsLayout meetingSetting = ViewBindings.findChildViewById(rootView, id);
            if (meetingSetting == null) {
                break missingId;
            }

            id = R.id.optionMeeting;
            LinearLayout optionMeeting = ViewBindings.findChildViewById(rootView, id);
            if (optionMeeting == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtCategoryTitleMeeting;
            ZMCommonTextView txtCategoryTitleMeeting = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryTitleMeeting == null) {
                break missingId;
            }

            id = R.id.txtOptionTitleUC;
            ZMCommonTextView txtOptionTitleUC = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionTitleUC == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.ucCategory;
            ZMSettingsCategory ucCategory = ViewBindings.findChildViewById(rootView, id);
            if (ucCategory == null) {
                break missingId;
            }

            id = R.id.ucSettings;
            ZMSettingsLayout ucSettings = ViewBindings.findChildViewById(rootView, id);
            if (ucSettings == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups, so a root of the wrong
            // type with every id present fails with a ClassCastException at this point.
            return new DisplayNameBinding((LinearLayout) rootView, btnCancel, btnClose, btnSave,
                    contactAdmin, displayNamePanel, enterNameHint, firstName, hintPanel,
                    imgClearDisplayName, imgClearFirstName, imgClearLastName, lastName, leftButton,
                    mDisplayName, meetingCategory, meetingSetting, optionMeeting, panelOptions,
                    panelTitleBar, txtCategoryTitleMeeting, txtOptionTitleUC, txtTitle, ucCategory,
                    ucSettings);
        }
        // getResourceName turns the numeric id into its full resource name, for example the
        // package-qualified id/lastName entry when the lastName view is absent, so the message
        // names the layout entry. Because checks stop at the first failure, only one missing id is
        // reported even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
