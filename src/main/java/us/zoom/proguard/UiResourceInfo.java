/*
 * Mutable holder for a text resource id and an image resource id, each of which starts at -1 until
 * it is set.
 */
package us.zoom.proguard;

public class UiResourceInfo {

    /**
     * -1 marks an id that has not been set; the getters return it unchanged.
     */
    private int txtResourceId = -1;
    private int imageResourceId = -1;

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getTxtResourceId() {
        return txtResourceId;
    }

    public void setTxtResourceId(int txtResourceId) {
        this.txtResourceId = txtResourceId;
    }

    @Override
    public String toString() {
        return "ZmKubiUIInfo{" +
                "mImageResourceId=" + imageResourceId +
                ", mTxtResourceId=" + txtResourceId +
                '}';
    }
}
