/*
 * Typed holder for the 31 child views of the waiting room schedule layout, plus its LinearLayout
 * root. inflate creates the view tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind looks each child up by id in a fixed order, stops at the first one absent, and
 * otherwise passes all of them to the private constructor. The resulting fields are final and
 * non-null, so callers can use any of them without checks.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmNjfWaitingRoomScheduleBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id that bind checks, so when several views are missing at once the error names btnBack
   * before any other.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * findChildViewById is generic, so a view that has this id but is of another class fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ZMCheckedTextView chkEnableWR;

  /**
   * Image views for the 10, 15 and 5 minute rows and the Auto, Manually, Unlimited and
   * WhenHostJoin rows; the same seven suffixes recur in the panel and txt fields.
   */
  @NonNull
  public final ImageView img10Min;

  @NonNull
  public final ImageView img15Min;

  @NonNull
  public final ImageView img5Min;

  @NonNull
  public final ImageView imgAuto;

  @NonNull
  public final ImageView imgManually;

  @NonNull
  public final ImageView imgUnlimited;

  @NonNull
  public final ImageView imgWhenHostJoin;

  /**
   * jbhTypeOption, optionEnableWR, subOption and wrTypeOption are typed as plain LinearLayout, so
   * bind accepts any LinearLayout subclass under those ids.
   */
  @NonNull
  public final LinearLayout jbhTypeOption;

  @NonNull
  public final LinearLayout optionEnableWR;

  /**
   * optionJBHTime and optionWR use the ZMSettingsCategory type; a layout that declares either id
   * on a different view class fails the cast in bind.
   */
  @NonNull
  public final ZMSettingsCategory optionJBHTime;

  @NonNull
  public final ZMSettingsCategory optionWR;

  @NonNull
  public final LinearLayout panel10Min;

  @NonNull
  public final LinearLayout panel15Min;

  @NonNull
  public final LinearLayout panel5Min;

  @NonNull
  public final LinearLayout panelAuto;

  @NonNull
  public final LinearLayout panelManually;

  /**
   * The only panel field not typed LinearLayout; the view under this id must be a
   * ZMIOSStyleTitlebarLayout.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout panelUnlimited;

  @NonNull
  public final LinearLayout panelWhenHostJoin;

  @NonNull
  public final LinearLayout subOption;

  @NonNull
  public final ZMCommonTextView txt10Min;

  @NonNull
  public final ZMCommonTextView txt15Min;

  @NonNull
  public final ZMCommonTextView txt5Min;

  @NonNull
  public final ZMCommonTextView txtAuto;

  @NonNull
  public final ZMCommonTextView txtManually;

  /**
   * txtTitle is a ZMDynTextSizeTextView, unlike every other txt field, which are ZMCommonTextView.
   */
  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final ZMCommonTextView txtUnlimited;

  @NonNull
  public final ZMCommonTextView txtWhenHostJoin;

  @NonNull
  public final LinearLayout wrTypeOption;

  /**
   * Private, so bind is the only way to build a binding and every field arrives already checked
   * non-null; parameters follow the field order.
   */
  private ZmNjfWaitingRoomScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ZMCheckedTextView chkEnableWR,
      @NonNull ImageView img10Min, @NonNull ImageView img15Min, @NonNull ImageView img5Min,
      @NonNull ImageView imgAuto, @NonNull ImageView imgManually, @NonNull ImageView imgUnlimited,
      @NonNull ImageView imgWhenHostJoin, @NonNull LinearLayout jbhTypeOption,
      @NonNull LinearLayout optionEnableWR, @NonNull ZMSettingsCategory optionJBHTime,
      @NonNull ZMSettingsCategory optionWR, @NonNull LinearLayout panel10Min,
      @NonNull LinearLayout panel15Min, @NonNull LinearLayout panel5Min,
      @NonNull LinearLayout panelAuto, @NonNull LinearLayout panelManually,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout panelUnlimited,
      @NonNull LinearLayout panelWhenHostJoin, @NonNull LinearLayout subOption,
      @NonNull ZMCommonTextView txt10Min, @NonNull ZMCommonTextView txt15Min,
      @NonNull ZMCommonTextView txt5Min, @NonNull ZMCommonTextView txtAuto,
      @NonNull ZMCommonTextView txtManually, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull ZMCommonTextView txtUnlimited, @NonNull ZMCommonTextView txtWhenHostJoin,
      @NonNull LinearLayout wrTypeOption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chkEnableWR = chkEnableWR;
    this.img10Min = img10Min;
    this.img15Min = img15Min;
    this.img5Min = img5Min;
    this.imgAuto = imgAuto;
    this.imgManually = imgManually;
    this.imgUnlimited = imgUnlimited;
    this.imgWhenHostJoin = imgWhenHostJoin;
    this.jbhTypeOption = jbhTypeOption;
    this.optionEnableWR = optionEnableWR;
    this.optionJBHTime = optionJBHTime;
    this.optionWR = optionWR;
    this.panel10Min = panel10Min;
    this.panel15Min = panel15Min;
    this.panel5Min = panel5Min;
    this.panelAuto = panelAuto;
    this.panelManually = panelManually;
    this.panelTitleBar = panelTitleBar;
    this.panelUnlimited = panelUnlimited;
    this.panelWhenHostJoin = panelWhenHostJoin;
    this.subOption = subOption;
    this.txt10Min = txt10Min;
    this.txt15Min = txt15Min;
    this.txt5Min = txt5Min;
    this.txtAuto = txtAuto;
    this.txtManually = txtManually;
    this.txtTitle = txtTitle;
    this.txtUnlimited = txtUnlimited;
    this.txtWhenHostJoin = txtWhenHostJoin;
    this.wrTypeOption = wrTypeOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNjfWaitingRoomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNjfWaitingRoomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; adding to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.zm_njf_waiting_room_scheule, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNjfWaitingRoomScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    // Success returns from inside the labelled block, so the code after it runs only when a break
    // was taken.
    missingId: {
      // Each step sets id before its lookup; moving the assignment after the lookup would make the
      // error name the previous view instead.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chkEnableWR;
      ZMCheckedTextView chkEnableWR = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableWR == null) {
        break missingId;
      }

      id = R.id.img10Min;
      ImageView img10Min = ViewBindings.findChildViewById(rootView, id);
      if (img10Min == null) {
        break missingId;
      }

      id = R.id.img15Min;
      ImageView img15Min = ViewBindings.findChildViewById(rootView, id);
      if (img15Min == null) {
        break missingId;
      }

      id = R.id.img5Min;
      ImageView img5Min = ViewBindings.findChildViewById(rootView, id);
      if (img5Min == null) {
        break missingId;
      }

      id = R.id.imgAuto;
      ImageView imgAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgAuto == null) {
        break missingId;
      }

      id = R.id.imgManually;
      ImageView imgManually = ViewBindings.findChildViewById(rootView, id);
      if (imgManually == null) {
        break missingId;
      }

      id = R.id.imgUnlimited;
      ImageView imgUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlimited == null) {
        break missingId;
      }

      id = R.id.imgWhenHostJoin;
      ImageView imgWhenHostJoin = ViewBindings.findChildViewById(rootView, id);
      if (imgWhenHostJoin == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of field name, e.g. img5Min is checked after img15Min
      // because the character 1 sorts before 5.
      id = R.id.jbhTypeOption;
      LinearLayout jbhTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (jbhTypeOption == null) {
        break missingId;
      }

      id = R.id.optionEnableWR;
      LinearLayout optionEnableWR = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableWR == null) {
        break missingId;
      }

      id = R.id.optionJBHTime;
      ZMSettingsCategory optionJBHTime = ViewBindings.findChildViewById(rootView, id);
      if (optionJBHTime == null) {
        break missingId;
      }

      id = R.id.optionWR;
      ZMSettingsCategory optionWR = ViewBindings.findChildViewById(rootView, id);
      if (optionWR == null) {
        break missingId;
      }

      id = R.id.panel10Min;
      LinearLayout panel10Min = ViewBindings.findChildViewById(rootView, id);
      if (panel10Min == null) {
        break missingId;
      }

      id = R.id.panel15Min;
      LinearLayout panel15Min = ViewBindings.findChildViewById(rootView, id);
      if (panel15Min == null) {
        break missingId;
      }

      id = R.id.panel5Min;
      LinearLayout panel5Min = ViewBindings.findChildViewById(rootView, id);
      if (panel5Min == null) {
        break missingId;
      }

      id = R.id.panelAuto;
      LinearLayout panelAuto = ViewBindings.findChildViewById(rootView, id);
      if (panelAuto == null) {
        break missingId;
      }

      id = R.id.panelManually;
      LinearLayout panelManually = ViewBindings.findChildViewById(rootView, id);
      if (panelManually == null) {
        break missingId;
      }

      // A missing title bar is reported only if every id checked before it, up to panelManually,
      // was found.
      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelUnlimited;
      LinearLayout panelUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (panelUnlimited == null) {
        break missingId;
      }

      id = R.id.panelWhenHostJoin;
      LinearLayout panelWhenHostJoin = ViewBindings.findChildViewById(rootView, id);
      if (panelWhenHostJoin == null) {
        break missingId;
      }

      id = R.id.subOption;
      LinearLayout subOption = ViewBindings.findChildViewById(rootView, id);
      if (subOption == null) {
        break missingId;
      }

      id = R.id.txt10Min;
      ZMCommonTextView txt10Min = ViewBindings.findChildViewById(rootView, id);
      if (txt10Min == null) {
        break missingId;
      }

      id = R.id.txt15Min;
      ZMCommonTextView txt15Min = ViewBindings.findChildViewById(rootView, id);
      if (txt15Min == null) {
        break missingId;
      }

      id = R.id.txt5Min;
      ZMCommonTextView txt5Min = ViewBindings.findChildViewById(rootView, id);
      if (txt5Min == null) {
        break missingId;
      }

      id = R.id.txtAuto;
      ZMCommonTextView txtAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txtManually;
      ZMCommonTextView txtManually = ViewBindings.findChildViewById(rootView, id);
      if (txtManually == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnlimited;
      ZMCommonTextView txtUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlimited == null) {
        break missingId;
      }

      id = R.id.txtWhenHostJoin;
      ZMCommonTextView txtWhenHostJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenHostJoin == null) {
        break missingId;
      }

      // Last check; getting past it means all 31 views exist.
      id = R.id.wrTypeOption;
      LinearLayout wrTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (wrTypeOption == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order; many share a type, such as seven
      // ImageView parameters in a row, so a swap still compiles but binds the wrong view to a
      // field.
      return new ZmNjfWaitingRoomScheduleBinding((LinearLayout) rootView, btnBack, chkEnableWR,
          img10Min, img15Min, img5Min, imgAuto, imgManually, imgUnlimited, imgWhenHostJoin,
          jbhTypeOption, optionEnableWR, optionJBHTime, optionWR, panel10Min, panel15Min, panel5Min,
          panelAuto, panelManually, panelTitleBar, panelUnlimited, panelWhenHostJoin, subOption,
          txt10Min, txt15Min, txt5Min, txtAuto, txtManually, txtTitle, txtUnlimited, txtWhenHostJoin,
          wrTypeOption);
    }
    // getResourceName turns the failed id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception carries the resolved name, a layout edit that drops or renames one of
    // these ids fails at bind time rather than on later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
