/*
 * Binds the conference control panel layout: inflate creates the view tree from
 * R.layout.zm_conf_control_view_panel, and bind looks up each required child by ID and hands them
 * all to the private constructor, which stores them in public final fields. The root must be a
 * ConstraintLayout because bind casts it, and one nested section is wrapped by its own
 * BackstagePromptBinding. If any lookup returns null, bind stops and throws, so a binding exists
 * only when every listed view was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.reaction.ZmBulletEmojiView;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.conference.ui.view.ZmMobileMeetingBottomControlLayout;
import com.belrozo.videobox.conference.ui.view.bottomui.ZmRecycleMobileMeetingBottomControlLayout;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * Holds direct references to the panel's child views so callers avoid repeated ID searches; field
 * names differ from the layout IDs in places, for example barrier comes from R.id.barrier2 and
 * shareCameraContainer from R.id.btnShareCamera.
 */
public final class ConfControlPanelBinding implements ViewBinding {
    public final Barrier barrier;
    public final ZmMobileMeetingBottomControlLayout bottomControlPanel;
    public final ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew;
    public final Button backToCallButton;
    public final Button cancelLeaveMeetingButton;
    public final ZMTextButton controlCameraButton;
    public final FrameLayout shareCameraContainer;
    public final ZmBulletEmojiView bulletEmojiView;
    public final ConstraintLayout bottomContainer;
    public final ImageView audioConnectImage;
    public final AppCompatImageView toolbarExpandImage;
    public final Group leaveCancelGroup;
    public final LinearLayout shareBackstagePromptLayout;
    /**
     * Same object as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout nonDriveModeLayout;
    public final Space notifySpace;
    public final ConstraintLayout audioConnectingPanel;
    public final View placeholderView;
    /**
     * A nested binding rather than a view, built from the included prompt section so that its own
     * children are reachable through it.
     */
    public final BackstagePromptBinding shareBackstagePrompt;
    public final ZMTipLayer tipLayer;
    public final ZMCommonTextView audioConnectText;
    public final ZMCommonTextView audioShareInfoText;
    public final ZMCommonTextView inBackstageHintText;
    public final ZMCommonTextView startingRecordText;
    public final ZMCommonTextView videoBroadcastingHintText;
    public final ZmEmojiReactionSendingPanel webinarEmojiSendingPanel;
    /**
     * Kept private and exposed only through getRoot, the one method the ViewBinding interface
     * requires.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
     * time it is stored.
     */
    private ConfControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                    @NonNull ZmMobileMeetingBottomControlLayout bottomControlPanel,
                                    @NonNull ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew,
                                    @NonNull Button backToCallButton, @NonNull Button cancelLeaveMeetingButton,
                                    @NonNull ZMTextButton controlCameraButton,
                                    @NonNull FrameLayout shareCameraContainer, @NonNull ZmBulletEmojiView bulletEmojiView,
                                    @NonNull ConstraintLayout bottomContainer, @NonNull ImageView audioConnectImage,
                                    @NonNull AppCompatImageView toolbarExpandImage, @NonNull Group leaveCancelGroup,
                                    @NonNull LinearLayout shareBackstagePromptLayout,
                                    @NonNull ConstraintLayout rootLayout,
                                    @NonNull ConstraintLayout nonDriveModeLayout, @NonNull Space notifySpace,
                                    @NonNull ConstraintLayout audioConnectingPanel,
                                    @NonNull View placeholderView,
                                    @NonNull BackstagePromptBinding shareBackstagePrompt,
                                    @NonNull ZMTipLayer tipLayer, @NonNull ZMCommonTextView audioConnectText,
                                    @NonNull ZMCommonTextView audioShareInfoText, @NonNull ZMCommonTextView inBackstageHintText,
                                    @NonNull ZMCommonTextView startingRecordText,
                                    @NonNull ZMCommonTextView videoBroadcastingHintText,
                                    @NonNull ZmEmojiReactionSendingPanel webinarEmojiSendingPanel) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomControlPanel = bottomControlPanel;
        this.bottomControlPanelNew = bottomControlPanelNew;
        this.backToCallButton = backToCallButton;
        this.cancelLeaveMeetingButton = cancelLeaveMeetingButton;
        this.controlCameraButton = controlCameraButton;
        this.shareCameraContainer = shareCameraContainer;
        this.bulletEmojiView = bulletEmojiView;
        this.bottomContainer = bottomContainer;
        this.audioConnectImage = audioConnectImage;
        this.toolbarExpandImage = toolbarExpandImage;
        this.leaveCancelGroup = leaveCancelGroup;
        this.shareBackstagePromptLayout = shareBackstagePromptLayout;
        this.rootLayout = rootLayout;
        this.nonDriveModeLayout = nonDriveModeLayout;
        this.notifySpace = notifySpace;
        this.audioConnectingPanel = audioConnectingPanel;
        this.placeholderView = placeholderView;
        this.shareBackstagePrompt = shareBackstagePrompt;
        this.tipLayer = tipLayer;
        this.audioConnectText = audioConnectText;
        this.audioShareInfoText = audioShareInfoText;
        this.inBackstageHintText = inBackstageHintText;
        this.startingRecordText = startingRecordText;
        this.videoBroadcastingHintText = videoBroadcastingHintText;
        this.webinarEmojiSendingPanel = webinarEmojiSendingPanel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is what a caller adds to a parent or sets as
        // content when it did not attach during inflate.
        return rootView;
    }

    @NonNull
    public static ConfControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout root itself,
        // then attaches by hand; passing the parent still lets the root's layout parameters be
        // built for that parent's type.
        View root = inflater.inflate(R.layout.zm_conf_control_view_panel, parent, false);
        // Asking to attach with a null parent throws a NullPointerException at addView, so callers
        // must supply a parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfControlPanelBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; each step assigns it before searching so that,
        // when a break leaves the block, it names the view that was not found.
        int id;
        // Labelled block used as a single exit: any break jumps past the return to the error path,
        // while a full pass returns the binding from inside.
        missingId:
        {
            id = R.id.barrier2;
            // findChildViewById searches below the root for the ID and returns null when it is
            // absent, which is the only failure each step checks. Lookups run in this fixed order
            // and stop at the first miss, so if several views are absent only the earliest one
            // appears in the exception message.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // Both bottomControlPanel and bottomControlPanelNew are required, so the layout must
            // contain both for binding to succeed.
            id = R.id.bottomControlPanel;
            ZmMobileMeetingBottomControlLayout bottomControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlPanel == null) {
                break missingId;
            }

            id = R.id.bottomControlPanelNew;
            ZmRecycleMobileMeetingBottomControlLayout bottomControlPanelNew = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlPanelNew == null) {
                break missingId;
            }

            id = R.id.btn_back_to_call;
            Button backToCallButton = ViewBindings.findChildViewById(rootView, id);
            if (backToCallButton == null) {
                break missingId;
            }

            id = R.id.btnCancelLeaveMeeting;
            Button cancelLeaveMeetingButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelLeaveMeetingButton == null) {
                break missingId;
            }

            id = R.id.btnControlCamera;
            ZMTextButton controlCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (controlCameraButton == null) {
                break missingId;
            }

            id = R.id.btnShareCamera;
            FrameLayout shareCameraContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareCameraContainer == null) {
                break missingId;
            }

            id = R.id.bulletEmojiView;
            ZmBulletEmojiView bulletEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (bulletEmojiView == null) {
                break missingId;
            }

            id = R.id.constraintLayoutBottomContainer;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.imgAudioConnect;
            ImageView audioConnectImage = ViewBindings.findChildViewById(rootView, id);
            if (audioConnectImage == null) {
                break missingId;
            }

            id = R.id.ivToolbarExpand;
            AppCompatImageView toolbarExpandImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarExpandImage == null) {
                break missingId;
            }

            // A ConstraintLayout Group is a helper rather than a drawn view, yet it is looked up
            // and required like the others.
            id = R.id.leaveCancelGroup;
            Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
            if (leaveCancelGroup == null) {
                break missingId;
            }

            id = R.id.llShareBackstagePropmt;
            LinearLayout shareBackstagePromptLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareBackstagePromptLayout == null) {
                break missingId;
            }

            // No lookup or null check here, and id is not updated: the root is taken as the layout
            // itself, and the cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.nonDriveMode;
            ConstraintLayout nonDriveModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonDriveModeLayout == null) {
                break missingId;
            }

            id = R.id.notifySpace;
            Space notifySpace = ViewBindings.findChildViewById(rootView, id);
            if (notifySpace == null) {
                break missingId;
            }

            id = R.id.panelAudioConnecting;
            ConstraintLayout audioConnectingPanel = ViewBindings.findChildViewById(rootView, id);
            if (audioConnectingPanel == null) {
                break missingId;
            }

            id = R.id.placehoder;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // This ID names an included layout, so the found view is wrapped by its own binding; a
            // missing child inside it fails within BackstagePromptBinding.bind, not here.
            id = R.id.shareBackstagePropmt;
            View shareBackstagePrompt = ViewBindings.findChildViewById(rootView, id);
            if (shareBackstagePrompt == null) {
                break missingId;
            }
            BackstagePromptBinding binding_shareBackstagePrompt = BackstagePromptBinding.bind(shareBackstagePrompt);

            id = R.id.tipLayer;
            ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
            if (tipLayer == null) {
                break missingId;
            }

            id = R.id.txtAudioConnect;
            ZMCommonTextView audioConnectText = ViewBindings.findChildViewById(rootView, id);
            if (audioConnectText == null) {
                break missingId;
            }

            id = R.id.txtAudioShareInfo;
            ZMCommonTextView audioShareInfoText = ViewBindings.findChildViewById(rootView, id);
            if (audioShareInfoText == null) {
                break missingId;
            }

            id = R.id.txtInBackstageHint;
            ZMCommonTextView inBackstageHintText = ViewBindings.findChildViewById(rootView, id);
            if (inBackstageHintText == null) {
                break missingId;
            }

            id = R.id.txtStartingRecord;
            ZMCommonTextView startingRecordText = ViewBindings.findChildViewById(rootView, id);
            if (startingRecordText == null) {
                break missingId;
            }

            id = R.id.txtVideoBroadcastingHint;
            ZMCommonTextView videoBroadcastingHintText = ViewBindings.findChildViewById(rootView, id);
            if (videoBroadcastingHintText == null) {
                break missingId;
            }

            // Last required lookup; getting past it means every ID resolved and the binding can be
            // built.
            id = R.id.webinarEmojiSendingPanel;
            ZmEmojiReactionSendingPanel webinarEmojiSendingPanel = ViewBindings.findChildViewById(rootView, id);
            if (webinarEmojiSendingPanel == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView for getRoot and once as rootLayout, in the
            // constructor's parameter order.
            return new ConfControlPanelBinding((ConstraintLayout) rootView, barrier, bottomControlPanel,
                    bottomControlPanelNew, backToCallButton, cancelLeaveMeetingButton, controlCameraButton,
                    shareCameraContainer, bulletEmojiView, bottomContainer, audioConnectImage, toolbarExpandImage,
                    leaveCancelGroup, shareBackstagePromptLayout, rootLayout, nonDriveModeLayout, notifySpace,
                    audioConnectingPanel, placeholderView, binding_shareBackstagePrompt, tipLayer, audioConnectText,
                    audioShareInfoText, inBackstageHintText, startingRecordText, videoBroadcastingHintText,
                    webinarEmojiSendingPanel);
        }
        // getResourceName turns the numeric ID back into its full package, type and entry name, so
        // the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
