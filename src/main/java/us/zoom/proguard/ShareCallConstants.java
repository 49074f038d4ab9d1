/*
 * Holds argument keys, limits and fixed type tables used when sharing a call or voicemail, all
 * built once when the class loads. types lists the codes 0, 6 and 7, and defaultTypes holds only
 * 0. typeMap pairs each listed code with 1, 2 or 3, in that order.
 */
package us.zoom.proguard;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ShareCallConstants {
    public static final int BATCH_SIZE = 200;
    public static final String KEY_SHARE_CALL = "arg_share_call";
    public static final String KEY_SHARE_CALL_BEAN = "arg_share_call_bean";
    public static final String KEY_SHARE_RECIPIENT_LIST = "args_share_recipient_list";
    public static final String KEY_SHARE_SELECTED_RECIPIENT_LIST = "args_share_selected_recipient_list";
    public static final String KEY_SHARE_VOICEMAIL = "arg_share_voicemail";
    public static final String KEY_TYPE = "arg_type";
    public static final String KEY_VOICEMAIL_FROM_CONTACT = "arg_voicemail_from_contact";
    public static final String KEY_VOICEMAIL_ID = "arg_voicemail_id";
    public static final int MAX_SELECT_COUNT = 1000;
    public static final int NO_TYPE = 0;
    private static final List<Integer> defaultTypes;
    private static final Map<Integer, Integer> typeMap;
    /**
     * Each code in this list is also a key in typeMap; e.g. 6 maps to 2.
     */
    private static final List<Integer> types = CollectionsKt.listOf(0, 6, 7);

    public static final Map<Integer, Integer> getTypeMap() {
        return typeMap;
    }

    public static final List<Integer> getDefaultTypes() {
        return defaultTypes;
    }

    public static final List<Integer> getTypes() {
        return types;
    }

    static {
        // The raw List type skips the generic check; the list holds a single Integer, 0.
        List list = CollectionsKt.listOf(0);
        defaultTypes = list;
        // Kotlin's mapOf keeps insertion order, so iterating typeMap yields the keys 0, 6, 7.
        typeMap = MapsKt.mapOf(TuplesKt.to(0, 1), TuplesKt.to(6, 2), TuplesKt.to(7, 3));
    }
}
