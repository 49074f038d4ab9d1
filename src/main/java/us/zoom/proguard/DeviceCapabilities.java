/*
 * Decides lazily, once per process, which video features and size limits this device gets. Each
 * public getter first checks that it runs on the main thread, then fills a static cache the first
 * time it is called. Rank-based limits come from DeviceUtils.getDeviceModelRank. The
 * video-background flag comes from the ABI, the GPU string, the CPU core count, total memory and
 * the OS level. Cached int flags use -1 for not computed, 1 for true and 0 for false, and nothing
 * here resets them once set. Multi-instance support is built on the video-background result, so
 * both depend on the same chip probe.
 */
package us.zoom.proguard;

import android.os.Build;

import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class DeviceCapabilities {

    private static final String TAG = "ZmDeviceCapabilities";
    private static final String ABI_ARM64 = "arm64-v8a";

    /**
     * Tri-state caches: -1 until first computed, then 1 or 0 for the rest of the process.
     */
    private static int chipSupportFlag = -1;
    private static int multiInstVideoSupportFlag = -1;

    private static int multiInstVideoEnabledFlag = -1;

    /**
     * Filled by applyParticipantLimit, separately from the rank limits below, so reading it does
     * not set them.
     */
    private static int maxParticipants = -1;

    /**
     * These three fields and cacheTimeoutMs are written together by applyRankConfig, so whichever
     * limit getter runs first fills all of them.
     */
    private static int videoCountLimit = -1;
    private static int gridLimit = -1;
    private static int refreshIntervalMs = -1;

    private static int cloudDocsSupportFlag = -1;

    /**
     * Starts at 200 and changes only when applyRankConfig runs. getDeviceCacheMsTimeOut does not
     * trigger that, so it returns 200 until one of the limit getters has been called.
     */
    private static long cacheTimeoutMs = 200;

    public static long getDeviceCacheMsTimeOut() {
        return cacheTimeoutMs;
    }

    /**
     * Any rank other than Medium or High goes to the default branch, which has the smallest limits
     * and the slowest refresh: 50 videos, grid 100, 800 ms refresh and a 500 ms cache timeout.
     */
    private static void applyRankConfig(DeviceModelRank rank) {
        switch (rank) {
            case Medium:
                videoCountLimit = 75;
                gridLimit = 150;
                refreshIntervalMs = 250;
                cacheTimeoutMs = 300;
                break;
            case High:
                videoCountLimit = 100;
                gridLimit = 200;
                refreshIntervalMs = 100;
                cacheTimeoutMs = 200;
                break;
            default:
                videoCountLimit = 50;
                gridLimit  = 100;
                refreshIntervalMs = 800;
                cacheTimeoutMs = 500;
        }
    }

    public static int getVideoCountLimit() {
        // Off the main thread the error is only reported. The method still goes on to read and
        // write the unsynchronized static cache.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        // Checking this one field is enough, because applyRankConfig sets every rank field in the
        // same call.
        if (videoCountLimit == -1) {
            applyRankConfig(DeviceUtils.getDeviceModelRank());
        }

        return videoCountLimit;
    }

    private static void applyParticipantLimit(DeviceModelRank rank) {
        switch (rank) {
            case Medium:
                maxParticipants = 15;
                break;
            case High:
                maxParticipants = 30;
                break;
            default:
                // Ranks other than Medium and High get the lowest cap, 6.
                maxParticipants = 6;
        }
    }

    public static int getGridLimit() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        if (gridLimit == -1) {
            applyRankConfig(DeviceUtils.getDeviceModelRank());
        }

        return gridLimit;
    }

    public static int getMaxParticipants() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        if (maxParticipants == -1) {
            applyParticipantLimit(DeviceUtils.getDeviceModelRank());
        }
        return maxParticipants;
    }

    public static int getRefreshIntervalMs() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        if (refreshIntervalMs == -1) {
            applyRankConfig(DeviceUtils.getDeviceModelRank());
        }
        return refreshIntervalMs;
    }

    private static void initCloudDocsFlag() {
        // Determine if the device supports cloud documents based on its total memory.
        cloudDocsSupportFlag = hasEnoughMemoryForCloudDocs() ? 1 : 0;
    }

    private static void initMultiInstFlag() {
        // Without a default video session manager the flag is cached as 0. A manager that appears
        // later changes nothing, because the flag is never recomputed.
        if (ZmVideoMultiInstHelper.getDefaultVideoSessionMgr() != null) {
            multiInstVideoEnabledFlag = ZmVideoMultiInstHelper.isMultiInstVideoEnabled() ? 1 : 0;
        } else {
            multiInstVideoEnabledFlag = 0;
        }
    }

    private static void initChipSupportFlag() {
        // The conditions are evaluated left to right and stop at the first false one. On a
        // non-arm64 ABI the GPU, CPU and memory probes, and their log lines, never run.
        if (isArm64Abi() && isVideoBackgroundChipSupported() && hasEnoughMemoryForVB() && ZmOsUtils.isAtLeastO()) {
            chipSupportFlag = 1;
        } else {
            chipSupportFlag = 0;
        }
    }

    private static boolean isArm64Abi() {
        return ABI_ARM64.equals(BusinessModuleManager.getInstance().getRunningAbi());
    }

    private static boolean isVideoBackgroundChipSupported() {
        String glVersion = DeviceInfo.getGpuVersion();
        int coreCount = DeviceInfo.getCpuCount();

        ZMLog.i(TAG,  StringBuilderHelper.createStringBuilder("gpuVersion=").append(StringUtils.safeString(glVersion)).toString());
        ZMLog.i(TAG, "cpuCoreNumber=" + coreCount);

        // for CPU core limits.
        if (coreCount < 8) {
            return false;
        }

        // Fewer than 8 cores rejects before the GPU string is looked at. A null or empty GPU
        // string also rejects.
        if (StringUtils.isEmpty(glVersion)) {
            return false;
        }
        // Vendors are matched on the lowercased string in this order, so a string naming several
        // families is judged by the first one that matches.
        if (glVersion.toLowerCase().contains("angle")) {
            ZMLog.d(TAG, "isChipSupportVB() return true, GPU is angle");
            return true;
        }
        if (glVersion.toLowerCase().contains("xclipse")) {
            // The decision uses the number that StringUtils.extractNumber takes from the full GPU
            // string: 920 or more passes, so 910 fails.
            int glVersionNumber = StringUtils.extractNumber(glVersion);
            ZMLog.d(TAG, StringHelper.concat("isChipSupportVB() called, GPU is xclipse ", glVersionNumber));
            return glVersionNumber >= 920;
        }
        if (glVersion.toLowerCase().contains("adreno")) {
            int glVersionNumber = StringUtils.extractNumber(glVersion);
            ZMLog.d(TAG, StringHelper.concat("isChipSupportVB() called, GPU is adreno ", glVersionNumber));
            // Only exactly 540, or 615 and above, pass: 530 and 610 fail, 640 passes.
            return glVersionNumber == 540 || glVersionNumber >= 615;
        }
        if (glVersion.toLowerCase().contains("mali")) {
            // Pulls a token such as G78 out of the string, accepting an upper- or lower-case G. A
            // Mali string without such a token falls through to false.
            Pattern pattern = Pattern.compile("[gG][0-9]+");
            Matcher matcher = pattern.matcher(glVersion);
            if (matcher.find()) {
                String outKey = matcher.group();
                int group = StringUtils.extractNumber(outKey);
                ZMLog.d(TAG, StringHelper.concat("isChipSupportVB() called, GPU is mali G", group));

                // Above 76 passes outright: G78 gives 78 and returns true.
                if (group > 76) {
                    return true;
                }

                // G72 to G76 also need a recognized SoC. Build.BOARD is checked before
                // Build.HARDWARE, and the first value naming a known family returns at once, so
                // HARDWARE is consulted only if BOARD matches none.
                if (group >= 72) {
                    for (String hardware : new String[] { Build.BOARD, Build.HARDWARE }) {
                        // Exynos numbers are judged within their band. Below 1000 needs at least
                        // 990, 1000–1999 needs 1080, 2000–2999 needs 2100, and 3000 or more needs
                        // 9810. For example exynos2100 gives 2100 and passes, and exynos980 gives
                        // 980 and fails.
                        if (hardware.toLowerCase().contains("exynos")) {
                            int chipNumber = StringUtils.extractNumber(hardware);
                            if (chipNumber < 1000) {
                                return chipNumber >= 990;
                            }
                            if (chipNumber < 2000) {
                                return chipNumber >= 1080;
                            }
                            if (chipNumber < 3000) {
                                return chipNumber >= 2100;
                            }
                            return chipNumber >= 9810;
                        }
                        if (hardware.toLowerCase().contains("kirin")) {
                            int chipNumber = StringUtils.extractNumber(hardware);
                            return chipNumber >= 980;
                        }
                        // Names starting with mt pass only in the 6000–6999 range, at 6885 or
                        // above: mt6893 passes, while mt6853 and mt8183 fail.
                        if (hardware.toLowerCase().startsWith("mt")) {
                            int chipNumber = StringUtils.extractNumber(hardware);
                            if (chipNumber >= 6000 && chipNumber < 7000) {
                                return chipNumber >= 6885;
                            }
                            return false;
                        }
                        // These two prefixes pass with no number check.
                        if (hardware.toLowerCase().startsWith("oriole") || hardware.toLowerCase().startsWith("raven")) {
                            return true;
                        }
                    }
                }

            }

            return false;
        }
        return false;
    }

    private static boolean hasEnoughMemoryForCloudDocs() {
        int totalMemory = DeviceInfo.getTotalMemSize();
        ZMLog.i(TAG, StringHelper.concat("isMemorySupportCloudDocs, totalMemSize=", totalMemory));
        // Strictly greater than 2,097,152, in whatever units getTotalMemSize returns, so exactly
        // 2,097,152 fails here.
        return totalMemory > 2 * 1024 * 1024;
    }

    private static boolean hasEnoughMemoryForVB() {
        int totalMemory = DeviceInfo.getTotalMemSize();
        ZMLog.i(TAG, StringHelper.concat("totalMemSize=", totalMemory));
        // Inclusive, unlike the cloud-docs check: exactly 3,145,728 passes.
        return totalMemory >= 3 * 1024 * 1024;
    }

    public static boolean isMultiInstVideoSupported(){
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        if ( multiInstVideoSupportFlag == -1) {
            // Caches the combined result. A false from isVideoBackgroundSupported, including one
            // caused by a null GPU string, is therefore kept as 0 for multi-instance support
            // permanently.
            multiInstVideoSupportFlag = (isVideoBackgroundSupported() && ZmVideoMultiInstHelper.isMultiInstVideoSupported()) ? 1:0;
        }
        return multiInstVideoSupportFlag == 1;
    }

    public static boolean isSupportCloudDocument() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        if (cloudDocsSupportFlag == -1) {
            initCloudDocsFlag();
        }

        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("isSupportCloudDocument, sDeviceSupportCloudDocsFlag=").append(cloudDocsSupportFlag).toString());

        return cloudDocsSupportFlag == 1;
    }

    /**
     * isVbAvailable, isVbEnabled, isVbSupportedForCamera and isVbSupportedForShare all return the
     * same chip-based result from isVideoBackgroundSupported.
     */
    public static boolean isVbAvailable() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        return isVideoBackgroundSupported();
    }

    public static boolean isVbEnabled(){
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        return isVideoBackgroundSupported();
    }

    public static boolean isMultiInstVideoEnabled(){


        if (!AppUtils.isMainThread()) {
            // Unlike the other getters, a call off the main thread throws here instead of only
            // being reported.
            throw new RuntimeException("called from wrong thread");
        }

        if ( multiInstVideoEnabledFlag == -1) {
            initMultiInstFlag();
        }

        return multiInstVideoEnabledFlag == 1;
    }

    public static boolean isVbSupportedForCamera() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        return isVideoBackgroundSupported();
    }

    public static boolean isVbSupportedForShare() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        return isVideoBackgroundSupported();
    }

    public static boolean isVideoBackgroundSupported() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }
        String glVersion = DeviceInfo.getGpuVersion();
        // The null check runs on every call, ahead of the cache, so a null string returns false
        // without storing a flag. An empty string instead reaches initChipSupportFlag and caches
        // 0.
        if (glVersion == null) {
            return false;
        }
        if (chipSupportFlag == -1) {
            initChipSupportFlag();
        }

        return chipSupportFlag == 1;
    }

}
