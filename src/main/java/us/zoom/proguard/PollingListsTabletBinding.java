/*
 * Inflates or wraps the zm_polling_lists_tablet layout and returns one object holding typed
 * references to its fifteen required child views. These mix platform widgets, a RecyclerView, two
 * ConstraintLayout Group helpers, and custom text and title bar views from the uicommon package.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when every view was found.
 * getRoot returns the ConstraintLayout that bind was given, and the public final fields never
 * change after construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PollingListsTabletBinding implements androidx.viewbinding.ViewBinding {
    public final CheckBox actionChecker;
    public final ZMCommonTextView actionName;
    public final Button btnClose;
    public final Button btnRight;
    /**
     * Typed as plain View, so any view class declared under this id fits and bind applies no cast
     * to it.
     */
    public final View divider;
    public final ImageButton launchMore;
    public final Button launchPoll;
    public final ZMCommonTextView noPollTxt;
    /**
     * The layout must declare this id as a ZMIOSStyleTitlebarLayout or a subclass, or the cast in
     * bind throws ClassCastException.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView pollRecyclerView;
    public final ZMCommonTextView relaunchTipTxt;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group is a helper view; setting its visibility applies to every view it
     * references, so one call can show or hide a set of children.
     */
    public final Group showPollingGroup;
    public final Group showWebinarAction;
    public final ZMCommonTextView topHint;
    public final ZMCommonTextView txtTitle;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every lookup succeeded, so none of the sixteen stored references
     * is null.
     */
    private PollingListsTabletBinding(ConstraintLayout rootView2, CheckBox actionChecker2, ZMCommonTextView actionName2, Button btnClose2, Button btnRight2, View divider2, ImageButton launchMore2, Button launchPoll2, ZMCommonTextView noPollTxt2, ZMIOSStyleTitlebarLayout panelTitleBar2, RecyclerView pollRecyclerView2, ZMCommonTextView relaunchTipTxt2, Group showPollingGroup2, Group showWebinarAction2, ZMCommonTextView topHint2, ZMCommonTextView txtTitle2) {
        this.rootView = rootView2;
        this.actionChecker = actionChecker2;
        this.actionName = actionName2;
        this.btnClose = btnClose2;
        this.btnRight = btnRight2;
        this.divider = divider2;
        this.launchMore = launchMore2;
        this.launchPoll = launchPoll2;
        this.noPollTxt = noPollTxt2;
        this.panelTitleBar = panelTitleBar2;
        this.pollRecyclerView = pollRecyclerView2;
        this.relaunchTipTxt = relaunchTipTxt2;
        this.showPollingGroup = showPollingGroup2;
        this.showWebinarAction = showWebinarAction2;
        this.topHint = topHint2;
        this.txtTitle = txtTitle2;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static PollingListsTabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PollingListsTabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent while leaving attachment to the addView step below; attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_polling_lists_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PollingListsTabletBinding bind(View rootView2) {
        // Holds the id of the lookup in progress, so the exception at the end names the first view
        // that was not found; for example, if pollRecyclerView is absent, id is
        // R.id.pollRecyclerView when control falls out of the nested checks.
        int id;
        id = R.id.actionChecker;
        // Lookups run in a fixed order and stop at the first null, so only one missing view is
        // reported even when several are absent.
        CheckBox actionChecker2 = (CheckBox) ViewBindings.findChildViewById(rootView2, R.id.actionChecker);
        if (actionChecker2 != null) {
            id = R.id.actionName;
            ZMCommonTextView actionName2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, R.id.actionName);
            if (actionName2 != null) {
                id = R.id.btnClose;
                Button btnClose2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnClose);
                if (btnClose2 != null) {
                    id = R.id.btnRight;
                    Button btnRight2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnRight);
                    if (btnRight2 != null) {
                        id = R.id.divider;
                        // No cast is needed because the field type is View, the type the lookup
                        // already returns.
                        View divider2 = ViewBindings.findChildViewById(rootView2, R.id.divider);
                        if (divider2 != null) {
                            id = R.id.launchMore;
                            ImageButton launchMore2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.launchMore);
                            if (launchMore2 != null) {
                                id = R.id.launchPoll;
                                Button launchPoll2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.launchPoll);
                                if (launchPoll2 != null) {
                                    id = R.id.noPollTxt;
                                    ZMCommonTextView noPollTxt2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, R.id.noPollTxt);
                                    if (noPollTxt2 != null) {
                                        id = R.id.panelTitleBar;
                                        ZMIOSStyleTitlebarLayout panelTitleBar2 = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView2, R.id.panelTitleBar);
                                        if (panelTitleBar2 != null) {
                                            id = R.id.pollRecyclerView;
                                            RecyclerView pollRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.pollRecyclerView);
                                            if (pollRecyclerView2 != null) {
                                                id = R.id.relaunchTipTxt;
                                                ZMCommonTextView relaunchTipTxt2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, R.id.relaunchTipTxt);
                                                if (relaunchTipTxt2 != null) {
                                                    id = R.id.showPollingGroup;
                                                    // The Group helpers must be found like any other
                                                    // child; a layout without them makes bind throw
                                                    // instead of yielding null fields.
                                                    Group showPollingGroup2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.showPollingGroup);
                                                    if (showPollingGroup2 != null) {
                                                        id = R.id.showWebinarAction;
                                                        Group showWebinarAction2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.showWebinarAction);
                                                        if (showWebinarAction2 != null) {
                                                            id = R.id.topHint;
                                                            ZMCommonTextView topHint2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, R.id.topHint);
                                                            if (topHint2 != null) {
                                                                id = R.id.txtTitle;
                                                                ZMCommonTextView txtTitle2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, R.id.txtTitle);
                                                                if (txtTitle2 != null) {
                                                                    // The root is cast here, after all fifteen children
                                                                    // were found, so a root that is not a
                                                                    // ConstraintLayout fails with ClassCastException
                                                                    // only at this point.
                                                                    return new PollingListsTabletBinding((ConstraintLayout) rootView2, actionChecker2, actionName2, btnClose2, btnRight2, divider2, launchMore2, launchPoll2, noPollTxt2, panelTitleBar2, pollRecyclerView2, relaunchTipTxt2, showPollingGroup2, showWebinarAction2, topHint2, txtTitle2);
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
        // Reached only when a lookup returned null; getResourceName turns the id saved above into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
