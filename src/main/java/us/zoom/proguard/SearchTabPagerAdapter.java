/*
 * Builds one search page per tab type, in the given order, and serves the pages by position. The
 * pages are made in the constructor and held in a list, so getItem always returns the same
 * instance for a position instead of making a new one. Each page gets the session id in its
 * arguments.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrozo.videobox.model.ZmSearchTabType;
import com.belrozo.videobox.view.mm.MMSearchFilesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the chat search, one per tab type. Each page is made once and kept, so getItem
 * hands back the live page that the search tab passes its keyword to.
 */
public class SearchTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public SearchTabPagerAdapter(@NonNull FragmentManager fm, ContainerDialogFragment container,
            int searchType, @NonNull ArrayList<ZmSearchTabType> tabTypes, String sessionId) {
        // Only the page on screen is moved to resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (ZmSearchTabType tabType : tabTypes) {
            Fragment page;
            switch (tabType) {
                case CONTACTS:
                    page = new IMSearchContactsFragment();
                    break;
                case CHANNELS:
                    page = new ChannelsSearchFragment();
                    break;
                case MESSAGES:
                    page = new MessagesSearchFragment();
                    break;
                case FILES:
                    page = new MMSearchFilesFragment();
                    break;
                // Any tab type not listed here gets the all-results page.
                default:
                    page = new AllSearchFragment();
                    break;
            }
            // Arguments are set while the page is still unattached, which is when fragment
            // arguments may be set.
            page.setArguments(BundleUtils.createSingleBundle(IMSearchTabFragment.ARG_SESSION_ID, sessionId));
            pages.add(page);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount() - 1 in the order of tabTypes.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
