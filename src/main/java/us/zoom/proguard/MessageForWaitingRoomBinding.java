/*
 * Binds a waiting-room chat layout to typed fields under a LinearLayout root: a back button, the
 * chat list, the title bar, a title text view and a right-side view. inflate creates the view from
 * the layout resource and passes it to bind. bind looks up every required child by id and builds
 * the binding only when all of them are present. A missing child stops construction with a
 * NullPointerException that names the id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfChatListViewForWaitingRoom;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MessageForWaitingRoomBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnBack;
    public final ConfChatListViewForWaitingRoom chatListView;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMDynTextSizeTextView txtTitle;
    public final View viewRight;

    /**
     * Set from the view given to bind, which is cast to LinearLayout, so the layout's root must be
     * a LinearLayout.
     */
    private final LinearLayout rootView;

    private MessageForWaitingRoomBinding(LinearLayout linearLayout, Button button, ConfChatListViewForWaitingRoom confChatListViewForWaitingRoom, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMDynTextSizeTextView zMDynTextSizeTextView, View view) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.chatListView = confChatListViewForWaitingRoom;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = view;
    }

    public static MessageForWaitingRoomBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's XML layout params have no container to resolve
        // against.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added by hand only when attachToParent is true. Passing
     * attachToParent true with a null parent throws.
     */
    public static MessageForWaitingRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent here lets the inflater build layout params suited to that parent
        // without adding the view yet.
        View inflate = layoutInflater.inflate(R.layout.zm_message_for_waiting_room, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MessageForWaitingRoomBinding bind(View view) {
        // id always holds the child currently being looked up, so on failure the exception names
        // the first missing view. Lookups run in field order.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (button != null) {
            id = R.id.chatListView;
            ConfChatListViewForWaitingRoom confChatListViewForWaitingRoom = (ConfChatListViewForWaitingRoom) ViewBindings.findChildViewById(view, R.id.chatListView);
            if (confChatListViewForWaitingRoom != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                if (zMIOSStyleTitlebarLayout != null) {
                    id = R.id.txtTitle;
                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (zMDynTextSizeTextView != null) {
                        id = R.id.viewRight;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewRight);
                        if (findChildViewById != null) {
                            // Reached only after all five children were found.
                            return new MessageForWaitingRoomBinding((LinearLayout) view, button, confChatListViewForWaitingRoom, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView, findChildViewById);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
