/*
 * Builds a result Bundle holding either a number with a name or a number with a contact, then
 * delivers it one of two ways: straight to a result listener, or as the extras of the activity's
 * RESULT_OK intent just before it finishes. The four public methods pair each kind of bundle with
 * each way of delivering it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.core.interfaces.OnFragmentResultListener;

/**
 * Hands a number picked for a contact back to whoever asked for it: the listening parent
 * fragment (tablets), or the activity's caller through its result (phones, which closes it).
 */
public class SipCallResultHelper {
    public static final String RESULT_NUMBER = "number";
    public static final String RESULT_NAME = "name";
    public static final String RESULT_CONTACT = "contact";

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public static void returnNumberToListener(OnFragmentResultListener listener, String number, String name) {
        listener.onFragmentResult(numberResult(number, name));
    }

    public static void returnNumberToActivity(Activity activity, String number, String name) {
        finishWithResult(activity, numberResult(number, name));
    }

    public static void returnContactToListener(OnFragmentResultListener listener, String number, ZmBuddyMetaInfo contact) {
        listener.onFragmentResult(contactResult(number, contact));
    }

    public static void returnContactToActivity(Activity activity, String number, ZmBuddyMetaInfo contact) {
        finishWithResult(activity, contactResult(number, contact));
    }

    private static Bundle numberResult(String number, String name) {
        Bundle result = new Bundle();
        result.putString(RESULT_NUMBER, number);
        result.putString(RESULT_NAME, name);
        return result;
    }

    /**
     * Unlike the number result, this one carries no name key, and the contact goes in as a
     * Serializable.
     */
    private static Bundle contactResult(String number, ZmBuddyMetaInfo contact) {
        Bundle result = new Bundle();
        result.putString(RESULT_NUMBER, number);
        result.putSerializable(RESULT_CONTACT, contact);
        return result;
    }

    private static void finishWithResult(Activity activity, Bundle result) {
        if (activity == null) {
            return;
        }
        // The result is set before finish so it reaches the caller; a null activity drops the
        // result without any effect.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        activity.finish();
    }
}
