/*
 * Binds the voice-recording layout's cancel, hint and send images and its record view to typed
 * fields, and throws when any of them is absent. inflate adds the layout's views into a required
 * parent and then binds the parent itself, so getRoot returns that parent rather than a separate
 * layout root. bind checks each child id in a fixed order and stops at the first one it cannot
 * find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.VoiceTalkRecordView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class VoiceTalkTabletBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imgVoiceRcdCancel;
    public final ImageView imgVoiceRcdHint;
    public final ImageView imgVoiceRcdSend;
    public final VoiceTalkRecordView viewVoiceTalkRecord;

    private VoiceTalkTabletBinding(View rootView, ImageView imgVoiceRcdCancel, ImageView imgVoiceRcdHint, ImageView imgVoiceRcdSend, VoiceTalkRecordView viewVoiceTalkRecord) {
        this.rootView = rootView;
        this.imgVoiceRcdCancel = imgVoiceRcdCancel;
        this.imgVoiceRcdHint = imgVoiceRcdHint;
        this.imgVoiceRcdSend = imgVoiceRcdSend;
        this.viewVoiceTalkRecord = viewVoiceTalkRecord;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static VoiceTalkTabletBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the new views to it, so the
        // lookups in bind find them among the parent's descendants.
        inflater.inflate(R.layout.zm_mm_voice_talk_tablet_view, parent);
        return bind(parent);
    }

    public static VoiceTalkTabletBinding bind(View rootView) {
        int id;
        // The labeled block runs the lookups in order, and a missing view breaks out while id
        // still holds that view's resource id, so the error names it; for example, a null hint
        // image skips the send and record lookups and reports the imgVoiceRcdHint name.
        missingId: {
            id = R.id.imgVoiceRcdCancel;
            ImageView imgVoiceRcdCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgVoiceRcdCancel == null) {
                break missingId;
            }

            id = R.id.imgVoiceRcdHint;
            ImageView imgVoiceRcdHint = ViewBindings.findChildViewById(rootView, id);
            if (imgVoiceRcdHint == null) {
                break missingId;
            }

            id = R.id.imgVoiceRcdSend;
            ImageView imgVoiceRcdSend = ViewBindings.findChildViewById(rootView, id);
            if (imgVoiceRcdSend == null) {
                break missingId;
            }

            id = R.id.view_voice_talk_record;
            VoiceTalkRecordView viewVoiceTalkRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewVoiceTalkRecord == null) {
                break missingId;
            }

            return new VoiceTalkTabletBinding(rootView, imgVoiceRcdCancel, imgVoiceRcdHint, imgVoiceRcdSend, viewVoiceTalkRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
