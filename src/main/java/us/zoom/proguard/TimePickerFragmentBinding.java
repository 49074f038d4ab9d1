/*
 * Binds the time picker layout, whose root is a LinearLayout, into an object with ten required
 * child views: back and confirm buttons, a title bar and title text, from and to time panels with
 * their texts, a custom time category and a RecyclerView of options. inflate builds the tree and
 * passes it to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated binding or throws NullPointerException naming the first id not found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class TimePickerFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ZMSettingsCategory customTime;

    @NonNull
    public final LinearLayout panelFromTime;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout panelToTime;

    /**
     * Only the view reference is bound; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView timeOptList;

    @NonNull
    public final TextView txtFromTime;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtToTime;

    /**
     * Private; bind is the only caller, after each child has been found.
     */
    private TimePickerFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnConfirm, @NonNull ZMSettingsCategory customTime,
            @NonNull LinearLayout panelFromTime, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull LinearLayout panelToTime, @NonNull RecyclerView timeOptList,
            @NonNull TextView txtFromTime, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull TextView txtToTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.customTime = customTime;
        this.panelFromTime = panelFromTime;
        this.panelTitleBar = panelTitleBar;
        this.panelToTime = panelToTime;
        this.timeOptList = timeOptList;
        this.txtFromTime = txtFromTime;
        this.txtTitle = txtTitle;
        this.txtToTime = txtToTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters; the view is added to it
        // below, and only if attachToParent is true.
        View root = inflater.inflate(R.layout.zm_time_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view whose subtree holds all ten ids; findChildViewById
     * searches the children of rootView, not rootView itself.
     */
    @NonNull
    public static TimePickerFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.customTime;
            // Declared types must match the real views: a view under this id that is not a
            // ZMSettingsCategory fails with ClassCastException at this assignment, not with the
            // missing-view message.
            ZMSettingsCategory customTime = ViewBindings.findChildViewById(rootView, id);
            if (customTime == null) {
                break missingId;
            }

            id = R.id.panelFromTime;
            LinearLayout panelFromTime = ViewBindings.findChildViewById(rootView, id);
            if (panelFromTime == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.panelToTime;
            LinearLayout panelToTime = ViewBindings.findChildViewById(rootView, id);
            if (panelToTime == null) {
                break missingId;
            }

            id = R.id.timeOptList;
            RecyclerView timeOptList = ViewBindings.findChildViewById(rootView, id);
            if (timeOptList == null) {
                break missingId;
            }

            id = R.id.txtFromTime;
            TextView txtFromTime = ViewBindings.findChildViewById(rootView, id);
            if (txtFromTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtToTime;
            TextView txtToTime = ViewBindings.findChildViewById(rootView, id);
            if (txtToTime == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded. Arguments are positional: txtFromTime
            // and txtToTime share a type, as do panelFromTime and panelToTime, so swapping either
            // pair here would still compile.
            return new TimePickerFragmentBinding((LinearLayout) rootView, btnBack, btnConfirm,
                    customTime, panelFromTime, panelTitleBar, panelToTime, timeOptList, txtFromTime,
                    txtTitle, txtToTime);
        }
        // The resource name, not the numeric id, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
