/*
 * Lets the user switch one chat group between public and private from a two-row screen. The group
 * id and current type come from the arguments, and an icon marks the current type. Tapping the
 * other row makes updateGroupType send a copy of the group's property with the public flag
 * flipped, then shows a waiting dialog. The messenger listener is added in onCreateView and
 * removed in onDestroyView. While it is registered, it passes results for this group through the
 * event task manager to handleGroupActionResult. That method dismisses the dialog and then either
 * re-reads the group's type or shows an error toast.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class ChannelTypeFragment extends ZMDialogFragment implements View.OnClickListener {

  public static final String ARG_GROUP_ID = "group_id";
  public static final String ARG_IS_PUBLIC_CHANNEL = "public_channel";

  private String groupId;
  private boolean isPublic;

  private ImageView privateGroupIcon;
  private ImageView publicGroupIcon;

  private ZMDialogFragment waitingDialog;

  /**
   * Only forwards to the fragment's own onGroupAction. Results therefore reach this screen only
   * between onCreateView and onDestroyView.
   */
  private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
    public void onGroupAction(final int result, GroupAction groupAction, String groupID) {
      ChannelTypeFragment.this.onGroupAction(result, groupAction, groupID);
    }
  };

  public ChannelTypeFragment() {
  }

  /**
   * Keeps the dialog in a field and registers it under the tag "WaitingDialog", so
   * dismissWaitingDialog can find it either way. Does nothing when the fragment has no manager.
   */
  private void showWaitingDialog() {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager == null) {
      return;
    }
    this.waitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting);
    this.waitingDialog.setCancelable(true);
    this.waitingDialog.show(fragmentManager, "WaitingDialog");
  }

  private void dismissWaitingDialog() {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager == null) {
      return;
    }

    // The instance registered under the tag takes precedence and the field is only a fallback. An
    // exception from dismissing the fallback is logged and swallowed, and the field is cleared in
    // both cases.
    Fragment waitingDialog = fragmentManager.findFragmentByTag("WaitingDialog");
    if (waitingDialog instanceof ZMDialogFragment) {
      ((ZMDialogFragment) waitingDialog).dismissAllowingStateLoss();
    } else if (this.waitingDialog != null) {
      try {
        this.waitingDialog.dismissAllowingStateLoss();
      } catch (Exception e) {
        ZMLog.d("ZMDialogFragment", "e = " + e);
      }
    }

    this.waitingDialog = null;
  }


  /**
   * Does nothing for a null host fragment. Otherwise it packs the id and the current public flag
   * into the bundle that onCreateView reads back, and opens this class inside SimpleActivity.
   */
  public static void show(final Fragment fragment, final String groupId, final boolean isPublic) {
    if (fragment == null) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putString(ARG_GROUP_ID, groupId);
    bundle.putBoolean(ARG_IS_PUBLIC_CHANNEL, isPublic);
    SimpleActivity.show(fragment, ChannelTypeFragment.class.getName(), bundle,
        0, true, false, 0);
  }

  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    View inflate = layoutInflater.inflate(R.layout.zm_change_channel_type, null);
    Bundle arguments = getArguments();
    // Without arguments, groupId stays null and isPublic stays false. The private icon is then
    // shown, and every later update returns early on the empty id.
    if (arguments != null) {
      this.isPublic = arguments.getBoolean(ARG_IS_PUBLIC_CHANNEL);
      this.groupId = arguments.getString(ARG_GROUP_ID);
    }

    this.privateGroupIcon = (ImageView) inflate.findViewById(R.id.imgPrivateGroupType);
    this.publicGroupIcon = (ImageView) inflate.findViewById(R.id.imgPublicGroupType);

    View privateGroupPanel = inflate.findViewById(R.id.panelPrivateGroup);
    View publicGroupPanel = inflate.findViewById(R.id.panelPublicGroup);
    inflate.findViewById(R.id.btnBack).setOnClickListener(this);
    if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
      inflate.findViewById(R.id.panelTitleBar)
          .setBackgroundColor(getResources().getColor(R.color.zm_white));
      ((TextView) inflate.findViewById(R.id.txtTitle)).setTextColor(
          getResources().getColor(R.color.zm_v2_txt_primary));
      inflate.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
      inflate.findViewById(R.id.btnClose).setOnClickListener(this);
      // On tablets the close button replaces the back button.
      inflate.findViewById(R.id.btnBack).setVisibility(View.GONE);
    }
    // Each row acts only when it is not the current type, so tapping the already selected type
    // sends nothing.
    publicGroupPanel.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        if (!ChannelTypeFragment.this.isPublic) {
          ChannelTypeFragment.this.updateGroupType();
        }
      }
    });
    privateGroupPanel.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        if (ChannelTypeFragment.this.isPublic) {
          ChannelTypeFragment.this.updateGroupType();
        }
      }
    });

    // Paired with the removal in onDestroyView, so each created view registers the listener
    // exactly once.
    ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerUIListener);

    // INVISIBLE rather than GONE keeps both rows the same height whichever icon is
    // hidden.
    this.privateGroupIcon.setVisibility(this.isPublic ? View.INVISIBLE : View.VISIBLE);
    this.publicGroupIcon.setVisibility(this.isPublic ? View.VISIBLE : View.INVISIBLE);
    // Replaces the listener set on btnBack earlier. Both paths end in finishFragment(true).
    inflate.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        ChannelTypeFragment.this.finishFragment(true);
      }
    });
    return inflate;
  }

  public void onDestroyView() {
    super.onDestroyView();
    ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerUIListener);
  }

  public void onClick(View view) {
    if (view == null) {
      return;
    }

    int id = view.getId();
    if (id == R.id.btnBack || id == R.id.btnClose) {
      closeFragment();
    }
  }

  private void closeFragment() {
    finishFragment(true);
  }

  /**
   * Returns silently when the id is empty, the messenger is unavailable or the group is unknown. A
   * missing property or a rejected request falls through to the generic save-failure toast,
   * because code 1 matches none of the special cases.
   */
  private void updateGroupType() {
    if (StringUtils.isEmpty(this.groupId)) {
      return;
    }

    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return;
    }


    ZoomGroup group = zoomMessenger.getGroupById(this.groupId);
    if (group == null) {
      return;
    }

    IMProtos.zGroupProperty properties = group.getGroupProperty();
    if (properties != null) {
      boolean isRestrictSameOrg = properties.getIsRestrictSameOrg();
      if (!this.isPublic) {
        // a channel turning public without external contacts allowed is restricted to the same org
        if (!zoomMessenger.isAllowAddExternalContactToPublicRoom()) {
          isRestrictSameOrg = true;
        }
      }
      // Copies the stored property but takes the description and classification from the group,
      // and inverts the current flag. For example, isPublic true sends isPublic false and leaves
      // the org restriction as it was.
      IMProtos.zGroupProperty groupProperty = properties.toBuilder()
          .setDesc(group.getGroupDesc())
          .setClassificationID(group.getGroupClassificationID())
          .setIsPublic(!this.isPublic)
          .setIsRestrictSameOrg(isRestrictSameOrg)
          .build();
      boolean modifyGroupProperty
          = zoomMessenger.modifyGroupProperty(this.groupId, groupProperty);
      // True only means the request was accepted. The outcome arrives later through onGroupAction,
      // which dismisses this dialog.
      if (modifyGroupProperty) {
        showWaitingDialog();
        return;
      }
    }
    showErrorToast(1);
  }

  private void refreshTypeIcons() {
    if (StringUtils.isEmpty(this.groupId)) {
      return;
    }

    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) {
      return;
    }

    ZoomGroup group = zoomMessenger.getGroupById(this.groupId);
    if (group == null) {
      return;
    }

    IMProtos.zGroupProperty properties = group.getGroupProperty();
    if (properties != null) {
      // Overwrites the cached flag with the stored value, so the next tap compares against the
      // confirmed type. If the property is null, the old value stays.
      this.isPublic = properties.getIsPublic();
    }
    this.privateGroupIcon.setVisibility(this.isPublic ? View.INVISIBLE : View.VISIBLE);
    this.publicGroupIcon.setVisibility(this.isPublic ? View.VISIBLE : View.INVISIBLE);
  }

  private void onGroupAction(final int result, final GroupAction groupAction,
      final String groupID) {
    // Filters on the group id carried in the action, not on the groupID argument. Events for other
    // groups are ignored.
    String actionGroupId = groupAction.getGroupId();
    if (!StringUtils.isEqual(actionGroupId, this.groupId)) {
      return;
    }
    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null || zoomMessenger.getMyself() == null) {
      return;
    }
    // The result is queued instead of handled here. run accepts only a ChannelTypeFragment
    // element. Without a task manager the result is dropped and the waiting dialog stays open.
    EventTaskManager eventTaskManager = getEventTaskManager();
    if (eventTaskManager != null) {
      eventTaskManager.push("ZMChannelTypeFragment",
          new EventAction("GroupAction.GROUP_TYPE") {

            @Override
            public void run(IUIElement iUIElement) {
              if (!(iUIElement instanceof ChannelTypeFragment)) {
                return;
              }
              ((ChannelTypeFragment) iUIElement).handleGroupActionResult(result, groupAction);
            }
          });
    }
  }

  private void handleGroupActionResult(int result, final GroupAction groupAction) {
    dismissWaitingDialog();
    // Zero means success. The icons are then redrawn from the group's stored property rather than
    // from the value that was requested.
    if (result == 0) {
      refreshTypeIcons();
    } else {
      showErrorToast(result);
    }
  }

  private void showErrorToast(int result) {
    Context activity = getActivity();
    if (activity == null) {
      return;
    }

    // Code 10 gets the disconnected message. Codes 55, 56 and 57 get the unable-to-edit message,
    // and every other code gets the save-failure message.
    if (result == 10) {
      showDisconnectedToast();
      return;
    }

    String title = "";
    if (result == 55
        || result == 56
        || result == 57) {
      title = activity.getString(R.string.zm_mm_msg_unable_edit_channel_383011);
    } else {
      title = activity.getString(R.string.zm_mm_description_save_failure_msg_108993);
    }
    ZMToast.showToast(title, Toast.LENGTH_LONG);
  }

  private void showDisconnectedToast() {
    if (getActivity() == null) {
      return;
    }
    ZMToast.showToast(R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG);
  }
}
