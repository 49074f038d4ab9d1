/*
 * Deprecated holder of int request codes and Android permission name arrays for runtime permission
 * requests.
 */
package us.zoom.proguard;

import android.Manifest;

@Deprecated
public class PermissionConstants {
    
    public static final int REQUEST_CODE_1 = 1;
    
    public static final int REQUEST_CODE_2 = 2;
    
    public static final int REQUEST_CODE_3 = 3;
    
    /**
     * This equals REQUEST_CODE_3, so a result cannot tell the two apart by code alone.
     */
    public static final int REQUEST_CODE_3_ALT = 3;
    
    public static final String[] CAMERA_AND_STORAGE_PERMISSIONS = {
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    
    public static final String[] WRITE_STORAGE_PERMISSIONS = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    
    public static final String[] READ_STORAGE_PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE};
    
    /**
     * The media permissions exist from API 33; the external storage arrays cover older levels.
     */
    public static final String[] READ_MEDIA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    
}
