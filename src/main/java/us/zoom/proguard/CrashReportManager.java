/*
 * Keeps a per-kind tally of crash or freeze records in shared preferences, using the file
 * "crashList" when isCrash is true and "freezeList" otherwise. saveCrashFreezeInfo appends
 * "procName,modName" under the next numeric key and raises a count stored under KEY_NUM.
 * getCrashList reads keys 1 through that count, groups identical strings and returns one
 * CrashFreezeInfo per distinct pair with how often it occurred. clearCrashList empties the file,
 * and all state lives in the preferences rather than in memory.
 */
package us.zoom.proguard;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrozo.videobox.crashreport.CrashFreezeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;

public class CrashReportManager {
    private static final String TAG = "CrashReportManager";
    /**
     * Caps the number of distinct process/module pairs getCrashList gathers, not the number of
     * stored records.
     */
    private static final int MAX_ENTRIES = 50;
    private static final String KEY_COUNT = "KEY_NUM";
    private static final String SEPARATOR = ",";

    private static final String getPrefName(boolean isCrash) {
        return isCrash ? "crashList" : "freezeList";
    }

    private static int readIntPref(boolean isCrash, String key, int defValue) {
        return PreferenceUtil.readIntValue(getPrefName(isCrash), key, defValue);
    }

    private static String readStringPref(boolean isCrash, String key, String defValue) {
        return PreferenceUtil.readStringValue(getPrefName(isCrash), key, defValue);
    }

    public static void clearCrashList(boolean isCrash) {
        ZMLog.i(TAG, "clearCrashList isCrash=%s", isCrash);
        clearPrefs(isCrash);
    }

    private static void clearPrefs(boolean isCrash) {
        SharedPreferences pref = ZmSharePreferenceHelper.getSharedPreferences(getPrefName(isCrash));
        if (pref != null) {
            // commit writes synchronously, so a read right after clearing sees the count back at
            // its default of 0.
            pref.edit().clear().commit();
        }
    }

    private static void saveIntPref(boolean isCrash, String key, int value) {
        if (key == null || key.length() == 0) {
            return;
        }
        PreferenceUtil.saveIntValue(getPrefName(isCrash), key, value);
    }

    public static void saveCrashFreezeInfo(boolean isCrash, String procName, String modName) {
        if (TextUtils.equals(procName, "zVideoApp")) {
        } else if (TextUtils.equals(procName, "zChatApp")) {
        }

        // Records are numbered from 1: on an empty file the default 0 gives key "1", and after
        // three saves KEY_NUM holds 3.
        int num = readIntPref(isCrash, KEY_COUNT, 0) + 1;

        String info = StringJoinUtil.concat(procName, SEPARATOR, modName);
        saveStringPref(isCrash, String.valueOf(num), info);
        saveIntPref(isCrash, KEY_COUNT, num);

        ZMLog.i(TAG, "saveCrashFreezeInfo isCrash=%s procName=%s modName=%s", isCrash, procName, modName);
    }

    public static List<CrashFreezeInfo> getCrashList(boolean isCrash) {
        List<CrashFreezeInfo> crashAndFreezeInfos = new ArrayList<>();
        Map<String, Integer> tmpMap = new HashMap<>();
        int infoSize = readIntPref(isCrash, KEY_COUNT, 0);
        // Example: saves of "zVideoApp,a", "zVideoApp,a" and "zChatApp,b" leave KEY_NUM at 3; the
        // loop builds {"zVideoApp,a"=2, "zChatApp,b"=1}, and two infos result in HashMap order.
        for (int index = 1; index <= infoSize; index++) {
            String key = String.valueOf(index);
            String value = readStringPref(isCrash, key, "");
            // Missing or empty keys are skipped without ending the scan.
            if (StringUtils.isEmpty(value)) {
                continue;
            }
            Integer countVal = tmpMap.get(value);
            if (countVal == null) {
                countVal = 1;
            } else {
                countVal++;
            }
            tmpMap.put(value, countVal);

            // Scanning stops as soon as 50 distinct strings are held, so later records, even
            // repeats of strings already held, are not counted.
            if (tmpMap.size() >= MAX_ENTRIES) {
                break;
            }
        }

        try {
            Set<Map.Entry<String, Integer>> allSet = tmpMap.entrySet();
            for (Map.Entry<String, Integer> entryObj : allSet) {
                String key = entryObj.getKey();
                // Only the first two comma-separated parts are used. A key with no comma makes
                // index 1 throw, the catch below swallows it, and the list keeps only the infos
                // built before that entry.
                String procName = key.split(SEPARATOR)[0];
                String modName = key.split(SEPARATOR)[1];
                Integer countVal = entryObj.getValue();
                CrashFreezeInfo info = new CrashFreezeInfo(procName, modName, countVal);
                crashAndFreezeInfos.add(info);
            }
        } catch (Exception ignored) {
        }

        ZMLog.i(TAG, "getCrashList isCrash=%s size=%s", isCrash, crashAndFreezeInfos.size());
        return crashAndFreezeInfos;
    }

    private static void saveStringPref(boolean isCrash, String key, String value) {
        if (key == null || key.length() == 0) {
            return;
        }
        PreferenceUtil.saveStringValue(getPrefName(isCrash), key, value);
    }
}
