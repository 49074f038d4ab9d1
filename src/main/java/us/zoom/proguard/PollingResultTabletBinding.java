/*
 * View binding for the tablet polling-result layout, whose root is a ConstraintLayout. It exposes
 * 22 child views as public final fields: text views, buttons, a checkbox, an image button, a title
 * bar, dividers, constraint Groups, a Placeholder and a RecyclerView. inflate loads the layout and
 * passes the root to bind. bind checks each id in the order the fields are declared and either
 * builds the binding with every view present or throws, naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PollingResultTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is set once in the constructor from a view that bind has already checked for null,
   * so callers may use them without null checks.
   */
  @NonNull
  public final CheckBox actionChecker;

  @NonNull
  public final ZMCommonTextView actionName;

  @NonNull
  public final ZMCommonTextView banner;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button endBtn;

  @NonNull
  public final ImageButton launchMore;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final Placeholder particiPlaceHolder;

  @NonNull
  public final ZMCommonTextView participatedPercent;

  @NonNull
  public final ZMCommonTextView pollCountText;

  @NonNull
  public final Group pollQuestionCountGroup;

  @NonNull
  public final RecyclerView pollRecyclerView;

  @NonNull
  public final ZMCommonTextView pollStateText;

  @NonNull
  public final ZMCommonTextView pollingTitle;

  @NonNull
  public final Group shareResultInfoGroup;

  @NonNull
  public final Group showCorrectAnswerGroup;

  @NonNull
  public final ImageView timeLabel;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  public final View viewRight;

  /**
   * Private: instances come only from bind, which passes the views in declaration order; swapping
   * two arguments of the same type would silently bind the wrong views.
   */
  private PollingResultTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox actionChecker, @NonNull ZMCommonTextView actionName,
      @NonNull ZMCommonTextView banner, @NonNull Button btnClose, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull Button endBtn,
      @NonNull ImageButton launchMore, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull Placeholder particiPlaceHolder, @NonNull ZMCommonTextView participatedPercent,
      @NonNull ZMCommonTextView pollCountText, @NonNull Group pollQuestionCountGroup,
      @NonNull RecyclerView pollRecyclerView, @NonNull ZMCommonTextView pollStateText,
      @NonNull ZMCommonTextView pollingTitle, @NonNull Group shareResultInfoGroup,
      @NonNull Group showCorrectAnswerGroup, @NonNull ImageView timeLabel,
      @NonNull ZMCommonTextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.actionChecker = actionChecker;
    this.actionName = actionName;
    this.banner = banner;
    this.btnClose = btnClose;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endBtn = endBtn;
    this.launchMore = launchMore;
    this.panelTitleBar = panelTitleBar;
    this.particiPlaceHolder = particiPlaceHolder;
    this.participatedPercent = participatedPercent;
    this.pollCountText = pollCountText;
    this.pollQuestionCountGroup = pollQuestionCountGroup;
    this.pollRecyclerView = pollRecyclerView;
    this.pollStateText = pollStateText;
    this.pollingTitle = pollingTitle;
    this.shareResultInfoGroup = shareResultInfoGroup;
    this.showCorrectAnswerGroup = showCorrectAnswerGroup;
    this.timeLabel = timeLabel;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingResultTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingResultTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; a non-null parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.zm_polling_result_fragment_tablet, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView on null throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingResultTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup break out with id still holding that view's id, so
    // the code after the block knows which view was absent.
    missingId: {
      id = R.id.actionChecker;
      CheckBox actionChecker = ViewBindings.findChildViewById(rootView, id);
      if (actionChecker == null) {
        break missingId;
      }

      id = R.id.actionName;
      ZMCommonTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.banner;
      ZMCommonTextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The three dividers and viewRight are plain View; they are only required to exist in the
      // layout.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.endBtn;
      Button endBtn = ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.launchMore;
      ImageButton launchMore = ViewBindings.findChildViewById(rootView, id);
      if (launchMore == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // Placeholder and Group are ConstraintLayout helper widgets, but they carry ids in the
      // hierarchy and are found like ordinary children.
      id = R.id.particiPlaceHolder;
      Placeholder particiPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (particiPlaceHolder == null) {
        break missingId;
      }

      id = R.id.participatedPercent;
      ZMCommonTextView participatedPercent = ViewBindings.findChildViewById(rootView, id);
      if (participatedPercent == null) {
        break missingId;
      }

      id = R.id.pollCountText;
      ZMCommonTextView pollCountText = ViewBindings.findChildViewById(rootView, id);
      if (pollCountText == null) {
        break missingId;
      }

      id = R.id.pollQuestionCountGroup;
      Group pollQuestionCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestionCountGroup == null) {
        break missingId;
      }

      // Check order decides the reported id. If both pollRecyclerView and txtTitle are absent, the
      // exception names pollRecyclerView because it is looked up first.
      id = R.id.pollRecyclerView;
      RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollRecyclerView == null) {
        break missingId;
      }

      id = R.id.pollStateText;
      ZMCommonTextView pollStateText = ViewBindings.findChildViewById(rootView, id);
      if (pollStateText == null) {
        break missingId;
      }

      id = R.id.pollingTitle;
      ZMCommonTextView pollingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollingTitle == null) {
        break missingId;
      }

      id = R.id.shareResultInfoGroup;
      Group shareResultInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareResultInfoGroup == null) {
        break missingId;
      }

      id = R.id.showCorrectAnswerGroup;
      Group showCorrectAnswerGroup = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAnswerGroup == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      ImageView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last check; getting past it means all 22 lookups returned non-null views.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a view of another type throws
      // ClassCastException even if every child is present.
      return new PollingResultTabletBinding((ConstraintLayout) rootView, actionChecker, actionName,
          banner, btnClose, divider, divider1, divider2, endBtn, launchMore, panelTitleBar,
          particiPlaceHolder, participatedPercent, pollCountText, pollQuestionCountGroup,
          pollRecyclerView, pollStateText, pollingTitle, shareResultInfoGroup,
          showCorrectAnswerGroup, timeLabel, txtTitle, viewRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
