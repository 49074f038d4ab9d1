/*
 * Shows a bottom sheet listing the conference apps that have real-time access: a header row, then
 * one row per app. onViewCreated loads the app list from the conference app manager into
 * AppsAdapter, which puts the header at adapter position 0 and maps each app row to data index
 * position minus one. Tapping a row opens the app's learn-more link, or asks the manager for it
 * and shows a spinner when no link is cached yet. A listener added at the end of onViewCreated and
 * removed in onDestroyView receives downloaded icons and fetched links, moves them to the main
 * thread and updates the matching rows.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActionSheetAdapter.BaseViewHolder;
import us.zoom.proguard.ConfAppListenerMgr.ConfAppListener;
import us.zoom.proguard.ConfAppListenerMgr.SimpleConfAppListener;
import us.zoom.proguard.ConfAppUiHelper.ConfAppItemHelper;
import us.zoom.proguard.HtmlLinkHelper.LinkClickListener;
import us.zoom.videomeetings.R;

public class ZmAppsRealTimeAccessBottomSheet extends ZMBaseBottomSheetFragment {

    /**
     * Used as the log tag and also as the fragment tag that show and dismiss look the sheet up by.
     */
    public static final String LOG_TAG = "SDKZmAppsWithRealTimeAccessBottomSheet";
    @Nullable
    private RecyclerView recyclerView;

    /**
     * Filled in onViewCreated and handed to the adapter; the refresh methods treat an index into
     * this list as the adapter's data index.
     */
    List<ConfAppItemHelper> apps = new ArrayList<>();

    @Nullable
    private ConfAppListener listener;

    @NonNull
    private Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    AppsAdapter adapter = new AppsAdapter(getContext());

    private static class AppViewHolder extends BaseViewHolder implements View.OnClickListener {
        /**
         * Adapter position of the bound row, not the data index: the first app sits at 1 because
         * the header takes 0.
         */
        private int position = 0;

        @Nullable
        private ConfAppItemHelper app;

        @Nullable
        AvatarView iconView;

        @Nullable
        TextView nameView;

        @Nullable
        TextView usedByView;

        @Nullable
        View usedByPanel;

        @Nullable
        View progressBar;

        @Nullable
        View learnMoreButton;

        @Nullable
        View audioIcon;

        @Nullable
        View videoIcon;

        @Nullable
        View chatIcon;

        @Nullable
        View filesIcon;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.imgAppIcon);
            nameView = itemView.findViewById(R.id.txtAppName);
            usedByView = itemView.findViewById(R.id.txtUsedBy);
            usedByPanel = itemView.findViewById(R.id.panelUsedBy);
            progressBar = itemView.findViewById(R.id.processbar);
            learnMoreButton = itemView.findViewById(R.id.imgOpenUrl);
            audioIcon = itemView.findViewById(R.id.icAudio);
            videoIcon = itemView.findViewById(R.id.icVideo);
            chatIcon = itemView.findViewById(R.id.icChat);
            filesIcon = itemView.findViewById(R.id.icFiles);
        }

        /**
         * Marks the app as selected as well as showing the spinner, so a rebind or recycle of this
         * row keeps the spinner until the link arrives.
         */
        private void showProgress() {
            if (app != null) {
                app.setSelected(true);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (learnMoreButton != null) {
                learnMoreButton.setVisibility(View.GONE);
            }
        }

        /**
         * index is the adapter position; the row's icon, name, usage text, spinner state and
         * access icons are all read from item.
         */
        public void bindApp(int index, @Nullable ConfAppItemHelper item) {
            ZMLog.i(LOG_TAG, "Performance, refresh " + index + " start");
            // Leaves the row untouched if the layout lacks any expected view, so the code below
            // can use them all without null checks.
            if (iconView == null || nameView == null || usedByView == null
                    || usedByPanel == null
                    || progressBar == null
                    || learnMoreButton == null
                    || audioIcon == null
                    || videoIcon == null
                    || chatIcon == null
                    || filesIcon == null) {
                return;
            }

            if (item == null) {
                return;
            }

            position = index;

            app = item;

            if (ConfAppUtil.getConfAppMgr2() == null || app == null) {
                return;
            }
            // The name and the learn-more button's accessibility label are set only when the name
            // is non-empty.
            String nameText = app.getConfAppItem().getName();
            if (!StringUtils.isEmptyOrNull(nameText)) {
                nameView.setText(nameText);
                learnMoreButton.setContentDescription(
                        VideoBoxApplication.getNonNullInstance().getString(R.string.zm_third_app_notice_learn_more_133459, nameText));
            }

            iconView.setAvatar(app.getIconView());
            iconView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            usedByView.setVisibility(View.VISIBLE);

            usedByView.setText(app.getUsedByInfo());

            usedByPanel.setOnClickListener(this);
            learnMoreButton.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // The selected flag means a learn-more request is pending, so the spinner and the
            // learn-more button are shown exclusively of each other.
            progressBar.setVisibility(app.isSelected() ? View.VISIBLE : View.GONE);
            learnMoreButton.setVisibility(app.isSelected() ? View.GONE : View.VISIBLE);

            // Each access icon is shown only when the app has that kind of access (audio, video,
            // chat or files).
            audioIcon.setVisibility(app.hasAudioAccess() ? View.VISIBLE : View.GONE);
            videoIcon.setVisibility(app.hasVideoAccess() ? View.VISIBLE : View.GONE);
            chatIcon.setVisibility(app.hasZmsgAccess() ? View.VISIBLE : View.GONE);
            filesIcon.setVisibility(app.hasFilesAccess() ? View.VISIBLE : View.GONE);

            ZMLog.i(LOG_TAG, "Performance, refresh " + index + " end");
        }

        /**
         * A cached link is opened at once; otherwise the link is requested by app id and the row
         * shows progress until refreshAppLearnMore clears it.
         */
        public void openLearnMore(@NonNull Activity activity, @NonNull CmmConfAppMgr mgr) {
            if (app == null) {
                return;
            }

            String learnMoreLink = app.getConfAppItem().getLearnMoreLink();
            if (StringUtils.isEmptyOrNull(learnMoreLink)) {
                mgr.requestConfAppLearnMoreLink(app.getConfAppItem().getId());
                showProgress();
            } else {
                UrlLauncher.openUrl(activity, learnMoreLink, app.getConfAppItem().getName());
            }
        }

        /**
         * Handles taps on the whole row, the learn-more button and the usage panel; nothing
         * happens unless an app is bound, the manager exists and the view sits in a
         * FragmentActivity.
         */
        @Override
        public void onClick(View view) {
            if (app == null) {
                return;
            }

            CmmConfAppMgr mgr = ConfAppUtil.getConfAppMgr2();
            if (mgr == null) {
                return;
            }

            Activity activity = ZmUiUtils.getFragmentActivity(view);
            if (!(activity instanceof FragmentActivity)) {
                return;
            }

            // The row itself and the learn-more button both lead to the learn-more link.
            if (view == itemView || view == learnMoreButton) {
                openLearnMore(activity, mgr);
            } else if (view == usedByPanel) {
                // The usage panel opens the list of users only when several users share the app;
                // otherwise it acts like learn more.
                if (!app.isUsedByMultiple()) {
                    openLearnMore(activity, mgr);
                } else {
                    // Adapter positions are shifted by one for the header row.
                    AppUsersBottomSheet.show7(((FragmentActivity) activity).getSupportFragmentManager(), position - 1);
                }

            }
        }
    }

    /**
     * Header row at adapter position 0, showing the manager's description title and summary.
     */
    private static class HeaderViewHolder extends BaseViewHolder {

        @NonNull
        private final TextView titleView;

        @NonNull
        private final TextView descView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txtAppsTitle);
            descView = itemView.findViewById(R.id.txtAppsDesc);
        }

        public void bind() {
            CmmConfAppMgr mgr = ConfAppUtil.getConfAppMgr2();
            if (mgr == null || titleView == null || descView == null) {
                return;
            }

            titleView.setText(StringUtils.safeString(mgr.getConfAppDescriptionTitle()));

            String desc = StringUtils.safeString(mgr.getConfAppDescriptionSummary());
            // Newlines become <br> tags so line breaks survive when the summary is turned into
            // linked HTML text.
            desc = desc.replace("\n", "<br>");
            descView.setText(HtmlLinkHelper.toLinkedText(descView.getContext(), desc, new LinkClickListener() {
                @Override
                public void onLinkClick(View view, String url, String title) {
                    Activity activity = ZmUiUtils.getFragmentActivity(descView);
                    if (activity != null) {
                        UrlLauncher.openUrl(activity, url, title);
                    }
                }
            }, R.color.zm_v2_txt_action, false));
            // Without LinkMovementMethod the links in the text would show but not respond to taps.
            descView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Reports one extra item for the header, so data index i is shown at adapter position i + 1.
     */
    public static class AppsAdapter extends ActionSheetAdapter<ConfAppItemHelper> {
        public AppsAdapter(@NonNull Context context) {
           super(context);
        }

        /**
         * index is a data index; out-of-range values are ignored. For example, update(1, item)
         * replaces the second app and redraws adapter position 2.
         */
        @Override
        public void update(int index, @Nullable ConfAppItemHelper item) {
            if (this.mData != null && index <= this.mData.size() - 1 && index >= 0) {
                this.mData.set(index, item);
                // Position 0 is the header row.
                this.notifyItemChanged(index + 1);
            }
        }

        /**
         * Takes an adapter position: 0 (the header) and positions past the end give null, and
         * position 3 returns mData.get(2).
         */
        @Nullable
        @Override
        public ConfAppItemHelper getItem(int position) {
            if (mData == null || position > getItemCount() - 1 || position <= 0) {
                return null;
            }

            return this.mData.get(position - 1);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }

        /**
         * View type 1 is the header and 2 is an app row; onCreateViewHolder relies on the same
         * values.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }

            return 2;
        }

        @Override
        public boolean hasHeader() {
            return true;
        }

        /**
         * Position 0 binds the header; any other position is handed to the app holder together
         * with its data item.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            ZMLog.i(LOG_TAG, "Performance, onBindViewHolder " + String.valueOf(position));
            if (position == 0) {
                if (holder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) holder).bind();
                }
                return;
            }

            if (holder instanceof AppViewHolder) {
                ((AppViewHolder) holder).bindApp(position, getItem(position));
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet_header, parent, false);

                return new HeaderViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_app_with_real_time_access_item, parent, false);
            return new AppViewHolder(view);
        }
    }

    /**
     * Runs on the main thread through postRefreshAppIcon and does nothing before the list view
     * exists or when the event has no app id or icon path.
     */
    private void refreshAppIcon(@NonNull AppIconEvent event) {
        if (recyclerView == null) {
            return;
        }

        String appId = event.getAppId();
        if (StringUtils.isEmptyOrNull(appId) || StringUtils.isEmptyOrNull(event.getIconPath())) {
            return;
        }

        // position counts data indices, matching the adapter's update. With apps [A, B, C] and an
        // event for B, B gets the new icon path and update(1) redraws adapter position 2.
        int position = 0;
        // The loop does not stop at the first match, so every entry with that id is refreshed.
        for (ConfAppItemHelper app : apps) {
            if (app.getConfAppItem().getId().equals(appId)) {
                ZMLog.i(LOG_TAG, "refreshAppIcon, position = " + position);
                app.setIconPath(event.getIconPath());
                adapter.update(position, app);
            }
            position++;
        }
    }

    /**
     * Handles a fetched learn-more link: the pending spinner on the matching rows is cleared, then
     * the link is opened.
     */
    private void refreshAppLearnMore(@NonNull AppIconEvent event) {
        if (recyclerView == null) {
            return;
        }

        String url = event.getLearnMoreUrl();
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }

        String appId = event.getAppId();
        if (StringUtils.isEmptyOrNull(appId)) {
            return;
        }

        int position = 0;
        for (ConfAppItemHelper app : apps) {
            if (app.getConfAppItem().getId().equals(appId)) {
                ZMLog.i(LOG_TAG, "refreshAppLearnMore, position = " + position);
                // Clearing the selected flag lets the next bind hide the spinner and show the
                // learn-more button again.
                app.setSelected(false);
                adapter.update(position, app);
            }
            position++;
        }

        // The link is opened once, after the loop, even if no row matched the app id.
        LinkOpener.open(this, url, "");
    }

    /**
     * Does nothing if the fragment has no activity; otherwise queues the refresh on the main
     * thread.
     */
    private void postRefreshAppIcon(@NonNull AppIconEvent event) {
        if (getActivity() == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshAppIcon(event);
            }
        });
    }

    private void postRefreshAppLearnMore(@NonNull AppIconEvent event) {
        if (getActivity() == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshAppLearnMore(event);
            }
        });
    }

    /**
     * Finds the sheet by LOG_TAG, the tag that show uses.
     */
    public static boolean dismiss(FragmentManager fm) {
        return ZMBaseBottomSheetFragment.dismiss(fm, LOG_TAG);
    }

    /**
     * Shows the sheet at once only when shouldShow allows it for this tag.
     */
    public static void show(FragmentManager fm) {
        if (ZMBaseBottomSheetFragment.shouldShow(fm, LOG_TAG, null)) {
            new ZmAppsRealTimeAccessBottomSheet().showNow(fm, LOG_TAG);
        }
    }

    /**
     * Unregisters the listener so icon and link callbacks stop posting work for this destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ConfAppListenerMgr.getInstance().removeListener(listener);
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(LOG_TAG, "onViewCreated, start");
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerViewApps);

        CmmConfAppMgr mgr = ConfAppUtil.getConfAppMgr2();
        if (mgr == null) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        // When there are no apps, the list is left unset and no listener is registered.
        if (!ConfAppUiHelper.hasConfAppItems(true)) {
            return;
        }

        apps = ConfAppUiHelper.getConfAppItemHelpers(mgr, true);
        adapter.setData(apps);

        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // With accessibility active, item animations are turned off and stable ids enabled for the
        // list.
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            recyclerView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }

        recyclerView.setAdapter(adapter);

        ZMLog.i(LOG_TAG, "onViewCreated, end");

        // Registered only after the adapter holds the app list, so callbacks always find apps
        // filled in; both callbacks reuse AppIconEvent and leave the unused field empty.
        listener = new SimpleConfAppListener() {

            @Override
            public void onConfAppIconDownloaded(boolean isPrefetch, String appId, String filepath) {
                postRefreshAppIcon(new AppIconEvent(isPrefetch, appId, filepath, ""));
            }

            @Override
            public void onConfAppLearnMoreLinkReceived(boolean isPrefetch, String appId, String learnMoreUrl) {
                postRefreshAppLearnMore(new AppIconEvent(isPrefetch, appId, "", learnMoreUrl));
            }
        };
        ConfAppListenerMgr.getInstance().addListener(listener);
    }
}
