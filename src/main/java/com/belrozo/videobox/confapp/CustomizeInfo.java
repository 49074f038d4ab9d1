/*
 * Holds a serializable set of display strings (language, title, description, link URL and link
 * text) plus an int type, as public mutable fields with a few getters.
 */
package com.belrozo.videobox.confapp;

import android.text.TextUtils;

import java.io.Serializable;

public class CustomizeInfo implements Serializable {
    public String language;
    public String title;
    public String description;
    public String linkUrl;
    public String linkText;
    public int type;

    public CustomizeInfo() {
    }

    public CustomizeInfo(String language, String title, String description, String linkUrl, String linkText) {
        this.language = language;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only title and description count here, so an object with just a link URL or a language set
     * still reports empty. TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(description);
    }
}
