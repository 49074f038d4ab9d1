/*
 * Binds the in-meeting content-share settings layout: two settings rows, each with a checked text
 * view, plus a heading text. inflate builds the view tree and forwards the root to bind. bind
 * resolves the five child ids in order and throws a NullPointerException naming the first absent
 * one. The root is exposed twice, through getRoot and as contentLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class InMeetingShareSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCheckedTextView allowAnnotationCheck;

    @NonNull
    public final ZMCheckedTextView showAnnotatorNameCheck;

    /**
     * This is the same object as the root view, not a looked-up child; bind assigns it by casting
     * rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ZMSettingsCategory allowAnnotationOption;

    @NonNull
    public final ZMSettingsCategory showAnnotatorNameOption;

    @NonNull
    public final ZMCommonTextView contentShareText;

    private InMeetingShareSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView allowAnnotationCheck,
            @NonNull ZMCheckedTextView showAnnotatorNameCheck,
            @NonNull LinearLayout contentLayout,
            @NonNull ZMSettingsCategory allowAnnotationOption,
            @NonNull ZMSettingsCategory showAnnotatorNameOption,
            @NonNull ZMCommonTextView contentShareText) {
        this.rootView = rootView;
        this.allowAnnotationCheck = allowAnnotationCheck;
        this.showAnnotatorNameCheck = showAnnotatorNameCheck;
        this.contentLayout = contentLayout;
        this.allowAnnotationOption = allowAnnotationOption;
        this.showAnnotatorNameOption = showAnnotatorNameOption;
        this.contentShareText = contentShareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InMeetingShareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InMeetingShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.zm_in_meeting_settings_content_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InMeetingShareSettingsBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Any lookup returning null breaks here with id still naming that view. The message
        // therefore reports the earliest missing one in the order chkAllowAnnotation,
        // chkShowAnnotatorName, optionAllowAnnotation, optionShowAnnotatorName, txtContentShare.
        missingId: {
            id = R.id.chkAllowAnnotation;
            ZMCheckedTextView allowAnnotationCheck = ViewBindings.findChildViewById(rootView, id);
            if (allowAnnotationCheck == null) {
                break missingId;
            }

            id = R.id.chkShowAnnotatorName;
            ZMCheckedTextView showAnnotatorNameCheck = ViewBindings.findChildViewById(rootView, id);
            if (showAnnotatorNameCheck == null) {
                break missingId;
            }

            // This needs no lookup and cannot be missing, so it sets no id. The cast requires a
            // LinearLayout root; otherwise it throws ClassCastException rather than the
            // NullPointerException below.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.optionAllowAnnotation;
            ZMSettingsCategory allowAnnotationOption = ViewBindings.findChildViewById(rootView, id);
            if (allowAnnotationOption == null) {
                break missingId;
            }

            id = R.id.optionShowAnnotatorName;
            ZMSettingsCategory showAnnotatorNameOption = ViewBindings.findChildViewById(rootView, id);
            if (showAnnotatorNameOption == null) {
                break missingId;
            }

            id = R.id.txtContentShare;
            ZMCommonTextView contentShareText = ViewBindings.findChildViewById(rootView, id);
            if (contentShareText == null) {
                break missingId;
            }

            // rootView is cast a second time for the private root field, so root and contentLayout
            // refer to the same view.
            return new InMeetingShareSettingsBinding((LinearLayout) rootView, allowAnnotationCheck,
                    showAnnotatorNameCheck, contentLayout, allowAnnotationOption,
                    showAnnotatorNameOption, contentShareText);
        }
        // getResourceName gives the fully qualified name of the missing id, so the message
        // identifies exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
