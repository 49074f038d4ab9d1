package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/**
 * The waiting room's panel (the meeting's silent mode): while the engine keeps me waiting, it
 * tells me that the host will let me in.
 */
public class SilentStateContainer extends ZmBaseContainer {
    private TextView titleView;

    @Override
    public void attachToContainer(@NonNull ViewGroup container) {
        super.attachToContainer(container);
        // The title is found once, on attach; until then refreshState does nothing.
        titleView = container.findViewById(R.id.txtWaitingRoomTitle);
    }

    @Override
    protected String getLogTag() {
        return "ZmSilentStateContainer";
    }

    @Override
    public void onRefresh() {
        refreshState();
    }

    /** The title shows while the engine keeps me in the waiting room. */
    public void refreshState() {
        if (titleView != null) {
            // GONE rather than INVISIBLE, so the title takes no space once the engine no longer
            // reports silent mode.
            titleView.setVisibility(ConfHelper.isInSilentModeNow() ? View.VISIBLE : View.GONE);
        }
    }
}
