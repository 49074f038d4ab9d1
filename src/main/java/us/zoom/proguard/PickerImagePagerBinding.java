/*
 * Maps the zm_picker_fragment_image_pager layout onto typed fields: a bottom bar with two check
 * boxes, a separator line, a horizontal photo RecyclerView and a photo ViewPager. inflate creates
 * the tree, optionally attaches it to the parent, and passes it to bind. bind checks six children
 * in order and either builds the binding or throws, naming the first id that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class PickerImagePagerBinding implements ViewBinding {
    public final RelativeLayout bottomBar;
    public final CheckBox chkSelect;
    public final View line;
    /**
     * Bound from R.id.photoHorizentalRecycler; the field name and the id differ.
     */
    public final RecyclerView photoRecycler;
    public final CheckBox rbSource;
    /**
     * Bound from R.id.vp_photos; the field name and the id differ.
     */
    public final ViewPager photosPager;
    private final RelativeLayout rootView;

    /**
     * The arguments follow the order of the bind lookups: bottomBar, chkSelect, line, recycler,
     * rbSource, pager. The root comes first.
     */
    private PickerImagePagerBinding(RelativeLayout relativeLayout, RelativeLayout bottomBar2, CheckBox checkBox, View view, RecyclerView recyclerView, CheckBox checkBox2, ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.bottomBar = bottomBar2;
        this.chkSelect = checkBox;
        this.line = view;
        this.photoRecycler = recyclerView;
        this.rbSource = checkBox2;
        this.photosPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PickerImagePagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PickerImagePagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
        // Attaching then happens only if attachToParent is set, and that requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_picker_fragment_image_pager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned before each lookup, so when a lookup misses, i still holds that id for the
     * exception message. Example: if chkSelect is absent, the message names chkSelect even if
     * vp_photos is also absent.
     */
    public static PickerImagePagerBinding bind(View view) {
        int i = R.id.bottomBar;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.chkSelect;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = R.id.line;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    i = R.id.photoHorizentalRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.rbSource;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (checkBox2 != null) {
                            i = R.id.vp_photos;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                            if (viewPager != null) {
                                // The root is cast to RelativeLayout only after all six children
                                // are found.
                                return new PickerImagePagerBinding((RelativeLayout) view, relativeLayout, checkBox, findChildViewById, recyclerView, checkBox2, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the int id into its full
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
