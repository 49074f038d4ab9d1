/*
 * Maps the zm_reaction_emoji_detail_dialog layout to its TabLayout and ZMViewPager children under
 * a LinearLayout root. The inflate overloads funnel into bind, which resolves both ids and throws
 * a NullPointerException naming the first missing one. The binding only holds the two views; it
 * does not connect the tabs to the pager.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class ReactionEmojiDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ZMViewPager viewPager;

    private ReactionEmojiDetailBinding(LinearLayout rootView, TabLayout tabLayout, ZMViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ReactionEmojiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReactionEmojiDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_reaction_emoji_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReactionEmojiDetailBinding bind(View rootView) {
        // tablayout is checked before viewpager, so if both are missing the message names
        // tablayout.
        int id = R.id.tablayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.viewpager;
            ZMViewPager viewPager = (ZMViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ReactionEmojiDetailBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
