/*
 * Shows a small popup for picking a shape tool: line, rectangle or ellipse. Like the pen popup, it
 * is a single fragment tagged with its class name and built from a tool type name and an anchor id
 * in its arguments. An extra isWB flag selects the whiteboard layout and a white, shadowed,
 * rounded style. That flag also stops the popup from dispatching the passed tool when it opens.
 * The button highlight is always taken from the annotation data manager's current tool, both on
 * open and after a tap.
 */
package com.belrozo.annotate.tip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.proguard.AudioTipBase;
import us.zoom.proguard.ConfInstTypeKt;
import us.zoom.proguard.ConfStateManager;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUICmdData;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class AnnoShapeTip extends AudioTipBase implements OnClickListener {
    private static final String TAG = AnnoShapeTip.class.getSimpleName();

    private static final String ARG_ANCHOR_ID = "ANCHORID";
    private static final String TOOLTYPE = "TOOL_TYPE";

    /**
     * Arguments key for the whiteboard flag. It picks the layout and style, and whether the passed
     * tool is dispatched on open.
     */
    private static final String ARG_IS_WB = "ARG_IS_WB";

    /**
     * Passed to setCornerArcSize for the whiteboard style only.
     */
    private static final int DEFAULT_ARCSIZE = 50;

    private View mLine;
    private View mRectangle;
    private View mOval;


    public AnnoShapeTip() {
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        AnnoShapeTip tip = (AnnoShapeTip)fragmentManager.findFragmentByTag(AnnoShapeTip.class.getName());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    public static boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        AnnoShapeTip tip = (AnnoShapeTip)fragmentManager.findFragmentByTag(AnnoShapeTip.class.getName());
        return (tip != null);
    }

    private void onToolSelected(AnnoToolType type) {
        ConfUICmdData confUICmd = new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED);
        ConfStateManager.getInstance().getStatusHolder().dispatch(new ConfUICmd<>(confUICmd, type));
    }

    /**
     * Shows the non-whiteboard variant.
     */
    public static void show(FragmentManager fragmentManager,
            int anchorId, AnnoToolType type) {
        show(fragmentManager, anchorId, type, false);
    }

    /**
     * Does nothing while a popup is already shown. type must be non-null, because its name is
     * stored and parsed back with AnnoToolType.valueOf.
     */
    public static void show(FragmentManager fragmentManager,
            int anchorId, AnnoToolType type, boolean isWB) {
        if (fragmentManager == null) {
            return;
        }
        if (isShown(fragmentManager)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(TOOLTYPE, type.toString());
        args.putInt(ARG_ANCHOR_ID, anchorId);
        args.putBoolean(ARG_IS_WB, isWB);

        AnnoShapeTip tip = new AnnoShapeTip();
        tip.setArguments(args);
        tip.show(fragmentManager, AnnoShapeTip.class.getName());
    }

    private void resetPen() {
        mLine.setSelected(false);
        mRectangle.setSelected(false);
        mOval.setSelected(false);
    }

    /**
     * Clears all three buttons, then selects at most one. Tool types not listed below, such as a
     * pen, leave all three cleared. Each selected case sends an accessibility announcement made of
     * the shape's label plus the "selected" text.
     */
    private void updateTip(AnnoToolType type) {
        resetPen();
        if (type == null) {
            return;
        }
        switch (type) {
            case ANNO_TOOL_TYPE_AUTO_LINE:
                mLine.setSelected(true);
                AnnoUtil.announceForAccessibilityCompat(mLine, this.getResources().getString(R.string.zm_btn_autoLine) + this.getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
                break;
            case ANNO_TOOL_TYPE_AUTO_RECTANGLE:
                mRectangle.setSelected(true);
                AnnoUtil.announceForAccessibilityCompat(mLine, this.getResources().getString(R.string.zm_btn_rectangle) + this.getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
                break;
            case ANNO_TOOL_TYPE_AUTO_ELLIPSE:
                mOval.setSelected(true);
                AnnoUtil.announceForAccessibilityCompat(mLine, this.getResources().getString(R.string.zm_btn_oval) + this.getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
                break;
        }
    }

    /**
     * Reads the arguments once and uses them for the layout choice, the styling, the anchor and
     * the tool. Without arguments it returns null and no popup view is built.
     */
    @Override
    public ZMTip onCreateTip(Context activity, LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        boolean isWB = arguments.getBoolean(ARG_IS_WB, false);
        // The whiteboard layout must define the same btnLine, btnRectangle and btnOval ids, since
        // both branches look them up below.
        View messageView = inflater.inflate(isWB ? R.layout.zm_anno_wb_shape_tip : R.layout.zm_anno_shape_tip, null);

        mLine = messageView.findViewById(R.id.btnLine);
        mRectangle = messageView.findViewById(R.id.btnRectangle);
        mOval = messageView.findViewById(R.id.btnOval);

        mLine.setOnClickListener(this);
        mRectangle.setOnClickListener(this);
        mOval.setOnClickListener(this);

        final ZMTip tip = new ZMTip(activity);
        tip.addView(messageView);
        // The whiteboard style adds a shadow, a light border, a white background, rounded corners
        // and forced margins. The other style uses the sharing title colour with no border.
        if (isWB) {
            tip.setShadow(4.0f, 0, 0, activity.getResources().getColor(R.color.zm_v1_gray_1900));
            tip.setBorderColor(activity.getResources().getColor(R.color.zm_v1_white_A100));
            tip.setBackgroundColor(getResources().getColor(R.color.zm_v1_white));
            tip.setCornerArcSize(DEFAULT_ARCSIZE);
            tip.setForceEnableMargin(true);
        } else {
            tip.setBackgroundColor(getResources().getColor(R.color.zm_sharing_title_bg));
            tip.setBorderColor(Color.TRANSPARENT);
        }
        AnnoToolType type;
        String toolType = arguments.getString(TOOLTYPE);
        if (toolType == null) {
            type = AnnoToolType.ANNO_TOOL_TYPE_NONE;
        } else {
            type = AnnoToolType.valueOf(toolType);
        }
        int anchorId = arguments.getInt(ARG_ANCHOR_ID, 0);
        // An id of 0 means no anchor. If the host activity is gone, the popup is returned before
        // the tool is dispatched or the buttons are marked.
        if (anchorId > 0) {
            Activity hostActivity = getActivity();
            if (hostActivity == null) {
                return tip;
            }
            View anchorView = hostActivity.findViewById(anchorId);
            if (anchorView != null) {
                tip.setAnchor(anchorView, 3);
            }
        }

        // Only the non-whiteboard popup selects the passed tool on open. The parsed type is
        // otherwise unused, because the highlight below comes from the data manager.
        if (!isWB) {
            onToolSelected(type);
        }
        // When there is no annotation instance, the popup opens with no button selected.
        ZmAnnotationInstance inst = ZmAnnotationMgr.getInstance();
        if (inst == null) {
            return tip;
        }
        updateTip(inst.getAnnoDataMgr().getCurToolType());
        return tip;
    }

    /**
     * Dispatches the tool for the tapped shape, even for the whiteboard variant, then refreshes
     * the highlight and closes. Unknown ids dispatch nothing but still reach the refresh.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLine) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE);
        } else if (id == R.id.btnRectangle) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE);
        } else if (id == R.id.btnOval) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE);
        }
        // The popup is dismissed only when an annotation instance exists. Otherwise it stays open
        // after the dispatch.
        ZmAnnotationInstance inst = ZmAnnotationMgr.getInstance();
        if (inst == null) {
            return;
        }
        updateTip(inst.getAnnoDataMgr().getCurToolType());
        dismiss();
    }
}
