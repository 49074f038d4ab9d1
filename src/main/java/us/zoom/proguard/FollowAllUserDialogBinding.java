/*
 * Typed holder for a dialog layout with a title bar, a title, a close button and a user list.
 * inflate creates the layout and hands its root to bind, which looks up each required child by id
 * and either builds the holder or throws naming the first id it could not find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FollowAllUserDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final RecyclerView followUserList;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView txtTitle;

    private FollowAllUserDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
                                       @NonNull RecyclerView followUserList,
                                       @NonNull ConstraintLayout titleBar,
                                       @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.followUserList = followUserList;
        this.titleBar = titleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowAllUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowAllUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done in the next step, and
        // attachToParent true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.zm_whiteboard_follow_all_user_dialog_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowAllUserDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first missing
        // view and the code after the block reports that one.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.mFollowUserList;
            RecyclerView followUserList = ViewBindings.findChildViewById(rootView, id);
            if (followUserList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new FollowAllUserDialogBinding((RelativeLayout) rootView, btnClose,
                    followUserList, titleBar, txtTitle);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
