/*
 * Binds the zm_sip_tips_top_right layout, a FrameLayout root holding an OK button and a title text
 * view, to typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up both children and throws an exception naming the first one it cannot find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipTipsTopRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final TextView tvTitle;

    private ZmSipTipsTopRightBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnOK = btnOK;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZmSipTipsTopRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSipTipsTopRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // view as the inflated root, which bind needs, instead of the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(R.layout.zm_sip_tips_top_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmSipTipsTopRightBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so after the break it is the ID of the missing
        // view; for example, a found btnOK and a missing tv_title reports tv_title.
        missingId: {
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ZmSipTipsTopRightBinding((FrameLayout) rootView, btnOK, tvTitle);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
