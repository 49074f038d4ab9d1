/*
 * Binds the zm_sip_pbx_history_item layout, whose root is a ConstraintLayout, to a holder of typed
 * child references. inflate inflates the layout without attaching it, adds the root to the parent
 * only when asked, and then calls bind. bind resolves twenty-two child ids in a fixed order,
 * including the two layout barriers. The first id with no matching view aborts binding with an
 * exception naming it. On success, a private constructor stores every reference in a public final
 * field for callers to read.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class SipPbxHistoryItemBinding implements ViewBinding {

    /**
     * The root is kept private, and getRoot exposes it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * A Barrier is found by id like any other view, so a layout that lacks it also fails to bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final CheckBox checkSelectItem;

    /**
     * divider is typed as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgOutCall;

    @NonNull
    public final PresenceStateView imgPresence;

    @NonNull
    public final ImageView ivRecording;

    @NonNull
    public final ImageView ivVideomail;

    @NonNull
    public final RelativeLayout layoutAvatar;

    @NonNull
    public final LinearLayout linearTime;

    /**
     * This nested ConstraintLayout is a separate view found by its own id. It is not the root.
     */
    @NonNull
    public final ConstraintLayout recordingAndSlaPanel;

    @NonNull
    public final LinearLayout recordingPanel;

    @NonNull
    public final ImageView showDialog;

    @NonNull
    public final ZMSimpleEmojiTextView txtBuddyName;

    @NonNull
    public final TextView txtCallNo;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtEmergencyInfo;

    @NonNull
    public final TextView txtRecording;

    @NonNull
    public final TextView txtSlaInfo;

    @NonNull
    public final TextView txtSpamInfo;

    @NonNull
    public final TextView txtTime;

    /**
     * The parameters mirror the fields one to one, and bind passes its lookups in this same order.
     */
    private SipPbxHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
            @NonNull Barrier barrier, @NonNull Barrier barrierBottom,
            @NonNull CheckBox checkSelectItem, @NonNull View divider, @NonNull ImageView imgOutCall,
            @NonNull PresenceStateView imgPresence, @NonNull ImageView ivRecording,
            @NonNull ImageView ivVideomail, @NonNull RelativeLayout layoutAvatar,
            @NonNull LinearLayout linearTime, @NonNull ConstraintLayout recordingAndSlaPanel,
            @NonNull LinearLayout recordingPanel, @NonNull ImageView showDialog,
            @NonNull ZMSimpleEmojiTextView txtBuddyName, @NonNull TextView txtCallNo,
            @NonNull TextView txtDate, @NonNull TextView txtEmergencyInfo,
            @NonNull TextView txtRecording, @NonNull TextView txtSlaInfo,
            @NonNull TextView txtSpamInfo, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.barrier = barrier;
        this.barrierBottom = barrierBottom;
        this.checkSelectItem = checkSelectItem;
        this.divider = divider;
        this.imgOutCall = imgOutCall;
        this.imgPresence = imgPresence;
        this.ivRecording = ivRecording;
        this.ivVideomail = ivVideomail;
        this.layoutAvatar = layoutAvatar;
        this.linearTime = linearTime;
        this.recordingAndSlaPanel = recordingAndSlaPanel;
        this.recordingPanel = recordingPanel;
        this.showDialog = showDialog;
        this.txtBuddyName = txtBuddyName;
        this.txtCallNo = txtCallNo;
        this.txtDate = txtDate;
        this.txtEmergencyInfo = txtEmergencyInfo;
        this.txtRecording = txtRecording;
        this.txtSlaInfo = txtSlaInfo;
        this.txtSpamInfo = txtSpamInfo;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SipPbxHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipPbxHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attachment is done separately so that the
        // inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.zm_sip_pbx_history_item, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails at this call, so callers that attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipPbxHistoryItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed.
        int id;
        // Each break skips the rest of the lookups and the constructor call, which means a partly
        // built binding is never returned.
        missingId: {
            id = R.id.avatarView;
            // The check order decides which id is reported. If both avatarView and txtTime are
            // absent, the exception names avatarView because it is checked first.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.checkSelectItem;
            CheckBox checkSelectItem = ViewBindings.findChildViewById(rootView, id);
            if (checkSelectItem == null) {
                break missingId;
            }

            id = R.id.divider;
            // A null here means no descendant of the root has the divider id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgOutCall;
            ImageView imgOutCall = ViewBindings.findChildViewById(rootView, id);
            if (imgOutCall == null) {
                break missingId;
            }

            id = R.id.imgPresence;
            PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
            if (imgPresence == null) {
                break missingId;
            }

            id = R.id.ivRecording;
            ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
            if (ivRecording == null) {
                break missingId;
            }

            id = R.id.ivVideomail;
            ImageView ivVideomail = ViewBindings.findChildViewById(rootView, id);
            if (ivVideomail == null) {
                break missingId;
            }

            id = R.id.layoutAvatar;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.linearTime;
            LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
            if (linearTime == null) {
                break missingId;
            }

            id = R.id.recordingAndSlaPanel;
            ConstraintLayout recordingAndSlaPanel = ViewBindings.findChildViewById(rootView, id);
            if (recordingAndSlaPanel == null) {
                break missingId;
            }

            id = R.id.recordingPanel;
            LinearLayout recordingPanel = ViewBindings.findChildViewById(rootView, id);
            if (recordingPanel == null) {
                break missingId;
            }

            id = R.id.showDialog;
            ImageView showDialog = ViewBindings.findChildViewById(rootView, id);
            if (showDialog == null) {
                break missingId;
            }

            id = R.id.txtBuddyName;
            ZMSimpleEmojiTextView txtBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (txtBuddyName == null) {
                break missingId;
            }

            id = R.id.txtCallNo;
            TextView txtCallNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCallNo == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtEmergencyInfo;
            TextView txtEmergencyInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtEmergencyInfo == null) {
                break missingId;
            }

            id = R.id.txtRecording;
            TextView txtRecording = ViewBindings.findChildViewById(rootView, id);
            if (txtRecording == null) {
                break missingId;
            }

            id = R.id.txtSlaInfo;
            TextView txtSlaInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtSlaInfo == null) {
                break missingId;
            }

            id = R.id.txtSpamInfo;
            TextView txtSpamInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtSpamInfo == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new SipPbxHistoryItemBinding((ConstraintLayout) rootView, avatarView, barrier,
                    barrierBottom, checkSelectItem, divider, imgOutCall, imgPresence, ivRecording,
                    ivVideomail, layoutAvatar, linearTime, recordingAndSlaPanel, recordingPanel,
                    showDialog, txtBuddyName, txtCallNo, txtDate, txtEmergencyInfo, txtRecording,
                    txtSlaInfo, txtSpamInfo, txtTime);
        }
        // The resource name turns the integer id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports a layout that does not match this binding, for example
        // one with an id removed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
