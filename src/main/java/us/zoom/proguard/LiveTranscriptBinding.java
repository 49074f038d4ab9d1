/*
 * Binds the views of the zm_live_transcript layout to typed fields: a LinearLayout root holding a
 * back button, a title bar, title text, empty-tip text, a swipe-refresh container, a recycler list
 * and a right-hand view. inflate builds the layout and passes it to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all seven are found. The first id that
 * is not found stops the lookup and is named in a NullPointerException.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class LiveTranscriptBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's root must be
     * one or a ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Filled from the showEmptyTipView id; transcriptList and titleText likewise come from
     * show_transcript and txtTitle, so search by id, not by field name, when editing the layout.
     */
    @NonNull
    public final ZMCommonTextView emptyTipView;

    @NonNull
    public final ZMRecyclerView transcriptList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ZMCommonTextView titleText;

    @NonNull
    public final View viewRight;

    private LiveTranscriptBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView emptyTipView,
            @NonNull ZMRecyclerView transcriptList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ZMCommonTextView titleText, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.emptyTipView = emptyTipView;
        this.transcriptList = transcriptList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static LiveTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveTranscriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, with parent only supplying layout params;
        // attaching is done separately with addView, so bind always receives the layout's own
        // root.
        View root = inflater.inflate(R.layout.zm_live_transcript, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveTranscriptBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the exception below it.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.showEmptyTipView;
            ZMCommonTextView emptyTipView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTipView == null) {
                break missingId;
            }

            id = R.id.show_transcript;
            ZMRecyclerView transcriptList = ViewBindings.findChildViewById(rootView, id);
            if (transcriptList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all seven children were found; the root itself is not looked up,
            // only cast.
            return new LiveTranscriptBinding((LinearLayout) rootView, btnBack, panelTitleBar,
                    emptyTipView, transcriptList, swipeRefreshLayout, titleText, viewRight);
        }
        // getResourceName turns the int id into its full resource name for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
