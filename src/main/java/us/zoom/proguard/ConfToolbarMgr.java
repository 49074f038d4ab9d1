/*
 * Routes toolbar clicks, given as a view id or a bottom-bar item type, to the single
 * ZoomUIDelegate set through setListener, and returns whether the delegate handled them.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.btrecycle.ZmBottomRecyclerItemType;

import us.zoom.sdk.ZoomUIDelegate;
import us.zoom.videomeetings.R;

public class ConfToolbarMgr {

    private static volatile ConfToolbarMgr sInstance;
    /**
     * Null until setListener runs; both handlers return false while it is null.
     */
    private ZoomUIDelegate listener;

    public static ConfToolbarMgr getInstance() {
        if (sInstance == null) {
            synchronized (ConfToolbarMgr.class) {
                if (sInstance == null) {
                    sInstance = new ConfToolbarMgr();
                }
            }
        }
        return sInstance;
    }

    public void setListener(ZoomUIDelegate listener) {
        this.listener = listener;
    }

    public boolean handleButtonId(int buttonId) {
        // Reads the delegate through the shared instance rather than this object.
        ZoomUIDelegate listener = getInstance().getListener();
        if (listener == null) {
            return false;
        }
        // Returns the delegate's own result for the six known ids and false for any other id.
        if (buttonId == R.id.btnAudio) {
            return listener.onClickAudioButton();
        } else if (buttonId == R.id.btnVideo) {
            return listener.onClickVideoButton();
        } else if (buttonId == R.id.btnLeave) {
            return listener.onClickEndButton();
        } else if (buttonId == R.id.btnPList) {
            return listener.onClickParticipantsButton();
        } else if (buttonId == R.id.btnShare) {
            return listener.onClickShareButton();
        } else if (buttonId == R.id.btnMore) {
            return listener.onClickMoreButton();
        }
        return false;
    }

    /**
     * Handles five item types with no leave case, so that type and any other return false. With a
     * delegate set, a null type throws NullPointerException from the enum switch.
     */
    public boolean handleItemType(ZmBottomRecyclerItemType typle) {
        ZoomUIDelegate listener = getInstance().getListener();
        if (listener == null) {
            return false;
        }
        switch (typle) {
            case TYPE_AUDIO:
                return listener.onClickAudioButton();
            case TYPE_VIDEO:
                return listener.onClickVideoButton();
            case TYPE_PARTICIPANTS:
                return listener.onClickParticipantsButton();
            case TYPE_SHARE:
                return listener.onClickShareButton();
            case TYPE_MORE:
                return listener.onClickMoreButton();
            default:
                return false;
        }
    }

    @Nullable
    public ZoomUIDelegate getListener() {
        return listener;
    }
}
