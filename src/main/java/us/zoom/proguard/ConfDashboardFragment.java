/*
 * Shows the document dashboard as a dialog and, from initData until onDestroyView, routes three
 * conference command types to a weakly held handler. The handler turns a list result into either a
 * list update or an error, a document status change into onDocumentStatusChanged, and a
 * cloud-document UI change into closing this dialog and any open share preview. Picking a document
 * opens its share preview.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Dashboard dialog that listens for conference UI commands about the document list while its view
 * exists.
 */
public class ConfDashboardFragment extends DashboardFragment {

    /**
     * The class name serves as the fragment tag, so show and dismissDashboard find the same
     * instance.
     */
    private static final String TAG = ConfDashboardFragment.class.getName();

    private DashboardUiHandler uiHandler;
    /**
     * These are the only command types registered; handleUICommand receives no others.
     */
    private static final HashSet<ZmConfUICmdType> DASHBOARD_COMMANDS =
            new HashSet<>();

    public static boolean dismissDashboard(FragmentManager fragmentManager) {
        return ZMDialogFragment.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        // shouldShow decides, by tag, whether a new instance is created; when it returns false
        // nothing is shown.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, args)) {
            ConfDashboardFragment fragment = new ConfDashboardFragment();
            fragment.setArguments(args);
            // showNow commits at once, so the dialog can be found by its tag as soon as show
            // returns.
            fragment.showNow(fragmentManager, TAG);
        }
    }

    static {
        DASHBOARD_COMMANDS.add(ZmConfUICmdType.DASHBOARD_LIST);
        DASHBOARD_COMMANDS.add(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED);
        DASHBOARD_COMMANDS.add(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS);
    }
    @Override
    protected void onCreateDocument(String docId, String docTitle, String docUserIdentityId) {
        DashboardSharePreviewFragment.show(getParentFragmentManager(), docId, docTitle, docUserIdentityId);
    }

    /**
     * The handler is reused across view recreation and repointed at this instance, so one listener
     * is registered and removed.
     */
    @Override
    protected void initData() {
        if (uiHandler == null) {
            uiHandler = new DashboardUiHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        // Registration happens on each initData and is undone in onDestroyView with the same
        // handler and set, which keeps one registration per view.
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, uiHandler, DASHBOARD_COMMANDS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was destroyed before initData ran.
        if (uiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, uiHandler, DASHBOARD_COMMANDS);
        }
    }

    /**
     * Holds the fragment weakly, so a pending command cannot keep a closed dialog alive; each
     * check below returns false once the fragment is gone.
     */
    private static class DashboardUiHandler extends UICallback<ConfDashboardFragment> {

        private static final String LOG_TAG = "MyWeakConfUIExternalHandler in ZmDashboardFragment";

        public DashboardUiHandler(@Nullable ConfDashboardFragment target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(this.getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            if (mRef == null) {
                return false;
            }
            ConfDashboardFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            // A fragment that is no longer attached has no context, and its commands are ignored.
            Context context = fragment.getContext();
            if (context == null) {
                return false;
            }
            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // true is returned only for a DASHBOARD_LIST or DASHBOARD_UPDATE_DOC_STATUS Pair;
            // other payloads and the cloud-document branch fall through to false.
            if (type == ZmConfUICmdType.DASHBOARD_LIST) {
                // DASHBOARD_LIST carries a status code and a list. A nonzero status reports an
                // error instead of updating the list; loading ends either way.
                if (data instanceof Pair) {
                    Pair listData = (Pair) data;
                    Integer statusCode = (Integer) listData.first;
                    List list = (List) listData.second;
                    // A null status code would throw here when it is unboxed.
                    if (statusCode != 0 ) {
                        // For example, a status of 3 goes to dispatchStatusCode and leaves the
                        // shown list as it was, while 0 replaces the list with the new one.
                        fragment.dispatchStatusCode(statusCode, false);
                    } else {
                        fragment.updateDocumentList(list);
                    }
                    fragment.setLoadingVisible(false);
                    return true;
                }
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED) {
                if (data instanceof Boolean) {
                    ZMLog.d(LOG_TAG, "CLOUD_DOCUMENT_UI_CHANGED");
                    // Any Boolean value, true or false, closes the dashboard and then the share
                    // preview.
                    fragment.dismiss();
                    FragmentManager fragmentManager = fragment.getFragmentManagerByType(1);
                    DashboardSharePreviewFragment.dismiss(fragmentManager);
                }
            } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS) {
                if (data instanceof Pair) {
                    Pair listData = (Pair) data;
                    // The casts assume a String id and an Integer status; any other pair contents
                    // throw ClassCastException.
                    String docId = (String) listData.first;
                    Integer status = (Integer) listData.second;
                    fragment.onDocumentStatusChanged(docId, status);
                    return true;
                }
            }
            return false;
        }
    }
}
