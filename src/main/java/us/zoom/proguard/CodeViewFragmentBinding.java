/*
 * Wraps the inflated code-view screen layout and holds typed references to its list, title bar,
 * title text, bottom text and buttons. Either inflate overload loads the layout and passes the
 * resulting root to bind, which looks up each required child by id. The binding is built only when
 * every child is found. Otherwise bind throws, naming the first id that could not be found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class CodeViewFragmentBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the view it is given to LinearLayout, so the layout
     * root must be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView codeView;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final LinearLayout titleRight;
    public final TextView bottomContent;
    public final ImageButton closeButton;
    public final ImageView moreButton;
    public final ZMDynTextSizeTextView titleName;

    /**
     * Private, so instances come only from bind, after every child has been checked as non-null.
     */
    private CodeViewFragmentBinding(LinearLayout rootView, RecyclerView codeView,
                                    ZMIOSStyleTitlebarLayout titleBar, LinearLayout titleRight,
                                    TextView bottomContent, ImageButton closeButton, ImageView moreButton,
                                    ZMDynTextSizeTextView titleName) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.titleBar = titleBar;
        this.titleRight = titleRight;
        this.bottomContent = bottomContent;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.titleName = titleName;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static CodeViewFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because it is then used directly in
     * addView.
     */
    public static CodeViewFragmentBinding inflate(LayoutInflater layoutInflater,
                                                  ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent is used only to build layout params. The
        // view is attached by hand below, which lets bind receive the layout root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.zm_code_view_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the children in a fixed order: codeView, panelTitleBar, panelTitleRight, bottom
     * content, close button, more button, title name. The first lookup that returns null sets
     * missingId, and the later ones are skipped. For example, if codeView is found but
     * panelTitleBar is not, the exception names panelTitleBar and panelTitleRight is never looked
     * up.
     */
    public static CodeViewFragmentBinding bind(View view) {
        int missingId;
        RecyclerView codeView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.codeView);
        if (codeView != null) {
            ZMIOSStyleTitlebarLayout titleBar =
                    (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
            if (titleBar != null) {
                LinearLayout titleRight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelTitleRight);
                if (titleRight != null) {
                    TextView bottomContent =
                            (TextView) ViewBindings.findChildViewById(view, R.id.zm_code_view_bottom_content);
                    if (bottomContent != null) {
                        ImageButton closeButton =
                                (ImageButton) ViewBindings.findChildViewById(view, R.id.zm_code_view_close_btn);
                        if (closeButton != null) {
                            ImageView moreButton = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_code_view_more_btn);
                            if (moreButton != null) {
                                ZMDynTextSizeTextView titleName =
                                        (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.zm_code_view_title_name);
                                if (titleName != null) {
                                    return new CodeViewFragmentBinding((LinearLayout) view, codeView, titleBar,
                                            titleRight, bottomContent, closeButton, moreButton, titleName);
                                }
                                missingId = R.id.zm_code_view_title_name;
                            } else {
                                missingId = R.id.zm_code_view_more_btn;
                            }
                        } else {
                            missingId = R.id.zm_code_view_close_btn;
                        }
                    } else {
                        missingId = R.id.zm_code_view_bottom_content;
                    }
                } else {
                    missingId = R.id.panelTitleRight;
                }
            } else {
                missingId = R.id.panelTitleBar;
            }
        } else {
            missingId = R.id.codeView;
        }
        // Reached only when a lookup failed. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
