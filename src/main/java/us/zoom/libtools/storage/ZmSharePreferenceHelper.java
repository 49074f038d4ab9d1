/*
 * Hands out encrypted SharedPreferences by name, caching one instance per "enc_"-prefixed name. On
 * first creation in the process it copies the matching plain preference file into the new store.
 * getSharedPreferences builds the encrypted store and passes the unprefixed name to migrateData.
 * migrateData decrypts selected values with KeyCipherUtil, writes them to the new store and
 * removes them from the plain file. Both static collections are shared across the process with no
 * locking. A missing app context yields null, and a failure while creating the encrypted store
 * falls back to the plain file.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.KeyCipherUtil;
import us.zoom.proguard.StringUtils;

public class ZmSharePreferenceHelper {
    private static final String TAG = "ZmSharePreferenceHelper";

    private static final String PREFERENCE_NAME_ENC_PRE = "enc_";

    public static final String ZM_DB_ENC_KEY = "ZM_DB_ENC_KEY";
    public static final String ZM_MEETING_DB_ENC_KEY = "ZM_MEETING_DB_ENC_KEY";

    /**
     * Holds only stores whose creation succeeded, keyed by the prefixed name, so repeated calls
     * return the same instance.
     */
    private static Map<String, SharedPreferences> mSharedPreferences =
            new HashMap<String, SharedPreferences>();

    /**
     * Plain-file names already handled in this process. A name is added before any data is read,
     * so an empty or failed migration is not retried until the process restarts.
     */
    private static final Set<String> mMigratedSP = new HashSet<>();

    public static SharedPreferences getSharedPreferences(String key) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return null;
        }

        try {
            String encKey = key;
            // Normalises the name so that "settings" and "enc_settings" both resolve to the cached
            // store "enc_settings".
            if (!key.startsWith(PREFERENCE_NAME_ENC_PRE)) {
                encKey = PREFERENCE_NAME_ENC_PRE + key;
            }
            if (mSharedPreferences.containsKey(encKey)) {
                return mSharedPreferences.get(encKey);
            }

            SharedPreferences sp = ZMEncryptedSharedPreferences.create(context, encKey,
                    "_androidx_security_master_key_",
                    ZMEncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    ZMEncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            // The store is cached before migrating, so a call made during migration returns this
            // instance instead of creating another.
            mSharedPreferences.put(encKey, sp);

            // move entries from the plain preference file into the encrypted one
            migrateData(encKey.substring(PREFERENCE_NAME_ENC_PRE.length()), sp);

            return sp;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getSharedPreferences failed");
        }

        // The fallback opens the original unprefixed name, which is the plain file that migration
        // would otherwise have emptied.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static final String SAY_HI_PREFERENCE_NAME = "say_hi";
    public static final String MOBILE_NOTIFICATION_PREFERENCE_NAME =
            "MOBILE_NOTIFICATION_PREFERENCE_NAME";
    public static final String MOBILE_NOTIFICATION_PSN = "MOBILE_NOTIFICATION_PSN_KEY";

    /**
     * Never returns null: stored text that is empty or fails to parse both produce a new empty
     * JSONObject.
     */
    public static JSONObject getStoredPSN() {
        JSONObject storedPSN;
        String storedPSNString = PreferenceUtil.readStringValue(MOBILE_NOTIFICATION_PREFERENCE_NAME,
                MOBILE_NOTIFICATION_PSN, "");
        if (StringUtils.isEmpty(storedPSNString)) {
            storedPSN = new JSONObject();
        } else {
            try {
                storedPSN = new JSONObject(storedPSNString);
            } catch (Exception e) {
                storedPSN = null;
                ZMLog.e(TAG, e, "storePSN get stored psn failed");
            }
            // Only reached as null after the catch, so a parse error degrades to an empty object.
            if (storedPSN == null) {
                storedPSN = new JSONObject();
            }
        }
        return storedPSN;
    }

    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_PUB = "KEY_PUB";
    public static final String KEY_PRIVATE = "KEY_PRIVATE";
    public static final String KEY_SERVER_ID = "KEY_SERVER_ID";
    public static final String KEY_SERVER_PUB = "KEY_SERVER_PUB";
    public static final String KEY_CREATE_TIME = "CREATE_PUB";
    public static final String KEY_AUDIO_API_TYPE = "audioAPIType";
    public static final String FINGER_KEY = "FingerprintOption";

    private static void migrateData(String key, SharedPreferences preferences) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        // An empty name or an already-migrated name is skipped, which makes migration at most once
        // per name per process.
        if (StringUtils.isEmpty(key) || mMigratedSP.contains(key)) {
            return;
        }

        // mark migrated
        mMigratedSP.add(key);

        ZMLog.i(TAG, "migrateData start " + key);


        SharedPreferences oldSP = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        Map<String, ?> oldPreferences = oldSP.getAll();

        // With nothing to copy, no commit happens, but the name stays marked as migrated.
        if (oldPreferences == null || oldPreferences.size() == 0) {
            ZMLog.i(TAG, "migrateData no data");
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        SharedPreferences.Editor oldEditor = oldSP.edit();
        // The notification file is handled as a whole. The stored PSN JSON maps names to arrays of
        // objects, and each object's three key fields are decrypted in place before the JSON is
        // written back as one string. Any other entries in that file stay in the plain store.
        if (MOBILE_NOTIFICATION_PREFERENCE_NAME.equals(key)) {
            try {
                JSONObject json = getStoredPSN();
                Iterator<String> keys = json.keys();
                String packageName = context.getPackageName();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONArray array = json.optJSONArray(next);
                    if (array == null) {
                        continue;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        if (jsonObject == null) {
                            continue;
                        }

                        if (jsonObject.has(KEY_PUB)) {
                            jsonObject.put(KEY_PUB, KeyCipherUtil.decrypt(context,jsonObject.getString(KEY_PUB), packageName));
                        }

                        if (jsonObject.has(KEY_PRIVATE)) {
                            jsonObject.put(KEY_PRIVATE, KeyCipherUtil.decrypt(context,jsonObject.getString(KEY_PRIVATE), packageName));
                        }

                        if (jsonObject.has(KEY_SERVER_PUB)) {
                            jsonObject.put(KEY_SERVER_PUB, KeyCipherUtil.decrypt(context,jsonObject.getString(KEY_SERVER_PUB), packageName));
                        }
                    }
                }

                // If anything in this block throws, no put or remove is recorded for the PSN key,
                // yet both commits below still run.
                oldEditor.remove(MOBILE_NOTIFICATION_PSN);
                editor.putString(MOBILE_NOTIFICATION_PSN, json.toString());
            } catch (Exception e) {
                // ignore
            }
        } else {
            String packageName = context.getPackageName();
            for (Map.Entry<String, ?> entry : oldPreferences.entrySet()) {
                String upgradeKey = entry.getKey();

                // Any key beginning with the fingerprint prefix, for example
                // "FingerprintOption_x", stays only in the plain file.
                if (upgradeKey.startsWith(FINGER_KEY)) {
                    // fingerprint options are not migrated
                    continue;
                }

                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                if (value instanceof String) {
                    String v = (String) value;
                    if (upgradeKey.startsWith("ENCRYPT_")) {
                        // decrypt
                        v = KeyCipherUtil.decrypt(context, v, packageName);
                        // "ENCRYPT_" is 8 characters, so "ENCRYPT_token" is stored decrypted under
                        // "token".
                        upgradeKey = upgradeKey.substring(8);
                    } else if (StringUtils.isSameString(upgradeKey, ZM_DB_ENC_KEY) || StringUtils.isSameString(upgradeKey, ZM_MEETING_DB_ENC_KEY)) {
                        // decrypt
                        String dv = KeyCipherUtil.decrypt(context, v, packageName);
                        // When decryption yields nothing, the raw value is kept, cut to at most 50
                        // characters; an 80-character value becomes its first 50.
                        if (StringUtils.isEmpty(dv)) {
                            if (v.length() > 50) {
                                v = v.substring(0, 50);
                            }
                        } else {
                            v = dv;
                        }
                    }

                    editor.putString(upgradeKey, v);
                    // Removal uses the original key, because upgradeKey may have lost its
                    // "ENCRYPT_" prefix above.
                    oldEditor.remove(entry.getKey());

                } else if (value instanceof Boolean) {
                    editor.putBoolean(upgradeKey, (Boolean) value);
                    // Only string keys are ever renamed, so for the remaining types upgradeKey
                    // equals the original key.
                    oldEditor.remove(upgradeKey);

                } else if (value instanceof Float) {
                    editor.putFloat(upgradeKey, (Float) value);
                    oldEditor.remove(upgradeKey);

                } else if (value instanceof Integer) {
                    editor.putInt(upgradeKey, (Integer) value);
                    oldEditor.remove(upgradeKey);

                } else if (value instanceof Long) {
                    editor.putLong(upgradeKey, (Long) value);
                    oldEditor.remove(upgradeKey);

                } else if (value instanceof Set) {
                    // The cast is unchecked; the value is passed on as a set of strings without
                    // inspecting its elements.
                    editor.putStringSet(upgradeKey, (Set<String>) value);
                    oldEditor.remove(upgradeKey);

                } else {
                    // An entry of any other type is neither copied nor removed, so it remains in
                    // the plain file.
                    ZMLog.e(TAG, "migrateData unsupport data");
                }
            }

        }

        ZMLog.i(TAG, "migrateData end");
        // The new store commits first. If the process stops between the two commits, the entries
        // sit in both files rather than being lost from both.
        editor.commit();
        oldEditor.commit();
    }
}
