/*
 * Gives typed access to the views of the sent code-snippet message layout. These are the avatar,
 * the failed and progress holders, five item rows each with its own text, a "more" label, title
 * parts, a new-message label and a starred icon. inflate builds the layout and hands the root to
 * bind. bind looks up every required child by id and either builds the binding from all of them or
 * throws, naming the first id it could not find. The constructor is private, so any binding that
 * exists holds a non-null reference in every field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class CodeSnippetMsgSendBinding implements ViewBinding {
  /**
   * Holds the inflated root. bind casts the view it receives to LinearLayout, so the layout's root
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout holderFailed;

  @NonNull
  public final LinearLayout holderProgress;

  @NonNull
  public final LinearLayout itemFive;

  @NonNull
  public final TextView itemFiveText;

  @NonNull
  public final LinearLayout itemFour;

  @NonNull
  public final TextView itemFourText;

  @NonNull
  public final TextView itemMore;

  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final TextView itemOneText;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final TextView itemThreeText;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final TextView itemTwoText;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final LinearLayout snippetList;

  @NonNull
  public final TextView snippetName;

  @NonNull
  public final TextView snippetTitle;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final LinearLayout messageTitleLinear;

  @NonNull
  public final ImageView starredIcon;

  /**
   * Private, so the only way to get an instance is bind after every lookup has succeeded.
   */
  private CodeSnippetMsgSendBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout holderFailed,
      @NonNull LinearLayout holderProgress, @NonNull LinearLayout itemFive,
      @NonNull TextView itemFiveText, @NonNull LinearLayout itemFour,
      @NonNull TextView itemFourText, @NonNull TextView itemMore, @NonNull LinearLayout itemOne,
      @NonNull TextView itemOneText, @NonNull LinearLayout itemThree,
      @NonNull TextView itemThreeText, @NonNull LinearLayout itemTwo,
      @NonNull TextView itemTwoText, @NonNull LinearLayout snippetList,
      @NonNull TextView snippetName, @NonNull TextView snippetTitle,
      @NonNull LinearLayout titleLinear, @NonNull TextView titleType, @NonNull TextView newMessage,
      @NonNull LinearLayout messageTitleLinear, @NonNull ImageView starredIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.holderFailed = holderFailed;
    this.holderProgress = holderProgress;
    this.itemFive = itemFive;
    this.itemFiveText = itemFiveText;
    this.itemFour = itemFour;
    this.itemFourText = itemFourText;
    this.itemMore = itemMore;
    this.itemOne = itemOne;
    this.itemOneText = itemOneText;
    this.itemThree = itemThree;
    this.itemThreeText = itemThreeText;
    this.itemTwo = itemTwo;
    this.itemTwoText = itemTwoText;
    this.snippetList = snippetList;
    this.snippetName = snippetName;
    this.snippetTitle = snippetTitle;
    this.titleLinear = titleLinear;
    this.titleType = titleType;
    this.newMessage = newMessage;
    this.messageTitleLinear = messageTitleLinear;
    this.starredIcon = starredIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeSnippetMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds the root to a hierarchy, and no
    // parent-derived layout params are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeSnippetMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked. That way the inflated root
    // itself is passed to bind, instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.zm_message_code_snippet_msg_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, even though parent is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeSnippetMsgSendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block. Only a run that finds all 23 views
    // reaches the return inside it.
    missingId: {
      id = R.id.code_snippet_avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The lookups run in a fixed order, and the first missing id ends the scan.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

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
      TextView itemFiveText = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveText == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_four;
      LinearLayout itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_four_txt;
      TextView itemFourText = ViewBindings.findChildViewById(rootView, id);
      if (itemFourText == null) {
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
      TextView itemOneText = ViewBindings.findChildViewById(rootView, id);
      if (itemOneText == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_three;
      LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_three_txt;
      TextView itemThreeText = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeText == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_two;
      LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.code_snippet_item_two_txt;
      TextView itemTwoText = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoText == null) {
        break missingId;
      }

      id = R.id.code_snippet_list;
      LinearLayout snippetList = ViewBindings.findChildViewById(rootView, id);
      if (snippetList == null) {
        break missingId;
      }

      id = R.id.code_snippet_name;
      TextView snippetName = ViewBindings.findChildViewById(rootView, id);
      if (snippetName == null) {
        break missingId;
      }

      id = R.id.code_snippet_title;
      TextView snippetTitle = ViewBindings.findChildViewById(rootView, id);
      if (snippetTitle == null) {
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

      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      LinearLayout messageTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
      if (starredIcon == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of another type passes every
      // lookup and then fails here with a ClassCastException.
      return new CodeSnippetMsgSendBinding((LinearLayout) rootView, avatarView, holderFailed,
          holderProgress, itemFive, itemFiveText, itemFour, itemFourText, itemMore, itemOne,
          itemOneText, itemThree, itemThreeText, itemTwo, itemTwoText, snippetList, snippetName,
          snippetTitle, titleLinear, titleType, newMessage, messageTitleLinear, starredIcon);
    }
    // Reached only by a break. Turns the numeric id into its full resource name so the exception
    // says which view is absent. getResourceName itself throws Resources.NotFoundException for an
    // id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
