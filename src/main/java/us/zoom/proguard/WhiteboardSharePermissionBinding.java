/*
 * Binds the views of the whiteboard share permission dialog layout. inflate builds the layout and
 * hands its root to bind, which looks up twelve required child views by ID and keeps them in
 * public final fields next to the root. The root must be a RelativeLayout, because bind casts it.
 * If the layout lacks any of the twelve, bind throws a NullPointerException naming the first one
 * missing in lookup order.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardSharePermissionBinding implements ViewBinding {
    /**
     * Each public field is set once in the private constructor from a view that bind has found, so
     * none is null on a built binding.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivCommentorCheck;

    @NonNull
    public final ImageView ivEditorCheck;

    @NonNull
    public final ImageView ivOwnerCheck;

    @NonNull
    public final ImageView ivViewerCheck;

    @NonNull
    public final LinearLayout llCommentor;

    @NonNull
    public final LinearLayout llEditor;

    @NonNull
    public final LinearLayout llOwner;

    @NonNull
    public final LinearLayout llRemove;

    @NonNull
    public final LinearLayout llViewer;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Returned by getRoot; the cast in bind fixes its type.
     */
    @NonNull
    private final RelativeLayout rootView;

    private WhiteboardSharePermissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
            @NonNull FrameLayout flLoading, @NonNull ImageView ivCommentorCheck,
            @NonNull ImageView ivEditorCheck, @NonNull ImageView ivOwnerCheck,
            @NonNull ImageView ivViewerCheck, @NonNull LinearLayout llCommentor,
            @NonNull LinearLayout llEditor, @NonNull LinearLayout llOwner,
            @NonNull LinearLayout llRemove, @NonNull LinearLayout llViewer,
            @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.flLoading = flLoading;
        this.ivCommentorCheck = ivCommentorCheck;
        this.ivEditorCheck = ivEditorCheck;
        this.ivOwnerCheck = ivOwnerCheck;
        this.ivViewerCheck = ivViewerCheck;
        this.llCommentor = llCommentor;
        this.llEditor = llEditor;
        this.llOwner = llOwner;
        this.llRemove = llRemove;
        this.llViewer = llViewer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteboardSharePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteboardSharePermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand, so the view passed to bind is the
        // layout's own root rather than the parent; attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.zm_whiteboard_share_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteboardSharePermissionBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID just tried;
        // reaching the return means all twelve views were found.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ivCommentorCheck;
            ImageView ivCommentorCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentorCheck == null) {
                break missingId;
            }

            id = R.id.ivEditorCheck;
            ImageView ivEditorCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivEditorCheck == null) {
                break missingId;
            }

            id = R.id.ivOwnerCheck;
            ImageView ivOwnerCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivOwnerCheck == null) {
                break missingId;
            }

            id = R.id.ivViewerCheck;
            ImageView ivViewerCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivViewerCheck == null) {
                break missingId;
            }

            id = R.id.llCommentor;
            LinearLayout llCommentor = ViewBindings.findChildViewById(rootView, id);
            if (llCommentor == null) {
                break missingId;
            }

            id = R.id.llEditor;
            LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
            if (llEditor == null) {
                break missingId;
            }

            id = R.id.llOwner;
            LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
            if (llOwner == null) {
                break missingId;
            }

            id = R.id.llRemove;
            LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
            if (llRemove == null) {
                break missingId;
            }

            id = R.id.llViewer;
            LinearLayout llViewer = ViewBindings.findChildViewById(rootView, id);
            if (llViewer == null) {
                break missingId;
            }

            // The layout ID title_bar supplies the titleBar field.
            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast is unchecked, so a root of another type throws ClassCastException.
            return new WhiteboardSharePermissionBinding((RelativeLayout) rootView, btnClose,
                    flLoading, ivCommentorCheck, ivEditorCheck, ivOwnerCheck, ivViewerCheck,
                    llCommentor, llEditor, llOwner, llRemove, llViewer, titleBar);
        }
        // For example, if btnClose is found but flLoading is absent, id is R.id.flLoading and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
