/*
 * Dialog opened with a user ID and a template ID that listens for one conference UI command while
 * it is resumed. showDialog packs the arguments and shows the fragment under its tag. onResume
 * creates or retargets a handler and registers it with ConfUiDispatcher for the static command
 * set, and onPause unregisters it, so commands reach the handler only between those two calls. The
 * handler ignores commands once its dialog reference is gone and reports none as handled.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

public class ChangePlistAppearanceDialog extends BaseChangePlistAppearanceDialog {
    private static final String TAG = "ChangePlistAppearanceDialog";
    /**
     * Shared by all instances and filled once in the static block with a single command type; the
     * same set is passed to both add and remove so registration and removal match.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();
    private ChangePlistAppearanceHandler uiHandler;

    static {
        uiCommands.add(ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT);
    }

    /**
     * A null manager returns without showing anything. The argument key strings, including the
     * lowercase templateid, are the only link to whatever reads them, so they must stay spelled
     * this way; type is always 1 from this entry point.
     */
    public static void showDialog(FragmentManager fragmentManager, long userId, String templateId) {
        if (fragmentManager == null) {
            return;
        }
        ChangePlistAppearanceDialog changePlistAppearanceDialog = new ChangePlistAppearanceDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("templateid", templateId);
        bundle.putInt("type", 1);
        changePlistAppearanceDialog.setArguments(bundle);
        changePlistAppearanceDialog.show(fragmentManager, TAG);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        if (this.uiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands, true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The handler survives across pause and resume, so a later resume reuses it and hands it
        // this dialog through setTarget instead of allocating a new one.
        if (this.uiHandler == null) {
            this.uiHandler = new ChangePlistAppearanceHandler(this);
        } else {
            this.uiHandler.setTarget(this);
        }
        if (this.uiHandler != null) {
            ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands);
        }
    }

    private static class ChangePlistAppearanceHandler extends UICallback<ChangePlistAppearanceDialog> {
        public ChangePlistAppearanceHandler(ChangePlistAppearanceDialog changePlistAppearanceDialog) {
            super(changePlistAppearanceDialog);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> confUICmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", confUICmd.toString());
            if (this.mRef == null) {
                return false;
            }
            if (this.mRef.get() == null) {
                return false;
            }
            confUICmd.getTypeInfo().getType();
            confUICmd.getData();
            return false;
        }
    }
}
