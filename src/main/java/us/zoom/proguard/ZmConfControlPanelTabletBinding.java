/*
 * Binds the tablet meeting control panel layout zm_conf_control_view_panel_tablet into typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up 24 children by id in a
 * fixed order, nesting one null check per lookup, and builds the binding only when all are found.
 * The child found as shareBackstagePropmt is first wrapped in its own BackstagePromptBinding. The
 * root ConstraintLayout is cast rather than looked up, and that one object fills both the private
 * rootView returned by getRoot and the public rooteContainer.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.reaction.ZmBulletEmojiView;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.conference.ui.view.ZmTabletMeetingBottomControlLayout;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmConfControlPanelTabletBinding implements ViewBinding {
    /**
     * Found under the id barrier2; the field name and the layout id differ.
     */
    public final Barrier barrier;
    public final ZmTabletMeetingBottomControlLayout bottomControlPanel;
    /**
     * Found under the id btn_back_to_call.
     */
    public final Button btnBackToCall;
    public final Button btnCancelLeaveMeeting;
    public final ZMTextButton btnControlCamera;
    public final FrameLayout btnShareCamera;
    public final ZmBulletEmojiView bulletEmojiView;
    public final ConstraintLayout constraintLayoutBottomContainer;
    public final ImageView imgAudioConnect;
    public final AppCompatImageView ivToolbarExpand;
    /**
     * A ConstraintLayout Group helper; it is a View, so it is found and stored like any child, and
     * ConstraintLayout applies the Group's visibility to the views it references.
     */
    public final Group leaveCancelGroup;
    /**
     * Found under the id llShareBackstagePropmt; the field and id spellings differ, so searching
     * the layout for the field name will miss it.
     */
    public final LinearLayout llShareBackstagePrompt;
    /**
     * Private and exposed only through getRoot; holds the same object as rooteContainer.
     */
    private final ConstraintLayout rootView;
    /**
     * Public alias of the root; since it is the root itself, it is never the view reported
     * missing.
     */
    public final ConstraintLayout rooteContainer;
    /**
     * Looked up by id, so it is a separate child ConstraintLayout and not another alias of the
     * root.
     */
    public final ConstraintLayout nonDriveMode;
    /**
     * A Space takes layout room without drawing, but it is still required; a layout without it
     * makes bind throw.
     */
    public final Space notifySpace;
    public final ConstraintLayout panelAudioConnecting;
    /**
     * Typed as plain View and stored without a cast, so any view class with that id is accepted.
     */
    public final View placehoder;
    /**
     * A nested binding rather than a view: bind wraps the child found as shareBackstagePropmt with
     * BackstagePromptBinding.bind, so that child's inner views are reached through this object.
     */
    public final BackstagePromptBinding shareBackstagePropmt;
    public final ZMTipLayer tipLayer;
    public final ZMCommonTextView txtAudioConnect;
    public final ZMCommonTextView txtAudioShareInfo;
    public final ZMCommonTextView txtInBackstageHint;
    public final ZMCommonTextView txtStartingRecord;
    public final ZMCommonTextView txtVideoBroadcastingHint;
    public final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel;

    /**
     * Arguments follow the field order except rootView, which comes first. rooteContainer receives
     * the same root object passed in as rooteContainer.
     */
    private ZmConfControlPanelTabletBinding(ConstraintLayout constraintLayout, Barrier barrier, ZmTabletMeetingBottomControlLayout zmTabletMeetingBottomControlLayout, Button button, Button btnCancelLeaveMeeting, ZMTextButton zMTextButton, FrameLayout frameLayout, ZmBulletEmojiView zmBulletEmojiView, ConstraintLayout constraintLayoutBottomContainer, ImageView imageView, AppCompatImageView appCompatImageView, Group group, LinearLayout linearLayout, ConstraintLayout rooteContainer, ConstraintLayout nonDriveMode, Space space, ConstraintLayout panelAudioConnecting, View view, BackstagePromptBinding backstagePromptBinding, ZMTipLayer zMTipLayer, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtAudioShareInfo, ZMCommonTextView txtInBackstageHint, ZMCommonTextView txtStartingRecord, ZMCommonTextView txtVideoBroadcastingHint, ZmEmojiReactionSendingPanel zmEmojiReactionSendingPanel) {
        // Private, so bind is its only caller; every argument it receives has already passed a
        // null check there.
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.bottomControlPanel = zmTabletMeetingBottomControlLayout;
        this.btnBackToCall = button;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.btnControlCamera = zMTextButton;
        this.btnShareCamera = frameLayout;
        this.bulletEmojiView = zmBulletEmojiView;
        this.constraintLayoutBottomContainer = constraintLayoutBottomContainer;
        this.imgAudioConnect = imageView;
        this.ivToolbarExpand = appCompatImageView;
        this.leaveCancelGroup = group;
        this.llShareBackstagePrompt = linearLayout;
        this.rooteContainer = rooteContainer;
        this.nonDriveMode = nonDriveMode;
        this.notifySpace = space;
        this.panelAudioConnecting = panelAudioConnecting;
        this.placehoder = view;
        this.shareBackstagePropmt = backstagePromptBinding;
        this.tipLayer = zMTipLayer;
        this.txtAudioConnect = zMCommonTextView;
        this.txtAudioShareInfo = txtAudioShareInfo;
        this.txtInBackstageHint = txtInBackstageHint;
        this.txtStartingRecord = txtStartingRecord;
        this.txtVideoBroadcastingHint = txtVideoBroadcastingHint;
        this.webinarEmojiSendingPanel = zmEmojiReactionSendingPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's XML layout params are not
     * resolved against any container.
     */
    public static ZmConfControlPanelTabletBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached, with attachToRoot set to false. When attachToParent is true it is
     * then added to viewGroup, so viewGroup must be non-null in that case or addView throws.
     * Binding happens after the add, which means a bind failure still leaves the view attached.
     */
    public static ZmConfControlPanelTabletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup here, even with attachToRoot false, lets the root get layout params
        // from that parent.
        View inflate = layoutInflater.inflate(R.layout.zm_conf_control_view_panel_tablet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Accepts any view, including one inflated elsewhere; the root must be a ConstraintLayout that
     * contains all 24 required ids.
     */
    public static ZmConfControlPanelTabletBinding bind(View view) {
        // id holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.barrier2;
        // Each lookup casts to the class the field expects; a view with the right id but another
        // class throws ClassCastException, which escapes bind without the missing-view message.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.bottomControlPanel;
            ZmTabletMeetingBottomControlLayout zmTabletMeetingBottomControlLayout = (ZmTabletMeetingBottomControlLayout) ViewBindings.findChildViewById(view, id);
            if (zmTabletMeetingBottomControlLayout != null) {
                id = R.id.btn_back_to_call;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.btnCancelLeaveMeeting;
                    Button btnCancelLeaveMeeting = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnCancelLeaveMeeting != null) {
                        id = R.id.btnControlCamera;
                        ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
                        if (zMTextButton != null) {
                            id = R.id.btnShareCamera;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.bulletEmojiView;
                                ZmBulletEmojiView zmBulletEmojiView = (ZmBulletEmojiView) ViewBindings.findChildViewById(view, id);
                                if (zmBulletEmojiView != null) {
                                    id = R.id.constraintLayoutBottomContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout != null) {
                                        id = R.id.imgAudioConnect;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = R.id.ivToolbarExpand;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatImageView != null) {
                                                id = R.id.leaveCancelGroup;
                                                Group group = (Group) ViewBindings.findChildViewById(view, id);
                                                if (group != null) {
                                                    id = R.id.llShareBackstagePropmt;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        // Cast from the root instead of found by id, between
                                                        // the llShareBackstagePropmt and nonDriveMode
                                                        // lookups; a root that is not a ConstraintLayout
                                                        // fails here after twelve successful lookups.
                                                        ConstraintLayout rooteContainer = (ConstraintLayout) view;
                                                        id = R.id.nonDriveMode;
                                                        ConstraintLayout nonDriveMode = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (nonDriveMode != null) {
                                                            id = R.id.notifySpace;
                                                            Space space = (Space) ViewBindings.findChildViewById(view, id);
                                                            if (space != null) {
                                                                id = R.id.panelAudioConnecting;
                                                                ConstraintLayout panelAudioConnecting = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelAudioConnecting != null) {
                                                                    id = R.id.placehoder;
                                                                    // No cast here, so this lookup can fail only by
                                                                    // returning null.
                                                                    View placeholderView = ViewBindings.findChildViewById(view, id);
                                                                    if (placeholderView != null) {
                                                                        id = R.id.shareBackstagePropmt;
                                                                        // Kept as a plain View because it is handed to
                                                                        // BackstagePromptBinding.bind rather than stored
                                                                        // directly.
                                                                        View backstagePromptView = ViewBindings.findChildViewById(view, id);
                                                                        if (backstagePromptView != null) {
                                                                            // The nested binding is built before tipLayer and
                                                                            // the later lookups run; any exception
                                                                            // BackstagePromptBinding.bind throws leaves this
                                                                            // method at once, so later missing views go
                                                                            // unreported in that case.
                                                                            BackstagePromptBinding backstagePromptBinding = BackstagePromptBinding.bind(backstagePromptView);
                                                                            id = R.id.tipLayer;
                                                                            ZMTipLayer zMTipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                                                                            if (zMTipLayer != null) {
                                                                                id = R.id.txtAudioConnect;
                                                                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (zMCommonTextView != null) {
                                                                                    id = R.id.txtAudioShareInfo;
                                                                                    ZMCommonTextView txtAudioShareInfo = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtAudioShareInfo != null) {
                                                                                        id = R.id.txtInBackstageHint;
                                                                                        ZMCommonTextView txtInBackstageHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtInBackstageHint != null) {
                                                                                            id = R.id.txtStartingRecord;
                                                                                            ZMCommonTextView txtStartingRecord = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtStartingRecord != null) {
                                                                                                id = R.id.txtVideoBroadcastingHint;
                                                                                                ZMCommonTextView txtVideoBroadcastingHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtVideoBroadcastingHint != null) {
                                                                                                    id = R.id.webinarEmojiSendingPanel;
                                                                                                    ZmEmojiReactionSendingPanel zmEmojiReactionSendingPanel = (ZmEmojiReactionSendingPanel) ViewBindings.findChildViewById(view, id);
                                                                                                    // Last lookup: its id appears in the exception only
                                                                                                    // when all 23 earlier views were found.
                                                                                                    if (zmEmojiReactionSendingPanel != null) {
                                                                                                        // The root is cast a second time for rootView, while
                                                                                                        // the earlier cast supplies rooteContainer;
                                                                                                        // constraintLayout here is the bottom container
                                                                                                        // found by id, not the root, although the
                                                                                                        // constructor's first parameter has the same name.
                                                                                                        return new ZmConfControlPanelTabletBinding((ConstraintLayout) view, barrier, zmTabletMeetingBottomControlLayout, button, btnCancelLeaveMeeting, zMTextButton, frameLayout, zmBulletEmojiView, constraintLayout, imageView, appCompatImageView, group, linearLayout, rooteContainer, nonDriveMode, space, panelAudioConnecting, placeholderView, backstagePromptBinding, zMTipLayer, zMCommonTextView, txtAudioShareInfo, txtInBackstageHint, txtStartingRecord, txtVideoBroadcastingHint, zmEmojiReactionSendingPanel);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that id, so the message names
        // the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
