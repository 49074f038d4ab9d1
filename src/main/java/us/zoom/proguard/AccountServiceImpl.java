/*
 * Answers AccountService queries about the signed-in user. Most answers come from the current
 * PTUserProfile supplied by UserProfileHelper; the alternative-host list and three feature
 * switches come instead from the conf and SDK app objects reached through ZmPTApp.getInstance().
 * No state is kept between calls: each profile-based method fetches the profile anew and passes
 * the profile's own user id back to it for per-user settings. With no profile, string and object
 * getters return null, boolean getters return false, and the audio and auto-record getters return
 * fixed defaults.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;

public class AccountServiceImpl implements AccountService {
    
    @Override
    public String getAccountEmail() {
        // Returns null rather than an empty string when no profile is available; getAccountName
        // below follows the same rule.
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.getEmail();
        }
        return null;
    }

    @Override
    public String getAccountName() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.getUserName();
        }
        return null;
    }

    @Override
    public MobileRTCDialinCountry getAvailableDialInCountry() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile == null) {
            return null;
        }
        // The dial-in settings are looked up for the profile's own user id; a null result from
        // either the profile or this lookup yields null.
        MeetingInfoProtos.AvailableDialinCountry country = profile.getAvailableDialinCountry(profile.getUserId());
        if (country == null) {
            return null;
        }
        // The hash and toll-free flag are passed as read, while both country lists go through
        // ListCopyUtil.copyOf before being handed to the result object.
        return new MobileRTCDialinCountry(
                country.getHash(),
                country.getIncludedTollfree(),
                ListCopyUtil.copyOf(country.getSelectedCountriesList()),
                ListCopyUtil.copyOf(country.getAllCountriesList()));
    }

    @Override
    public List<Alternativehost> getCanScheduleForUsersList() {
        // The count is read once, then each index is fetched from the conf app. A null entry is
        // skipped, so the list can be shorter than the count: a count of 3 with one null entry
        // gives two hosts. A count of zero or less returns null, not an empty list.
        int altCount = ZmPTApp.getInstance().getConfApp().getAltHostCount();
        if (altCount > 0) {
            List<Alternativehost> ret = new ArrayList<>();
            for (int i = 0; i < altCount; i++) {
                MeetingInfoProtos.AlterHost altHost = ZmPTApp.getInstance().getConfApp().getAltHostAt(i);
                if (altHost != null) {
                    ret.add(new Alternativehost(
                            altHost.getEmail(),
                            altHost.getFirstName(),
                            altHost.getLastName(),
                            altHost.getPicUrl(),
                            altHost.getPmi()));
                }
            }
            return ret;
        }
        return null;
    }

    @Override
    public MeetingItem.AudioType getDefaultAudioOption() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        // Starts at VoIP plus telephony, which is also the result when there is no profile or no
        // flag matches. The flags are tested in a fixed order and the first true one wins, so a
        // profile reporting both VoIP-only and third-party default yields VoIP. The third-party
        // check is reached only when the three earlier flags are all false.
        MeetingItem.AudioType ret = MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        if (profile != null) {
            if (profile.isVoipOnly(profile.getUserId())) {
                ret = MeetingItem.AudioType.AUDIO_TYPE_VOIP;
            } else if (profile.isTelephonyOnly(profile.getUserId())) {
                ret = MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY;
            } else if (profile.isVoipAndTelephony(profile.getUserId())) {
                ret = MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
            } else if (profile.isThirdPartyAudioDefault(profile.getUserId())) {
                ret = MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
            }
        }
        return ret;
    }

    @Override
    public MeetingItem.AutoRecordType getDefaultAutoRecordType() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile == null) {
            return MeetingItem.AutoRecordType.AutoRecordType_Disabled;
        }
        // Cloud recording is chosen only when auto recording is on and the cloud flag is set. Auto
        // recording on without that flag gives local recording, and auto recording off gives
        // disabled, the same result as a missing profile.
        if (profile.isAutoRecordingEnabled(profile.getUserId())) {
            return  (profile.isAutoRecordToCloud(profile.getUserId())
                    ? MeetingItem.AutoRecordType.AutoRecordType_CloudRecord
                    : MeetingItem.AutoRecordType.AutoRecordType_LocalRecord);
        } else {
            return MeetingItem.AutoRecordType.AutoRecordType_Disabled;
        }
    }

    @Override
    public List<String> getDefaultCanJoinUserSpecifiedDomains() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            String domainsString = profile.getSpecifiedDomains();
            if (!TextUtils.isEmpty(domainsString)) {
                // Splits on semicolons and drops empty pieces, so "a.com;;b.com;" gives [a.com,
                // b.com]. A null or empty string returns null, while a string made only of
                // separators, such as ";", returns an empty list.
                String[] domains = domainsString.split(";");
                List<String> ret = new ArrayList<>();
                for (String domain: domains) {
                    if (!TextUtils.isEmpty(domain)) {
                        ret.add(domain);
                    }
                }
                return ret;
            }
        }
        return null;
    }

    @Override
    public String getDefaultThirdPartyAudioInfo() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.getThirdPartyAudioInfo(profile.getUserId());
        }
        return null;
    }

    @Override
    public boolean isCloudRecordingSupported() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isCloudRecordingSupported(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isEnableJoinBeforeHostByDefault() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isJoinBeforeHostOnByDefault(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isHostMeetingInChinaFeatureOn() {
        // Read from the conf app, so unlike the profile-based getters this does not depend on a
        // profile being available; the next two switches come from the SDK app in the same way.
        return ZmPTApp.getInstance().getConfApp().isCNMeetingON();
    }

    @Override
    public boolean isLocalRecordingSupported() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isLocalRecordingSupported(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isSignedInUserMeetingOn() {
        return ZmPTApp.getInstance().getSdkApp().isSignedInUserMeetingOn();
    }

    @Override
    public boolean isSpecifiedDomainsCanJoinFeatureOn() {
        return ZmPTApp.getInstance().getSdkApp().isSpecifiedDomainsMeetingOn();
    }

    @Override
    public boolean isTelephonySupported() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            // Telephony counts as supported whenever the profile is not VoIP-only, so
            // telephony-only, both, and third-party defaults all give true; a missing profile
            // gives false.
            return !profile.isVoipOnly(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isThirdPartyAudioSupported() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isThirdPartyAudioSupported(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isTurnOnAttendeeVideoByDefault() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isAttendeeVideoOnByDefault(profile.getUserId());
        }
        return false;
    }

    @Override
    public boolean isTurnOnHostVideoByDefault() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            return profile.isHostVideoOnByDefault(profile.getUserId());
        }
        return false;
    }

}
