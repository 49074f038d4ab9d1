package com.belrozo.videobox.sip.server;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.videomeetings.R;

/**
 * One camera effect resource of the phone's video effects screen (no background, blur, or an
 * image), as the engine's CmmPBXCameraEffectResourceProto gives it, with the selection the screen
 * keeps.
 */
public class PBXCameraEffectResourceItem {
    /**
     * Type codes as the proto's type field carries them; the is...Item checks and getBtnInfo
     * compare against these.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_BLUR = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_CUSTOM_IMAGE = 4;
    public static final int TYPE_ADD = 5;

    /** What a row shows for a built-in entry: a label, an icon and a bundled image (0 for none). */
    public static class ButtonInfo {
        public final int nameResId;
        public final int iconResId;
        public final int imageResId;

        ButtonInfo(int nameResId, int iconResId, int imageResId) {
            this.nameResId = nameResId;
            this.iconResId = iconResId;
            this.imageResId = imageResId;
        }
    }

    private long resourceId;
    /**
     * Strings start empty, so the getters never return null before updateFromProto runs.
     */
    private String effectId = "";
    private int type;
    private String name = "";
    private String localPath = "";
    private boolean downloading;
    private int downloadProgress;
    /**
     * Kept by the screen only: updateFromProto never touches it, so a selection survives a refresh
     * from the engine.
     */
    private boolean selected;

    /**
     * Overwrites every engine field, including any progress set by updateDownloadProgress.
     */
    public void updateFromProto(PhoneProtos.CmmPBXCameraEffectResourceProto proto) {
        resourceId = proto.getResourceId();
        effectId = proto.getEffectId();
        type = proto.getType();
        name = proto.getName();
        localPath = proto.getLocalPath();
        downloading = proto.getIsDownloading();
        downloadProgress = proto.getDownloadProgress();
    }

    /** A download step: below 100 the resource is still downloading. */
    public void updateDownloadProgress(int progress) {
        downloadProgress = progress;
        // For example, 99 keeps the item downloading, and 100 or more ends the download.
        downloading = progress < 100;
    }

    public long getResourceId() {
        return resourceId;
    }

    /**
     * Returns the same value as getEffectId.
     */
    public String getId() {
        return effectId;
    }

    public String getEffectId() {
        return effectId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Returns the same value as getLocalPath.
     */
    public String getPath() {
        return localPath;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddItem() {
        return type == TYPE_ADD;
    }

    public boolean isNoneItem() {
        return type == TYPE_NONE;
    }

    public boolean isBlurItem() {
        return type == TYPE_BLUR;
    }

    public boolean isCustomImage() {
        return type == TYPE_CUSTOM_IMAGE;
    }

    /** An image that can be applied: downloaded, with a file on the device. */
    public boolean isReady() {
        // A finished download with an empty path still counts as not ready.
        return !downloading && !TextUtils.isEmpty(localPath);
    }

    public ButtonInfo getBtnInfo() {
        switch (type) {
            case TYPE_NONE:
                return new ButtonInfo(R.string.zm_lbl_virtual_background_none_item_262452, 0, 0);
            case TYPE_BLUR:
                return new ButtonInfo(R.string.zm_lbl_virtual_background_blur_item_262452, R.drawable.zm_ic_vb_blur, 0);
            // Image, custom image and add entries get all zeros here, so no label, icon or bundled
            // image.
            default:
                return new ButtonInfo(0, 0, 0);
        }
    }
}
