/*
 * Maps the recycler footer layout, a LinearLayout holding a progress bar and a message text, to
 * typed fields. Every inflate path ends in bind, which looks up both children by ID and throws an
 * exception naming the first one it does not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RecyclerFooterBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtMsg;

    private RecyclerFooterBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull TextView txtMsg) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates detached, with the parent used only for layout params. Attaching is done
        // separately below, and only when asked for.
        View root = inflater.inflate(R.layout.zm_recyclerview_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, which skips the return and falls through to the
        // error path with id still holding the missing view's ID.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a LinearLayout.
            return new RecyclerFooterBinding((LinearLayout) rootView, progressBar, txtMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
