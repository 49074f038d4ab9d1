/*
 * Binds the views of an inflated screen to typed final fields so callers reach them without their
 * own lookups. The inflate overloads build the view tree and pass it to bind. bind looks up
 * nineteen child views by id in a fixed order and stops with a NullPointerException at the first
 * one absent. Only after all nineteen are found does it hand them, with the root, to the private
 * constructor. A binding is therefore either complete, with every field non-null, or never
 * created; getRoot returns the LinearLayout root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * binding's life. They point at the live views, so changes made through them show on screen.
 */
public final class JbhTimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ZMCheckedTextView chkEnableJBH;
    /**
     * img10Min, img15Min, img5Min and imgUnlimited pair by suffix with the panel and txt fields
     * below. Each suffix has one LinearLayout, one ImageView and one text view, and bind requires
     * all of them.
     */
    @NonNull
    public final ImageView img10Min;
    @NonNull
    public final ImageView img15Min;
    @NonNull
    public final ImageView img5Min;
    @NonNull
    public final ImageView imgUnlimited;
    @NonNull
    public final LinearLayout optionEnableJBH;
    /**
     * optionJBHTime is typed as ZMSettingsCategory, so the view with this id in the layout must be
     * of that class or bind fails on the cast.
     */
    @NonNull
    public final ZMSettingsCategory optionJBHTime;
    @NonNull
    public final LinearLayout panel10Min;
    @NonNull
    public final LinearLayout panel15Min;
    @NonNull
    public final LinearLayout panel5Min;
    /**
     * panelTitleBar and txtTitle use their own view classes, ZMIOSStyleTitlebarLayout and
     * ZMDynTextSizeTextView; changing those tags in the layout means changing these field types
     * too.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final LinearLayout panelUnlimited;
    @NonNull
    public final ZMCommonTextView tvJBHDes;
    @NonNull
    public final ZMCommonTextView txt10Min;
    @NonNull
    public final ZMCommonTextView txt15Min;
    @NonNull
    public final ZMCommonTextView txt5Min;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final ZMCommonTextView txtUnlimited;

    @NonNull
    public static JbhTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JbhTimeSelectBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with false still lets the inflater derive layout params from parent,
        // while the attach step is done by hand below.
        final View root = inflater.inflate(R.layout.zm_jbh_time_select, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly. The root is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JbhTimeSelectBinding bind(@NonNull View rootView) {
        // id is reassigned by each lookup before its check. When a check fails, id still holds the
        // missing view's id, and getResourceName turns it into the resource name shown in the
        // message.
        int id;
        // findChildViewById is generic, so a view with this id but of another class makes the
        // implicit cast to ImageButton throw ClassCastException instead of the missing-view
        // exception.
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id = R.id.btnBack);
        if (btnBack == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Lookups run in field order; if several views are absent, only the first one in this
        // order is reported.
        ZMCheckedTextView chkEnableJBH = ViewBindings.findChildViewById(rootView, id = R.id.chkEnableJBH);
        if (chkEnableJBH == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ImageView img10Min = ViewBindings.findChildViewById(rootView, id = R.id.img10Min);
        if (img10Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ImageView img15Min = ViewBindings.findChildViewById(rootView, id = R.id.img15Min);
        if (img15Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ImageView img5Min = ViewBindings.findChildViewById(rootView, id = R.id.img5Min);
        if (img5Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ImageView imgUnlimited = ViewBindings.findChildViewById(rootView, id = R.id.imgUnlimited);
        if (imgUnlimited == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // optionEnableJBH and the four panel lookups all expect LinearLayout. findChildViewById
        // searches the descendants of rootView, not rootView itself, so the root can't satisfy any
        // of them.
        LinearLayout optionEnableJBH = ViewBindings.findChildViewById(rootView, id = R.id.optionEnableJBH);
        if (optionEnableJBH == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMSettingsCategory optionJBHTime = ViewBindings.findChildViewById(rootView, id = R.id.optionJBHTime);
        if (optionJBHTime == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout panel10Min = ViewBindings.findChildViewById(rootView, id = R.id.panel10Min);
        if (panel10Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout panel15Min = ViewBindings.findChildViewById(rootView, id = R.id.panel15Min);
        if (panel15Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout panel5Min = ViewBindings.findChildViewById(rootView, id = R.id.panel5Min);
        if (panel5Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id = R.id.panelTitleBar);
        if (panelTitleBar == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout panelUnlimited = ViewBindings.findChildViewById(rootView, id = R.id.panelUnlimited);
        if (panelUnlimited == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMCommonTextView tvJBHDes = ViewBindings.findChildViewById(rootView, id = R.id.tvJBHDes);
        if (tvJBHDes == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMCommonTextView txt10Min = ViewBindings.findChildViewById(rootView, id = R.id.txt10Min);
        if (txt10Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMCommonTextView txt15Min = ViewBindings.findChildViewById(rootView, id = R.id.txt15Min);
        if (txt15Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMCommonTextView txt5Min = ViewBindings.findChildViewById(rootView, id = R.id.txt5Min);
        if (txt5Min == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id = R.id.txtTitle);
        if (txtTitle == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // This is the last lookup; after its check passes, all nineteen references are non-null,
        // as the @NonNull fields require.
        ZMCommonTextView txtUnlimited = ViewBindings.findChildViewById(rootView, id = R.id.txtUnlimited);
        if (txtUnlimited == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast throws ClassCastException if bind is given a root of another type. The argument
        // order must match the constructor's parameter list exactly, because several neighbouring
        // parameters share a type and a swap would still compile.
        return new JbhTimeSelectBinding((LinearLayout) rootView, btnBack, chkEnableJBH, img10Min,
                img15Min, img5Min, imgUnlimited, optionEnableJBH, optionJBHTime, panel10Min,
                panel15Min, panel5Min, panelTitleBar, panelUnlimited, tvJBHDes, txt10Min, txt15Min,
                txt5Min, txtTitle, txtUnlimited);
    }

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private JbhTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
        @NonNull ZMCheckedTextView chkEnableJBH, @NonNull ImageView img10Min,
        @NonNull ImageView img15Min, @NonNull ImageView img5Min, @NonNull ImageView imgUnlimited,
        @NonNull LinearLayout optionEnableJBH, @NonNull ZMSettingsCategory optionJBHTime,
        @NonNull LinearLayout panel10Min, @NonNull LinearLayout panel15Min,
        @NonNull LinearLayout panel5Min, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
        @NonNull LinearLayout panelUnlimited, @NonNull ZMCommonTextView tvJBHDes,
        @NonNull ZMCommonTextView txt10Min, @NonNull ZMCommonTextView txt15Min,
        @NonNull ZMCommonTextView txt5Min, @NonNull ZMDynTextSizeTextView txtTitle,
        @NonNull ZMCommonTextView txtUnlimited) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.chkEnableJBH = chkEnableJBH;
        this.img10Min = img10Min;
        this.img15Min = img15Min;
        this.img5Min = img5Min;
        this.imgUnlimited = imgUnlimited;
        this.optionEnableJBH = optionEnableJBH;
        this.optionJBHTime = optionJBHTime;
        this.panel10Min = panel10Min;
        this.panel15Min = panel15Min;
        this.panel5Min = panel5Min;
        this.panelTitleBar = panelTitleBar;
        this.panelUnlimited = panelUnlimited;
        this.tvJBHDes = tvJBHDes;
        this.txt10Min = txt10Min;
        this.txt15Min = txt15Min;
        this.txt5Min = txt5Min;
        this.txtTitle = txtTitle;
        this.txtUnlimited = txtUnlimited;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to bind; when inflated unattached, the caller adds
        // this to its container.
        return rootView;
    }
}
