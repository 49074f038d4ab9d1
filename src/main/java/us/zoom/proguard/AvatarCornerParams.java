/*
 * Immutable-by-interface value object that holds corner rounding, border and client-size settings
 * for drawing an avatar. It has no setters, so its fields are fixed once constructed. equals and
 * hashCode both cover all six fields, so two instances with the same settings act as one key in
 * hashed collections.
 */
package us.zoom.proguard;

public class AvatarCornerParams {
    private float cornerRatio;
    private int borderColor;
    private int clientWidth;
    private int clientHeight;
    private int borderSize;
    private boolean bCircle;

    /**
     * Shorter form: bCircle stays false and clientWidth and clientHeight stay 0, and equals and
     * hashCode still compare those defaults.
     */
    public AvatarCornerParams(float cornerRatio, int borderColor, int borderSize) {
        this.cornerRatio = cornerRatio;
        this.borderColor = borderColor;
        this.borderSize = borderSize;
    }

    public AvatarCornerParams(float cornerRatio, int borderColor, boolean isCircle, int clientWidth, int clientHeight, int borderSize) {
        this.cornerRatio = cornerRatio;
        this.borderColor = borderColor;
        this.bCircle = isCircle;
        this.clientWidth = clientWidth;
        this.clientHeight = clientHeight;
        this.borderSize = borderSize;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderSize() {
        return this.borderSize;
    }

    public int getClientHeight() {
        return this.clientHeight;
    }

    public int getClientWidth() {
        return this.clientWidth;
    }

    public float getCornerRatio() {
        return this.cornerRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            AvatarCornerParams that = (AvatarCornerParams) o;
            // Float.compare rather than == makes a NaN ratio equal to itself and treats 0.0f and
            // -0.0f as different, so equality follows the float's bit pattern.
            if (Float.compare(that.cornerRatio, this.cornerRatio) != 0
                || this.borderColor != that.borderColor
                || this.bCircle != that.bCircle
                || this.clientWidth != that.clientWidth
                || this.clientHeight != that.clientHeight
                || this.borderSize != that.borderSize) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean isCircle() {
        return this.bCircle;
    }

    @Override
    public int hashCode() {
        // Zero skips floatToIntBits. Because -0.0f == 0.0f, both signed zeros hash to 0 even
        // though equals tells them apart, which is allowed for unequal objects.
        int hashCode = cornerRatio != 0.0f ? Float.floatToIntBits(cornerRatio) : 0;
        // Uses the usual 31-multiplier fold over the remaining fields, in the order equals checks
        // them, and int overflow simply wraps. For example, with every numeric field 0 and bCircle
        // true: (0*31+0)*31+1 = 1, then 31, then 961, then 29791.
        hashCode = ((((((((hashCode * 31 + borderColor) * 31) + (bCircle ? 1 : 0)) * 31) + clientWidth) * 31) + clientHeight) * 31) + borderSize;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder();
        r.append("ZMAvatarCornerParams{cornerRatio=");
        r.append(this.cornerRatio);
        r.append(", borderColor=");
        r.append(this.borderColor);
        r.append(", bCircle=");
        r.append(this.bCircle);
        r.append(", clientWidth=");
        r.append(this.clientWidth);
        r.append(", clientHeight=");
        r.append(this.clientHeight);
        r.append(", borderSize=");
        r.append(this.borderSize);
        r.append('}');
        return r.toString();
    }
}
