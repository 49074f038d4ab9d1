/*
 * Shows a dialog of cloud documents and whiteboard templates that reacts to conference UI command
 * events. initData maps five command types to observers and registers them through presenter, tied
 * to the view lifecycle owner. List events either refresh a list or pass a nonzero status to
 * dispatchStatusCode. Status events forward to update methods. A UI-changed event closes this
 * dialog together with the share preview. show and dismissDialog both address the fragment by TAG.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.List;

public class CloudDocumentDialog extends DashboardFragment {
    /**
     * The class name serves as the fragment tag, so show and dismissDialog address the same
     * instance.
     */
    private static final String TAG = CloudDocumentDialog.class.getName();
    /**
     * Holds the observer registrations made in initData.
     */
    protected LiveDataBinder presenter = new LiveDataBinder();

    /**
     * Returns the result of ZMDialogFragment.dismiss for the dialog registered under TAG.
     */
    public static boolean dismissDialog(FragmentManager fragmentManager) {
        return ZMDialogFragment.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        // The dialog is created only when shouldShow allows it for this tag; showNow then commits
        // the transaction immediately.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, bundle)) {
            CloudDocumentDialog cloudDocumentDialog = new CloudDocumentDialog();
            cloudDocumentDialog.setArguments(bundle);
            cloudDocumentDialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected void onCreateDocument(String fileId, String fileName, String templateId) {
        // Uses the parent fragment manager so the preview is shown beside this dialog, not nested
        // in it.
        DashboardSharePreviewFragment.show(getParentFragmentManager(), fileId, fileName, templateId);
    }

    @Override
    protected void initData() {
        // Maps each command type to the observer that handles its payload; all entries are
        // registered in one call below.
        HashMap<ZmConfUICmdType, Observer> newHashMap = new HashMap<>();
        newHashMap.put(ZmConfUICmdType.DASHBOARD_LIST, new Observer<Pair<Integer, List<ConfAppProtos.CloudDocumentItem>>>() {
            @Override
            public void onChanged(Pair<Integer, List<ConfAppProtos.CloudDocumentItem>> pair) {
                // A first value of 0 means success; any other value is passed to
                // dispatchStatusCode as the code.
                Integer num = pair.first;
                List<ConfAppProtos.CloudDocumentItem> list = pair.second;
                if (num.intValue() == 0) {
                    CloudDocumentDialog.this.updateDocumentList(list);
                } else if (CloudDocumentDialog.this.getContext() != null) {
                    CloudDocumentDialog.this.dispatchStatusCode(num, false);
                }
                // Runs after success and after failure alike, so loading is hidden even when the
                // error was dropped.
                CloudDocumentDialog.this.setLoadingVisible(false);
            }
        });
        newHashMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // The Boolean payload is ignored; any event closes this dialog and then the
                // preview shown by onCreateDocument.
                CloudDocumentDialog.this.dismiss();
                DashboardSharePreviewFragment.dismiss(CloudDocumentDialog.this.getParentFragmentManager());
            }
        });
        newHashMap.put(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, new Observer<Pair<String, Integer>>() {
            @Override
            public void onChanged(Pair<String, Integer> pair) {
                // pair.first is passed as the document key and pair.second as its status.
                CloudDocumentDialog.this.onDocumentStatusChanged(pair.first, pair.second);
            }
        });
        newHashMap.put(ZmConfUICmdType.CLOUD_WB_TEMPLATE_LIST, new Observer<Pair<Integer, List<ConfAppProtos.CloudWhiteboardTemplateItem>>>() {
            @Override
            public void onChanged(Pair<Integer, List<ConfAppProtos.CloudWhiteboardTemplateItem>> pair) {
                Integer num = pair.first;
                List<ConfAppProtos.CloudWhiteboardTemplateItem> list = pair.second;
                if (num.intValue() == 0) {
                    CloudDocumentDialog.this.updateTemplateList(list);
                } else if (CloudDocumentDialog.this.getContext() != null) {
                    // The second argument is true here and false in the document-list handler.
                    CloudDocumentDialog.this.dispatchStatusCode(num, true);
                }
                CloudDocumentDialog.this.setLoadingVisible(true);
            }
        });
        newHashMap.put(ZmConfUICmdType.CLOUD_WB_TEMPLATE_STATUS, new Observer<ConfAppProtos.CloudWhiteboardTemplateStatus>() {
            @Override
            public void onChanged(ConfAppProtos.CloudWhiteboardTemplateStatus cloudWhiteboardTemplateStatus) {
                CloudDocumentDialog.this.updateTemplateStatus(cloudWhiteboardTemplateStatus);
            }
        });
        // Observers follow the view lifecycle, so they stop receiving events once the view is
        // destroyed.
        this.presenter.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), newHashMap);
    }
}
