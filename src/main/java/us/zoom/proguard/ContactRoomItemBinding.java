/*
 * Gives typed access to the views of the contact room item layout: a LinearLayout root with a
 * PresenceStateView and a TextView for the room name. Both inflate overloads create the layout and
 * pass it to bind. bind looks up each required child and builds the binding only when every one is
 * found, so callers can read the public fields without calling findViewById again.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.videomeetings.R;

public final class ContactRoomItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PresenceStateView presenceStateView;
    public final TextView txtRoomName;

    private ContactRoomItemBinding(LinearLayout rootView, PresenceStateView presenceStateView, TextView txtRoomName) {
        this.rootView = rootView;
        this.presenceStateView = presenceStateView;
        this.txtRoomName = txtRoomName;
    }

    public static ContactRoomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactRoomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attach set to false even when a parent is given, so the returned view is
        // the item root and not the parent; the parent only supplies layout params. Passing
        // attachToRoot true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.zm_contact_room_item, parent, false);
        if (attachToRoot) parent.addView(view);
        return bind(view);
    }

    public static ContactRoomItemBinding bind(View rootView) {
        int id = R.id.presenceStateView;
        // id always holds the last id tried, so the exception below names the first missing child;
        // e.g. if presenceStateView is found but txtRoomName is not, the message names
        // txtRoomName.
        PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
        if (presenceStateView != null) {
            id = R.id.txtRoomName;
            TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
            if (txtRoomName != null) {
                // The root must be a LinearLayout; any other root type throws ClassCastException
                // here, after both lookups have succeeded.
                return new ContactRoomItemBinding((LinearLayout) rootView, presenceStateView, txtRoomName);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
