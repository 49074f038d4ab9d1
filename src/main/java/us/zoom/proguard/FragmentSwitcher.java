/*
 * Shows one fragment at a time from a fixed list inside a single container. The constructor adds
 * every fragment to the container hidden, then selects index 0. select shows the chosen fragment,
 * hides the rest and records the index that getCurrentFragment and getCurrentIndex read.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;

public class FragmentSwitcher {
    private int containerId;
    private int currentIndex;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        attachAll();
    }

    // Puts every fragment into the container hidden, then shows the first one.
    private void attachAll() {
        Iterator<Fragment> it = this.fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = it.next();
            this.fragmentManager.beginTransaction().add(this.containerId, fragment).hide(fragment).commit();
        }
        select(0);
    }

    /**
     * Reads the list at currentIndex, so it throws IndexOutOfBoundsException when the list is
     * empty or the last select used an index outside the list.
     */
    public Fragment getCurrentFragment() {
        return this.fragments.get(this.currentIndex);
    }

    /**
     * Commits one transaction per fragment. An index outside the list hides every fragment but is
     * still stored as the current index.
     */
    public void select(int index) {
        for (int pos = 0; pos < this.fragments.size(); pos++) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            Fragment fragment = this.fragments.get(pos);
            if (pos == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        this.currentIndex = index;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }
}
