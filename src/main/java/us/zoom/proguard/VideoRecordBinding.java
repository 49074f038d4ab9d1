/*
 * Binds the zm_mm_video_record layout, whose ConstraintLayout root holds a camera preview, record,
 * retake, send and switch controls, and two text labels. inflate builds the tree and passes its
 * root to bind. bind looks up the seven child views in order and returns a binding only when each
 * one is present. On the first missing view, bind throws a NullPointerException naming that
 * resource, so every field of a returned binding is non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.sip.SipInCallPanelItemView;
import com.belrozo.videobox.view.sip.SipInCallPanelRecordView;

import us.zoom.videomeetings.R;

public final class VideoRecordBinding implements ViewBinding {
    /**
     * The record control has its own view class, while retake, send and switch share
     * SipInCallPanelItemView. The casts in bind enforce these types.
     */
    public final SipInCallPanelRecordView btnRecord;
    public final SipInCallPanelItemView btnRetake;
    public final SipInCallPanelItemView btnSend;
    public final SipInCallPanelItemView btnSwitch;
    public final ZmPtCameraView previewVideoView;
    private final ConstraintLayout rootView;
    public final TextView txtLabel;
    public final TextView txtTime;

    private VideoRecordBinding(ConstraintLayout rootView, SipInCallPanelRecordView btnRecord, SipInCallPanelItemView btnRetake, SipInCallPanelItemView btnSend, SipInCallPanelItemView btnSwitch, ZmPtCameraView previewVideoView, TextView txtLabel, TextView txtTime) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.btnRetake = btnRetake;
        this.btnSend = btnSend;
        this.btnSwitch = btnSwitch;
        this.previewVideoView = previewVideoView;
        this.txtLabel = txtLabel;
        this.txtTime = txtTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static VideoRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
     * root rather than the parent. When attachToParent is true, parent must be non-null.
     */
    public static VideoRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_video_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id is reported. For example, with btnSend and txtTime both
     * missing, i holds btnSend's id when the block breaks.
     */
    public static VideoRecordBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int i = R.id.btnRecord;
        lookup:
        {
            SipInCallPanelRecordView btnRecord = (SipInCallPanelRecordView) ViewBindings.findChildViewById(rootView, i);
            if (btnRecord == null) {
                break lookup;
            }
            i = R.id.btnRetake;
            SipInCallPanelItemView btnRetake = (SipInCallPanelItemView) ViewBindings.findChildViewById(rootView, i);
            if (btnRetake == null) {
                break lookup;
            }
            i = R.id.btnSend;
            SipInCallPanelItemView btnSend = (SipInCallPanelItemView) ViewBindings.findChildViewById(rootView, i);
            if (btnSend == null) {
                break lookup;
            }
            i = R.id.btnSwitch;
            SipInCallPanelItemView btnSwitch = (SipInCallPanelItemView) ViewBindings.findChildViewById(rootView, i);
            if (btnSwitch == null) {
                break lookup;
            }
            i = R.id.previewVideoView;
            // previewVideoView must be a ZmPtCameraView. A different view under this id throws a
            // ClassCastException rather than the missing-view exception.
            ZmPtCameraView previewVideoView = (ZmPtCameraView) ViewBindings.findChildViewById(rootView, i);
            if (previewVideoView == null) {
                break lookup;
            }
            i = R.id.txtLabel;
            TextView txtLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtLabel == null) {
                break lookup;
            }
            i = R.id.txtTime;
            TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtTime == null) {
                break lookup;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new VideoRecordBinding((ConstraintLayout) rootView, btnRecord, btnRetake, btnSend, btnSwitch, previewVideoView, txtLabel, txtTime);
        }
        // Reached only through break lookup, with i holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
