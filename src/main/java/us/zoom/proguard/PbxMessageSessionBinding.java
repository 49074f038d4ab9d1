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

/**
 * View binding for the zm_pbx_message_session row layout. Every child field is required, and bind
 * fails if any one is missing.
 */
public final class PbxMessageSessionBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final Barrier bottomBarrier;
    public final View dividerLine;
    public final ImageView ivDot;
    public final ImageView ivError;
    public final RelativeLayout layoutAvatar;
    public final PresenceStateView presenceView;
    private final ConstraintLayout rootView;
    public final EmojiTextView tvBrief;
    public final TextView tvExtraInfo;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final ZMDynTextSizeTextView tvUnreadCount;
    public final Barrier topBarrier;

    private PbxMessageSessionBinding(ConstraintLayout rootView2, AvatarView avatarView2, Barrier barrier, Barrier barrier2, View view, PresenceStateView presenceStateView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, EmojiTextView emojiTextView, TextView textView, TextView textView2, TextView textView3, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = rootView2;
        this.avatarView = avatarView2;
        // The constructor takes barrier before barrier2, so R.id.barrier becomes topBarrier and
        // R.id.barrierBottom becomes bottomBarrier.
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

    public static PbxMessageSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind always receives the layout root; it is added to
        // the parent afterwards only when asked.
        View root = inflater.inflate(R.layout.zm_pbx_message_session, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order. The first one that returns null sets i to that ID and skips
     * every later lookup, so the exception always names the earliest missing view.
     */
    public static PbxMessageSessionBinding bind(View rootView2) {
        // Only the avatar lookup stores its ID in i before the lookup; the other branches set i in
        // their else arms.
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(rootView2, i);
        if (avatarView2 != null) {
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView2, R.id.barrier);
            if (barrier != null) {
                Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView2, R.id.barrierBottom);
                if (barrier2 != null) {
                    View findChildViewById = ViewBindings.findChildViewById(rootView2, R.id.dividerLine);
                    if (findChildViewById != null) {
                        PresenceStateView presenceStateView = (PresenceStateView) ViewBindings.findChildViewById(rootView2, R.id.imgPresence);
                        if (presenceStateView != null) {
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_dot);
                            if (imageView != null) {
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_error);
                                if (imageView2 != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutAvatar);
                                    if (relativeLayout != null) {
                                        EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_brief);
                                        if (emojiTextView != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_extra_info);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_time);
                                                if (textView2 != null) {
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                                                    if (textView3 != null) {
                                                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_unread_count);
                                                        if (zMDynTextSizeTextView != null) {
                                                            // The root is cast to ConstraintLayout only once
                                                            // every child has been found, so a wrong root type
                                                            // appears only after a successful lookup.
                                                            return new PbxMessageSessionBinding((ConstraintLayout) rootView2, avatarView2, barrier, barrier2, findChildViewById, presenceStateView, imageView, imageView2, relativeLayout, emojiTextView, textView, textView2, textView3, zMDynTextSizeTextView);
                                                        }
                                                        // Each assignment below records which lookup failed,
                                                        // from the innermost outward.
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
        // Always reached when a child is missing; the resource name of i identifies the view, for
        // example tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
