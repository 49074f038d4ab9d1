/*
 * Drives the text-tool toolbar: a size label that opens a size list popup, plus the color handling
 * inherited from CommonTextMenuBar. The current size lives in configSaver.mTextSizeLiveData. A
 * popup pick, an erase reset and other writers post a MenuItemStatus there. The observer
 * registered in initObserver then redraws the label, syncs an open popup and, when the status asks
 * for it, sends the size to the annotation controller. The observer is added with observeForever,
 * so it is not tied to a lifecycle and removeAllObserver has to detach it.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menubar.cdc.CDCNoteConfigSaver;
import com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuTextSizePopup;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class TextMenuBar extends CommonTextMenuBar {
    public static final int DEFAULT_COLOR = -14341584;
    /**
     * Show size used when nothing valid is stored and after erase; it matches the {99, 36} row of
     * the size table.
     */
    public static final int DEFAULT_TEXT_SIZE_SHOW = 36;
    /**
     * Rows are {value, show}. The show number is what the user sees and what is stored in the
     * LiveData; value is only handed to the popup model. A show of 0 equals
     * MenuTextSizePopup.SIZE_AUTO.
     */
    private static final int[][] mTextSizes = {
            //value show
            {22, 0},//auto
            {33, 12},
            {44, 16},
            {66, 24},
            {99, 36},
            {132, 48}};
    private Observer<MenuItemStatus> mSizeObserver;
    private MenuTextSizePopup mTextSizePopop;
    private TextView mTvSize;
    /**
     * True after the plain constructor and false after the edit constructor; getSizeList reads it
     * to drop or keep the auto row.
     */
    private boolean isFromText = true;

    public TextMenuBar(Context context, CDCNoteConfigSaver configSaver) {
        super(context, configSaver);
        init(context);
        isFromText = true;
    }

    /**
     * Edit variant: keeps the auto size row in the list and, when isEdit is true, hides the more
     * separator and its icon.
     */
    public TextMenuBar(Context context, CDCNoteConfigSaver configSaver, boolean isEdit) {
        super(context, configSaver);
        init(context);
        if (isEdit) {
            hideMore();
        }
        isFromText = false;
    }

    private void hideMore() {
        final View moreView = getContentView().findViewById(R.id.moreSeperater);
        final ShapeIconView moreIcon = getContentView().findViewById(R.id.ivMore);
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
        if (moreIcon != null) {
            moreIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Routes clicks on the size label to onClick, which opens the size popup; a layout without
     * tvSize simply has no size control.
     */
    private void init(Context context) {
        mTvSize = getContentView().findViewById(R.id.tvSize);
        if (mTvSize != null) {
            mTvSize.setOnClickListener(this);
        }
    }

    /**
     * Draws the toolbar label for a show size. For example, 36 shows "36" at TEXT_SIZE_NUMBER, 0
     * shows the localized auto text at TEXT_SIZE_AUTO, and -1 shows the mixed-size drawable with
     * empty text. Any real size clears the background, which removes a mix drawable left over from
     * an earlier -1.
     */
    private void setTextMenuShowSize(int textSize) {
        if (mTvSize != null) {
            // -1 means the selection has mixed sizes
            if (textSize == -1) {
                if (ZmBaseApplication.getAppContext() != null) {
                    mTvSize.setBackground(AppCompatResources.getDrawable(ZmBaseApplication.getAppContext(), MenuTextSizePopup.SIZE_MIX_DRAWABLE));
                }
                mTvSize.setText("");
            } else {
                if (textSize == MenuTextSizePopup.SIZE_AUTO) {
                    if (ZmBaseApplication.getAppContext() != null) {
                        String autoTxt = ZmBaseApplication.getAppContext().getString(R.string.zm_whiteboard_text_menu_auto);
                        mTvSize.setText(autoTxt);
                        mTvSize.setTextSize(MenuTextSizePopup.TEXT_SIZE_AUTO);
                    }
                } else {
                    mTvSize.setText(String.valueOf(textSize));
                    mTvSize.setTextSize(MenuTextSizePopup.TEXT_SIZE_NUMBER);
                }
                mTvSize.setBackgroundResource(0);
            }
        }
    }

    /**
     * Observer body. Statuses holding INVALID_VALUE, such as those built by the boolean
     * MenuItemStatus constructors, change nothing. Otherwise the label is redrawn and an open
     * popup moves its highlight. Only statuses created with willCallSDK true push the size to the
     * controller.
     */
    private void setTextSize(MenuItemStatus status) {
        if (status.getValue() != MenuItemStatus.INVALID_VALUE) {
            final int size = status.getValue();
            setTextMenuShowSize(status.getValue());
            if (mTextSizePopop != null && mTextSizePopop.isShowing()) {
                mTextSizePopop.setSelectedValue(size);
            }
            if (status.getWillCallSDK()) {
                final AnnoUIControllerMgr controller = getAnnoUIControllerMgr();
                if (controller != null) {
                    controller.setTextFontSize(size);
                }
            }
        }
    }

    /**
     * The popup is built once and reused, so its row list reflects isFromText at the first open.
     * Each open re-reads the stored size to highlight it, using 36 when the LiveData is empty or
     * invalid. It then shows the popup relative to the label's top, using the inherited showLocX
     * and showLocY.
     */
    private void showTextSizePopup(Context context, View targetView) {
        if (mTextSizePopop == null) {
            mTextSizePopop = new MenuTextSizePopup(context);
            mTextSizePopop.setData(getSizeList());
            mTextSizePopop.setListener(new MenuTextSizePopup.OnPopupFuncSelectedListener() {
                @Override
                public void onPopupFuncSelect(int value, int show) {
                    // Posting with willCallSDK true makes the size observer update the label and
                    // send the size to the controller.
                    configSaver.mTextSizeLiveData.setValue(new MenuItemStatus(show, true));
                    // CDC rich text applies the size at once and closes the popup
                    if (AnnoUtil.isCDCRichText) {
                        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                        if (annotationInstance != null) {
                            annotationInstance.getAnnoUIControllerMgr().setTextFontSize(show);
                        }
                        if (mTextSizePopop != null) {
                            mTextSizePopop.dismiss();
                        }
                    }
                }
            });
        }
        int selectValue = DEFAULT_TEXT_SIZE_SHOW;
        // set select value
        MenuItemStatus status = configSaver.mTextSizeLiveData.getValue();
        if (status != null && status.getValue() != MenuItemStatus.INVALID_VALUE) {
            selectValue = status.getValue();
        }
        mTextSizePopop.setSelectedValue(selectValue);
        int top = targetView.getTop();
        PopupShowUtils.showBottomPopup(mTextSizePopop, context, targetView, top, showLocX, showLocY);
    }

    /**
     * Builds one CommonPopupModel from the first three entries of each shared color row.
     */
    @Override
    protected List<CommonPopupModel> getColorLists() {
        final List<CommonPopupModel> list = new ArrayList<>();
        for (int[] item : CommonSimpleMenuBar.sColorList) {
            list.add(new CommonPopupModel(item[0], item[1], item[2]));
        }
        return list;
    }

    @Override
    protected MutableLiveData<MenuItemStatus> getColorLiveData() {
        return configSaver.mTextColorLiveData;
    }

    @Override
    protected int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_text_menu;
    }

    /**
     * When isFromText is true the auto row is skipped, so the plain constructor lists 12, 16, 24,
     * 36 and 48. The edit constructor also lists auto first.
     */
    public List<MenuTextSizePopup.SizePopupModel> getSizeList() {
        final List<MenuTextSizePopup.SizePopupModel> list = new ArrayList<>();
        for (int[] item : mTextSizes) {
            if (!isFromText || item[1] != 0) {
                list.add(new MenuTextSizePopup.SizePopupModel(item[0], item[1]));
            }
        }
        return list;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // A single observer instance is kept so removeAllObserver detaches exactly what was
        // registered.
        if (mSizeObserver == null) {
            mSizeObserver = new Observer<MenuItemStatus>() {
                @Override
                public void onChanged(MenuItemStatus status) {
                    setTextSize(status);
                }
            };
        }
        configSaver.mTextSizeLiveData.observeForever(mSizeObserver);
    }

    @Override
    public void onClick(View v) {
        // super.onClick handles the shared controls first; here only the size label opens the size
        // popup.
        super.onClick(v);
        if (v == null) {
            return;
        }
        final Context context = v.getContext();
        if (context == null) {
            return;
        }
        if (v == mTvSize) {
            showTextSizePopup(context, mTvSize);
        }
    }

    @Override
    protected void onEraseSelected() {
        super.onEraseSelected();
        setTextMenuShowSize(DEFAULT_TEXT_SIZE_SHOW);
        configSaver.mTextSizeLiveData.setValue(new MenuItemStatus(DEFAULT_TEXT_SIZE_SHOW, true));
    }

    @Override
    public void removeAllObserver() {
        super.removeAllObserver();
        if (mSizeObserver != null) {
            configSaver.mTextSizeLiveData.removeObserver(mSizeObserver);
        }
    }
}
