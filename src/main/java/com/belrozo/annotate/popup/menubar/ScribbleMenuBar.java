/*
 * Shows three line-thickness icons for the scribble tool and forwards the user's choices to the
 * current annotation instance's UI controller manager. A click on an icon first updates which icon
 * is highlighted through setThickness, then sends the thickness value to setScribbleThickness.
 * Colors picked in the inherited color popup go to setScribbleColor. When ZmAnnotationMgr has no
 * instance, the highlight still changes but nothing is sent.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

public class ScribbleMenuBar extends CommonSimpleMenuBar {
    /**
     * These values are what setThickness compares against and what onClick passes to
     * setScribbleThickness.
     */
    public static final int REGULAR = 1;
    public static final int THICK = 2;
    public static final int THIN = 0;
    private ShapeIconView mIvRegular;
    private ShapeIconView mIvThick;
    private ShapeIconView mIvThin;
    private OnScribbleChangeListener mListener;

    public interface OnScribbleChangeListener {
        void onScribbleColorChange(int i);

        void onScribbleThicknessChange(int i);
    }

    public ScribbleMenuBar(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_whiteboard_scribble_menu;
    }

    /**
     * Runs from the constructor after super(), so the layout from getLayoutId is already available
     * through getContentView. An icon missing from the layout stays null, and every later use
     * checks for null.
     */
    private void init(Context context) {
        View contentView = getContentView();
        this.mIvThin = (ShapeIconView) contentView.findViewById(R.id.ivThin);
        this.mIvRegular = (ShapeIconView) contentView.findViewById(R.id.ivRegular);
        this.mIvThick = (ShapeIconView) contentView.findViewById(R.id.ivThick);
        ShapeIconView shapeIconView = this.mIvThin;
        if (shapeIconView != null) {
            shapeIconView.setOnClickListener(this);
        }
        ShapeIconView shapeIconView2 = this.mIvRegular;
        if (shapeIconView2 != null) {
            shapeIconView2.setOnClickListener(this);
        }
        ShapeIconView shapeIconView3 = this.mIvThick;
        if (shapeIconView3 != null) {
            shapeIconView3.setOnClickListener(this);
        }
    }

    /**
     * The instance is fetched before the base class handles the click. Tapping the thick icon
     * calls setThickness(2) and then setScribbleThickness(2). Clicks on any other view return
     * after super.onClick.
     */
    @Override
    public void onClick(View view) {
        int i;
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        super.onClick(view);
        if (view == this.mIvThin) {
            setThickness(0);
            if (annotationInstance == null) {
                return;
            }
            i = 0;
        } else if (view == this.mIvThick) {
            setThickness(2);
            if (annotationInstance == null) {
                return;
            }
            i = 2;
        } else if (view == this.mIvRegular) {
            setThickness(1);
            if (annotationInstance == null) {
                return;
            }
            i = 1;
        } else {
            return;
        }
        annotationInstance.getAnnoUIControllerMgr().setScribbleThickness(i);
    }

    /**
     * Color choices are dropped silently when no annotation instance exists.
     */
    @Override
    protected void onColorPopupSelected(int i) {
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance != null) {
            annotationInstance.getAnnoUIControllerMgr().setScribbleColor(i);
        }
    }

    public void setListener(OnScribbleChangeListener onScribbleChangeListener) {
        this.mListener = onScribbleChangeListener;
    }

    /**
     * Only updates the highlight and never calls the controller, so it can sync the bar from
     * outside. Values 0, 1 and 2 select one icon each, and any other value deselects all three.
     */
    public void setThickness(int i) {
        ShapeIconView shapeIconView = this.mIvThick;
        if (shapeIconView != null) {
            shapeIconView.setSelected(i == 2);
        }
        ShapeIconView shapeIconView2 = this.mIvThin;
        if (shapeIconView2 != null) {
            shapeIconView2.setSelected(i == 0);
        }
        ShapeIconView shapeIconView3 = this.mIvRegular;
        if (shapeIconView3 != null) {
            shapeIconView3.setSelected(i == 1);
        }
    }
}
