/*
 * Pager adapter whose pages are rebuilt by updateFragments from PbxFeatureOptions: the dial pad
 * always, then call log, voicemail and contacts as the options allow. fragments and pageTypes are
 * parallel lists indexed by page position, with the count taken from fragments; getItemPosition
 * and instantiateItem keep the pager from showing fragments that are no longer in the list.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.sip.PhonePbxDialFragment;
import com.belrozo.videobox.view.sip.PhonePbxRecentCallsFragment;
import com.belrozo.videobox.view.sip.PhonePbxVoiceMailFragment;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;

public class PhonePbxPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private static final String TAG = "PhonePBXPagerAdapter";
    
    public static final int TAB_DIALPAD = 0;
    public static final int TAB_CALL_LOG = 1;
    public static final int TAB_VOICEMAIL = 2;
    public static final int TAB_CONTACTS = 3;   

    /**
     * Kept across updates: a page keeps its fragment instance while its class stays the same at
     * that position, whereas pageTypes is rebuilt from scratch each time.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(4);
    private ArrayList<Integer> pageTypes = new ArrayList<>(4);

    public PhonePbxPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        updateFragments(fm, false);
    }

    public int findPositionForType(int type) {
        for (int i = 0; i < pageTypes.size(); i++) {
            Integer value = pageTypes.get(i);
            if (value != null && value.intValue() == type) {
                return i;
            }
        }

        // -1 when the tab is absent, e.g. TAB_VOICEMAIL while voicemail is hidden.
        return -1;
    }

    public void clearFragments() {
        // Only fragments are cleared; the next updateFragments call creates a new instance for
        // every page.
        fragments.clear();
    }

    /**
     * Returns true only when the pages changed and needNotity asked for notifyDataSetChanged; the
     * constructor fills the lists with needNotity false.
     */
    public boolean updateFragments(@NonNull FragmentManager fm, boolean needNotity) {
        boolean changed = false;
        ArrayList<Class<?>> classes = new ArrayList<>();

        pageTypes.clear();
        classes.add(PhonePbxDialFragment.class);
        pageTypes.add(TAB_DIALPAD);

        if (!PbxFeatureOptions.isCallLogTabHidden()) {
            classes.add(PhonePbxRecentCallsFragment.class);
            pageTypes.add(TAB_CALL_LOG);
        }

        if (!PbxFeatureOptions.isVoicemailTabHidden()) {
            classes.add(PhonePbxVoiceMailFragment.class);
            pageTypes.add(TAB_VOICEMAIL);
        }

        // The contacts tab is added only when the voicemail tab is also present, since both depend
        // on isVoicemailTabHidden() being false.
        if (PbxFeatureOptions.isContactsTabEnabled()
                && !PbxFeatureOptions.isVoicemailTabHidden()) {
            classes.add(DialKeyboardController.class);
            pageTypes.add(TAB_CONTACTS);
        }

        // Compares page by page: if the call log tab becomes hidden with contacts off, classes are
        // dial pad and voicemail, so position 1 swaps its call-log fragment for a new voicemail
        // fragment and the old voicemail fragment at position 2 is removed below.
        int index = 0;
        for (; index < pageTypes.size(); ++index) {
            Class<?> clazz = classes.get(index);
            Fragment fragment = null;
            try {
                if (fragments.size() <= index) {
                    fragment = (Fragment) clazz.newInstance();
                    fragments.add(fragment);
                    changed = true;
                } else {
                    fragment = fragments.get(index);
                    if (fragment.getClass() != clazz) {
                        fragment = (Fragment) clazz.newInstance();
                        fragments.set(index, fragment);
                        changed = true;
                    }
                }
            } catch (Exception e) {
                // a page whose fragment can't be created is skipped
            }
        }

        // index equals pageTypes.size() here, so any fragments past the new page count are
        // dropped.
        while (fragments.size() > index) {
            fragments.remove(index);
            changed = true;
        }

        if (changed && needNotity) {
            notifyDataSetChanged();
            return true;
        }

        return false;
    }

    public int getPageType(int position) {
        // -1 for a position outside the current pages.
        return (position < 0 || position >= pageTypes.size()) ? -1 : pageTypes.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= fragments.size()) {
            return null;
        }

        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Checks by reference, so a replaced page counts as gone even if a fragment of the same
        // class took its place.
        boolean isIn = false;
        for (Fragment f : fragments) {
            if (f == object) {
                isIn = true;
                break;
            }
        }

        if (!isIn) {
            // POSITION_NONE: the page is recreated
            return -2;
        }

        return super.getItemPosition(object);
    }

    @SuppressLint("UnsafeCast")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        Fragment currentFragment = getItem(position);
        if (fragment != currentFragment) {
            // a stale fragment came back for this position; replace it with the current one
            ZMLog.w(TAG, "instantiateItem " + position + "  destory fragment:" + fragment);
            // Destroying the stale fragment removes it from the base adapter's cache, so the
            // second instantiateItem call builds the page from getItem.
            destroyItem(container, position, fragment);
            fragment = (Fragment) super.instantiateItem(container, position);
        }

        return fragment;
    }
}
