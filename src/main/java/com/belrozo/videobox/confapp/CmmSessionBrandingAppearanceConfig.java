/*
 * Collects a participant's branding values through plain setters; each stores its argument
 * unchanged, with no trimming or validation.
 */
package com.belrozo.videobox.confapp;

public class CmmSessionBrandingAppearanceConfig {
    private String desc;
    private String name;
    private String nametagId;
    private String pronouns;
    private String userGuid;
    private int validFields;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String trim) {
        this.name = trim;
    }

    public void setNametagId(String templateId) {
        this.nametagId = templateId;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setUserGuid(String text) {
        this.userGuid = text;
    }

    /**
     * Stored as passed; nothing here ties this value to which setters were actually called.
     */
    public void setValidFields(int value) {
        this.validFields = value;
    }
}
