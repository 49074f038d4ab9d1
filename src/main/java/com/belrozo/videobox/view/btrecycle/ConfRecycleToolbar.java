/*
 * updateButtons builds the buttons lazily on its first call, one per ZmBottomRecyclerItemType
 * value in declaration order, each sending its type to ConfToolbarMgr on click. On every call it
 * then marks the audio button selected from the user's mute status.
 */
package com.belrozo.videobox.view.btrecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.proguard.ConfToolbarMgr;

/**
 * The meeting's newer bottom toolbar: one button per item type, each click handled by
 * ConfToolbarMgr; the audio button shows selected while the user is muted.
 */
public class ConfRecycleToolbar extends LinearLayout {
    public ConfRecycleToolbar(Context context) {
        super(context);
    }

    public ConfRecycleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateButtons(CmmUser user) {
        // Buttons are built only while there are no children, so later calls just refresh the
        // state. Any child added by other means would also prevent this build.
        if (getChildCount() == 0) {
            for (final ZmBottomRecyclerItemType type : ZmBottomRecyclerItemType.values()) {
                ToolbarRecycleButton button = new ToolbarRecycleButton(getContext());
                button.setOnClickListener(v -> ConfToolbarMgr.getInstance().handleItemType(type));
                addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        ConfAppProtos.CmmAudioStatus audioStatus = user == null ? null : user.getAudioStatusObj();
        // Children were added in values() order, so the audio button's child index equals its enum
        // ordinal. A null user or null audio status leaves it unselected.
        getChildAt(ZmBottomRecyclerItemType.TYPE_AUDIO.ordinal()).setSelected(audioStatus != null && audioStatus.getIsMuted());
    }
}
