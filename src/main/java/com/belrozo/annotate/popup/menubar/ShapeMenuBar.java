/*
 * Drives the shape menu bar. onClick opens the text-format bar, the shape picker or the outline
 * color popup, but only when AnnoUtil.isCDCRichText is set. The fill color popup comes through the
 * inherited showColorPopup override and adds an alpha seek bar. Choices go to the
 * AnnoUIControllerMgr from getAnnoUIControllerMgr. Between calls, the class keeps the fill color
 * in mColor, the fill alpha in colorFillAlpha and the outline color in outlineFillColor.
 * initShapeMenuData loads a shape's current values into that state. Every popup is created on
 * first use and reused afterwards.
 */
package com.belrozo.annotate.popup.menubar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.menupopup.cdc.ColorShadowAdapter;
import com.belrozo.annotate.popup.menupopup.cdc.ShapeColorFillPopup;
import com.belrozo.annotate.popup.toolbarpopup.ShapePopup;
import com.belrozo.annotate.protos.AnnotationProtos;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Iterator;

import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

/**
 * Menu bar for a selected shape: fill color with alpha, outline color, shape change, text format
 * and lock. Opaque black (Color.BLACK) is treated as "no color" throughout.
 */
public class ShapeMenuBar extends CommonSimpleMenuBar {
    public static final int COLOR_FILL_DRAWABLE = R.drawable.zm_ic_whiteboard_shape_color_fill;
    /**
     * The shadow drawables replace a color swatch when the fill or outline color is opaque black.
     * COLOR_OUTLONE_DRAWABLE is the special drawable that setShapeOutlineShowColor tints.
     */
    public static final int COLOR_FILL_SHADOW = R.drawable.zm_ic_whiteboard_shape_color_fill_shadow;
    public static final int COLOR_OUTLINE_SHADOW = R.drawable.zm_ic_whiteboard_shape_color_outline_shadow;
    public static final int COLOR_OUTLINE_SHADOW_DEFAULT = R.drawable.zm_ic_whiteboard_shape_color_outline_default;
    public static final int COLOR_OUTLONE_DRAWABLE = R.drawable.zm_ic_whiteboard_shape_color_outline;
    /**
     * These fill-mode values are the first entry of each row of sCircleFillModeMap.
     */
    public static final int FILLED = 2;
    public static final int OUTLINE = 0;
    public static final int SEMI_FILLED = 1;
    /**
     * initShapeMenuData puts colorFillAlpha back to this value when the shape's fill alpha is 0.
     */
    public static final int SHAPE_COLOR_MIN_ALPHA = 30;
    /**
     * Each row pairs a fill mode (0, 1 or 2) with the circle drawable for that mode.
     */
    protected static final int[][] sCircleFillModeMap = {new int[]{0, R.drawable.zm_ic_whiteboard_circle_outline_normal}, new int[]{1, R.drawable.zm_ic_whiteboard_circle_semi_filled_normal}, new int[]{2, R.drawable.zm_ic_whiteboard_circle_filled_normal}};
    protected ShapeColorFillPopup mColorPopup;
    /**
     * Given to the TextMenuBar built in onTextMenuBarClick.
     */
    public CDCNoteConfigSaver mCDCNoteConfigSaver = new CDCNoteConfigSaver();
    protected ShapeIconView mIvChageShape;
    protected ShapeIconView mIvLock;
    protected ShapeIconView mIvShapeOutline;
    protected ShapeIconView mIvTextFormat;
    protected MenuListPopup mShapeOutlineColorPopup;
    protected ShapePopup mShapePopWindow = null;
    protected TextMenuBar mTextMenuBar;
    /**
     * Holds the last outline color shown or chosen. showShapeOutlineColorPopup preselects it, and
     * it is updated even when the color has no matching swatch.
     */
    protected int outlineFillColor = -14341584;
    /**
     * Alpha sent together with a non-black fill color. It is set by the seek bar progress and by
     * initShapeMenuData.
     */
    protected int colorFillAlpha = 255;

    public interface OnShapeChangeListener {
        void onShapeColorChange(int color);

        void onShapeFillModeChange(int fillMode);
    }

    @Override
    protected boolean shouldDismissWhenTouchOutSide() {
        return false;
    }

    /**
     * Empty hook, called with the tool type picked in the shape popup. Subclasses override it to
     * act on the choice.
     */
    protected void onToolSelected(int toolType) {
    }

    public ShapeMenuBar(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_shape_menu;
    }

    /**
     * Both the outline and the fill icons start at opaque black, so they first show their shadow
     * drawables.
     */
    protected void init(Context context) {
        View contentView = getContentView();
        this.mIvTextFormat = (ShapeIconView) contentView.findViewById(R.id.ivTextFormat);
        this.mIvChageShape = (ShapeIconView) contentView.findViewById(R.id.ivChangeShape);
        this.mIvShapeOutline = (ShapeIconView) contentView.findViewById(R.id.ivShapeOutline);
        this.mIvLock = (ShapeIconView) contentView.findViewById(R.id.ivLock);
        ShapeIconView textFormatIcon = this.mIvTextFormat;
        if (textFormatIcon != null) {
            textFormatIcon.setOnClickListener(this);
        }
        ShapeIconView changeShapeIcon = this.mIvChageShape;
        if (changeShapeIcon != null) {
            changeShapeIcon.setOnClickListener(this);
        }
        ShapeIconView shapeOutlineIcon = this.mIvShapeOutline;
        if (shapeOutlineIcon != null) {
            shapeOutlineIcon.setOnClickListener(this);
            setShapeOutlineShowColor(Color.BLACK);
        }
        ShapeIconView lockIcon = this.mIvLock;
        if (lockIcon != null) {
            lockIcon.setOnClickListener(this);
        }
        ShapeIconView colorIcon = this.mIvColor;
        if (colorIcon != null) {
            setShowColor(Color.BLACK);
        }
    }

    /**
     * Applies the color first, then decides again from the alpha. A fill alpha of 0 means no fill.
     * For example, color red with fillAlpha 0 shows the fill shadow, sets mColor to black and sets
     * colorFillAlpha to 30. A later fill pick is therefore sent with alpha 30, not 0.
     */
    public void initShapeMenuData(int i, int color, int outlineColor, int fillAlpha, boolean showTextFormat) {
        setShowColor(color);
        setShapeOutlineShowColor(outlineColor);
        setColorFillAlpha(fillAlpha);
        if (fillAlpha == 0) {
            setShowColor(Color.BLACK);
            this.colorFillAlpha = 30;
        } else {
            setShowColor(color);
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The separator and the text-format icon are shown
        // or hidden together.
        int textFormatVisibility = showTextFormat ? 0 : 8;
        View contentView = getContentView();
        if (contentView != null) {
            View findViewById = contentView.findViewById(R.id.shape_menu_seperate2);
            if (findViewById != null) {
                findViewById.setVisibility(textFormatVisibility);
            }
        }
        ShapeIconView shapeIconView = this.mIvTextFormat;
        if (shapeIconView != null) {
            shapeIconView.setVisibility(textFormatVisibility);
        }
    }

    /**
     * The base class handles the click first. Beyond that, nothing happens unless the view and its
     * context are non-null and isCDCRichText is set.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view != null) {
            Context context = view.getContext();
            if (context != null && AnnoUtil.isCDCRichText) {
                ShapeIconView shapeIconView = this.mIvTextFormat;
                if (shapeIconView != null && shapeIconView.equals(view)) {
                    onTextMenuBarClick(context, this.mIvTextFormat);
                } else if (this.mIvChageShape != null && this.mIvChageShape.equals(view)) {
                    onChangeShapeClick(context);
                } else if (this.mIvShapeOutline != null && this.mIvShapeOutline.equals(view)) {
                    showShapeOutlineColorPopup(context, this.mIvShapeOutline, getColorPopupShowColor());
                } else if (this.mIvLock != null) {
                    this.mIvLock.equals(view);
                }
            }
        }
    }

    /**
     * Toggles the shape picker using the icon's selected state. A selected icon is cleared and the
     * popup dismissed; otherwise the icon is selected and the popup shown.
     */
    protected void onChangeShapeClick(Context context) {
        if (this.mIvChageShape != null || this.mShapePopWindow != null) {
            ShapeIconView shapeIconView = this.mIvChageShape;
            if (shapeIconView != null) {
                if (shapeIconView.isSelected()) {
                    this.mIvChageShape.setSelected(false);
                    ShapePopup shapePopup = this.mShapePopWindow;
                    if (shapePopup != null) {
                        shapePopup.dismiss();
                    }
                } else {
                    this.mIvChageShape.setSelected(true);
                    showShapeMenu(context, this.mIvChageShape);
                }
            }
        }
    }

    /**
     * A new listener is set on every show. A pick of ANNO_TOOL_TYPE_NONE is ignored and leaves the
     * popup open. The popup appears only when the view belongs to an activity that has an
     * android.R.id.content root. It is anchored at the icon's top and at showLocX/showLocY.
     */
    protected void showShapeMenu(Context context, View view) {
        View rootView;
        if (this.mShapePopWindow == null) {
            this.mShapePopWindow = new ShapePopup(context);
        }
        this.mShapePopWindow.setListener(new MenuListPopup.OnPopupFuncSelectedListener() {
            @Override
            public void onPopupFuncSelect(int toolType, int drawableId) {
                if (toolType != AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal()) {
                    ShapeMenuBar.this.onToolSelected(toolType);
                    ShapeMenuBar shapeMenuBar = ShapeMenuBar.this;
                    if (shapeMenuBar.mShapePopWindow != null) {
                        shapeMenuBar.mShapePopWindow.dismiss();
                    }
                }
            }
        });
        View contentView = getContentView();
        if (contentView != null) {
            Activity fragmentActivity = ZmUiUtils.getFragmentActivity(contentView);
            if (fragmentActivity != null && (rootView = fragmentActivity.findViewById(android.R.id.content)) != null) {
                PopupShowUtils.showTopPopup(this.mShapePopWindow, fragmentActivity, view, rootView, view.getTop(), this.showLocX, this.showLocY);
            }
        }
    }

    /**
     * Toggles the text-format bar: if it is showing, it is dismissed. Otherwise the selection
     * styles are read with getObjectAttributeForMenu(0), and nothing is shown when they are null.
     * The bar is filled by initMenuBarData before initObserver runs. It is then made non-focusable
     * but touchable and shown at the same location as this bar.
     */
    protected void onTextMenuBarClick(Context context, View view) {
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            if (this.mTextMenuBar == null) {
                // The anonymous override keeps the text bar open on outside touches, matching this
                // bar.
                this.mTextMenuBar = new TextMenuBar(context, this.mCDCNoteConfigSaver, true) {
                    @Override
                    protected boolean shouldDismissWhenTouchOutSide() {
                        return false;
                    }
                };
            }
            if (this.mTextMenuBar.isShowing()) {
                this.mTextMenuBar.dismiss();
                return;
            }
            AnnotationProtos.CDCTextSelStyles objectAttributeForMenu = annoUIControllerMgr.getObjectAttributeForMenu(0);
            if (objectAttributeForMenu != null) {
                this.mTextMenuBar.initMenuBarData(objectAttributeForMenu);
                this.mTextMenuBar.initObserver();
                this.mTextMenuBar.setOutsideTouchable(false);
                this.mTextMenuBar.setFocusable(false);
                this.mTextMenuBar.setTouchable(true);
                this.mTextMenuBar.showMenubarPopup(view, this.showLocX, this.showLocY);
            }
        }
    }

    /**
     * Fill colors picked through the base class's popup path take the same route as the fill
     * popup: the alpha is applied and the seek bar state is updated.
     */
    @Override
    protected void onColorPopupSelected(int color) {
        setShapeColor(color);
    }

    public int getOutlineFillColor() {
        return this.outlineFillColor;
    }

    public void setColorFillAlpha(int alpha) {
        this.colorFillAlpha = alpha;
    }

    public int getColorFillAlpha() {
        return this.colorFillAlpha;
    }

    /**
     * Black means no fill, so it is sent with alpha 0. Any other color carries the current
     * colorFillAlpha. For example, red with colorFillAlpha 128 sends (red, 128). mColor and the
     * seek bar state change even when no controller manager exists.
     */
    protected void setShapeColor(int color) {
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            if (Color.BLACK != color) {
                annoUIControllerMgr.setCDCShapeColor(color, this.colorFillAlpha);
            } else {
                annoUIControllerMgr.setCDCShapeColor(color, 0);
            }
        }
        this.mColor = color;
        if (color == Color.BLACK) {
            isSeekbarEnable(false);
        } else {
            isSeekbarEnable(true);
        }
    }

    /**
     * Enables or disables the seek bar and swaps its thumb drawable to match. Does nothing until
     * the fill popup has been created.
     */
    private void isSeekbarEnable(boolean enabled) {
        ShapeColorFillPopup shapeColorFillPopup = this.mColorPopup;
        if (shapeColorFillPopup != null) {
            SeekBar seekBar = shapeColorFillPopup.getSeekBar();
            if (seekBar != null) {
                Drawable drawable = null;
                if (!enabled) {
                    seekBar.setEnabled(false);
                    drawable = AppCompatResources.getDrawable(seekBar.getContext(), ShapeColorFillPopup.SEEKBAR_DISENABLE);
                } else {
                    seekBar.setEnabled(true);
                    drawable = AppCompatResources.getDrawable(seekBar.getContext(), ShapeColorFillPopup.SEEKBAR_ENABLE);
                }
                if (drawable != null) {
                    seekBar.setThumb(drawable);
                }
            }
        }
    }

    /**
     * mColor is stored in every case. With an icon present, black shows the fill shadow instead of
     * going through the base class's color display.
     */
    @Override
    public void setShowColor(int color) {
        this.mColor = color;
        ShapeIconView shapeIconView = this.mIvColor;
        if (shapeIconView == null || color != Color.BLACK) {
            super.setShowColor(color);
        } else {
            shapeIconView.setShowDrawable(COLOR_FILL_SHADOW);
        }
    }

    /**
     * Looks for the swatch in getColorLists whose value equals the color. drawableResId is reset
     * to -1 on each pass, so -1 after the loop means no match. With no match the icon stays as it
     * was, but outlineFillColor is still updated. An open outline popup has its selection moved to
     * the color.
     */
    public void setShapeOutlineShowColor(int color) {
        int drawableResId;
        this.outlineFillColor = color;
        Iterator it = getColorLists().iterator();
        while (true) {
            drawableResId = -1;
            if (!it.hasNext()) {
                break;
            }
            CommonPopupModel commonPopupModel = (CommonPopupModel) it.next();
            if (commonPopupModel.getValue() == color) {
                drawableResId = commonPopupModel.getSrcResId();
                break;
            }
        }
        if (drawableResId != -1) {
            ShapeIconView shapeIconView = this.mIvShapeOutline;
            if (shapeIconView != null) {
                if (color == Color.BLACK) {
                    shapeIconView.setShowDrawable(COLOR_OUTLINE_SHADOW);
                } else {
                    shapeIconView.setShowColorForSpecialDrawable(drawableResId, COLOR_OUTLONE_DRAWABLE);
                }
            }
        }
        PopupWindow popupWindow = this.mShapeOutlineColorPopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.mShapeOutlineColorPopup.setSelectedValue(color);
        }
    }

    /**
     * The popup is built once, with a seek bar and the shadow color list. Each show resets the
     * seek bar to colorFillAlpha and the selection to the passed color. After creation, the seek
     * bar's enabled state is driven by setShapeColor.
     */
    @Override
    protected void showColorPopup(Context context, View view, int i) {
        if (this.mColorPopup == null) {
            this.mColorPopup = new ShapeColorFillPopup(context, getColorPopupSpanCount(), new ColorShadowAdapter(new ArrayList(), true, 0), new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so every progress change becomes the new alpha and
                    // re-sends the current color.
                    if (seekBar != null) {
                        ShapeMenuBar.this.colorFillAlpha = seekBar.getProgress();
                        ShapeMenuBar.this.onColorFillSeekbarSelected();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            }) {
                @Override
                protected boolean isColorItem() {
                    return true;
                }
            };
            this.mColorPopup.setData(getShadowColorLists());
            // A picked swatch updates the icon, sends the color with the current alpha and closes
            // the popup.
            this.mColorPopup.setListener((selectedValue, index) -> {
                ShapeMenuBar.this.setShowColor(selectedValue);
                ShapeMenuBar.this.setShapeColor(selectedValue);
                if (ShapeMenuBar.this.mColorPopup != null) {
                    ShapeMenuBar.this.mColorPopup.dismiss();
                }
            });
            // The seek bar starts enabled only when a real fill color is set.
            isSeekbarEnable(this.mColor != Color.BLACK);
        }
        this.mColorPopup.setSeekBarProgress(getColorFillAlpha());
        this.mColorPopup.setSelectedValue(i);
        this.mColorPopup.showMenubarPopup(view, this.showLocX, this.showLocY);
    }

    /**
     * Re-sends the popup's color so the controller gets the new alpha with it.
     */
    protected void onColorFillSeekbarSelected() {
        setShapeColor(getColorPopupShowColor());
    }

    /**
     * Uses the same shadow color list as the fill popup but with adapter mode 1. The selection is
     * always taken from outlineFillColor, not from the passed value.
     */
    protected void showShapeOutlineColorPopup(Context context, View view, int i) {
        if (this.mShapeOutlineColorPopup == null) {
            this.mShapeOutlineColorPopup = new MenuListPopup(context, getColorPopupSpanCount(), new ColorShadowAdapter(new ArrayList(), true, 1)) {
                @Override
                protected boolean isColorItem() {
                    return true;
                }
            };
            this.mShapeOutlineColorPopup.setData(getShadowColorLists());
            this.mShapeOutlineColorPopup.setListener((selectedValue, index) -> ShapeMenuBar.this.onOutlinePopupSelected(selectedValue));
        }
        this.mShapeOutlineColorPopup.setSelectedValue(this.outlineFillColor);
        this.mShapeOutlineColorPopup.showMenubarPopup(view, this.showLocX, this.showLocY);
    }

    /**
     * Black means no outline: the icon shows the outline shadow and the controller receives 0. Any
     * other color goes through setShapeOutlineShowColor. outlineFillColor is stored before the
     * controller is checked, so it is kept even when no controller exists.
     */
    private void onOutlinePopupSelected(int color) {
        if (color == Color.BLACK) {
            ShapeIconView shapeIconView = this.mIvShapeOutline;
            if (shapeIconView != null) {
                shapeIconView.setShowDrawable(COLOR_OUTLINE_SHADOW);
            }
        } else {
            setShapeOutlineShowColor(color);
        }
        BaseToolbarPopup baseToolbarPopup = this.mShapeOutlineColorPopup;
        if (baseToolbarPopup != null) {
            baseToolbarPopup.dismiss();
        }
        this.outlineFillColor = color;
        AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
        if (annoUIControllerMgr != null) {
            if (color == Color.BLACK) {
                color = 0;
            }
            annoUIControllerMgr.setShapeOutlineColor(color);
        }
    }

    /**
     * Passes selection changes on to the text-format bar, if one was ever created.
     */
    public void notifyRichEditSelectChange() {
        TextMenuBar textMenuBar = this.mTextMenuBar;
        if (textMenuBar != null) {
            textMenuBar.notifyRichEditSelectChange();
        }
    }

    /**
     * Undoes the initObserver call made in onTextMenuBarClick and closes the text-format bar if it
     * is open.
     */
    public void removeAllObserver() {
        TextMenuBar textMenuBar = this.mTextMenuBar;
        if (textMenuBar != null) {
            textMenuBar.removeAllObserver();
            if (this.mTextMenuBar.isShowing()) {
                this.mTextMenuBar.dismiss();
            }
        }
    }
}
