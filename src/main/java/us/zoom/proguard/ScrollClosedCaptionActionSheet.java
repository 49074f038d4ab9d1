/*
 * Presents a more-actions sheet whose items are rebuilt by refreshItems when watched conference
 * state changes. onViewCreated registers five observer groups, all tied to the view lifecycle
 * owner: four on confLiveDataRegistry and the annotation group on annotationLiveDataRegistry.
 * onDestroyView releases both registries. Several observers report a null payload through
 * ErrorReporter and otherwise refresh the items, while some only report nulls. show builds and
 * shows a new sheet under a fixed tag only when ZMDialogFragment.shouldShow allows it, and isShown
 * checks that same tag.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.videomeetings.R;

public class ScrollClosedCaptionActionSheet extends MoreActionsFragment {
   private static final String TAG = "ZmScrollClosedCaptionActionSheet";
   /**
    * Receives the command, conference live data, UI command and user command observers, so its
    * release in onDestroyView drops all four groups at once.
    */
   private final LiveDataBinder confLiveDataRegistry = new LiveDataBinder();
   /**
    * Receives only the annotation observers and is released separately in onDestroyView; being
    * protected, it is reachable from subclasses.
    */
   protected ConfLiveDataRegistry annotationLiveDataRegistry = new ConfLiveDataRegistry();

   /**
    * Checks the same tag string that show passes to shouldShow and showNow, so both refer to the
    * same sheet.
    */
   public static boolean isShown(FragmentManager manager) {
      return TipDialogHelper.isTipShowing(manager, "ZmScrollClosedCaptionActionSheet");
   }

   public static void show(FragmentManager manager) {
      // shouldShow receives null arguments, and the new sheet is created without any argument
      // bundle.
      Bundle args = null;
      if (ZMDialogFragment.shouldShow(manager, "ZmScrollClosedCaptionActionSheet", args)) {
         ScrollClosedCaptionActionSheet actionDlg = new ScrollClosedCaptionActionSheet();
         actionDlg.showNow(manager, "ZmScrollClosedCaptionActionSheet");
      }

   }

   private void observeAnnotationStatus() {
      // Keys are annotation live data types, and this map goes to annotationLiveDataRegistry
      // rather than to confLiveDataRegistry like the other groups.
      final HashMap<ZmAnnotationLiveDataType, Observer> liveDataTypeFunctionHashMap = new HashMap();
      liveDataTypeFunctionHashMap.put(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            // A null payload is reported through ErrorReporter instead of refreshing, so the sheet
            // keeps its current items.
            if (data == null) {
               ErrorReporter.reportNullPointer("ANNOTATE_STATUS_CHANGED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      // Observers are tied to the view lifecycle owner, not the fragment, so they stop with the
      // view and cannot call refreshItems() on a destroyed view.
      this.annotationLiveDataRegistry.addConfAnnotationLiveDatas(this.getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataTypeFunctionHashMap);
   }

   private void observeConfCmdEvents() {
      // Keys are integer command ids registered through addConfCmdObservers. Only key 173
      // refreshes the items; keys 117, 59 and 35 report a null payload and otherwise do nothing.
      final SparseArray<Observer> cmdLiveData = new SparseArray();
      cmdLiveData.put(117, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
            }

         }
      });
      cmdLiveData.put(173, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }
         }
      });
      cmdLiveData.put(59, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STATUS_CHANGED");
            }

         }
      });
      cmdLiveData.put(35, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
            }

         }
      });
      this.confLiveDataRegistry.addConfCmdObservers(this.getActivity(), ZmUiUtils.getViewLifecycleOwner(this), cmdLiveData);
   }

   private void observeConfLiveData() {
      final HashMap<ZmConfLiveDataType, Observer> liveDataTypeFunctionHashMap = new HashMap();
      // Poll state, chat batches and caption status refresh the items when their payload is
      // non-null, and a null payload is reported with that key's label instead.
      liveDataTypeFunctionHashMap.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollStateInfo>() {
         @Override
         public void onChanged(@Nullable PollStateInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("ON_POLLING_STATUS_CHANGED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      liveDataTypeFunctionHashMap.put(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED, new Observer<MessageBatch>() {
         @Override
         public void onChanged(@Nullable MessageBatch messageBatch) {
            if (messageBatch == null) {
               ErrorReporter.reportNullPointer("CHAT_MESSAGES_RECEIVED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      liveDataTypeFunctionHashMap.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
         }
      });
      liveDataTypeFunctionHashMap.put(ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("ON_CAPTION_STATUS_UPDATE");
            } else {
               // The toast and onCaptionsDisabled run before refreshItems, and only when captions
               // are reported disabled; any non-null payload still refreshes the items.
               if (ZmLTTMultiInstHelper.isCaptionsDisabled()) {
                  ZMToast.showToast(ScrollClosedCaptionActionSheet.this.getString(R.string.zm_legal_notice_tip_host_disabled_captions_439476), ZMToast.LENGTH_LONG);
                  ZmLTTMultiInstHelper.onCaptionsDisabled();
               }

               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      this.confLiveDataRegistry.addConfLiveDataObservers(this.getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataTypeFunctionHashMap);
   }

   private void observeUICmdData() {
      // Keys are UI command types, registered through addConfUICmdObservers on the same registry
      // as the conference data.
      final HashMap<ZmConfUICmdType, Observer> confUIEventHashMap = new HashMap();
      confUIEventHashMap.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
         @Override
         public void onChanged(@Nullable Integer liveDataType) {
         }
      });
      confUIEventHashMap.put(ZmConfUICmdType.CHAT_MESSAGE_DELETED, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean lifeCyclePair) {
            // Refreshes regardless of the payload, so a null value here never goes through
            // ErrorReporter, unlike the observers that check for null.
            ScrollClosedCaptionActionSheet.this.refreshItems();
         }
      });
      this.confLiveDataRegistry.addConfUICmdObservers(this.getActivity(), ZmUiUtils.getViewLifecycleOwner(this), confUIEventHashMap);
   }

   private void observeHostCmds() {
      // Keys are integer user command ids whose observers take ShareSourceInfo payloads. Keys 1,
      // 27 and 50 refresh on non-null data, while 41, 42 and 45 only report nulls.
      final SparseArray<Observer> cmdLiveData = new SparseArray();
      cmdLiveData.put(1, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      cmdLiveData.put(27, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_BO_MODERATOR_CHANGED");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      cmdLiveData.put(50, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
            } else {
               ScrollClosedCaptionActionSheet.this.refreshItems();
            }

         }
      });
      cmdLiveData.put(41, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
            }

         }
      });
      cmdLiveData.put(42, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
            }

         }
      });
      cmdLiveData.put(45, new Observer<ShareSourceInfo>() {
         @Override
         public void onChanged(@Nullable ShareSourceInfo data) {
            if (data == null) {
               ErrorReporter.reportNullPointer("CMD_USER_FEEDBACK_CHANGED");
            }

         }
      });
      this.confLiveDataRegistry.addUserCmdObservers(this.getActivity(), ZmUiUtils.getViewLifecycleOwner(this), cmdLiveData);
   }

   @Override
   public void onDestroyView() {
      // Both registries are released before the base teardown, ending every observer registered in
      // onViewCreated for this view. The next onViewCreated registers a fresh set.
      this.confLiveDataRegistry.release();
      this.annotationLiveDataRegistry.release();
      super.onDestroyView();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      // The base class runs first. The five registrations follow because each needs the view
      // lifecycle owner, which exists only once the view has been created.
      super.onViewCreated(view, savedInstanceState);
      this.observeConfCmdEvents();
      this.observeConfLiveData();
      this.observeUICmdData();
      this.observeHostCmds();
      this.observeAnnotationStatus();
   }
}
