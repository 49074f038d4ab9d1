/*
 * Shared palette and colour state for simple annotation menu bars. It turns the static sColorList
 * table into popup models. It keeps the last colour passed to setShowColor in mColor so the base
 * class can preselect it. It also sizes the colour grid from the table length.
 * getAnnoUIControllerMgr gives subclasses a null-returning path to the annotation controller.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public abstract class CommonSimpleMenuBar extends BaseMenuBar {

    public static final int COLOR_YELLOW = -16583;
    public static final int COLOR_ORANGE = -31710;
    public static final int COLOR_PURPLE = -5998593;
    public static final int COLOR_GREEN = -10040188;
    public static final int COLOR_BLUE = -13792001;
    public static final int COLOR_RED = -760208;
    public static final int COLOR_BLACK = -14341584;
    public static final int COLOR_WHITE = -525830;
    public static final int COLOR_SHADOW = 0xFF000000;

    /**
     * Written only in setShowColor and read by getColorPopupShowColor. It starts at 0, which is
     * not among sColorList's values.
     */
    protected int mColor;

    /**
     * Each row is {value, second value, accessibility string}, passed in that order to
     * CommonPopupModel; the first two columns are equal in every row.
     */
    public static final int[][] sColorList = {
            {COLOR_YELLOW, COLOR_YELLOW, R.string.zm_whiteboard_accessibility_color_yellow_289013},
            {COLOR_ORANGE, COLOR_ORANGE, R.string.zm_whiteboard_accessibility_color_orange_289013},
            {COLOR_PURPLE, COLOR_PURPLE, R.string.zm_whiteboard_accessibility_color_purple_289013},
            {COLOR_GREEN, COLOR_GREEN, R.string.zm_whiteboard_accessibility_color_green_289013},
            {COLOR_BLUE, COLOR_BLUE, R.string.zm_whiteboard_accessibility_color_blue_289013},
            {COLOR_RED, COLOR_RED, R.string.zm_whiteboard_accessibility_color_red_289013},
            {COLOR_BLACK, COLOR_BLACK, R.string.zm_whiteboard_accessibility_color_black_289013},
            {COLOR_WHITE, COLOR_WHITE, R.string.zm_whiteboard_accessibility_color_white_289013},
    };


    public CommonSimpleMenuBar(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns null when no annotation instance exists, so callers must check the result.
     */
    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return null;
        }
        return annotationInstance.getAnnoUIControllerMgr();
    }

    @Override
    protected List<CommonPopupModel> getColorLists() {
        // Builds a new list on every call, including each lookup in setShowColor.
        List<CommonPopupModel> lists = new ArrayList<>();
        for (int i = 0; i < sColorList.length; i++) {
            lists.add(new CommonPopupModel(sColorList[i][0], sColorList[i][1], sColorList[i][2]));
        }
        return lists;
    }

    @Override
    protected int getColorPopupShowColor() {
        return mColor;
    }

    @Override
    protected int getColorPopupSpanCount() {
        int rows = 3;
        // Ceiling of length / 3: with 8 entries, 8 % 3 is 2, so the result is 8 / 3 + 1 = 3.
        int column = (sColorList.length % rows == 0) ? sColorList.length / rows : sColorList.length / rows + 1;
        return column;
    }

    protected List<CommonPopupModel> getShadowColorLists() {
        List<CommonPopupModel> lists = new ArrayList<>();
        // COLOR_SHADOW goes first, followed by the same eight palette models, giving nine in
        // total.
        lists.add(new CommonPopupModel(COLOR_SHADOW, COLOR_SHADOW, R.string.zm_dashboard_create_default_name_296308));
        for (int i = 0; i < sColorList.length; i++) {
            lists.add(new CommonPopupModel(sColorList[i][0], sColorList[i][1], sColorList[i][2]));
        }
        return lists;
    }

    @Override
    public void setShowColor(int showColor) {
        super.setShowColor(showColor);
        // Cached after the base has updated the icon and any open popup, so the next
        // showColorPopup preselects this colour.
        mColor = showColor;
    }
}
