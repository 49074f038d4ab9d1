/*
 * Turns the about-settings layout into a typed handle. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up each required child by id and
 * stops at the first one that is absent; otherwise it passes the root and every found view to the
 * private constructor. The result keeps the root behind getRoot and each child in a public final
 * field, so callers reach views without further lookups. Nothing is cached between calls, and each
 * bind walks the tree again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class AboutSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to LinearLayout only after all lookups succeed, so
     * a layout whose root is another type fails with ClassCastException, not with the missing-view
     * error.
     */
    private final LinearLayout rootView;
    /**
     * Each public view is assigned once in the constructor and is never reassigned. Because bind
     * only constructs after every lookup returned a view, none of these fields is null.
     */
    public final ImageButton btnBack;
    public final LinearLayout btnClearLog;
    public final LinearLayout btnCommunityStandards;
    public final LinearLayout btnFeedback;
    public final LinearLayout btnGrievanceOfficer;
    public final LinearLayout btnItemsOfService;
    public final LinearLayout btnOpenSource;
    public final LinearLayout btnPrivacy;
    public final LinearLayout btnRate;
    public final LinearLayout btnRecommend;
    public final LinearLayout btnReportProblem;
    public final Button btnRight;
    public final LinearLayout btnSendLog;
    public final ImageView imgIndicatorNewVersion;
    public final LinearLayout optionVersion;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ProgressBar progressBarCheckingUpdate;
    public final TextView txtReportProblem;
    public final TextView txtSendFeedBack;
    public final ZMDynTextSizeTextView txtTitle;
    public final TextView txtVersion;
    public final TextView txtVersionName;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private AboutSettingsBinding(LinearLayout rootView, ImageButton btnBack,
            LinearLayout btnClearLog, LinearLayout btnCommunityStandards,
            LinearLayout btnFeedback, LinearLayout btnGrievanceOfficer,
            LinearLayout btnItemsOfService, LinearLayout btnOpenSource,
            LinearLayout btnPrivacy, LinearLayout btnRate, LinearLayout btnRecommend,
            LinearLayout btnReportProblem, Button btnRight, LinearLayout btnSendLog,
            ImageView imgIndicatorNewVersion, LinearLayout optionVersion,
            ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar,
            ProgressBar progressBarCheckingUpdate, TextView txtReportProblem,
            TextView txtSendFeedBack, ZMDynTextSizeTextView txtTitle,
            TextView txtVersion, TextView txtVersionName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearLog = btnClearLog;
        this.btnCommunityStandards = btnCommunityStandards;
        this.btnFeedback = btnFeedback;
        this.btnGrievanceOfficer = btnGrievanceOfficer;
        this.btnItemsOfService = btnItemsOfService;
        this.btnOpenSource = btnOpenSource;
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.btnRecommend = btnRecommend;
        this.btnReportProblem = btnReportProblem;
        this.btnRight = btnRight;
        this.btnSendLog = btnSendLog;
        this.imgIndicatorNewVersion = imgIndicatorNewVersion;
        this.optionVersion = optionVersion;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.progressBarCheckingUpdate = progressBarCheckingUpdate;
        this.txtReportProblem = txtReportProblem;
        this.txtSendFeedBack = txtSendFeedBack;
        this.txtTitle = txtTitle;
        this.txtVersion = txtVersion;
        this.txtVersionName = txtVersionName;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached. The caller must add it somewhere itself.
     */
    public static AboutSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on it and
     * a null parent throws.
     */
    public static AboutSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params. With true,
        // inflate would return the parent instead of the layout root, and bind would then be
        // handed the wrong view.
        View root = inflater.inflate(R.layout.zm_setting_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add, so if a required view is missing the exception is thrown
        // with the root already inside the parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, not only one from inflate. Lookups search the
     * root's descendants but never the root view itself.
     */
    public static AboutSettingsBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below it, and reaching the
        // return inside means every view was found.
        missingId: {
            // Lookups run in field order, and the first break wins. For example, if btnBack and
            // txtTitle are both absent, the message names btnBack only.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClearLog;
            LinearLayout btnClearLog = ViewBindings.findChildViewById(rootView, id);
            if (btnClearLog == null) {
                break missingId;
            }

            id = R.id.btnCommunityStandards;
            LinearLayout btnCommunityStandards = ViewBindings.findChildViewById(rootView, id);
            if (btnCommunityStandards == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnGrievanceOfficer;
            LinearLayout btnGrievanceOfficer = ViewBindings.findChildViewById(rootView, id);
            if (btnGrievanceOfficer == null) {
                break missingId;
            }

            id = R.id.btnItemsOfService;
            LinearLayout btnItemsOfService = ViewBindings.findChildViewById(rootView, id);
            if (btnItemsOfService == null) {
                break missingId;
            }

            id = R.id.btnOpenSource;
            LinearLayout btnOpenSource = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSource == null) {
                break missingId;
            }

            id = R.id.btnPrivacy;
            LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnRecommend;
            LinearLayout btnRecommend = ViewBindings.findChildViewById(rootView, id);
            if (btnRecommend == null) {
                break missingId;
            }

            id = R.id.btnReportProblem;
            LinearLayout btnReportProblem = ViewBindings.findChildViewById(rootView, id);
            if (btnReportProblem == null) {
                break missingId;
            }

            id = R.id.btnRight;
            // The generic lookup is cast to the declared type at this assignment. A view with this
            // id but an incompatible class throws ClassCastException instead of the missing-view
            // error.
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnSendLog;
            LinearLayout btnSendLog = ViewBindings.findChildViewById(rootView, id);
            if (btnSendLog == null) {
                break missingId;
            }

            id = R.id.imgIndicatorNewVersion;
            ImageView imgIndicatorNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorNewVersion == null) {
                break missingId;
            }

            id = R.id.optionVersion;
            LinearLayout optionVersion = ViewBindings.findChildViewById(rootView, id);
            if (optionVersion == null) {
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

            id = R.id.progressBarCheckingUpdate;
            ProgressBar progressBarCheckingUpdate = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCheckingUpdate == null) {
                break missingId;
            }

            id = R.id.txtReportProblem;
            TextView txtReportProblem = ViewBindings.findChildViewById(rootView, id);
            if (txtReportProblem == null) {
                break missingId;
            }

            id = R.id.txtSendFeedBack;
            TextView txtSendFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (txtSendFeedBack == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtVersion;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = R.id.txtVersionName;
            TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
            if (txtVersionName == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast assumes the layout's root
            // element is a LinearLayout.
            return new AboutSettingsBinding((LinearLayout) rootView, btnBack, btnClearLog, btnCommunityStandards,
                    btnFeedback, btnGrievanceOfficer, btnItemsOfService, btnOpenSource, btnPrivacy, btnRate,
                    btnRecommend, btnReportProblem, btnRight, btnSendLog, imgIndicatorNewVersion, optionVersion,
                    panelOptions, panelTitleBar, progressBarCheckingUpdate, txtReportProblem, txtSendFeedBack,
                    txtTitle, txtVersion, txtVersionName);
        }
        // Converts the numeric id into its full resource name in package:type/entry form for a
        // readable message. getResourceName throws NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a layout that lacks a required view as a NullPointerException carrying that
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, already typed as LinearLayout.
        return rootView;
    }
}
