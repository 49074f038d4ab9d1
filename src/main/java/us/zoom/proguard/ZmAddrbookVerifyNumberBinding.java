package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for the address book number verification layout. Its root is a LinearLayout.
 */
public final class ZmAddrbookVerifyNumberBinding implements ViewBinding {
    public final ImageButton backButton;
    public final Button closeButton;
    public final EditText codeEdit;
    public final FrameLayout leftButton;
    public final TextView numberText;
    public final ScrollView optionsPanel;
    public final Button resendButton;
    public final View rightView;
    public final Button nextButton;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;
    private final LinearLayout rootView;

    private ZmAddrbookVerifyNumberBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, Button button2, Button button3, EditText editText, FrameLayout frameLayout, ScrollView scrollView, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, TextView textView, ZMDynTextSizeTextView zMDynTextSizeTextView, View view) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.closeButton = button;
        this.nextButton = button2;
        this.resendButton = button3;
        this.codeEdit = editText;
        this.leftButton = frameLayout;
        this.optionsPanel = scrollView;
        this.titleBar = zMIOSStyleTitlebarLayout;
        this.numberText = textView;
        this.titleText = zMDynTextSizeTextView;
        this.rightView = view;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * All twelve views are required. The nested lookups keep the id of the first missing view in i
     * for the error message. The right-hand view is bound as a plain View, so any view type
     * satisfies it. The root cast to LinearLayout fails if the layout root changes type. The
     * constructor order differs from the lookup order, so take care to match the arguments when
     * editing.
     */
    public static ZmAddrbookVerifyNumberBinding bind(View view) {
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.btnNext;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.btnResend;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                    if (button3 != null) {
                        i = R.id.edtCode;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = R.id.leftButton;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.panelOptions;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    i = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                    if (zMIOSStyleTitlebarLayout != null) {
                                        i = R.id.txtNumber;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.txtTitle;
                                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                            if (zMDynTextSizeTextView != null) {
                                                i = R.id.viewRight;
                                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                if (findChildViewById != null) {
                                                    return new ZmAddrbookVerifyNumberBinding((LinearLayout) view, imageButton, button, button2, button3, editText, frameLayout, scrollView, zMIOSStyleTitlebarLayout, textView, zMDynTextSizeTextView, findChildViewById);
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
        // Reached only when a lookup returned null. The message uses the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ZmAddrbookVerifyNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached and adds the view to viewGroup only when attachToParent is set.
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_verify_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
