/*
 * A serializable carrier for one certificate item, whose type is also Serializable.
 */
package com.belrozo.videobox.ptapp;

public class VerifyCertEvent implements java.io.Serializable {
    public ZoomCertItem cert_item_;
}
