/*
 * Callback that reports an action on a message contact and whether it is selected.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

public interface PbxContactListener {
    void onContactAction(PBXMessageContact contact, boolean selected);
}
