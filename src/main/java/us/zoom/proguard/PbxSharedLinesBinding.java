/*
 * Inflates the zm_fragment_pbx_shared_lines layout and binds its LinearLayout root along with the
 * ivKeyboard, layoutFilter and sharedLineRecyclerView children. inflate builds the view tree and
 * delegates to bind. bind finds each child by resource ID in order and throws a
 * NullPointerException naming the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.PhonePBXSharedLineRecyclerView;

import us.zoom.videomeetings.R;

public final class PbxSharedLinesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ivKeyboard;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final PhonePBXSharedLineRecyclerView sharedLineRecyclerView;

    private PbxSharedLinesBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton ivKeyboard,
            @NonNull LinearLayout layoutFilter,
            @NonNull PhonePBXSharedLineRecyclerView sharedLineRecyclerView) {
        this.rootView = rootView;
        this.ivKeyboard = ivKeyboard;
        this.layoutFilter = layoutFilter;
        this.sharedLineRecyclerView = sharedLineRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxSharedLinesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxSharedLinesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by the explicit addView below rather than by the inflater;
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_shared_lines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxSharedLinesBinding bind(@NonNull View rootView) {
        // Each step writes id before searching, so on a break it holds the ID that failed and the
        // exception can name it.
        int id;
        missingId: {
            id = R.id.ivKeyboard;
            ImageButton ivKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyboard == null) {
                break missingId;
            }

            // The layout resource uses layout_filter while the field is layoutFilter.
            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.sharedLineRecyclerView;
            PhonePBXSharedLineRecyclerView sharedLineRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sharedLineRecyclerView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new PbxSharedLinesBinding((LinearLayout) rootView, ivKeyboard, layoutFilter,
                    sharedLineRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
