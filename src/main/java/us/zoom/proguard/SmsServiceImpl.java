/*
 * Meets the SmsService interface partly by forwarding to the real-name helper singleton and the
 * default conference context, and partly by answering with fixed values: null for both handlers
 * and an empty country list. Registered listeners are kept in a plain list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.jni.helper.ZoomMeetingSDKRealNameHelper;
import us.zoom.sdk.IZoomRetrieveSMSVerificationCodeHandler;
import us.zoom.sdk.IZoomVerifySMSVerificationCodeHandler;
import us.zoom.sdk.SmsListener;
import us.zoom.sdk.SmsService;
import us.zoom.sdk.ZoomSDKCountryCode;

/**
 * The SDK's SmsService: real-name (SMS) authentication of meeting attendees, done by the engine.
 */
public class SmsServiceImpl implements SmsService {
    /**
     * Being an ArrayList, it lets the same listener be added twice, and each removeListener call
     * takes out only its first occurrence.
     */
    private final List<SmsListener> listeners = new ArrayList<>();

    @Override
    public boolean enableZoomAuthRealNameMeetingUIShown(boolean enable) {
        return ZoomMeetingSDKRealNameHelper.getInstance().enableZoomAuthRealNameMeetingUIShown(enable);
    }

    /** No handler until a user's failed attempts reached the limit. */
    @Override
    public IZoomVerifySMSVerificationCodeHandler getReVerifySMSVerificationCodeHandler() {
        return null;
    }

    @Override
    public String getRealNameAuthPrivacyURL() {
        // With no default conference context the URL is null rather than an exception.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext == null ? null : confContext.getRealNameAuthPrivacyURL();
    }

    @Override
    public IZoomRetrieveSMSVerificationCodeHandler getResendSMSVerificationCodeHandler() {
        // Always null here, so callers must be ready for a null resend handler.
        return null;
    }

    @Override
    public List<ZoomSDKCountryCode> getSupportPhoneNumberCountryList() {
        // A new, empty list on each call, never null.
        return new ArrayList<>();
    }

    @Override
    public void addListener(SmsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(SmsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean setDefaultCellPhoneInfo(String countryCodeISO, String number) {
        // The helper's boolean result is passed back unchanged.
        return ZoomMeetingSDKRealNameHelper.getInstance().setDefaultCellPhoneInfo(countryCodeISO, number);
    }
}
