/*
 * View binding for the zm_pbx_message_session list row. bind looks up the row's thirteen child
 * views in a fixed order under a ConstraintLayout root. If any one is missing, it throws and names
 * the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class PbxMessageSessionBinding implements ViewBinding {
    public final AvatarView avatarView;
    /**
     * Bound from R.id.barrierBottom, while topBarrier comes from R.id.barrier.
     */
    public final Barrier bottomBarrier;
    public final View dividerLine;
    public final ImageView ivDot;
    public final ImageView ivError;
    public final RelativeLayout layoutAvatar;
    /**
     * Bound from R.id.imgPresence, not from an ID matching the field name.
     */
    public final PresenceStateView presenceView;
    /**
     * Kept private and exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final EmojiTextView tvBrief;
    public final TextView tvExtraInfo;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final ZMDynTextSizeTextView tvUnreadCount;
    public final Barrier topBarrier;

    /**
     * Parameters follow the order in which bind finds the views, not the order in which the fields
     * are declared.
     */
    private PbxMessageSessionBinding(ConstraintLayout rootView, AvatarView avatarView, Barrier barrier, Barrier barrier2, View view, PresenceStateView presenceStateView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, EmojiTextView emojiTextView, TextView textView, TextView textView2, TextView textView3, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.topBarrier = barrier;
        this.bottomBarrier = barrier2;
        this.dividerLine = view;
        this.presenceView = presenceStateView;
        this.ivDot = imageView;
        this.ivError = imageView2;
        this.layoutAvatar = relativeLayout;
        this.tvBrief = emojiTextView;
        this.tvExtraInfo = textView;
        this.tvTime = textView2;
        this.tvTitle = textView3;
        this.tvUnreadCount = zMDynTextSizeTextView;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PbxMessageSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the row by hand when asked; parent must be non-null
     * in that case.
     */
    public static PbxMessageSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_message_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if every earlier one succeeded, so at most one missing view is
     * reported per call.
     */
    public static PbxMessageSessionBinding bind(View rootView) {
        // i starts as the avatar ID. The outer check has no else, so a missing avatar reaches the
        // throw with this value.
        int i = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, i);
        if (avatarView != null) {
            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (topBarrier != null) {
                Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierBottom);
                if (bottomBarrier != null) {
                    // Looked up as a plain View, so the divider can be any view type in the
                    // layout.
                    View dividerLine = ViewBindings.findChildViewById(rootView, R.id.dividerLine);
                    if (dividerLine != null) {
                        PresenceStateView presenceView = (PresenceStateView) ViewBindings.findChildViewById(rootView, R.id.imgPresence);
                        if (presenceView != null) {
                            ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dot);
                            if (ivDot != null) {
                                ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_error);
                                if (ivError != null) {
                                    RelativeLayout layoutAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAvatar);
                                    if (layoutAvatar != null) {
                                        EmojiTextView tvBrief = (EmojiTextView) ViewBindings.findChildViewById(rootView, R.id.tv_brief);
                                        if (tvBrief != null) {
                                            TextView tvExtraInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_extra_info);
                                            if (tvExtraInfo != null) {
                                                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                if (tvTime != null) {
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        ZMDynTextSizeTextView tvUnreadCount = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_unread_count);
                                                        if (tvUnreadCount != null) {
                                                            // The root is cast only after every child has been
                                                            // found; a root that is not a ConstraintLayout
                                                            // throws here rather than at the start.
                                                            return new PbxMessageSessionBinding((ConstraintLayout) rootView, avatarView, topBarrier, bottomBarrier, dividerLine, presenceView, ivDot, ivError, layoutAvatar, tvBrief, tvExtraInfo, tvTime, tvTitle, tvUnreadCount);
                                                        }
                                                        // Each else records the ID whose lookup just failed.
                                                        // For example, if every view up to tv_time is found
                                                        // but tv_time is not, i becomes tv_time and the
                                                        // message names it.
                                                        i = R.id.tv_unread_count;
                                                    } else {
                                                        i = R.id.tv_title;
                                                    }
                                                } else {
                                                    i = R.id.tv_time;
                                                }
                                            } else {
                                                i = R.id.tv_extra_info;
                                            }
                                        } else {
                                            i = R.id.tv_brief;
                                        }
                                    } else {
                                        i = R.id.layoutAvatar;
                                    }
                                } else {
                                    i = R.id.iv_error;
                                }
                            } else {
                                i = R.id.iv_dot;
                            }
                        } else {
                            i = R.id.imgPresence;
                        }
                    } else {
                        i = R.id.dividerLine;
                    }
                } else {
                    i = R.id.barrierBottom;
                }
            } else {
                i = R.id.barrier;
            }
        }
        // Reached from any failed lookup after the avatar, with i naming the missing view through
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
