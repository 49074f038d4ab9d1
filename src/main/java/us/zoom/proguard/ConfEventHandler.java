/*
 * Sets up a conference event handler that is subscribed from the start to two inner message types,
 * one for showing an alert dialog and one for showing a dialog fragment. It also keeps maps from
 * each dialog type to a dialog instance. The two type sets are final and start empty apart from
 * what the constructor adds, and subclasses can add to them. Both nodes are handed to the base
 * handler.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.HashSet;

public class ConfEventHandler extends InConfActivityHandler {

    @NonNull
    protected final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();

    @NonNull
    protected final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    //alertDialogs
    protected HashMap<ZmAlertDialogType, CustomAlertDialog> alertDialogs = new HashMap<>();

    //dialog fragments
    protected HashMap<ZmDialogFragmentType, ZMDialogFragment> dialogFragments = new HashMap<>();

    public ConfEventHandler(@NonNull ConfUiEventsNode uiEventsNode,
                @NonNull ConfInnerMsgNode innerMsgNode) {
        super(uiEventsNode, innerMsgNode);
        //Dialogs
        innerMsgTypes.add(ZmConfInnerMsgType.SHOW_ALERT_DIALOG);
        innerMsgTypes.add(ZmConfInnerMsgType.SHOW_DIALOG_FRAGMENT);
    }
}
