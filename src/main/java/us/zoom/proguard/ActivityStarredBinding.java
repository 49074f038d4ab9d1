/*
 * Binds the starred-items screen layout to typed view fields. Both inflate overloads end in bind,
 * which looks up eight required child views by ID under the root. bind builds the binding only
 * when every lookup succeeds; otherwise it throws, naming the first ID that was not found. getRoot
 * returns the root, which bind casts to LinearLayout, so the layout's top-level view must be one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ActivityStarredBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;
    public final LinearLayout rightContainer;
    public final LinearLayout fragmentContainer;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final ImageButton backButton;
    public final ViewPager viewPager;

    private ActivityStarredBinding(LinearLayout rootView, ZMIOSStyleTitlebarLayout titleBar, ZMDynTextSizeTextView titleText, LinearLayout rightContainer, LinearLayout fragmentContainer, RadioButton radioButton1, RadioButton radioButton2, ImageButton backButton, ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.rightContainer = rightContainer;
        this.fragmentContainer = fragmentContainer;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.backButton = backButton;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so no parent layout params are applied to the root and nothing is
     * attached.
     */
    public static ActivityStarredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityStarredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching happens just below, which means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_starred, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityStarredBinding bind(View rootView) {
        // Each step stores its ID in id before searching, so when a lookup returns null the nested
        // checks fall through with id still holding the ID of the missing view.
        int id = R.id.panelTitleBar;
        ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
        if (titleBar != null) {
            id = R.id.txtTitle;
            ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.viewRight;
                LinearLayout rightContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (rightContainer != null) {
                    id = R.id.zm_starred_fragment_container;
                    LinearLayout fragmentContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (fragmentContainer != null) {
                        id = R.id.zm_starred_radio_btn1;
                        RadioButton radioButton1 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                        if (radioButton1 != null) {
                            id = R.id.zm_starred_radio_btn2;
                            RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                            if (radioButton2 != null) {
                                id = R.id.zm_starred_title_back_btn;
                                ImageButton backButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                                if (backButton != null) {
                                    id = R.id.zm_starred_viewPager;
                                    ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // Reached only when all eight lookups are non-null; the
                                        // cast throws ClassCastException if the inflated root is
                                        // not a LinearLayout.
                                        return new ActivityStarredBinding((LinearLayout)rootView, titleBar, titleText, rightContainer, fragmentContainer, radioButton1, radioButton2, backButton, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failed ID into its full resource name for the message; for example, a missing
        // txtTitle gives a name ending in id/txtTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
