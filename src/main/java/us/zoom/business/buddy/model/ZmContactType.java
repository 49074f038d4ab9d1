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

    public void addPhoneNumber(ZmPhoneNumber phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public void addEmail(ZmEmail email) {
        emails.add(email);
    }
}
