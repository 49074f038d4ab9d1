/*
 * Binds the question list item layout to typed fields. inflate and inflateWithParent build the
 * view, and bind looks up eleven required children by ID and fails on the first one that is
 * missing. The root must be a LinearLayout and is exposed through getRoot. All fields are final
 * and set once in the private constructor.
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

/**
 * Only bind creates instances, so every field is non-null once an instance exists.
 */
public final class QaListItemQuestionBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final View dividerLine;
    public final ImageView imgUpVote;
    public final LinearLayout llTyping;
    public final ZMLinearLayoutButton llUpvote;
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    private final LinearLayout root;
    public final ZMTextView txtQuestion;
    public final ZMCommonTextView txtQuestionName;
    public final ZMCommonTextView txtQuestionTime;
    public final ZMCommonTextView txtStatusHint;
    public final ZMTextView txtTyping;
    public final ZMCommonTextView txtUpVoteCount;

    private QaListItemQuestionBinding(LinearLayout root, AvatarView avatarView, View dividerLine, ImageView imgUpVote, LinearLayout llTyping, ZMLinearLayoutButton llUpvote, ZMTextView txtQuestion, ZMCommonTextView txtQuestionName, ZMCommonTextView txtQuestionTime, ZMCommonTextView txtStatusHint, ZMTextView txtTyping, ZMCommonTextView txtUpVoteCount) {
        this.root = root;
        this.avatarView = avatarView;
        this.dividerLine = dividerLine;
        this.imgUpVote = imgUpVote;
        this.llTyping = llTyping;
        this.llUpvote = llUpvote;
        this.txtQuestion = txtQuestion;
        this.txtQuestionName = txtQuestionName;
        this.txtQuestionTime = txtQuestionTime;
        this.txtStatusHint = txtStatusHint;
        this.txtTyping = txtTyping;
        this.txtUpVoteCount = txtUpVoteCount;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not resolved
     * against a container.
     */
    public static QaListItemQuestionBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static QaListItemQuestionBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false so that inflate returns the item
        // itself rather than the parent, which bind needs. Attaching is then done by hand, which
        // requires a non-null parent when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_qa_list_item_question, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static QaListItemQuestionBinding bind(View view) {
        // i always holds the ID of the view just looked up, so a failed lookup names that view in
        // the exception. Example: if txtQuestion is absent, i equals R.id.txtQuestion when the
        // chain exits.
        int i = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(view, i);
            if (dividerLine != null) {
                i = R.id.imgUpVote;
                ImageView imgUpVote = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imgUpVote != null) {
                    i = R.id.llTyping;
                    LinearLayout llTyping = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (llTyping != null) {
                        i = R.id.llUpvote;
                        ZMLinearLayoutButton llUpvote = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, i);
                        if (llUpvote != null) {
                            i = R.id.txtQuestion;
                            ZMTextView txtQuestion = (ZMTextView) ViewBindings.findChildViewById(view, i);
                            if (txtQuestion != null) {
                                i = R.id.txtQuestionName;
                                ZMCommonTextView txtQuestionName = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                if (txtQuestionName != null) {
                                    i = R.id.txtQuestionTime;
                                    ZMCommonTextView txtQuestionTime = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                    if (txtQuestionTime != null) {
                                        i = R.id.txtStatusHint;
                                        ZMCommonTextView txtStatusHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                        if (txtStatusHint != null) {
                                            i = R.id.txtTyping;
                                            ZMTextView txtTyping = (ZMTextView) ViewBindings.findChildViewById(view, i);
                                            if (txtTyping != null) {
                                                i = R.id.txtUpVoteCount;
                                                ZMCommonTextView txtUpVoteCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                if (txtUpVoteCount != null) {
                                                    // The cast requires the passed view to be a
                                                    // LinearLayout; any other type throws
                                                    // ClassCastException after all the children have
                                                    // been found.
                                                    return new QaListItemQuestionBinding((LinearLayout) view, avatarView, dividerLine, imgUpVote, llTyping, llUpvote, txtQuestion, txtQuestionName, txtQuestionTime, txtStatusHint, txtTyping, txtUpVoteCount);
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
        // Reached only when some lookup returned null; getResourceName turns the ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
