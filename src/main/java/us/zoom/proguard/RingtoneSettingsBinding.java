/*
 * Binds the views of the R.layout.zm_setting_ringtone layout, a title bar with back and close
 * buttons plus a RecyclerView, to typed final fields. As in PhoneCallSettingsBinding, the inflate
 * methods inflate the layout and pass its root to bind. bind checks seven child IDs in
 * alphabetical order and builds an instance only when all of them are found; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * bind is the only code that creates an instance, so all seven public view fields are non-null.
 */
public final class RingtoneSettingsBinding implements ViewBinding {
    public final ImageButton backButton;

    public final Button closeButton;

    /**
     * Taken from R.id.leftButton but cast to FrameLayout, so the ID names a container, not a
     * button.
     */
    public final FrameLayout leftButtonContainer;

    public final ZMIOSStyleTitlebarLayout titleBar;

    public final RecyclerView recyclerView;

    public final ZMDynTextSizeTextView titleText;

    /**
     * Taken from R.id.viewRight and kept as a plain View, so bind does no cast and accepts any
     * view class under that ID.
     */
    public final View rightView;

    /**
     * The layout root; bind casts it to LinearLayout only after all seven lookups succeed.
     */
    private final LinearLayout root;

    private RingtoneSettingsBinding(
            LinearLayout root,
            ImageButton backButton,
            Button closeButton,
            FrameLayout leftButtonContainer,
            ZMIOSStyleTitlebarLayout titleBar,
            RecyclerView recyclerView,
            ZMDynTextSizeTextView titleText,
            View rightView) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.leftButtonContainer = leftButtonContainer;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.rightView = rightView;
    }

    public static RingtoneSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same steps as PhoneCallSettingsBinding.inflate. The root is added to parent
     * before bind runs, and passing true for attachToParent with a null parent throws at addView.
     */
    public static RingtoneSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_setting_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks leave id set to the ID whose lookup returned null. For example, a layout
     * without R.id.recyclerView is reported under that ID even if txtTitle and viewRight are also
     * missing.
     */
    public static RingtoneSettingsBinding bind(View rootView) {
        int id = R.id.btnBack;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.btnClose;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.leftButton;
                FrameLayout leftButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (leftButtonContainer != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.viewRight;
                                View rightView = ViewBindings.findChildViewById(rootView, id);
                                if (rightView != null) {
                                    return new RingtoneSettingsBinding((LinearLayout) rootView, backButton, closeButton, leftButtonContainer, titleBar, recyclerView, titleText, rightView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName formats id into the
        // package:type/entry name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
