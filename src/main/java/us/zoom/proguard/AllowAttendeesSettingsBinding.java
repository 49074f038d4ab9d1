/*
 * Binds the in-meeting allow-attendees settings layout to typed fields. inflate builds the tree
 * and delegates to bind, which resolves each required child by id. bind then either constructs the
 * binding or throws a NullPointerException naming the first absent id. The public rootLayout field
 * is the root view itself rather than a separate child, so the same object is reachable both
 * through it and through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class AllowAttendeesSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCheckedTextView chkAllowAttendeeRaiseHand;
    /**
     * Same object as rootView, exposed publicly so callers can use it directly as a field.
     */
    public final LinearLayout rootLayout;
    public final ZMSettingsCategory optionAllowAttendeeRaiseHand;
    public final ZMSettingsCategory panelAllowAttendeesChatWith;
    public final ZMCommonTextView txtAllowAttendeeTo;
    public final ZMCommonTextView txtAttendeesControlAccess;
    public final ZMCommonTextView txtCurAttendeesPrivildge;

    private AllowAttendeesSettingsBinding(LinearLayout rootView, ZMCheckedTextView chkAllowAttendeeRaiseHand,
            LinearLayout rootLayout, ZMSettingsCategory optionAllowAttendeeRaiseHand,
            ZMSettingsCategory panelAllowAttendeesChatWith, ZMCommonTextView txtAllowAttendeeTo,
            ZMCommonTextView txtAttendeesControlAccess, ZMCommonTextView txtCurAttendeesPrivildge) {
        this.rootView = rootView;
        this.chkAllowAttendeeRaiseHand = chkAllowAttendeeRaiseHand;
        this.rootLayout = rootLayout;
        this.optionAllowAttendeeRaiseHand = optionAllowAttendeeRaiseHand;
        this.panelAllowAttendeesChatWith = panelAllowAttendeesChatWith;
        this.txtAllowAttendeeTo = txtAllowAttendeeTo;
        this.txtAttendeesControlAccess = txtAttendeesControlAccess;
        this.txtCurAttendeesPrivildge = txtCurAttendeesPrivildge;
    }

    public static AllowAttendeesSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllowAttendeesSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false here because inflate would otherwise return the parent instead of the
        // layout root. The add is done explicitly below instead.
        View root = inflater.inflate(R.layout.zm_in_meeting_settings_allow_attendees, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllowAttendeesSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chkAllowAttendeeRaiseHand;
            ZMCheckedTextView chkAllowAttendeeRaiseHand = ViewBindings.findChildViewById(rootView, id);
            if (chkAllowAttendeeRaiseHand == null) {
                break missingId;
            }

            // Taken from the root directly instead of being looked up, because the child search
            // never examines the root view itself. The cast also means a root that is not a
            // LinearLayout fails here, right after the first lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Order decides the reported id: if the checkbox and this category are both missing,
            // the checkbox is named because it is checked first.
            id = R.id.optionAllowAttendeeRaiseHand;
            ZMSettingsCategory optionAllowAttendeeRaiseHand = ViewBindings.findChildViewById(rootView, id);
            if (optionAllowAttendeeRaiseHand == null) {
                break missingId;
            }

            id = R.id.panelAllowAttendeesChatWith;
            ZMSettingsCategory panelAllowAttendeesChatWith = ViewBindings.findChildViewById(rootView, id);
            if (panelAllowAttendeesChatWith == null) {
                break missingId;
            }

            id = R.id.txtAllowAttendeeTo;
            ZMCommonTextView txtAllowAttendeeTo = ViewBindings.findChildViewById(rootView, id);
            if (txtAllowAttendeeTo == null) {
                break missingId;
            }

            id = R.id.txtAttendeesControlAccess;
            ZMCommonTextView txtAttendeesControlAccess = ViewBindings.findChildViewById(rootView, id);
            if (txtAttendeesControlAccess == null) {
                break missingId;
            }

            id = R.id.txtCurAttendeesPrivildge;
            ZMCommonTextView txtCurAttendeesPrivildge = ViewBindings.findChildViewById(rootView, id);
            if (txtCurAttendeesPrivildge == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same object, so both fields always refer to one
            // view.
            return new AllowAttendeesSettingsBinding((LinearLayout) rootView, chkAllowAttendeeRaiseHand,
                    rootLayout, optionAllowAttendeeRaiseHand, panelAllowAttendeesChatWith, txtAllowAttendeeTo,
                    txtAttendeesControlAccess, txtCurAttendeesPrivildge);
        }
        // id still holds the lookup that failed; getResourceName turns it into a readable name and
        // throws NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
