/*
 * Gives typed access to the views of the zm_host_meeting_v2 layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up twelve required children by ID under that
 * root and calls the private constructor only after all of them are found, so every public field
 * of a returned binding refers to a found view. If a lookup returns null, bind stops and throws a
 * NullPointerException naming the resource of the first missing ID in its lookup order.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmPairedRoomInfoPanel;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Fields are final and set once, so one instance stays tied to the single view tree it was bound
 * from.
 */
public final class HostMeetingBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind casts the given root to LinearLayout, so a root of another type
     * throws ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field, never null, because bind constructs the binding only after
     * each of its lookups has returned a view.
     */
    @NonNull
    public final Button btnBack;

    @NonNull
    public final LinearLayout btnScheduleMeeting;

    @NonNull
    public final Button btnStartMeeting;

    @NonNull
    public final LinearLayout btnUpcomingMeetings;

    @NonNull
    public final ZMCheckedTextView chkUsePMI;

    @NonNull
    public final ZMCheckedTextView chkVideoOn;

    @NonNull
    public final LinearLayout optionUsePMI;

    @NonNull
    public final LinearLayout optionVideoOn;

    @NonNull
    public final ZmPairedRoomInfoPanel panelPairedZR;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtPMI;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so instances come only from bind; it stores the arguments as given, in the order
     * bind looks them up.
     */
    private HostMeetingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBack,
            @NonNull LinearLayout btnScheduleMeeting,
            @NonNull Button btnStartMeeting,
            @NonNull LinearLayout btnUpcomingMeetings,
            @NonNull ZMCheckedTextView chkUsePMI,
            @NonNull ZMCheckedTextView chkVideoOn,
            @NonNull LinearLayout optionUsePMI,
            @NonNull LinearLayout optionVideoOn,
            @NonNull ZmPairedRoomInfoPanel panelPairedZR,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMCommonTextView txtPMI,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnScheduleMeeting = btnScheduleMeeting;
        this.btnStartMeeting = btnStartMeeting;
        this.btnUpcomingMeetings = btnUpcomingMeetings;
        this.chkUsePMI = chkUsePMI;
        this.chkVideoOn = chkVideoOn;
        this.optionUsePMI = optionUsePMI;
        this.optionVideoOn = optionVideoOn;
        this.panelPairedZR = panelPairedZR;
        this.panelTitleBar = panelTitleBar;
        this.txtPMI = txtPMI;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind, which for inflate is the inflated layout root even when
        // it was added to a parent.
        return rootView;
    }

    @NonNull
    public static HostMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HostMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, so a non-null parent still supplies the
        // root's layout params while the add happens by hand below, and the result is the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.zm_host_meeting_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HostMeetingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // ID for the message built after the nested checks.
        int id = R.id.btnBack;
        // findChildViewById searches the views under rootView and returns null when no view has
        // the ID; its generic result is cast to the declared type, so a view with this ID but of
        // another class throws ClassCastException.
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnScheduleMeeting;
            LinearLayout btnScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleMeeting != null) {
                id = R.id.btnStartMeeting;
                Button btnStartMeeting = ViewBindings.findChildViewById(rootView, id);
                if (btnStartMeeting != null) {
                    id = R.id.btnUpcomingMeetings;
                    LinearLayout btnUpcomingMeetings = ViewBindings.findChildViewById(rootView, id);
                    if (btnUpcomingMeetings != null) {
                        id = R.id.chkUsePMI;
                        ZMCheckedTextView chkUsePMI = ViewBindings.findChildViewById(rootView, id);
                        if (chkUsePMI != null) {
                            id = R.id.chkVideoOn;
                            ZMCheckedTextView chkVideoOn = ViewBindings.findChildViewById(rootView, id);
                            if (chkVideoOn != null) {
                                id = R.id.optionUsePMI;
                                LinearLayout optionUsePMI = ViewBindings.findChildViewById(rootView, id);
                                if (optionUsePMI != null) {
                                    id = R.id.optionVideoOn;
                                    LinearLayout optionVideoOn = ViewBindings.findChildViewById(rootView, id);
                                    if (optionVideoOn != null) {
                                        id = R.id.panelPairedZR;
                                        ZmPairedRoomInfoPanel panelPairedZR = ViewBindings.findChildViewById(rootView, id);
                                        if (panelPairedZR != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.txtPMI;
                                                ZMCommonTextView txtPMI = ViewBindings.findChildViewById(rootView, id);
                                                if (txtPMI != null) {
                                                    id = R.id.txtTitle;
                                                    ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtTitle != null) {
                                                        // Reached only when all twelve lookups succeed.
                                                        return new HostMeetingBinding((LinearLayout) rootView,
                                                                btnBack,
                                                                btnScheduleMeeting,
                                                                btnStartMeeting,
                                                                btnUpcomingMeetings,
                                                                chkUsePMI,
                                                                chkVideoOn,
                                                                optionUsePMI,
                                                                optionVideoOn,
                                                                panelPairedZR,
                                                                panelTitleBar,
                                                                txtPMI,
                                                                txtTitle);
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
        // Example: if every lookup before chkVideoOn succeeds and chkVideoOn returns null, id is
        // R.id.chkVideoOn and the message ends with its full resource name; later views are never
        // looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
