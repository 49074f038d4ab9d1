/*
 * View binding for the zm_mm_join_public_channel_by_preview layout. It holds only the
 * RelativeLayout root and binds no child views.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import us.zoom.videomeetings.R;

public final class JoinPublicChannelByPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private JoinPublicChannelByPreviewBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static JoinPublicChannelByPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent supplies only layout parameters. The root is added
     * to the parent afterwards only when attachToParent is true.
     */
    public static JoinPublicChannelByPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_join_public_channel_by_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws NullPointerException. A root that is not a RelativeLayout fails the cast
     * with ClassCastException.
     */
    public static JoinPublicChannelByPreviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new JoinPublicChannelByPreviewBinding((RelativeLayout) rootView);
    }
}
