/*
 * Shows a paged guide inside a bottom sheet: four pages built from parallel title, background and
 * image arrays, dot indicators under the pager, a meeting-topic notice, a dismiss button and a
 * pause/play toggle. onViewCreated builds the pages, connects GuidePagerAdapter and
 * DotIndicatorListener to the ViewPager, and posts autoScrollRunnable on the shared handler. The
 * runnable moves forward one page. The listener schedules it again each time scrolling settles
 * back to idle, so pages keep advancing every five seconds until the toggle pauses them. The pause
 * state lives in the pause button's tag, which isPaused reads, and pending runs are cancelled when
 * the view is destroyed.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class BackstageGuideBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    public static final String TAG = "ZmBackstageGuideBottomSheet";
    /**
     * Delay before each automatic page advance. The same delay is applied again after a manual
     * swipe settles, so a swipe restarts the full five-second wait.
     */
    private static final int AUTO_SCROLL_DELAY_MS = 5000;
    private Button gotButton;
    GuidePagerAdapter adapter;
    private List<View> pageViews;
    private ImageView pauseButton;
    private ViewPager viewPager;
    private TextView noticeText;
    private LinearLayout indicatorLayout;
    /**
     * Supplies the guide image for each page, not the indicator dots. Index i of this array,
     * pageTitles and pageBackgrounds together describe page i, so the other two arrays must have
     * at least as many entries as pageTitles.
     */
    private int[] pageIndicatorIcons = {
            R.drawable.zm_backstage_page_index1,
            R.drawable.zm_backstage_page_index2,
            R.drawable.zm_backstage_page_index3,
            R.drawable.zm_backstage_page_index4};

    private int[] pageTitles = {
            R.string.zm_gr_backstage_guide_title1_267913,
            R.string.zm_gr_backstage_guide_title2_267913,
            R.string.zm_gr_backstage_guide_title3_267913,
            R.string.zm_gr_backstage_guide_title4_267913};

    private int[] pageBackgrounds = {
            R.drawable.zm_backstage_page_bg1,
            R.drawable.zm_backstage_page_bg2,
            R.drawable.zm_backstage_page_bg3,
            R.drawable.zm_backstage_page_bg4};
    /**
     * One handler carries every post and removal of autoScrollRunnable, so removeCallbacks on it
     * cancels a pending advance whichever method scheduled it.
     */
    private Handler handler = new Handler();

    private View createPageView(int titleResId, int background, int imageResId) {
        // Inflated without a parent because GuidePagerAdapter attaches the view itself when the
        // pager instantiates the page.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.zm_backstage_vp_view, null);
        TextView textView = view.findViewById(R.id.txtTitle);
        LinearLayout pageLayout = view.findViewById(R.id.llVpView);
        ImageView guideImage = view.findViewById(R.id.imgGuide);
        textView.setText(titleResId);
        pageLayout.setBackground(getResources().getDrawable(background));
        guideImage.setImageResource(imageResId);
        return view;
    }

    /**
     * The argument names the icon to show, not the current state: true shows the pause icon while
     * pages are advancing, and false shows the play icon while paused.
     */
    private void updatePauseIcon(boolean pause) {
        if (pauseButton != null) {
            pauseButton.setImageResource(pause ? R.drawable.zm_backstage_pause_icon : R.drawable.zm_backstage_start_icon);
            pauseButton.setContentDescription(getString(pause ? R.string.zm_accessibility_gr_guide_pause_267913 : R.string.zm_accessibility_gr_guide_play_267913));
        }
    }

    /**
     * If the view, the conference context or the meeting item is missing, the method returns early
     * and the notice keeps the text the layout defines.
     */
    private void showMeetingTopic() {
        if (noticeText == null) {
            return;
        }
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return;
        }
        noticeText.setText(getString(R.string.zm_gr_backstage_guide_notice_267913, meetingItem.getTopic()));
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        // A new instance is created only when the base class's shouldShow check for this TAG
        // passes, and showNow attaches it at once rather than on a later transaction.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            new BackstageGuideBottomSheet().showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnGot) {
            dismiss();
        } else if (viewId == R.id.imgPause) {
            // Toggle example: while playing the tag is false, so the pending run is cancelled,
            // nothing is reposted, the tag becomes true and the play icon shows. A second tap
            // reposts the five-second advance, sets the tag back to false and restores the pause
            // icon.
            boolean isPaused = isPaused();
            // Removing before posting leaves at most one pending advance after resuming.
            handler.removeCallbacks(autoScrollRunnable);
            if (isPaused) {
                handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
            }
            v.setTag(!isPaused);
            updatePauseIcon(isPaused);
        }
    }

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) {
                return;
            }
            // Wraps to the first page after the last: with four pages, index 3 gives 4, which
            // reaches the size and becomes 0.
            int currentItem = viewPager.getCurrentItem() + 1;
            if (currentItem >= pageViews.size()) {
                currentItem = 0;
            }

            // The runnable does not repost itself. The smooth scroll ends in the idle state, where
            // DotIndicatorListener schedules the next advance.
            viewPager.setCurrentItem(currentItem, true);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMLog.i(TAG, "onCreateDialog, object=" + this);
        Context context = getContext();
        // Tablets and a missing context fall back to the base class's dialog; phones get a
        // BottomSheetDialog with the transparent style.
        if (context == null || DeviceUtils.isTablet(getContext())) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(context, R.style.ZMDialog_Material_Transparent);
    }

    private boolean isPaused() {
        // A missing button or an unset tag counts as playing. The tag holds a Boolean that
        // onViewCreated sets and onClick flips.
        return pauseButton != null && pauseButton.getTag() != null && (boolean) pauseButton.getTag();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending advance from running against a pager whose view has been torn down.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_backstage_guide_bottom_sheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getContext() != null) {
            // Only portrait phones are stretched; landscape and tablet layouts keep the default
            // sheet height.
            if (ZmUiUtils.isLandscapeMode(getContext()) || DeviceUtils.isTablet(getContext())) {
                return;
            }
            // design_bottom_sheet is the Material bottom sheet container inside the dialog.
            // Setting its height to MATCH_PARENT lets the guide fill the screen.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context == null) {
            return;
        }

        viewPager = view.findViewById(R.id.guideViewpager);
        noticeText = view.findViewById(R.id.txtNotice);
        indicatorLayout = view.findViewById(R.id.vpIndexer);

        gotButton = view.findViewById(R.id.btnGot);
        pauseButton = view.findViewById(R.id.imgPause);

        pageViews = new ArrayList<>();
        // Builds one page per title, pairing each title with the background and image at the same
        // index.
        for (int i = 0; i < pageTitles.length; i++) {
            pageViews.add(createPageView(pageTitles[i], pageBackgrounds[i], pageIndicatorIcons[i]));
        }

        adapter = new GuidePagerAdapter(pageViews);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        // The listener creates one dot per adapter page inside indicatorLayout, so the number of
        // dots matches the number of pages.
        viewPager.addOnPageChangeListener(new DotIndicatorListener(context, indicatorLayout, adapter.getCount()));

        if (gotButton != null) {
            gotButton.setOnClickListener(this);
        }

        if (pauseButton != null) {
            // Starts in the playing state; isPaused reads this tag.
            pauseButton.setTag(false);
        }

        // Passes true to show the pause icon, because auto-advance starts right away on the next
        // line.
        updatePauseIcon(true);
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
        pauseButton.setOnClickListener(this);
        showMeetingTopic();
    }


    /**
     * Pages are the prebuilt views themselves, so each item object is its view and
     * isViewFromObject compares by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        private List<View> pageViews;

        public GuidePagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view to the pager and returns it as the item key. destroyItem
            // removes the same view but keeps it in the list for reuse.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }


        /**
         * Positions out of range are ignored. Otherwise the page title becomes the page's content
         * description and accessibility focus is sent to the title so that it is announced.
         */
        public void announcePage(int position) {
            if (position < 0 || position >= pageViews.size()) {
                return;
            }
            TextView textView = pageViews.get(position).findViewById(R.id.txtTitle);
            pageViews.get(position).setContentDescription(textView.getText());
            AccessibilityUtils.sendFocusEvent(textView);
        }
    }

    /**
     * Keeps the row of dot images in step with the selected page and drives the auto-advance timer
     * from changes in scroll state.
     */
    public class DotIndicatorListener implements ViewPager.OnPageChangeListener {
        private List<ImageView> dotViews;
        private int selectedDotRes;
        private int unselectedDotRes;

        private int dotCount;

        public DotIndicatorListener(Context context, LinearLayout llDots, int size) {
            this.dotCount = size;

            this.dotViews = new ArrayList<>();

            this.selectedDotRes = R.drawable.zm_backstage_dot_select;
            this.unselectedDotRes = R.drawable.zm_backstage_dot_unselect;

            // Each dot is a 6dp square with a 4dp right margin, and only the first dot also gets a
            // 4dp left margin, giving 4dp at both ends. Dot 0 starts selected to match the pager's
            // first page.
            int width = ZmUiUtils.dip2px(context, 6.0f);
            int margin = ZmUiUtils.dip2px(context, 4.0f);
            for (int i = 0; i < dotCount; i++) {
                ImageView imageView = new ImageView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
                if (i == 0) {
                    layoutParams.leftMargin = margin;
                }
                layoutParams.rightMargin = margin;
                layoutParams.height = width;
                layoutParams.width = width;
                imageView.setBackgroundResource(i == 0 ? selectedDotRes : unselectedDotRes);

                llDots.addView(imageView, layoutParams);
                dotViews.add(imageView);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // While paused, scroll state changes neither cancel nor schedule anything, so manual
            // swipes do not restart auto-advance.
            if (isPaused()) {
                return;
            }
            // Any state change cancels the pending advance, and only a return to idle schedules a
            // fresh five-second one, so a drag or a settle never triggers a jump mid-scroll.
            handler.removeCallbacks(autoScrollRunnable);
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            adapter.announcePage(position);
            // Exactly one dot is selected: with four dots and position 2, 2 % 4 is 2, so dot 2
            // gets the selected drawable and dots 0, 1 and 3 get the unselected one.
            for (int i = 0; i < dotCount; i++) {
                if (position % dotCount == i) {
                    dotViews.get(i).setBackgroundResource(selectedDotRes);
                } else {
                    dotViews.get(i).setBackgroundResource(unselectedDotRes);
                }
            }
        }
    }
}
