/*
 * Inflates the pair button, unpair button and progress bar into this frame, and decides which of
 * them shows from the ZmZRMgr singleton's state. refresh reads that state only when called: the
 * constructor calls it once, and after that the owner must call it again whenever pairing or
 * detection changes, because nothing here observes the manager. Clicks on the two buttons go to
 * the listener given to setListener.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.proguard.PairRoomBinding;

/**
 * The pair-with-a-room button: pair (look for a room nearby), a progress bar while it looks, and
 * unpair once a room is paired.
 */
public class ZmPairRoomPanel extends FrameLayout implements View.OnClickListener {
    /** The screen that does the pairing. */
    public interface PairRoomPanelListener {
        void detectZoomRoom();

        void unpairZr();
    }

    private final PairRoomBinding binding;
    private PairRoomPanelListener listener;

    public ZmPairRoomPanel(Context context) {
        this(context, null);
    }

    public ZmPairRoomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout directly to this frame, so the binding's views are this
        // panel's children.
        binding = PairRoomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pairButton.setOnClickListener(this);
        binding.unpairButton.setOnClickListener(this);
        // Runs once here so the first layout already matches the manager's state.
        refresh();
    }

    public void setListener(PairRoomPanelListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        ZmZRMgr mgr = ZmZRMgr.getInstance();
        boolean paired = mgr.hasPairedZRInfo();
        // Detection only counts while no room is paired, so a paired state always wins.
        boolean detecting = !paired && mgr.isDetectingByUltraSound();
        binding.unpairButton.setVisibility(paired ? VISIBLE : GONE);
        binding.pairProgressBar.setVisibility(detecting ? VISIBLE : GONE);
        // At most one of the three views is visible. Paired shows only unpair; not paired but
        // detecting shows only the progress bar; otherwise the pair button shows only if the web
        // setting allows it, and if it does not, all three are hidden.
        binding.pairButton.setVisibility(!paired && !detecting && ZmZRMgr.isWebAllowToShowPairZRButton() ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on either button are ignored.
        if (listener == null) {
            return;
        }
        if (v == binding.pairButton) {
            listener.detectZoomRoom();
        } else if (v == binding.unpairButton) {
            listener.unpairZr();
        }
    }
}
