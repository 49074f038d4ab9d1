/*
 * Shows an action sheet that offers pairing by share code and by QR scan. The share-code item
 * appears only on Android N or later when the web sign-in check passes. The QR path checks camera
 * permission, opens a scanner screen for a result, and passes the returned URL to
 * JoinByURLActivity. After a permission result, the sheet registers as a ZmZRMgr detect listener.
 * State changes are queued through the event task manager; on a detected state the sheet either
 * dismisses itself when paired info exists or shows an error alert, then resets the pair state.
 * Cancelling, the cancel button and releasing the back key each finish the host activity when it
 * is a ZmPairRoomActivity.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import java.util.ArrayList;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PairZRActionSheet extends MeetingServiceActionSheet implements ZmZRMgr.IZRMgrListener {
    private static final String TAG = "ZmPairZRActionSheet";
    /**
     * Request code for the scanner screen. onActivityResult acts only on results that carry it.
     */
    private static final int QR_SCAN_REQUEST_CODE = 1000;
    /**
     * Time in milliseconds of the last scan attempt. handleRequestPermissionResult measures
     * elapsed time from it and then resets it to 0.
     */
    private long scanRequestTime = 0;

    /**
     * Returns true only when the host is a ZmPairRoomActivity, which is then finished. Any other
     * host stays open and the result is false.
     */
    private boolean finishPairActivity() {
        Activity activity = getActivity();
        if (!(activity instanceof ZmPairRoomActivity)) {
            return false;
        }
        activity.finish();
        return true;
    }

    private boolean handleBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Acts only on the back key's non-down event, so the down event passes through and one
        // press finishes the activity once. A false result leaves the key unconsumed.
        return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() != KeyEvent.ACTION_DOWN && finishPairActivity();
    }

    /**
     * Returns true when there is no activity or QR check-in is disabled, and onActionClick reports
     * that value as handled. Otherwise it records the request time and returns false. The scanner
     * opens at once only when checkAndRequestPermissionForFragment returns true for request code
     * 2006; otherwise it waits for the permission result.
     */
    private boolean startQrScan() {
        FragmentActivity activity = getActivity();
        if (activity == null || !ZmPtUtils.checkQrCheckinEnabled(activity)) {
            return true;
        }
        this.scanRequestTime = System.currentTimeMillis();
        if (PermissionUIUtils.checkAndRequestPermissionForFragment(this, Manifest.permission.CAMERA, 2006)) {
            launchQrScanner();
        }
        return false;
    }

    private void launchQrScanner() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TITLE_TEXT", getResources().getString(R.string.zm_qr_scan_code_289199));
        // Started for a result with QR_SCAN_REQUEST_CODE, so onActivityResult can read the scanned
        // URL. The title is passed under ARG_TITLE_TEXT.
        SimpleActivity.show(this, QrCodeScanner.ScanFragment.class.getName(), bundle, QR_SCAN_REQUEST_CODE, 3, false, 0);
    }

    private void onPairZRChange() {
        ZMLog.d(TAG, "sinkPairZRChange: ", new Object[0]);
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager != null) {
            // The work is pushed as an EventAction, and the instanceof check skips it unless the
            // element it runs on is this sheet type.
            eventTaskManager.push(new EventAction("ZmPairZRActionSheet_onPairZRChange") {
                @Override
                public void run(IUIElement iUIElement) {
                    if (iUIElement instanceof PairZRActionSheet) {
                        ZmZRMgr.ZRDetectState state = ZmZRMgr.getInstance().getState();
                        ZMLog.i(PairZRActionSheet.TAG, "onDetectZoomRoomStateChange, state = " + state, new Object[0]);
                        // Only the two detected states are handled. Any other state leaves the
                        // pair state as it is.
                        if (state == ZmZRMgr.ZRDetectState.Detected_By_UltraSound || state == ZmZRMgr.ZRDetectState.Detected_By_SharingCodeOrJID) {
                            if (ZmZRMgr.getInstance().hasPairedZRInfo()) {
                                // The sheet is dismissed only while resumed, so a sheet that is
                                // not resumed stays up even when pairing succeeded.
                                if (PairZRActionSheet.this.isResumed()) {
                                    PairZRActionSheet.this.dismiss();
                                }
                            } else {
                                FragmentActivity activity = PairZRActionSheet.this.getActivity();
                                if (activity instanceof ZMActivity) {
                                    SimpleAlertDialog.show(((ZMActivity) activity).getSupportFragmentManager(), 1, ZmZRMgr.getInstance().getErrCode());
                                }
                            }
                            ZmZRMgr.getInstance().resetPairState();
                        }
                    }
                }
            });
        }
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
            new PairZRActionSheet().showNow(fragmentManager, TAG);
        }
    }

    protected void handleRequestPermissionResult(int requestCode, String[] strArr, int[] iArr) {
        ZMLog.d(TAG, "onRequestPermissionsResult==: ", new Object[0]);
        if (strArr == null || iArr == null || getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            // A host that is not a ZMActivity is reported through rethrowAsRuntime. The return
            // that follows runs only if that call does not throw.
            ErrorReporter.rethrowAsRuntime(new ClassCastException("ZmPairZRActionSheet-> handleRequestPermissionResult: " + getActivity()));
            return;
        }
        ZMActivity zMActivity = (ZMActivity) getActivity();
        ZMLog.d(TAG, "onRequestPermissionsResult==1 ", new Object[0]);
        // Elapsed milliseconds since startQrScan recorded its time. For example, a denial 400 ms
        // after the request with no rationale to show opens the denied dialog, while one after
        // 1500 ms does not. If scanRequestTime was already 0, the value equals the current time
        // and exceeds 1000.
        long currentTimeMillis = System.currentTimeMillis() - this.scanRequestTime;
        this.scanRequestTime = 0L;
        for (int index = 0; index < strArr.length; index++) {
            // The scanner launches once for each granted entry in the
            // result.
            if (iArr[index] == PackageManager.PERMISSION_GRANTED) {
                launchQrScanner();
            }
            // A denial within a second of the request means the system no longer shows its own prompt
            if (iArr[index] != PackageManager.PERMISSION_GRANTED && currentTimeMillis <= 1000 && !ActivityCompat.shouldShowRequestPermissionRationale(zMActivity, strArr[index])) {
                PermissionDeniedDialog.showDialog(zMActivity.getSupportFragmentManager(), strArr[index]);
            }
        }
        // Registration happens whatever the grant outcome was. onDestroyView removes it.
        ZmZRMgr.getInstance().addZRDetectListener(this);
    }

    @Override
    public void onDetectZoomRoomStateChange() {
        onPairZRChange();
    }

    @Override
    protected void initDataSet() {
        // With no context, nothing is set up. setData also returns early while mMenuAdapter is
        // null, so the adapter must exist before it runs.
        Context context = getContext();
        if (context == null) {
            return;
        }
        this.mMenuAdapter = new ZmBaseMenuActionSheetAdapter(context);
        setData(context);
    }

    @Override
    public boolean onActionClick(Object item) {
        if (!(item instanceof ActionItem)) {
            return false;
        }
        int action = ((ActionItem) item).getAction();
        boolean handled = true;
        // 106 is the QR item and 107 the share-code item, matching setData. Any other action is
        // reported as handled without doing anything.
        if (action == 106) {
            handled = startQrScan();
        } else if (action == 107) {
            Context context = getContext();
            // The share-code dialog opens only when the context is a ZMActivity, yet the click
            // still counts as handled.
            if (context instanceof ZMActivity) {
                PermissionDialog.show(((ZMActivity) context).getSupportFragmentManager(), null);
            }
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ZMLog.i(TAG, "onActivityResult ", new Object[0]);
        // The scanned URL is handed to JoinByURLActivity as its data.
        if (requestCode == QR_SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            String stringExtra = intent.getStringExtra("ARG_RESULT_URL");
            ZMLog.i(TAG, "url= " + stringExtra, new Object[0]);
            Intent joinIntent = new Intent(getContext(), JoinByURLActivity.class);
            // The URL extra is parsed as read, and the join screen is started for a result from
            // this fragment with request code 0.
            joinIntent.setData(Uri.parse(stringExtra));
            ActivityStarter.startFragmentForResultSafely(this, joinIntent, 0);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling the sheet also finishes a ZmPairRoomActivity host.
        finishPairActivity();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btnCancel) {
            finishPairActivity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addZRDetectListener call in handleRequestPermissionResult, so no callback
        // reaches the sheet after its view is gone.
        ZmZRMgr.getInstance().removeZRDetectListener(this);
    }

    @Override
    public void onMyDeviceListUpdate() {
    }

    @Override
    public void onPairedZRInfoCleared() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        ZMLog.d(TAG, "onRequestPermissionsResult==: ", new Object[0]);
        handleRequestPermissionResult(requestCode, strArr, iArr);
    }

    @Override
    protected int onGetlayout() {
        return R.layout.zm_pair_zr_action_sheet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        // Back-key handling is installed only when getDialog returns a dialog.
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    boolean handleBackKey;
                    handleBackKey = PairZRActionSheet.this.handleBackKey(dialogInterface, keyCode, keyEvent);
                    return handleBackKey;
                }
            });
        }
    }

    @Override
    protected void setData(Context context) {
        if (this.mMenuAdapter == null) {
            return;
        }
        int color = context.getResources().getColor(R.color.zm_v2_txt_primary);
        ArrayList arrayList = new ArrayList();
        // The share-code item is listed first and only under both conditions. The QR item is
        // always added, so the list holds one or two items.
        if (ZmOsUtils.isAtLeastN() && WebSignInChecker.isWebSignedOn2()) {
            arrayList.add(new ActionItem(context.getString(R.string.zm_action_sheet_pair_zr_by_share_code_400226), 107, color));
        }
        arrayList.add(new ActionItem(context.getString(R.string.zm_action_sheet_pair_zr_by_qr_400226), 106, color));
        this.mMenuAdapter.setData(arrayList);
    }
}
