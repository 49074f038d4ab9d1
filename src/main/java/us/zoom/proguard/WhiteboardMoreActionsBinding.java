/*
 * Binds the whiteboard more-actions layout, whose RelativeLayout root holds a title bar with back
 * and right buttons and a title text, a loading frame, and a cursor row with its image. inflate
 * produces the root view and passes it to bind. bind looks up the seven children in a fixed order
 * and builds the binding only when all are present. The first lookup that returns null stops the
 * chain and throws with that view's resource name, so every public field of a returned binding is
 * non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class WhiteboardMoreActionsBinding implements ViewBinding {
    public final ImageButton backButton;
    public final FrameLayout loadingLayout;
    public final ImageView cursorImage;
    public final LinearLayout cursorLayout;
    public final Button rightButton;
    private final RelativeLayout rootView;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;

    /**
     * The parameter order (back, right, loading, cursor image, cursor row, title bar, title text)
     * differs from the field declaration order. Callers must follow the parameter order, and bind
     * does.
     */
    private WhiteboardMoreActionsBinding(RelativeLayout rootView2, ImageButton backButton2, Button rightButton2, FrameLayout loadingLayout2, ImageView cursorImage2, LinearLayout cursorLayout2, ZMIOSStyleTitlebarLayout titleBar2, ZMDynTextSizeTextView titleText2) {
        this.rootView = rootView2;
        this.backButton = backButton2;
        this.rightButton = rightButton2;
        this.loadingLayout = loadingLayout2;
        this.cursorImage = cursorImage2;
        this.cursorLayout = cursorLayout2;
        this.titleBar = titleBar2;
        this.titleText = titleText2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WhiteboardMoreActionsBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    public static WhiteboardMoreActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the result is the layout root and not the parent. With
        // attachToParent true the root is added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_whiteboard_more_actions_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WhiteboardMoreActionsBinding bind(View rootView2) {
        // i is updated before each lookup and so always holds the id in progress. For example, if
        // btnBack and btnRight are found but flLoading is not, i equals flLoading at the throw,
        // and the message names that id.
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView2, i);
        if (imageButton != null) {
            i = R.id.btnRight;
            Button button = (Button) ViewBindings.findChildViewById(rootView2, i);
            if (button != null) {
                i = R.id.flLoading;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                if (frameLayout != null) {
                    i = R.id.ivCursor;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (imageView != null) {
                        i = R.id.llCursor;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                        if (linearLayout != null) {
                            i = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (zMIOSStyleTitlebarLayout != null) {
                                i = R.id.txtTitle;
                                ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView2, i);
                                if (zMDynTextSizeTextView != null) {
                                    // The root is cast to RelativeLayout, so a root of another
                                    // type throws ClassCastException even when all the children
                                    // exist.
                                    return new WhiteboardMoreActionsBinding((RelativeLayout) rootView2, imageButton, button, frameLayout, imageView, linearLayout, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. Views after the failing one are never searched, so
        // only the first missing id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
