package us.zoom.sdk;

import java.util.List;

/**
 * <p>SMS service interface.</p>
 * <p>All methods in this class can only be called after SDK initialization and SDK authentication.</p>
 */
public interface SmsService {

    /**
     * <p>Specifies whether to allow attendees to join the meeting anonymously if they do not log in with SMS.</p>
     * <p>When you specify this method, it only changes the UI, but it does not change the actual meeting rules.
     * To change the actual meeting rules, please go to the Account Management / Account Settings portal page to modify the relevant settings.</p>
     *
     * @param enable {@code true} if attendees can join the meeting anonymously if they don't have SMS and {@code false} otherwise.
     * @return {@code true} if successful, {@code false} otherwise.
     * @see PreMeetingService#isRealNameAuthMeetingAnonymousJoinEnabled()
     * @see PreMeetingService#isRealNameAuthMeeting(long)
     */
    boolean enableZoomAuthRealNameMeetingUIShown(boolean enable);

    /**
     * <p>Gets re-verify SMS verification code handler.</p>
     * <p>A user cannot join a meeting with SMS if the number of SMS authentication failures exceeds the maximum limit,
     * which is specified on the Zoom web portal. At this point, the user can wait until the lockout period expires,
     * or they can reset the SMS verification code to get back in.</p>
     * <p>This method can be called if the number of SMS authentication failures exceeds the maximum limit.</p>
     *
     * @return A {@link IZoomVerifySMSVerificationCodeHandler} object or {@code null} if this method is called before a user's failed attempts reach the limit
     * @see IZoomVerifySMSVerificationCodeHandler#verifySMSVerificationCode(String)
     */
    IZoomVerifySMSVerificationCodeHandler getReVerifySMSVerificationCodeHandler();

    /**
     * <p>Gets the URL of the SMS login page that is used to bind SMS and Zoom accounts.</p>
     * <p>This method must be called after an SDK authentication occurs.</p>
     * <p>In the SMS login page, a user must select a country code, enter a phone number, and click
     * {@code Continue}. The user will then be redirected to an SMS verification code page. They must enter the
     * verification code on that page and sign in using a linked SMS.</p>
     * <p>A Zoom account can only be linked to one SMS.</p>
     *
     * @return The URL of SMS login page if successful, {@code null} otherwise.
     */
    String getRealNameAuthPrivacyURL();

    /**
     * <p>Gets the handler to send re-authentication SMS verification code.</p>
     * <p>This method can be called if the number of SMS authentication failures exceeds the maximum limit.</p>
     *
     * @return A {@link IZoomRetrieveSMSVerificationCodeHandler} object.
     * @see IZoomRetrieveSMSVerificationCodeHandler#sendSMSVerificationCode()
     */
    IZoomRetrieveSMSVerificationCodeHandler getResendSMSVerificationCodeHandler();

    /**
     * <p>Gets the supported list of country codes for SMS verification.</p>
     *
     * @return The list of country codes supported for SMS verification
     */
    List<ZoomSDKCountryCode> getSupportPhoneNumberCountryList();

    /**
     * <p>Adds a {@link SmsListener} object to listen for SMS status changes.</p>
     *
     * @param listener A {@link SmsListener} object
     */
    void addListener(SmsListener listener);

    /**
     * <p>Removes a {@link SmsListener} object that is listening for SMS status changes.</p>
     *
     * @param listener A {@link SmsListener} object
     */
    void removeListener(SmsListener listener);

    /**
     * <p>Specifies the default country code and phone number for enabling SMS authentication.</p>
     * <p>This is only used as a hint, which automatically displays the input fields, when a user needs to
     * re-authenticate their account using SMS.</p>
     *
     * @param countryCodeISO A two-letter "ISO 3166-1 alpha-2" code indicating the country code of the specified phone number. This cannot be {@code null}.
     * @param number The cell phone number. This cannot be {@code null}.
     * @return {@code true} if successful, {@code false} otherwise.
     */
    boolean setDefaultCellPhoneInfo(String countryCodeISO, String number);
}
