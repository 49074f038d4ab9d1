/*
 * Binds the twelve required child views of the zm_pair_room_dialog layout, whose root is a
 * FrameLayout. The inflate overloads produce the root and hand it to bind. bind resolves every ID
 * in a fixed order and builds the binding only once all twelve are found; the first missing ID
 * ends the lookup with a NullPointerException that names it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmPairRoomItemPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * The private constructor fills the fields once. A binding always comes from bind, so none of the
 * fields is null.
 */
public final class PairRoomDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final EditText input;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final ZMCommonTextView zmBtnContinue;

    @NonNull
    public final Button zmBtnPair;

    @NonNull
    public final ZMCommonTextView zmBtnShowMore;

    @NonNull
    public final ZmPairRoomItemPanel zmOneZr;

    @NonNull
    public final ZMCommonTextView zmPairRoomTitle;

    @NonNull
    public final ListView zmPanelList;

    @NonNull
    public final LinearLayout zmPanelOneZr;

    @NonNull
    public final LinearLayout zmPanelPair;

    @NonNull
    public final LinearLayout zmPanelRoomList;

    /**
     * Several parameters in a row share a type (ZMCommonTextView, LinearLayout), so the compiler
     * cannot catch swapped arguments. The order must match bind's final call exactly.
     */
    private PairRoomDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
            @NonNull EditText input, @NonNull ZMCommonTextView txtTitle,
            @NonNull ZMCommonTextView zmBtnContinue, @NonNull Button zmBtnPair,
            @NonNull ZMCommonTextView zmBtnShowMore, @NonNull ZmPairRoomItemPanel zmOneZr,
            @NonNull ZMCommonTextView zmPairRoomTitle, @NonNull ListView zmPanelList,
            @NonNull LinearLayout zmPanelOneZr, @NonNull LinearLayout zmPanelPair,
            @NonNull LinearLayout zmPanelRoomList) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.input = input;
        this.txtTitle = txtTitle;
        this.zmBtnContinue = zmBtnContinue;
        this.zmBtnPair = zmBtnPair;
        this.zmBtnShowMore = zmBtnShowMore;
        this.zmOneZr = zmOneZr;
        this.zmPairRoomTitle = zmPairRoomTitle;
        this.zmPanelList = zmPanelList;
        this.zmPanelOneZr = zmPanelOneZr;
        this.zmPanelPair = zmPanelPair;
        this.zmPanelRoomList = zmPanelRoomList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and attaching afterwards lets parent supply layout
        // params while bind still gets the inflated root. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.zm_pair_room_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairRoomDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so the break path always reports the
        // ID that failed.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // From here on, the layout IDs use snake_case while the fields use camelCase; this
            // method is the only place the two names are tied together.
            id = R.id.zm_btn_continue;
            ZMCommonTextView zmBtnContinue = ViewBindings.findChildViewById(rootView, id);
            if (zmBtnContinue == null) {
                break missingId;
            }

            id = R.id.zm_btn_pair;
            Button zmBtnPair = ViewBindings.findChildViewById(rootView, id);
            if (zmBtnPair == null) {
                break missingId;
            }

            id = R.id.zm_btn_show_more;
            ZMCommonTextView zmBtnShowMore = ViewBindings.findChildViewById(rootView, id);
            if (zmBtnShowMore == null) {
                break missingId;
            }

            // The view with this ID must be a ZmPairRoomItemPanel or a subclass of it, or the
            // assignment fails with a ClassCastException.
            id = R.id.zm_one_zr;
            ZmPairRoomItemPanel zmOneZr = ViewBindings.findChildViewById(rootView, id);
            if (zmOneZr == null) {
                break missingId;
            }

            id = R.id.zm_pair_room_title;
            ZMCommonTextView zmPairRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (zmPairRoomTitle == null) {
                break missingId;
            }

            id = R.id.zm_panel_list;
            ListView zmPanelList = ViewBindings.findChildViewById(rootView, id);
            if (zmPanelList == null) {
                break missingId;
            }

            // zmPanelOneZr, zmPanelPair and zmPanelRoomList are all typed as LinearLayout, so
            // changing any of these views to another layout class breaks binding.
            id = R.id.zm_panel_one_zr;
            LinearLayout zmPanelOneZr = ViewBindings.findChildViewById(rootView, id);
            if (zmPanelOneZr == null) {
                break missingId;
            }

            id = R.id.zm_panel_pair;
            LinearLayout zmPanelPair = ViewBindings.findChildViewById(rootView, id);
            if (zmPanelPair == null) {
                break missingId;
            }

            // This is the last required view. Once it is found, every local is non-null and the
            // binding is constructed.
            id = R.id.zm_panel_room_list;
            LinearLayout zmPanelRoomList = ViewBindings.findChildViewById(rootView, id);
            if (zmPanelRoomList == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with a different root type fails here
            // even after all lookups pass.
            return new PairRoomDialogBinding((FrameLayout) rootView, btnBack, input, txtTitle,
                    zmBtnContinue, zmBtnPair, zmBtnShowMore, zmOneZr, zmPairRoomTitle, zmPanelList,
                    zmPanelOneZr, zmPanelPair, zmPanelRoomList);
        }
        // getResourceName gives the name in package:type/entry form. For example, a missing input
        // view produces a message ending with the full name of R.id.input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
