/*
 * Declares only abstract hooks and holds no fields, so everything the screen does, from opening a
 * picker to closing, lives in the subclass. The picker hooks get the current choice as a parcel
 * item or Bundle, and the region, audio, data-region and E2E hooks also get a requestKey string
 * that is handed to the subclass as-is.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;

/**
 * The base of the personal meeting ID's edit screen: the hooks through which a subclass opens each
 * option picker and finishes the screen. The edit form itself is not part of this app.
 */
public abstract class BasePmiEditFragment extends ZMDialogFragment {
    public abstract void openSupportJbh(Bundle bundle);

    public abstract void openApproveOrBlockRegions(ApproveOrBlockRegionsOptionParcelItem item, String requestKey);

    public abstract void openAudioOption(AudioOptionParcelItem item, String requestKey);

    public abstract void openDataRegions(DataRegionsParcelItem item, String requestKey);

    public abstract void openTrackingField(TrackingFieldInfo info);

    /**
     * Of the two finishers, only finishWithResult carries a ScheduledMeetingItem; finishAndAnimate
     * takes just whether to animate.
     */
    protected abstract void finishWithResult(ScheduledMeetingItem item);

    public abstract void openAuth(String oldAuthOptions, String oldLocalAuthOptions, ArrayList<LoginMeetingAuthItem> authList, String userList);

    public abstract void openSelectContacts(SelectContactsParamter paramter);

    public abstract void openE2EOption(boolean shouldShowOption, String requestKey);

    protected abstract void onContentView(View contentView);

    protected abstract void finishAndAnimate(boolean shouldAnimate);
}
