/*
 * Drives a text-formatting toolbar shared by whiteboard and note text editing, keeping button
 * state, popups and the annotation SDK in step through LiveData held in a CDCNoteConfigSaver. Each
 * style lives in a MutableLiveData of MenuItemStatus. Clicks and popup choices write new statuses,
 * and observers registered by initObserver update the icons and, when a status's willCallSDK flag
 * is set, forward the style to AnnoUIControllerMgr. When the selection changes,
 * notifyRichEditSelectChange reads the selected text's styles from the SDK and pushes them into
 * the same LiveData. Calls to initObserver and removeAllObserver must bracket the toolbar's use,
 * because the observers are registered with observeForever.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus;
import com.belrozo.annotate.popup.menupopup.AlignPopup;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.menupopup.cdc.ColorShadowAdapter;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

/**
 * 白板、Note 通用的 Text Menubar
 */
public abstract class CommonTextMenuBar extends CommonSimpleMenuBar {

    public static int TEXT_SIZE_DEFAULT = 16;

    /**
     * 保存 menubar 各项文本样式的 Configuration Saver
     */
    protected final CDCNoteConfigSaver configSaver;
    /**
     * Buttons found in init. Any of them may be null when the layout lacks its id, which is why
     * every use of them is guarded.
     */
    private ShapeIconView mIvBold;
    private ShapeIconView mIvItalic;
    private ShapeIconView mIvUnderLine;
    private ShapeIconView mIvAlign;
    private ShapeIconView mIvStrikeOut;
    private ShapeIconView mIvTextHightlight;
    private ShapeIconView mIvLink;
    private ShapeIconView mIvBulletedList;
    private ShapeIconView mIvNumberedList;
    private ShapeIconView mIvErase;

    /**
     * Clickable containers that open the text color popup and the highlight popup.
     */
    private LinearLayout colorLayout;
    private LinearLayout highLightLayout;

    boolean mIsInitAttribute;

    /**
     * Only finds the views and wires the clicks; the LiveData observers are bound later by
     * initObserver.
     */
    public CommonTextMenuBar(Context context, CDCNoteConfigSaver configSaver) {
        super(context);
        this.configSaver = configSaver;
        init(context);
    }

    /**
     * 查找 Menubar 的子 View 并设置点击监听
     */
    private void init(Context context) {
        View rootView = getContentView();

        mIvBold = rootView.findViewById(R.id.ivBold);
        mIvItalic = rootView.findViewById(R.id.ivItalic);
        mIvUnderLine = rootView.findViewById(R.id.ivUnderLine);
        mIvAlign = rootView.findViewById(R.id.ivAlign);
        mIvStrikeOut = rootView.findViewById(R.id.ivmIvStrikeThrough);
        mIvTextHightlight = rootView.findViewById(R.id.ivTextHightlight);
        mIvLink = rootView.findViewById(R.id.ivLink);
        mIvBulletedList = rootView.findViewById(R.id.ivBulletedList);
        mIvNumberedList = rootView.findViewById(R.id.ivNumberedList);
        mIvErase = rootView.findViewById(R.id.ivErase);
        colorLayout = rootView.findViewById(R.id.ivColorLayout);
        highLightLayout = rootView.findViewById(R.id.ivHighLightLayout);

        // Each view is optional in the layout, so click wiring is skipped for absent ids; every
        // click is routed to onClick.
        if (mIvBold != null) {
            mIvBold.setOnClickListener(this);
        }
        if (mIvItalic != null) {
            mIvItalic.setOnClickListener(this);
        }
        if (mIvUnderLine != null) {
            mIvUnderLine.setOnClickListener(this);
        }
        if (mIvAlign != null) {
            mIvAlign.setOnClickListener(this);
        }
        if (mIvStrikeOut != null) {
            mIvStrikeOut.setOnClickListener(this);
        }
        if (mIvTextHightlight != null) {
            mIvTextHightlight.setOnClickListener(this);
        }
        if (mIvLink != null) {
            mIvLink.setOnClickListener(this);
        }
        if (mIvBulletedList != null) {
            mIvBulletedList.setOnClickListener(this);
        }
        if (mIvNumberedList != null) {
            mIvNumberedList.setOnClickListener(this);
        }
        if (mIvErase != null) {
            mIvErase.setOnClickListener(this);
        }
        if (colorLayout != null) {
            colorLayout.setOnClickListener(this);
        }
        if (highLightLayout != null) {
            highLightLayout.setOnClickListener(this);
        }
    }

    /**
     * Observer callback for the bold LiveData. The icon always mirrors the status, but the SDK
     * only hears of it when willCallSDK is set, so a status written without that flag changes only
     * the icon. A missing button returns early and also skips the SDK call.
     */
    private void setBold(MenuItemStatus status) {
        if (mIvBold == null) {
            return;
        }
        boolean isBold = status.isSelected();
        mIvBold.setSelected(isBold);
        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
            if (annoUI != null) {
                annoUI.setTextBold(isBold);
            }
        }
    }

    /**
     * Maps the shared list mode onto two mutually exclusive buttons: 0 clears both, 1 selects
     * bulleted, and any other value selects numbered; for example, mode 2 leaves only the numbered
     * button selected. Integer.MIN_VALUE is treated as no value and ignored. Both buttons must
     * exist, otherwise nothing happens, not even the SDK call.
     */
    private void setBulletedList(MenuItemStatus status) {
        if (mIvBulletedList == null || mIvNumberedList == null) {
            return;
        }
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int mode = status.getValue();

        if (mode == 0) {
            mIvBulletedList.setSelected(false);
            mIvNumberedList.setSelected(false);
        } else {
            if (mode == 1) {
                mIvBulletedList.setSelected(true);
                mIvNumberedList.setSelected(false);
            } else {
                mIvBulletedList.setSelected(false);
                mIvNumberedList.setSelected(true);
            }
        }
        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
            if (annoUI != null) {
                annoUI.setTextBulledList(mode);
            }
        }
    }

    /**
     * The align button shows an icon for the current horizontal alignment. getToolbarResIdByAligh
     * returns -1 for a value with no icon; in that case the icon and the popup's marked choice are
     * left alone, but the value is still sent to the SDK when willCallSDK is set.
     */
    private void setHorizontalAlign(MenuItemStatus status) {
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int value = status.getValue();
        AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();

        int resourceId = AlignPopup.getToolbarResIdByAligh(value);

        if (resourceId != -1) {
            if (mIvAlign != null) {
                mIvAlign.setBaseDrawableWithResId(resourceId);
            }
            if (mAlignPopup != null) {
                mAlignPopup.setCurrentHorAlign(value);
            }
        }

        if (status.getWillCallSDK()) {
            if (annoUI != null) {
                annoUI.setTextAlignmentHorizontal(value);
            }
        }
    }

    /**
     * Same pattern as setBold, applied to italic.
     */
    private void setItalic(MenuItemStatus status) {
        if (mIvItalic == null) {
            return;
        }
        boolean isItalic = status.isSelected();
        mIvItalic.setSelected(isItalic);
        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
            if (annoUI != null) {
                annoUI.setTextItalic(isItalic);
            }
        }
    }

    /**
     * @param color 高亮颜色，0xff000000 表示无高亮
     */
    private void setIvTextHighLight(int color) {
        // 0xff000000 means no highlight, so the icon falls back to the shadow drawable. Any other
        // color is painted onto the icon through the base class's three-argument setShowColor,
        // which needs the highlight popup to exist. The color is remembered in either case.
        if (color == 0xff000000) {
            if (highLightLayout != null && mIvTextHightlight != null) {
                mIvTextHightlight.setShowDrawable(R.drawable.zm_ic_whiteboard_menu_text_highlight_shadow);
            }
        } else {
            if (mHighlightPopup != null) {
                setShowColor(mHighlightPopup, mIvTextHightlight, color);
            }
        }
        // 保存当前选中color, 打开popup时默认选中
        mHighlightSelectColor = color;
    }

    /**
     * Same pattern as setBold, applied to strikethrough.
     */
    private void setStrikeOut(MenuItemStatus status) {
        if (mIvStrikeOut == null) {
            return;
        }
        boolean isStrikeout = status.isSelected();
        mIvStrikeOut.setSelected(isStrikeout);
        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
            if (annoUI != null) {
                annoUI.setTextStrikeout(isStrikeout);
            }
        }
    }

    private void setUnderline(MenuItemStatus status) {
        if (mIvUnderLine == null) {
            return;
        }
        boolean isUnderline = status.isSelected();
        mIvUnderLine.setSelected(isUnderline);
        // Unlike the other toggles, the SDK call here also waits for a ZmAnnotationMgr instance.
        // Without one, the icon is still updated but the SDK is not told.
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        if (status.getWillCallSDK()) {
            AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
            if (annoUI != null) {
                annoUI.setTextUnderline(isUnderline);
            }
        }
    }

    /**
     * Vertical alignment has no toolbar icon of its own, so only the popup's marked choice is kept
     * in step. The popup is updated whether or not the SDK is called.
     */
    private void setVerticalAlign(MenuItemStatus status) {
        if (status.getValue() == Integer.MIN_VALUE) {
            return;
        }
        int value = status.getValue();
        AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();

        if (status.getWillCallSDK()) {
            if (annoUI != null) {
                annoUI.setTextAlignmentVertical(value);
            }
        }
        if (mAlignPopup != null) {
            mAlignPopup.setCurrentVerAlign(value);
        }
    }

    /**
     * The popup is created once and reused, but its listener is set again on each open. A choice
     * writes a MenuItemStatus with willCallSDK true into the horizontal or vertical LiveData, so
     * the observers from initObserver update the icon and call the SDK. The popup closes itself
     * after a choice only in CDC rich-text mode.
     */
    private void showAlignPopup(Context context, View location) {
        if (mAlignPopup == null) {
            mAlignPopup = new AlignPopup(context);
        }

        mAlignPopup.setListener((value, isHorizontal) -> {
            if (AlignPopup.isHorizontal(isHorizontal)) {
                configSaver.mTextAlignLiveData.setValue(new MenuItemStatus(value, true));
            } else if (AlignPopup.isVertical(isHorizontal)) {
                configSaver.mTextVerticalAlignLiveData.setValue(new MenuItemStatus(value, true));
            }
            if (AnnoUtil.isCDCRichText) {
                mAlignPopup.dismiss();
            }
        });

        // 水平对齐
        MenuItemStatus horizontalStatus = configSaver.mTextAlignLiveData.getValue();
        // Preselects the saved alignments before showing. An unset value or Integer.MIN_VALUE
        // leaves the popup's previous choice in place.
        if (horizontalStatus != null && horizontalStatus.getValue() != Integer.MIN_VALUE) {
            mAlignPopup.setCurrentHorAlign(horizontalStatus.getValue());
        }
        // 垂直对齐
        MenuItemStatus verAlignStatus = configSaver.mTextVerticalAlignLiveData.getValue();

        if (verAlignStatus != null && verAlignStatus.getValue() != Integer.MIN_VALUE) {
            mAlignPopup.setCurrentVerAlign(verAlignStatus.getValue());
        }

        mAlignPopup.showMenubarPopup(location, showLocX, showLocY);
    }

    @Override
    protected int getColorBgDrawable() {
        return R.drawable.zm_ic_whiteboard_menu_text_color_line;
    }

    protected abstract int getDefaultColor();

    @Override
    protected int getColorPopupShowColor() {
        // Color to preselect in the color popup: the saved text color, or getDefaultColor when
        // nothing is saved or the saved value is the Integer.MIN_VALUE marker.
        MenuItemStatus status = getColorLiveData().getValue();
        if (status != null && status.getValue() != Integer.MIN_VALUE) {
            return status.getValue();
        }
        return getDefaultColor();
    }

    /**
     * 用选中文本的样式初始化 menubar
     */
    public void initMenuBarData(AnnotationProtos.CDCTextSelStyles textSelStyles) {
        // Each write notifies the matching observer at once, so the icons refresh as a side
        // effect. Whether the SDK is also called depends on the willCallSDK flag carried by these
        // one-argument statuses.
        configSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(textSelStyles.getIsBold()));
        configSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(textSelStyles.getIsItalic()));
        configSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(textSelStyles.getIsStrikethrough()));
        configSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(textSelStyles.getIsUnderline()));
        configSaver.mTextColorLiveData.setValue(new MenuItemStatus(textSelStyles.getTextColor()));
        configSaver.mBgColorLiveData.setValue(new MenuItemStatus(textSelStyles.getTextBkColor()));
        configSaver.mTextSizeLiveData.setValue(new MenuItemStatus(textSelStyles.getFontSize()));
        configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(textSelStyles.getBulletedListType()));
        configSaver.mTextAlignLiveData.setValue(new MenuItemStatus(textSelStyles.getAlignType()));
        configSaver.mTextVerticalAlignLiveData.setValue(new MenuItemStatus(textSelStyles.getValignType()));
        // Background color has no observer in this class, so the highlight icon and its remembered
        // selection are refreshed directly. The raw value is passed, so a 0xff000000 from the SDK
        // shows as no highlight.
        setIvTextHighLight(textSelStyles.getTextBkColor());
    }

    /**
     * Kept so removeAllObserver can unregister the exact instances. They are created once and
     * reused across initObserver calls.
     */
    private Observer<MenuItemStatus> mBoldObserver;
    private Observer<MenuItemStatus> mItalicObserver;
    private Observer<MenuItemStatus> mUnderLineObserver;
    private Observer<MenuItemStatus> mAlignObserver;
    private Observer<MenuItemStatus> mVerticalAlignObserver;
    private Observer<MenuItemStatus> mColorObserver;
    private Observer<MenuItemStatus> mStrikeOutObserver;
    private Observer<MenuItemStatus> mBulletedList;

    /**
     * Registers with observeForever, which ignores lifecycles, so each call must be matched by
     * removeAllObserver; until then the LiveData in configSaver keeps holding the observers and,
     * through them, this toolbar. LiveData delivers any already-set value to a new observer
     * immediately, so registering also syncs the icons with the saved state. Because the same
     * instances are reused, a repeat call does not register them twice.
     */
    public void initObserver() {
        if (mBoldObserver == null) {
            mBoldObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setBold(menuItemStatus);
                }
            };
        }
        configSaver.mNoteBoldLiveData.observeForever(mBoldObserver);

        if (mItalicObserver == null) {
            mItalicObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setItalic(menuItemStatus);
                }
            };
        }
        configSaver.mNoteItalicLiveData.observeForever(mItalicObserver);

        if (mUnderLineObserver == null) {
            mUnderLineObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setUnderline(menuItemStatus);
                }
            };
        }
        configSaver.mNoteUnderLineLiveData.observeForever(mUnderLineObserver);

        if (mStrikeOutObserver == null) {
            mStrikeOutObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setStrikeOut(menuItemStatus);
                }
            };
        }
        configSaver.mStrikeThroughLiveData.observeForever(mStrikeOutObserver);

        if (mBulletedList == null) {
            mBulletedList = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setBulletedList(menuItemStatus);
                }
            };
        }
        configSaver.mBulletedListLiveData.observeForever(mBulletedList);

        if (mAlignObserver == null) {
            mAlignObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setHorizontalAlign(menuItemStatus);
                }
            };
        }
        configSaver.mTextAlignLiveData.observeForever(mAlignObserver);

        if (mVerticalAlignObserver == null) {
            mVerticalAlignObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatus) {
                    setVerticalAlign(menuItemStatus);
                }
            };
        }
        configSaver.mTextVerticalAlignLiveData.observeForever(mVerticalAlignObserver);

        if (mColorObserver == null) {
            mColorObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus menuItemStatusColor) {
                    // Integer.MIN_VALUE marks no color and is skipped. The base class's
                    // setShowColor is called explicitly because this class's override writes the
                    // color back into the same LiveData, which would notify this observer again
                    // without end.
                    if (menuItemStatusColor.getValue() == Integer.MIN_VALUE) {
                        return;
                    }
                    CommonTextMenuBar.super.setShowColor(menuItemStatusColor.getValue());
                }
            };
        }
        getColorLiveData().observeForever(mColorObserver);
    }

    // 读取当前选中文本的样式并刷新 menubar
    public void notifyRichEditSelectChange() {
        // Asks the SDK for the styles of the current selection via getObjectAttributeForMenu(0)
        // and loads them through initMenuBarData. With no controller or no result, the toolbar is
        // left as it is.
        AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
        if (annoUI != null) {
            AnnotationProtos.CDCTextSelStyles textSelStyles = annoUI.getObjectAttributeForMenu(0);
            if (textSelStyles != null) {
                initMenuBarData(textSelStyles);
            }
        }
    }

    protected abstract MutableLiveData<MenuItemStatus> getColorLiveData();

    /**
     * super.onClick runs first so the base class can handle its own views; the chain below then
     * matches the clicked view by identity. Toggles read the current status and write its negation
     * with willCallSDK true, letting the observer update the icon and call the SDK. A toggle with
     * no saved value yet does nothing. The link toggle only changes mLinkLiveData, since no
     * observer for it is registered in this class.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Context mContext = v.getContext();
        if (mContext == null) {
            return;
        }
        super.onClick(v);

        // 处理点击事件
        if (v == mIvAlign) {
            showAlignPopup(mContext, mIvAlign);
        } else if (v == mIvBold) {
            MenuItemStatus status = configSaver.mNoteBoldLiveData.getValue();
            if (status == null) {
                return;
            }
            configSaver.mNoteBoldLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
        } else if (v == mIvItalic) {
            MenuItemStatus status = configSaver.mNoteItalicLiveData.getValue();
            if (status == null) {
                return;
            }
            configSaver.mNoteItalicLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
        } else if (v == mIvUnderLine) {
            MenuItemStatus status = configSaver.mNoteUnderLineLiveData.getValue();
            if (status == null) {
                return;
            }
            configSaver.mNoteUnderLineLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
        } else if (v == mIvStrikeOut) {
            MenuItemStatus status = configSaver.mStrikeThroughLiveData.getValue();
            if (status == null) {
                return;
            }
            configSaver.mStrikeThroughLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
        } else if (v == mIvLink) {
            MenuItemStatus status = configSaver.mLinkLiveData.getValue();
            if (status == null) {
                return;
            }
            configSaver.mLinkLiveData.setValue(new MenuItemStatus(!status.isSelected(), true));
        } else if (v == highLightLayout) {
            showHighlightColorPopup(mContext, highLightLayout, mHighlightSelectColor);
        } else if (v == colorLayout) {
            if (mIvColor != null) {
                showColorPopup(mContext, mIvColor, getColorPopupShowColor());
            }
        } else if (v == mIvBulletedList) {
            // The bulleted button toggles between mode 1 and mode 0. From any other mode, such as
            // 2 for numbered, it switches straight to 1, so the list type changes without first
            // clearing it.
            MenuItemStatus status = configSaver.mBulletedListLiveData.getValue();
            if (status != null) {
                if (status.getValue() == 1) {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(0, true));
                } else {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(1, true));
                }
            } else {
                configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(1, true));
            }
        } else if (v == mIvNumberedList) {
            // The numbered button mirrors this with mode 2: 2 goes to 0, and 1 switches directly
            // to 2.
            MenuItemStatus status = configSaver.mBulletedListLiveData.getValue();
            if (status != null) {
                if (status.getValue() == 2) {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(0, true));
                } else {
                    configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(2, true));
                }
            } else {
                configSaver.mBulletedListLiveData.setValue(new MenuItemStatus(1, true));
            }
        } else if (v == mIvErase) {
            onEraseSelected();
        }

    }

    @Override
    protected void onColorPopupSelected(int color) {
        // The color observer only repaints the icon and never calls the SDK, so the text color is
        // sent to the SDK here directly after it is saved.
        getColorLiveData().setValue(new MenuItemStatus(color, true));
        AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
        if (annoUI != null) {
            annoUI.setTextColor(color);
        }
        if (mColorPopup != null) {
            mColorPopup.dismiss();
        }
    }

    /**
     * Clears the selection's formatting. The buttons are reset directly rather than through the
     * LiveData, so the saved bold, italic and other statuses keep their values, except the text
     * color, which setShowColor writes into the color LiveData. setTextEraser then clears the
     * styles on the SDK side. Subclasses may override this.
     */
    protected void onEraseSelected() {
        // 取消选中 
        if (mIvBold != null) {
            mIvBold.setSelected(false);
        }
        if (mIvItalic != null) {
            mIvItalic.setSelected(false);
        }
        if (mIvUnderLine != null) {
            mIvUnderLine.setSelected(false);
        }
        if (mIvStrikeOut != null) {
            mIvStrikeOut.setSelected(false);
        }
        if (mIvLink != null) {
            mIvLink.setSelected(false);
        }
        if (mIvBulletedList != null) {
            mIvBulletedList.setSelected(false);
        }
        if (mIvNumberedList != null) {
            mIvNumberedList.setSelected(false);
        }

        if (mIvAlign != null) {
            mIvAlign.setSelected(false);
        }
        // reset color
        if (mIvColor != null) {
            // Goes through the override, which stores the color in the color LiveData; its
            // observer then repaints the color icon.
            setShowColor(0xFF252A30);
        }

        // reset highlight
        if (mIvTextHightlight != null) {
            mIvTextHightlight.setShowDrawable(R.drawable.zm_ic_whiteboard_menu_text_highlight_shadow);

        }
        // Also resets the remembered highlight so the popup next opens on no highlight. This
        // happens only once the popup has been created.
        if (mHighlightPopup != null) {
            setIvTextHighLight(0xFF000000);
        }
        if (mIvAlign != null) {
            mIvAlign.setBaseDrawableWithResId(AlignPopup.ALIGN_START_RESOURCE_ID);
        }
        // reset align
        if (mAlignPopup != null) {
            // Resets the popup's marked alignments to the values 0 and 1.
            mAlignPopup.setCurrentHorAlign(0);
            mAlignPopup.setCurrentVerAlign(1);
        }

        AnnoUIControllerMgr annoUI = getAnnoUIControllerMgr();
        if (annoUI != null) {
            annoUI.setTextEraser();
        }
    }

    /**
     * Unregisters the eight observers that initObserver registers, skipping any that were never
     * created. It must run before the toolbar is discarded, since observeForever registrations are
     * never removed automatically.
     */
    public void removeAllObserver() {
        if (mBoldObserver != null) {
            configSaver.mNoteBoldLiveData.removeObserver(mBoldObserver);
        }
        if (mItalicObserver != null) {
            configSaver.mNoteItalicLiveData.removeObserver(mItalicObserver);
        }
        if (mUnderLineObserver != null) {
            configSaver.mNoteUnderLineLiveData.removeObserver(mUnderLineObserver);
        }
        if (mAlignObserver != null) {
            configSaver.mTextAlignLiveData.removeObserver(mAlignObserver);
        }
        if (mVerticalAlignObserver != null) {
            configSaver.mTextVerticalAlignLiveData.removeObserver(mVerticalAlignObserver);
        }
        if (mColorObserver != null) {
            getColorLiveData().removeObserver(mColorObserver);
        }
        if (mStrikeOutObserver != null) {
            configSaver.mStrikeThroughLiveData.removeObserver(mStrikeOutObserver);
        }
        if (mBulletedList != null) {
            configSaver.mBulletedListLiveData.removeObserver(mBulletedList);
        }
    }

    // 对齐Popup
    private AlignPopup mAlignPopup;

    /**
     * 高亮Popup
     */
    private MenuListPopup mHighlightPopup;
    // To save the current selected highlight color, to be selected by default when the popup is opened
    private Integer mHighlightSelectColor = 0xFF000000;

    /**
     * Builds the highlight popup once, with the color list from getShadowColorLists, and marks
     * currentColor as selected on every open. A choice always updates the icon and the remembered
     * color; only in CDC rich-text mode is it also sent to the SDK, after which the popup closes.
     * Color.BLACK, 0xFF000000, is the no-highlight entry and is converted to 0 before the SDK
     * call. For example, choosing it sends 0, while any other color is passed unchanged.
     */
    protected void showHighlightColorPopup(Context context, View location, int currentColor) {
        if (mHighlightPopup == null) {
            mHighlightPopup = new MenuListPopup(context, getColorPopupSpanCount(),
                new ColorShadowAdapter(new ArrayList<>(), true, 0)) {
                @Override
                protected boolean isColorItem() {
                    return true;
                }
            };
            mHighlightPopup.setData(getShadowColorLists());
            mHighlightPopup.setListener((value, position) -> {
                setIvTextHighLight(value);
                if (AnnoUtil.isCDCRichText) {
                    AnnoUIControllerMgr annoUIControllerMgr = getAnnoUIControllerMgr();
                    if (annoUIControllerMgr != null) {
                        // 无高亮时为 0xff000000，需转换为 0x00000000
                        int textBdColor = value == Color.BLACK ? 0 : value;
                        annoUIControllerMgr.setTextBgColor(textBdColor);
                    }
                    mHighlightPopup.dismiss();
                }
            });
        }

        mHighlightPopup.setSelectedValue(currentColor);

        mHighlightPopup.showMenubarPopup(location, showLocX, showLocY);
    }

    @Override
    public void setShowColor(int showColor) {
        getColorLiveData().setValue(new MenuItemStatus(showColor));
    }
}
