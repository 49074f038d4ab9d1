/*
 * Shows a full-screen dialog where the user drags gallery tiles of meeting participants into a new
 * order, then writes that order back to the native UI layer when the dialog is destroyed.
 * showInActivity packs the conference instance type into arguments, onCreate reads it back, and
 * onViewCreated loads the current gallery users into userOrder and sets up a grid whose column
 * count depends on device type and orientation. DragCallback edits userOrder in place and sets
 * orderChanged, GalleryAdapter renders from the same list, and onDestroy publishes the list only
 * if a move happened. Rotation dismisses the dialog, which also ends up in onDestroy.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;

import java.util.LinkedList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * 编辑画廊视图
 */
public class ReorderGalleryDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Serves both as the log tag and as the fragment tag, so showInActivity and dismissIfShowing
     * find the same dialog instance through the FragmentManager.
     */
    private static final String TAG = "ZmReorderGalleryFragment";

    // 手机竖屏画廊视图列数
    private static final int PHONE_PORTRAIT_COLUMNS = 2;
    // 手机横屏画廊视图列数
    private static final int PHONE_LANDSCAPE_COLUMNS = 4;
    // 平板竖屏画廊视图列数
    private static final int TABLET_PORTRAIT_COLUMNS = 3;
    // 平板横屏画廊视图列数
    private static final int TABLET_LANDSCAPE_COLUMNS = 4;

    // 会议实例类型
    private int confInstType;

    // 用户视频列表
    private LinkedList<CmmUser> userOrder = new LinkedList<>();

    // 拖放处理类
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback());

    // 列表视图
    private RecyclerView recyclerView;

    // 关闭按钮
    private View closeButton;

    // 用户视图顺序已变化
    private boolean orderChanged;

    /**
     * Does nothing for an Activity that is not a FragmentActivity, since only those provide the
     * support FragmentManager this dialog needs.
     */
    public static void showInActivity(Activity activity, int confInstType) {
        ZMLog.d(TAG, "show() called with: activity = [" + activity + "], confInstType = [" + confInstType + "]");

        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        DialogParams params = new DialogParams(confInstType);
        // ZMDialogFragment.shouldShow decides, from the manager, the tag and the parameters,
        // whether a new dialog is created; when it returns false nothing is shown.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, params)) {
            Bundle args = new Bundle();
            // The key here must match the one read back in onCreate; arguments survive fragment
            // recreation, unlike constructor parameters.
            args.putParcelable("dialog_fragment_parameters", params);
            ReorderGalleryDialogFragment reorderGalleryDialogFragment = new ReorderGalleryDialogFragment();
            reorderGalleryDialogFragment.setArguments(args);
            // showNow commits the transaction at once, so the fragment can be found by TAG as soon
            // as this call returns.
            reorderGalleryDialogFragment.showNow(fragmentManager, TAG);
        }
    }

    /**
     * A null manager or a fragment under TAG of another class is ignored, so calling this when no
     * dialog is open is harmless.
     */
    public static void dismissIfShowing(FragmentManager fragmentMgr) {
        ZMLog.d(TAG, "dismiss() called with: fragmentMgr = [" + fragmentMgr + "]");
        if (fragmentMgr == null) {
            return;
        }
        Fragment fragment = fragmentMgr.findFragmentByTag(TAG);
        if (fragment instanceof ReorderGalleryDialogFragment) {
            ReorderGalleryDialogFragment reorderGalleryDialogFragment = (ReorderGalleryDialogFragment) fragment;
            reorderGalleryDialogFragment.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btnClose) {
            onCloseClicked();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 旋转后，更改列数，简单处理，直接关闭
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If arguments or parameters are missing, the method returns before setStyle, leaving
        // confInstType at 0 and the default dialog style.
        super.onCreate(savedInstanceState);
        ZMLog.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        DialogParams params = args.getParcelable("dialog_fragment_parameters");
        if (params == null) {
            return;
        }

        confInstType = params.confInstType;
        // Applied in onCreate, before the dialog and its view are created, so the no-title
        // full-screen style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.ZmDialogFragmentFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateView() called");
        return inflater.inflate(R.layout.zm_fragment_reorder_gallery, container, false);
    }

    /**
     * onDestroy also runs after a dismiss from rotation or the close button, so a reorder is
     * published however the dialog closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 只有用户视图顺序变化了，才需要设置新的顺序
        if (orderChanged) {
            // The native layer receives the same LinkedList the adapter showed, then the gallery
            // cache is told to refresh so the new order is picked up.
            ZmNativeUIMgr.getInstance().setUserOrderList(confInstType, userOrder);
            ZmGalleryDataCache.getInstance().onGalleryDataChanged(confInstType);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.d(TAG, "onViewCreated() called");

        // Reset on each view creation, so only moves made on this view trigger the write in
        // onDestroy.
        orderChanged = false;

        recyclerView = view.findViewById(R.id.recyclerView);
        closeButton = view.findViewById(R.id.btnClose);

        if (recyclerView != null) {
            // 初始化数据
            List<CmmUser> userList = ZmGalleryDataCache.getInstance().getNormalGalleryUsers(confInstType, true);
            userOrder.addAll(userList);

            // 绑定视图
            itemTouchHelper.attachToRecyclerView(recyclerView);

            // 算出视图横向列数
            int columns;
            Point screenSize = ZmUiUtils.getScreenSize(VideoBoxApplication.getNonNullInstance());
            // Landscape means the screen is wider than tall, for example 2400x1080 gives landscape
            // and 1080x2400 portrait; a null size counts as portrait.
            boolean isInLandscapeMode = screenSize != null && screenSize.x > screenSize.y;
            // Example: a phone in portrait gets 2 columns and a tablet in portrait 3, while both
            // get 4 in landscape.
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                if (!isInLandscapeMode) {
                    columns = TABLET_PORTRAIT_COLUMNS;
                } else {
                    columns = TABLET_LANDSCAPE_COLUMNS;
                }
            } else {
                if (!isInLandscapeMode) {
                    columns = PHONE_PORTRAIT_COLUMNS;
                } else {
                    columns = PHONE_LANDSCAPE_COLUMNS;
                }
            }

            // 创建列表管理器
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns, RecyclerView.VERTICAL,
                    false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new GalleryAdapter());
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    private void onCloseClicked() {
        ZMLog.d(TAG, "onClickBtnClose() called");

        dismiss();
    }

    /**
     * Holds the avatar and name views of one tile; either may be null if the item layout lacks the
     * id, and bindUser then does nothing.
     */
    private class GalleryItemViewHolder extends RecyclerView.ViewHolder {
        // 头像视图
        private ImageView avatarView;
        // 名字视图
        private TextView nameView;

        public GalleryItemViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.imgAvatar);
            nameView = itemView.findViewById(R.id.txtName);
        }

        /**
         * 绑定用户数据
         *
         * @param user 用户数据
         * @param pos 位置
         */
        public void bindUser(@NonNull CmmUser user, int pos) {
            if (avatarView == null || nameView == null) {
                return;
            }

            // 清空数据
            avatarView.setImageResource(R.drawable.zm_transparent);
            nameView.setText("");

            // 设置用户名称
            String userName = user.getScreenName();
            if (!StringUtils.isEmpty(userName)) {
                nameView.setText(userName);
                GalleryItemViewHolder.this.itemView.setContentDescription(userName);
            }

            // 尝试设置真实头像
            boolean showRealAvatar = false;
            // 是否显示了任何头像
            boolean hasAvatar = true;
            IConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            boolean isAvatarAllowed = confStatus != null && confStatus.isAvatarAllowed();
            if (isAvatarAllowed) {
                // Prefers the local picture path and falls back to the small picture path only
                // when the local one is empty.
                String userAvatar = user.getLocalPicPath();
                if (StringUtils.isEmpty(userAvatar)) {
                    userAvatar = user.getSmallPicPath();
                }

                // The path is loaded only if it decodes as an image; otherwise the code falls
                // through to a default avatar picked by user type.
                if (ImageUtil.isDecodableImageFile(userAvatar)) {
                    Glide.with(VideoBoxApplication.getNonNullInstance())
                            .load(userAvatar)
                            .into(avatarView);
                    ZMLog.d(TAG, "bind(): user = [" + user.getScreenName() + "], use real avatar");
                    showRealAvatar = true;
                }
            }

            // 如没有头像，则显示缺省头像
            if (!showRealAvatar) {
                int defaultAvatarResId = 0;

                // Order of checks matters: a pure call-in user gets the phone avatar even if other
                // flags are set, then H.323 users, then everyone else.
                if (user.isPureCallInUser()) {
                    defaultAvatarResId = R.drawable.avatar_phone_green;
                } else if (user.isH323User()) {
                    defaultAvatarResId = R.drawable.zm_h323_avatar;
                } else {
                    defaultAvatarResId = R.drawable.zm_conf_no_avatar;
                }

                if (defaultAvatarResId != 0) {
                    Glide.with(VideoBoxApplication.getNonNullInstance())
                            .load(defaultAvatarResId)
                            .into(avatarView);
                    ZMLog.d(TAG, "bind(): user = [" + user.getScreenName() + "], use default avatar");
                } else {
                    hasAvatar = false;
                }
            }

            // 显示没有头像
            if (!hasAvatar) {
                ZMLog.d(TAG, "bind(): user = [" + user.getScreenName() + "], use no avatar");
            }
        }
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {
        @NonNull
        @Override
        public GalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_view_reorder_gallery_item, parent, false);

            return new GalleryItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryItemViewHolder holder, int position) {
            // Guards positions beyond the list, which is reported through ErrorReporter and leaves
            // the holder with whatever it showed before.
            if (position >= userOrder.size()) {
                ErrorReporter.reportError("invalid position!");
                return;
            }

            CmmUser user = userOrder.get(position);
            if (user == null) {
                ErrorReporter.reportError("invalid user!");
                return;
            }

            holder.bindUser(user, position);
        }

        @Override
        public int getItemCount() {
            return userOrder.size();
        }
    }

    /**
     * 画廊单元格拖拽动作的回调处理
     */
    private class DragCallback extends ItemTouchHelper.Callback {
        /**
         * Dragging is allowed in all four directions, so tiles can move across rows and columns of
         * the grid, and swipe flags are 0, which disables swipe.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Adapter positions can be NO_POSITION (-1) during layout changes, which the range
            // check below rejects.
            int fromPos = viewHolder.getBindingAdapterPosition();
            int toPos = target.getBindingAdapterPosition();

            // 做点安全校验，防止移动不存在用户导致的崩溃
            int size = userOrder.size();
            // Returning false tells ItemTouchHelper the move did not happen, so the list and
            // adapter stay in step.
            if (fromPos < 0 || fromPos >= size || toPos < 0 || toPos >= size) {
                ErrorReporter.reportError("invalid drag position!");
                return false;
            }

            if (fromPos == toPos) {
                return true;
            }

            CmmUser user = userOrder.get(fromPos);
            // Moving forward inserts after the target before removing the source; for [A,B,C,D]
            // from 0 to 2, inserting A at 3 gives [A,B,C,A,D] and removing index 0 gives
            // [B,C,A,D]. Moving backward removes first, so from 2 to 0 gives [C,A,B,D].
            if (fromPos < toPos) {
                userOrder.add(toPos + 1, user);
                userOrder.remove(fromPos);
            } else {
                userOrder.remove(fromPos);
                userOrder.add(toPos, user);
            }

            // Set on any real move, even if the user later drags the tile back, so onDestroy then
            // writes the order anyway.
            orderChanged = true;

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // notifyItemMoved is called after the list is updated, so the adapter reads the
                // new order when it rebinds.
                adapter.notifyItemMoved(fromPos, toPos);
            }

            return true;
        }

        /**
         * Never triggered while swipe flags from getMovementFlags are 0.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // 不用处理，从理论上来讲，本分支不应该被执行到
        }
    }
}
