/*
 * Wraps an inflated zm_app_widget view tree in a holder with typed public fields: a LinearLayout
 * root holding an account-type icon, a meetings ListView and three labels. The inflate overloads
 * build the tree and hand it to bind. bind finds each child by id in turn and builds the holder
 * only when all five exist.
 */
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

public final class MeetingsWidgetBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgAccountType;
    public final ListView meetingsListView;
    public final TextView noMeetingsText;
    public final TextView signInText;
    public final TextView meetingTitle;

    public static MeetingsWidgetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static MeetingsWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, then adds the view itself when asked, so
        // attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_app_widget, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The parameter order differs from the field order: meetingTitle comes before noMeetingsText
     * and signInText.
     */
    private MeetingsWidgetBinding(LinearLayout rootView, ImageView imgAccountType, ListView meetingsListView, TextView meetingTitle, TextView noMeetingsText, TextView signInText) {
        this.rootView = rootView;
        this.imgAccountType = imgAccountType;
        this.meetingsListView = meetingsListView;
        this.meetingTitle = meetingTitle;
        this.noMeetingsText = noMeetingsText;
        this.signInText = signInText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MeetingsWidgetBinding bind(View view) {
        // Lookups run in the order imgAccountType, meetingsListView, tv_meeting, tv_no_meetings,
        // tv_signin. id always holds the one being tried, so the thrown message names the first
        // missing view.
        int id = R.id.imgAccountType;
        ImageView imgAccountType = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAccountType != null) {
            id = R.id.meetingsListView;
            ListView meetingsListView = (ListView) ViewBindings.findChildViewById(view, id);
            if (meetingsListView != null) {
                id = R.id.tv_meeting;
                TextView meetingTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (meetingTitle != null) {
                    id = R.id.tv_no_meetings;
                    TextView noMeetingsText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (noMeetingsText != null) {
                        id = R.id.tv_signin;
                        TextView signInText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (signInText != null) {
                            // The root is cast only here, after every lookup succeeded, so a
                            // non-LinearLayout root throws ClassCastException rather than the
                            // missing-view exception.
                            return new MeetingsWidgetBinding((LinearLayout) view, imgAccountType, meetingsListView, meetingTitle, noMeetingsText, signInText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
