package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiEditText;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * 会话描述编辑界面布局上下文，通过该上下文对布局进行访问
 */
public final class SessionDescriptionBinding implements ViewBinding {
    /**
     * Root layout rootView.
     */
    private final LinearLayout rootView;
    /**
     * ImageButton back.
     */
    public final ImageButton btnBack;
    /**
     * Button close.
     */
    public final Button btnClose;
    /**
     * Button done.
     */
    public final Button btnDone;
    /**
     * Emoji edit box to enter session description.
     */
    public final EmojiEditText edtDesc;
    /**
     * Title bar left button area.
     */
    public final FrameLayout leftButton;
    /**
     * Label for the letter count.
     */
    public final TextView letterNumber;
    /**
     * Title bar layout.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Edit box panel layout.
     */
    public final RelativeLayout pannelDesc;
    /**
     * Title.
     */
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private constructor for view binding.
     * 
     * @param rootView Root layout
     * @param btnBack Back button
     * @param btnClose Close button
     * @param btnDone Done button
     * @param edtDesc Session description input box
     * @param leftButton Navigation left button
     * @param letterNumber Letter count label
     * @param panelTitleBar Navigation title bar layout
     * @param pannelDesc Session description edit box panel
     * @param txtTitle Title
     */
    private SessionDescriptionBinding(LinearLayout rootView, ImageButton btnBack, Button btnClose, Button btnDone,
            EmojiEditText edtDesc, FrameLayout leftButton, TextView letterNumber,
            ZMIOSStyleTitlebarLayout panelTitleBar, RelativeLayout pannelDesc, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.edtDesc = edtDesc;
        this.leftButton = leftButton;
        this.letterNumber = letterNumber;
        this.panelTitleBar = panelTitleBar;
        this.pannelDesc = pannelDesc;
        this.txtTitle = txtTitle;
    }

    /**
     * Get an instance of layout binding context by LayoutInflater.
     * 
     * @param layoutInflater The layout loader for loading layouts
     * @return {@link SessionDescriptionBinding}
     */
    public static SessionDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Get an instance of layout binding context by LayoutInflater and ParentView.
     * @param layoutInflater Layout loader for loading layouts
     * @param parentView Parent view, used for layout parsing
     * @param needAttach Whether the inflated view is added to parentView
     * @return {@link SessionDescriptionBinding}
     */
    public static SessionDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView,
            boolean needAttach) {
        View rootView = layoutInflater.inflate(R.layout.zm_mm_session_description, parentView, false);
        if (needAttach) {
            // Add to parent container.
            parentView.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Get an instance of layout binding context by the view.
     *
     * @param rootView Root view
     * @return {@link SessionDescriptionBinding}
     */
    public static SessionDescriptionBinding bind(View rootView) {
        // id stays assigned to the ID currently being checked, so after a break it names exactly
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.edtDesc;
            EmojiEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
            if (edtDesc == null) {
                break missingId;
            }
            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.letterNumber;
            TextView letterNumber = ViewBindings.findChildViewById(rootView, id);
            if (letterNumber == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }
            id = R.id.pannel_Desc;
            RelativeLayout pannelDesc = ViewBindings.findChildViewById(rootView, id);
            if (pannelDesc == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top-level element must be a
            // LinearLayout or a ClassCastException follows.
            return new SessionDescriptionBinding((LinearLayout) rootView, btnBack, btnClose, btnDone, edtDesc, leftButton, letterNumber, panelTitleBar, pannelDesc, txtTitle);
        }
        // The exception message uses the full resource name, for example package:id/btnDone, which
        // makes the missing view easy to locate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Get the root view of the layout.
     *
     * @return the root {@link LinearLayout}
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
