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

/**
 * View binding for R.layout.zm_anno_cloud_view. Every child listed is required, so bind never
 * yields a null field.
 */
public final class AnnoCloudViewBinding implements ViewBinding {
    /**
     * Bound from the layout id annoCDCTextBox, not an id named cdcNoteView.
     */
    public final CDCNoteView cdcNoteView;
    public final AnnoContentView contentView;

    /**
     * Must be a ConstraintLayout, because bind casts the root view to it without checking.
     */
    private final ConstraintLayout rootView;
    public final AnnoInputView inputView;
    /**
     * Bound from R.id.ivNewTag.
     */
    public final AppCompatImageView newTagIcon;
    /**
     * Bound from R.id.llLoading.
     */
    public final LinearLayout loadingLayout;
    public final FollowBorderView followBorderView;
    public final FollowIndicatorView followIndicatorView;
    public final FollowInviteView followInviteView;
    public final ZmCloudWhiteBoardBottombar whiteboardBottombar;
    public final ZmCloudWhiteBoardToolbar whiteboardToolbar;
    public final ZmCloudWhiteBoardTopbar whiteboardTopbar;

    /**
     * Parameter order must follow the construction call in bind; the three follow views are
     * distinct types, but the positions still have to line up.
     */
    private AnnoCloudViewBinding(ConstraintLayout constraintLayout, CDCNoteView cDCNoteView, AnnoContentView annoContentView, AnnoInputView annoInputView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, FollowBorderView followBorderView, FollowIndicatorView followIndicatorView, FollowInviteView followInviteView, ZmCloudWhiteBoardBottombar zmCloudWhiteBoardBottombar, ZmCloudWhiteBoardToolbar zmCloudWhiteBoardToolbar, ZmCloudWhiteBoardTopbar zmCloudWhiteBoardTopbar) {
        this.rootView = constraintLayout;
        this.cdcNoteView = cDCNoteView;
        this.contentView = annoContentView;
        this.inputView = annoInputView;
        this.newTagIcon = appCompatImageView;
        this.loadingLayout = linearLayout;
        this.followBorderView = followBorderView;
        this.followIndicatorView = followIndicatorView;
        this.followInviteView = followInviteView;
        this.whiteboardBottombar = zmCloudWhiteBoardBottombar;
        this.whiteboardToolbar = zmCloudWhiteBoardToolbar;
        this.whiteboardTopbar = zmCloudWhiteBoardTopbar;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AnnoCloudViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to the parent only after inflation with attachToRoot false, so bind
     * receives the inflated root. A null viewGroup with z true throws NullPointerException at
     * addView.
     */
    public static AnnoCloudViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_anno_cloud_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks only at direct children of view and throws for the first required id that is missing.
     */
    public static AnnoCloudViewBinding bind(View view) {
        int i = R.id.annoCDCTextBox;
        CDCNoteView cDCNoteView = (CDCNoteView) ViewBindings.findChildViewById(view, R.id.annoCDCTextBox);
        if (cDCNoteView != null) {
            i = R.id.annoContentView;
            AnnoContentView annoContentView = (AnnoContentView) ViewBindings.findChildViewById(view, R.id.annoContentView);
            if (annoContentView != null) {
                i = R.id.annoInputView;
                AnnoInputView annoInputView = (AnnoInputView) ViewBindings.findChildViewById(view, R.id.annoInputView);
                if (annoInputView != null) {
                    i = R.id.ivNewTag;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivNewTag);
                    if (appCompatImageView != null) {
                        i = R.id.llLoading;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLoading);
                        if (linearLayout != null) {
                            // Follow view ids carry an m prefix in the layout that the field names
                            // drop.
                            i = R.id.mFollowBorderView;
                            FollowBorderView followBorderView = (FollowBorderView) ViewBindings.findChildViewById(view, R.id.mFollowBorderView);
                            if (followBorderView != null) {
                                i = R.id.mFollowIndicatorView;
                                FollowIndicatorView followIndicatorView = (FollowIndicatorView) ViewBindings.findChildViewById(view, R.id.mFollowIndicatorView);
                                if (followIndicatorView != null) {
                                    i = R.id.mFollowInviteView;
                                    FollowInviteView followInviteView = (FollowInviteView) ViewBindings.findChildViewById(view, R.id.mFollowInviteView);
                                    if (followInviteView != null) {
                                        i = R.id.whiteboardBottombar;
                                        ZmCloudWhiteBoardBottombar zmCloudWhiteBoardBottombar = (ZmCloudWhiteBoardBottombar) ViewBindings.findChildViewById(view, R.id.whiteboardBottombar);
                                        if (zmCloudWhiteBoardBottombar != null) {
                                            i = R.id.whiteboardToolbar;
                                            ZmCloudWhiteBoardToolbar zmCloudWhiteBoardToolbar = (ZmCloudWhiteBoardToolbar) ViewBindings.findChildViewById(view, R.id.whiteboardToolbar);
                                            if (zmCloudWhiteBoardToolbar != null) {
                                                i = R.id.whiteboardTopbar;
                                                ZmCloudWhiteBoardTopbar zmCloudWhiteBoardTopbar = (ZmCloudWhiteBoardTopbar) ViewBindings.findChildViewById(view, R.id.whiteboardTopbar);
                                                if (zmCloudWhiteBoardTopbar != null) {
                                                    // A root that is not a ConstraintLayout fails here
                                                    // with ClassCastException.
                                                    return new AnnoCloudViewBinding((ConstraintLayout) view, cDCNoteView, annoContentView, annoInputView, appCompatImageView, linearLayout, followBorderView, followIndicatorView, followInviteView, zmCloudWhiteBoardBottombar, zmCloudWhiteBoardToolbar, zmCloudWhiteBoardTopbar);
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
        // i names the last id attempted, which is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
