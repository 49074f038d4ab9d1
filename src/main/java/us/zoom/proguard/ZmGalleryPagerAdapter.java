/*
 * Fragment pager with a fixed page count that creates a GalleryFragment for each position and
 * keeps its own position-indexed list of live GalleryFragments. instantiateItem records each
 * fragment, padding the list with nulls; destroyItem clears its slot; and restoreState empties the
 * list before the superclass restores. setActivePosition walks that list to resume the fragment at
 * the chosen position and stop the others.
 */
package us.zoom.proguard;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;

public class ZmGalleryPagerAdapter extends FragmentStatePagerAdapter {
    private static final String LOG_TAG = "ZmGalleryViewPagerAdapter";
    private final boolean isGrid;
    private final int pageCount;
    private ArrayList<GalleryFragment> fragments = new ArrayList<>();

    /**
     * position is passed to FragmentStatePagerAdapter as its behavior flag; the shorter
     * constructor passes 1, the androidx value for BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public ZmGalleryPagerAdapter(@NonNull FragmentManager mgr, int position, int pageCount, boolean isGrid) {
        super(mgr, position);
        this.isGrid = isGrid;
        this.pageCount = pageCount;
    }

    public ZmGalleryPagerAdapter(@NonNull FragmentManager mgr, int pageCount, boolean isGrid) {
        this(mgr, 1, pageCount, isGrid);
    }

    public void setActivePosition(int position) {
        int size = fragments.size();
        ZMLog.d(LOG_TAG, "setActivePos activePos=%d size=%d", position, size);
        // A position at or past the list size returns without changes; with three tracked slots,
        // position 3 neither resumes nor stops anything.
        if (position >= size) {
            return;
        }
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            ZMLog.d(LOG_TAG, "setActivePos fragment=" + fragment);
            if (fragment == null) {
                continue;
            }
            if (i == position) {
                // The chosen fragment is resumed only while the conference instance control
                // reports active; otherwise it is left as is, while every other non-null fragment
                // is still stopped. Each tracked fragment must be a ResumeStateFragment, or the
                // cast throws.
                if (ConfInstMgr.getInstance().getInstanceCtrl().isActive()) {
                    ((ResumeStateFragment)fragment).performResume();
                }
            } else {
                ((ResumeStateFragment)fragment).performStop();
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        ZMLog.d(LOG_TAG, "destroyItem positon=" + position);
        // The slot becomes null rather than being removed, so later indexes still match page
        // positions.
        fragments.set(position, null);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ZMLog.d(LOG_TAG, "getItem positon=%d", position);
        return GalleryFragment.newInstance(position, isGrid);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object =  super.instantiateItem(container, position);
        ZMLog.d(LOG_TAG, "instantiateItem position=%d object=" + object, position);
        if (object instanceof GalleryFragment) {
            GalleryFragment galleryFragment = (GalleryFragment) object;
            // Padding lets set(position) work for any position; an empty list with position 2
            // becomes [null, null, fragment].
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, galleryFragment);
        } else {
            // A result that is not a GalleryFragment is reported and returned but not tracked.
            ErrorReporter.reportNullPointer("instantiateItem");
        }
        return object;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        ZMLog.d(LOG_TAG, "restoreState state=" + state);
        fragments.clear();
        super.restoreState(state, loader);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        ZMLog.d(LOG_TAG, "saveState");
        return super.saveState();
    }
}
