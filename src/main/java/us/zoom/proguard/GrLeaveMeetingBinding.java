/*
 * Wraps the zm_fragment_gr_leave_meeting layout so callers reach its two buttons and root scroll
 * view as typed fields instead of looking them up by id. Both inflate overloads pass the inflated
 * tree to bind, which finds each button by id and treats the layout root as the ScrollView. The
 * same ScrollView instance is stored both as rootView, returned by getRoot, and as the public
 * scrollView field.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class GrLeaveMeetingBinding implements ViewBinding {
    @NonNull
    public final Button btnBackStage;
    @NonNull
    public final Button btnGRLeaveMeeting;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    private final ScrollView rootView;

    private GrLeaveMeetingBinding(@NonNull ScrollView rootView, @NonNull Button btnBackStage, @NonNull Button btnGRLeaveMeeting, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.btnBackStage = btnBackStage;
        this.btnGRLeaveMeeting = btnGRLeaveMeeting;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GrLeaveMeetingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GrLeaveMeetingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself, because the parent only supplies layout
        // parameters. The view is added afterwards when attachToParent is true, so bind always
        // receives the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_gr_leave_meeting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GrLeaveMeetingBinding bind(@NonNull View view) {
        // The id variable tracks which child lookup failed, so the exception names the first
        // missing btnBackStage.
        int id = R.id.btnBackStage;
        Button btnBackStage = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBackStage != null) {
            id = R.id.btnGRLeaveMeeting;
            Button btnGRLeaveMeeting = (Button) ViewBindings.findChildViewById(view, id);
            if (btnGRLeaveMeeting != null) {
                // The root of the inflated tree is itself the scroll view; if the layout root were
                // another type, this cast would throw ClassCastException.
                ScrollView scrollView = (ScrollView) view;
                return new GrLeaveMeetingBinding(scrollView, btnBackStage, btnGRLeaveMeeting, scrollView);
            }
        }
        // Reached when either lookup returns null. If btnBackStage is found but btnGRLeaveMeeting
        // is not, id has already moved on, so the message names btnGRLeaveMeeting.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
