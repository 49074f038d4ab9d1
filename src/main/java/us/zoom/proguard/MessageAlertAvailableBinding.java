package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

/**
 * Binding for the available message alert. rootCopy refers to the same RelativeLayout as rootView
 * and is not a separate child.
 */
public final class MessageAlertAvailableBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    public final AvatarView avatarView;

    public final RelativeLayout rootCopy;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvTime;

    private MessageAlertAvailableBinding(RelativeLayout relativeLayout, AvatarView avatarView2, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.avatarView = avatarView2;
        this.rootCopy = relativeLayout2;
        this.tvContent = textView;
        this.tvName = textView2;
        this.tvTime = textView3;
    }

    public static MessageAlertAvailableBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageAlertAvailableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_alert_available, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast before the text lookups because it also fills rootCopy. Four children are
     * required, and i names the first one missing.
     */
    public static MessageAlertAvailableBinding bind(View view) {
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView2 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tvContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tvName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tvTime;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new MessageAlertAvailableBinding(relativeLayout, avatarView2, relativeLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
