package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for R.layout.zm_app_widget, whose root must be a LinearLayout.
 */
public final class MeetingsWidgetBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgAccountType;
    public final ListView meetingsListView;
    public final TextView noMeetingsText;
    public final TextView signInText;
    public final TextView meetingTitle;

    /**
     * Inflates with no parent, so the layout's root layout params are not resolved against any
     * container.
     */
    public static MeetingsWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Always inflates unattached and then adds the view by hand. viewGroup must be non-null when
     * attachToParent is true, or addView throws.
     */
    public static MeetingsWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_app_widget, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The parameter order differs from the field order: textView is meetingTitle, textView2 is
     * noMeetingsText and textView3 is signInText.
     */
    private MeetingsWidgetBinding(LinearLayout linearLayout, ImageView imageView, ListView listView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.imgAccountType = imageView;
        this.meetingsListView = listView;
        this.meetingTitle = textView;
        this.noMeetingsText = textView2;
        this.signInText = textView3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each child is looked up in turn, and id keeps the last one tried, so the exception names the
     * first missing view. The root is cast to LinearLayout without a check, so any other root type
     * throws ClassCastException.
     */
    public static MeetingsWidgetBinding bind(View view) {
        int id = R.id.imgAccountType;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.meetingsListView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = R.id.tv_meeting;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_no_meetings;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_signin;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new MeetingsWidgetBinding((LinearLayout) view, imageView, listView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // The message uses the resource name, not the raw int, so the missing view can be
        // identified.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
