/*
 * Inflates the zm_channel_preview_member_count_item layout and holds typed references to its
 * LinearLayout root and its one required TextView. Both inflate overloads end in bind, which can
 * also be used on a view that is already inflated. When the count child is missing, bind throws a
 * NullPointerException naming that id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChannelMemberCountItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView count;
    private final LinearLayout rootView;

    private ChannelMemberCountItemBinding(LinearLayout rootView, TextView count) {
        this.rootView = rootView;
        this.count = count;
    }

    public static ChannelMemberCountItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false so the parent only supplies layout params,
     * then added by hand when asked. Passing true with a null parent fails at addView.
     */
    public static ChannelMemberCountItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_channel_preview_member_count_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChannelMemberCountItemBinding bind(View view) {
        TextView count = (TextView) ViewBindings.findChildViewById(view, R.id.count);
        if (count != null) {
            return new ChannelMemberCountItemBinding((LinearLayout) view, count);
        }
        // The message is built from getResourceName, which turns the numeric id into its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.count)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
