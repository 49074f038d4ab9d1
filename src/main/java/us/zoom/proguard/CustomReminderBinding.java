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

/**
 * Binding for the custom reminder editor; all twelve child views are required, so no bound field
 * is ever null.
 */
public final class CustomReminderBinding implements ViewBinding {
    public final TextView cancelBtn;
    public final ConstraintLayout customReminderHeaderLayout;
    public final LinearLayout dateLayout;
    public final View divider1;
    public final View divider2;
    /**
     * divider3 is a TextView while the other dividers are plain Views; bind casts to match, so
     * changing its type in the layout breaks binding.
     */
    public final TextView divider3;
    public final View divider4;
    public final TextView reminderDateHolder;
    public final EditText reminderNotes;
    public final TextView reminderTimeHolder;
    public final TextView saveEditReminder;
    private final ConstraintLayout rootView;
    public final LinearLayout timeLayout;

    /**
     * Parameter order must match the field assignments below; several share a type, so a swap
     * compiles but wires the wrong views.
     */
    private CustomReminderBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, View view, View view2, TextView textView2, View view3, TextView textView3, EditText editText, TextView textView4, TextView textView5, LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.customReminderHeaderLayout = constraintLayout2;
        this.dateLayout = linearLayout;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = textView2;
        this.divider4 = view3;
        this.reminderDateHolder = textView3;
        this.reminderNotes = editText;
        this.reminderTimeHolder = textView4;
        this.saveEditReminder = textView5;
        this.timeLayout = linearLayout2;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CustomReminderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached and added by hand; attachToParent true with a null viewGroup throws a
     * NullPointerException.
     */
    public static CustomReminderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_custom_reminder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks each id in turn and returns only when every view is found.
     */
    public static CustomReminderBinding bind(View view) {
        // i always holds the id being checked, so the exception names the first missing view
        // rather than a later one.
        int i = R.id.cancelBtn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.custom_reminder_header_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.date_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.divider1;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.divider2;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById2 != null) {
                            i = R.id.divider3;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.divider4;
                                View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById3 != null) {
                                    i = R.id.reminder_date_holder;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.reminder_notes;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                        if (editText != null) {
                                            i = R.id.reminder_time_holder;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.save_edit_reminder;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.time_layout;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout2 != null) {
                                                        // The cast assumes the layout root is a
                                                        // ConstraintLayout; another root type throws
                                                        // ClassCastException.
                                                        return new CustomReminderBinding((ConstraintLayout) view, textView, constraintLayout, linearLayout, findChildViewById, findChildViewById2, textView2, findChildViewById3, textView3, editText, textView4, textView5, linearLayout2);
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
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
