/*
 * Hosts the cloud whiteboard annotation UI inside a FrameLayout. Subclasses supply the content
 * layout through getView, and init wires up the note text box, the contextual menu-bar popups, the
 * toolbars, the loading indicator and the follow-invite view. While attached, LiveData observers
 * keyed by ZmAnnoLiveDataType route annotation events into loading state, contextual menus, toasts
 * and tool changes; detaching stops annotation and releases the observers. Layout changes push the
 * drawing area below the top bar to the shared AnnoDataMgr, the caching helper and the subclass.
 * Export completion reported through ZmAnnoListener is moved onto the main thread before the
 * whiteboard permission is requested and snapshots are saved.
 */
package com.belrozo.annotate.newannoview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.AnnoWindow;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.ZmAnnotateCachingHelper;
import com.belrozo.annotate.ZmAnnotateGlobalInst;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.LineEvent;
import com.belrozo.annotate.event.MultiEvent;
import com.belrozo.annotate.event.ScribbleEvent;
import com.belrozo.annotate.follow.FollowInviteView;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menubar.ConnectorMenuBar;
import com.belrozo.annotate.popup.menubar.MultiMenuBar;
import com.belrozo.annotate.popup.menubar.ScribbleMenuBar;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.render.AnnotateTextData;
import com.belrozo.annotate.richtext.CDCNoteView;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardToolbar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardTopbar;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityUtil;
import us.zoom.proguard.AppUtils;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.PermissionUIUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZMToast;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class ZmBaseAnnoCloudView extends FrameLayout {
    /**
     * Request code passed with the whiteboard permission request in exportSingleDone; public so
     * code outside this class can compare a permission result against it.
     */
    public static final int REQUEST_ANNO_NEW_SAVE_PHOTO = 1031;
    private static final String TAG = "ZmBaseAnnoCloudView";

    /**
     * Not assigned in this class; onAnnoStop and onCurrentUserUpdate both skip it while it is
     * null.
     */
    protected AnnoViewMgr mAnnoViewMgr;

    /**
     * Note text box looked up from the layout and may be absent; while it is VISIBLE,
     * onConfigurationChanged treats it like an open menu and cancels the selection.
     */
    @Nullable
    protected CDCNoteView mCDCTextBox;

    /**
     * Badge hidden while a load runs, shown after a successful load, and toggled by show/hide
     * window events for module id 2.
     */
    private View ivNewTag;
    protected View mLoadingLayout;

    protected ZmCloudWhiteBoardToolbar mWhiteBoardToolbar;
    @Nullable
    protected ZmCloudWhiteBoardTopbar mWhiteBoardTopbar;

    protected ShapeMenuBar mShapeToolBar;
    protected ScribbleMenuBar mScribbleToolBar;
    protected ConnectorMenuBar mLineToolBar;
    protected MultiMenuBar mMultiToolBar;

    /**
     * Root content returned by getView and added as the only child in init; every findViewById
     * lookup in this class goes through it.
     */
    private View mView;

    protected CloudDocViewModel mViewModel;

    /**
     * Holds the observer registrations made in registerViewModel; unInitLiveDatas in
     * onDetachedFromWindow releases them.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

  /**
   * Created in init; only the export-done callback is overridden, and it forwards to
   * exportSingleDone.
   */
  protected ZmAnnoListener mAnnoListener;

  @Nullable
  protected FollowInviteView mFollowInviteView;

  /**
   * All three constructors call init after the FrameLayout constructor, so a subclass's getView
   * runs before that subclass's own field initializers.
   */
  public ZmBaseAnnoCloudView(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public ZmBaseAnnoCloudView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmBaseAnnoCloudView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Steps run in order: mView must be set before initAnnotateView, because that method returns
     * early when mView is null. The remaining lookups read mView directly.
     */
    @CallSuper
    protected void init(@NonNull final Context context) {
        mView = getView(context);
        if (mView != null) {
            initAnnotateView(context);
            addView(mView);
        }

        ivNewTag = mView.findViewById(R.id.ivNewTag);
        // The loading layout starts hidden; onLoadBegin and onLoadEnd toggle it later.
        View loadingLayout = mView.findViewById(R.id.llLoading);
        mLoadingLayout = loadingLayout;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        mFollowInviteView = mView.findViewById(R.id.mFollowInviteView);
        // On phones the invite view is pinned 12dp below the follow indicator. This only works when its parent is a ConstraintLayout; tablets keep
        // the layout's own placement.
        if (mFollowInviteView != null && !AnnoUtil.isTablet(context)
                && mFollowInviteView.getParent() instanceof ConstraintLayout) {
            // place the invite view below the follow indicator
            ConstraintLayout parent = (ConstraintLayout) mFollowInviteView.getParent();
            // Cloning copies the parent's current constraints, so only the top edge changes and
            // the width and bias that checkInviteViewWidthAndPos applied a moment earlier are
            // kept.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parent);
            constraintSet.connect(mFollowInviteView.getId(), ConstraintSet.TOP, R.id.mFollowIndicatorView, ConstraintSet.BOTTOM, ZmUiUtils.dip2px(context, 12.0f));
            constraintSet.applyTo(parent);
        }

        // The view model is fetched only when the hosting activity is a ZMActivity; otherwise it
        // stays null, and registerViewModel returns before using it.
        final FragmentActivity fragmentActivity = ZmUiUtils.getFragmentActivity(this);

        if (fragmentActivity instanceof ZMActivity) {
            mViewModel = CloudDocumentUtils.getCloudDocViewModel((ViewModelStoreOwner)fragmentActivity);
        }

      mAnnoListener = new ZmAnnoListener() {
        @Override
        public void onExportSingleDone(final boolean done) {
          // Export callbacks can arrive on another thread; post() queues the work on this view's
          // UI thread because exportSingleDone drives permission UI.
          if (!AppUtils.isMainThread()) {
            post(new Runnable() {
              @Override
              public void run() {
                exportSingleDone(done);
              }
            });
          } else {
            exportSingleDone(done);
          }
        }
      };
    }

    /**
     * A false result is ignored. A true result needs a ZMActivity host; if
     * requestWhiteboardPermission returns true, page snapshots are saved to the album right away,
     * and if it returns false only a log line is written.
     */
    private void exportSingleDone(final boolean done) {
      if (done) {
        ZMActivity activity = ActivityUtil.getZMActivity(ZmBaseAnnoCloudView.this);
        if (activity == null) {
          return;
        }

        if (PermissionUIUtils.requestWhiteboardPermission(activity, REQUEST_ANNO_NEW_SAVE_PHOTO)) {
          ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission successfully");
          ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
        } else {
          ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission failure");
        }
      }
    }

    /**
     * Declared non-null and called from init during construction, so an implementation must not
     * rely on state that its subclass constructor sets later.
     */
    @NonNull
    protected abstract View getView(@NonNull final Context context);

    /**
     * Observers are registered on every attach and released on every detach, so a view that is
     * detached and reattached registers them again.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerViewModel();
    }

    @Override protected void onDetachedFromWindow() {
        // Annotation is stopped before the framework detach runs; the LiveData observers are
        // released last.
        onAnnoStop();
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    protected void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // menu is showing
        if ((mShapeToolBar != null && mShapeToolBar.isShowing())
                || (mMultiToolBar != null && mMultiToolBar.isShowing())
                || (mScribbleToolBar != null && mScribbleToolBar.isShowing())
                || (mLineToolBar != null && mLineToolBar.isShowing())
                || (mCDCTextBox != null && mCDCTextBox.getVisibility() == View.VISIBLE)
        ) {
            ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
            if (annoInstance != null) {
                annoInstance.getAnnoWindow().cancelSelect();
            }
        }
        // Orientation may have changed, so the invite view's bias and width are chosen again for
        // the new configuration.
        checkInviteViewWidthAndPos();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The work runs only when the bounds actually changed, and only if a shared AnnoDataMgr
        // exists.
        if (changed) {
            AnnoDataMgr annoDataMgr = AnnoUtil.getAnnoDataMgr();
            if (annoDataMgr != null) {
                ZMLog.i(TAG, "setScreenRect left=%s top=%s right=%s bottom=%s", left, top, right, bottom);
                // the drawing area starts below the top bar
                int topBarHeight = 0;
                if (mWhiteBoardTopbar != null) {
                    topBarHeight = PopupShowUtils.getViewHeight(mWhiteBoardTopbar);
                }
                // The top argument is the top bar height rather than the layout top. Example:
                // bounds 0,0,1080,2000 with a 120px top bar give screen rect (0,120,1080,2000) and
                // a window of 1080x1880.
                annoDataMgr.setScreenRect(left, topBarHeight, right, bottom);
                int windowWidth = right - left;
                int windowHeight = bottom - topBarHeight;
                updateDisplayWindowSize(windowWidth, windowHeight);
                ZmAnnotateCachingHelper.getInstance().updateDisplayWindowSize(windowWidth, windowHeight);
            }
        }
    }

    public void onAnnoStop() {
        if (mAnnoViewMgr != null) {
            mAnnoViewMgr.onAnnoStop();
        }
    }

    /**
     * Builds one observer per event type, each ignoring a null payload, and hands the whole map to
     * mLiveDataImpl in a single call. Only a ZMActivity host gets observers.
     */
    protected void registerViewModel() {
        final FragmentActivity fragmentActivity = ZmUiUtils.getFragmentActivity(this);
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }
        final HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        // The first value is true when loading starts; when it is false, loading has ended and the
        // second value is the result code passed to onLoadEnd.
        map.put(ZmAnnoLiveDataType.AnnoNewDoLoading, new Observer<Pair<Boolean, Integer>>() {
            @Override
            public void onChanged(Pair<Boolean, Integer> onLoadPair) {
                if (onLoadPair == null) {
                    return;
                }
                if (onLoadPair.first) {
                    onLoadBegin();
                } else {
                    onLoadEnd(onLoadPair.second);
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewShowMenuScribble, new Observer<ScribbleEvent>() {
            @Override
            public void onChanged(ScribbleEvent scribbleEvent) {
                if (scribbleEvent == null) {
                    return;
                }

                onShowContextualMenuScribble(scribbleEvent.left, scribbleEvent.top, scribbleEvent.right, scribbleEvent.bottom,
                        scribbleEvent.color32, scribbleEvent.thickness);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewShowMenuLine, new Observer<LineEvent>() {
            @Override
            public void onChanged(LineEvent lineEvent) {
                if (lineEvent == null) {
                    return;
                }

                onShowContextualMenuLine(
                        lineEvent.left,
                        lineEvent.top,
                        lineEvent.right,
                        lineEvent.bottom,
                        lineEvent.lineColor,
                        lineEvent.lineThickness,
                        lineEvent.startLineHeadType,
                        lineEvent.endLineHeadType,
                        lineEvent.dashStyle,
                        lineEvent.lineType
                );
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewShowMenuMulti, new Observer<MultiEvent>() {
            @Override
            public void onChanged(MultiEvent multiEvent) {
                if (multiEvent == null) {
                    return;
                }
                onShowContextualMenuMulti(
                        multiEvent.left,
                        multiEvent.top,
                        multiEvent.right,
                        multiEvent.bottom,
                        multiEvent.color32,
                        multiEvent.isGroup,
                        multiEvent.isMultiColor,
                        multiEvent.multiAlignment,
                        multiEvent.multiDistribute,
                        multiEvent.isGroupEnable);
            }
        });
        // The Void payload carries nothing, so this observer has no null check and always
        // re-evaluates the user's edit rights.
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                onCurrentUserUpdate();
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer moduleID) {
                if (moduleID == null) {
                    return;
                }
                // Only module id 2 drives the badge; any other id is ignored.
                if (moduleID.equals(2)) {
                    onShowHideNewTag(true);
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer moduleID) {
                if (moduleID == null) {
                    return;
                }
                if (moduleID.equals(2)) {
                    onShowHideNewTag(false);
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNotifyUI, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> notifyPair) {
                showNotificationUI(notifyPair);
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Clears the view model's DCS list when the whiteboard menu ends; this is skipped
                // if no view model was obtained in init.
                if (mViewModel != null) {
                    mViewModel.clearDCSList();
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNotifyUI, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> notifyPair) {
                showNotificationUI(notifyPair);
            }
        });
        // The same ZMActivity is passed twice, along with the possibly null view model, and the
        // boolean flag is set to true.
        mLiveDataImpl.addObservers((ZMActivity)fragmentActivity, (ZMActivity)fragmentActivity, mViewModel, true, map);
    }

    private void onLoadBegin() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (ivNewTag != null) {
            ivNewTag.setVisibility(View.GONE);
        }
    }

    /**
     * A result of 0 counts as success: the tip toast may appear and the badge shows. Any other
     * value, for example 3, shows the load-failure text followed by " [3]" and hides the badge.
     */
    private void onLoadEnd(int loadResult) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (loadResult != 0) {
            if (getContext() != null) {
                ZMToast.showToast(getContext().getString(R.string.zm_whiteboard_tip_load_fail_289013)
                            + " [" + loadResult + "]", Toast.LENGTH_LONG);
            }
        } else {
            showMobileTipToast();
        }
        if (ivNewTag != null) {
            ivNewTag.setVisibility(loadResult == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void onShowHideNewTag(boolean isShow) {
        if (ivNewTag != null) {
            ivNewTag.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each contextual menu needs its menu bar and an activity with a window. Each one fills the
     * bar from the event, converts the float bounds to a Rect, offsets it and shows the bar as a
     * top popup over the decor view.
     */
    private void onShowContextualMenuScribble(final float left, final float top, final float right, final float bottom,
                                              int color32, int thickness) {
        final Activity activity = ZmUiUtils.getFragmentActivity(this);
        if (mScribbleToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }

        // Color.rgb forces alpha to 255, so a half-transparent 0x80FF0000 is shown as opaque
        // 0xFFFF0000 in the scribble menu.
        color32 = Color.rgb(Color.red(color32), Color.green(color32), Color.blue(color32));

        mScribbleToolBar.setShowColor(color32);

        mScribbleToolBar.setThickness(thickness);

        // Casting truncates toward zero, so bounds such as 10.7 become 10.
        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);

        PopupShowUtils.offsetMenuBarRect(activity, rect);
        // The top bar height from getMenubarTopMarginLimit is passed as the popup's top-margin
        // limit.
        PopupShowUtils.showTopPopup(mScribbleToolBar, activity.getWindow().getDecorView(), rect,
                getMenubarTopMarginLimit());
    }

    private void onShowContextualMenuLine(final float left, final float top, final float right, final float bottom,
                                          int lineColor, int lineThickness,
                                          int startLineHeadType, int endLineHeadType, int dashStyle, int lineType) {
        final Activity activity = ZmUiUtils.getFragmentActivity(this);
        if (mLineToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }

        // The line color is passed unchanged, keeping any alpha, unlike the scribble menu.
        mLineToolBar.setShowColor(lineColor);

        // The dash style value is what this menu bar receives as its line type.
        mLineToolBar.setLineType(dashStyle);
        mLineToolBar.setThickness(lineThickness);
        mLineToolBar.setStartPoint(startLineHeadType);
        mLineToolBar.setEndPoint(endLineHeadType);

        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);

        PopupShowUtils.offsetMenuBarRect(activity, rect);
        PopupShowUtils.showTopPopup(mLineToolBar, activity.getWindow().getDecorView(), rect,
                getMenubarTopMarginLimit());
    }

    private void onShowContextualMenuMulti(final float left, final float top, final float right, final float bottom,
                                           int color32, boolean isGroup, boolean isMultiColor,
                                           int multiAlignment, int multiDistribute, boolean isGroupEnable
    ) {
        final Activity activity = ZmUiUtils.getFragmentActivity(this);
        if (mMultiToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }

        // With several colors selected, the bar switches to its colorful state instead of showing
        // color32.
        if (isMultiColor) {
            mMultiToolBar.changeToColorful();
        } else {
            mMultiToolBar.setShowColor(color32);
        }
        mMultiToolBar.setGroupEnable(isGroupEnable);
        mMultiToolBar.setGroupState(isGroup);

        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);

        PopupShowUtils.offsetMenuBarRect(activity, rect);
        PopupShowUtils.showTopPopup(mMultiToolBar, activity.getWindow().getDecorView(), rect,
                getMenubarTopMarginLimit());
    }

    /**
     * Edit mode is always set with the same arguments; only the tool differs. The picker tool is
     * used when content can be modified and the pan tool otherwise, passed by enum ordinal, so the
     * value depends on AnnoToolType's declaration order.
     */
    private void onCurrentUserUpdate() {
        boolean canEdit = AnnoUtil.canModifyContent();

        if (mAnnoViewMgr != null) {
            mAnnoViewMgr.setEditModel(true, false);
        }

        ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
        if (annoInstance != null) {
            if (canEdit) {
                annoInstance.getAnnoUIControllerMgr().setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
            } else {
                annoInstance.getAnnoUIControllerMgr().setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PAN.ordinal());
            }
        }
    }

    protected abstract void updateDisplayWindowSize(final int windowWidth, final int windowHeight);

    /**
     * Returns the top bar's current height, which is 0 before it has been laid out, or 0 when
     * there is no top bar.
     */
    private int getMenubarTopMarginLimit() {
        View whiteboardTopBar = mWhiteBoardTopbar;
        if (whiteboardTopBar != null) {
            return whiteboardTopBar.getHeight();
        }
        return 0;
    }

    private void initAnnotateView(@NonNull Context context) {
        if (mView == null) return;
        mCDCTextBox = mView.findViewById(R.id.annoCDCTextBox);
        if (mCDCTextBox != null) {
            // When editing ends, an existing note is written back through the annotation window,
            // while a newly created note is not updated here. A final edit also switches the
            // whiteboard toolbar to select mode.
            mCDCTextBox.setOnEditOverListener(new CDCNoteView.OnEditOverListener() {
                @Override
                public void onEditOver(AnnotateTextData data, boolean isEditOver) {
                    ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
                    if (annoInstance != null) {
                        AnnoWindow annoWindow = annoInstance.getAnnoWindow();
                        // The field is read inside the callback rather than captured, so this
                        // check uses whatever box mCDCTextBox holds when editing ends.
                        if (!mCDCTextBox.isNewCreate()) {
                            annoWindow.updateNoteAndText(data);
                        }
                        if (isEditOver) {
                            if (mWhiteBoardToolbar != null) {
                                mWhiteBoardToolbar.switchToSelectMode();
                            }
                        }
                    }
                }
            });
        }

        // The four menu bars are built fresh on each init; these are the popups that
        // onConfigurationChanged checks with isShowing.
        mShapeToolBar = new ShapeMenuBar(context);
        mScribbleToolBar = new ScribbleMenuBar(context);
        mLineToolBar = new ConnectorMenuBar(context);
        mMultiToolBar = new MultiMenuBar(context);

        mWhiteBoardToolbar = mView.findViewById(R.id.whiteboardToolbar);
        mWhiteBoardTopbar = mView.findViewById(R.id.whiteboardTopbar);
        // Runs once at setup; onConfigurationChanged runs it again after each configuration
        // change.
        checkInviteViewWidthAndPos();
    }

    /**
     * Applies only when the invite view sits in a ConstraintLayout. Tablets pin it to the right
     * edge (bias 1.0) at the max-width dimension. Phones centre it (bias 0.5), with the max width
     * in portrait and -1 instead of the cap in landscape.
     */
    private void checkInviteViewWidthAndPos() {
        if (mView == null) {
            return;
        }
        FollowInviteView inviteView = mView.findViewById(R.id.mFollowInviteView);
        if (inviteView != null && inviteView.getParent() instanceof ConstraintLayout) {
            Context context = mView.getContext();
            int maxWidth = (int) context.getResources().getDimension(R.dimen.zm_wb_follow_invite_max_width);
            ConstraintLayout parent = (ConstraintLayout) inviteView.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parent);
            int id = inviteView.getId();
            if (AnnoUtil.isTablet(context)) {
                constraintSet.setHorizontalBias(id, 1.0f);
                constraintSet.constrainWidth(id, maxWidth);
            } else {
                boolean isLand = ZmUiUtils.isLandscape(context);
                if (isLand) {
                    constraintSet.setHorizontalBias(id, 0.5f);
                    constraintSet.constrainWidth(id, -1);
                } else {
                    constraintSet.setHorizontalBias(id, 0.5f);
                    constraintSet.constrainWidth(id, maxWidth);
                }
            }
            constraintSet.applyTo(parent);
        }
    }

    /**
     * Shown only on phones and only once per annotation instance, since the flag is set right
     * after the toast. Without an annotation instance, no toast appears.
     */
    private void showMobileTipToast() {
        Context context = getContext();
        if (context != null) {
            if (AnnoUtil.isTablet(context)) {
                return;
            }
            ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
            if (annoInstance != null) {
                if (annoInstance.isHadShowMobileTip()) {
                    return;
                }
                int marginTop = (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size);
                String tip = context.getString(R.string.zm_whiteboard_viewonly_tip_289013);
                ZMToast.showToast(tip, Toast.LENGTH_LONG, Gravity.TOP, 0, marginTop);
                annoInstance.setHadShowMobileTip(true);
            }
        }
    }

    /**
     * Codes 2 and 1 format their size-limit strings with the second value; 4 and 5 use fixed
     * follow-mode strings. Any other code leaves the tip empty, so no toast is shown. The toast is
     * placed at the top, offset 60dp down.
     */
    private void showNotificationUI(final Pair<Integer, Integer> notifyData) {
        Context context = getContext();
        if (notifyData == null || context == null) {
            return;
        }
        String tip = "";
        if (notifyData.first == 2) {
            tip = context.getString(R.string.zm_whiteboard_limit_size_paidUser_412108, notifyData.second);
        } else if (notifyData.first == 1) {
            tip = context.getString(R.string.zm_whiteboard_limit_size_freeUser_412108, notifyData.second);
        } else if (notifyData.first == 4) {
            tip = context.getString(R.string.zm_wb_follow_mode_follow_rejected_tip_383781);
        } else if (notifyData.first == 5) {
            tip = context.getString(R.string.zm_wb_follow_mode_summon_rejected_tip_383781);
        }

        if (!StringUtils.isEmptyOrNull(tip)) {
            ZMToast.showToast(tip, Toast.LENGTH_LONG, Gravity.TOP, 0, ZmUiUtils.dip2px(context, 60.0f));
        }
    }
}
