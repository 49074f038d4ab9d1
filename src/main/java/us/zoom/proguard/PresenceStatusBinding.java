/*
 * Holds typed references to the views of the zm_presence_status layout, whose root is a
 * LinearLayout. Inflation goes through bind, which looks up 11 required children by ID. bind
 * builds the instance only when all of them are found; otherwise it throws, naming the first
 * missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PresenceStatusBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView imgPsAvailable;

    @NonNull
    public final ImageView imgPsDnd;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final LinearLayout panelPsAvailable;

    @NonNull
    public final LinearLayout panelPsDnd;

    /**
     * R.id.panelTitleBar is also used by PollingBinding. Each lookup is scoped to its own root, so
     * the shared ID does not clash.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtTimeInterval;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Typed as a plain View, so bind assigns it without a cast.
     */
    @NonNull
    public final View viewRight;

    /**
     * Private; bind calls it once all 11 lookups succeed and passes the views in field order.
     */
    private PresenceStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ImageView imgPsAvailable, @NonNull ImageView imgPsDnd, @NonNull FrameLayout leftButton, @NonNull LinearLayout panelPsAvailable, @NonNull LinearLayout panelPsDnd, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtTimeInterval, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgPsAvailable = imgPsAvailable;
        this.imgPsDnd = imgPsDnd;
        this.leftButton = leftButton;
        this.panelPsAvailable = panelPsAvailable;
        this.panelPsDnd = panelPsDnd;
        this.panelTitleBar = panelTitleBar;
        this.txtTimeInterval = txtTimeInterval;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static PresenceStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must add the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true viewGroup must be non-null; the root is added manually after inflation with
     * attachToRoot false.
     */
    @NonNull
    public static PresenceStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_presence_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already in the parent.
        return bind(root);
    }

    /**
     * Each cast matches the field type, so a view found under the right ID but of another class
     * throws ClassCastException. A root that is not a LinearLayout fails the same way at
     * construction.
     */
    @NonNull
    public static PresenceStatusBinding bind(@NonNull View view) {
        // Declared up front because it is assigned inside the if condition below and then passed
        // to the constructor.
        View viewRight;
        // id tracks the ID being looked up so the error message names the view that is missing.
        int id = R.id.btnBack;
        // A null here skips every nested check and falls through to the throw.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.imgPsAvailable;
                ImageView imgPsAvailable = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgPsAvailable != null) {
                    id = R.id.imgPsDnd;
                    ImageView imgPsDnd = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgPsDnd != null) {
                        id = R.id.leftButton;
                        FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (leftButton != null) {
                            id = R.id.panelPsAvailable;
                            LinearLayout panelPsAvailable = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelPsAvailable != null) {
                                id = R.id.panelPsDnd;
                                LinearLayout panelPsDnd = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelPsDnd != null) {
                                    id = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelTitleBar != null) {
                                        id = R.id.txtTimeInterval;
                                        ZMCommonTextView txtTimeInterval = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtTimeInterval != null) {
                                            id = R.id.txtTitle;
                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                            // id switches to the viewRight ID before that lookup,
                                            // so a missing viewRight is still reported under its
                                            // own ID.
                                            if (txtTitle != null && (viewRight = ViewBindings.findChildViewById(view, (id = R.id.viewRight))) != null) {
                                                // Every lookup has passed; the root is cast to
                                                // LinearLayout here.
                                                return new PresenceStatusBinding((LinearLayout) view, btnBack, btnClose, imgPsAvailable, imgPsDnd, leftButton, panelPsAvailable, panelPsDnd, panelTitleBar, txtTimeInterval, txtTitle, viewRight);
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
        // id names the first view that was not found, and getResourceName turns it into a
        // package:type/entry string.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // The exception is unchecked, so it propagates out of both inflate overloads.
        throw new NullPointerException(message);
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind was given.
        return this.rootView;
    }
}
