/*
 * One static request code shared by the whole process, -1 until setRequestCode stores another
 * value.
 */
package us.zoom.proguard;

public class RequestCodeHolder {

    private static int requestCode = -1;

    public RequestCodeHolder() {
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public static void setRequestCode(int code) {
        requestCode = code;
    }
}
