/*
 * Wraps the inflated color tip layout so callers get its five TextViews, one per color, as typed
 * fields instead of looking each one up. The root is a ScrollView. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves each child by id and stops at the first one it
 * cannot find, naming that id in the error. bind can also be called directly on a view inflated
 * elsewhere.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AnnoColorTipBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its type is ScrollView because bind casts the root
     * to that class.
     */
    private final ScrollView rootView;
    public final TextView blackColorTip;
    public final TextView blueColorTip;
    public final TextView greenColorTip;
    public final TextView redColorTip;
    public final TextView yellowColorTip;

    private AnnoColorTipBinding(ScrollView rootView, TextView blackColorTip, TextView blueColorTip,
            TextView greenColorTip, TextView redColorTip, TextView yellowColorTip) {
        this.rootView = rootView;
        this.blackColorTip = blackColorTip;
        this.blueColorTip = blueColorTip;
        this.greenColorTip = greenColorTip;
        this.redColorTip = redColorTip;
        this.yellowColorTip = yellowColorTip;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static AnnoColorTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view.
     */
    public static AnnoColorTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes attach as false even when attaching, so the call returns the layout root itself
        // rather than parent. The parent still supplies layout params, and the addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.zm_anno_color_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in the order black, blue, green, red, yellow. id is reassigned before
     * each lookup, so on failure it still holds the id of the first view that was not found.
     */
    public static AnnoColorTipBinding bind(View rootView) {
        int id = R.id.id_wb_black_color_tip;
        TextView blackColorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (blackColorTip != null) {
            id = R.id.id_wb_blue_color_tip;
            TextView blueColorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blueColorTip != null) {
                id = R.id.id_wb_green_color_tip;
                TextView greenColorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (greenColorTip != null) {
                    id = R.id.id_wb_red_color_tip;
                    TextView redColorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (redColorTip != null) {
                        id = R.id.id_wb_yellow_color_tip;
                        TextView yellowColorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (yellowColorTip != null) {
                            // Reached only when all five lookups succeed. rootView must be a
                            // ScrollView here, or the cast throws ClassCastException.
                            return new AnnoColorTipBinding((ScrollView) rootView, blackColorTip,
                                    blueColorTip,
                                    greenColorTip,
                                    redColorTip,
                                    yellowColorTip);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if black, blue and green are
        // found but red is not, id is R.id.id_wb_red_color_tip and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
