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
 * View binding for R.layout.zm_waiting_join, whose root must be a LinearLayout. All sixteen child
 * views are required.
 */
public final class WaitingJoinBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnLeave;
    public final Button btnLogin;
    public final LinearLayout panelForScheduler;
    public final ZMIOSStyleTitlebarLayout panelTitle;
    public final View panelTitleLeft;
    public final ProgressBar progressBar;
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
        return inflate(inflater, null, false);
    }

    public static WaitingJoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind sees the layout root. It is added to parent only
        // when requested, and parent must then be non-null.
        View view = inflater.inflate(R.layout.zm_waiting_join, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup runs only if every previous one succeeded. A missing view stops the chain and
     * reports that view's id. Reordering the lookups changes which id is reported when several are
     * missing.
     */
    public static WaitingJoinBinding bind(View rootView) {
        int id = R.id.btnLeave;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.btnLogin;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 != null) {
                id = R.id.panelForScheduler;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.panelTitle;
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (zMIOSStyleTitlebarLayout != null) {
                        id = R.id.panelTitleLeft;
                        // This view is kept as a plain View, so the layout may use any widget type
                        // for it.
                        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
                        if (viewFindChildViewById != null) {
                            // The progressBar field is bound to the id progressBar1.
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.tableRowDate;
                                TableRow tableRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                if (tableRow != null) {
                                    id = R.id.tableRowMeetingId;
                                    TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                    if (tableRow2 != null) {
                                        id = R.id.tableRowTime;
                                        TableRow tableRow3 = (TableRow) ViewBindings.findChildViewById(rootView, id);
                                        if (tableRow3 != null) {
                                            id = R.id.txtDate;
                                            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (zMCommonTextView != null) {
                                                id = R.id.txtForScheduler;
                                                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (zMCommonTextView2 != null) {
                                                    id = R.id.txtMeetingId;
                                                    ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (zMCommonTextView3 != null) {
                                                        id = R.id.txtTime;
                                                        ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (zMCommonTextView4 != null) {
                                                            id = R.id.txtTopic;
                                                            ZMCommonTextView zMCommonTextView5 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (zMCommonTextView5 != null) {
                                                                id = R.id.txtWaiting;
                                                                ZMCommonTextView zMCommonTextView6 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zMCommonTextView6 != null) {
                                                                    id = R.id.zmWaitJoinLeaveCancelPanel;
                                                                    ZmLeaveCancelPanel zmLeaveCancelPanel = (ZmLeaveCancelPanel) ViewBindings.findChildViewById(rootView, id);
                                                                    if (zmLeaveCancelPanel != null) {
                                                                        // The cast requires the layout root to be a
                                                                        // LinearLayout. Any other root type throws
                                                                        // ClassCastException here.
                                                                        return new WaitingJoinBinding((LinearLayout) rootView, button, button2, linearLayout, zMIOSStyleTitlebarLayout, viewFindChildViewById, progressBar, tableRow, tableRow2, tableRow3, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMCommonTextView4, zMCommonTextView5, zMCommonTextView6, zmLeaveCancelPanel);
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
        // id was last set to the lookup that returned null, so the exception names the first view
        // that is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
