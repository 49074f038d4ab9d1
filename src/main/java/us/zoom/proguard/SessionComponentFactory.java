/*
 * Declares a factory that builds three conference components from an activity. Two are also chosen
 * by UI session type and are typed as a message listener and a command listener; the third is a
 * toolbar lifecycle node.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;

import us.zoom.uicommon.activity.ZMActivity;

public interface SessionComponentFactory {
    ConfInnerMsgListener createPrimaryComponent(@NonNull ZMActivity zMActivity, 
                                  @NonNull ZmUISessionType zmuiSessionType);
    
    ConfUiCommandListener createSecondaryComponent(@NonNull ZMActivity zMActivity, 
                                 @NonNull ZmUISessionType zmuiSessionType);
    
    ConfViewLifeCycleNode createToolbarComponent(@NonNull ZMActivity zMActivity);
}
