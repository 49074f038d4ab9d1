/*
 * Binds the waiting-to-join layout, a LinearLayout root with sixteen required children, to public
 * final fields. inflate creates the tree and passes its root to bind, which searches each ID in
 * turn, nesting one check per child. The binding is built only when all sixteen children are
 * found. The first missing child stops the search, and the ID left in id is turned into its
 * resource name for the NullPointerException message.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Every public field is non-null, because instances come only from bind through the private
 * constructor.
 */
public final class WaitingJoinBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnLeave;
    public final Button btnLogin;
    public final LinearLayout panelForScheduler;
    public final ZMIOSStyleTitlebarLayout panelTitle;
    public final View panelTitleLeft;
    public final ProgressBar progressBar;
    /**
     * The root is private, and callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    public final TableRow tableRowDate;
    public final TableRow tableRowMeetingId;
    public final TableRow tableRowTime;
    public final ZMCommonTextView txtDate;
    public final ZMCommonTextView txtForScheduler;
    public final ZMCommonTextView txtMeetingId;
    public final ZMCommonTextView txtTime;
    public final ZMCommonTextView txtTopic;
    public final ZMCommonTextView txtWaiting;
    public final ZmLeaveCancelPanel zmWaitJoinLeaveCancelPanel;

    /**
     * Only stores references; its parameter order matches the order in which bind looks the views
     * up.
     */
    private WaitingJoinBinding(LinearLayout rootView, Button btnLeave, Button btnLogin, LinearLayout panelForScheduler, ZMIOSStyleTitlebarLayout panelTitle, View panelTitleLeft, ProgressBar progressBar, TableRow tableRowDate, TableRow tableRowMeetingId, TableRow tableRowTime, ZMCommonTextView txtDate, ZMCommonTextView txtForScheduler, ZMCommonTextView txtMeetingId, ZMCommonTextView txtTime, ZMCommonTextView txtTopic, ZMCommonTextView txtWaiting, ZmLeaveCancelPanel zmWaitJoinLeaveCancelPanel) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.btnLogin = btnLogin;
        this.panelForScheduler = panelForScheduler;
        this.panelTitle = panelTitle;
        this.panelTitleLeft = panelTitleLeft;
        this.progressBar = progressBar;
        this.tableRowDate = tableRowDate;
        this.tableRowMeetingId = tableRowMeetingId;
        this.tableRowTime = tableRowTime;
        this.txtDate = txtDate;
        this.txtForScheduler = txtForScheduler;
        this.txtMeetingId = txtMeetingId;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
        this.txtWaiting = txtWaiting;
        this.zmWaitJoinLeaveCancelPanel = zmWaitJoinLeaveCancelPanel;
    }

    public static WaitingJoinBinding inflate(LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the view is detached and must be
        // added by the caller.
        return inflate(inflater, null, false);
    }

    public static WaitingJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach stays false so inflate returns the layout root itself. attachToParent then adds
        // that root to parent, which must not be null in that case.
        View view = inflater.inflate(R.layout.zm_waiting_join, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WaitingJoinBinding bind(View rootView) {
        // id is updated before each search, so at any point it names the view currently being
        // looked for.
        int id = R.id.btnLeave;
        Button btnLeave = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnLeave != null) {
            id = R.id.btnLogin;
            Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin != null) {
                id = R.id.panelForScheduler;
                LinearLayout panelForScheduler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelForScheduler != null) {
                    id = R.id.panelTitle;
                    ZMIOSStyleTitlebarLayout panelTitle = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelTitle != null) {
                        id = R.id.panelTitleLeft;
                        // No cast here: panelTitleLeft is kept as a plain View, so its layout
                        // element may be of any view type.
                        View panelTitleLeft = ViewBindings.findChildViewById(rootView, id);
                        if (panelTitleLeft != null) {
                            // The progressBar field comes from the ID progressBar1.
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // The three table rows are bound separately from the date, meeting
                                // ID and time text views, which are looked up later.
                                id = R.id.tableRowDate;
                                TableRow tableRowDate = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                if (tableRowDate != null) {
                                    id = R.id.tableRowMeetingId;
                                    TableRow tableRowMeetingId = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                    if (tableRowMeetingId != null) {
                                        id = R.id.tableRowTime;
                                        TableRow tableRowTime = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                        if (tableRowTime != null) {
                                            id = R.id.txtDate;
                                            ZMCommonTextView txtDate = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtDate != null) {
                                                id = R.id.txtForScheduler;
                                                ZMCommonTextView txtForScheduler = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtForScheduler != null) {
                                                    id = R.id.txtMeetingId;
                                                    ZMCommonTextView txtMeetingId = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtMeetingId != null) {
                                                        id = R.id.txtTime;
                                                        ZMCommonTextView txtTime = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtTime != null) {
                                                            id = R.id.txtTopic;
                                                            ZMCommonTextView txtTopic = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (txtTopic != null) {
                                                                id = R.id.txtWaiting;
                                                                ZMCommonTextView txtWaiting = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (txtWaiting != null) {
                                                                    // The leave and cancel panel is the sixteenth and
                                                                    // last lookup, and the binding is built only once it
                                                                    // is found.
                                                                    id = R.id.zmWaitJoinLeaveCancelPanel;
                                                                    ZmLeaveCancelPanel zmWaitJoinLeaveCancelPanel = (ZmLeaveCancelPanel) ViewBindings.findChildViewById(rootView, id);
                                                                    if (zmWaitJoinLeaveCancelPanel != null) {
                                                                        // Casting the root to LinearLayout fails with
                                                                        // ClassCastException if bind receives a view of
                                                                        // another type.
                                                                        return new WaitingJoinBinding((LinearLayout) rootView, btnLeave, btnLogin, panelForScheduler, panelTitle, panelTitleLeft, progressBar, tableRowDate, tableRowMeetingId, tableRowTime, txtDate, txtForScheduler, txtMeetingId, txtTime, txtTopic, txtWaiting, zmWaitJoinLeaveCancelPanel);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txtTopic is missing, every check before it passes and id equals
        // R.id.txtTopic, so the exception reads "Missing required view with ID: " followed by that
        // ID's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root that was given to bind; no view is created here.
        return this.rootView;
    }
}
