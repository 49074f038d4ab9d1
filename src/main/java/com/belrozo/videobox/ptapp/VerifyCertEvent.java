package com.belrozo.videobox.ptapp;

public class VerifyCertEvent {
    public ZoomCertItem cert_item_;
}
