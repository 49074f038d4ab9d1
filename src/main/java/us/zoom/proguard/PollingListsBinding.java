/*
 * Binds the fifteen child views of the polling list layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate paths create the layout and pass its root to bind. bind
 * resolves each id in a fixed order and throws on the first one it cannot find. A binding
 * therefore exists only when all fifteen views were found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Every view reference is final and set once by the private constructor, which only bind calls.
 */
public final class PollingListsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox actionChecker;
    @NonNull
    public final ZMCommonTextView actionName;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnRight;
    /**
     * Typed as a plain View, so any widget class placed at that id satisfies the binding.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton launchMore;
    @NonNull
    public final Button launchPoll;
    @NonNull
    public final ZMCommonTextView noPollTxt;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final RecyclerView pollRecyclerView;
    @NonNull
    public final ZMCommonTextView relaunchTipTxt;
    /**
     * Group is a ConstraintLayout helper whose visibility is applied to all the views it
     * references, so setting visibility on this field shows or hides several views together.
     */
    @NonNull
    public final Group showPollingGroup;
    @NonNull
    public final Group showWebinarAction;
    @NonNull
    public final ZMCommonTextView topHint;
    @NonNull
    public final ZMCommonTextView txtTitle;

    private PollingListsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox actionChecker,
                                @NonNull ZMCommonTextView actionName, @NonNull Button btnClose,
                                @NonNull Button btnRight, @NonNull View divider,
                                @NonNull ImageButton launchMore, @NonNull Button launchPoll,
                                @NonNull ZMCommonTextView noPollTxt,
                                @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                @NonNull RecyclerView pollRecyclerView,
                                @NonNull ZMCommonTextView relaunchTipTxt, @NonNull Group showPollingGroup,
                                @NonNull Group showWebinarAction, @NonNull ZMCommonTextView topHint,
                                @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.actionChecker = actionChecker;
        this.actionName = actionName;
        this.btnClose = btnClose;
        this.btnRight = btnRight;
        this.divider = divider;
        this.launchMore = launchMore;
        this.launchPoll = launchPoll;
        this.noPollTxt = noPollTxt;
        this.panelTitleBar = panelTitleBar;
        this.pollRecyclerView = pollRecyclerView;
        this.relaunchTipTxt = relaunchTipTxt;
        this.showPollingGroup = showPollingGroup;
        this.showWebinarAction = showWebinarAction;
        this.topHint = topHint;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollingListsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollingListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is passed false even when attaching. Inflating with true would return the
        // parent instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.zm_polling_lists, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        // The view is then added with the layout params that parent produced during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollingListsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.actionChecker;
            // findChildViewById searches below the root and returns null when the id is absent.
            // Its generic result is cast to the declared variable type.
            CheckBox actionChecker = ViewBindings.findChildViewById(rootView, id);
            if (actionChecker == null) {
                break missingId;
            }

            id = R.id.actionName;
            ZMCommonTextView actionName = ViewBindings.findChildViewById(rootView, id);
            if (actionName == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.launchMore;
            ImageButton launchMore = ViewBindings.findChildViewById(rootView, id);
            if (launchMore == null) {
                break missingId;
            }

            id = R.id.launchPoll;
            Button launchPoll = ViewBindings.findChildViewById(rootView, id);
            if (launchPoll == null) {
                break missingId;
            }

            id = R.id.noPollTxt;
            ZMCommonTextView noPollTxt = ViewBindings.findChildViewById(rootView, id);
            if (noPollTxt == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.pollRecyclerView;
            RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pollRecyclerView == null) {
                break missingId;
            }

            id = R.id.relaunchTipTxt;
            ZMCommonTextView relaunchTipTxt = ViewBindings.findChildViewById(rootView, id);
            if (relaunchTipTxt == null) {
                break missingId;
            }

            id = R.id.showPollingGroup;
            // Groups are found like ordinary views because ConstraintLayout helpers are View
            // subclasses placed in the layout.
            Group showPollingGroup = ViewBindings.findChildViewById(rootView, id);
            if (showPollingGroup == null) {
                break missingId;
            }

            id = R.id.showWebinarAction;
            Group showWebinarAction = ViewBindings.findChildViewById(rootView, id);
            if (showWebinarAction == null) {
                break missingId;
            }

            id = R.id.topHint;
            ZMCommonTextView topHint = ViewBindings.findChildViewById(rootView, id);
            if (topHint == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast requires the layout's root
            // element to be a ConstraintLayout, otherwise a ClassCastException escapes bind.
            return new PollingListsBinding((ConstraintLayout) rootView, actionChecker, actionName,
                    btnClose, btnRight, divider, launchMore, launchPoll, noPollTxt, panelTitleBar,
                    pollRecyclerView, relaunchTipTxt, showPollingGroup, showWebinarAction, topHint,
                    txtTitle);
        }
        // Reached only through a break, so id holds the first missing view's id. For example, if
        // btnClose and txtTitle are both absent, the lookups stop at btnClose and its resource
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so the failing view can be identified from the
        // exception alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
