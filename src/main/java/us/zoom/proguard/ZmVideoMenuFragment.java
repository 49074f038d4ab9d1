/*
 * Shows one meeting participant in a full-screen, dimmed dialog, with a live video tile of that
 * user above a list of actions built by getMenuItems. show() packs a DialogParams (confInstType,
 * userId) and a comes-from flag into the arguments. onCreate reads them back, onViewCreated hands
 * the views to the presenter and list handler, and onResume renders the video and menu and
 * registers live-data observers, which onPause clears again. Tapping the backdrop, an action whose
 * canApply returns true, a configuration change or a matching user UI event all dismiss it.
 * dismiss also releases the video view and finishes a SimpleInMeetingActivity host.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmVideoMenuActionSheetAdapter;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.ui.view.render.ZmUserVideoView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.GalleryVideoActionItem;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmVideoMenuFragment extends ZMDialogFragment {
    private static final String TAG = "ZmVideoMenuFragment";
    private static final String KEY_COMES_FROM = "key_comes_from";
    /**
     * These are the comesFrom values. getMenuItems adds the gallery reorder items only for
     * COMES_FROM_GALLERY (1).
     */
    public static final int COMES_FROM_DEFAULT = 0;
    public static final int COMES_FROM_GALLERY = 1;
    /**
     * Converted from 10 dp to pixels once, at class load, using the application context. The same
     * radius rounds both the video tile and the action list.
     */
    private static final int ROUND_RADIUS = ZmUiUtils.dpToPx(VideoBoxApplication.getNonNullInstance(), 10.0F);
    /**
     * Null until onCreate creates it and restores its state, which is why
     * handlePromoteOrDowngradeItem and onSaveInstanceState check for null.
     */
    private PromoteDowngradeHandler promoteHandler;
    /**
     * Holds the observers from registerLiveDatas. onPause clears it, so each onResume registers a
     * fresh set instead of stacking them.
     */
    private LiveDataBinder liveDataBinder = new LiveDataBinder();
    private UserVideoPresenter videoPresenter = new UserVideoPresenter<>("ZmUserVideoViewHandler_ZmVideoMenuFragment");
    private VideoMenuListHandler menuListHandler = new VideoMenuListHandler();
    private ZmUserVideoView videoView;
    private RecyclerView recyclerView;
    /**
     * Replaced on every refreshMenu. ItemClickListener reads the clicked option from whichever
     * adapter is current.
     */
    private ZmBaseMenuActionSheetAdapter<SelectableOption> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ZmVideoMenuFragment.ItemClickListener itemClickListener = new ZmVideoMenuFragment.ItemClickListener();
    private int comesFrom = 0;
    /**
     * confInstType, rawUserId and userId keep their defaults of 0 when the arguments lack
     * DialogParams. rawUserId drives the video tile and the dismiss matching, while menu actions
     * receive both ids.
     */
    private int confInstType;
    private long userId;
    private long rawUserId;

    @SuppressLint({"UseCompatLoadingForDrawables"})
    private void refreshMenu() {
        ZMLog.d("ZmVideoMenuFragment", "refreshMenu() called");
        if (this.recyclerView != null) {
            ArrayList<SelectableOption> options = getMenuItems(this.confInstType, this.rawUserId, this.userId, this.comesFrom);
            Context context = this.getContext();
            if (options.size() > 0 && context != null) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.adapter = new ZmVideoMenuActionSheetAdapter<>(context);
                this.layoutManager = new LinearLayoutManager(context);
                this.adapter.setData(options);
                this.adapter.setOnRecyclerViewListener(this.itemClickListener);
                this.recyclerView.setLayoutManager(this.layoutManager);
                this.recyclerView.setAdapter(this.adapter);
                // Orientation 1 is RecyclerView's vertical orientation, so a divider is drawn
                // between stacked rows.
                DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
                decoration.setDrawable(context.getResources().getDrawable(R.drawable.zm_divider_line_decoration_dark_mode));
                this.recyclerView.addItemDecoration(decoration);
                ZmUiUtils.setRoundCorners(this.recyclerView, ROUND_RADIUS);
            } else {
                this.recyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Video first, then menu. Each part is a no-op while its view is null, for example before
     * onViewCreated.
     */
    private void refresh() {
        refreshVideo();
        refreshMenu();
    }

    private void refreshVideo() {
        ZMLog.d("ZmVideoMenuFragment", "refreshVideo() called");
        if (this.videoView != null) {
            Context context = this.getContext();
            if (context != null) {
                this.videoView.setRoundRadius(ROUND_RADIUS);
                this.videoView.setAspectMode(3);
                this.videoView.setBackgroundColor(context.getResources().getColor(R.color.zm_v1_gray_2150));
                // init must precede startRunning. The stream is started for rawUserId, not for the
                // transformed userId.
                this.videoView.init(context, VideoRenderer.Type.VideoMenu, true, true);
                this.videoView.startRunning(this.confInstType, this.rawUserId);
            }
        }

    }

    /**
     * Static and based on the application context, so it needs no fragment instance. Gallery-only
     * items come first, then participant actions from PListActionLoader. For example, fromType 1
     * with a changed user order yields reorder and reset (in their sorted order) followed by the
     * actions, while fromType 0 yields only the actions.
     */
    public static ArrayList<SelectableOption> getMenuItems(int confInstType, long rawUserId, long userId, int fromType) {
        ArrayList<SelectableOption> optionItems = new ArrayList<>();
        Context context = VideoBoxApplication.getNonNullInstance();
        ArrayList<SelectableOption> rightOptionItems = new ArrayList<>();
        if (fromType == 1) {
            int overlayColor = context.getResources().getColor(R.color.zm_v1_white_500);
            rightOptionItems.add(new GalleryVideoActionItem(GalleryVideoActionItem.GalleryVideoAction.ITEM_REORDER_GALLERY, context.getResources().getString(R.string.zm_video_action_item_reorder_gallery_video_335106), overlayColor));
            if (ZmNativeUIMgr.getInstance().isUserOrderChanged(confInstType)) {
                rightOptionItems.add(new GalleryVideoActionItem(GalleryVideoActionItem.GalleryVideoAction.ITEM_RESET_GALLERY_ORDER, context.getResources().getString(R.string.zm_video_action_item_reset_gallery_video_order_335106), overlayColor));
            }
        }

        // Sorting touches only the gallery items. The PListActionLoader list is appended
        // afterwards in its own order.
        Collections.sort(rightOptionItems);
        optionItems.addAll(rightOptionItems);
        optionItems.addAll(PListActionLoader.getActions(confInstType, rawUserId, userId, true));
        return optionItems;
    }

    /**
     * Checks each affected id against this menu's user with ConfHelper.isSameUser. The break stops
     * at the first match so dismiss runs once. An empty list leaves the menu open.
     */
    private void dismissForUser(int droppedCause, List<Long> affectedUsers) {
        for (Long userId : affectedUsers) {
            if (ConfHelper.isSameUser(droppedCause, userId.longValue(), this.confInstType, this.rawUserId)) {
                this.dismiss();
                break;
            }
        }

    }

    /**
     * Activities that are not FragmentActivity are ignored. shouldShow decides from the manager,
     * tag and parameters whether a new instance is added. showNow commits synchronously, so a
     * later find() sees the fragment at once.
     */
    public static void show(Activity activity, int fromType, int confInstType, long userId) {
        ZMLog.d("ZmVideoMenuFragment", "show() called with: activity = [" + activity + "], comesFrom = [" + fromType + "], confInstType = [" + confInstType + "], userId = [" + userId + "]");
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            FragmentManager fragmentMgr = fragmentActivity.getSupportFragmentManager();
            DialogParams parameters = new DialogParams(confInstType, userId);
            if (ZMDialogFragment.shouldShow(fragmentMgr, "ZmVideoMenuFragment", parameters)) {
                Bundle arguments = new Bundle();
                arguments.putParcelable("dialog_fragment_parameters", parameters);
                arguments.putInt("key_comes_from", fromType);
                ZmVideoMenuFragment videoMenuFragment = new ZmVideoMenuFragment();
                videoMenuFragment.setArguments(arguments);
                videoMenuFragment.showNow(fragmentMgr, "ZmVideoMenuFragment");
            }

        }
    }

    /**
     * Uses comes-from 0, so the gallery items are left out.
     */
    public static void show(Activity activity, int confInstType, long userId) {
        show(activity, 0, confInstType, userId);
    }

    /**
     * A null manager, or no ZmVideoMenuFragment under the tag, makes this a no-op.
     */
    public static void dismiss(FragmentManager fragmentMgr) {
        ZMLog.d("ZmVideoMenuFragment", "dismiss() called with: fragmentMgr = [" + fragmentMgr + "]");
        if (fragmentMgr != null) {
            Fragment fragment = fragmentMgr.findFragmentByTag("ZmVideoMenuFragment");
            if (fragment instanceof ZmVideoMenuFragment) {
                ((ZmVideoMenuFragment)fragment).dismiss();
            }

        }
    }

    /**
     * Only ON_USER_UI_EVENTS is observed. A null value is reported, not processed, and the menu is
     * closed only for events whose total is 1, with the event's position and participant ids.
     */
    private void registerLiveDatas(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                } else {
                    if (value.getTotal() == 1) {
                        ZmVideoMenuFragment.this.dismissForUser(value.getPosition(), value.getParticipantIds());
                    }

                }
            }
        });
        this.liveDataBinder.addConfLiveDatas(activity, lifecycleOwner, liveDataMap);
    }

    /**
     * Returns null both when nothing is under the tag and when another fragment type holds it.
     */
    public static ZmVideoMenuFragment find(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag("ZmVideoMenuFragment");
        return fragment instanceof ZmVideoMenuFragment ? (ZmVideoMenuFragment)fragment : null;
    }

    /**
     * Hosts the fragment in SimpleActivity instead of a dialog, and only for a ZMActivity. No
     * comes-from value is put in the arguments, so onCreate falls back to 0.
     */
    public static void showAsActivity(Activity activity, int confInstType, long userId) {
        ZMLog.d("ZmVideoMenuFragment", "showAsActivity() called with: activity = [" + activity + "], confInstType = [" + confInstType + "], userId = [" + userId + "]");
        if (activity instanceof ZMActivity) {
            Bundle args = new Bundle();
            args.putParcelable("dialog_fragment_parameters", new DialogParams(confInstType, userId));
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), ZmVideoMenuFragment.class.getName(), args, 0, 3, false, 2);
        }
    }

    /**
     * Forwards the result with the flag false. A call before onCreate is ignored because
     * promoteHandler is still null.
     */
    public void handlePromoteOrDowngradeItem(PromoteOrDowngradeItem result) {
        if (this.promoteHandler != null) {
            this.promoteHandler.handle(result, false);
        }

    }

    /**
     * The video view is released before the dialog goes away. A SimpleInMeetingActivity host is
     * then finished so that it closes together with the menu.
     */
    @Override
    public void dismiss() {
        ZMLog.d("ZmVideoMenuFragment", "dismiss() called");
        if (this.videoView != null) {
            this.videoView.release();
        }

        super.dismiss();
        Activity activity = this.getActivity();
        if (activity instanceof SimpleInMeetingActivity) {
            activity.finish();
        }

    }

    /**
     * Any configuration change, such as a rotation, closes the menu instead of laying it out
     * again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZMLog.d("ZmVideoMenuFragment", "onCreate() called");
        // The handler is created and its saved state restored before the arguments are read, so
        // that onSaveInstanceState always finds it.
        this.promoteHandler = new PromoteDowngradeHandler(this);
        this.promoteHandler.restoreState(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            DialogParams parameters = (DialogParams)arguments.getParcelable("dialog_fragment_parameters");
            if (parameters != null) {
                this.comesFrom = arguments.getInt("key_comes_from", 0);
                this.confInstType = parameters.confInstType;
                this.rawUserId = parameters.userId;
                // confInstType 4: the GR user is mapped to its webinar user
                this.userId = this.confInstType == 4 ? GRMgr.getInstance().transformGRUserToWebinarUser(this.rawUserId) : this.rawUserId;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZMLog.d("ZmVideoMenuFragment", "onCreateView() called");
        View root = inflater.inflate(R.layout.zm_fragment_video_menu, container, false);
        // Clicks on the root that no child consumes close the menu, so tapping outside the card
        // dismisses it.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZmVideoMenuFragment.this.dismiss();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // Both helpers let go of their views before the fragment's view is torn down.
        this.videoPresenter.detachRenderView();
        this.menuListHandler.detachRecyclerView();
        super.onDestroyView();
    }

    /**
     * Stops the video and removes every observer registered in onResume, so nothing updates the
     * view while paused. The next onResume sets all of it up again.
     */
    @Override
    public void onPause() {
        super.onPause();
        ZMLog.d("ZmVideoMenuFragment", "onPause() called");
        if (this.videoView != null) {
            this.videoView.stopRunning();
        }

        this.liveDataBinder.clear();
        this.videoPresenter.pauseRunning();
        this.menuListHandler.unregisterObservers();
        this.menuListHandler.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZMLog.d("ZmVideoMenuFragment", "onResume() called");
        // The video and list are rendered before the observers are registered. setUser runs after
        // registerObservers, so the list handler already listens when it receives the user.
        this.refresh();
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            this.registerLiveDatas(fragmentActivity, this.getViewLifecycleOwner());
            // Observers are bound to the view lifecycle owner, so they cannot outlive the view
            // even without onPause.
            this.videoPresenter.observeData(fragmentActivity, this.getViewLifecycleOwner());
            this.menuListHandler.registerObservers(fragmentActivity, this.getViewLifecycleOwner());
            this.menuListHandler.setUser(this.confInstType, this.rawUserId, this.userId, this.comesFrom);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.promoteHandler != null) {
            this.promoteHandler.saveState(outState);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        ZMLog.d("ZmVideoMenuFragment", "onStart() called");
        // If there is no dialog or window, the window is not configured.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // FLAG_DIM_BEHIND together with dimAmount 0.8 gives the dark
                // backdrop. The window is transparent and match_parent in both dimensions,
                // centered, so the layout draws its own card.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams winLp = window.getAttributes();
                winLp.gravity = Gravity.CENTER;
                winLp.width = WindowManager.LayoutParams.MATCH_PARENT;
                winLp.height = WindowManager.LayoutParams.MATCH_PARENT;
                winLp.dimAmount = 0.8F;
                window.setAttributes(winLp);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ZMLog.d("ZmVideoMenuFragment", "onViewCreated() called");
        this.videoView = (ZmUserVideoView)view.findViewById(R.id.videoView);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        if (this.videoView != null) {
            this.videoPresenter.attachRenderView(this.videoView);
        }

        if (this.recyclerView != null) {
            this.menuListHandler.attachRecyclerView(this.recyclerView);
        }

    }

    /**
     * Ignores negative positions, a missing adapter and null items. Otherwise it asks the item to
     * apply itself with this fragment and both user ids, and closes the menu only when canApply
     * returns true. An item returning false therefore leaves the menu open.
     */
    private class ItemClickListener implements ActionSheetAdapter.OnItemClickListener {
        private ItemClickListener() {
        }

        @Override
        public void onItemClick(View view, int position) {
            if (position >= 0 && ZmVideoMenuFragment.this.adapter != null && position <= ZmVideoMenuFragment.this.adapter.getItemCount()) {
                SelectableOption item = ZmVideoMenuFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }

                if (item.canApply(ZmVideoMenuFragment.this, ZmVideoMenuFragment.this.confInstType, ZmVideoMenuFragment.this.userId, ZmVideoMenuFragment.this.rawUserId)) {
                    ZmVideoMenuFragment.this.dismiss();
                }

            }
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }
    }
}
