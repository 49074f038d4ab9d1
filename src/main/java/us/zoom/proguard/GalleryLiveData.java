package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoGalleryView;

/**
 * Render presenter of a gallery page: shows the page's users again when the subscription
 * changes, and stops while the meeting is in picture-in-picture.
 */
public class GalleryLiveData<T extends ZmUserVideoGalleryView> extends ZmRenderPresenterBase<T> {
    public GalleryLiveData(String tag) {
        super(tag);
    }

    @Override
    public void observeData(FragmentActivity activity, LifecycleOwner owner) {
    }

    public void updateSubscription() {
        T view = getRenderView();
        // Without a bound view, this method and onPipModeChanged do nothing.
        if (view != null) {
            view.startRunning();
        }
    }

    public void onPipModeChanged(boolean isInPictureInPictureMode) {
        T view = getRenderView();
        if (view == null) {
            return;
        }
        if (isInPictureInPictureMode) {
            view.stopRunning(true);
        } else {
            // Leaving picture-in-picture starts the view again.
            view.startRunning();
        }
    }
}
