/*
 * Holds direct references to the views of the zm_license layout so callers can reach them without
 * repeated lookups. inflate builds the layout and passes it to bind, which looks up 27 child views
 * by ID in a fixed order and builds the object only when every one is found. The first lookup that
 * returns null stops the sequence and produces a NullPointerException naming that ID. The root
 * view itself must be a LinearLayout, because bind casts it before calling the private
 * constructor.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class LicenseBinding implements ViewBinding {
    /**
     * The top-level view given to bind and exposed through getRoot; the public fields all lie
     * beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and assigned once in the constructor, and none is null because
     * bind throws rather than build an instance with a missing view.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    /**
     * Category and settings-layout views come in parallel sets named for event, meeting, webinar
     * and uc, each with matching title text views.
     */
    @NonNull
    public final ZMSettingsCategory eventCategory;

    @NonNull
    public final ZMSettingsLayout eventSetting;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final ZMSettingsCategory meetingCategory;

    @NonNull
    public final ZMSettingsLayout meetingSetting;

    @NonNull
    public final LinearLayout optionBillingPlans;

    @NonNull
    public final LinearLayout optionMeeting;

    /**
     * Like every field, its declared type must match the view in the layout, or the assignment in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMSettingsCategory pbxCategory;

    @NonNull
    public final TextView txtCategoryTitleEvent;

    @NonNull
    public final TextView txtCategoryTitleMeeting;

    @NonNull
    public final TextView txtCategoryTitlePBX;

    @NonNull
    public final TextView txtCategoryTitleWebinar;

    @NonNull
    public final TextView txtMeeting;

    @NonNull
    public final TextView txtOptionTitleUC;

    @NonNull
    public final TextView txtPBXBillingPlans;

    /**
     * Typed as ZMDynTextSizeTextView rather than plain TextView, so callers can use that class's
     * own methods without casting.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtTitleEvent;

    @NonNull
    public final TextView txtTitleMeeting;

    @NonNull
    public final TextView txtTitleWebinar;

    @NonNull
    public final ZMSettingsCategory ucCategory;

    @NonNull
    public final ZMSettingsLayout ucSettings;

    @NonNull
    public final ZMSettingsCategory webinarCategory;

    @NonNull
    public final ZMSettingsLayout webinarSetting;

    /**
     * Private, so bind is the only way to get an instance; it stores its arguments without checks
     * and relies on bind having verified each one.
     */
    private LicenseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
                           @NonNull Button btnClose, @NonNull ZMSettingsCategory eventCategory,
                           @NonNull ZMSettingsLayout eventSetting, @NonNull FrameLayout leftButton,
                           @NonNull ZMSettingsCategory meetingCategory, @NonNull ZMSettingsLayout meetingSetting,
                           @NonNull LinearLayout optionBillingPlans, @NonNull LinearLayout optionMeeting,
                           @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                           @NonNull ZMSettingsCategory pbxCategory, @NonNull TextView txtCategoryTitleEvent,
                           @NonNull TextView txtCategoryTitleMeeting, @NonNull TextView txtCategoryTitlePBX,
                           @NonNull TextView txtCategoryTitleWebinar, @NonNull TextView txtMeeting,
                           @NonNull TextView txtOptionTitleUC, @NonNull TextView txtPBXBillingPlans,
                           @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtTitleEvent,
                           @NonNull TextView txtTitleMeeting, @NonNull TextView txtTitleWebinar,
                           @NonNull ZMSettingsCategory ucCategory, @NonNull ZMSettingsLayout ucSettings,
                           @NonNull ZMSettingsCategory webinarCategory, @NonNull ZMSettingsLayout webinarSetting) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.eventCategory = eventCategory;
        this.eventSetting = eventSetting;
        this.leftButton = leftButton;
        this.meetingCategory = meetingCategory;
        this.meetingSetting = meetingSetting;
        this.optionBillingPlans = optionBillingPlans;
        this.optionMeeting = optionMeeting;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.pbxCategory = pbxCategory;
        this.txtCategoryTitleEvent = txtCategoryTitleEvent;
        this.txtCategoryTitleMeeting = txtCategoryTitleMeeting;
        this.txtCategoryTitlePBX = txtCategoryTitlePBX;
        this.txtCategoryTitleWebinar = txtCategoryTitleWebinar;
        this.txtMeeting = txtMeeting;
        this.txtOptionTitleUC = txtOptionTitleUC;
        this.txtPBXBillingPlans = txtPBXBillingPlans;
        this.txtTitle = txtTitle;
        this.txtTitleEvent = txtTitleEvent;
        this.txtTitleMeeting = txtTitleMeeting;
        this.txtTitleWebinar = txtTitleWebinar;
        this.ucCategory = ucCategory;
        this.ucSettings = ucSettings;
        this.webinarCategory = webinarCategory;
        this.webinarSetting = webinarSetting;
    }

    /**
     * Implements ViewBinding with the narrower LinearLayout type so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and its layout_ attributes get no
     * layout params from a parent.
     */
    @NonNull
    public static LicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because the root is then added
     * with parent.addView.
     */
    @NonNull
    public static LicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs; the parent is still used to build layout params for it.
        View root = inflater.inflate(R.layout.zm_license, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a view is absent the exception is thrown after
            // the root has already been added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an already inflated view; rootView must be a LinearLayout and contain all 27 IDs below
     * it.
     */
    @NonNull
    public static LicenseBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path after it still knows which ID was being
        // looked up when a lookup failed.
        int id;
        // Each break leaves this labelled block and skips the return at its end, landing on the
        // error path; falling through to that return is the only success route.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the views under rootView and returns null when the ID is
            // not found there.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The lookup order decides which ID is reported when several are absent: the earliest
            // in this sequence wins.
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.eventCategory;
            ZMSettingsCategory eventCategory = ViewBindings.findChildViewById(rootView, id);
            if (eventCategory == null) {
                break missingId;
            }

            id = R.id.eventSetting;
            ZMSettingsLayout eventSetting = ViewBindings.findChildViewById(rootView, id);
            if (eventSetting == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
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

            id = R.id.optionBillingPlans;
            LinearLayout optionBillingPlans = ViewBindings.findChildViewById(rootView, id);
            if (optionBillingPlans == null) {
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

            id = R.id.pbxCategory;
            ZMSettingsCategory pbxCategory = ViewBindings.findChildViewById(rootView, id);
            if (pbxCategory == null) {
                break missingId;
            }

            id = R.id.txtCategoryTitleEvent;
            TextView txtCategoryTitleEvent = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryTitleEvent == null) {
                break missingId;
            }

            id = R.id.txtCategoryTitleMeeting;
            TextView txtCategoryTitleMeeting = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryTitleMeeting == null) {
                break missingId;
            }

            id = R.id.txtCategoryTitlePBX;
            TextView txtCategoryTitlePBX = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryTitlePBX == null) {
                break missingId;
            }

            id = R.id.txtCategoryTitleWebinar;
            TextView txtCategoryTitleWebinar = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryTitleWebinar == null) {
                break missingId;
            }

            id = R.id.txtMeeting;
            TextView txtMeeting = ViewBindings.findChildViewById(rootView, id);
            if (txtMeeting == null) {
                break missingId;
            }

            id = R.id.txtOptionTitleUC;
            TextView txtOptionTitleUC = ViewBindings.findChildViewById(rootView, id);
            if (txtOptionTitleUC == null) {
                break missingId;
            }

            id = R.id.txtPBXBillingPlans;
            TextView txtPBXBillingPlans = ViewBindings.findChildViewById(rootView, id);
            if (txtPBXBillingPlans == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTitleEvent;
            TextView txtTitleEvent = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleEvent == null) {
                break missingId;
            }

            id = R.id.txtTitleMeeting;
            TextView txtTitleMeeting = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleMeeting == null) {
                break missingId;
            }

            id = R.id.txtTitleWebinar;
            TextView txtTitleWebinar = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleWebinar == null) {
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

            id = R.id.webinarCategory;
            ZMSettingsCategory webinarCategory = ViewBindings.findChildViewById(rootView, id);
            if (webinarCategory == null) {
                break missingId;
            }

            id = R.id.webinarSetting;
            ZMSettingsLayout webinarSetting = ViewBindings.findChildViewById(rootView, id);
            if (webinarSetting == null) {
                break missingId;
            }

            // Reached only after all 27 lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new LicenseBinding((LinearLayout) rootView, btnBack, btnClose, eventCategory,
                    eventSetting, leftButton, meetingCategory, meetingSetting, optionBillingPlans,
                    optionMeeting, panelOptions, panelTitleBar, pbxCategory, txtCategoryTitleEvent,
                    txtCategoryTitleMeeting, txtCategoryTitlePBX, txtCategoryTitleWebinar,
                    txtMeeting, txtOptionTitleUC, txtPBXBillingPlans, txtTitle, txtTitleEvent,
                    txtTitleMeeting, txtTitleWebinar, ucCategory, ucSettings, webinarCategory,
                    webinarSetting);
        }
        // For example, if txtMeeting is absent, the first sixteen lookups succeed, id still holds
        // R.id.txtMeeting, and the message becomes the fixed prefix followed by its name in
        // getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
