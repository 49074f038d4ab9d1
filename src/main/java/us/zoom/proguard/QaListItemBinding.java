/*
 * Binds the views of the zm_qa_list_item layout: a question row with avatar, question text, name,
 * time, status hint, typing indicator and an upvote button with count. Both inflate overloads
 * inflate the layout and pass it to bind. bind looks up eleven child views by ID and only then
 * calls the private constructor, so every public field of a returned binding is non-null. A
 * missing view makes bind throw instead of returning a partial binding.
 */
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

public final class QaListItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final View dividerLine;
    public final ImageView imgUpVote;
    public final LinearLayout llTyping;
    public final ZMLinearLayoutButton llUpvote;
    /**
     * Kept as the concrete LinearLayout so getRoot can return that narrower type instead of View.
     */
    private final LinearLayout rootView;
    public final ZMTextView txtQuestion;
    public final ZMCommonTextView txtQuestionName;
    public final ZMCommonTextView txtQuestionTime;
    public final ZMCommonTextView txtStatusHint;
    public final ZMTextView txtTyping;
    public final ZMCommonTextView txtUpVoteCount;

    /**
     * Only bind calls this, after each argument has been found non-null. Arguments map onto the
     * same-named fields, with view as dividerLine, zMTextView as txtQuestion and zMCommonTextView
     * as txtQuestionName.
     */
    private QaListItemBinding(LinearLayout linearLayout, AvatarView avatarView, View view, ImageView imageView, LinearLayout llTyping, ZMLinearLayoutButton zMLinearLayoutButton, ZMTextView zMTextView, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtQuestionTime, ZMCommonTextView txtStatusHint, ZMTextView txtTyping, ZMCommonTextView txtUpVoteCount) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.dividerLine = view;
        this.imgUpVote = imageView;
        this.llTyping = llTyping;
        this.llUpvote = zMLinearLayoutButton;
        this.txtQuestion = zMTextView;
        this.txtQuestionName = zMCommonTextView;
        this.txtQuestionTime = txtQuestionTime;
        this.txtStatusHint = txtStatusHint;
        this.txtTyping = txtTyping;
        this.txtUpVoteCount = txtUpVoteCount;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater creates no layout params for the root, so its XML layout_
     * attributes are dropped until a parent assigns some.
     */
    public static QaListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand when attachToParent is true. If attachToParent
     * is true, viewGroup must be non-null or addView throws.
     */
    public static QaListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as the parent even without attaching lets the inflater build layout
        // params for the root from it; the returned view is the layout root, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_qa_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child view throws with the row already added
        // to the parent.
        return bind(inflate);
    }

    /**
     * view must be the layout's root LinearLayout: the lookups search below it, and the final cast
     * throws ClassCastException for any other view type. Each lookup runs only if the previous one
     * succeeded, so this order decides which missing ID gets reported when several are absent.
     */
    public static QaListItemBinding bind(View view) {
        // id tracks the ID currently being looked up, so the exception below names exactly the view
        // that was absent.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            id = R.id.dividerLine;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.dividerLine);
            if (findChildViewById != null) {
                id = R.id.imgUpVote;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgUpVote);
                if (imageView != null) {
                    id = R.id.llTyping;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTyping);
                    if (linearLayout != null) {
                        id = R.id.llUpvote;
                        ZMLinearLayoutButton zMLinearLayoutButton = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, R.id.llUpvote);
                        if (zMLinearLayoutButton != null) {
                            id = R.id.txtQuestion;
                            ZMTextView zMTextView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.txtQuestion);
                            if (zMTextView != null) {
                                id = R.id.txtQuestionName;
                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtQuestionName);
                                if (zMCommonTextView != null) {
                                    id = R.id.txtQuestionTime;
                                    ZMCommonTextView txtQuestionTime = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtQuestionTime);
                                    if (txtQuestionTime != null) {
                                        id = R.id.txtStatusHint;
                                        ZMCommonTextView txtStatusHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtStatusHint);
                                        if (txtStatusHint != null) {
                                            id = R.id.txtTyping;
                                            ZMTextView txtTyping = (ZMTextView) ViewBindings.findChildViewById(view, R.id.txtTyping);
                                            if (txtTyping != null) {
                                                id = R.id.txtUpVoteCount;
                                                ZMCommonTextView txtUpVoteCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtUpVoteCount);
                                                if (txtUpVoteCount != null) {
                                                    // dividerLine is taken as a plain View, so any view
                                                    // type under that ID is accepted; the other lookups
                                                    // cast to their widget types and throw
                                                    // ClassCastException on a mismatch.
                                                    return new QaListItemBinding((LinearLayout) view, avatarView, findChildViewById, imageView, linearLayout, zMLinearLayoutButton, zMTextView, zMCommonTextView, txtQuestionTime, txtStatusHint, txtTyping, txtUpVoteCount);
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
        // Reached only when some lookup returned null. In that case id still holds the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
