/*
 * Menu bar for sticky notes built on ShapeMenuBar, with its own eight-colour note palette and
 * yellow as the starting colour. Its init hides the shape outline, lock and change-shape buttons
 * and three separators. A colour pick updates the colour icon, sets the note background through
 * the annotation controller and closes the popup. Observer calls are forwarded to the embedded
 * text menu bar when it exists.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class NoteMenuBar extends ShapeMenuBar {

    public static final int COLOR_BLUE = -6701313;
    public static final int COLOR_BLACK = -12301485;
    public static final int COLOR_WHITE = -657931;
    public static final int COLOR_GREEN = -4661064;
    public static final int COLOR_YELLOW = -5223;
    public static final int COLOR_ORANGE = -14695;
    public static final int COLOR_RED = -548447;
    public static final int COLOR_PURPLE = -3165441;


    /**
     * Applied in the constructor so the colour icon shows a palette entry before any note data
     * arrives.
     */
    public static final int DEFAULT_COLOR = COLOR_YELLOW;

    /**
     * Hides BaseMenuBar's field of the same name; the showColorPopup override below creates and
     * reuses only this one.
     */
    protected MenuListPopup mColorPopup;

    /**
     * Same {value, value, accessibility string} layout as CommonSimpleMenuBar.sColorList, but with
     * note colours in a different order.
     */
    public static final int[][] sColorLists = {
            {COLOR_BLUE, COLOR_BLUE, R.string.zm_whiteboard_accessibility_color_blue_289013},
            {COLOR_BLACK, COLOR_BLACK, R.string.zm_whiteboard_accessibility_color_black_289013},
            {COLOR_WHITE, COLOR_WHITE, R.string.zm_whiteboard_accessibility_color_white_289013},
            {COLOR_GREEN, COLOR_GREEN, R.string.zm_whiteboard_accessibility_color_green_289013},
            {COLOR_YELLOW, COLOR_YELLOW, R.string.zm_whiteboard_accessibility_color_yellow_289013},
            {COLOR_ORANGE, COLOR_ORANGE, R.string.zm_whiteboard_accessibility_color_orange_289013},
            {COLOR_RED, COLOR_RED, R.string.zm_whiteboard_accessibility_color_red_289013},
            {COLOR_PURPLE, COLOR_PURPLE, R.string.zm_whiteboard_accessibility_color_purple_289013},
    };


    public NoteMenuBar(@NonNull Context context) {
        super(context);
        init(context);
        // DEFAULT_COLOR is an entry of sColorLists, so the lookup in setShowColor finds an icon
        // for it.
        setShowColor(DEFAULT_COLOR);
    }

    @Override
    protected List<CommonPopupModel> getColorLists() {
        List<CommonPopupModel> lists = new ArrayList<>();
        for (int i = 0; i < sColorLists.length; i++) {
            lists.add(new CommonPopupModel(sColorLists[i][0], sColorLists[i][1], sColorLists[i][2]));
        }
        return lists;
    }

    @Override
    protected void init(@NonNull Context context) {
        // Parent setup runs first; the shape-only controls are then set to GONE so they take no
        // space in the bar.
        super.init(context);
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        ShapeIconView ivShape = contentView.findViewById(R.id.ivShapeOutline);
        if (ivShape != null) {
            ivShape.setVisibility(View.GONE);
        }
        ivShape = contentView.findViewById(R.id.ivLock);
        if (ivShape != null) {
            ivShape.setVisibility(View.GONE);
        }
        ivShape = contentView.findViewById(R.id.ivChangeShape);
        if (ivShape != null) {
            ivShape.setVisibility(View.GONE);
        }
        View separator = contentView.findViewById(R.id.shape_menu_seperate3);
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
        separator = contentView.findViewById(R.id.shape_menu_seperate4);
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
        separator = contentView.findViewById(R.id.shape_menu_seperate5);
        if (separator != null) {
            separator.setVisibility(View.GONE);
        }
    }

    public void initNoteMenuData(int color) {
        // Public entry that applies a note's colour to the icon and to any open popup.
        setShowColor(color);
    }

    public void initObserver() {
        // mTextMenuBar comes from the parent class; the call is skipped when it is null.
        if (mTextMenuBar != null) {
            mTextMenuBar.initObserver();
        }
    }

    @Override
    public void removeAllObserver() {
        if (mTextMenuBar != null) {
            mTextMenuBar.removeAllObserver();
        }
    }

    @Override
    protected void setShapeColor(int color) {
        // Sets the note background instead of a shape colour; nothing happens when no controller
        // is available.
        AnnoUIControllerMgr uiControllerMgr = getAnnoUIControllerMgr();
        if (uiControllerMgr != null) {
            uiControllerMgr.setNoteBackgroundColor(color);
        }
    }

    @Override
    protected void showColorPopup(@NonNull Context context, @NonNull View anchorView, int showColor) {
        if (mColorPopup == null) {
            mColorPopup = new MenuListPopup(context, getColorPopupSpanCount()) {

                @Override
                protected boolean isColorItem() {
                    return true;
                }
            };

            List<CommonPopupModel> colorLists = getColorLists();
            mColorPopup.setData(colorLists);

            List<CommonPopupModel> lists = new ArrayList<>();

            // Set once, together with the popup: it updates the icon and cached colour, applies
            // the background, and then dismisses the popup after a single pick.
            mColorPopup.setListener((chosenColor, index) -> {
                setShowColor(chosenColor);
                setShapeColor(chosenColor);
                if (mColorPopup != null) {
                    mColorPopup.dismiss();
                }
            });
        }
        // The selection is reseeded each time the popup is shown.
        mColorPopup.setSelectedValue(showColor);
        mColorPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }
}
