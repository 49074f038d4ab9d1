/*
 * Holds one address-book contact as public fields, with its per-account numbers and emails in a
 * lazily created list of ZmContactType. The shared invalid instance is compared by identity, so a
 * failed lookup can return it in place of null and callers test it with isInvalidInstance. Synced
 * numbers gather in a set that drops duplicates and ignores null.
 */
package us.zoom.business.buddy.model;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A contact of the device's address book: name, first phone number and email, and its numbers and
 * emails per account. One shared invalid instance marks a lookup that found nothing.
 */
public class ZmContact {
    /**
     * Compared by reference only: a new contact with the same field values is not invalid.
     */
    private static final ZmContact INVALID = new ZmContact();

    public int contactId;
    public String displayName;
    public String sortKey;
    public int type;
    public String number;
    public String normalizedNumber;
    public String normalizeCountryCode;
    public String email;
    public int emailType;
    public int syncedContactId;
    public String matchedJid;
    public ArrayList<ZmContactType> accounts;
    private final HashSet<String> syncedNumbers = new HashSet<>();

    public static ZmContact invalidInstance() {
        return INVALID;
    }

    public boolean isInvalidInstance() {
        return this == INVALID;
    }

    /**
     * Returns the first account whose type equals the argument exactly, or null when there are no
     * accounts or no match.
     */
    public ZmContactType containsContactType(String accountType) {
        if (accounts != null) {
            for (ZmContactType t : accounts) {
                if (t.accountType.equals(accountType)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Appends without checking for an entry of the same type; if one exists, containsContactType
     * will only ever find the earlier one.
     */
    public void addContactType(ZmContactType contactType) {
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        accounts.add(contactType);
    }

    public void addSyncedNumber(String syncedNumber) {
        if (syncedNumber != null) {
            syncedNumbers.add(syncedNumber);
        }
    }

    /**
     * Returns the live set, so changes the caller makes show up in this contact.
     */
    public HashSet<String> getSyncedNumbers() {
        return syncedNumbers;
    }

    public boolean hasEmail(String mail) {
        if (mail == null) {
            return false;
        }
        if (mail.equalsIgnoreCase(email)) {
            return true;
        }
        if (accounts != null) {
            for (ZmContactType t : accounts) {
                for (ZmEmail e : t.emails) {
                    if (mail.equalsIgnoreCase(e.email)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
