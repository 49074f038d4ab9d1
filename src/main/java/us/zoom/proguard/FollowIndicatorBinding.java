/*
 * Typed holder for a follow indicator layout whose views are merged straight into a caller's
 * container. Unlike inflate in the other holders, inflate here adds the layout's views to parent
 * and then binds against parent itself, so getRoot returns that container rather than a newly
 * created view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class FollowIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvFollowPeople;

    @NonNull
    public final TextView tvStopFollow;

    private FollowIndicatorBinding(@NonNull View rootView,
                                   @NonNull View divider,
                                   @NonNull TextView tvFollowPeople,
                                   @NonNull TextView tvStopFollow) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvFollowPeople = tvFollowPeople;
        this.tvStopFollow = tvStopFollow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent" before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, and bind then searches all of parent, which
        // may hold other children beside these.
        inflater.inflate(R.layout.zm_wb_follow_indicator_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FollowIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // Same labeled-block pattern: id always holds the last id tried, so the error names the
        // first view not found.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvFollowPeople;
            TextView tvFollowPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowPeople == null) {
                break missingId;
            }

            id = R.id.tvStopFollow;
            TextView tvStopFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvStopFollow == null) {
                break missingId;
            }

            // No cast is applied, so any view type is accepted as the root.
            return new FollowIndicatorBinding(rootView, divider, tvFollowPeople, tvStopFollow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
