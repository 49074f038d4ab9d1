/*
 * Holds direct references to the views of the meeting report-issues layout. inflate builds
 * zm_meeting_report_issues and passes its root to bind. bind looks up five required children by id
 * and hands them, with the root cast to LinearLayout, to the private constructor. A missing child
 * ends bind with a NullPointerException that names the first id not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MeetingReportIssuesBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private MeetingReportIssuesBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnSend, @NonNull ZMIOSStyleTitlebarLayout titleBar,
            @NonNull NestedScrollView scrollView, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingReportIssuesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingReportIssuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root. attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.zm_meeting_report_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingReportIssuesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried, and the error path
        // below uses it to name the missing view.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // The titleBar field is bound from the view with id panelTitleBar, so the field name
            // and the id differ.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new MeetingReportIssuesBinding((LinearLayout) rootView, btnClose, btnSend,
                    titleBar, scrollView, txtTitle);
        }
        // Example: without btnSend, id stays at R.id.btnSend and the message ends with that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
