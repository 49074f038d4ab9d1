package us.zoom.proguard;

import android.view.View;

/**
 * The plain message tip for every tag but the raised hand: the base tip as it is, at the standard
 * 60 dp offset from its anchor.
 */
public class DefaultTipSheet extends RaiseHandTipFragment {
    @Override
    protected int getTipOffsetDp() {
        return 60;
    }

    @Override
    protected void bindContentView(View view) {
    }
}
