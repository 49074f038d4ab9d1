/*
 * An immutable record of one user: email, first and last name, picture URL and a long pmi, all set
 * once by the constructor with no checks, so any string may be null.
 */
package us.zoom.sdk;

/**
 * A user the logged-in user may schedule meetings for.
 */
public class Alternativehost {
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String picUrl;
    /**
     * Kept as a long, so it is read exactly as it was passed in.
     */
    private final long pmi;

    public Alternativehost(String email, String firstName, String lastName, String picUrl, long pmi) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picUrl = picUrl;
        this.pmi = pmi;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getPmi() {
        return pmi;
    }
}
