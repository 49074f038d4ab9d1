/*
 * Shows a CreateFolderFragment subclass as a rounded dialog carrying routing arguments. Any
 * fragment result it gets becomes a close-from-dialog route aimed at PersonalFolderFragment and is
 * posted under the chats route key. dismiss() is redirected to finishFragment(true).
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class RoutedDialogFragment extends CreateFolderFragment {
  public static void show(FragmentManager fragmentManager, String targetClassName, int maxIndex, int requestCode) {
    // Delegates with a fresh empty Bundle as the arguments.
    show(fragmentManager, targetClassName, maxIndex, requestCode, new Bundle());
  }
  
  public static void show(FragmentManager fragmentManager, String targetClassName, int maxIndex, int requestCode, Bundle args) {
    // A null bundle makes the call a no-op. Otherwise the caller's bundle is filled in place and
    // becomes the fragment's arguments.
    if (args == null)
      return; 
    if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
      RoutedDialogFragment routedDialogFragment = new RoutedDialogFragment();
      args.putInt("max_index", maxIndex);
      args.putString("route_target_classname", targetClassName);
      args.putInt("route_request_code", requestCode);
      routedDialogFragment.setArguments(args);
      routedDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
    } 
  }
  
  @Override
  public void dismiss() {
    // Closing goes through finishFragment(true) rather than the dialog fragment's own dismissal.
    finishFragment(true);
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
  }
  
  @Override
  public void onFragmentResult(Bundle result) {
    if (result == null)
      return; 
    FragmentManager fragmentManager = getFragmentManagerByType(1);
    if (fragmentManager != null) {
      result.putString("route_action", "fragment_route_close_from_dialog");
      // Values are copied from camel-case keys to snake-case keys, with an empty string when
      // absent; for example, folderId "a1" also becomes folder_id "a1".
      result.putString("folder_id", result.getString("folderId", ""));
      result.putString("folder_name", result.getString("folderName", ""));
      result.putString("route_target_classname", PersonalFolderFragment.class.getName());
      fragmentManager.setFragmentResult("tablet_chats_fragment_route", result);
    } 
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = ZmBaseApplication.getAppContext();
    // Without an application context, neither the padding nor the dialog view is set.
    if (context == null)
      return; 
    view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
    Dialog dialog = getDialog();
    if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog())
      ((androidx.appcompat.app.AlertDialog)dialog).setView(view); 
  }
}
