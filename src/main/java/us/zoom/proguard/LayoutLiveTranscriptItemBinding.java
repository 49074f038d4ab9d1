/*
 * Binds the live transcript item layout to typed view fields. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up four required children by ID in a fixed order:
 * avatarView, txtMessage, txtScreenName, then txtTime. The first one that is absent stops binding
 * with a NullPointerException that carries that ID's resource name. The binding holds no other
 * state beyond these references and the root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class LayoutLiveTranscriptItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    private final LinearLayout rootView;
    public final ZMTextView txtMessage;
    public final ZMCommonTextView txtScreenName;
    public final ZMCommonTextView txtTime;

    private LayoutLiveTranscriptItemBinding(LinearLayout linearLayout, AvatarView avatarView, ZMTextView zMTextView, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtTime) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.txtMessage = zMTextView;
        this.txtScreenName = zMCommonTextView;
        this.txtTime = txtTime;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static LayoutLiveTranscriptItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds to viewGroup only when attachToParent is true; viewGroup may be null
     * only with attachToParent false.
     */
    public static LayoutLiveTranscriptItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed even though attaching is deferred, so the inflater can build the
        // root's layout params from that parent.
        View inflate = layoutInflater.inflate(R.layout.zm_live_transcript_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutLiveTranscriptItemBinding bind(View view) {
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            ZMTextView zMTextView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
            if (zMTextView != null) {
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtScreenName);
                if (zMCommonTextView != null) {
                    ZMCommonTextView txtTime = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTime);
                    if (txtTime != null) {
                        // The root is cast to LinearLayout, so a layout whose root is another type
                        // fails here with ClassCastException after all four lookups succeed.
                        return new LayoutLiveTranscriptItemBinding((LinearLayout) view, avatarView, zMTextView, zMCommonTextView, txtTime);
                    }
                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.txtTime));
                }
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.txtScreenName));
            }
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.txtMessage));
        }
        // Reached only when avatarView is missing; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.avatarView));
    }
}
