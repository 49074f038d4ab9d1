/*
 * Binds the zm_more_item_record_status layout, whose root is a LinearLayout, to typed fields for
 * the record controls. inflate always inflates unattached, optionally adds the result to the given
 * parent, then calls bind. bind looks up five child views by ID in order and throws on the first
 * one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RecordStatusBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView btnPauseRecord;

    @NonNull
    public final ImageView btnStopRecord;

    @NonNull
    public final ImageView imgRecording;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar progressStartingRecord;

    @NonNull
    public final TextView txtRecordStatus;

    private RecordStatusBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView btnPauseRecord,
            @NonNull ImageView btnStopRecord,
            @NonNull ImageView imgRecording,
            @NonNull LinearLayout containerLayout,
            @NonNull ProgressBar progressStartingRecord,
            @NonNull TextView txtRecordStatus
    ) {
        this.rootLayout = rootLayout;
        this.btnPauseRecord = btnPauseRecord;
        this.btnStopRecord = btnStopRecord;
        this.imgRecording = imgRecording;
        this.containerLayout = containerLayout;
        this.progressStartingRecord = progressStartingRecord;
        this.txtRecordStatus = txtRecordStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view as containerLayout, since bind passes rootView for both.
        return rootLayout;
    }

    @NonNull
    public static RecordStatusBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Delegates with no parent and no attach, so no container-derived layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.zm_more_item_record_status, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordStatusBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // id is assigned before each lookup so that, after a break, it names the view that was not
        // found. The order is pause, stop, recording image, progress, then status text.
        missingId: {
            id = R.id.btn_pause_record;
            ImageView btnPauseRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnPauseRecord == null) {
                break missingId;
            }

            id = R.id.btn_stop_record;
            ImageView btnStopRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnStopRecord == null) {
                break missingId;
            }

            id = R.id.imgRecording;
            ImageView imgRecording = ViewBindings.findChildViewById(rootView, id);
            if (imgRecording == null) {
                break missingId;
            }

            // containerLayout is not looked up: it is the root view itself. This cast and the one
            // below both require the layout root to be a LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.progressStartingRecord;
            ProgressBar progressStartingRecord = ViewBindings.findChildViewById(rootView, id);
            if (progressStartingRecord == null) {
                break missingId;
            }

            id = R.id.txtRecordStatus;
            TextView txtRecordStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtRecordStatus == null) {
                break missingId;
            }

            // Only reached with all five lookups non-null.
            return new RecordStatusBinding((LinearLayout) rootView, btnPauseRecord, btnStopRecord,
                    imgRecording, containerLayout, progressStartingRecord, txtRecordStatus);
        }
        // Converts the failing ID to its resource name and reports it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
