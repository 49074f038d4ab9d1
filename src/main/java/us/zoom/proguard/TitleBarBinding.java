/*
 * Binds the picker title-bar layout to typed fields, in the same inflate-then-bind way. The
 * titleBar field is the root view itself, not a looked-up child. So only the back button, the send
 * button and the title text can be missing, and any of these throws a NullPointerException that
 * names its resource.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class TitleBarBinding implements ViewBinding {
    private final ZMIOSStyleTitlebarLayout rootView;

    public final ImageButton btnBack;

    public final TextView btnSend;

    /**
     * Refers to the same object as rootView.
     */
    public final ZMIOSStyleTitlebarLayout titleBar;

    public final ZMDynTextSizeTextView txtTitle;

    private TitleBarBinding(ZMIOSStyleTitlebarLayout rootView, ImageButton btnBack,
                            TextView btnSend, ZMIOSStyleTitlebarLayout titleBar,
                            ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.titleBar = titleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return rootView;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates unattached and adds to the parent only when asked; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.zm_picker_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBarBinding bind(View rootView) {
        int id;
        // Labelled block: id is updated before each lookup, so a break leaves it pointing at the
        // view that failed.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSend;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // Not a lookup, so this step never causes the missing-view error.
            ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) rootView;

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new TitleBarBinding((ZMIOSStyleTitlebarLayout) rootView, btnBack, btnSend, titleBar,
                    txtTitle);
        }
        // For example, a layout without txtTitle fails on the third lookup, and the message
        // carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
