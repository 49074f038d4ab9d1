/*
 * Menu bar for connector annotations that adds property, start-point and end-point buttons to the
 * inherited colour and more buttons. It caches the line type, the thickness and both head types,
 * and seeds each lazily created popup from that cache when the popup is shown. On a pick it
 * updates the cache and icon first, then forwards the value to the annotation controller when an
 * instance exists. Colour picks go to the controller's setMultiColor. Outside callers keep the
 * cache in step through the public setters.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.ArrowPopup;
import com.belrozo.annotate.popup.menupopup.ConnectorPropertyPopup;

import us.zoom.videomeetings.R;

public class ConnectorMenuBar extends CommonSimpleMenuBar {

    private ArrowPopup mEndArrowPopup;

    @Nullable
    private ShapeIconView mIvEndPoint;

    @Nullable
    private ShapeIconView mIvProperty;

    @Nullable
    private ShapeIconView mIvStartPoint;

    private ConnectorPropertyPopup mPropertyPopup;

    private ArrowPopup mStartArrowPopup;

    /**
     * All four start at 0 and change only through the setters at the end of the class.
     */
    private int mLineType = 0;
    private int mThickness = 0;
    private int mStartHeadType = 0;
    private int mEndHeadType = 0;

    public ConnectorMenuBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Runs after the base constructor, which has already wired ivColor and ivMore.
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        mIvProperty = contentView.findViewById(R.id.ivProperty);
        mIvStartPoint = contentView.findViewById(R.id.ivStartPoint);
        mIvEndPoint = contentView.findViewById(R.id.ivEndPoint);
        // Any of the three buttons may be missing from the layout; a missing one simply gets no
        // listener.
        if (mIvProperty != null) {
            mIvProperty.setOnClickListener(this);
        }
        if (mIvStartPoint != null) {
            mIvStartPoint.setOnClickListener(this);
        }
        if (mIvEndPoint != null) {
            mIvEndPoint.setOnClickListener(this);
        }
    }

    private void showEndPointPopup(@NonNull Context context, @NonNull View anchorView) {
        if (mEndArrowPopup == null) {
            // false builds the end-head popup and true the start-head popup; setEndPoint and
            // setStartPoint pass the same flags when picking icons.
            mEndArrowPopup = new ArrowPopup(context, false);
        }
        mEndArrowPopup.setSelectedValue(mEndHeadType);
        // The listener is replaced on each show. setEndPoint runs before the controller lookup, so
        // the icon and cache change even when no annotation instance exists.
        mEndArrowPopup.setListener((chosenValue, index) -> {
            setEndPoint(chosenValue);
            ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
            if (annotationInstance == null) {
                return;
            }
            annotationInstance.getAnnoUIControllerMgr().setLineHeadEnd(chosenValue);
        });
        mEndArrowPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }

    private void showPropertyPopup(@NonNull Context context, @NonNull View anchorView) {
        if (mPropertyPopup == null) {
            mPropertyPopup = new ConnectorPropertyPopup(context);
        }
        // Seeded from the cache on every show, so values set from outside appear in the popup.
        mPropertyPopup.setThickness(mThickness);
        mPropertyPopup.setLineType(mLineType);
        mPropertyPopup.setListener(new ConnectorPropertyPopup.OnConnectorPropertyChangeListener() {

            @Override
            public void onLineTypeChange(int chosenLineType) {
                // The cache is updated first; the controller line dash is set only when an
                // instance exists.
                setLineType(chosenLineType);

                ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                if (annotationInstance == null) {
                    return;
                }
                annotationInstance.getAnnoUIControllerMgr().setLineDash(chosenLineType);
            }

            @Override
            public void onThicknessChange(int chosenLineWidth) {
                // The cache is updated first; the controller thickness is set only when an
                // instance exists.
                setThickness(chosenLineWidth);

                ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
                if (annotationInstance == null) {
                    return;
                }
                annotationInstance.getAnnoUIControllerMgr().setLineThickness(chosenLineWidth);
            }
        });
        mPropertyPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }

    private void showStartPointPopup(@NonNull Context context, @NonNull View anchorView) {
        if (mStartArrowPopup == null) {
            mStartArrowPopup = new ArrowPopup(context, true);
        }
        mStartArrowPopup.setSelectedValue(mStartHeadType);
        // Mirrors the end-point flow, but for the head at the start of the line.
        mStartArrowPopup.setListener((chosenValue, index) -> {
            setStartPoint(chosenValue);
            ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
            if (annotationInstance == null) {
                return;
            }
            annotationInstance.getAnnoUIControllerMgr().setLineHeadStart(chosenValue);
        });
        mStartArrowPopup.showMenubarPopup(anchorView, showLocX, showLocY);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base popup; it must hold the ids looked up in init and in the
        // base constructor.
        return R.layout.zm_whiteboard_connector_menu;
    }

    @Override
    public void onClick(View v) {
        // The base handles the colour and more buttons first. The guards are repeated because
        // super returns nothing that tells whether it stopped early.
        super.onClick(v);
        if (v == null) {
            return;
        }
        Context context = v.getContext();
        if (context == null) {
            return;
        }
        if (v == mIvProperty) {
            // The clicked view serves as the anchor; it is the matched button.
            showPropertyPopup(context, v);
        } else if (v == mIvStartPoint) {
            showStartPointPopup(context, v);
        } else if (v == mIvEndPoint) {
            showEndPointPopup(context, v);
        }
    }

    @Override
    protected void onColorPopupSelected(int color) {
        // Without an annotation instance the pick still changes the icon but never reaches the
        // controller.
        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance == null) {
            return;
        }
        annotationInstance.getAnnoUIControllerMgr().setMultiColor(color);
    }

    public void setEndPoint(int endHeadType) {
        mEndHeadType = endHeadType;
        // Caches the type, then swaps the icon for the end-head resource of that type.
        if (mIvEndPoint != null) {
            mIvEndPoint.setBaseDrawableWithResId(ArrowPopup.getToolbarResIdByAligh(endHeadType, false));
        }
    }

    public void setLineType(int lineType) {
        // Only caches the value; nothing on the bar itself shows the line type or the thickness.
        mLineType = lineType;
    }

    public void setStartPoint(int startHeadType) {
        mStartHeadType = startHeadType;
        if (mIvStartPoint != null) {
            mIvStartPoint.setBaseDrawableWithResId(ArrowPopup.getToolbarResIdByAligh(startHeadType, true));
        }
    }

    public void setThickness(int thickness) {
        mThickness = thickness;
    }

}
