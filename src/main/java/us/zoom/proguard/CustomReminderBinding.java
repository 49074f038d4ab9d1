/*
 * Maps the zm_custom_reminder layout onto typed fields: the header with cancel and save buttons,
 * the date and time rows, four dividers and an editable notes field. inflate creates the tree
 * without attaching it, adds it to the parent if asked, and then hands it to bind. bind looks up
 * twelve children in a fixed order and either returns a binding holding all of them or throws. No
 * binding is ever built with a null field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CustomReminderBinding implements ViewBinding {
    public final TextView cancelBtn;
    public final ConstraintLayout customReminderHeaderLayout;
    public final LinearLayout dateLayout;
    public final View divider1;
    public final View divider2;
    /**
     * Bound with a TextView cast, unlike the other dividers, so the layout's divider3 view must be
     * a TextView or bind throws ClassCastException.
     */
    public final TextView divider3;
    public final View divider4;
    public final TextView reminderDateHolder;
    /**
     * The only EditText in the binding, so it is the one field here that takes typed input.
     */
    public final EditText reminderNotes;
    public final TextView reminderTimeHolder;
    public final TextView saveEditReminder;
    /**
     * Private and reached only through getRoot; it is the view that bind was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout timeLayout;

    /**
     * Private, so bind is the only way in, and it calls this only after every lookup has returned
     * non-null.
     */
    private CustomReminderBinding(ConstraintLayout rootView, TextView cancelBtn, ConstraintLayout customReminderHeaderLayout, LinearLayout dateLayout, View divider1, View divider2, TextView divider3, View divider4, TextView reminderDateHolder, EditText reminderNotes, TextView reminderTimeHolder, TextView saveEditReminder, LinearLayout timeLayout) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.customReminderHeaderLayout = customReminderHeaderLayout;
        this.dateLayout = dateLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.reminderDateHolder = reminderDateHolder;
        this.reminderNotes = reminderNotes;
        this.reminderTimeHolder = reminderTimeHolder;
        this.saveEditReminder = saveEditReminder;
        this.timeLayout = timeLayout;
    }

    /**
     * Returns the root passed to bind, not a parent, so when inflate attached the tree this is the
     * child that was added.
     */
    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is left
     * detached.
     */
    public static CustomReminderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
        // rather than the parent. Attaching is then done by hand.
        View inflate = layoutInflater.inflate(R.layout.zm_custom_reminder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sits inside the previous non-null check, so no later lookup runs after a miss.
     * All twelve must be present for a binding to be returned.
     */
    public static CustomReminderBinding bind(View view) {
        // id always holds the id being checked, so the exception names the first missing view
        // rather than a later one.
        int id = R.id.cancelBtn;
        // findChildViewById returns a plain View. Each cast therefore requires the layout to
        // declare that exact widget type, or bind throws ClassCastException instead of returning.
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, id);
        if (cancelBtn != null) {
            id = R.id.custom_reminder_header_layout;
            ConstraintLayout customReminderHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (customReminderHeaderLayout != null) {
                id = R.id.date_layout;
                LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (dateLayout != null) {
                    id = R.id.divider1;
                    View divider1 = ViewBindings.findChildViewById(view, id);
                    if (divider1 != null) {
                        id = R.id.divider2;
                        View divider2 = ViewBindings.findChildViewById(view, id);
                        if (divider2 != null) {
                            id = R.id.divider3;
                            TextView divider3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (divider3 != null) {
                                id = R.id.divider4;
                                View divider4 = ViewBindings.findChildViewById(view, id);
                                if (divider4 != null) {
                                    id = R.id.reminder_date_holder;
                                    TextView reminderDateHolder = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (reminderDateHolder != null) {
                                        id = R.id.reminder_notes;
                                        EditText reminderNotes = (EditText) ViewBindings.findChildViewById(view, id);
                                        if (reminderNotes != null) {
                                            id = R.id.reminder_time_holder;
                                            TextView reminderTimeHolder = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (reminderTimeHolder != null) {
                                                id = R.id.save_edit_reminder;
                                                TextView saveEditReminder = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (saveEditReminder != null) {
                                                    id = R.id.time_layout;
                                                    LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (timeLayout != null) {
                                                        // All twelve lookups succeeded. The root is cast to
                                                        // ConstraintLayout only now, so a root of another
                                                        // type fails here rather than earlier.
                                                        return new CustomReminderBinding((ConstraintLayout) view, cancelBtn, customReminderHeaderLayout, dateLayout, divider1, divider2, divider3, divider4, reminderDateHolder, reminderNotes, reminderTimeHolder, saveEditReminder, timeLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any level of nesting. getResourceName turns the int id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
