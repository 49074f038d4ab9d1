/*
 * Caches device facts in static fields and fills each one on its first read. The model and the
 * counts come from DeviceUtils, the GPU and OpenGL version strings come from the
 * ZMAppPropDataHelper property store, and total memory comes from /proc/meminfo. Each cache has
 * its own marker for "not yet known": null, empty, -1, or a value not above 0. A failed or empty
 * read leaves that marker in place, so the next call tries again. The two setters write both the
 * cache and the store, so the getters then answer without a query.
 */
package us.zoom.proguard;

import com.belrozo.videobox.util.ZMAppPropDataHelper;

public class DeviceInfo {
    private static final String TAG = "ZmDeviceInfo";
    private static int cpuCount = -1;
    private static String gpuVersion = null;
    private static String openGlVersion = null;
    private static String deviceModel = null;
    private static int cpuCores = -1;
    private static int totalMemSize = -1;

    public static String getDeviceModel() {
        String cached = deviceModel;
        // An empty cached model counts as unknown, so DeviceUtils.getModel is asked again.
        // Whatever it returns, including empty or null, is then stored.
        if (cached != null && !cached.isEmpty()) {
            return deviceModel;
        }
        String model = DeviceUtils.getModel();
        deviceModel = model;
        return model;
    }

    /**
     * If DeviceUtils.getCpuCount() itself returns -1, nothing is cached and it is called again next time.
     */
    public static int getCpuCount() {
        int i = cpuCount;
        if (i != -1) {
            return i;
        }
        int count = DeviceUtils.getCpuCount();
        cpuCount = count;
        return count;
    }

    public static int getCpuCores() {
        int i = cpuCores;
        if (i != -1) {
            return i;
        }
        int cores = DeviceUtils.getTotalMemoryMb();
        cpuCores = cores;
        return cores;
    }

    public static String getGpuVersion() {
        if (gpuVersion != null) {
            return gpuVersion;
        }
        // The store is asked only while the cache is null. A failed query or an empty result
        // leaves gpuVersion null, so null is returned and the next call queries again.
        ZMAppPropDataHelper.StringQueryResult queryResult = ZMAppPropDataHelper.getInstance().queryStringValue("android.prop.key.device.gpu.version");
        if (queryResult.isSuccess()) {
            String result = queryResult.getResult();
            if (!StringUtils.isEmptyOrNull(result)) {
                gpuVersion = result;
            }
        }
        return gpuVersion;
    }

    /**
     * Null or empty input is ignored and the previous value stays. Otherwise the cache is set
     * first, then the same key is written to the store, which getGpuVersion reads while its own
     * cache is null.
     */
    public static void setGpuVersion(String version) {
        if (StringUtils.isEmptyOrNull(version)) {
            return;
        }
        gpuVersion = version;
        ZMAppPropDataHelper.getInstance().setStringValue("android.prop.key.device.gpu.version", version);
    }

    public static String getOpenGlVersion() {
        if (openGlVersion != null) {
            return openGlVersion;
        }
        ZMAppPropDataHelper.StringQueryResult queryResult = ZMAppPropDataHelper.getInstance().queryStringValue("android.prop.key.device.opengl.version");
        if (queryResult.isSuccess()) {
            String result = queryResult.getResult();
            if (!StringUtils.isEmptyOrNull(result)) {
                openGlVersion = result;
            }
        }
        return openGlVersion;
    }

    /**
     * Same rules as setGpuVersion, applied to the OpenGL cache and key.
     */
    public static void setOpenGlVersion(String version) {
        if (StringUtils.isEmptyOrNull(version)) {
            return;
        }
        openGlVersion = version;
        ZMAppPropDataHelper.getInstance().setStringValue("android.prop.key.device.opengl.version", version);
    }

    /**
     * Total memory in KB, the MemTotal line of /proc/meminfo; 0 when it cannot be read (then it
     * is read again next time).
     */
    public static int getTotalMemSize() {
        if (totalMemSize > 0) {
            return totalMemSize;
        }
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // All non-digits are stripped, so "MemTotal:  3809296 kB" parses to 3809296. A
                    // line with no digits, or a number too large for int, throws and falls to the
                    // catch, which returns 0.
                    totalMemSize = Integer.parseInt(line.replaceAll("\\D+", ""));
                    return totalMemSize;
                }
            }
        } catch (Exception e) {
            // unreadable: report no memory
        }
        return 0;
    }
}
