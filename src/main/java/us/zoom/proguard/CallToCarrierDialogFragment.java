/*
 * Shows a dialog that asks for a phone number and, on confirm, asks CmmSIPCallManager to move the
 * call identified by callId onto that number through switchToCarrier. showDialog adds the fragment
 * under its class-name tag, with the call id in its arguments, and onCreate reads the id back.
 * onCreateDialog builds the input view and both buttons. Once the activity exists, phone
 * permissions are checked by API level. Either straight away or after the permission result comes
 * back through the event task manager, setupNumberInput prefills the field, schedules focus and
 * keyboard or accessibility announcements, and syncs the confirm button to the text.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrozo.videobox.fragment.ErrorMsgConfirmDialog;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.sip.SipInCallActivity;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CallToCarrierDialogFragment extends ZMDialogFragment {
  /**
   * Request code passed to zm_requestPermissions and matched again in onPermissionResult, so only
   * this dialog's own request triggers setupNumberInput.
   */
  public static final int PERMISSION_REQUEST_CODE = 463;

  /**
   * Created in onCreateDialog and null before that; the button listeners, updateConfirmButton and
   * onPause all check it before use.
   */
  private CustomAlertDialog dialog = null;

  /**
   * Call to move, read from the "callId" argument in onCreate; showDialog never creates the
   * fragment with an empty id.
   */
  private String callId;

  /**
   * Found in onCreateDialog; the delayed runnables re-check it and isAdded because they may run
   * after the fragment has been removed.
   */
  private EditText numberEditText;

  /**
   * Runs once permissions are settled. It prefills the field with the number CmmSIPCallManager
   * reports and puts the cursor at its end, schedules either the accessibility sequence or the
   * keyboard, and then syncs the confirm button with whatever text the field now holds.
   */
  private void setupNumberInput() {
    if (numberEditText == null) {
      return;
    }

    if (!isAdded()) {
      return;
    }

    String number = CmmSIPCallManager.getInstance().getPhoneNumber(getActivity());
    if (number != null) {
      numberEditText.setText(number);
      numberEditText.setSelection(numberEditText.length());
    }

    // With accessibility active, the field reports its characters joined by commas, so "5551234"
    // becomes "5,5,5,1,2,3,4", or reports its hint when it is empty. The title is announced after
    // 3000 ms, and 3000 ms later (6 s in all) focus moves to the field and its hint is announced.
    if (AccessibilityUtils.isAccessibilityActive(getActivity())) {
      numberEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
          super.onInitializeAccessibilityNodeInfo(host, info);
          String accString = numberEditText.getText().toString();
          if (accString.length() <= 0) {
            if (numberEditText.getHint() != null) {
              accString = numberEditText.getHint().toString();
            }
          } else {
            accString = StringUtils.join(
                accString.split(""), ",");
          }
          info.setText(accString);
          info.setContentDescription(accString);
        }
      });
      numberEditText.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (numberEditText == null) {
            return;
          }

          if (!isAdded()) {
            return;
          }

          Context context = getContext();
          if (context != null) {
            AccessibilityUtils.announceText(numberEditText,  context.getString(R.string.zm_pbx_switch_to_carrier_title_102668));
          }

          numberEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (numberEditText == null) {
                return;
              }

              if (!isAdded()) {
                return;
              }

              numberEditText.requestFocus();
              Context context = getContext();
              if (context != null) {
                AccessibilityUtils.announceText(numberEditText, numberEditText.getHint());
              }
            }
          }, 3000);
        }
      }, 3000);
    } else {
      // Without accessibility, the field takes focus after a short 300 ms delay instead.
      numberEditText.postDelayed(new Runnable() {

        @Override
        public void run() {
          if (numberEditText == null) {
            return;
          }

          if (!isAdded()) {
            return;
          }

          numberEditText.requestFocus();
          // show the keyboard only while the number field is still empty
          if (numberEditText.getText().length() <= 0) {
            KeyboardUtils.showKeyboard(getActivity(), numberEditText, 2);
          }
        }
      }, 300);
    }

    // Posted rather than called directly, so the check runs on a later pass of the UI queue once
    // the dialog may have its buttons; the prefilled text then sets the initial enabled state.
    numberEditText.post(new Runnable() {
      @Override
      public void run() {
        if (numberEditText == null) {
          return;
        }

        if (!isAdded()) {
          return;
        }

        updateConfirmButton(numberEditText.getText());
      }
    });
  }

  /**
   * Enables the confirm button only for non-empty text: "" disables it and "1" enables it. Called
   * from the text watcher and once after prefill; it does nothing while the dialog or its button
   * does not exist.
   */
  private void updateConfirmButton(CharSequence s) {
    if (dialog == null) {
      return;
    }
    Button btn = dialog.getButton(Dialog.BUTTON_POSITIVE);
    if (btn != null) {
      btn.setEnabled(s.length() > 0);
    }
  }

  /**
   * Looks up the dialog by the same class-name tag that showDialog uses, and does nothing when the
   * activity is null or nothing is registered under that tag. dismissAllowingStateLoss lets this
   * run even after the activity's state is saved.
   */
  public static void dismissDialog(ZMActivity activity) {
    if (activity == null) {
      return;
    }

    String name = CallToCarrierDialogFragment.class.getName();
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(name);
    if (fragment == null) {
      return;
    }

    // Only ZMDialogFragment instances are dismissed. Any other fragment under this tag is
    // reported instead of cast.
    if (fragment instanceof ZMDialogFragment) {
      ((ZMDialogFragment) fragment).dismissAllowingStateLoss();
    } else {
      ErrorReporter.reportRuntimeException(new ClassCastException("ZMDialogFragment-> dismiss: " + fragment));
    }
  }

  /**
   * Returns without showing when the activity is null, callId is empty, or a fragment is already
   * registered under the tag, so repeated calls never stack a second dialog. The call id travels
   * in the arguments under "callId", and commitAllowingStateLoss lets the add go through after
   * state is saved.
   */
  public static void showDialog(ZMActivity activity, String callId) {
    if (activity == null) {
      return;
    }

    if (TextUtils.isEmpty(callId)) {
      return;
    }

    String name = CallToCarrierDialogFragment.class.getName();
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(name);
    if (fragment != null) {
      return;
    }

    Bundle args = BundleUtils.createSingleBundle("callId", callId);

    fragment = new CallToCarrierDialogFragment();
    fragment.setArguments(args);
    FragmentManager fm = activity.getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(fragment, name);
    ft.commitAllowingStateLoss();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    requireActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          return;
        }
        // On R and later both READ_PHONE_STATE and READ_PHONE_NUMBERS must be granted, on M
        // through Q only READ_PHONE_STATE, and below M nothing is checked. If a permission is
        // missing, the code requests it and returns, and setupNumberInput runs later from
        // onPermissionResult; otherwise it runs now.
        if (ZmOsUtils.isAtLeastR()) {
          if (checkSelfPermission(
              Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
              checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            zm_requestPermissions(
                new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS
                },
                PERMISSION_REQUEST_CODE);
            return;
          }
        } else if (ZmOsUtils.isAtLeastM()) {
          if (checkSelfPermission(
              Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            zm_requestPermissions(
                new String[] {
                    Manifest.permission.READ_PHONE_STATE
                },
                PERMISSION_REQUEST_CODE);
            return;
          }
        }

        setupNumberInput();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      callId = getArguments().getString("callId");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Inflated with no parent, using the activity context wrapped in the ZMDialog_Material theme,
    // then handed to the builder as the dialog's whole view.
    View customView = View.inflate(
        new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material),
        R.layout.fragment_call_to_carrier, null);

    numberEditText = customView.findViewById(R.id.editNumber);
    if (numberEditText == null) {
      dismiss();
    }

    // Every edit re-runs updateConfirmButton, so the confirm button stays enabled only while the
    // field holds text.
    numberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        updateConfirmButton(s);
      }
    });

    if (AccessibilityUtils.isAccessibilityActive(getActivity())) {
      customView.setFocusable(true);
      customView.setFocusableInTouchMode(true);
    }

    // Both buttons hide the keyboard for the view that has focus in the dialog. The field is
    // reached through CallToCarrierDialogFragment.this because the listener's own parameter named
    // dialog shadows it.
    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity())
        .setViewWithoutGap(customView)
        .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (CallToCarrierDialogFragment.this.dialog != null) {
              KeyboardUtils.hideKeyboard(getActivity(), CallToCarrierDialogFragment.this.dialog.getCurrentFocus());
            }
          }
        })
        .setPositiveButtonRes(R.string.zm_pbx_switch_button_102668, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (CallToCarrierDialogFragment.this.dialog != null) {
              KeyboardUtils.hideKeyboard(getActivity(), CallToCarrierDialogFragment.this.dialog.getCurrentFocus());
            }
            // The steps run in order: reject empty text, validate, save the raw input to
            // preferences, normalize, then switch. The saved preference therefore holds what was
            // typed, not the normalized form.
            String number = EditTextUtils.getText(numberEditText);
            if (TextUtils.isEmpty(number)) {
              return;
            }

            if (CallToCarrierDialogFragment.this.dialog == null) {
              return;
            }

            // Invalid input shows the error dialog with code 0 and stops before anything is saved
            // or switched.
            if (!CurrentUserInfo.isValidPhoneNumber(number)) {
              Resources resources = CallToCarrierDialogFragment.this.dialog.getContext().getResources();
              String pboxText = resources.getString(R.string.zm_sip_callout_failed_27110);
              String description = resources.getString(R.string.zm_pbx_call_failed_msg_102668);
              showErrorMessage(pboxText, description, 0);
              return;
            }

            PreferenceUtil.saveStringValue("sip_switch_to_carrier_number", number);

            number = CountryCodeUtils.normalizePhoneNumber(number);
            // switchToCarrier gets the normalized number and the call id from the arguments. On
            // success, a hosting SipInCallActivity is told through onSwitchedToCarrier; on
            // failure, the error dialog shows with code 1.
            if (CmmSIPCallManager.getInstance()
                .switchToCarrier(callId, number)) {
              if ((getActivity() instanceof SipInCallActivity)) {
                ((SipInCallActivity) getActivity()).onSwitchedToCarrier();
              }
            } else {
              Resources resources = CallToCarrierDialogFragment.this.dialog.getContext().getResources();
              String pboxText = resources.getString(R.string.zm_sip_callout_failed_27110);
              String description = resources.getString(R.string.zm_pbx_switch_to_carrier_error_des_102668);
              showErrorMessage(pboxText, description, 1);
            }
          }
        });

    dialog = builder.create();
    // Touches outside the dialog do not dismiss it.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Hides the keyboard whenever the fragment pauses, using the dialog's currently focused view.
    if (dialog != null) {
      KeyboardUtils.hideKeyboard(getActivity(), dialog.getCurrentFocus());
    }
  }

  /**
   * Builds the error info with the given code and opens it on the host activity, which must be a
   * ZMActivity for the cast to succeed. setFinishActivityOnDismiss(false) keeps the host activity
   * open when the error is dismissed.
   */
  private void showErrorMessage(String pboxText, String description, int errorCode) {
    ErrorMsgConfirmDialog.ErrorInfo info = new ErrorMsgConfirmDialog.ErrorInfo(
        pboxText,
        description,
        errorCode);
    info.setFinishActivityOnDismiss(false);
    ErrorMsgConfirmDialog.show((ZMActivity) getActivity(), info);
  }

  /**
   * Reached through the event queued in onRequestPermissionsResult. For this request code,
   * setupNumberInput runs whether or not the permissions were granted.
   */
  protected void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERMISSION_REQUEST_CODE) {
      setupNumberInput();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The result is not handled directly. It is queued on the event task manager under a fixed
    // name, and the action calls onPermissionResult only when the listener is a
    // CallToCarrierDialogFragment. With no event task manager, the result is dropped and
    // setupNumberInput does not run.
    EventTaskManager eventTaskManager = getEventTaskManager();
    if (eventTaskManager != null) {
      eventTaskManager.push("CallToCarrierFragmentPermissionResult",
          new EventAction("CallToCarrierFragmentPermissionResult") {
            @Override
            public void run(IUIElement listener) {
              if (listener instanceof CallToCarrierDialogFragment) {
                ((CallToCarrierDialogFragment)listener).onPermissionResult(requestCode, permissions, grantResults);
              }
            }
          });
    }
  }
}
