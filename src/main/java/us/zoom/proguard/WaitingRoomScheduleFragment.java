/*
 * Edits waiting-room options: whether the waiting room is on, whether entry is automatic or
 * manual, and the JBH time (when host joins, 5, 10, 15 minutes or unlimited). State comes from
 * fragment arguments in onCreateView, and saved state in onViewStateRestored overrides it. Both
 * paths render through updateWaitingRoomViews. onClick changes jbhTime, wrEnabled and wrType and
 * then redraws only the affected rows. The refresh helpers must run in the order type, manual
 * label, time reload, time rows, because each reads what the one before it set. The back button
 * hands the current choices to the subclass through onSettingsConfirmed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTUserSetting;

import us.zoom.videomeetings.R;

public abstract class WaitingRoomScheduleFragment extends ZMDialogFragment
    implements View.OnClickListener, SimpleActivity.BackKeyListener {
  private static final String TAG = "ZmBaseNewWRAndJBHFragment";
  private static final String KEY_WR_STATE = "wr_state";
  private static final String KEY_WR_TYPE = "wr_type";
  private static final String KEY_JBH_TYPE = "jbh_type";
  private static final String KEY_USER_ID = "user_id";
  private static final String KEY_IS_SUPPORT_JBH = "is_support_jbh";
  private static final String KEY_IS_E2EE = "is_e2ee";
  private static final String KEY_EXT_WR_TYPE = "ext_wr_type";
  /**
   * These values are the jbhTime cases that updateJbhTimeViews, updateTimeOption and onClick
   * recognize. loadJbhTimeFromSettings treats anything below -1 or above 15 as unset.
   */
  public static final int JBH_WHEN_HOST_JOIN = -1;
  public static final int JBH_UNLIMITED = 0;
  public static final int JBH_5_MIN = 5;
  public static final int JBH_10_MIN = 10;
  public static final int JBH_15_MIN = 15;
  private TextView fiveMinText;
  private TextView tenMinText;
  private TextView fifteenMinText;
  private TextView unlimitedText;
  private TextView whenHostJoinText;
  private ImageView whenHostJoinImage;
  private ImageView fiveMinImage;
  private ImageView tenMinImage;
  private ImageView fifteenMinImage;
  private ImageView unlimitedImage;
  private CheckedTextView enableWRCheckBox;
  private View subOptionView;
  private View wrOptionView;
  private View autoPanel;
  private ImageView autoImage;
  private View manuallyPanel;
  private ImageView manuallyImage;
  private TextView manuallyTextView;
  private View jbhTypeOptionView;
  private View wrTypeOptionView;
  private View whenHostJoinPanel;
  private View fiveMinPanel;
  private View tenMinPanel;
  private View fifteenMinPanel;
  private View unlimitedPanel;
  private View enableWROptionView;
  private View jbhTimeOptionView;
  /**
   * -10 lies outside the -1..15 range, so it acts as unset and makes loadJbhTimeFromSettings fetch
   * a default from user settings.
   */
  private int jbhTime = -10;
  private boolean wrEnabled = false;
  private boolean supportsJbh = false;
  private boolean isE2ee = false;
  /**
   * -1 is not a known type, so ensureWrTypeSelected replaces it with 1 (auto) on the first render.
   */
  private int wrType = -1;
  /**
   * This is the extended manual type; choosing the manual row copies it into wrType.
   */
  private int extWrType;
  private boolean hasWrPermission = false;
  private String userId;

  public WaitingRoomScheduleFragment() {
  }

  protected abstract void onSettingsConfirmed(int jbhTime, boolean wrEnabled, int wrType, int extWrType);

  private void updateWaitingRoomViews() {
    // Without user settings nothing renders, and no row except btnBack gets a click listener, so
    // the screen does not respond.
    PTUserSetting userSetting = UserSettingAccess.getUserSetting2();
    if (userSetting == null) {
      return;
    } else {
      if (this.enableWRCheckBox != null) {
        this.enableWRCheckBox.setChecked(this.wrEnabled);
      }

      if (this.wrEnabled) {
        setViewVisibility(this.wrTypeOptionView, View.VISIBLE);
        // With E2EE and the waiting room on, the enable row is disabled.
        if (this.isE2ee) {
          if (this.enableWROptionView != null) {
            this.enableWROptionView.setEnabled(false);
          }
        }

        // Order matters here. The type must be valid before updateManualTypeText derives extWrType
        // from it and before loadJbhTimeFromSettings picks a setting by it; updateJbhTimeViews
        // then draws the loaded time.
        this.ensureWrTypeSelected();
        this.updateManualTypeText();
        this.loadJbhTimeFromSettings();
        this.updateJbhTimeViews();
      } else {
        // The enable checkbox was already set above; this branch only hides the sub-option rows.
        setViewVisibility(this.jbhTypeOptionView, View.GONE);
        setViewVisibility(this.wrTypeOptionView, View.GONE);
      }

      // A locked setting disables the row. It still gets a listener at the end, but a disabled
      // view does not deliver touch clicks.
      if (this.enableWROptionView != null && userSetting.isEnableWaitingRoomLocked(this.userId)) {
        this.enableWROptionView.setEnabled(false);
      }

      this.hasWrPermission = userSetting.hasWaitingRoomPermission(this.userId);
      // Time and admit-type rows get click handlers only when hasWaitingRoomPermission is true.
      if (this.hasWrPermission) {
        this.bindClickListener(this.fiveMinPanel);
        this.bindClickListener(this.tenMinPanel);
        this.bindClickListener(this.fifteenMinPanel);
        this.bindClickListener(this.unlimitedPanel);
        this.bindClickListener(this.whenHostJoinPanel);
        this.bindClickListener(this.autoPanel);
        this.bindClickListener(this.manuallyPanel);
      }

      this.bindClickListener(this.enableWROptionView);
      return;
    }
  }

  private void updateAdmitTypeViews() {
    String accessibilityLabel;
    View accessibilityView;
    // Only 1 counts as auto; every other type, including 2, 3 and 4, shows the manual check.
    if (this.wrType == 1) {
      applyViewVisibility(this.autoImage, View.VISIBLE);
      applyViewVisibility(this.manuallyImage, View.INVISIBLE);
      accessibilityLabel = this.getString(R.string.zm_waiting_room_admitted_type_auto_394387);
      accessibilityView = this.autoPanel;
    } else {
      applyViewVisibility(this.autoImage, View.INVISIBLE);
      applyViewVisibility(this.manuallyImage, View.VISIBLE);
      // The manual label is whatever updateManualTypeText last set, so the announcement follows
      // the extended type.
      accessibilityLabel = this.manuallyTextView != null ? this.manuallyTextView.getText().toString() : "";
      accessibilityView = this.manuallyPanel;
    }

    // The allowed times depend on the type, so the time is checked again. For example, switching
    // to auto (1) while jbhTime is 0 reloads it from getJbhTimeForAutoAdmit, because unlimited is
    // not offered for auto.
    this.loadJbhTimeFromSettings();
    this.updateJbhTimeViews();
    this.setAccessibilityText(accessibilityView, accessibilityLabel);
  }

  private void updateManualTypeText() {
    boolean resolveExtWrType = true;
    // The extended types 1 to 4 each choose a manual label, and 1 and 2 share one string.
    switch (this.extWrType) {
      case 1:
      case 2:
        if (this.manuallyTextView != null) {
          this.manuallyTextView.setText(R.string.zm_waiting_room_admitted_type_manually_1_394387);
        }
        resolveExtWrType = false;
        break;
      case 3:
        if (this.manuallyTextView != null) {
          this.manuallyTextView.setText(R.string.zm_waiting_room_admitted_type_manually_394387);
        }
        resolveExtWrType = false;
        break;
      case 4:
        if (this.manuallyTextView != null) {
          this.manuallyTextView.setText(R.string.zm_waiting_room_admitted_type_manually_3_394387);
        }
        resolveExtWrType = false;
        break;
      default:
        break;
    }

    // Unknown extended type: derive it from the current waiting room type
    if (resolveExtWrType) {
      // In this case the label keeps its current text; only the value is replaced.
      this.extWrType = DataRegionsRepository.toExtWrType(this.wrType);
    }
  }

  private void updateJbhTimeViews() {
    // Type 2 has no time options, so the whole time row is hidden and no check mark is touched.
    if (this.wrType == 2) {
      this.setJbhOptionVisible(false);
    } else {
      this.setJbhOptionVisible(true);
      // Unlimited is offered to every type except auto.
      if (this.wrType == 1) {
        applyViewVisibility(this.unlimitedPanel, View.GONE);
      } else {
        applyViewVisibility(this.unlimitedPanel, View.VISIBLE);
      }

      // E2EE forces the single when-host-joins choice: the other rows hide and its check shows
      // even when jbhTime holds another value.
      if (this.isE2ee) {
        applyViewVisibility(this.fiveMinPanel, View.GONE);
        applyViewVisibility(this.tenMinPanel, View.GONE);
        applyViewVisibility(this.fifteenMinPanel, View.GONE);
        applyViewVisibility(this.unlimitedPanel, View.GONE);
        applyViewVisibility(this.whenHostJoinPanel, View.VISIBLE);
        applyViewVisibility(this.whenHostJoinImage, View.VISIBLE);
        return;
      }

      // Without time support only when-host-joins stays, plus unlimited for non-auto types; the
      // minute rows are hidden.
      if (!this.supportsJbh) {
        applyViewVisibility(this.fiveMinPanel, View.GONE);
        applyViewVisibility(this.tenMinPanel, View.GONE);
        applyViewVisibility(this.fifteenMinPanel, View.GONE);
        if (this.wrType != 1) {
          applyViewVisibility(this.unlimitedPanel, View.VISIBLE);
        }

        applyViewVisibility(this.whenHostJoinPanel, View.VISIBLE);
      }

      // All checks are cleared, then the one matching jbhTime is set. Any other value, such as -10
      // left when settings were missing or a kept 7, shows no check.
      applyViewVisibility(this.whenHostJoinImage, View.INVISIBLE);
      applyViewVisibility(this.fiveMinImage, View.INVISIBLE);
      applyViewVisibility(this.tenMinImage, View.INVISIBLE);
      applyViewVisibility(this.fifteenMinImage, View.INVISIBLE);
      applyViewVisibility(this.unlimitedImage, View.INVISIBLE);
      ImageView targetImageView = null;
      switch (this.jbhTime) {
        case -1:
          targetImageView = this.whenHostJoinImage;
          break;
        case 0:
          targetImageView = this.unlimitedImage;
          break;
        case 5:
          targetImageView = this.fiveMinImage;
          break;
        case 10:
          targetImageView = this.tenMinImage;
          break;
        case 15:
          targetImageView = this.fifteenMinImage;
      }

      if (targetImageView != null) {
        applyViewVisibility(targetImageView, View.VISIBLE);
      }

    }
  }

  private void loadJbhTimeFromSettings() {
    // The time reloads only when it is out of range or is unlimited under auto. For example, -10
    // with type 3 becomes getJbhTimeForManualAdmit(userId), while 7 is kept.
    if (this.jbhTime < -1 || this.jbhTime > 15 || this.wrType == 1 && this.jbhTime == 0) {
      PTUserSetting userSetting2 = UserSettingAccess.getUserSetting2();
      // Type 2 and unknown types load nothing, so jbhTime keeps its out-of-range value; a missing
      // settings object does the same.
      switch (this.wrType) {
        case 1:
          if (userSetting2 == null) {
            return;
          }

          this.jbhTime = userSetting2.getJbhTimeForAutoAdmit(this.userId);
          break;
        case 3:
          if (userSetting2 == null) {
            return;
          }

          this.jbhTime = userSetting2.getJbhTimeForManualAdmit(this.userId);
          break;
        case 4:
          if (userSetting2 == null) {
            return;
          }

          this.jbhTime = userSetting2.getJbhTimeForExtManualAdmit(this.userId);
      }

    }
  }

  private void ensureWrTypeSelected() {
    switch (this.wrType) {
      case 2:
      case 3:
      case 4:
        applyViewVisibility(this.autoImage, View.INVISIBLE);
        applyViewVisibility(this.manuallyImage, View.VISIBLE);
        break;
      case 1:
        applyViewVisibility(this.autoImage, View.VISIBLE);
        applyViewVisibility(this.manuallyImage, View.INVISIBLE);
        break;
      // Any other value, such as -1 or the 0 that getInt returns for a missing argument, becomes
      // 1, and the manual label is reset to its first variant.
      default:
        this.wrType = 1;
        applyViewVisibility(this.autoImage, View.VISIBLE);
        applyViewVisibility(this.manuallyImage, View.INVISIBLE);
        if (this.manuallyTextView != null) {
          this.manuallyTextView.setText(R.string.zm_waiting_room_admitted_type_manually_1_394387);
        }
    }

  }

  private void updateWrOptionVisibility() {
    // Unlike updateWaitingRoomViews, this shows the time row first, and updateJbhTimeViews may
    // hide it again for type 2. The calls run in the same order for the same reasons.
    if (this.wrEnabled) {
      applyViewVisibility(this.wrTypeOptionView, View.VISIBLE);
      applyViewVisibility(this.jbhTypeOptionView, View.VISIBLE);
      this.ensureWrTypeSelected();
      this.updateManualTypeText();
      this.loadJbhTimeFromSettings();
      this.updateJbhTimeViews();
    } else {
      applyViewVisibility(this.wrTypeOptionView, View.GONE);
      applyViewVisibility(this.jbhTypeOptionView, View.GONE);
    }

  }

  private void setViewVisibility(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  /**
   * The text is announced only when accessibility is active. It is the description followed by the
   * item-selected string, joined with a space.
   */
  private void setAccessibilityText(View view, String description) {
    Context context = this.getContext();
    if (view != null) {
      if (AccessibilityUtils.isAccessibilityActive(context)) {
        String text = StringUtil.withSeparator(description, " ")
                .append(context.getString(R.string.zm_accessibility_icon_item_selected_19247))
                .toString();
        AccessibilityUtils.announceText(view, text);
      }
    }
  }

  private void bindClickListener(View view) {
    if (view != null) {
      view.setOnClickListener(this);
    }
  }

  private void applyViewVisibility(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }

  }

  /**
   * This only redraws checks and announces, so callers must store jbhTime first, as onClick does.
   */
  private void updateTimeOption(int timeOption) {
    String announceText;
    applyViewVisibility(this.fiveMinImage, View.INVISIBLE);
    applyViewVisibility(this.tenMinImage, View.INVISIBLE);
    applyViewVisibility(this.fifteenMinImage, View.INVISIBLE);
    applyViewVisibility(this.unlimitedImage, View.INVISIBLE);
    applyViewVisibility(this.whenHostJoinImage, View.INVISIBLE);
    if (timeOption == 5) {
      applyViewVisibility(this.fiveMinImage, View.VISIBLE);
      announceText = this.fiveMinText == null ? "" : this.fiveMinText.getText().toString();
    } else if (timeOption == 10) {
      applyViewVisibility(this.tenMinImage, View.VISIBLE);
      announceText = this.tenMinText == null ? "" : this.tenMinText.getText().toString();
    } else if (timeOption == 15) {
      applyViewVisibility(this.fifteenMinImage, View.VISIBLE);
      announceText = this.fifteenMinText == null ? "" : this.fifteenMinText.getText().toString();
    } else if (timeOption == 0) {
      applyViewVisibility(this.unlimitedImage, View.VISIBLE);
      announceText = this.unlimitedText == null ? "" : this.unlimitedText.getText().toString();
    } else if (timeOption == -1) {
      applyViewVisibility(this.whenHostJoinImage, View.VISIBLE);
      announceText = this.whenHostJoinText == null ? "" : this.whenHostJoinText.getText().toString();
    } else {
      announceText = "";
    }

    // The announcement goes to the time option container, not to the tapped row.
    this.setAccessibilityText(this.jbhTimeOptionView, announceText);
  }

  private void setJbhOptionVisible(boolean visible) {
    if (this.jbhTypeOptionView != null) {
      this.jbhTypeOptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

  }

  @Override
  public boolean onBackPressed() {
    // The back key calls finishFragment without calling onSettingsConfirmed, so the pending
    // choices are not reported.
    this.finishFragment(true);
    return false;
  }

  @Override
  public boolean onHomePressed() {
    return false;
  }

  @Override
  public boolean onSearchRequested() {
    return false;
  }

  @Override
  public void onKeyboardOpen() {
  }

  @Override
  public void onKeyboardClosed() {
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btnBack) {
      // This only reports the current values; the handler does not close the fragment itself.
      this.onSettingsConfirmed(this.jbhTime, this.wrEnabled, this.wrType, this.extWrType);
    } else if (id == R.id.optionEnableWR) {
      if (this.enableWRCheckBox != null) {
        // The checkbox is flipped first and the field is read back from it, so the two always
        // agree.
        this.enableWRCheckBox.setChecked(!this.enableWRCheckBox.isChecked());
        this.wrEnabled = this.enableWRCheckBox.isChecked();
        this.updateWrOptionVisibility();
      }
    } else if (id == R.id.panel10Min) {
      this.jbhTime = 10;
      this.updateTimeOption(this.jbhTime);
    } else if (id == R.id.panel15Min) {
      this.jbhTime = 15;
      this.updateTimeOption(this.jbhTime);
    } else if (id == R.id.panel5Min) {
      this.jbhTime = 5;
      this.updateTimeOption(this.jbhTime);
    } else if (id == R.id.panelAuto) {
      this.wrType = 1;
      this.updateAdmitTypeViews();
    } else if (id == R.id.panelManually) {
      // Manual takes the extended type. For example, extWrType 4 makes wrType 4, and an
      // out-of-range time then loads from getJbhTimeForExtManualAdmit.
      this.wrType = this.extWrType;
      this.updateAdmitTypeViews();
    } else if (id == R.id.panelUnlimited) {
      this.jbhTime = 0;
      this.updateTimeOption(this.jbhTime);
    } else if (id == R.id.panelWhenHostJoin) {
      this.jbhTime = -1;
      this.updateTimeOption(this.jbhTime);
    }

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout must contain btnBack, which is used unchecked; the other cached views are
    // null-checked wherever they are used.
    View view = inflater.inflate(R.layout.zm_njf_waiting_room_scheule, container, false);
    view.findViewById(R.id.btnBack).setOnClickListener(this);
    this.enableWROptionView = view.findViewById(R.id.optionEnableWR);
    this.enableWRCheckBox = (CheckedTextView)view.findViewById(R.id.chkEnableWR);
    this.subOptionView = view.findViewById(R.id.subOption);
    this.wrOptionView = view.findViewById(R.id.optionWR);
    this.autoPanel = view.findViewById(R.id.panelAuto);
    this.autoImage = (ImageView)view.findViewById(R.id.imgAuto);
    this.manuallyPanel = view.findViewById(R.id.panelManually);
    this.manuallyImage = (ImageView)view.findViewById(R.id.imgManually);
    this.manuallyTextView = (TextView)view.findViewById(R.id.txtManually);
    this.wrTypeOptionView = view.findViewById(R.id.wrTypeOption);
    this.jbhTimeOptionView = view.findViewById(R.id.optionJBHTime);
    this.jbhTypeOptionView = view.findViewById(R.id.jbhTypeOption);
    this.whenHostJoinPanel = view.findViewById(R.id.panelWhenHostJoin);
    this.fiveMinPanel = view.findViewById(R.id.panel5Min);
    this.tenMinPanel = view.findViewById(R.id.panel10Min);
    this.fifteenMinPanel = view.findViewById(R.id.panel15Min);
    this.unlimitedPanel = view.findViewById(R.id.panelUnlimited);
    this.fiveMinText = (TextView)view.findViewById(R.id.txt5Min);
    this.tenMinText = (TextView)view.findViewById(R.id.txt10Min);
    this.fifteenMinText = (TextView)view.findViewById(R.id.txt15Min);
    this.unlimitedText = (TextView)view.findViewById(R.id.txtUnlimited);
    this.whenHostJoinText = (TextView)view.findViewById(R.id.txtWhenHostJoin);
    this.whenHostJoinImage = (ImageView)view.findViewById(R.id.imgWhenHostJoin);
    this.fiveMinImage = (ImageView)view.findViewById(R.id.img5Min);
    this.tenMinImage = (ImageView)view.findViewById(R.id.img10Min);
    this.fifteenMinImage = (ImageView)view.findViewById(R.id.img15Min);
    this.unlimitedImage = (ImageView)view.findViewById(R.id.imgUnlimited);
    if (this.fiveMinText != null) {
      // The three minute labels share one format string, filled with the minute count.
      this.fiveMinText.setText(this.getString(R.string.zm_waiting_room_time_394387, new Object[]{String.valueOf(5)}));
    }

    if (this.tenMinText != null) {
      this.tenMinText.setText(this.getString(R.string.zm_waiting_room_time_394387, new Object[]{String.valueOf(10)}));
    }

    if (this.fifteenMinText != null) {
      this.fifteenMinText.setText(this.getString(R.string.zm_waiting_room_time_394387, new Object[]{String.valueOf(15)}));
    }

    Bundle args = this.getArguments();
    if (args != null) {
      // -10 marks a missing time as unset. Missing booleans read false, missing ints read 0, and a
      // missing user ID reads null.
      this.jbhTime = args.getInt("njf_selected_jbh_time", -10);
      this.wrEnabled = args.getBoolean("njf_selected_wr_state");
      this.supportsJbh = args.getBoolean("support_jbh_time");
      this.userId = args.getString("arg_user_id");
      this.wrType = args.getInt("njf_selected_wr_type");
      this.isE2ee = args.getBoolean("is_e2ee_meeting");
      this.extWrType = args.getInt("njf_ext_wr_type");
    }

    // This renders once from the arguments; onViewStateRestored runs later in the fragment
    // lifecycle and may render again from saved state.
    this.updateWaitingRoomViews();
    return view;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the reads in onViewStateRestored.
    outState.putInt("jbh_type", this.jbhTime);
    outState.putBoolean("wr_state", this.wrEnabled);
    outState.putBoolean("is_support_jbh", this.supportsJbh);
    outState.putString("user_id", this.userId);
    outState.putInt("wr_type", this.wrType);
    outState.putInt("ext_wr_type", this.extWrType);
    outState.putBoolean("is_e2ee", this.isE2ee);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Saved values replace those taken from the arguments, and the screen is drawn again; binding
    // the listeners again simply replaces the earlier ones.
    if (savedInstanceState != null) {
      this.jbhTime = savedInstanceState.getInt("jbh_type");
      this.wrEnabled = savedInstanceState.getBoolean("wr_state");
      this.supportsJbh = savedInstanceState.getBoolean("is_support_jbh");
      this.userId = savedInstanceState.getString("user_id");
      this.wrType = savedInstanceState.getInt("wr_type");
      this.extWrType = savedInstanceState.getInt("ext_wr_type");
      this.isE2ee = savedInstanceState.getBoolean("is_e2ee");
      this.updateWaitingRoomViews();
    }
  }
}
