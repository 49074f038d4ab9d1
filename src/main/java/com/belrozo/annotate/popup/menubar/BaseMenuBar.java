/*
 * Base toolbar popup for annotation menu bars that wires a colour button and a "more" button to
 * lazily created popups. Subclasses supply the palette, the current colour, the grid span and what
 * happens on a pick. A colour pick goes from the popup's listener into setShowColor, which updates
 * the button icon and any open popup, and then into onColorPopupSelected. The more popup first
 * dismisses the bar and then sends a delete to OnMenuBarListener; it toggles grouping only when
 * the bar is a MultiMenuBar. Subclass constructors run after this one, so the two buttons found
 * here are already bound when a subclass init runs.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;
import com.belrozo.annotate.popup.menupopup.MenuMorePopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public abstract class BaseMenuBar extends BaseToolbarPopup implements View.OnClickListener {
    /**
     * Either button may be null when the layout lacks its id; onClick matches them by reference,
     * so a null field never matches a click.
     */
    protected final ShapeIconView mIvColor;
    protected final ShapeIconView mIvMore;

    @Nullable
    private MenuMorePopup mMorePopup;

    @Nullable
    private OnMenuBarListener mListener;

    /**
     * Built on the first colour click and then reused; until then it is null, so setShowColor
     * skips the selection update.
     */
    protected MenuListPopup mColorPopup;

    public BaseMenuBar(@NonNull Context context) {
        super(context);
        View contentView = getContentView();
        mIvMore = contentView.findViewById(R.id.ivMore);
        // Registration is skipped when an id is absent, so a layout may leave out either button.
        if (mIvMore != null) {
            mIvMore.setOnClickListener(this);
        }
        mIvColor = contentView.findViewById(R.id.ivColor);
        if (mIvColor != null) {
            mIvColor.setOnClickListener(this);
        }
    }

    /**
     * Background that setShowColor draws behind the chosen swatch; subclasses may return another
     * drawable.
     */
    protected int getColorBgDrawable() {
        return R.drawable.zm_ic_whiteboard_colors_base_inner;
    }

    protected abstract List<CommonPopupModel> getColorLists();

    protected abstract int getColorPopupShowColor();

    protected abstract int getColorPopupSpanCount();

    @Override
    public void onClick(View v) {
        // Both guards end the click quietly, so a view without a context opens no popup.
        if (v == null) {
            return;
        }

        Context context = v.getContext();
        if (context == null) {
            return;
        }

        // Subclasses that call super first get these two buttons handled here, then test their own
        // views afterwards.
        if (v == mIvColor) {
            showColorPopup(context, mIvColor, getColorPopupShowColor());
        } else if (v == mIvMore) {
            showMorePopup(context, mIvMore);
        }
    }

    protected abstract void onColorPopupSelected(int color);

    public void setListener(@Nullable OnMenuBarListener listener) {
        mListener = listener;
    }

    public void setShowColor(int showColor) {
        setShowColor(mColorPopup, mIvColor, showColor);
    }

    public void setShowColor(@Nullable MenuListPopup menuListPopup, @Nullable ShapeIconView colorIconView,
        int showColor) {
        // Scans getColorLists for the first model whose value equals showColor; a value not in the
        // palette leaves iconRes at -1 and the icon unchanged.
        int iconRes = -1;
        List<CommonPopupModel> colorLists = getColorLists();
        for (CommonPopupModel model : colorLists) {
            if (model.getValue() == showColor) {
                iconRes = model.getSrcResId();
                break;
            }
        }
        if (iconRes != -1 && colorIconView != null) {
            colorIconView.setShowColorForSpecialDrawable(iconRes, getColorBgDrawable());
        }

        // The selection is updated only while the popup is showing, because showColorPopup reseeds
        // it on every show.
        if (menuListPopup != null && menuListPopup.isShowing()) {
            menuListPopup.setSelectedValue(showColor);
        }
    }

    protected void showColorPopup(@NonNull Context context, @NonNull View anchorView, int showColor) {
        // The popup and its listener are created once; later clicks only reseed the selection and
        // show it again.
        if (mColorPopup == null) {
            mColorPopup = new MenuListPopup(context, getColorPopupSpanCount()) {

                @Override
                protected boolean isColorItem() {
                    return true;
                }
            };

            List<CommonPopupModel> lists = new ArrayList<>();

            List<CommonPopupModel> colorLists = getColorLists();
            mColorPopup.setData(colorLists);

            // Order: setShowColor updates the icon and any cached colour, then the subclass hook
            // runs, then the controller colour is set, but only when the rich-text flag is on;
            // without an annotation instance only the first two steps happen.
            mColorPopup.setListener((chosenColor, index) -> {
                setShowColor(chosenColor);
                onColorPopupSelected(chosenColor);

                if (AnnoUtil.isCDCRichText) {
                    ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                    if (annotationInstance == null) {
                        return;
                    }
                    annotationInstance.getAnnoUIControllerMgr().setColor(chosenColor);
                }
            });
        }
        mColorPopup.setSelectedValue(showColor);
        mColorPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }

    protected void showMorePopup(@NonNull Context context, @NonNull View anchorView) {
        if (mMorePopup == null) {
            mMorePopup = new MenuMorePopup(context);
        }
        // Multi state and group state are reset on every show because one popup instance is
        // reused; bars that are not MultiMenuBar always pass false.
        boolean isGroupState = false;
        if (this instanceof MultiMenuBar) {
            mMorePopup.setMultiState(true);
            MultiMenuBar menuBar = (MultiMenuBar) this;
            isGroupState = menuBar.isGroup();
        } else {
            mMorePopup.setMultiState(false);
        }
        mMorePopup.setCurrentGroupState(isGroupState);
        // A fresh listener replaces the previous one each time the popup opens.
        mMorePopup.setPopupSelfListener(new MenuMorePopup.OnMorePopupSelfListener() {

            @Override
            public void onDelete() {
                // The bar is dismissed before the listener is told about the delete.
                dismiss();
                if (mListener != null) {
                    mListener.onDeleteClick();
                }
            }

            @Override
            public void onGroupChange() {
                // Same toggle-then-apply steps as MultiMenuBar.switchGroupState, without reading
                // its group-enable flag.
                if (BaseMenuBar.this instanceof MultiMenuBar) {
                    MultiMenuBar multiMenuBar = (MultiMenuBar) BaseMenuBar.this;
                    multiMenuBar.setGroupState(!multiMenuBar.isGroup());
                    multiMenuBar.performGroupChange();
                }
            }
        });
        // The anchor's top within its parent becomes the vertical offset, passed together with the
        // inherited show location.
        int offset = anchorView.getTop();
        PopupShowUtils.showBottomPopup(mMorePopup, context, anchorView, offset, showLocX, showLocY);
    }

    /**
     * Receives delete requests that come from the more popup.
     */
    public interface OnMenuBarListener {
        void onDeleteClick();
    }
}
