package com.belrozo.videobox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.IMViewPagerAdapter;
import us.zoom.proguard.ImViewTabletBinding;
import us.zoom.proguard.SessionCallbacks;
import us.zoom.proguard.TabClickEvent;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

/**
 * The signed-in user's main screen: the home tabs (IMViewPagerAdapter) in a pager. A phone shows
 * the tabs' titles in a row under the pager; a tablet shows its navigation rail beside it. A tab
 * that comes into view is told so, the one that leaves is told it is hidden, and a tap on the tab
 * already shown is posted as a TabClickEvent.
 */
public class IMView extends LinearLayout {
    private ZMViewPager viewPager;
    private IMViewPagerAdapter adapter;

    public IMView(Context context) {
        super(context);
    }

    public IMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the tabs; their fragments live in the given (the activity's) fragment manager. */
    public void init(@NonNull FragmentManager fragmentManager) {
        // Both branches must leave viewPager and adapter set, because the rest of init uses them.
        if (DeviceUtils.isTablet(getContext())) {
            setOrientation(HORIZONTAL);
            ImViewTabletBinding binding = ImViewTabletBinding.inflate(LayoutInflater.from(getContext()), this);
            binding.navigationRail.inflateMenu(R.menu.zm_navigation_rail_menu);
            adapter = new IMViewPagerAdapter(fragmentManager, binding.navigationRail);
            viewPager = binding.viewPager;
            final Menu menu = binding.navigationRail.getMenu();
            binding.navigationRail.setOnItemSelectedListener(item -> {
                // Maps a rail item to its page. Hidden items have no page, so only visible items
                // are counted.
                viewPager.setCurrentItem(visibleIndexOf(menu, item));
                return true;
            });
            // Reselecting the current item posts a tab click instead of turning the page.
            binding.navigationRail.setOnItemReselectedListener(item -> postTabClick(visibleIndexOf(menu, item)));
        } else {
            setOrientation(VERTICAL);
            viewPager = new ZMViewPager(getContext());
            // A ViewPager that hosts fragments needs a view id to attach its pages to, so one is
            // generated here.
            viewPager.setId(View.generateViewId());
            // Height 0 with weight 1, so the pager fills whatever space the tab bar leaves.
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            adapter = new IMViewPagerAdapter(fragmentManager);
            LinearLayout tabBar = new LinearLayout(getContext());
            List<String> titles = adapter.getTitles();
            for (int i = 0; i < titles.size(); i++) {
                final int page = i;
                Button tab = new Button(getContext());
                tab.setText(titles.get(i));
                tab.setOnClickListener(v -> {
                    // Tapping the tab already shown posts a tab click; any other tab turns the
                    // pager to it.
                    if (viewPager.getCurrentItem() == page) {
                        postTabClick(page);
                    } else {
                        viewPager.setCurrentItem(page);
                    }
                });
                tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            // Added after the pager, so the row of titles sits beneath it.
            addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Assumes the pager starts on page 0, so the first selection hides page 0's fragment.
            private int shownPage = 0;

            @Override
            public void onPageSelected(int position) {
                // Read before shownPage moves on. Hide runs before show, so the leaving tab is
                // told first.
                Fragment hidden = adapter.getItem(shownPage);
                shownPage = position;
                // Fragments that are not added get neither callback.
                if (hidden instanceof SessionCallbacks && hidden.isAdded()) {
                    ((SessionCallbacks) hidden).onHide();
                }
                Fragment shown = adapter.getItem(position);
                if (shown instanceof SessionCallbacks && shown.isAdded()) {
                    ((SessionCallbacks) shown).onShow();
                }
            }
        });
    }

    /** Turns to the tab that lists the upcoming meetings: the phone's meetings tab, the tablet's home. */
    public void showUpcomingMeetings() {
        // Finds the page by its title; if the title is not there, the page does not change.
        int page = adapter.getTitles().indexOf(DeviceUtils.isTablet(getContext()) ? "TabletTabHome" : "Meetings");
        if (page >= 0) {
            viewPager.setCurrentItem(page);
        }
    }

    /** The page of a rail item: pages follow the visible items only. */
    private static int visibleIndexOf(Menu menu, MenuItem item) {
        int index = 0;
        // Compares items by identity. For example, with items A (visible), B (hidden) and C
        // (visible), C maps to page 1. An item not in the menu gets the count of visible items,
        // one past the last page.
        for (int i = 0; i < menu.size() && menu.getItem(i) != item; i++) {
            if (menu.getItem(i).isVisible()) {
                index++;
            }
        }
        return index;
    }

    private void postTabClick(int page) {
        List<String> titles = adapter.getTitles();
        // Drops pages past the end, such as one mapped from an item not in the menu.
        if (page < titles.size()) {
            // The event carries the tab's title, not its index.
            EventBus.getDefault().post(new TabClickEvent(titles.get(page)));
        }
    }

    /** Tells the user that starting a meeting failed, with the engine's error code. */
    public static class StartMeetingFailedDialog extends DialogFragment {
        private static final String ARG_ERROR_CODE = "errorCode";

        /**
         * The error code goes through the arguments bundle so that it survives the dialog being
         * recreated.
         */
        public static void show(FragmentManager fm, String tag, int errorCode) {
            Bundle args = new Bundle();
            args.putInt(ARG_ERROR_CODE, errorCode);
            StartMeetingFailedDialog dialog = new StartMeetingFailedDialog();
            dialog.setArguments(args);
            dialog.show(fm, tag);
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int errorCode = requireArguments().getInt(ARG_ERROR_CODE);
            // The message is the generic error text followed by the code; for example, code 5 ends
            // in " (5)".
            return new AlertDialog.Builder(requireContext()).setTitle(R.string.zm_btn_start_meeting)
                    .setMessage(getString(R.string.zm_alert_unknown_error) + " (" + errorCode + ")")
                    .setPositiveButton(R.string.zm_btn_ok, null).create();
        }
    }
}
