/*
 * Binds the nine required children of the zm_select_dialin_country layout to typed fields under a
 * LinearLayout root. The children include an ImageButton, a Button, a FrameLayout, a LinearLayout,
 * a ZMIOSStyleTitlebarLayout, a QuickSearchListView, two TextViews and a ZMDynTextSizeTextView.
 * inflate always routes the new view through bind, which looks up each child in a fixed order and
 * throws on the first absent id, so every field of a created binding is non-null. A caller that
 * inflated the layout itself can call bind directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectDialinCountryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot, and typed as LinearLayout to match the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageButton btnCancel;
    
    @NonNull
    public final Button btnOK;
    
    @NonNull
    public final FrameLayout listContainer;
    
    @NonNull
    public final LinearLayout panelSelect;
    
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    
    @NonNull
    public final QuickSearchListView phoneNumberListView;
    
    @NonNull
    public final TextView txtBtnClear;
    
    @NonNull
    public final TextView txtBtnSelect;
    
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    
    /**
     * Arguments are assigned by position. linearLayout is the root, linearLayout2 becomes
     * panelSelect, textView becomes txtBtnClear and textView2 becomes txtBtnSelect, so bind must
     * pass them in exactly this order. Because there are two LinearLayout slots and two TextView
     * slots, swapping a pair would compile and silently misassign.
     */
    private SelectDialinCountryBinding(
            @NonNull LinearLayout linearLayout, 
            @NonNull ImageButton imageButton, 
            @NonNull Button button, 
            @NonNull FrameLayout frameLayout, 
            @NonNull LinearLayout linearLayout2, 
            @NonNull ZMIOSStyleTitlebarLayout zIOSStyleTitlebarLayout, 
            @NonNull QuickSearchListView quickSearchListView, 
            @NonNull TextView textView, 
            @NonNull TextView textView2, 
            @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnCancel = imageButton;
        this.btnOK = button;
        this.listContainer = frameLayout;
        this.panelSelect = linearLayout2;
        this.panelTitleBar = zIOSStyleTitlebarLayout;
        this.phoneNumberListView = quickSearchListView;
        this.txtBtnClear = textView;
        this.txtBtnSelect = textView2;
        this.txtTitle = zMDynTextSizeTextView;
    }
    
    @NonNull
    public static SelectDialinCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static SelectDialinCountryBinding inflate(@NonNull LayoutInflater layoutInflater, 
                                                   @Nullable ViewGroup viewGroup, 
                                                   boolean attachToParent) {
        // Inflating against viewGroup without attaching gives the root layout parameters from the
        // parent, while bind still receives the inflated root. When attachToParent is true,
        // viewGroup must be non-null.
        View rootView = layoutInflater.inflate(R.layout.zm_select_dialin_country, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }
    
    @NonNull
    public static SelectDialinCountryBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so after a failure it holds the first absent id. If
        // the first five views are found but phoneNumberListView is not, i equals
        // R.id.phoneNumberListView and the message names it. Once one id is absent, the later ids
        // are never looked up.
        int i = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (btnCancel != null) {
            i = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnOK != null) {
                i = R.id.listContainer;
                FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (listContainer != null) {
                    i = R.id.panelSelect;
                    LinearLayout panelSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (panelSelect != null) {
                        i = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = 
                            (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, i);
                        if (panelTitleBar != null) {
                            i = R.id.phoneNumberListView;
                            QuickSearchListView phoneNumberListView = 
                                (QuickSearchListView) ViewBindings.findChildViewById(rootView, i);
                            if (phoneNumberListView != null) {
                                i = R.id.txtBtnClear;
                                TextView txtBtnClear = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (txtBtnClear != null) {
                                    i = R.id.txtBtnSelect;
                                    TextView txtBtnSelect = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (txtBtnSelect != null) {
                                        i = R.id.txtTitle;
                                        ZMDynTextSizeTextView txtTitle = 
                                            (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (txtTitle != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // requires the given root to be a LinearLayout.
                                            return new SelectDialinCountryBinding(
                                                (LinearLayout) rootView, 
                                                btnCancel, 
                                                btnOK, 
                                                listContainer, 
                                                panelSelect, 
                                                panelTitleBar, 
                                                phoneNumberListView, 
                                                txtBtnClear, 
                                                txtBtnSelect, 
                                                txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the fixed text with getResourceName's package:type/entry string for
        // the absent id.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i))
        );
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
