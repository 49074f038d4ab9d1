/*
 * A frame layout whose content is the follow-invite binding, inflated into this frame; the
 * one-argument constructor forwards to the two-argument one with no attributes.
 */
package com.belrozo.annotate.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.FollowInviteViewBinding;

/** The whiteboard's follow invitations: a list of them (zm_wb_follow_invite_view). */
public class FollowInviteView extends FrameLayout {
    public FollowInviteView(Context context) {
        this(context, null);
    }

    public FollowInviteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach this line, so the binding is inflated once per view.
        FollowInviteViewBinding.inflate(android.view.LayoutInflater.from(context), this);
    }
}
