/*
 * Binds the layout R.layout.zm_paired_room_in_progress_dialog, whose root is a LinearLayout, to
 * typed fields for two buttons and a text view. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child by ID in a fixed order and builds the binding only
 * when all three are found; otherwise it throws, naming the first ID that was not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PairedRoomInProgressDialogBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a root of any other type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button joinInCompanionButton;

    @NonNull
    public final ZMCommonTextView roomNameText;

    private PairedRoomInProgressDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull Button joinInCompanionButton,
            @NonNull ZMCommonTextView roomNameText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.joinInCompanionButton = joinInCompanionButton;
        this.roomNameText = roomNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairedRoomInProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no layout params generated by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairedRoomInProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root itself; attaching is done
        // separately below, so bind always receives this layout's root.
        View root = inflater.inflate(R.layout.zm_paired_room_in_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairedRoomInProgressDialogBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break out of this labeled block skips the constructor and falls through to the
        // throw.
        missingId: {
            id = R.id.zm_btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.zm_btn_join_in_companion;
            Button joinInCompanionButton = ViewBindings.findChildViewById(rootView, id);
            if (joinInCompanionButton == null) {
                break missingId;
            }

            id = R.id.zm_tv_room_name;
            ZMCommonTextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }

            return new PairedRoomInProgressDialogBinding((LinearLayout) rootView, cancelButton,
                    joinInCompanionButton, roomNameText);
        }
        // For example, if the cancel button is found but zm_btn_join_in_companion is not, id still
        // holds the second ID and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
