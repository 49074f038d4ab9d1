/*
 * Shows a bottom sheet listing the apps in the current meeting that have real-time access, as a
 * header row followed by one row per app. onViewCreated loads the app helpers from the conference
 * app manager into appList and the adapter. refreshAppIcon and refreshAppLearnMore later find an
 * app by id in appList and push the changed helper back through adapter.update, which adds one to
 * the position to step over the header. Tapping a row opens the app's learn-more link. If no link
 * is known yet, the tap requests one and shows a progress bar, and refreshAppLearnMore later
 * clears that state and opens the URL from its event.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfAppUiHelper.ConfAppItemHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class BaseAppsWithRealTimeAccessBottomSheet extends ZMBaseBottomSheetFragment {

    private static final String TAG = "ZmBaseAppsWithRealTimeAccessBottomSheet";

    protected RecyclerView recyclerView;

    /**
     * Starts empty and is replaced by the list loaded in onViewCreated. The refresh methods use an
     * entry's index here as its data position in adapter.update, so this list and the adapter's
     * data must stay in the same order.
     */
    List<ConfAppItemHelper> appList = new ArrayList<>();

    /**
     * Built when the fragment is constructed, so the refresh methods can reach it at any time. It
     * only gets data and is only attached to the RecyclerView in onViewCreated.
     */
    AppsAdapter adapter = new AppsAdapter(getContext());

    /**
     * Does nothing until onViewCreated has found the RecyclerView, or when the event's app id or
     * icon path is empty. Every entry whose id matches is updated, not only the first. For
     * example, with appList [A, B, C] and an event for B, i is 1, so data index 1 changes and
     * adapter row 2 is redrawn.
     */
    protected void refreshAppIcon(@NonNull AppIconEvent event) {
        if (recyclerView == null) {
            return;
        }
        String appid = event.getAppId();
        if (!StringUtils.isEmpty(appid) && !StringUtils.isEmpty(event.getIconPath())) {
            int i = 0;
            for (ConfAppItemHelper helper : appList) {
                if (helper.getConfAppItem().getId().equals(appid)) {
                    ZMLog.i(TAG, StringHelper.concat("refreshAppIcon, position = ", i));
                    helper.setIconPath(event.getIconPath());
                    adapter.update(i, helper);
                }

                ++i;
            }

        }
    }

    /**
     * Needs both a learn-more URL and an app id from the event. Each matching row has its selected
     * flag cleared, which on rebind hides the progress bar set by showLoading and shows the
     * learn-more icon again. The URL is then opened once, whether or not any row matched, with an
     * empty title.
     */
    protected void refreshAppLearnMore(@NonNull AppIconEvent event) {
        String learnMoreId = event.getLearnMoreUrl();
        if (recyclerView == null || StringUtils.isEmpty(learnMoreId)) {
            return;
        }

        String appId = event.getAppId();
        if (StringUtils.isEmpty(appId)) {
            return;
        }

        int i = 0;
        for (ConfAppItemHelper helper : appList) {
            if (helper.getConfAppItem().getId().equals(appId)) {
                ZMLog.i(TAG, StringHelper.concat("refreshAppLearnMore, position = ", i));
                // Undoes the selected flag that showLoading sets when a link had to be requested.
                helper.setSelected(false);
                adapter.update(i, helper);
            }

            ++i;
        }

        LinkOpener.open(this, learnMoreId, "");
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet, container, false);
    }

    /**
     * super runs first, then the RecyclerView is looked up. When the manager or the view is
     * missing, or there are no app items, the method returns without loading data, changing
     * visibility or attaching the adapter. The refresh methods still run in that case, but appList
     * stays empty, so they match nothing.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onViewCreated, start");
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerViewApps);
        CmmConfAppMgr confAppMgr = ConfAppUtil.getConfAppMgr2();
        if (confAppMgr != null && recyclerView != null) {
            if (!ConfAppUiHelper.hasConfAppItems(true)) {
                return;
            }
            List<ConfAppItemHelper> data = ConfAppUiHelper.getConfAppItemHelpers(confAppMgr, true);
            appList = data;
            adapter.setData(data);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // With accessibility active, change animations are turned off and stable ids are
            // requested. RecyclerView only accepts setHasStableIds while the adapter has no
            // observers, which is why this must come before setAdapter.
            if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                recyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);
                adapter.setHasStableIds(true);
            }

            recyclerView.setAdapter(adapter);
            ZMLog.i(TAG, "onViewCreated, end");
        }
    }

    /**
     * Adapter position 0 is the header, and adapter position k + 1 shows data item k. For three
     * apps, getItemCount is 4, and positions 1 to 3 map to data indexes 0 to 2.
     */
    public static class AppsAdapter extends ActionSheetAdapter<ConfAppItemHelper> {
        public AppsAdapter(Context context) {
            super(context);
        }

        // Positions are shifted by one because of the header row.
        @Override
        public void update(int position, @NonNull ConfAppItemHelper helper) {
            // Accepts a data index from 0 to size - 1 and ignores any other value. It redraws the
            // adapter row one below the index because of the header.
            if (this.mData != null && position <= this.mData.size() - 1 && position >= 0) {
                this.mData.set(position, helper);
                this.notifyItemChanged(position + 1);
            }
        }

        @Override
        public ConfAppItemHelper getItem(int pos) {
            // Takes an adapter position. Position 0, the header, and positions past the end return
            // null, and any other position reads data index pos - 1. For three apps, pos 3 passes
            // the check against 4 - 1 and returns data index 2.
            if (this.mData != null && pos <= this.getItemCount() - 1 && pos > 0) {
                return this.mData.get(pos - 1);
            } else {
                return null;
            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the header.
            int count = super.getItemCount();
            return count + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the header and type 2 an app row. onCreateViewHolder tests for 1, so the
            // two methods must agree on these values.
            return position == 0 ? 1 : 2;
        }

        @Override
        public boolean hasHeader() {
            return true;
        }

        @Override
        public void onBindViewHolder(ActionSheetAdapter.BaseViewHolder holder, int position) {
            // The holder receives the adapter position, not the data index. AppItemViewHolder
            // depends on this when it subtracts one for the tip dialog.
            ZMLog.i(TAG, StringHelper.concat("Performance, onBindViewHolder ", position));
            if (position == 0) {
                if (holder instanceof BaseAppsWithRealTimeAccessBottomSheet.HeaderViewHolder) {
                    ((BaseAppsWithRealTimeAccessBottomSheet.HeaderViewHolder)holder).bindDescription();
                }
            } else if (holder instanceof BaseAppsWithRealTimeAccessBottomSheet.AppItemViewHolder) {
                ((BaseAppsWithRealTimeAccessBottomSheet.AppItemViewHolder)holder).bindItem(position, this.getItem(position));
            }

        }

        @Override
        public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than 1 inflates an app row.
            if (viewType == 1) {
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet_header, parent, false);
                return new BaseAppsWithRealTimeAccessBottomSheet.HeaderViewHolder(headerView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zm_app_with_real_time_access_item, parent, false);
                return new BaseAppsWithRealTimeAccessBottomSheet.AppItemViewHolder(itemView);
            }
        }
    }

    /**
     * One app row. The whole row, the learn-more icon and the used-by panel all send clicks to the
     * same onClick, which tells them apart by comparing view identity.
     */
    private static class AppItemViewHolder extends ActionSheetAdapter.BaseViewHolder implements View.OnClickListener {
        AvatarView avatarView;

        TextView nameView;

        TextView usedByView;

        View usedByPanel;

        View progressBar;

        View learnMoreView;

        View audioIcon;

        View videoIcon;

        View chatIcon;

        View filesIcon;

        /**
         * Adapter position from the last bindItem, so one above the item's data index.
         */
        private int position = 0;

        private ConfAppItemHelper item;

        public AppItemViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.imgAppIcon);
            nameView = itemView.findViewById(R.id.txtAppName);
            usedByView = itemView.findViewById(R.id.txtUsedBy);
            usedByPanel = itemView.findViewById(R.id.panelUsedBy);
            progressBar = itemView.findViewById(R.id.processbar);
            learnMoreView = itemView.findViewById(R.id.imgOpenUrl);
            audioIcon = itemView.findViewById(R.id.icAudio);
            videoIcon = itemView.findViewById(R.id.icVideo);
            chatIcon = itemView.findViewById(R.id.icChat);
            filesIcon = itemView.findViewById(R.id.icFiles);
        }

        /**
         * Marks the item selected so that any later bindItem keeps the progress bar showing and
         * the learn-more icon hidden until the flag is cleared.
         */
        private void showLoading() {
            if (item != null) {
                item.setSelected(true);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (learnMoreView != null) {
                learnMoreView.setVisibility(View.GONE);
            }

        }

        /**
         * Returns without changing the row if any view is missing or the helper is null, so a
         * recycled row keeps what its last bind left. If the manager is missing, position and item
         * are stored but no view is updated.
         */
        public void bindItem(int position, ConfAppItemHelper helper) {
            ZMLog.i(TAG, StringConcatHelper.concat("Performance, refresh ", position, " start"));
            if (avatarView == null || nameView == null || usedByView == null || usedByPanel == null || progressBar == null || learnMoreView == null || audioIcon == null || videoIcon == null || chatIcon == null || filesIcon == null) {
                return;
            }

            if (helper == null) {
                return;
            }

            this.position = position;
            item = helper;

            CmmConfAppMgr confAppMgr = ConfAppUtil.getConfAppMgr2();
            if (confAppMgr == null) {
                return;
            }

            if (item == null) {
                return;
            }

            String name = item.getConfAppItem().getName();
            // An empty name leaves the text and the learn-more content description as they were.
            if (!StringUtils.isEmpty(name)) {
                nameView.setText(name);
                learnMoreView.setContentDescription(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_third_app_notice_learn_more_133459, name));
            }

            avatarView.setAvatar(item.getIconView());
            avatarView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);

            usedByView.setVisibility(View.VISIBLE);
            usedByView.setText(item.getUsedByInfo());
            // All three click targets share this listener, and onClick decides what each one does.
            usedByPanel.setOnClickListener(this);
            learnMoreView.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // The selected flag makes the progress bar and the learn-more icon mutually exclusive.
            progressBar.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            learnMoreView.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);

            // Each access icon shows only when the item reports that kind of access.
            audioIcon.setVisibility(item.hasAudioAccess() ? View.VISIBLE : View.GONE);
            videoIcon.setVisibility(item.hasVideoAccess() ? View.VISIBLE : View.GONE);
            chatIcon.setVisibility(item.hasZmsgAccess() ? View.VISIBLE : View.GONE);
            filesIcon.setVisibility(item.hasFilesAccess() ? View.VISIBLE : View.GONE);

            ZMLog.i(TAG, "Performance, refresh " + position + " end");
        }

        /**
         * A link already held by the item opens at once, titled with the app's name. Otherwise the
         * manager is asked for the link by app id and the row shows loading. refreshAppLearnMore
         * is what clears the selected flag set here.
         */
        public void openLearnMore(@NonNull ZMActivity activity, @NonNull CmmConfAppMgr confAppMgr) {
            if (item == null) {
                return;
            }

            String url = item.getConfAppItem().getLearnMoreLink();
            if (StringUtils.isEmpty(url)) {
                confAppMgr.requestConfAppLearnMoreLink(item.getConfAppItem().getId());
                showLoading();
                return;
            }

            LinkOpener.open(activity, url, item.getConfAppItem().getName());
        }

        /**
         * Returns when no item is bound, or when the manager or the hosting activity can't be
         * found.
         */
        @Override
        public void onClick(View v) {
            if (item == null) {
                return;
            }

            CmmConfAppMgr confAppMgr = ConfAppUtil.getConfAppMgr2();
            if (confAppMgr == null) {
                return;
            }

            ZMActivity activity = ZmViewUtil.getActivity(v);
            if (activity == null) {
                return;
            }

            if (v == itemView || v == learnMoreView) {
                openLearnMore(activity, confAppMgr);
            } else if (v == usedByPanel) {
                // A panel used by only one user behaves like a row tap, while a panel used by
                // several opens a tip dialog. The dialog gets position - 1, the data index; the
                // third app at adapter position 3, for example, passes 2.
                if (!item.isUsedByMultiple()) {
                    openLearnMore(activity, confAppMgr);
                } else {
                    MeetingUiHelper.showTipDialog(activity, (position - 1));
                }
            }
        }
    }

    /**
     * Header row showing the app title and summary from the manager, with tappable links in the
     * summary.
     */
    private static class HeaderViewHolder extends ActionSheetAdapter.BaseViewHolder {
        private final TextView titleView;
        private final TextView descView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtAppsTitle);
            descView = itemView.findViewById(R.id.txtAppsDesc);
        }

        public void bindDescription() {
            CmmConfAppMgr confAppMgr = ConfAppUtil.getConfAppMgr2();
            if (confAppMgr == null) {
                return;
            }

            if (titleView == null || descView == null) {
                return;
            }

            titleView.setText(StringUtils.safeString(confAppMgr.getConfAppDescriptionTitle()));
            // The summary is rendered as HTML, where a plain newline is only whitespace, so each
            // newline becomes a <br> to keep its line break.
            String desc = StringUtils.safeString(confAppMgr.getConfAppDescriptionSummary())
                    .replace("\n", "<br>");

            descView.setText(HtmlLinkHelper.toLinkedText(descView.getContext(), desc, new HtmlLinkHelper.LinkClickListener() {
                @Override
                public void onLinkClick(View widget, String url, String text) {
                    // The activity is looked up when the link is tapped, not when the header is
                    // bound.
                    ZMActivity activity = ZmViewUtil.getActivity(descView);
                    if (activity == null) {
                        return;
                    }
                    LinkOpener.open(activity, url, text);
                }
            }, R.color.zm_v2_txt_action, false));
            // Without LinkMovementMethod, the link spans in the TextView would not react to taps.
            descView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
