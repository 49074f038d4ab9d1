/*
 * Menu bar for a multi-selection that adds a group/ungroup button to the colour and more buttons.
 * groupState is 1 when grouped and 2 when ungrouped. setGroupState stores it and redraws the
 * button, and performGroupChange sends group or unGroup to the annotation controller. A click on
 * the button toggles the state and applies it, unless grouping is disabled. BaseMenuBar's more
 * popup also reads isGroup and runs the same toggle.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.GroupPopup;

import us.zoom.videomeetings.R;

public class MultiMenuBar extends CommonSimpleMenuBar {

    private ShapeIconView mIvGroupState;

    /**
     * Starts grouped.
     */
    private int groupState = 1; // group
    private boolean isGroupEnable = true;

    public MultiMenuBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        mIvGroupState = contentView.findViewById(R.id.ivGroupState);
        if (mIvGroupState != null) {
            mIvGroupState.setOnClickListener(this);
        }
    }

    private void setGroupImage(int state) {
        // GroupPopup returns -1 for states without an image; that, or a missing button, leaves the
        // image as it is.
        int res = GroupPopup.getToolbarResId(state);
        if (res != -1 && mIvGroupState != null) {
            mIvGroupState.setBaseDrawableWithResId(res);
        }
    }

    private void switchGroupState() {
        // The state must flip before performGroupChange, which reads isGroup to choose between
        // group and unGroup.
        setGroupState(!isGroup());
        performGroupChange();
    }

    public void changeToColorful() {
        // Replaces the colour button's default drawable.
        if (mIvColor != null) {
            mIvColor.setBaseDrawableWithDefaultResId(R.drawable.zm_ic_whiteboard_multi_colorful_default);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_multi_menu;
    }

    public boolean isGroup() {
        return groupState == 1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context == null) {
            return;
        }
        // Matched by id, not by the field, and only while grouping is enabled, so a disabled bar
        // ignores the click.
        if (isGroupEnable && v.getId() == R.id.ivGroupState) {
            switchGroupState();
        }

    }

    @Override
    protected void onColorPopupSelected(int color) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        annotationInstance.getAnnoUIControllerMgr().setMultiColor(color);
    }

    public void performGroupChange() {
        // Without an annotation instance this does nothing, but the local groupState has already
        // been changed.
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        boolean isGroup = isGroup();
        AnnoUIControllerMgr annoUIControllerMgr = annotationInstance.getAnnoUIControllerMgr();
        if (isGroup) {
            annoUIControllerMgr.group();
        } else {
            annoUIControllerMgr.unGroup();
        }
    }

    public void setGroupEnable(boolean groupEnable) {
        // Does not redraw; the next setGroupState shows image 3 when this is false.
        isGroupEnable = groupEnable;
    }

    public void setGroupState(boolean isGrouped) {
        // state 1: grouped, 2: ungrouped
        groupState = isGrouped ? 1 : 2;
        // The state is stored even when grouping is disabled; only the image differs. When
        // enabled, grouped shows image 2 and ungrouped shows image 1.
        if (!isGroupEnable) {
            setGroupImage(3);
            return;
        }
        setGroupImage(isGrouped ? 2 : 1);
    }

}
