/*
 * Holds direct references to the views of one inflated message layout, so callers skip repeated id
 * lookups. The inflate overloads create the layout and pass its root to bind, which finds 24
 * required descendants by id and builds the object through the private constructor. bind can also
 * be called on a view inflated elsewhere. Any absent view makes bind throw a NullPointerException
 * naming the first missing id, so a built instance has every field set. The root must be a
 * LinearLayout, since bind casts it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class CodeSnippetMsgReceiveBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; it holds the view that bind was
     * given.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView codeSnippetAvatar;
    @NonNull
    public final LinearLayout holderFailed;
    @NonNull
    public final LinearLayout holderProgress;
    /**
     * The five rows, itemOne to itemFive, are each a LinearLayout paired with the TextView in the
     * matching itemNTxt field, and bind requires all ten views to exist.
     */
    @NonNull
    public final LinearLayout itemFive;
    @NonNull
    public final TextView itemFiveTxt;
    @NonNull
    public final LinearLayout itemFour;
    @NonNull
    public final TextView itemFourTxt;
    @NonNull
    public final TextView itemMore;
    @NonNull
    public final LinearLayout itemOne;
    @NonNull
    public final TextView itemOneTxt;
    @NonNull
    public final LinearLayout itemThree;
    @NonNull
    public final TextView itemThreeTxt;
    @NonNull
    public final LinearLayout itemTwo;
    @NonNull
    public final TextView itemTwoTxt;
    @NonNull
    public final LinearLayout list;
    @NonNull
    public final TextView snippetName;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleLinear;
    @NonNull
    public final TextView titleType;
    /**
     * A ViewStub, so the views it stands for exist only after it is inflated; inflating replaces
     * the stub in the tree, while this field keeps pointing at the stub.
     */
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final TextView newMessage;
    @NonNull
    public final TextView externalUserText;
    @NonNull
    public final PListNameRoleLayout titleRoleLayout;
    @NonNull
    public final ImageView starredIcon;

    private CodeSnippetMsgReceiveBinding(@NonNull LinearLayout rootView, @NonNull AvatarView codeSnippetAvatar, @NonNull LinearLayout holderFailed, @NonNull LinearLayout holderProgress, @NonNull LinearLayout itemFive, @NonNull TextView itemFiveTxt, @NonNull LinearLayout itemFour, @NonNull TextView itemFourTxt, @NonNull TextView itemMore, @NonNull LinearLayout itemOne, @NonNull TextView itemOneTxt, @NonNull LinearLayout itemThree, @NonNull TextView itemThreeTxt, @NonNull LinearLayout itemTwo, @NonNull TextView itemTwoTxt, @NonNull LinearLayout list, @NonNull TextView snippetName, @NonNull TextView title, @NonNull LinearLayout titleLinear, @NonNull TextView titleType, @NonNull ViewStub messageHeader, @NonNull TextView newMessage, @NonNull TextView externalUserText, @NonNull PListNameRoleLayout titleRoleLayout, @NonNull ImageView starredIcon) {
        this.rootView = rootView;
        this.codeSnippetAvatar = codeSnippetAvatar;
        this.holderFailed = holderFailed;
        this.holderProgress = holderProgress;
        this.itemFive = itemFive;
        this.itemFiveTxt = itemFiveTxt;
        this.itemFour = itemFour;
        this.itemFourTxt = itemFourTxt;
        this.itemMore = itemMore;
        this.itemOne = itemOne;
        this.itemOneTxt = itemOneTxt;
        this.itemThree = itemThree;
        this.itemThreeTxt = itemThreeTxt;
        this.itemTwo = itemTwo;
        this.itemTwoTxt = itemTwoTxt;
        this.list = list;
        this.snippetName = snippetName;
        this.title = title;
        this.titleLinear = titleLinear;
        this.titleType = titleType;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.externalUserText = externalUserText;
        this.titleRoleLayout = titleRoleLayout;
        this.starredIcon = starredIcon;
    }

    /**
     * Returns the view passed to bind, which after inflate is the inflated layout's root, not the
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML have no parent to be
     * resolved against, and the caller must attach the result itself.
     */
    @NonNull
    public static CodeSnippetMsgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CodeSnippetMsgReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching: with true, LayoutInflater
        // returns the parent instead of the inflated root, and bind needs the root. Passing the
        // parent still lets layout params be generated for the root.
        View root = inflater.inflate(R.layout.zm_message_code_snippet_msg_receive, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException, so
        // callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodeSnippetMsgReceiveBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so when a lookup fails this variable
        // still holds that id for the error message after the block.
        int id;
        // A labeled block used as a single exit: any break jumps past the return to the throw
        // below, so the return is reached only when all 24 lookups succeed.
        missingId: {
            id = R.id.code_snippet_avatar;
            // findChildViewById searches the root's descendants; a null result here or in any
            // later check ends the block.
            AvatarView codeSnippetAvatar = ViewBindings.findChildViewById(rootView, id);
            if (codeSnippetAvatar == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing, the first in this
            // sequence is reported; for example, if both code_snippet_item_four and newMessage are
            // absent, the message names code_snippet_item_four.
            id = R.id.code_snippet_holder_failed;
            LinearLayout holderFailed = ViewBindings.findChildViewById(rootView, id);
            if (holderFailed == null) {
                break missingId;
            }

            id = R.id.code_snippet_holder_progress;
            LinearLayout holderProgress = ViewBindings.findChildViewById(rootView, id);
            if (holderProgress == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_five;
            LinearLayout itemFive = ViewBindings.findChildViewById(rootView, id);
            if (itemFive == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_five_txt;
            TextView itemFiveTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemFiveTxt == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_four;
            LinearLayout itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_four_txt;
            TextView itemFourTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemFourTxt == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_more;
            TextView itemMore = ViewBindings.findChildViewById(rootView, id);
            if (itemMore == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_one;
            LinearLayout itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_one_txt;
            TextView itemOneTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemOneTxt == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_three;
            LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_three_txt;
            TextView itemThreeTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemThreeTxt == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_two;
            LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            id = R.id.code_snippet_item_two_txt;
            TextView itemTwoTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoTxt == null) {
                break missingId;
            }

            id = R.id.code_snippet_list;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.code_snippet_name;
            TextView snippetName = ViewBindings.findChildViewById(rootView, id);
            if (snippetName == null) {
                break missingId;
            }

            id = R.id.code_snippet_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.code_snippet_title_linear;
            LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            id = R.id.code_snippet_title_type;
            TextView titleType = ViewBindings.findChildViewById(rootView, id);
            if (titleType == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.newMessage;
            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missingId;
            }

            id = R.id.txtExternalUser;
            TextView externalUserText = ViewBindings.findChildViewById(rootView, id);
            if (externalUserText == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout titleRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleRoleLayout == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
            if (starredIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout; it comes
            // after all lookups, so a missing id is reported before a wrong root type.
            return new CodeSnippetMsgReceiveBinding((LinearLayout) rootView, codeSnippetAvatar,
                    holderFailed, holderProgress, itemFive, itemFiveTxt, itemFour, itemFourTxt,
                    itemMore, itemOne, itemOneTxt, itemThree, itemThreeTxt, itemTwo, itemTwoTxt,
                    list, snippetName, title, titleLinear, titleType, messageHeader, newMessage,
                    externalUserText, titleRoleLayout, starredIcon);
        }
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the view, for example ending in id/newMessage; it throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
