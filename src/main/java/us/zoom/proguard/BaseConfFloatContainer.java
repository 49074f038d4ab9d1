package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A panel floating over the meeting screen that a dynamic view container creates per layout; it
 * is bound to its panel view and hides while the meeting is in picture-in-picture.
 */
public abstract class BaseConfFloatContainer extends BaseHostedPresenter {
    public BaseConfFloatContainer(@NonNull QaItemFactory host) {
        super(host);
    }

    /** Binds to the panel view that the dynamic container added under containerId. */
    public void bindViews(ViewGroup parent, int containerId) {
        attachToContainer(parent);
    }

    public void setInPipMode(boolean inPipMode) {
        if (mContainer != null) {
            // GONE rather than INVISIBLE, so the panel gives up its space in picture-in-picture.
            // Nothing happens while there is no container.
            mContainer.setVisibility(inPipMode ? View.GONE : View.VISIBLE);
        }
    }
}
