/*
 * A vertical, scrollable whiteboard toolbar whose buttons choose annotation tools, colors, pen
 * width, undo/redo and pages. Button clicks go through onClick to per-tool popups or directly to
 * onToolSelected, which sends the chosen tool to the annotation controller. The controller reports
 * state back through view-model LiveData: current tool, color, pen width, undo/redo status, page
 * info and the current user. The observers for these are registered in onAttachedToWindow and
 * removed in onDetachedFromWindow, and they redraw the buttons, so the toolbar shows what the
 * controller reports rather than the last tap. Popups are created lazily and kept in fields so
 * each remembers its last choice between openings.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.CloudDocPopManager;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.pages.IBasePages;
import com.belrozo.annotate.popup.pages.PagesDialog;
import com.belrozo.annotate.popup.pages.PagesPopup;
import com.belrozo.annotate.popup.pages.PagesView;
import com.belrozo.annotate.popup.toolbarpopup.ColorPopup;
import com.belrozo.annotate.popup.toolbarpopup.DrawPopup;
import com.belrozo.annotate.popup.toolbarpopup.LinePopup;
import com.belrozo.annotate.popup.toolbarpopup.SelectorPopup;
import com.belrozo.annotate.popup.toolbarpopup.ShapePopup;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.ZmWhiteboardShareHelper;
import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSFragment;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ZmMutableLiveData;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Tool values passed around here are AnnoToolType ordinals, and popup values share that encoding.
 * The shape listener compares them to ANNO_TOOL_TYPE_NONE.ordinal(), and the selector path maps
 * them back through AnnoToolType.values().
 */
public class ZmCloudWhiteBoardToolbar extends ScrollView
      implements View.OnClickListener {
   private static final String TAG = "ZmCloudWhiteBoardToolbar";
   private static final int DEFAULT_PEN_MODE = DrawPopup.PEN;
   private static final int DEFAULT_SHAPE = ShapePopup.RECTANGLE;
   private static final int DEFAULT_LINE_MODE = LinePopup.LINE;
   private static final int DEFAULT_SELECT_MODE = SelectorPopup.SELECTOR;
   /**
    * ARGB value used before the controller has reported a color; updateColorUI strips its alpha
    * before matching it against the palette.
    */
   public static final int DEFAULT_COLOR = 0xff252a30;
   
   /**
    * Used when the draw popup reports -1 for its last thickness, meaning none was chosen yet.
    */
   private static final int DEFAULT_PEN_THICKNESS = 1;
   private LinearLayout mLlBtns;
   private ShapeIconView mSelectBtn;
   private ShapeIconView mDrawBtn;
   private ShapeIconView mShapeBtn;
   private ShapeIconView mLineBtn;
   private ShapeIconView mTextBtn;
   private ShapeIconView mEraserBtn;
   private ShapeIconView mNoteBtn;
   private ShapeIconView mInsertImgBtn;
   private ShapeIconView mColorBtn;
   private ShapeIconView mUnDoBtn;
   private ShapeIconView mReDoButton;
   private ShapeIconView mPagesBtn;
   /**
    * Popup fields start null and are built on the first click of their button, then reused.
    * Because the same instance is reused, its getSelectedValue or getLastPenMode survives later
    * openings.
    */
   private SelectorPopup mSelectorPopWindow = null;
   private DrawPopup mDrawPopWindow = null;
   private ShapePopup mShapePopWindow = null;
   private LinePopup mLinePopWindow = null;
   private ColorPopup mColorsPopWindow = null;
   /**
    * Only filled on tablets, where a single PagesPopup is cached; on other devices the pages UI is
    * a PagesDialog looked up by fragment tag instead.
    */
   private IBasePages mBasePages = null;
   /**
    * Owns every observer added in reigisterViewModel; unInitLiveDatas in onDetachedFromWindow
    * removes them, so the view is not updated after leaving the window.
    */
   private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
   /**
    * Last known screen height; onConfigurationChanged compares against it so layout and popups are
    * reset only when the height really changes.
    */
   private int mDisplayHeight = 0;
   private View mColorsGroup;
   /**
    * Overlay over the color button; showOrHideColorBtn shows it for tools where color does not
    * apply.
    */
   private View mColorDisableView;

   /**
    * Set only when the hosting activity is a ZMActivity; if it stays null, reigisterViewModel
    * returns early and no LiveData updates reach the toolbar.
    */
   protected ZmAnnoViewModel mViewModel;

   public ZmCloudWhiteBoardToolbar(Context context) {
      this(context, null);
   }

   public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs,
         int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   /**
    * All shorter constructors funnel here, so initView runs exactly once for every construction
    * path.
    */
   public ZmCloudWhiteBoardToolbar(Context context, AttributeSet attrs,
         int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      initView(context);
   }

   /**
    * On tablets, returns the cached PagesPopup, creating it on first use. On other devices, it
    * returns the PagesDialog already in the activity's fragment manager under
    * PagesDialog.TAG_NAME, so a showing dialog is reused. Otherwise it returns a new, uncached
    * PagesDialog, which also happens when no FragmentActivity is found. The result is never null.
    */
   private IBasePages getOrCreateBasePages(Context context) {
      IBasePages res;
      if (AnnoUtil.isTablet(context)) {
         if (mBasePages == null) {
            mBasePages = new PagesPopup(context);
         }
         res = mBasePages;
      } else {
         FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
         if (activity != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(PagesDialog.TAG_NAME);
            if (fragment instanceof PagesDialog) {
               res = (PagesDialog) fragment;
            } else {
               res = null;
            }
         } else {
            res = null;
         }

         if (res == null) {
            res = new PagesDialog();
         }
      }
      return res;
   }

   /**
    * Dismisses every popup held by the cloud-doc pop manager plus the pages, rename, share and DCS
    * dialogs; driven by the AnnoNewHideContextMenu LiveData.
    */
   private void hideAllMenuBar() {
      CloudDocPopManager popManager = ZmCloudDocMgr.getInstance().getPopManager();
      if (popManager != null) {
         popManager.dismissAndRemoveAllPopup();
      }

      FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
      if (activity != null) {
         PagesDialog.dismissDialog(activity);
         ZmWhiteBoardRenameDialog.dismissDialog(activity);
         ZmWhiteboardShareHelper.hideAllShareDialog(activity);
         ZmWhiteboardShareDCSFragment.dismissDialog(activity);
      }
   }

   /**
    * Narrower than hideAllMenuBar: only toolbar popups are removed and dialogs stay open; used
    * after a screen-size change, where popup anchors would be stale.
    */
   private void hideAllToolbarPopup() {
      CloudDocPopManager popManager = ZmCloudDocMgr.getInstance().getPopManager();
      if (popManager != null) {
         popManager.dismissAndRemoveToolbarPopup();
      }
   }

   /**
    * Builds the view tree and sets the start state: the draw button selected, undo and redo
    * disabled, and the color button showing DEFAULT_COLOR. Observers are not added here; they wait
    * for onAttachedToWindow. A null context leaves the view empty, and every later method
    * null-checks its button fields for that case.
    */
   private void initView(Context context) {
      if (context == null) {
         return;
      }
      // Attaches the layout to this ScrollView, so the findViewById calls below search the
      // inflated children.
      inflate(context, R.layout.zm_whiteboard_toolbar, this);
      setVerticalScrollBarEnabled(false);
      // Scrolling stays available for short screens, but the scrollbar and overscroll glow are
      // turned off.
      setOverScrollMode(OVER_SCROLL_NEVER);
      mDisplayHeight = ZmUiUtils.getScreenHeightPixels(context);
      initViewModel();

      mLlBtns = findViewById(R.id.llBtns);
      mSelectBtn = findViewById(R.id.selectBtn);
      if (mSelectBtn != null) {
         mSelectBtn.setOnClickListener(this);
      }
      mDrawBtn = findViewById(R.id.freenhandBtn);
      if (mDrawBtn != null) {
         mDrawBtn.setOnClickListener(this);
      }
      mShapeBtn = findViewById(R.id.shapeBtn);
      if (mShapeBtn != null) {
         mShapeBtn.setOnClickListener(this);
      }
      mLineBtn = findViewById(R.id.lineBtn);
      if (mLineBtn != null) {
         mLineBtn.setOnClickListener(this);
      }
      mTextBtn = findViewById(R.id.textBtn);
      if (mTextBtn != null) {
         mTextBtn.setOnClickListener(this);
      }
      mNoteBtn = findViewById(R.id.stickyNoteBtn);
      if (mNoteBtn != null) {
         mNoteBtn.setOnClickListener(this);
      }
      mInsertImgBtn = findViewById(R.id.insertImageBtn);
      if (mInsertImgBtn != null) {
         // The insert-image button is hidden from the start, and refreshPrivilegeUI does not
         // include it, so it stays hidden.
         mInsertImgBtn.setVisibility(View.GONE);
         mInsertImgBtn.setOnClickListener(this);
      }
      mEraserBtn = findViewById(R.id.eraserBtn);
      if (mEraserBtn != null) {
         mEraserBtn.setOnClickListener(this);
      }

      mColorBtn = findViewById(R.id.colorsBtn);
      if (mColorBtn != null) {
         mColorBtn.setOnClickListener(this);
      }
      mColorDisableView = findViewById(R.id.colorDisableBtn);
      mUnDoBtn = findViewById(R.id.undoBtn);
      if (mUnDoBtn != null) {
         mUnDoBtn.setOnClickListener(this);
      }
      mReDoButton = findViewById(R.id.redoBtn);
      if (mReDoButton != null) {
         mReDoButton.setOnClickListener(this);
      }
      mPagesBtn = findViewById(R.id.pagesBtn);
      if (mPagesBtn != null) {
         mPagesBtn.setOnClickListener(this);
      }

      mColorsGroup = findViewById(R.id.colorsGroup);
      mLlBtns = findViewById(R.id.llBtns);
      if(mDrawBtn!= null){
         mDrawBtn.setSelected(true);
      }

      // Both false, so undo and redo start disabled until AnnoNewUpdateUndoRedoStatus reports
      // otherwise.
      updateRedoAndDoBtnStateUI(false, false);
      updateColorUI(DEFAULT_COLOR);
      // Applies edit-permission visibility right away; onCurrentUserUpdate runs the same logic
      // again when the user changes.
      refreshPrivilegeUI();
   }

   /**
    * Fetches the shared cloud-doc view model from the activity's ViewModelStore, so this toolbar
    * observes the same instance as other whiteboard UI in that activity.
    */
   private void initViewModel() {
      FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
      if (activity instanceof ZMActivity) {
         mViewModel = CloudDocumentUtils.getCloudDocViewModel((ViewModelStoreOwner) activity);
      }
   }

   /**
    * Forwards a palette pick to the controller. The button icon is not changed here; it updates
    * when the controller echoes the color through AnnoNewUpdateColor.
    */
   private void onColorSelected(int color) {
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }
      instance.getAnnoUIControllerMgr().setColor(color);
   }

   private void onCurrentUserUpdate() {
      refreshPrivilegeUI();
   }

   private void onScribbleThicknessClicked(int thickness) {
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }
      instance.getAnnoUIControllerMgr().setPenWidth(thickness);
   }

   /**
    * GONE removes the toolbar from layout, not just hides it.
    */
   private void onShowHideToolMenu(boolean isShow) {
      setVisibility(isShow ? VISIBLE : GONE);
   }

   /**
    * Sends (true, true) to AnnoNewFinishTextNoteEdit before switching tools, so an open text box
    * or sticky note is closed before the new tool takes effect. Does nothing further if no
    * annotation instance exists.
    */
   private void onToolSelected(int toolType) {
      toFinishEdit(true, true);
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }
      instance.getAnnoUIControllerMgr().setAnnoTool(toolType);
   }

   private void onUpdateColor(int color) {
      updateColorUI(color);
   }

   private void onUpdateCurrentTool(AnnoToolType type) {
      updateCurrentToolUI(type);
   }

   private void onUpdateCurrentToolWidth(int width) {
   }

   private void onUpdatePenWidth(int width) {
      updatePenWidthUI(width);
   }

   private void onUpdateUndoRedoStatus(boolean canUndo, boolean canRedo) {
      updateRedoAndDoBtnStateUI(canUndo, canRedo);
   }

   /**
    * Turns the current page id into a 1-based (position, total) pair and publishes it on
    * AnnoNewRefreshPageInfo, whose observer redraws the pages button. Example: page ids [10, 20,
    * 30] with current id 20 give index 1, which becomes the pair (2, 3). An id not in the list
    * leaves index -1, which becomes (0, 3). An empty or null list gives (0, 0).
    */
   private void refreshPageInfo() {
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }
      ZmAnnoViewModel viewModel = instance.getViewModel();
      if (viewModel == null) {
         return;
      }
      long curPageId = -1;
      LiveData<Long> annoNewUpdateCurrentPage = viewModel.getAnnoNewUpdateCurrentPage();
      if (annoNewUpdateCurrentPage != null) {
         Long value = annoNewUpdateCurrentPage.getValue();
         if (value != null) {
            curPageId = value;
         }
      }
      // -1 doubles as "no current page reported yet"; nothing is published in that case, so the
      // pages button keeps its previous icon.
      if (curPageId == -1) {
         return;
      }
      List<AnnotationProtos.AnnoWbPageInfo> pageList = instance.getAnnoUIControllerMgr().getPageInfoList();
      int curPageIndex = -1;
      int totalCount = 0;
      if (!CollectionUtils.isEmpty(pageList)) {
         totalCount = pageList.size();
         for (int i = 0; i < pageList.size(); i++) {
            if (curPageId == pageList.get(i).getPageId()) {
               curPageIndex = i;
               break;
            }
         }
      }

      ZmMutableLiveData<Pair<Integer, Integer>> annoNewRefreshPageInfo = viewModel.getAnnoNewRefreshPageInfo();
      if (annoNewRefreshPageInfo != null) {
         annoNewRefreshPageInfo.setValue(new Pair<>(curPageIndex + 1, totalCount));
      }
   }

   /**
    * Editing buttons and both dividers are visible only when AnnoUtil.canModifyContent() is true;
    * otherwise they are GONE. The pages button is not in this list, so it stays visible in
    * view-only mode. Null entries are skipped because a missing layout id leaves its field null.
    */
   private void refreshPrivilegeUI() {
      List<View> toolBars = new ArrayList<>();
      toolBars.add(mSelectBtn);
      toolBars.add(mDrawBtn);
      toolBars.add(mShapeBtn);
      toolBars.add(mLineBtn);
      toolBars.add(mTextBtn);
      toolBars.add(mNoteBtn);
      toolBars.add(mEraserBtn);
      toolBars.add(mColorsGroup);
      toolBars.add(mUnDoBtn);
      toolBars.add(mReDoButton);

      View divider = findViewById(R.id.divider);
      View divider2 = findViewById(R.id.divider2);

      toolBars.add(divider);
      toolBars.add(divider2);

      boolean canModifyContent = AnnoUtil.canModifyContent();
      for (View view : toolBars) {
         if (view != null) {
            view.setVisibility(canModifyContent ? VISIBLE : GONE);
         }
      }

      Context context = getContext();
      if (context == null) {
         return;
      }

      //update the ui for the background
      setBackgroundResource(canModifyContent ? R.drawable.zm_whiteboard_toolbar_bg : R.drawable.zm_whiteboard_toolbar_viewonly_bg);

      // When the parent is a ConstraintLayout, the vertical bias moves from 0.5 to 0.7 in
      // view-only mode. The set is cloned from the parent first so the parent's other constraints
      // are kept when it is applied back.
      ViewParent viewParent = getParent();
      if (viewParent instanceof ConstraintLayout) {
         ConstraintLayout parent = (ConstraintLayout) viewParent;
         ConstraintSet constraintSet = new ConstraintSet();
         constraintSet.clone(parent);
         constraintSet.setVerticalBias(getId(), canModifyContent ? 0.5f : 0.7f);
         constraintSet.applyTo(parent);
      }

      // Vertical padding is only added in edit mode; in view-only mode it is 0.
      int verticalPadding = 0;
      if (canModifyContent) {
         verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.zm_padding_smaller_size);
      }

      setPadding(0, verticalPadding, 0, verticalPadding);
   }

   /**
    * Maps each LiveData type to an observer and hands the map to mLiveDataImpl with the activity
    * as owner. Called from onAttachedToWindow, so a view detached and attached again registers
    * again after unInitLiveDatas clears the old set. Returns early when there is no
    * FragmentActivity or no view model.
    */
   private void reigisterViewModel() {
      FragmentActivity baseActivity = ZmUiUtils.getFragmentActivity(this);
      if (baseActivity == null || mViewModel == null) {
         return;
      }
      HashMap<ZmAnnoLiveDataType, Observer> liveDataMap = new HashMap<>();
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
         @Override
         public void onChanged(Integer integer) {
            if (integer == null) {
               return;
            }
            // Only the value 2 shows the toolbar; any other value is ignored here.
            if (integer.equals(2)) {
               onShowHideToolMenu(true);
            }
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
         @Override
         public void onChanged(Integer integer) {
            if (integer == null) {
               return;
            }
            // Same value filter as the show observer: only 2 hides the toolbar.
            if (integer.equals(2)) {
               onShowHideToolMenu(false);
            }
         }
      });
      // Both a page switch and a page-list change recompute the (position, total) pair. The
      // page-list change matters because the position or total can change even when the current id
      // does not.
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage, new Observer<Long>() {
         @Override
         public void onChanged(Long id) {
            if (id == null) {
               return;
            }
            refreshPageInfo();
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdatePageList, new Observer<ArrayList<AnnoNewPageInfo>>() {
         @Override
         public void onChanged(ArrayList<AnnoNewPageInfo> annoNewPageInfo) {
            if (annoNewPageInfo == null) {
               return;
            }
            refreshPageInfo();
         }
      });
      // Receives the pair that refreshPageInfo publishes, so the pages icon is redrawn only
      // through this LiveData.
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo, new Observer<Pair<Integer, Integer>>() {
         @Override
         public void onChanged(Pair<Integer, Integer> pageInfo) {
            if (pageInfo == null) {
               return;
            }
            updatePagesButton(pageInfo);
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentTool, new Observer<AnnoToolType>() {
         @Override
         public void onChanged(AnnoToolType type) {
            if (type == null) {
               return;
            }
            onUpdateCurrentTool(type);
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdatePenWidth, new Observer<Integer>() {
         @Override
         public void onChanged(Integer width) {
            if (width == null) {
               return;
            }
            onUpdatePenWidth(width);
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentToolWidth, new Observer<Integer>() {
         @Override
         public void onChanged(Integer width) {
            if (width == null) {
               return;
            }
            onUpdateCurrentToolWidth(width);
         }
      });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdateColor, new Observer<Integer>() {
         @Override
         public void onChanged(Integer color) {
            if (color == null) {
               return;
            }
            onUpdateColor(color);
         }
      });
      // The pair is (canUndo, canRedo), in that order; it flows through onUpdateUndoRedoStatus to
      // enable the two buttons.
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewUpdateUndoRedoStatus,
            new Observer<Pair<Boolean, Boolean>>() {
               @Override
               public void onChanged(
                     Pair<Boolean, Boolean> booleanBooleanPair) {
                  if (booleanBooleanPair == null) {
                     return;
                  }
                  onUpdateUndoRedoStatus(booleanBooleanPair.first, booleanBooleanPair.second);
               }
            });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewHideContextMenu,
            new Observer<Void>() {
               @Override
               public void onChanged(Void aVoid) {
                  hideAllMenuBar();
               }
            });
      liveDataMap.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate,
            new Observer<Void>() {
               @Override
               public void onChanged(Void aVoid) {
                  onCurrentUserUpdate();
               }
            });
      mLiveDataImpl.addObservers(baseActivity, baseActivity, mViewModel, true, liveDataMap);
   }

   /**
    * Clears the selected state of the seven tool buttons only; color, undo, redo and pages buttons
    * are left as they are.
    */
   private void resetTools() {
      if (mSelectBtn != null) {
         mSelectBtn.setSelected(false);
      }
      if (mDrawBtn != null) {
         mDrawBtn.setSelected(false);
      }
      if (mShapeBtn != null) {
         mShapeBtn.setSelected(false);
      }
      if (mLineBtn != null) {
         mLineBtn.setSelected(false);
      }
      if (mTextBtn != null) {
         mTextBtn.setSelected(false);
      }
      if (mNoteBtn != null) {
         mNoteBtn.setSelected(false);
      }
      if (mEraserBtn != null) {
         mEraserBtn.setSelected(false);
      }
   }

   /**
    * Showing the menu also re-applies the current color: the value last reported on
    * AnnoNewUpdateColor, or DEFAULT_COLOR if none, is sent to the controller again. Picking a
    * palette entry sends that color and dismisses the popup. The listener is set again on every
    * opening, which replaces the previous one.
    */
   private void showColorMenu(Context context, View view) {
      if (mColorsPopWindow == null) {
         mColorsPopWindow = new ColorPopup(context);
      }

      mColorsPopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
         @Override
         public void onPopupFuncSelect(int value, int id) {
            onColorSelected(value);
            if (mColorsPopWindow != null) {
               mColorsPopWindow.dismiss();
            }
         }
      });
      PopupShowUtils.showRightPopup(mColorsPopWindow, view);
      int color = DEFAULT_COLOR;
      ZmAnnoViewModel viewModel = AnnoUtil.getViewModel();
      if (viewModel != null) {
         LiveData<Integer> annoNewUpdateColor = viewModel.getAnnoNewUpdateColor();
         if (annoNewUpdateColor != null) {
            Integer value = annoNewUpdateColor.getValue();
            if (value != null) {
               color = value;
            }
         }
      }
      onColorSelected(color);
   }

   /**
    * Opening the draw menu also reactivates drawing. The popup's last pen mode and last thickness
    * are sent to the controller, and -1 from the popup falls back to DEFAULT_PEN_MODE and
    * DEFAULT_PEN_THICKNESS. A pen-type pick dismisses the popup; a thickness change leaves it
    * open.
    */
   private void showDrawMenu(Context context, View view) {
      if (mDrawPopWindow == null) {
         mDrawPopWindow = new DrawPopup(context);
      }

      mDrawPopWindow.setListener(new DrawPopup.OnDrawPopupListener() {
         @Override
         public void onDrawPenChange(int pentype) {
            onToolSelected(pentype);
            if (mDrawPopWindow != null) {
               mDrawPopWindow.dismiss();
            }
         }

         @Override
         public void onDrawThinnessChange(int width) {
            // Thickness changes clear every tool button's selection before sending the width.
            resetTools();
            onScribbleThicknessClicked(width);
         }
      });
      PopupShowUtils.showRightPopup(mDrawPopWindow, view);

      int lastPenMode = mDrawPopWindow.getLastPenMode();
      if (lastPenMode == -1) {
         lastPenMode = DEFAULT_PEN_MODE;
      }
      onToolSelected(lastPenMode);

      int lastPenThickness = mDrawPopWindow.getLastPenThickness();
      if (lastPenThickness == -1) {
         lastPenThickness = DEFAULT_PEN_THICKNESS;
      }
      onScribbleThicknessClicked(lastPenThickness);
   }

   /**
    * Like the draw menu: opening sends the popup's selected line type, or DEFAULT_LINE_MODE when
    * it reports -1, so tapping the button alone reactivates the last line tool.
    */
   private void showLineMenu(Context context, View view) {
      if (mLinePopWindow == null) {
         mLinePopWindow = new LinePopup(context);
      }
      mLinePopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
         @Override
         public void onPopupFuncSelect(int value, int id) {
            onToolSelected(value);
            if (mLinePopWindow != null) {
               mLinePopWindow.dismiss();
            }
         }
      });
      PopupShowUtils.showRightPopup(mLinePopWindow, view);

      int lineMenuSelectedValue = mLinePopWindow.getSelectedValue();
      if (lineMenuSelectedValue == -1) {
         lineMenuSelectedValue = DEFAULT_LINE_MODE;
      }
      onToolSelected(lineMenuSelectedValue);
   }

   /**
    * The argument controls the disable overlay, not the button: true removes the overlay so the
    * color button is usable, and false covers it.
    */
   private void showOrHideColorBtn(boolean isHide) {
      if (mColorDisableView != null) {
         mColorDisableView.setVisibility(isHide ? View.GONE : View.VISIBLE);
      }
   }

   /**
    * On tablets the pages UI is a popup anchored to the button. It is shown again after each data
    * change so it resizes with the page list, and it closes after an item tap. Elsewhere a
    * PagesDialog is shown through the activity's fragment manager. Nothing is shown without an
    * annotation instance.
    */
   private void showPagesMenu(Context context, View view) {
      IBasePages basePages = getOrCreateBasePages(context);
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }
      if (basePages instanceof PagesPopup) {
         PagesPopup pagesPopup = (PagesPopup) basePages;
         pagesPopup.setListener(new PagesView.PagesListener() {
            @Override
            public void afterDataChange() {
               PopupShowUtils.showRightPopup(pagesPopup, view);
            }

            @Override
            public void afterClickItem() {
               pagesPopup.dismiss();
            }
         });
         PopupShowUtils.showRightPopup(pagesPopup, view);
      } else if (basePages instanceof PagesDialog) {
         PagesDialog pagesDialog = (PagesDialog) basePages;
         FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
         if (activity != null) {
            pagesDialog.show(activity.getSupportFragmentManager());
         }
      }
   }

   /**
    * When the selector popup has no selection yet, DEFAULT_SELECT_MODE is applied and the matching
    * AnnoToolType is looked up by ordinal to highlight the button at once. Otherwise the
    * remembered value is re-sent, and the button updates later from AnnoNewUpdateCurrentTool.
    */
   private void showSelectorMenu(Context context, View view) {
      if (mSelectorPopWindow == null) {
         mSelectorPopWindow = new SelectorPopup(context);
      }
      mSelectorPopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
         @Override
         public void onPopupFuncSelect(int value, int id) {
            onToolSelected(value);
            if (mSelectorPopWindow != null) {
               mSelectorPopWindow.dismiss();
            }
         }
      });
      PopupShowUtils.showRightPopup(mSelectorPopWindow, view);

      int selectMenuSelectedValue = mSelectorPopWindow.getSelectedValue();
      if (selectMenuSelectedValue == -1) {
         selectMenuSelectedValue = DEFAULT_SELECT_MODE;
         onToolSelected(selectMenuSelectedValue);
         for (AnnoToolType t : AnnoToolType.values()) {
            if (t.ordinal() == selectMenuSelectedValue) {
               updateCurrentToolUI(t);
               break;
            }
         }
      } else {
         onToolSelected(selectMenuSelectedValue);
      }
   }

   /**
    * The ANNO_TOOL_TYPE_NONE check means a pick with that value only closes the popup without
    * changing tools. Opening the menu still sends the remembered shape, or DEFAULT_SHAPE when it
    * reports -1.
    */
   private void showShapeMenu(Context context, View view) {
      if (mShapePopWindow == null) {
         mShapePopWindow = new ShapePopup(context);
      }
      mShapePopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
         @Override
         public void onPopupFuncSelect(int value, int id) {
            if (value != AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal()) {
               onToolSelected(value);
            }
            if (mShapePopWindow != null) {
               mShapePopWindow.dismiss();
            }
         }
      });
      // The extra getTop() argument passes this toolbar's top offset; the other menus call
      // showRightPopup without it.
      PopupShowUtils.showRightPopup(mShapePopWindow, view, getTop());

      int shapeMenuSelectedValue = mShapePopWindow.getSelectedValue();
      if (shapeMenuSelectedValue == -1) {
         shapeMenuSelectedValue = DEFAULT_SHAPE;
      }

      onToolSelected(shapeMenuSelectedValue);
   }

   /**
    * Posts the pair (needCheckInTextBox, doSwitch) to AnnoNewFinishTextNoteEdit, whose observers
    * end any text or sticky-note edit. Nothing is posted when AnnoUtil has no view model.
    */
   private void toFinishEdit(boolean needCheckInTextBox, boolean doSwitch) {
      ZmAnnoViewModel annoViewModel = AnnoUtil.getViewModel();
      if (annoViewModel != null) {
         ZmMutableLiveData<Pair<Boolean, Boolean>> finishTextNote = annoViewModel.getAnnoNewFinishTextNoteEdit();
         if (finishTextNote != null) {
            finishTextNote.setValue(new Pair<>(needCheckInTextBox, doSwitch));
         }
      }
   }

   private void updateColorUI(int annoColor) {
      // The palette is matched on RGB only. For example, 0x80FF0000 becomes 0xFFFF0000, so a
      // translucent controller color still selects its opaque palette entry.
      int noAplhaColor = Color.rgb(Color.red(annoColor), Color.green(annoColor), Color.blue(annoColor));
      ZMLog.i(TAG, "updateColorUI annoColor=%s noAplhaColor=%s", annoColor, noAplhaColor);
      if (mColorsPopWindow != null) {
         mColorsPopWindow.setSelectedValue(noAplhaColor);
      }
      int colorResId = ColorPopup.getToolbarResIdByColor(noAplhaColor);

      // A color with no toolbar icon (-1) leaves the button showing its previous color.
      if (colorResId != -1 && mColorBtn != null) {
         mColorBtn.setShowColor(colorResId);
      }
   }

   /**
    * Resets all tool buttons, then selects the one for the reported tool. Its icon and
    * accessibility text follow the chosen variant, and the matching popup's remembered choice is
    * synced. Resources come from the application context, and a missing context is reported to
    * ErrorReporter and skipped.
    */
   private void updateCurrentToolUI(AnnoToolType toolType) {
      Context context = ZmBaseApplication.getAppContext();
      if (context == null) {
         ErrorReporter.reportNullPointer("updateCurrentToolUI");
         return;
      }
      Resources resources = context.getResources();

      //reset all
      resetTools();
      switch (toolType) {
         case ANNO_TOOL_TYPE_PEN:
         case ANNO_TOOL_TYPE_HIGHLIGHTER:
            if (mDrawBtn != null) {
               mDrawBtn.setBaseDrawableWithResId(DrawPopup.getToolbarResIdByPenType(toolType.ordinal()));
               int desId = DrawPopup.getToolbarContentDesByPenType(toolType.ordinal());
               if (desId != -1) {
                  // The accessibility text combines the tool group name with the variant name,
                  // joined by a comma; when there is no variant string (-1), only the group name
                  // is used.
                  mDrawBtn.setContentDescription(String.format("%s,%s", resources.getString(R.string.zm_whiteboard_accessibility_draw_289013), resources.getString(desId)));
               } else {
                  mDrawBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_draw_289013));
               }
               mDrawBtn.setSelected(true);
            }
            if (mDrawPopWindow != null) {
               mDrawPopWindow.setPenMode(toolType.ordinal());
            }
            // Pen, highlighter, line and shape tools use color, so the overlay is removed; text,
            // sticky note, eraser, picker and pan cover the color button instead.
            showOrHideColorBtn(true);
            break;
         case ANNO_TOOL_TYPE_AUTO_LINE:
         case ANNO_TOOL_TYPE_AUTO_ARROW1:
         case ANNO_TOOL_TYPE_AUTO_DOUBLE_ARROW:
            if (mLineBtn != null) {
               mLineBtn.setBaseDrawableWithResId(LinePopup.getToolbarResIdByLineType(toolType.ordinal()));
               int desId = LinePopup.getToolbarContentDesByLineType(toolType.ordinal());
               if (desId != -1) {
                  mLineBtn.setContentDescription(String.format("%s,%s", resources.getString(R.string.zm_whiteboard_accessibility_line_289013), resources.getString(desId)));
               } else {
                  mLineBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_line_289013));
               }
               mLineBtn.setSelected(true);
            }
            if (mLinePopWindow != null) {
               mLinePopWindow.setSelectedValue(toolType.ordinal());
            }
            showOrHideColorBtn(true);
            break;
         case ANNO_TOOL_TYPE_TEXTBOX:
            if (mTextBtn != null) {
               mTextBtn.setSelected(true);
            }
            showOrHideColorBtn(false);
            break;
         case ANNO_TOOL_TYPE_STICKY_NOTE:
            if (mNoteBtn != null) {
               mNoteBtn.setSelected(true);
            }
            showOrHideColorBtn(false);
            break;
         case ANNO_TOOL_TYPE_ERASER:
            if (mEraserBtn != null) {
               mEraserBtn.setSelected(true);
            }
            showOrHideColorBtn(false);
            break;
         case ANNO_TOOL_TYPE_PICKER:
         case ANNO_TOOL_TYPE_PAN:
            if (mSelectBtn != null) {
               mSelectBtn.setBaseDrawableWithResId(SelectorPopup.getToolbarResIdOfSelectType(toolType.ordinal()));
               mSelectBtn.setContentDescription(String.valueOf(SelectorPopup.getToolbarResIdOfSelectType(toolType.ordinal())));
               mSelectBtn.setSelected(true);
            }
            if (mSelectorPopWindow != null) {
               mSelectorPopWindow.setSelectedValue(toolType.ordinal());
            }
            showOrHideColorBtn(false);
            break;
         default:
            int[] shape = null;
            // Scans the shape table for rows whose second column equals the tool ordinal. The loop
            // does not break, so if several rows match, the last one wins.
            for (int i = 0; i < ShapePopup.sItemMap.length; i++) {
               int[] shapeFount = ShapePopup.sItemMap[i];
               if (shapeFount[1] == toolType.ordinal()) {
                  shape = shapeFount;
               }
            }
            if (shape != null) {
               if (mShapeBtn != null) {
                  mShapeBtn.setBaseDrawableWithResId(ShapePopup.getToolbarResIdByShapeType(toolType.ordinal()));
                  int desId = ShapePopup.getToolbarContentDesByShapeType(toolType.ordinal());
                  if (desId != -1) {
                     mShapeBtn.setContentDescription(String.format("%s,%s", resources.getString(R.string.zm_whiteboard_accessibility_shape_289013), resources.getString(desId)));
                  } else {
                     mShapeBtn.setContentDescription(resources.getString(R.string.zm_whiteboard_accessibility_shape_289013));
                  }
                  mShapeBtn.setSelected(true);
               }
               if (mShapePopWindow != null) {
                  mShapePopWindow.setSelectedValue(toolType.ordinal());
               }
            } else {
               // A tool type in none of the cases and not in the shape table leaves every tool
               // button unselected and the color overlay unchanged.
               return;
            }
            showOrHideColorBtn(true);
      }
   }

   /**
    * pageInfo.first is the 1-based position, so one is subtracted to get the icon: the pair (2, 3)
    * looks up index 1 and reads page 2 of 3 in the content description. A position of 0, meaning
    * the page was not found, looks up -1. When the lookup returns -1, neither the icon nor the
    * description changes.
    */
   private void updatePagesButton(Pair<Integer, Integer> pageInfo) {
      if (mPagesBtn != null) {
         int curPage = pageInfo.first;
         int resId = PagesView.getToolbarResIdByPageSize(curPage - 1);
         if (resId != -1) {
            mPagesBtn.setBaseDrawableWithResId(resId);
            Context context = getContext();
            if (context != null) {
               mPagesBtn.setContentDescription(String.format(context.getString(R.string.zm_whiteboard_accessibility_tips_current_page_289013), curPage, pageInfo.second));
            }
         }
      }
   }

   /**
    * The width only reaches the draw popup while it is showing.
    */
   private void updatePenWidthUI(int width) {
      ZMLog.i(TAG, "updatePenWidthUI %s", width);
      if (mDrawPopWindow != null && mDrawPopWindow.isShowing()) {
         mDrawPopWindow.setPenThickness(width);
      }
   }

   /**
    * The first argument enables undo and the second enables redo; true means the button is usable.
    */
   private void updateRedoAndDoBtnStateUI(boolean unableUndo, boolean unableRedo) {
      if (mReDoButton != null) {
         mReDoButton.setEnabled(unableRedo);
      }
      if (mUnDoBtn != null) {
         mUnDoBtn.setEnabled(unableUndo);
      }
   }

   /**
    * Observers are added here rather than in the constructor, so updates only arrive while the
    * view is in a window.
    */
   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      reigisterViewModel();
   }

   /**
    * Taps are dropped when they come too quickly, or when there is no context or annotation
    * instance. Tool buttons with popups open their menu and reactivate the last choice; text,
    * sticky note and eraser switch the tool directly. Undo, redo and pages first finish any open
    * text edit.
    */
   @Override
   public void onClick(View view) {
      if (view == null || ZmUiUtils.isRapidClick(view)) {
         return;
      }

      Context context = getContext();
      if (context == null) {
         return;
      }
      ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
      if (instance == null) {
         return;
      }

      int id = view.getId();
      if (id == R.id.selectBtn) {
         showSelectorMenu(context, view);
      } else if (id == R.id.freenhandBtn) {
         showDrawMenu(context, view);
      } else if (id == R.id.shapeBtn) {
         showShapeMenu(context, view);
      } else if (id == R.id.lineBtn) {
         showLineMenu(context, view);
      } else if (id == R.id.textBtn) {
         onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_TEXTBOX.ordinal());
      } else if (id == R.id.stickyNoteBtn) {
         onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_STICKY_NOTE.ordinal());
      } else if (id == R.id.insertImageBtn) {

      } else if (id == R.id.eraserBtn) {
         onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_ERASER.ordinal());
      } else if (id == R.id.colorsBtn) {
         showColorMenu(context, view);
      } else if (id == R.id.undoBtn) {
         toFinishEdit(true, true);
         instance.getAnnoUIControllerMgr().undo();
      } else if (id == R.id.redoBtn) {
         toFinishEdit(true, true);
         instance.getAnnoUIControllerMgr().redo();
      } else if (id == R.id.pagesBtn) {
         toFinishEdit(true, true);
         showPagesMenu(context, view);
      }
   }

   /**
    * Only a real screen-height change re-runs the privilege layout and closes toolbar popups,
    * whose anchor positions would no longer match.
    */
   @Override
   protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      Context context = getContext();
      if (context == null) {
         return;
      }
      int screenHeight = ZmUiUtils.getScreenHeight(context);
      if (screenHeight != mDisplayHeight) {
         mDisplayHeight = screenHeight;
         refreshPrivilegeUI();
         hideAllToolbarPopup();
      }
   }

   /**
    * Removes every observer added in reigisterViewModel, so a detached toolbar no longer reacts to
    * annotation updates.
    */
   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      mLiveDataImpl.unInitLiveDatas();
   }

   /**
    * Switches the controller to the picker tool, finishing any text edit first like every other
    * switch through onToolSelected. The button highlight follows when the controller reports the
    * new tool.
    */
   public void switchToSelectMode() {
      onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
   }
}
