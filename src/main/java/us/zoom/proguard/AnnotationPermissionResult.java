package us.zoom.proguard;

/**
 * The answer to a permission request made for annotation, passed on to the share view.
 */
public class AnnotationPermissionResult {
    /**
     * The fields are final, so the answer reaches the share view as it was received.
     */
    public final int requestCode;
    public final String permission;
    public final int result;

    public AnnotationPermissionResult(int requestCode, String permission, int result) {
        this.requestCode = requestCode;
        this.permission = permission;
        this.result = result;
    }
}
