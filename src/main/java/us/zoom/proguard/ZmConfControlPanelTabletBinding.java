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

/**
 * View binding for the tablet conference control panel layout. Every field is non-null once bind
 * returns, because bind throws if any listed child id is absent.
 */
public final class ZmConfControlPanelTabletBinding implements ViewBinding {
    public final Barrier barrier;
    public final ZmTabletMeetingBottomControlLayout bottomControlPanel;
    public final Button btnBackToCall;
    public final Button btnCancelLeaveMeeting;
    public final ZMTextButton btnControlCamera;
    public final FrameLayout btnShareCamera;
    public final ZmBulletEmojiView bulletEmojiView;
    public final ConstraintLayout constraintLayoutBottomContainer;
    public final ImageView imgAudioConnect;
    public final AppCompatImageView ivToolbarExpand;
    public final Group leaveCancelGroup;
    public final LinearLayout llShareBackstagePrompt;
    /**
     * The inflated layout root. getRoot returns it, and rooteContainer refers to the same view.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout rooteContainer;
    public final ConstraintLayout nonDriveMode;
    public final Space notifySpace;
    public final ConstraintLayout panelAudioConnecting;
    public final View placehoder;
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
     * the same root object passed in as constraintLayout3.
     */
    private ZmConfControlPanelTabletBinding(ConstraintLayout constraintLayout, Barrier barrier, ZmTabletMeetingBottomControlLayout zmTabletMeetingBottomControlLayout, Button button, Button button2, ZMTextButton zMTextButton, FrameLayout frameLayout, ZmBulletEmojiView zmBulletEmojiView, ConstraintLayout constraintLayout2, ImageView imageView, AppCompatImageView appCompatImageView, Group group, LinearLayout linearLayout, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Space space, ConstraintLayout constraintLayout5, View view, BackstagePromptBinding backstagePromptBinding, ZMTipLayer zMTipLayer, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ZMCommonTextView zMCommonTextView4, ZMCommonTextView zMCommonTextView5, ZmEmojiReactionSendingPanel zmEmojiReactionSendingPanel) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.bottomControlPanel = zmTabletMeetingBottomControlLayout;
        this.btnBackToCall = button;
        this.btnCancelLeaveMeeting = button2;
        this.btnControlCamera = zMTextButton;
        this.btnShareCamera = frameLayout;
        this.bulletEmojiView = zmBulletEmojiView;
        this.constraintLayoutBottomContainer = constraintLayout2;
        this.imgAudioConnect = imageView;
        this.ivToolbarExpand = appCompatImageView;
        this.leaveCancelGroup = group;
        this.llShareBackstagePrompt = linearLayout;
        this.rooteContainer = constraintLayout3;
        this.nonDriveMode = constraintLayout4;
        this.notifySpace = space;
        this.panelAudioConnecting = constraintLayout5;
        this.placehoder = view;
        this.shareBackstagePropmt = backstagePromptBinding;
        this.tipLayer = zMTipLayer;
        this.txtAudioConnect = zMCommonTextView;
        this.txtAudioShareInfo = zMCommonTextView2;
        this.txtInBackstageHint = zMCommonTextView3;
        this.txtStartingRecord = zMCommonTextView4;
        this.txtVideoBroadcastingHint = zMCommonTextView5;
        this.webinarEmojiSendingPanel = zmEmojiReactionSendingPanel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static ZmConfControlPanelTabletBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached, with attachToRoot set to false. When z is true it is
     * then added to viewGroup, so viewGroup must be non-null in that case or addView throws.
     * Binding happens after the add, which means a bind failure still leaves the view attached.
     */
    public static ZmConfControlPanelTabletBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_conf_control_view_panel_tablet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every required child in a fixed order and stops at the first one missing. Casts
     * assume the layout declares each id with the matching view class; a mismatch throws
     * ClassCastException rather than the missing-view error. The root itself must be a
     * ConstraintLayout.
     */
    public static ZmConfControlPanelTabletBinding bind(View view) {
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.barrier2;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.bottomControlPanel;
            ZmTabletMeetingBottomControlLayout zmTabletMeetingBottomControlLayout = (ZmTabletMeetingBottomControlLayout) ViewBindings.findChildViewById(view, i);
            if (zmTabletMeetingBottomControlLayout != null) {
                i = R.id.btn_back_to_call;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.btnCancelLeaveMeeting;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                    if (button2 != null) {
                        i = R.id.btnControlCamera;
                        ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, i);
                        if (zMTextButton != null) {
                            i = R.id.btnShareCamera;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.bulletEmojiView;
                                ZmBulletEmojiView zmBulletEmojiView = (ZmBulletEmojiView) ViewBindings.findChildViewById(view, i);
                                if (zmBulletEmojiView != null) {
                                    i = R.id.constraintLayoutBottomContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.imgAudioConnect;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView != null) {
                                            i = R.id.ivToolbarExpand;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView != null) {
                                                i = R.id.leaveCancelGroup;
                                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                                if (group != null) {
                                                    i = R.id.llShareBackstagePropmt;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout != null) {
                                                        // The root is cast here rather than looked up by id.
                                                        // This is why rooteContainer and the private
                                                        // rootView point at the same view.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                        i = R.id.nonDriveMode;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout3 != null) {
                                                            i = R.id.notifySpace;
                                                            Space space = (Space) ViewBindings.findChildViewById(view, i);
                                                            if (space != null) {
                                                                i = R.id.panelAudioConnecting;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout4 != null) {
                                                                    i = R.id.placehoder;
                                                                    // This child is only needed to exist, so it is kept
                                                                    // as a plain View with no cast.
                                                                    View placeholderView = ViewBindings.findChildViewById(view, i);
                                                                    if (placeholderView != null) {
                                                                        i = R.id.shareBackstagePropmt;
                                                                        // This child is an included layout. It is wrapped in
                                                                        // its own binding, and that bind can throw for
                                                                        // children missing inside the include.
                                                                        View backstagePromptView = ViewBindings.findChildViewById(view, i);
                                                                        if (backstagePromptView != null) {
                                                                            BackstagePromptBinding backstagePromptBinding = BackstagePromptBinding.bind(backstagePromptView);
                                                                            i = R.id.tipLayer;
                                                                            ZMTipLayer zMTipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, i);
                                                                            if (zMTipLayer != null) {
                                                                                i = R.id.txtAudioConnect;
                                                                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (zMCommonTextView != null) {
                                                                                    i = R.id.txtAudioShareInfo;
                                                                                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (zMCommonTextView2 != null) {
                                                                                        i = R.id.txtInBackstageHint;
                                                                                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (zMCommonTextView3 != null) {
                                                                                            i = R.id.txtStartingRecord;
                                                                                            ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (zMCommonTextView4 != null) {
                                                                                                i = R.id.txtVideoBroadcastingHint;
                                                                                                ZMCommonTextView zMCommonTextView5 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (zMCommonTextView5 != null) {
                                                                                                    i = R.id.webinarEmojiSendingPanel;
                                                                                                    ZmEmojiReactionSendingPanel zmEmojiReactionSendingPanel = (ZmEmojiReactionSendingPanel) ViewBindings.findChildViewById(view, i);
                                                                                                    if (zmEmojiReactionSendingPanel != null) {
                                                                                                        // Argument order must match the constructor exactly.
                                                                                                        // Two of the slots carry the same root view.
                                                                                                        return new ZmConfControlPanelTabletBinding((ConstraintLayout) view, barrier, zmTabletMeetingBottomControlLayout, button, button2, zMTextButton, frameLayout, zmBulletEmojiView, constraintLayout, imageView, appCompatImageView, group, linearLayout, constraintLayout2, constraintLayout3, space, constraintLayout4, placeholderView, backstagePromptBinding, zMTipLayer, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMCommonTextView4, zMCommonTextView5, zmEmojiReactionSendingPanel);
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
        // Reached only when a lookup returned null. i still holds that id, so the message names
        // the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
