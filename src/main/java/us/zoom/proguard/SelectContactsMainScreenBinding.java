/*
 * Binds a contacts screen layout whose FrameLayout root must contain a ZMKeyboardDetector. inflate
 * creates the root and passes it to bind. bind returns a binding only if the detector exists and
 * throws otherwise, so callers can always use keyboardDetector without a null check.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class SelectContactsMainScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ZMKeyboardDetector keyboardDetector;

    private SelectContactsMainScreenBinding(FrameLayout rootView2, ZMKeyboardDetector keyboardDetector2) {
        this.rootView = rootView2;
        this.keyboardDetector = keyboardDetector2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SelectContactsMainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectContactsMainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned root is the layout itself. The parent is added
        // to by hand only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_mm_select_contacts_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectContactsMainScreenBinding bind(View rootView2) {
        // i keeps the looked-up id so that a failure message can name it.
        int i = R.id.keyboardDetector;
        ZMKeyboardDetector zMKeyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(rootView2, i);
        if (zMKeyboardDetector != null) {
            // The root is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new SelectContactsMainScreenBinding((FrameLayout) rootView2, zMKeyboardDetector);
        }
        // Reached only when the detector lookup returned null; the message carries the resource
        // name of keyboardDetector.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
