/*
 * A plain serializable record of certificate details held in eight public strings. Nothing here
 * fills or validates them, so any may be null.
 */
package com.belrozo.videobox.ptapp;

public class ZoomCertItem implements java.io.Serializable {
    public String expires_on_;
    public String finger_print_;
    public String issed_on_;
    public String issued_by_organization_;
    public String issued_to_common_name_;
    public String issued_to_organization_;
    public String issuer_;
    public String serial_number_;
}
