/*
 * Builds a display string for a buddy by taking the first non-empty value among screen name, phone
 * number, email and jid, and returns "" instead of null. A second resolver first tries a supplied
 * contact's screen name. When no contact is given, it tries the cached phone-book entry matching
 * the buddy's phone number before those buddy fields. The remaining methods add the extend-email
 * prefix to a value and detect it.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import us.zoom.business.buddy.model.ZmContact;

public class BuddyNameHelper {

    /**
     * localizeExtendEmail and isExtendEmail both use this value, so isExtendEmail can test strings
     * that start with it.
     */
    private static final String EXTEND_EMAIL_PREFIX = "ExtendEmail";

    /**
     * Prefixes the given value with the extend email marker.
     */
    public static String localizeExtendEmail(String extendEmail) {
        return StringUtils.addPrefix(EXTEND_EMAIL_PREFIX, extendEmail);
    }

    /**
     * Example: a buddy with an empty screen name and phone number "123" yields "123", and a null
     * buddy yields "".
     */
    public static String getDisplayName(BuddyInfo buddy) {
        String displayName = null;
        if (buddy != null) {
            displayName = buddy.getScreenName();
            if (StringUtils.isEmpty(displayName)) {
                displayName = buddy.getPhoneNumber();
            }
            if (StringUtils.isEmpty(displayName)) {
                displayName = buddy.getEmail();
            }
            if (StringUtils.isEmpty(displayName)) {
                displayName = buddy.getJid();
            }
        }
        return displayName == null ? "" : displayName;
    }

    /**
     * Delegates with usePhoneContactFirst set to false.
     */
    public static String getDisplayNameWithContact(BuddyInfo buddy, ContactInfo contact) {
        return resolveDisplayName(buddy, contact, false);
    }

    /**
     * A non-empty buddy screen name is returned at once. Otherwise the contact's screen name is
     * tried, then the buddy fields. With no contact, a phone-book match found through the buddy's
     * phone number takes precedence over the buddy fields.
     */
    public static String resolveDisplayName(BuddyInfo buddy, ContactInfo contact,
            boolean usePhoneContactFirst) {
        String displayName = null;
        if (buddy != null) {
            displayName = buddy.getScreenName();
        }

        if (StringUtils.isEmpty(displayName)) {
            if (contact != null) {
                displayName = contact.getScreenName();
                if (buddy != null && StringUtils.isEmpty(displayName)) {
                    displayName = buddy.getScreenName();
                    if (StringUtils.isEmpty(displayName)) {
                        displayName = buddy.getPhoneNumber();
                    }
                    if (StringUtils.isEmpty(displayName)) {
                        displayName = buddy.getEmail();
                    }
                    if (StringUtils.isEmpty(displayName)) {
                        displayName = buddy.getJid();
                    }
                }
            } else {
                if (buddy != null) {
                    String phoneNumber = buddy.getPhoneNumber();
                    // The lookup is keyed by the buddy's phone number as stored. When a match is
                    // found, its displayName is used as is and the fallbacks below are skipped.
                    ZmContact zmContact = ContactsCache.getInstance().getContactByPhone(phoneNumber);
                    if (zmContact != null) {
                        displayName = zmContact.displayName;
                    } else {
                        // displayName is null here when the buddy's screen name was null, or ""
                        // when it was empty. In the empty case, the check below moves on to the
                        // phone number.
                        if (displayName == null) {
                            displayName = buddy.getScreenName();
                        }

                        if (StringUtils.isEmpty(displayName)) {
                            displayName = phoneNumber;
                        }

                        if (StringUtils.isEmpty(displayName)) {
                            displayName = buddy.getEmail();
                        }

                        if (StringUtils.isEmpty(displayName)) {
                            displayName = buddy.getJid();
                        }
                    }
                }
            }
        }
        // A null result from any branch becomes "".
        return displayName == null ? "" : displayName;
    }

    /**
     * Null or empty input returns false before startsWith is reached.
     */
    public static boolean isExtendEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return email.startsWith(EXTEND_EMAIL_PREFIX);
    }
}
