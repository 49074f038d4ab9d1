/*
 * Builds what the one-to-one call connecting screen shows, reading the default conference context
 * on each call. getUICallConnectInfo picks the background, title and avatar visibility from the
 * call type. The avatar path comes from the buddy's local picture file, or else from the contacts
 * cache by phone number. When the cache cannot answer yet, contactsCacheListener stays registered
 * on the shared ContactsCache; on the next update it repeats the lookup and posts the result to
 * the SHOW_AVATAR_IN_CALL_CONNECTING live data. clear and removeContactsListener detach it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.business.buddy.model.ZmContact;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class CallingModel extends BaseConfUiController {

    /**
     * Removes itself first, then re-runs the phone lookup. getContactAvatarByPhone registers it
     * again and removes it only on a hit, so a miss keeps it waiting for the next cache update.
     * The posted value is null when no contact matches.
     */
    private ContactsCacheListener contactsCacheListener = new ContactsCacheListener() {
        @Override
        public void onMeetingEvent() {
            ZMLog.d(getLogTag(), "onContactsCacheUpdated");
            ContactsCache contactsCache = ContactsCache.getInstance();
            contactsCache.removeListener(this);
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            if (context == null) {
                return;
            }
            String phoneNumber = context.get1On1BuddyPhoneNumber();
            boolean isPhoneCall = context.isPhoneCall();
            if (!StringUtils.isEmptyOrNull(phoneNumber) && isPhoneCall) {
                String avatarUrl = getContactAvatarByPhone(phoneNumber);
                ZmMutableLiveData showConnectingAvatarLiveData = getConfLiveData(ZmConfLiveDataType.SHOW_AVATAR_IN_CALL_CONNECTING);
                if (showConnectingAvatarLiveData != null) {
                    showConnectingAvatarLiveData.setValue(avatarUrl);
                }
            }
        }
    };

    public CallingModel(ZmBaseConfViewModel confViewModel) {
        super(confViewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmCallingModel";
    }

    @Override
    public void clear() {
        // Detaches from the process-wide cache so it no longer calls back into this controller
        // after clearing.
        ContactsCache.getInstance().removeListener(contactsCacheListener);
        super.clear();
    }

    /**
     * Returns null when there is no context or the type is outside 0..2. For example, type 2 gives
     * the audio background, the buddy's name, the looked-up avatar and showAvatar true. Type 1
     * gives no background and a hidden avatar.
     */
    public CallConnectInfo getUICallConnectInfo() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) return null;
        int callType = MeetingUtils.getZoomConfType(context);
        ZMLog.i(getLogTag(), "getUICallConnectInfo, callType=%d", callType);
        CallConnectInfo callConnectInfo = new CallConnectInfo();
        // 1: video call; 0 and 2: audio calls
        switch (callType) {
            case 1:
                callConnectInfo.setBgDrawableId(0);
                callConnectInfo.setScreenName(context.get1On1BuddyScreeName());
                callConnectInfo.setAvatarPath(getCallingAvatarUrl(context));
                callConnectInfo.setCallingMessageId(getCallingTitleResId(context, callType));
                callConnectInfo.setShowAvatar(false);
                break;
            case 0:
            case 2:
                callConnectInfo.setBgDrawableId(R.drawable.zm_audiocall_bg);
                callConnectInfo.setScreenName(context.get1On1BuddyScreeName());
                callConnectInfo.setAvatarPath(getCallingAvatarUrl(context));
                callConnectInfo.setCallingMessageId(getCallingTitleResId(context, callType));
                callConnectInfo.setShowAvatar(true);
                break;
            default:
                callConnectInfo = null;
                break;
        }
        return callConnectInfo;
    }

    /**
     * Only a launch reason of 1 chooses the video or audio calling text by type; any other reason
     * yields the connecting text. getUICallConnectInfo passes only 0, 1 or 2, so it does not reach
     * the -1 branch.
     */
    private int getCallingTitleResId(IDefaultConfContext context, int callType) {
        if (context.getLaunchReason() == 1) {
            switch (callType) {
                case 1:
                    return R.string.zm_msg_video_calling;
                case 0:
                case 2:
                    return R.string.zm_msg_audio_calling;
                default:
                    return -1;
            }
        }
        return R.string.zm_msg_connecting;
    }

    /**
     * A local picture file that exists wins. Otherwise a phone call with a non-empty number falls
     * back to the contacts cache, and anything else returns null.
     */
    private String getCallingAvatarUrl(IDefaultConfContext context) {
        String avatarUrl = context.get1On1BuddyLocalPic();
        if (FileUtils.fileExists(avatarUrl)) {
            return avatarUrl;
        }
        String phoneNumber = context.get1On1BuddyPhoneNumber();
        boolean isPhoneCall = context.isPhoneCall();
        if (!StringUtils.isEmptyOrNull(phoneNumber) && isPhoneCall) {
            return getContactAvatarByPhone(phoneNumber);
        }
        return null;
    }

    /**
     * The listener is added before the lookup so a cache still loading, or without a match, can
     * retry later; it is removed only once a contact is found. Returns null when the cache is
     * neither loaded nor reloaded, or when no contact has that number.
     */
    private String getContactAvatarByPhone(String phoneNumber) {
        ContactsCache contactsCache = ContactsCache.getInstance();
        contactsCache.addListener(contactsCacheListener);
        if (contactsCache.isLoaded() || contactsCache.reloadContacts()) {
            ZmContact contact = contactsCache.getContactByPhone(phoneNumber);
            if (contact != null) {
                contactsCache.removeListener(contactsCacheListener);
                int contactId = contact.contactId;
                ContactAvatarCache contactAvatarCache = ContactAvatarCache.getInstance();
                return contactAvatarCache.getPhotoUri(contactId);
            }
        }
        return null;
    }

    /**
     * False with no context; otherwise true for every type except 3 and 4.
     */
    public boolean isCallNotEndedOrIdle() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) return false;
        int callType = MeetingUtils.getZoomConfType(context);
        return !(callType == 3 || callType == 4);
    }

    /**
     * True only for types 1 and 3; false with no context.
     */
    public boolean isCallRinging() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) return false;
        int callType = MeetingUtils.getZoomConfType(context);
        return callType == 1 || callType == 3;
    }

    public void removeContactsListener() {
        ContactsCache.getInstance().removeListener(contactsCacheListener);
    }
}
