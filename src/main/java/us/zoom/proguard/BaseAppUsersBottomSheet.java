/*
 * Bottom sheet listing the users of one conference app, under a header row that shows the app's
 * icon and a notice naming the app. loadArguments picks the app by the index stored under
 * ARG_POSITION in the app manager's list and hands its users to AppUsersAdapter. The adapter puts
 * the header at position 0 and shifts every user down by one row. Subclasses decide what the back
 * button does through onBackClicked, and can use onAppInfoUpdated and refreshHeader to change the
 * app icon and redraw the header.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfAppUiHelper.ConfAppItemHelper;
import us.zoom.proguard.ConfAppUiHelper.ConfAppUserHelper;
import us.zoom.videomeetings.R;

public abstract class BaseAppUsersBottomSheet extends ZMBaseBottomSheetFragment {
    private static final String LOG_TAG = "ZmBaseAppUsersBottomSheet";
    /**
     * Bundle key for the app's index in the list returned by
     * ConfAppUiHelper.getConfAppItemHelpers; callers must store the index under this exact string.
     */
    public static final String ARG_POSITION = "postion";
    /**
     * Replaced by the selected app's user list in loadArguments, just before that list is handed
     * to the adapter.
     */
    List<ConfAppUserHelper> userItems = new ArrayList<>();
    private ConfAppItemHelper appItem;
    private View backButton;
    AppUsersAdapter adapter = new AppUsersAdapter(getContext());
    private RecyclerView usersRecyclerView;

        private static class AppHeaderViewHolder extends ActionSheetAdapter.BaseViewHolder {

            private final AvatarView iconView;
            private final TextView infoView;

            public AppHeaderViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.imgAppIcon);
                infoView = itemView.findViewById(R.id.txtAppInfo);
            }

            /**
             * Skips binding when the helper or either view is missing.
             */
            public void bind(@Nullable ConfAppItemHelper appItemHelper) {
                if (appItemHelper == null || iconView == null || infoView == null) {
                    return;
                }
                final ConfAppProtos.ConfAppItem appItem = appItemHelper.getConfAppItem();
                infoView.setText(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_third_app_notice_list_people_top_133459, appItem.getName()));
                iconView.setAvatar(appItemHelper.getIconView());
            }
        }

        private static class UserViewHolder extends ActionSheetAdapter.BaseViewHolder {

            TextView userNameView;

            AvatarView avatarView;

            public UserViewHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.imgUserIcon);
                userNameView = itemView.findViewById(R.id.txtUserName);
            }

            public void bind(@Nullable ConfAppUserHelper userHelper) {
                if (userHelper == null || userNameView == null || avatarView == null) {
                    return;
                }
                // An empty display name leaves whatever text the row already showed.
                if ( !StringUtils.isEmptyOrNull(  userHelper.getDisplayName() )) {
                    userNameView.setText(userHelper.getDisplayName());
                }
                avatarView.setAvatar(userHelper.getAvatarView());
            }
        }

        public static class AppUsersAdapter extends ActionSheetAdapter<ConfAppUserHelper> {

            private ConfAppItemHelper appItem;

            /**
             * Ignores indexes outside the data list. The index points into the user list, so the
             * adapter row is index + 1 because row 0 is the header; updating user 2, for example,
             * refreshes row 3.
             */
            @Override
            public void update(int index, ConfAppUserHelper item) {
                if (mData == null || index > mData.size() - 1 || index < 0) {
                    return;
                }
                mData.set(index, item);
                notifyItemChanged(index + 1);
            }

            public void setAppItem(ConfAppItemHelper appItem) {
                this.appItem = appItem;
            }

            public AppUsersAdapter(Context context) {
                super(context);
            }

            /**
             * Takes an adapter position, not a list index. Position 0 is the header and returns
             * null, as does any position past the end; position i maps to user i - 1. With three
             * users, positions 1 to 3 return users 0 to 2 and position 4 returns null.
             */
            @Override
            public ConfAppUserHelper getItem(int i) {
                if (mData == null || i > getItemCount() - 1 || i <= 0) {
                    return null;
                }
                return mData.get(i - 1);
            }

            @Override
            public int getItemCount() {
                // One extra row for the header, so an empty user list still shows the header.
                return super.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Type 1 is the header and type 2 a user row; onCreateViewHolder inflates the
                // matching layout for each.
                if (position == 0) {
                    return 1;
                }
                return 2;
            }

            @Override
            public boolean hasHeader() {
                return true;
            }

            @Override
            public void onBindViewHolder(final ActionSheetAdapter.BaseViewHolder holder, int position) {
                ZMLog.i(LOG_TAG, StringHelper.concat("Performance, onBindViewHolder ", position));
                // getItemViewType gives row 0 type 1, so its holder is always an
                // AppHeaderViewHolder and the cast holds.
                if (position == 0) {
                    ((AppHeaderViewHolder) holder).bind(appItem);
                    return;
                } else {
                    if (holder instanceof UserViewHolder) {
                        ((UserViewHolder) holder).bind(getItem(position));
                    }
                }
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                if (viewType == 1) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_app_users_bottom_sheet_header, viewGroup, false);
                    return new AppHeaderViewHolder(view);
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_app_with_real_time_access_people_item, viewGroup, false);
                    return new UserViewHolder(view);
                }
            }
        }

        protected abstract void onBackClicked();

        /**
         * Acts only when the event's app id matches this sheet's app and the icon path is
         * non-empty; refreshHeader is the separate step that rebinds the header row.
         */
        protected void onAppInfoUpdated(AppIconEvent event) {
            ConfAppItemHelper appItem = this.appItem;
            if (appItem != null && appItem.getConfAppItem().getId().equals(event.getAppId())) {
                String iconPath = event.getIconPath();
                if (StringUtils.isEmptyOrNull(iconPath)) {
                    return;
                }
                this.appItem.setIconPath(iconPath);
            }
        }

        /**
         * Leaves the adapter empty when there are no arguments, no app manager, or the index falls
         * outside the app list.
         */
        private void loadArguments() {
            Bundle args = getArguments();
            if (args == null) {
                return;
            }
            // Returns 0 when the key is missing; an index outside the list yields no app item.
            int position = args.getInt(ARG_POSITION);
            CmmConfAppMgr appMgr = ConfAppUtil.getConfAppMgr2();
            if (appMgr == null) {
                return;
            }
            List<ConfAppItemHelper> appItems = ConfAppUiHelper.getConfAppItemHelpers(appMgr, true);
            ConfAppItemHelper appItem = (position >= 0 && position < appItems.size()) ? appItems.get(position) : null;
            this.appItem = appItem;
            if (this.appItem == null) {
                return;
            }
            userItems = appItem.getUserInfos();
            adapter.setAppItem(appItem);
            adapter.setData(userItems);
        }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup parentView) {
        return inflater.inflate(R.layout.zm_app_users_bottom_sheet, parentView, false);
    }

    protected void refreshHeader() {
        // Position 0 is the header row, so this rebinds only the app icon and the notice.
        adapter.notifyItemChanged(0);
    }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Arguments load before the adapter is attached, so the list already holds the app and
            // its users when it is first laid out.
            loadArguments();

            usersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewUsers);
            if (null != usersRecyclerView) {
                usersRecyclerView.setVisibility(View.VISIBLE);
                usersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // Must run before setAdapter, because RecyclerView refuses a change to stable ids
                // once the adapter has observers.
                if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                    usersRecyclerView.setItemAnimator(null);
                    adapter.setHasStableIds(true);
                }
                usersRecyclerView.setAdapter(adapter);
            }

            backButton = view.findViewById(R.id.btnBack);
            if (null != backButton) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The subclass decides what going back means.
                        onBackClicked();
                    }
                });
            }
        }
}
