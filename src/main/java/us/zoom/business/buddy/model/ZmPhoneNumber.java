package us.zoom.business.buddy.model;

/**
 * A contact's phone number as dialled, its normalized (E.164) form, its type and country code.
 */
public class ZmPhoneNumber {
    public final String number;
    public final String normalizedNumber;
    public final int type;
    public final String countryCode;

    /**
     * Stored as given. Lookups compare number only, so two entries may share a normalized number.
     */
    public ZmPhoneNumber(String number, String normalizedNumber, int type, String countryCode) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.type = type;
        this.countryCode = countryCode;
    }
}
