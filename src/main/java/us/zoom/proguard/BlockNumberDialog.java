/*
 * A two-step dialog for blocking a phone number through SipBlockManager. The first show overload
 * passes only the number, so onCreateDialog builds a reason picker. Choosing an item calls the
 * second overload, which opens a new dialog carrying both the number and the reason, and that
 * dialog asks for confirmation. The number and reason travel in the fragment arguments and are
 * read back in onCreate before onCreateDialog uses them. A failed or skipped block is reported
 * through CmmSIPCallManager's error message.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SipBlockManager;
import com.belrozo.videobox.view.sip.SipReasonItem;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

public class BlockNumberDialog extends ZMDialogFragment {
   /**
    * Argument keys; show writes them as literals, so the strings must stay the same.
    */
   private static final String ARG_BEAN_KEY = "args_bean";
   private static final String ARG_REASON_KEY = "args_reason";
   private SipPhoneNumber bean;
   private SipReasonItem reason;

   // Maps the chosen reason type to the label sent with the block request.
   private String getReasonLabel() {
      // Only 0 and 2 come from the picker in this class; 1 maps to the threat label when a reason
      // item with that type is passed in. For example, choosing the second picker item gives type
      // 2 and the label "Other Reasons".
      int reasonType = this.reason.getReasonType();
      switch (reasonType) {
         case 0:
            return "Spam Calls";
         case 1:
            return "Threat Calls";
         default:
            return "Other Reasons";
      }
   }

   public static void show(ZMActivity activity, SipPhoneNumber bean) {
      // Does nothing when the activity or number is null; without a reason the dialog opens at the
      // picker step.
      if (activity != null) {
         if (bean != null) {
            BlockNumberDialog dialog = new BlockNumberDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("args_bean", bean);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), BlockNumberDialog.class.getName());
         }
      }
   }

   public static void show(ZMActivity activity, SipPhoneNumber bean, SipReasonItem reason) {
      if (activity != null) {
         if (bean != null) {
            // All three must be non-null; this overload opens the confirmation step.
            if (reason != null) {
               BlockNumberDialog dialog = new BlockNumberDialog();
               Bundle bundle = new Bundle();
               bundle.putParcelable("args_bean", bean);
               bundle.putParcelable("args_reason", reason);
               dialog.setArguments(bundle);
               dialog.show(activity.getSupportFragmentManager(), BlockNumberDialog.class.getName());
            }
         }
      }
   }

   @Override
   public void onCancel(@NonNull DialogInterface dialog) {
      super.onCancel(dialog);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle bundle = this.getArguments();
      // Missing arguments close the dialog at once; the fields stay null and onCreateDialog falls
      // through to its own dismiss.
      if (bundle == null) {
         this.dismiss();
      } else {
         this.bean = bundle.getParcelable("args_bean");
         this.reason = bundle.getParcelable("args_reason");
      }
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      if (this.getContext() != null) {
         if (this.bean != null) {
            CustomAlertDialog.Builder builder;
            if (this.reason == null) {
               // First step: let the user pick a reason, then reopen with it.
               ZMMenuAdapter adapter = new ZMMenuAdapter(this.getContext(), false);
               ArrayList<String> list = new ArrayList<>();
               int reasonId;
               int type = this.bean.getType();
               // Number types 0 and 1 get the spam wording for the first reason; any other type
               // gets the default wording, but its reason type is still 0.
               if (type == 0 || type == 1) {
                  reasonId = R.string.zm_sip_block_number_reason_spam_125232;
               } else {
                  reasonId = R.string.zm_sip_block_number_reason_default_136908;
               }
               list.add(this.getString(reasonId));
               list.add(this.getString(R.string.zm_sip_block_number_reason_other_125232));
               for (String mItem : list) {
                  // Each item carries its reason type: the first reason is type 0 and "other"
                  // type 2, which getReasonLabel turns into the label sent later.
                  SipReasonItem item = new SipReasonItem();
                  item.setLabel(mItem);
                  item.setReasonType(list.indexOf(mItem) == 0 ? 0 : 2);
                  adapter.addItem(item);
               }
               builder = new CustomAlertDialog.Builder(this.getContext())
                  .setTitleText((CharSequence)this.getContext().getString(R.string.zm_sip_block_number_choose_reason_title_125232))
                  .setListAdapter(adapter, (dialog, which) -> {
                     MenuItemInfo menuItem = adapter.getItem(which);
                     if (menuItem instanceof SipReasonItem) {
                        // The context is cast to ZMActivity here, so the dialog must be hosted by
                        // one.
                        show((ZMActivity)this.getContext(), this.bean, (SipReasonItem)menuItem);
                     }
                  });
            } else {
               String phoneDisplay = this.bean.getDisplayNumber();
               String title = this.getContext().getString(R.string.zm_sip_block_number_title_125232, phoneDisplay);
               String message;
               // The message text depends on whether the account has a direct number.
               if (PbxFeatureOptions.hasDirectNumber()) {
                  message = this.getContext().getString(R.string.zm_sip_block_number_message_233217);
               } else {
                  message = this.getContext().getString(R.string.zm_sip_block_number_nodid_message_233217);
               }

               builder = new CustomAlertDialog.Builder(this.getContext())
                  .setTitleText((CharSequence)title)
                  .setMessage(message)
                  .setNegativeButtonRes(R.string.zm_btn_cancel, (v, w) -> {
                  })
                  .setPositiveButtonRes(R.string.zm_sip_block_number_button_125232, (dialog, which) -> {
                     String reason = this.getReasonLabel();
                     boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(this.getContext());
                     boolean isFailureResult;
                     // With no network the block is not attempted and is treated as a failure, so
                     // the user sees the same error either way.
                     if (!isNetworkAvailable) {
                        isFailureResult = true;
                     } else {
                        // blockNumber returning false counts as a failure.
                        isFailureResult = !SipBlockManager.getInstance().blockNumber(this.bean, reason);
                     }

                     if (isFailureResult) {
                        String msg = this.getString(R.string.zm_sip_block_number_fail_125232, this.bean.getDisplayNumber());
                        CmmSIPCallManager.getInstance().showErrorMessage(msg);
                     }
                  });
            }

            Dialog dialog = builder.create();
            // Tapping outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
         }
      }

      // Reached only when there is no context or no number: the fragment is dismissed and the
      // superclass's default dialog is returned to satisfy the non-null contract.
      this.dismiss();
      return super.onCreateDialog(savedInstanceState);
   }
}
