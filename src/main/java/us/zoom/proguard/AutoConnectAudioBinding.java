/*
 * Binds the auto-connect-audio settings layout to typed references for its buttons, option rows,
 * check images and text views, so callers need no lookups of their own. Both inflate methods build
 * the view tree from the layout resource and pass its root to bind. bind looks up every child by
 * id and throws a NullPointerException naming the first id it cannot find. Only after all
 * twenty-two lookups succeed is the private constructor called, so no child field of a returned
 * binding is null. Every field is final and set once, so a binding stays tied to the one tree it
 * was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class AutoConnectAudioBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts the passed
     * view to LinearLayout, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * Child views are public and final: callers read them directly, and each is assigned once,
     * from its lookup in bind.
     */
    public final ImageButton btnBack;
    public final Button btnClose;
    public final ImageView imgAutoSelect;
    public final ImageView imgCallMe;
    public final ImageView imgInternet;
    public final ImageView imgOff;
    public final FrameLayout leftButton;
    public final LinearLayout optionMyPhoneNumber;
    public final ZMSettingsCategory panelAutoConnectAudio;
    public final ZMSettingsCategory panelAutoConnectMyPhoneNumber;
    public final LinearLayout panelAutoSelect;
    public final LinearLayout panelCallMe;
    public final LinearLayout panelInternet;
    public final LinearLayout panelOff;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final TextView txtAutoSelectDescription;
    public final TextView txtCallMe;
    public final TextView txtCallMeDescription;
    public final TextView txtMyPhoneNumber;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Typed as a plain View, so a view of any class under the viewRight id passes the lookup.
     */
    public final View viewRight;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores each one.
     */
    private AutoConnectAudioBinding(LinearLayout rootView, ImageButton btnBack,
                                    Button btnClose, ImageView imgAutoSelect,
                                    ImageView imgCallMe, ImageView imgInternet,
                                    ImageView imgOff, FrameLayout leftButton,
                                    LinearLayout optionMyPhoneNumber,
                                    ZMSettingsCategory panelAutoConnectAudio,
                                    ZMSettingsCategory panelAutoConnectMyPhoneNumber,
                                    LinearLayout panelAutoSelect,
                                    LinearLayout panelCallMe,
                                    LinearLayout panelInternet,
                                    LinearLayout panelOff, ScrollView panelOptions,
                                    ZMIOSStyleTitlebarLayout panelTitleBar,
                                    TextView txtAutoSelectDescription,
                                    TextView txtCallMe,
                                    TextView txtCallMeDescription,
                                    TextView txtMyPhoneNumber,
                                    ZMDynTextSizeTextView txtTitle,
                                    View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgAutoSelect = imgAutoSelect;
        this.imgCallMe = imgCallMe;
        this.imgInternet = imgInternet;
        this.imgOff = imgOff;
        this.leftButton = leftButton;
        this.optionMyPhoneNumber = optionMyPhoneNumber;
        this.panelAutoConnectAudio = panelAutoConnectAudio;
        this.panelAutoConnectMyPhoneNumber = panelAutoConnectMyPhoneNumber;
        this.panelAutoSelect = panelAutoSelect;
        this.panelCallMe = panelCallMe;
        this.panelInternet = panelInternet;
        this.panelOff = panelOff;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtAutoSelectDescription = txtAutoSelectDescription;
        this.txtCallMe = txtCallMe;
        this.txtCallMeDescription = txtCallMeDescription;
        this.txtMyPhoneNumber = txtMyPhoneNumber;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
     * against any container; the caller adds getRoot to a hierarchy itself.
     */
    public static AutoConnectAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, and the root is added by hand when
     * attachToParent is true. This keeps the value handed to bind as the inflated layout itself,
     * not the parent that an attaching inflate would return. parent must be non-null when
     * attachToParent is true, because addView is called on it. When the flag is false, parent only
     * supplies layout parameters.
     */
    public static AutoConnectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_auto_connect_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is only detected once the root has
        // already been added to parent.
        return bind(root);
    }

    public static AutoConnectAudioBinding bind(View rootView) {
        // Every child view is required; the block is left with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches below rootView by id. Its result is cast to the declared
            // type on assignment, so a view of the wrong class throws a ClassCastException instead
            // of taking the missing-id path.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.img_auto_select;
            ImageView imgAutoSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgAutoSelect == null) {
                break missingId;
            }

            id = R.id.img_call_me;
            ImageView imgCallMe = ViewBindings.findChildViewById(rootView, id);
            if (imgCallMe == null) {
                break missingId;
            }

            id = R.id.img_internet;
            ImageView imgInternet = ViewBindings.findChildViewById(rootView, id);
            if (imgInternet == null) {
                break missingId;
            }

            id = R.id.img_off;
            ImageView imgOff = ViewBindings.findChildViewById(rootView, id);
            if (imgOff == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.option_my_phone_number;
            LinearLayout optionMyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionMyPhoneNumber == null) {
                break missingId;
            }

            id = R.id.panel_auto_connect_audio;
            ZMSettingsCategory panelAutoConnectAudio = ViewBindings.findChildViewById(rootView, id);
            if (panelAutoConnectAudio == null) {
                break missingId;
            }

            id = R.id.panel_auto_connect_my_phone_number;
            ZMSettingsCategory panelAutoConnectMyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (panelAutoConnectMyPhoneNumber == null) {
                break missingId;
            }

            id = R.id.panel_auto_select;
            LinearLayout panelAutoSelect = ViewBindings.findChildViewById(rootView, id);
            if (panelAutoSelect == null) {
                break missingId;
            }

            id = R.id.panel_call_me;
            LinearLayout panelCallMe = ViewBindings.findChildViewById(rootView, id);
            if (panelCallMe == null) {
                break missingId;
            }

            id = R.id.panel_internet;
            LinearLayout panelInternet = ViewBindings.findChildViewById(rootView, id);
            if (panelInternet == null) {
                break missingId;
            }

            id = R.id.panel_off;
            LinearLayout panelOff = ViewBindings.findChildViewById(rootView, id);
            if (panelOff == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txt_auto_select_description;
            TextView txtAutoSelectDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtAutoSelectDescription == null) {
                break missingId;
            }

            id = R.id.txt_call_me;
            TextView txtCallMe = ViewBindings.findChildViewById(rootView, id);
            if (txtCallMe == null) {
                break missingId;
            }

            id = R.id.txt_call_me_description;
            TextView txtCallMeDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtCallMeDescription == null) {
                break missingId;
            }

            id = R.id.txt_my_phone_number;
            TextView txtMyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtMyPhoneNumber == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when no lookup returned null; the root is cast to LinearLayout here,
            // after all children have been found.
            return new AutoConnectAudioBinding((LinearLayout) rootView, btnBack, btnClose,
                    imgAutoSelect, imgCallMe, imgInternet, imgOff, leftButton, optionMyPhoneNumber,
                    panelAutoConnectAudio, panelAutoConnectMyPhoneNumber, panelAutoSelect,
                    panelCallMe, panelInternet, panelOff, panelOptions, panelTitleBar,
                    txtAutoSelectDescription, txtCallMe, txtCallMeDescription, txtMyPhoneNumber,
                    txtTitle, viewRight);
        }
        // Turns the numeric id into its resource name so the message is readable, in the form
        // package:id/btnClose rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller can never get a partly bound instance;
        // the message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
