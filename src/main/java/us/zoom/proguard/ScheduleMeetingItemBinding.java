/*
 * Binds the schedule-meeting list item layout. inflate loads the layout and hands its root to
 * bind. bind looks up six required child views (a start button, an arrow image and four text
 * views) and wraps them with the root in this holder. The lookups run in a fixed order and stop at
 * the first missing view, whose resource name goes into the thrown exception.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ScheduleMeetingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnStart;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ZMCommonTextView txtAllDayEvent;
    @NonNull
    public final ZMCommonTextView txtMeetingId;
    @NonNull
    public final ZMCommonTextView txtTime;
    @NonNull
    public final ZMCommonTextView txtTopic;

    private ScheduleMeetingItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
                                       @NonNull ImageView ivArrow, @NonNull ZMCommonTextView txtAllDayEvent, @NonNull ZMCommonTextView txtMeetingId,
                                       @NonNull ZMCommonTextView txtTime, @NonNull ZMCommonTextView txtTopic) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.ivArrow = ivArrow;
        this.txtAllDayEvent = txtAllDayEvent;
        this.txtMeetingId = txtMeetingId;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
    }

    @NonNull
    public static ScheduleMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the root is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and a given parent only supplies layout parameters;
        // attachToParent true adds the root afterwards and then needs a non-null parent.
        View root=inflater.inflate(R.layout.zm_item_schedule_meeting, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleMeetingItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a failed check it names the view
        // that was missing.
        int id;
        id=R.id.btnStart;
        Button btnStart=(Button) ViewBindings.findChildViewById(rootView, id);
        if(btnStart != null) {
            id=R.id.ivArrow;
            ImageView ivArrow=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if(ivArrow != null) {
                id=R.id.txtAllDayEvent;
                ZMCommonTextView txtAllDayEvent=(ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if(txtAllDayEvent != null) {
                    id=R.id.txtMeetingId;
                    ZMCommonTextView txtMeetingId=(ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if(txtMeetingId != null) {
                        id=R.id.txtTime;
                        ZMCommonTextView txtTime=(ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if(txtTime != null) {
                            id=R.id.txtTopic;
                            ZMCommonTextView txtTopic=(ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if(txtTopic != null) {
                                // When all six views are found, the root is cast to LinearLayout;
                                // any other root type throws ClassCastException.
                                return new ScheduleMeetingItemBinding((LinearLayout) rootView, btnStart, ivArrow, txtAllDayEvent, txtMeetingId, txtTime, txtTopic);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if btnStart and ivArrow are found but
        // txtAllDayEvent is not, id is still R.id.txtAllDayEvent, and its name is reported.
        String missingId=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
