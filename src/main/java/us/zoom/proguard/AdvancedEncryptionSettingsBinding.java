/*
 * Holds typed references to the views of the advanced-encryption settings layout: a back button, a
 * close button, three option rows inside a scrolling panel, and a title bar. Callers use inflate,
 * which hands the new root to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find. Once built, the fields never change,
 * and getRoot returns the LinearLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class AdvancedEncryptionSettingsBinding implements ViewBinding {
    /**
     * This field is private, so callers reach the root only through getRoot. bind casts the passed
     * view to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final FrameLayout leftButtonLayout;

    @NonNull
    public final LinearLayout activityOption;

    @NonNull
    public final LinearLayout generateOption;

    @NonNull
    public final LinearLayout inputOption;

    @NonNull
    public final ScrollView optionsPanel;

    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    @NonNull
    public final ZMCommonTextView titleText;

    @NonNull
    public final View rightView;

    /**
     * The constructor is private, so bind is the only way in, and every field has been found
     * before the object exists.
     */
    private AdvancedEncryptionSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull Button closeButton,
            @NonNull FrameLayout leftButtonLayout,
            @NonNull LinearLayout activityOption,
            @NonNull LinearLayout generateOption,
            @NonNull LinearLayout inputOption,
            @NonNull ScrollView optionsPanel,
            @NonNull ZMIOSStyleTitlebarLayout titleBar,
            @NonNull ZMCommonTextView titleText,
            @NonNull View rightView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.leftButtonLayout = leftButtonLayout;
        this.activityOption = activityOption;
        this.generateOption = generateOption;
        this.inputOption = inputOption;
        this.optionsPanel = optionsPanel;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancedEncryptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancedEncryptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and then adds the view by hand, so a given parent still
        // supplies layout params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.zm_setting_advanced_encryption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvancedEncryptionSettingsBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Labeled block: each missing view breaks out with id still set to its resource id, which
        // skips the return. Only when all ten are found does control reach the constructor.
        // Lookups run in a fixed order, so if btnBack and btnClose are both absent, the error
        // names btnBack.
        missingId: {
            id = R.id.btnBack;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftButtonLayout == null) {
                break missingId;
            }

            id = R.id.optionActivity;
            LinearLayout activityOption = ViewBindings.findChildViewById(rootView, id);
            if (activityOption == null) {
                break missingId;
            }

            id = R.id.optionGenerate;
            LinearLayout generateOption = ViewBindings.findChildViewById(rootView, id);
            if (generateOption == null) {
                break missingId;
            }

            id = R.id.optionInput;
            LinearLayout inputOption = ViewBindings.findChildViewById(rootView, id);
            if (inputOption == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView optionsPanel = ViewBindings.findChildViewById(rootView, id);
            if (optionsPanel == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // This cast throws ClassCastException, not the NullPointerException below, if the
            // layout root is not a LinearLayout.
            return new AdvancedEncryptionSettingsBinding((LinearLayout) rootView, backButton,
                    closeButton, leftButtonLayout, activityOption, generateOption, inputOption,
                    optionsPanel, titleBar, titleText, rightView);
        }
        // Reached only after a break. getResourceName turns the id into its fully qualified
        // package:type/entry name for the message, and a layout lacking a view surfaces to callers
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
