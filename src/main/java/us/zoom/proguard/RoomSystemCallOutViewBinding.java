/*
 * View binding for the zm_room_system_call_out_view layout, whose root is a ZMSettingsLayout.
 * inflate creates the layout and bind resolves eleven required children in a fixed order, stopping
 * at the first missing one with a NullPointerException that names it. Several fields are named
 * differently from their layout IDs: roomDeviceInput comes from edtRoomDevice, h323Icon from
 * imgH323, sipIcon from imgSip, and the three panels from panelConfNumber, panelH323 and panelSip.
 * The layout must therefore be searched by ID, not by field name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.RoomDeviceAutoCompleteTextView;

import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class RoomSystemCallOutViewBinding implements ViewBinding {
    /**
     * Root as a ZMSettingsLayout, available only through getRoot.
     */
    private final ZMSettingsLayout rootView;
    public final Button btnCall;
    public final Button btnCancel;
    public final ImageButton btnRoomDeviceDropdown;
    public final RelativeLayout confNumberPanel;
    public final ImageView h323Icon;
    public final LinearLayout h323Panel;
    public final RoomDeviceAutoCompleteTextView roomDeviceInput;
    public final ImageView sipIcon;
    public final LinearLayout sipPanel;
    public final TextView txtAddressPromt;
    public final TextView txtNotification;

    /**
     * Parameter order differs from field declaration order: roomDeviceInput comes fourth, then the
     * two icons, then confNumberPanel. The call in bind passes arguments by position in this
     * order. Because h323Icon and sipIcon share a type, as do h323Panel and sipPanel, swapping
     * either pair would still compile.
     */
    private RoomSystemCallOutViewBinding(ZMSettingsLayout rootView, Button btnCall, Button btnCancel,
            ImageButton btnRoomDeviceDropdown, RoomDeviceAutoCompleteTextView roomDeviceInput,
            ImageView h323Icon, ImageView sipIcon, RelativeLayout confNumberPanel,
            LinearLayout h323Panel, LinearLayout sipPanel, TextView txtAddressPromt,
            TextView txtNotification) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnCancel = btnCancel;
        this.btnRoomDeviceDropdown = btnRoomDeviceDropdown;
        this.roomDeviceInput = roomDeviceInput;
        this.h323Icon = h323Icon;
        this.sipIcon = sipIcon;
        this.confNumberPanel = confNumberPanel;
        this.h323Panel = h323Panel;
        this.sipPanel = sipPanel;
        this.txtAddressPromt = txtAddressPromt;
        this.txtNotification = txtNotification;
    }

    @NonNull
    public static RoomSystemCallOutViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomSystemCallOutViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. With attachToParent
        // true the root is then added to viewGroup, which must be non-null.
        View root = layoutInflater.inflate(R.layout.zm_room_system_call_out_view, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Called after attaching, so the bound views are the ones now inside the parent.
        return bind(root);
    }

    @NonNull
    public static RoomSystemCallOutViewBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when one fails it still holds that view's ID; a
        // missing imgSip, for example, leaves id equal to R.id.imgSip for the exception message.
        int id = R.id.btnCall;
        Button btnCall = ViewBindings.findChildViewById(view, id);
        if (btnCall != null) {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.btnRoomDeviceDropdown;
                ImageButton btnRoomDeviceDropdown = ViewBindings.findChildViewById(view, id);
                if (btnRoomDeviceDropdown != null) {
                    // The generic findChildViewById result is cast to
                    // RoomDeviceAutoCompleteTextView on assignment, so a view of another type
                    // under this ID fails with ClassCastException rather than returning null.
                    id = R.id.edtRoomDevice;
                    RoomDeviceAutoCompleteTextView roomDeviceInput =
                            ViewBindings.findChildViewById(view, id);
                    if (roomDeviceInput != null) {
                        id = R.id.imgH323;
                        ImageView h323Icon = ViewBindings.findChildViewById(view, id);
                        if (h323Icon != null) {
                            id = R.id.imgSip;
                            ImageView sipIcon = ViewBindings.findChildViewById(view, id);
                            if (sipIcon != null) {
                                id = R.id.panelConfNumber;
                                RelativeLayout confNumberPanel = ViewBindings.findChildViewById(view, id);
                                if (confNumberPanel != null) {
                                    id = R.id.panelH323;
                                    LinearLayout h323Panel = ViewBindings.findChildViewById(view, id);
                                    if (h323Panel != null) {
                                        id = R.id.panelSip;
                                        LinearLayout sipPanel = ViewBindings.findChildViewById(view, id);
                                        if (sipPanel != null) {
                                            id = R.id.txtAddressPromt;
                                            TextView txtAddressPromt = ViewBindings.findChildViewById(view, id);
                                            if (txtAddressPromt != null) {
                                                id = R.id.txtNotification;
                                                TextView txtNotification = ViewBindings.findChildViewById(view, id);
                                                if (txtNotification != null) {
                                                    // All eleven children were found; casting the root
                                                    // requires it to be a ZMSettingsLayout.
                                                    return new RoomSystemCallOutViewBinding(
                                                            (ZMSettingsLayout) view,
                                                            btnCall, btnCancel, btnRoomDeviceDropdown,
                                                            roomDeviceInput,
                                                            h323Icon, sipIcon, confNumberPanel,
                                                            h323Panel, sipPanel, txtAddressPromt,
                                                            txtNotification);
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
        // The name comes from the root's Resources, so the message gives the package-qualified
        // resource name of the failing ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ZMSettingsLayout getRoot() {
        // Returns the root passed to bind.
        return this.rootView;
    }
}
