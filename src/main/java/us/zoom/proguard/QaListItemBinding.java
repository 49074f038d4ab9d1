package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Holds the views of the zm_qa_list_item layout, whose root is a LinearLayout. Every field is
 * non-null once built, because bind throws if any required child is absent.
 */
public final class QaListItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final View dividerLine;
    public final ImageView imgUpVote;
    public final LinearLayout llTyping;
    public final ZMLinearLayoutButton llUpvote;
    private final LinearLayout rootView;
    public final ZMTextView txtQuestion;
    public final ZMCommonTextView txtQuestionName;
    public final ZMCommonTextView txtQuestionTime;
    public final ZMCommonTextView txtStatusHint;
    public final ZMTextView txtTyping;
    public final ZMCommonTextView txtUpVoteCount;

    /**
     * Only bind creates instances, so every argument has already been checked for null there.
     */
    private QaListItemBinding(LinearLayout linearLayout, AvatarView avatarView2, View view, ImageView imageView, LinearLayout linearLayout2, ZMLinearLayoutButton zMLinearLayoutButton, ZMTextView zMTextView, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ZMTextView zMTextView2, ZMCommonTextView zMCommonTextView4) {
        this.rootView = linearLayout;
        this.avatarView = avatarView2;
        this.dividerLine = view;
        this.imgUpVote = imageView;
        this.llTyping = linearLayout2;
        this.llUpvote = zMLinearLayoutButton;
        this.txtQuestion = zMTextView;
        this.txtQuestionName = zMCommonTextView;
        this.txtQuestionTime = zMCommonTextView2;
        this.txtStatusHint = zMCommonTextView3;
        this.txtTyping = zMTextView2;
        this.txtUpVoteCount = zMCommonTextView4;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not derived
     * from a parent.
     */
    public static QaListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand when z is true. If z
     * is true, viewGroup must be non-null or addView throws.
     */
    public static QaListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_qa_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in turn. The first one missing ends the search and is reported
     * by its resource name.
     */
    public static QaListItemBinding bind(View view) {
        // i tracks the ID currently being looked up, so the exception below names exactly the view
        // that was absent.
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView2 != null) {
            i = R.id.dividerLine;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.dividerLine);
            if (findChildViewById != null) {
                i = R.id.imgUpVote;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgUpVote);
                if (imageView != null) {
                    i = R.id.llTyping;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTyping);
                    if (linearLayout != null) {
                        i = R.id.llUpvote;
                        ZMLinearLayoutButton zMLinearLayoutButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, R.id.llUpvote);
                        if (zMLinearLayoutButton != null) {
                            i = R.id.txtQuestion;
                            ZMTextView zMTextView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.txtQuestion);
                            if (zMTextView != null) {
                                i = R.id.txtQuestionName;
                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtQuestionName);
                                if (zMCommonTextView != null) {
                                    i = R.id.txtQuestionTime;
                                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtQuestionTime);
                                    if (zMCommonTextView2 != null) {
                                        i = R.id.txtStatusHint;
                                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtStatusHint);
                                        if (zMCommonTextView3 != null) {
                                            i = R.id.txtTyping;
                                            ZMTextView zMTextView2 = (ZMTextView) ViewBindings.findChildViewById(view, R.id.txtTyping);
                                            if (zMTextView2 != null) {
                                                i = R.id.txtUpVoteCount;
                                                ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtUpVoteCount);
                                                if (zMCommonTextView4 != null) {
                                                    // The cast of view assumes the layout root is a
                                                    // LinearLayout. Any other root type throws
                                                    // ClassCastException here.
                                                    return new QaListItemBinding((LinearLayout) view, avatarView2, findChildViewById, imageView, linearLayout, zMLinearLayoutButton, zMTextView, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMTextView2, zMCommonTextView4);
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
        // Reached only when some lookup returned null. In that case i still holds the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
