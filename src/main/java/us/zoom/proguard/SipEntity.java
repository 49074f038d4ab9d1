/*
 * Carries the fields of one SIP entity: address, display name, domain, enabled flag, extension and
 * port. It can be built from its parts or from a phone proto, and it only exposes getters.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class SipEntity {
    private String address;
    private String displayName;
    private String domain;
    private boolean enabled;
    private String extension;
    private int port;

    public SipEntity(PhoneProtos.CmmSIPEntityProto cmmProtoEntity) {
        // The proto is first converted by the helper, and each field is then copied from the
        // returned temporary instance into this one.
        SipEntity entity = CurrentUserInfo.toSipEntity(cmmProtoEntity);
        this.address = entity.address;
        this.displayName = entity.displayName;
        this.domain = entity.domain;
        this.enabled = entity.enabled;
        this.extension = entity.extension;
        this.port = entity.port;
    }

    public SipEntity(String address, String name, String domain, boolean enabled, String ext, int port) {
        this.address = address;
        this.displayName = name;
        this.domain = domain;
        this.enabled = enabled;
        this.extension = ext;
        this.port = port;
    }

    public int getPort() {
        return this.port;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
