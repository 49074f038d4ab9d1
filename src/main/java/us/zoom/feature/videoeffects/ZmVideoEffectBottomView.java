/*
 * Builds the effect pages of the video effects screen. The constructor inflates the content layout
 * into this frame, finds the hosting FragmentActivity and gives the view pager an adapter. The
 * adapter's three fixed positions make the filter, avatar and studio effect grids as fragments of
 * that activity's own fragment manager.
 */
package us.zoom.feature.videoeffects;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import us.zoom.proguard.Avatar3DFragment;
import us.zoom.proguard.StudioEffectFragment;
import us.zoom.proguard.VideoEffectContentBinding;
import us.zoom.proguard.VideoFilterFragment;

/**
 * The lower part of the video effects screen: one page for each effect grid (filters, avatars,
 * studio effects), paged by swiping.
 */
public class ZmVideoEffectBottomView extends FrameLayout {

    public ZmVideoEffectBottomView(Context context) {
        this(context, null);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VideoEffectContentBinding binding = VideoEffectContentBinding.inflate(LayoutInflater.from(context), this, true);
        FragmentActivity activity = findActivity(context);
        // The pages are fragments, so they need the hosting activity (absent in a layout preview).
        if (activity != null) {
            binding.viewPager.setAdapter(new EffectPagerAdapter(activity));
        }
    }

    /**
     * Unwraps wrapper contexts one level at a time until it reaches a FragmentActivity. A context
     * that is neither, such as the application context, ends the loop with null.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static class EffectPagerAdapter extends FragmentPagerAdapter {
        EffectPagerAdapter(FragmentActivity activity) {
            // With this behaviour only the page on screen is resumed, while the other pages stop
            // at started, so grids off screen don't run their resume work.
            super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return VideoFilterFragment.newInstance();
            }
            // Position 1 is the avatar grid; position 2, and any higher position, is the studio
            // effect grid.
            return position == 1 ? Avatar3DFragment.newInstance() : StudioEffectFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
