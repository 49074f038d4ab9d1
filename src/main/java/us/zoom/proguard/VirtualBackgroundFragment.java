/*
 * Shows virtual background images in a RecyclerView and lets the user add an image through the
 * system document picker, select an image, or remove one. Opening the picker goes through a
 * storage permission check with request code 1000. If that check returns true, the picker opens at
 * once. Otherwise the permission result is queued as an EventAction and replayed in
 * handlePermissionResult, which can then open the picker. Picked URIs reach onActivityResult and
 * are passed to the ZmIMVirtualBackgroundMgr singleton. Adds, selections and removals refresh the
 * adapter only when the manager returns true, and onResume asks the manager to refresh its items.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class VirtualBackgroundFragment extends VideoEffectsBaseFragment {
    /**
     * choosePhoto and handlePermissionResult use the literal 1000 as the permission request code,
     * so changing this constant alone would no longer match them.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1000;
    private static final String TAG = "ZMVirtualBackgroundFragment";

    public static VirtualBackgroundFragment newInstance() {
        return new VirtualBackgroundFragment();
    }

    private void choosePhoto() {
        ZMLog.i(TAG, "onClickAddBtn");
        // The permission request and the picker share code 1000. A false return leaves opening the
        // picker to the permission result path.
        if (PermissionUIUtils.checkAndRequestStoragePermission(this, 1000)) {
            try {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                ActivityStarter.startFragmentForResultSafely(this, intent, REQUEST_CODE_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                ZMLog.e(TAG, e, "onClickAddBtn, choosePhoto failed, no system photo picker");
            } catch (Exception e2) {
                ZMLog.e(TAG, e2, "onClickAddBtn, choosePhoto failed");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ZMLog.i(TAG, StringConcatHelper.concat("onActivityResult, requestCode=", requestCode, ", resultCode=", resultCode));
        // super runs before any filtering, so the base class sees every result, including
        // cancelled ones.
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for code 1000 with RESULT_OK are handled; a cancelled pick yields 0
        // and falls to the final log.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no intent returns here without calling the manager.
            if (intent == null) {
                ZMLog.i(TAG, "onActivityResult, data == null || videoView == null");
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            ZMLog.i(TAG, "onActivityResult, system image picker");
            // When ClipData is present, getData is ignored and every non-null item URI is
            // collected. For example, a clip of two items where one URI is null gives a list of
            // one.
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item itemAt = clipData.getItemAt(i);
                    if (itemAt != null) {
                        Uri uri = itemAt.getUri();
                        if (uri != null) {
                            arrayList.add(uri.toString());
                        }
                    }
                }
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    arrayList.add(data.toString());
                }
            }
            // An empty list is only logged, and the manager is not called.
            if (arrayList.isEmpty()) {
                ZMLog.i(TAG, "onActivityResult, images == null || images.isEmpty()");
            } else if (ZmIMVirtualBackgroundMgr.getInstance().onAddItem(arrayList)) {
                refreshAdapter();
            }
        } else {
            ZMLog.i(TAG, "onActivityResult, requestCode != REQUEST_CODE_CHOOSE_PICTURE || resultCode != Activity.RESULT_OK");
        }
    }

    @Override
    protected String onGetName() {
        return TAG;
    }

    /**
     * From Android 13 (isAtLeastT) the photo picker opens only when every requested permission was
     * granted. On older versions the photo picker opens only when WRITE_EXTERNAL_STORAGE was
     * granted (grantResults 0).
     */
    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null permissions or grantResults array makes the whole result a no-op.
        if (permissions != null && grantResults != null) {
            // On Android 13 and later, this return keeps the WRITE_EXTERNAL_STORAGE loop below
            // from running.
            if (requestCode == 1000 && ZmOsUtils.isAtLeastT()) {
                if (PermissionUIUtils.isAllGranted(grantResults)) {
                    choosePhoto();
                }
                return;
            }
            // Indexes grantResults by the permissions index, so it must be at least as long. If
            // WRITE_EXTERNAL_STORAGE is granted twice in the array, choosePhoto runs twice.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED && requestCode == 1000) {
                    choosePhoto();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is not handled here. It is pushed under TAG as an EventAction, and the
        // captured final parameters are replayed only when the action runs on a
        // VirtualBackgroundFragment element.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getNonNullEventTaskManagerOrThrowException().push(TAG, new EventAction(TAG) {
            @Override
            public void run(IUIElement element) {
                if (element instanceof VirtualBackgroundFragment) {
                    ((VirtualBackgroundFragment) element).handlePermissionResult(requestCode, permissions, grantResults);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the manager's items on every resume.
        ZmIMVirtualBackgroundMgr.getInstance().refreshItems();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // recyclerView comes from the base fragment; when it is null, no adapter or click handling
        // is installed.
        if (this.recyclerView != null) {
            BaseVirtualBackgroundAdapter virtualBackgroundRecyclerAdapter = new VirtualBackgroundRecyclerAdapter();
            virtualBackgroundRecyclerAdapter.setOnItemClickListener(new ItemClickListener());
            this.recyclerView.setAdapter(virtualBackgroundRecyclerAdapter);
        }
    }

    private class ItemClickListener implements BaseVirtualBackgroundAdapter.OnItemClickListener {
        @Override
        public void onItemSelected(BaseVirtualBackgroundItem baseVirtualBackgroundItem) {
            // onItemSelected removes the image item through the manager rather than selecting it.
            if (baseVirtualBackgroundItem instanceof ImageBackgroundItem) {
                ImageBackgroundItem imageBackgroundItem = (ImageBackgroundItem) baseVirtualBackgroundItem;
                if (ZmIMVirtualBackgroundMgr.getInstance().onRemoveItem(imageBackgroundItem)) {
                    VirtualBackgroundFragment.this.refreshAdapter();
                }
            }
        }

        @Override
        public void onItemClick(BaseVirtualBackgroundItem baseVirtualBackgroundItem) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + baseVirtualBackgroundItem + "]");
            if (baseVirtualBackgroundItem instanceof ImageBackgroundItem) {
                ImageBackgroundItem imageBackgroundItem = (ImageBackgroundItem) baseVirtualBackgroundItem;
                // The add placeholder opens the picker instead of being passed to onSelectItem.
                if (imageBackgroundItem.isAddItem()) {
                    VirtualBackgroundFragment.this.choosePhoto();
                } else if (ZmIMVirtualBackgroundMgr.getInstance().onSelectItem(imageBackgroundItem)) {
                    VirtualBackgroundFragment.this.refreshAdapter();
                }
            }
        }
    }
}
