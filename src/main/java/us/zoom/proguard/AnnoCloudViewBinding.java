/*
 * Binds the zm_anno_cloud_view layout to typed fields. inflate builds the view tree without
 * attaching it during inflation, optionally adds it to a parent, and hands it to bind. bind finds
 * each required child by id in a fixed order and passes them all to the private constructor. A
 * binding is produced only when every lookup succeeds; the first absent child ends the search with
 * a NullPointerException naming its resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.annotate.follow.FollowBorderView;
import com.belrozo.annotate.follow.FollowIndicatorView;
import com.belrozo.annotate.follow.FollowInviteView;
import com.belrozo.annotate.richtext.CDCNoteView;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardBottombar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardToolbar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardTopbar;

import us.zoom.videomeetings.R;

public final class AnnoCloudViewBinding implements ViewBinding {
    /**
     * Looked up by R.id.annoCDCTextBox; several fields here are named differently from their
     * layout ids, so map one to the other through the lookups in bind.
     */
    public final CDCNoteView cdcNoteView;
    public final AnnoContentView contentView;

    /**
     * The view passed to bind, cast to ConstraintLayout; private and reached through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AnnoInputView inputView;
    /**
     * Looked up by R.id.ivNewTag.
     */
    public final AppCompatImageView newTagIcon;
    /**
     * Looked up by R.id.llLoading.
     */
    public final LinearLayout loadingLayout;
    /**
     * This and the next two fields come from ids with an m prefix, such as R.id.mFollowBorderView.
     */
    public final FollowBorderView followBorderView;
    public final FollowIndicatorView followIndicatorView;
    public final FollowInviteView followInviteView;
    /**
     * The three whiteboard bars use ids equal to their field names and are the last three checks
     * in bind.
     */
    public final ZmCloudWhiteBoardBottombar whiteboardBottombar;
    public final ZmCloudWhiteBoardToolbar whiteboardToolbar;
    public final ZmCloudWhiteBoardTopbar whiteboardTopbar;

    /**
     * Called only from bind, after every lookup returned non-null, so no field of a constructed
     * binding is null.
     */
    private AnnoCloudViewBinding(ConstraintLayout rootView, CDCNoteView cdcNoteView, AnnoContentView contentView, AnnoInputView inputView, AppCompatImageView newTagIcon, LinearLayout loadingLayout, FollowBorderView followBorderView, FollowIndicatorView followIndicatorView, FollowInviteView followInviteView, ZmCloudWhiteBoardBottombar whiteboardBottombar, ZmCloudWhiteBoardToolbar whiteboardToolbar, ZmCloudWhiteBoardTopbar whiteboardTopbar) {
        this.rootView = rootView;
        this.cdcNoteView = cdcNoteView;
        this.contentView = contentView;
        this.inputView = inputView;
        this.newTagIcon = newTagIcon;
        this.loadingLayout = loadingLayout;
        this.followBorderView = followBorderView;
        this.followIndicatorView = followIndicatorView;
        this.followInviteView = followInviteView;
        this.whiteboardBottombar = whiteboardBottombar;
        this.whiteboardToolbar = whiteboardToolbar;
        this.whiteboardTopbar = whiteboardTopbar;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root, not the parent it may have been added to.
        return this.rootView;
    }

    public static AnnoCloudViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
        // params from and are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to the parent only after inflation with attachToRoot false, so bind
     * receives the inflated root. A null viewGroup with attachToParent true throws NullPointerException at
     * addView.
     */
    public static AnnoCloudViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup even with attachToRoot false lets the inflater build the root's layout
        // params from that parent; a null viewGroup just skips that step.
        View inflate = layoutInflater.inflate(R.layout.zm_anno_cloud_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AnnoCloudViewBinding bind(View view) {
        // Seeded with the first id before its lookup, so a missing first child is named in the
        // exception just like any later one.
        int id = R.id.annoCDCTextBox;
        // findChildViewById searches the descendants of view, not view itself, and returns null on
        // no match. A match of a different type fails the cast with ClassCastException rather than
        // reaching the missing-view exception.
        CDCNoteView cdcNoteView = (CDCNoteView) ViewBindings.findChildViewById(view, R.id.annoCDCTextBox);
        if (cdcNoteView != null) {
            id = R.id.annoContentView;
            AnnoContentView contentView = (AnnoContentView) ViewBindings.findChildViewById(view, R.id.annoContentView);
            if (contentView != null) {
                id = R.id.annoInputView;
                AnnoInputView inputView = (AnnoInputView) ViewBindings.findChildViewById(view, R.id.annoInputView);
                if (inputView != null) {
                    id = R.id.ivNewTag;
                    AppCompatImageView newTagIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivNewTag);
                    if (newTagIcon != null) {
                        id = R.id.llLoading;
                        LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLoading);
                        if (loadingLayout != null) {
                            id = R.id.mFollowBorderView;
                            FollowBorderView followBorderView = (FollowBorderView) ViewBindings.findChildViewById(view, R.id.mFollowBorderView);
                            if (followBorderView != null) {
                                id = R.id.mFollowIndicatorView;
                                FollowIndicatorView followIndicatorView = (FollowIndicatorView) ViewBindings.findChildViewById(view, R.id.mFollowIndicatorView);
                                if (followIndicatorView != null) {
                                    id = R.id.mFollowInviteView;
                                    FollowInviteView followInviteView = (FollowInviteView) ViewBindings.findChildViewById(view, R.id.mFollowInviteView);
                                    if (followInviteView != null) {
                                        id = R.id.whiteboardBottombar;
                                        ZmCloudWhiteBoardBottombar whiteboardBottombar = (ZmCloudWhiteBoardBottombar) ViewBindings.findChildViewById(view, R.id.whiteboardBottombar);
                                        if (whiteboardBottombar != null) {
                                            id = R.id.whiteboardToolbar;
                                            ZmCloudWhiteBoardToolbar whiteboardToolbar = (ZmCloudWhiteBoardToolbar) ViewBindings.findChildViewById(view, R.id.whiteboardToolbar);
                                            if (whiteboardToolbar != null) {
                                                id = R.id.whiteboardTopbar;
                                                ZmCloudWhiteBoardTopbar whiteboardTopbar = (ZmCloudWhiteBoardTopbar) ViewBindings.findChildViewById(view, R.id.whiteboardTopbar);
                                                if (whiteboardTopbar != null) {
                                                    // The root is cast last, so a tree whose root is not
                                                    // a ConstraintLayout throws ClassCastException here
                                                    // even after all eleven lookups pass.
                                                    return new AnnoCloudViewBinding((ConstraintLayout) view, cdcNoteView, contentView, inputView, newTagIcon, loadingLayout, followBorderView, followIndicatorView, followInviteView, whiteboardBottombar, whiteboardToolbar, whiteboardTopbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the last id attempted, which is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
