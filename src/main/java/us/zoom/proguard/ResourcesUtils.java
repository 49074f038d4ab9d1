/*
 * Reads integer, string and boolean resources defensively, taking a Context, a Resources or a View
 * as the source. The Context and View overloads only check for null and then delegate to the
 * Resources overload of the same type. That overload does the lookup inside a try block. A null
 * source or a failed lookup is logged and replaced by the caller's default, or by null for
 * strings, so lookup exceptions never reach the caller.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

public class ResourcesUtils {
    private static final String TAG = "ZmResourcesUtils";



    public static int getInteger(@Nullable Context context, int id, int defValue) {
        if (context == null) {
            ZMLog.e(TAG, "getInteger, context is null");
            return defValue;
        }
        return getInteger(context.getResources(), id, defValue);
    }


    /**
     * A bad ID makes Resources.getInteger throw, and the catch covers that and any other
     * exception. For example, getInteger(res, badId, 5) logs the error and returns 5.
     */
    public static int getInteger(@Nullable Resources res, int id, int defValue) {
        if (res == null) {
            ZMLog.e(TAG, "getInteger, res is null");
            return defValue;
        }
        int value;
        try {
            value = res.getInteger(id);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getInteger");
            value = defValue;
        }
        return value;
    }


    public static int getInteger(@Nullable View view, int id, int defValue) {
        if (view == null) {
            ZMLog.e(TAG, "getInteger, view is null");
            return defValue;
        }
        return getInteger(view.getResources(), id, defValue);
    }

    @Nullable
    public static String getString(@Nullable Context context, int id) {
        if (context == null) {
            ZMLog.e(TAG, "getString, context is null");
            return null;
        }
        return getString(context.getResources(), id);
    }


    /**
     * Returns null both for a null Resources and for a failed lookup, so the result alone does not
     * tell the caller which one happened.
     */
    @Nullable
    public static String getString(@Nullable Resources res, int id) {
        String value = null;
        if (res == null) {
            ZMLog.e(TAG, "getString, res is null");
            return null;
        }
        try {
            value = res.getString(id);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getString");
        }
        return value;
    }


    @Nullable
    public static String getString(@Nullable View view, int id) {
        if (view == null) {
            ZMLog.e(TAG, "getString, view is null");
            return null;
        }
        return getString(view.getResources(), id);
    }


    public static boolean getBoolean(@Nullable Context context, int id, boolean defValue) {
        if (context == null) {
            ZMLog.e(TAG, "getBoolean, context is null");
            return defValue;
        }
        return getBoolean(context.getResources(), id, defValue);
    }


    /**
     * Follows the same pattern as getInteger: any exception from the lookup yields the supplied
     * default, so the default a caller picks is what it gets on every failure.
     */
    public static boolean getBoolean(@Nullable Resources res, int id, boolean defValue) {
        boolean value;
        if (res == null) {
            ZMLog.e(TAG, "getBoolean, res is null");
            return defValue;
        }
        try {
            value = res.getBoolean(id);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getBoolean");
            value = defValue;
        }
        return value;
    }


    public static boolean getBoolean(@Nullable View view, int id, boolean defValue) {
        if (view == null) {
            ZMLog.e(TAG, "getBoolean, view is null");
            return defValue;
        }
        return getBoolean(view.getResources(), id, defValue);
    }
}
