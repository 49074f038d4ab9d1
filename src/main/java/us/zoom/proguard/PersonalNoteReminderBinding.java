/*
 * View binding for the zm_mm_personal_note_reminder layout, exposing its LinearLayout root and two
 * TextViews found by ID. inflate builds the layout and passes it to bind, which resolves both
 * views and throws if either is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PersonalNoteReminderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnChange;

    public final TextView txtReminder;

    private PersonalNoteReminderBinding(LinearLayout rootView, TextView btnChange, TextView txtReminder) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.txtReminder = txtReminder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PersonalNoteReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies layout parameters. The root is added to it only when attachToParent
     * is true.
     */
    public static PersonalNoteReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_personal_note_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID being looked up, so a null lookup leaves the labelled block with id
     * naming the missing view. btnChange is checked before txtReminder.
     */
    public static PersonalNoteReminderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnChange;
            TextView btnChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnChange != null) {
                id = R.id.txtReminder;
                TextView txtReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtReminder != null) {
                    return new PersonalNoteReminderBinding((LinearLayout) rootView, btnChange, txtReminder);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if btnChange is found but txtReminder is not, the message ends with the
        // resource name of R.id.txtReminder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
