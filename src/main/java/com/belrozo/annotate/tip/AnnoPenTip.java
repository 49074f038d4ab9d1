/*
 * Shows a small popup that switches the annotation tool between pen and highlighter. The popup is
 * a fragment tagged with its class name, so static show/dismiss/isShown find at most one instance
 * through that tag. show() passes the tool type name and an anchor view id as arguments.
 * onCreateTip builds the popup from them, anchors it, dispatches a tool-selected command and marks
 * the matching button. A button tap dispatches the new tool, then re-reads the current tool from
 * the annotation data manager before closing.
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

public class AnnoPenTip extends AudioTipBase implements OnClickListener {
    private static final String TAG = AnnoPenTip.class.getSimpleName();

    private static final String ARG_ANCHOR_ID = "ANCHORID";
    private static final String TOOLTYPE = "TOOL_TYPE";

    private View mPenBtn;
    private View mHighLightBtn;

    public AnnoPenTip() {
    }

    /**
     * Returns true only if a popup with this class's tag was found and asked to dismiss.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        AnnoPenTip tip = (AnnoPenTip)fragmentManager.findFragmentByTag(AnnoPenTip.class.getName());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Checks only whether a fragment with this tag is in the fragment manager, not whether it is
     * visible.
     */
    public static boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        AnnoPenTip tip = (AnnoPenTip)fragmentManager.findFragmentByTag(AnnoPenTip.class.getName());
        return (tip != null);
    }


    /**
     * Wraps the tool in a UI command of type ANNOTATE_ON_TOOL_SELECTED and dispatches it through
     * the conference state holder, for the current conference instance type.
     */
    private void onToolSelected(AnnoToolType type) {
        ConfUICmdData confUICmd = new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED);
        ConfStateManager.getInstance().getStatusHolder().dispatch(new ConfUICmd<>(confUICmd, type));
    }

    /**
     * Does nothing while a popup is already shown. type must be non-null, because its name is
     * stored and read back later with AnnoToolType.valueOf.
     */
    public static void show(FragmentManager fragmentManager,
            int anchorId, AnnoToolType type) {
        if (fragmentManager == null) {
            return;
        }
        if (isShown(fragmentManager)) {
            return;
        }

        Bundle args = new Bundle();
        args.putString(TOOLTYPE, type.toString());
        args.putInt(ARG_ANCHOR_ID, anchorId);

        AnnoPenTip tip = new AnnoPenTip();
        tip.setArguments(args);
        tip.show(fragmentManager, AnnoPenTip.class.getName());
    }

    private void resetPen() {
        mPenBtn.setSelected(false);
        mHighLightBtn.setSelected(false);
    }

    /**
     * Clears both buttons first, so at most one stays selected. Tool types other than those listed
     * below leave both buttons cleared. The selected button also gets an accessibility
     * announcement made of its label plus the "selected" text.
     */
    private void updateTip(AnnoToolType type) {
        resetPen();
        if (type == null) {
            return;
        }
        switch (type) {
            case ANNO_TOOL_TYPE_HIGHLIGHTER:
                mHighLightBtn.setSelected(true);
                AnnoUtil.announceForAccessibilityCompat(mHighLightBtn, this.getResources().getString(R.string.zm_btn_highlight) + this.getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
                break;
            case ANNO_TOOL_TYPE_PEN:
            // Both pen variants map to the single pen button.
            case ANNO_TOOL_TYPE_MULTI_FLAT_PEN:
                mPenBtn.setSelected(true);
                AnnoUtil.announceForAccessibilityCompat(mPenBtn, this.getResources().getString(R.string.zm_btn_pen) + this.getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
                break;
        }
    }

    /**
     * Click listeners are set on both buttons even when there are no arguments. Without arguments,
     * the popup is returned with no anchor, no dispatch and no button selected.
     */
    @Override
    public ZMTip onCreateTip(Context activity, LayoutInflater inflater, Bundle savedInstanceState) {
        View messageView = inflater.inflate(R.layout.zm_anno_pen_tip, null);
        mPenBtn = messageView.findViewById(R.id.btnPen);
        mHighLightBtn = messageView.findViewById(R.id.btnHighlight);
        mPenBtn.setOnClickListener(this);
        mHighLightBtn.setOnClickListener(this);


        Bundle arguments = getArguments();
        final ZMTip tip = new ZMTip(activity);
        tip.addView(messageView);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_sharing_title_bg));
        tip.setBorderColor(Color.TRANSPARENT);

        if (arguments != null) {
            String toolType = arguments.getString(TOOLTYPE);
            AnnoToolType type;
            // A missing tool name falls back to ANNO_TOOL_TYPE_NONE, which updateTip leaves with
            // both buttons cleared.
            if (toolType == null) {
                type = AnnoToolType.ANNO_TOOL_TYPE_NONE;
            } else {
                type = AnnoToolType.valueOf(toolType);
            }
            int anchorId = arguments.getInt(ARG_ANCHOR_ID, 0);
            // An id of 0, the default, means no anchor is set.
            if (anchorId > 0) {
                Activity hostActivity = getActivity();
                // Without a host activity, the popup is returned before the tool is dispatched or
                // the buttons are marked.
                if (hostActivity == null) {
                    return tip;
                }
                View anchorView = hostActivity.findViewById(anchorId);
                if (anchorView != null) {
                    tip.setAnchor(anchorView, 3);
                }
            }

            // Opening the popup re-dispatches the passed tool, so showing it with a type also
            // selects that tool.
            onToolSelected(type);
            updateTip(type);
        }
        return tip;
    }

    /**
     * Unknown view ids dispatch nothing, but still fall through to the refresh and dismiss below.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPen) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_PEN);
        } else if (id == R.id.btnHighlight) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER);
        }
        // The highlight comes from the data manager's current tool, not from the tapped button.
        // When there is no annotation instance, the method returns early and the popup stays open.
        ZmAnnotationInstance inst = ZmAnnotationMgr.getInstance();
        if (inst == null) {
            return;
        }
        updateTip(inst.getAnnoDataMgr().getCurToolType());
        dismiss();
    }
}
