/*
 * Groups one account's phone numbers and emails for a contact in lists that only grow. Lookups
 * scan them in insertion order and return the first match or null.
 */
package us.zoom.business.buddy.model;

import java.util.ArrayList;

/**
 * The phone numbers and emails a contact has under one account (type and name).
 */
public class ZmContactType {
    public final String accountType;
    public final String accountName;
    public final ArrayList<ZmPhoneNumber> phoneNumbers = new ArrayList<>();
    public final ArrayList<ZmEmail> emails = new ArrayList<>();

    public ZmContactType(String accountType, String accountName) {
        this.accountType = accountType;
        this.accountName = accountName;
    }

    /**
     * Exact match on the number as dialled, not on the normalized form; entries with a null number
     * are skipped.
     */
    public ZmPhoneNumber containsPhoneNumber(String number) {
        for (ZmPhoneNumber p : phoneNumbers) {
            if (p.number != null && p.number.equals(number)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Case-insensitive; a null argument matches nothing, because equalsIgnoreCase(null) is false.
     */
    public ZmEmail containsEmail(String email) {
        for (ZmEmail e : emails) {
            if (e.email != null && e.email.equalsIgnoreCase(email)) {
                return e;
            }
        }
        return null;
    }

    /**
     * No duplicate check, so the same number can be listed twice.
     */
    public void addPhoneNumber(ZmPhoneNumber phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public void addEmail(ZmEmail email) {
        emails.add(email);
    }
}
