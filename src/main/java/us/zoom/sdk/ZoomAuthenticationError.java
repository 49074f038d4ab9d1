package us.zoom.sdk;

/**
 * all the channel error code list.
 */
public interface ZoomAuthenticationError {
    /**
     * The value 1 is taken by ZOOM_AUTH_EMAIL_LOGIN_DISABLE, declared further down, so codes
     * cannot be read in declaration order.
     */
    int ZOOM_AUTH_ERROR_SUCCESS = 0;
    /**
     * The account does not exist.
     */
    int ZOOM_AUTH_ERROR_USER_NOT_EXIST = 2;
    /**
     * The password is incorrect.
     */
    int ZOOM_AUTH_ERROR_WRONG_PASSWORD = 3;
    /**
     * The account is locked.
     */
    int ZOOM_AUTH_ERROR_WRONG_ACCOUNTLOCKED = 4;
    /**
     * The SDK needs to be updated.
     */
    int ZOOM_AUTH_ERROR_WRONG_SDKNEEDUPDATE = 5;
    /**
     * Too many failed login attempts.
     */
    int ZOOM_AUTH_ERROR_WRONG_TOOMANY_FAILED_ATTEMPTS = 6;
    /**
     * The SMS code is not correct.
     */
    int ZOOM_AUTH_ERROR_WRONG_SMSCODEERROR = 7;
    /**
     * The SMS code is expired.
     */
    int ZOOM_AUTH_ERROR_WRONG_SMSCODEEXPIRED = 8;
    /**
     * The SMS number input is invalid.
     * The number input needs the format including the country code and the phone number.
     */
    int ZOOM_AUTH_ERROR_WRONG_PHONENUMBERFORMATINVALID = 9;
    /**
     * The access token is invalid.
     */
    int ZOOM_AUTH_ERROR_LOGINTOKENINVALID = 10;
    /**
     * The user does not agree with the login disclaimer.
     */
    int ZOOM_AUTH_ERROR_UserDisagreeLoginDisclaimer = 11;
    /**
     * Other issues about authentication failed.
     */
    int ZOOM_AUTH_ERROR_WRONG_OTHER_ISSUE = 100;
    /**
     * Users of your account cannot log in with email, and login must be done with SSO/anonymous login.
     */
    int ZOOM_AUTH_EMAIL_LOGIN_DISABLE = 1;

    /**
     * MFA is required.
     */
    int ZOOM_AUTH_MFA_REQUIRED = 12;

    /**
     * The user's birthday needs to be asked for.
     */
    int ZOOM_AUTH_ERROR_NEED_BIRTHDAY_ASK = 13;
}
