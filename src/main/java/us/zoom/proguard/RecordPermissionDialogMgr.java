package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Shows participants' local recording requests to the host one at a time: a request arriving
 * while a dialog is open waits and is shown when that dialog is dismissed.
 */
public class RecordPermissionDialogMgr {
    /**
     * One queue for the whole process, so requests from any screen are shown in arrival order.
     */
    private static final RecordPermissionDialogMgr INSTANCE = new RecordPermissionDialogMgr();
    private final LinkedList<RecordPermissionRequest> pendingRequests = new LinkedList<>();
    private RecordPermissionDialog currentDialog;
    /**
     * Held weakly so the queue never keeps a destroyed activity's manager alive.
     */
    private WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(null);

    public static RecordPermissionDialogMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Every request is queued first; it is shown now only if no dialog is open.
     */
    public void show(FragmentManager fragmentManager, RecordPermissionRequest request) {
        setFragmentManager(fragmentManager);
        pendingRequests.add(request);
        if (currentDialog == null) {
            showNext();
        }
    }

    public void setCurrentDialog(RecordPermissionDialog dialog) {
        this.currentDialog = dialog;
    }

    /**
     * The activity is recreated with a new manager; the dialog hands over the current one.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManagerRef = new WeakReference<>(fragmentManager);
    }

    /**
     * Clears the open dialog first, so showNext may open the next waiting request.
     */
    public void onDialogDismissed() {
        currentDialog = null;
        showNext();
    }

    private void showNext() {
        FragmentManager fragmentManager = fragmentManagerRef.get();
        // With no live manager, or after its state was saved, requests stay queued, since showing
        // a dialog then would fail.
        if (fragmentManager == null || fragmentManager.isStateSaved() || pendingRequests.isEmpty()) {
            return;
        }
        RecordPermissionRequest request = pendingRequests.removeFirst();
        RecordPermissionDialog.showDialog(fragmentManager, request.getRequestRecordId(), request.getRequestUserId());
        currentDialog = (RecordPermissionDialog) fragmentManager.findFragmentByTag(RecordPermissionDialog.class.getName());
    }
}
