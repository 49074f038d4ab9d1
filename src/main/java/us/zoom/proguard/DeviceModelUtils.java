/*
 * Classifies the running Android device by comparing fields of android.os.Build against fixed
 * tables of manufacturer names and manufacturer-plus-device or manufacturer-plus-model strings.
 * Each check builds a lookup key the same way: it trims the fields, joins them with one space,
 * trims again and lowercases. It then tests that key against one static table filled in the static
 * initializer. The tables are shared static state, and knownDevices can also grow at runtime
 * through addCurrentDeviceToKnownDevices, which changes later answers from isKnownDevice.
 * getBuildInfo instead formats every Build field it reads into a text report.
 */
package us.zoom.proguard;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.libtools.utils.ZmOsUtils;

public class DeviceModelUtils {

    /**
     * The HashMap<String, Boolean> tables are used as sets: every put stores true, and each lookup
     * treats a missing key (null) as false.
     */
    private static HashMap<String, Boolean> googleOnePlusManufacturers = new HashMap<>();
    private static HashMap<String, Boolean> samsungPrimeDevices = new HashMap<>();
    private static HashMap<String, Boolean> realWearModels = new HashMap<>();
    private static HashMap<String, Boolean> googleHuaweiOnePlusManufacturers = new HashMap<>();
    private static HashMap<String, Boolean> vivoOnePlusModels = new HashMap<>();

    /**
     * The HashSet tables hold the same kind of lowercase keys and are tested with contains.
     */
    private static HashSet<String> knownDevices = new HashSet<>();
    private static HashSet<String> samsungGts3lDevices = new HashSet<>();
    private static HashSet<String> samsungA20sDevices = new HashSet<>();
    private static HashSet<String> oppoOnePlusManufacturers = new HashSet<>();
    private static HashSet<String> foldableDevices = new HashSet<>();
    /**
     * Keys are manufacturer plus DEVICE; isMatchedDeviceOrManufacturer tests this set together
     * with matchedManufacturers.
     */
    private static HashSet<String> matchedDevices = new HashSet<>();
    private static HashSet<String> matchedManufacturers = new HashSet<>();

    /**
     * Read only by isListedManufacturer, which backs isListedManufacturerSupported.
     */
    private static HashMap<String, Boolean> listedManufacturers = new HashMap<>();

    static {
        // The lookup keys are always lowercased, so every stored key has to be lowercase as well;
        // toLowerCase on these literals keeps them in that form.
        googleOnePlusManufacturers.put("google".toLowerCase(), true);
        googleOnePlusManufacturers.put("oneplus".toLowerCase(), true);

        // The suffix is appended after lowercasing, so this key is "samsung j6primelte", which is
        // matched against manufacturer plus DEVICE.
        samsungPrimeDevices.put("samsung j6prime".toLowerCase() + "lte", true);
        samsungPrimeDevices.put("samsung j4prime".toLowerCase() + "lte", true);
        samsungPrimeDevices.put("samsung a10".toLowerCase(), true);

        // Matched against MANUFACTURER plus MODEL, not DEVICE; see isRealWearDevice.
        realWearModels.put("RealWear inc. T1100G".toLowerCase(), true);

        googleHuaweiOnePlusManufacturers.put("google".toLowerCase(), true);
        googleHuaweiOnePlusManufacturers.put("huawei".toLowerCase(), true);
        googleHuaweiOnePlusManufacturers.put("oneplus".toLowerCase(), true);

        // Matched against MANUFACTURER plus MODEL; see isVivoOrOnePlusModel.
        vivoOnePlusModels.put("vivo vivo NEX A".toLowerCase(), true);
        vivoOnePlusModels.put("OnePlus GM1910".toLowerCase(), true);

        // These entries only subtract: isKnownDevice rejects a key found here even when
        // knownDevices also holds it.
        samsungGts3lDevices.add("samsung gts3lltechn");
        samsungGts3lDevices.add("samsung gts3llte");
        samsungGts3lDevices.add("samsung gts3lltekx");
        samsungGts3lDevices.add("samsung gts3lwifichn");
        samsungGts3lDevices.add("samsung gts3lltevzw");
        samsungGts3lDevices.add("samsung gts3lwifi");
        samsungGts3lDevices.add("samsung gts3llteusc");

        // Single-entry table for isSamsungA20s; the key is matched against manufacturer plus
        // DEVICE.
        samsungA20sDevices.add("samsung a20s");

        // Checked by isFoldableDevice only when ZmOsUtils.isAtLeastQ() is also true.
        foldableDevices.add("samsung scv44");
        foldableDevices.add("samsung winner");
        foldableDevices.add("samsung scv47");
        foldableDevices.add("samsung bloomq");
        foldableDevices.add("samsung scg04");
        foldableDevices.add("samsung bloomxq");
        foldableDevices.add("samsung f2q");
        foldableDevices.add("samsung sc-55b");
        foldableDevices.add("samsung scg11");
        foldableDevices.add("samsung q2q");
        foldableDevices.add("samsung b2q");
        foldableDevices.add("samsung sc-54b");
        foldableDevices.add("samsung scg12");
        foldableDevices.add("surface duo");
        foldableDevices.add("samsung b4q");
        foldableDevices.add("samsung q4q");
        foldableDevices.add("samsung e4q");
        foldableDevices.add("samsung v4q");
        foldableDevices.add("oppo op5605");
        foldableDevices.add("oppo op56cdl1");

        // Any device from one of these manufacturers matches isMatchedDeviceOrManufacturer
        // whatever its DEVICE value is. A matchedDevices entry changes the result only when its
        // manufacturer is absent here, as with samsung or infinix.
        matchedManufacturers.add("google");
        matchedManufacturers.add("redmi");
        matchedManufacturers.add("huawei");
        matchedManufacturers.add("motorola");
        matchedManufacturers.add("vivo");
        matchedManufacturers.add("xiaomi");
        matchedManufacturers.add("oneplus");

        // Keys are compared with a lowercase lookup string, so an entry matches only when its
        // stored text is lowercase; adding the same string twice leaves one element.
        matchedDevices.add("vivo 1904");
        matchedDevices.add("vivo pd1806b");
        matchedDevices.add("vivo pd1805");
        matchedDevices.add("vivo pd1806");
        matchedDevices.add("motorola bali");
        matchedDevices.add("motorola surfna");
        matchedDevices.add("infinix infinix-x650c");
        matchedDevices.add("samsung sc-51c");
        matchedDevices.add("samsung sc-52c");
        matchedDevices.add("samsung scg13");
        matchedDevices.add("samsung scg14");
        matchedDevices.add("samsung b0q");
        matchedDevices.add("samsung b0s");
        matchedDevices.add("samsung g0q");
        matchedDevices.add("samsung g0s");
        matchedDevices.add("samsung r0q");
        matchedDevices.add("google coral");
        matchedDevices.add("redmi apollo");
        matchedDevices.add("redmi cezanne");
        matchedDevices.add("redmi lmi");
        matchedDevices.add("redmi phoenix");
        matchedDevices.add("redmi picasso");
        matchedDevices.add("huawei hwtas");
        matchedDevices.add("huawei hwlya");
        matchedDevices.add("huawei hwhma");
        matchedDevices.add("huawei hwyal");
        matchedDevices.add("xiaomi cupid");
        matchedDevices.add("xiaomi psyche");
        matchedDevices.add("xiaomi zeus");
        matchedDevices.add("xiaomi ugg");
        matchedDevices.add("xiaomi ugglite");
        matchedDevices.add("xiaomi whyred");
        matchedDevices.add("xiaomi cactus");
        matchedDevices.add("xiaomi sakura");
        matchedDevices.add("xiaomi sakura_india");
        matchedDevices.add("xiaomi tulip");
        matchedDevices.add("samsung sc-03l");
        matchedDevices.add("samsung sc-04l");
        matchedDevices.add("samsung sc-05l");
        matchedDevices.add("samsung scv41");
        matchedDevices.add("samsung scv42");
        matchedDevices.add("samsung beyond0");
        matchedDevices.add("samsung beyond0q");
        matchedDevices.add("samsung beyond1");
        matchedDevices.add("samsung beyond1q");
        matchedDevices.add("samsung beyond2");
        matchedDevices.add("samsung beyond2q");
        matchedDevices.add("samsung beyondx");
        matchedDevices.add("samsung beyondxq");
        matchedDevices.add("samsung r5q");
        matchedDevices.add("redmi XIG02");
        matchedDevices.add("redmi camellia");
        matchedDevices.add("redmi camellian");
        matchedDevices.add("redmi chopin");
        matchedDevices.add("redmi maltose");
        matchedDevices.add("redmi rosemary");
        matchedDevices.add("redmi secret");
        matchedDevices.add("redmi sunny");
        matchedDevices.add("redmi sweet");
        matchedDevices.add("redmi sweetin");
        matchedDevices.add("samsung a20");
        matchedDevices.add("samsung a20s");
        matchedDevices.add("samsung a70q");
        matchedDevices.add("samsung a70s");
        matchedDevices.add("samsung sc-51b");
        matchedDevices.add("samsung sc-52b");
        matchedDevices.add("samsung scg09");
        matchedDevices.add("samsung scg10");
        matchedDevices.add("samsung o1q");
        matchedDevices.add("samsung o1s");
        matchedDevices.add("samsung p3q");
        matchedDevices.add("samsung p3s");
        matchedDevices.add("samsung r9q");
        matchedDevices.add("samsung r9s");
        matchedDevices.add("samsung t2q");
        matchedDevices.add("samsung t2s");
        matchedDevices.add("samsung sc-53a");
        matchedDevices.add("samsung scg06");
        matchedDevices.add("samsung c2q");
        matchedDevices.add("samsung c2s");
        matchedDevices.add("samsung c1q");
        matchedDevices.add("samsung c1s");
        matchedDevices.add("oneplus op7pronrspr");
        matchedDevices.add("oneplus oneplus7");
        matchedDevices.add("oneplus oneplus7pro");
        matchedDevices.add("OnePlus OnePlus7ProNR");
        matchedDevices.add("oneplus oneplus7protmo");
        matchedDevices.add("oneplus oneplus7t");
        matchedDevices.add("oneplus oneplus7tpro");
        matchedDevices.add("oneplus oneplus7tpronr");
        matchedDevices.add("oneplus oneplus7ttmo");
        matchedDevices.add("samsung a50");
        matchedDevices.add("samsung a50s");
        matchedDevices.add("samsung j7y17ltektt");
        matchedDevices.add("samsung j7y17lte");
        matchedDevices.add("samsung j7xltectc");
        matchedDevices.add("samsung j7xeltektt");
        matchedDevices.add("samsung j7topltetfntmo");
        matchedDevices.add("samsung j7xeltecmcc");
        matchedDevices.add("samsung j7toplteue");
        matchedDevices.add("samsung j7topltetfntmo");
        matchedDevices.add("samsung j7toplteskt");
        matchedDevices.add("samsung j7toplteatt");
        matchedDevices.add("samsung j7topelteusc");
        matchedDevices.add("samsung j7topeltetfnvzw");
        matchedDevices.add("samsung j7topeltespr");
        matchedDevices.add("samsung j7poplteusc");
        matchedDevices.add("samsung j7popltespr");
        matchedDevices.add("samsung j7popelteue");
        matchedDevices.add("samsung j7popeltetmo");
        matchedDevices.add("samsung j7popelteskt");
        matchedDevices.add("samsung j7popeltemtr");
        matchedDevices.add("samsung on7xreflte");
        matchedDevices.add("samsung on7xreflteins");
        matchedDevices.add("samsung j7topltetmo");
        matchedDevices.add("samsung j7topltemtr");
        matchedDevices.add("samsung jadelte");
        matchedDevices.add("samsung j7velte");
        matchedDevices.add("samsung j7maxlte");
        matchedDevices.add("samsung j7popelteatt");
        matchedDevices.add("samsung j7popelteaio");
        matchedDevices.add("samsung j7popqltetfnvzw");
        matchedDevices.add("samsung j7xelte");
        matchedDevices.add("samsung on7xelte");
        matchedDevices.add("samsung j75ltektt");
        matchedDevices.add("samsung j7e3g");
        matchedDevices.add("samsung j7elte");
        matchedDevices.add("samsung j7ltechn");
        matchedDevices.add("samsung j7ltespr");
        matchedDevices.add("samsung j7eltemtr");
        matchedDevices.add("samsung j7eltetmo");
        matchedDevices.add("samsung j7duolte");

        // Starting contents of the table consulted by isKnownDevice;
        // addCurrentDeviceToKnownDevices can add the running device to it at runtime.
        knownDevices.add("samsung a50");
        knownDevices.add("samsung a10");
        knownDevices.add("samsung beyond1q");
        knownDevices.add("samsung beyond2q");
        knownDevices.add("samsung greatlte");
        knownDevices.add("samsung scv37");
        knownDevices.add("samsung greatqlteue");
        knownDevices.add("samsung greatqlte");
        knownDevices.add("samsung greatlteks");
        knownDevices.add("samsung greatqltecmcc");
        knownDevices.add("samsung greatqltecs");
        knownDevices.add("samsung greatqltechn");
        knownDevices.add("samsung sc-01k");
        knownDevices.add("samsung on7xreflte");
        knownDevices.add("samsung on7xreflteins");
        knownDevices.add("samsung j7topltetmo");
        knownDevices.add("samsung j7topltemtr");
        knownDevices.add("samsung jadelte");
        knownDevices.add("samsung j7velte");
        knownDevices.add("samsung j7maxlte");
        knownDevices.add("samsung j7popelteatt");
        knownDevices.add("samsung j7popelteaio");
        knownDevices.add("samsung j7popqltetfnvzw");
        knownDevices.add("samsung j7xelte");
        knownDevices.add("samsung on7xelte");
        knownDevices.add("samsung dreamlteks");
        knownDevices.add("samsung dreamqltecmcc");
        knownDevices.add("samsung dreamqltechn");
        knownDevices.add("samsung sc-02j");
        knownDevices.add("samsung dreamqltecan");
        knownDevices.add("samsung dreamqltesq");
        knownDevices.add("samsung dreamqlteue");
        knownDevices.add("samsung dreamlte");
        knownDevices.add("samsung scv36");
        knownDevices.add("huawei hwtas");
        knownDevices.add("huawei hwlya");
        knownDevices.add("huawei hwhma");
        knownDevices.add("huawei hwevr");
        knownDevices.add("huawei hwbla");
        knownDevices.add("huawei hwmar");
        knownDevices.add("huawei hwvog");
        knownDevices.add("huawei hw-02l");
        knownDevices.add("huawei hwele");
        knownDevices.add("redmi phoenix");
        knownDevices.add("redmi picasso");
        knownDevices.add("redmi lmi");
        knownDevices.add("xiaomi phoenix");
        knownDevices.add("xiaomi whyred");
        knownDevices.add("xiaomi dipper");
        knownDevices.add("xiaomi platina");
        knownDevices.add("xiaomi sirius");
        knownDevices.add("xiaomi ursa");
        knownDevices.add("oppo cph1909");
        knownDevices.add("vivo pd1806b");
        knownDevices.add("vivo pd1805");
        knownDevices.add("vivo pd1806");
        knownDevices.add("oneplus oneplus6tsingle");
        knownDevices.add("oneplus oneplus6t");
        knownDevices.add("oneplus oneplus6");
        knownDevices.add("google sunfish");
        knownDevices.add("google coral");
        knownDevices.add("google flame");
        knownDevices.add("google blueline");
        knownDevices.add("google crosshatch");
        knownDevices.add("google sargo");
        knownDevices.add("google bonito");
        knownDevices.add("google walleye");
        knownDevices.add("google taimen");
        knownDevices.add("google sailfish");
        knownDevices.add("google marlin");
        knownDevices.add("poly proline_exec_pilot");

        // Matched against the trimmed, lowercased MANUFACTURER alone.
        oppoOnePlusManufacturers.add("oppo");
        oppoOnePlusManufacturers.add("oneplus");

        // Manufacturer-only keys for isListedManufacturer; google here still faces the extra SDK
        // limit in isListedManufacturerSupported.
        listedManufacturers.put("google".toLowerCase(), true);
        listedManufacturers.put("xiaomi".toLowerCase(), true);
        listedManufacturers.put("huawei".toLowerCase(), true);
        listedManufacturers.put("vivo".toLowerCase(), true);
        listedManufacturers.put("samsung".toLowerCase(), true);
        listedManufacturers.put("oneplus".toLowerCase(), true);
    }

    /**
     * Registers the running device so that later isKnownDevice calls find it, unless its key is in
     * samsungGts3lDevices. It returns true on both paths: either the key is already present, or
     * add inserts a new key and returns true.
     */
    public static boolean addCurrentDeviceToKnownDevices() {
        // Example: MANUFACTURER " Samsung " and DEVICE "a50" give "samsung a50"; the outer trim
        // drops the joining space when one side is empty.
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();

        if (knownDevices.contains(model))
            return true;
        else
            return knownDevices.add(model);
    }

    /**
     * Builds a multi-line report with one "LABEL: value" line per Build field. Each String field
     * is passed through safeString, while the numeric TIME and SDK_INT fields are appended
     * directly.
     */
    public static String getBuildInfo() {
        StringBuilder output = new StringBuilder();
        output.append("MANUFACTURER: " + StringUtils.safeString(Build.MANUFACTURER) + "\n")
                .append("DEVICE: " + StringUtils.safeString(Build.DEVICE) + "\n")
                .append("DISPLAY: " + StringUtils.safeString(Build.DISPLAY) + "\n")
                .append("MODEL: " + StringUtils.safeString(Build.MODEL) + "\n")
                .append("PRODUCT: " + StringUtils.safeString(Build.PRODUCT) + "\n")
                .append("RADIO: " + StringUtils.safeString(Build.RADIO) + "\n")
                .append("RADITAGSO: " + StringUtils.safeString(Build.TAGS) + "\n")
                .append("TIME: " + Build.TIME + "\n")
                .append("TYPE: " + StringUtils.safeString(Build.TYPE) + "\n")
                .append("USER: " + StringUtils.safeString(Build.USER) + "\n")
                .append("BOARD: " + StringUtils.safeString(Build.BOARD) + "\n")
                .append("BOOTLOADER: " + StringUtils.safeString(Build.BOOTLOADER) + "\n")
                .append("BRAND: " + StringUtils.safeString(Build.BRAND) + "\n")
                .append("CPU_ABI: " + StringUtils.safeString(Build.CPU_ABI) + "\n")
                .append("CPU_ABI2: " + StringUtils.safeString(Build.CPU_ABI2) + "\n")
                .append("FINGERPRINT: " + StringUtils.safeString(Build.FINGERPRINT) + "\n")
                .append("HARDWARE: " + StringUtils.safeString(Build.HARDWARE) + "\n")
                .append("HOST: " + StringUtils.safeString(Build.HOST) + "\n")
                .append("ID: " + StringUtils.safeString(Build.ID) + "\n")
                .append("VERSION.RELEASE: " + StringUtils.safeString(Build.VERSION.RELEASE) + "\n")
                .append("VERSION.CODENAME: " + StringUtils.safeString(Build.VERSION.CODENAME) + "\n")
                .append("VERSION.INCREMENTAL: " + StringUtils.safeString(Build.VERSION.INCREMENTAL) + "\n")
                .append("VERSION.SDK: " + StringUtils.safeString(Build.VERSION.SDK) + "\n")
                .append("VERSION.SDK_INT: " + Build.VERSION.SDK_INT + "\n");

        // Each supported ABI goes on its own indented line under the SUPPORTED_ABIS header, in
        // array order.
        String[] abis = Build.SUPPORTED_ABIS;
        output.append("SUPPORTED_ABIS: \n");
        for (String theabi : abis) {
            output.append("  ^^^  " + StringUtils.safeString(theabi) + "\n");
        }

        return output.toString();
    }


    /**
     * Uses MODEL, not DEVICE, so "RealWear inc." with model "T1100G" becomes "realwear inc.
     * t1100g" and matches.
     */
    public static boolean isRealWearDevice() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.MODEL).trim()).trim().toLowerCase();

        Boolean ret = realWearModels.get(model);
        return ret != null && ret;
    }

    /**
     * Compares without case after trimming, so "amazon " also matches.
     */
    public static boolean isAmazonDevice() {
        return StringUtils.safeString(Build.MANUFACTURER).trim().equalsIgnoreCase("Amazon");
    }

    /**
     * Checks BRAND, not MANUFACTURER, and compares the untrimmed MODEL, so a MODEL of "GO " would
     * not match.
     */
    private static boolean isDtenGo() {
        return "GO".equalsIgnoreCase(StringUtils.safeString(Build.MODEL))
                && "DTEN".equalsIgnoreCase(StringUtils.safeString(Build.BRAND));
    }

    private static boolean isDtenOn() {
        return "ON".equalsIgnoreCase(StringUtils.safeString(Build.MODEL))
                && "DTEN".equalsIgnoreCase(StringUtils.safeString(Build.BRAND));
    }

    /**
     * Only the exact trimmed manufacturer name counts; a brand string is not consulted.
     */
    public static boolean isOppoOrOnePlus() {
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();

        return oppoOnePlusManufacturers.contains(manufacturer);
    }

    /**
     * Both conditions must hold; on a device where ZmOsUtils.isAtLeastQ() is false, a listed key
     * such as "samsung f2q" still returns false.
     */
    public static boolean isFoldableDevice() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();

        return ZmOsUtils.isAtLeastQ() && (
                foldableDevices.contains(model)
        );
    }

    public static boolean isGoogleDevice() {
        return StringUtils.safeString(Build.MANUFACTURER).trim().equalsIgnoreCase("google");
    }

    /**
     * A missing manufacturer gives a null lookup, which is reported as false.
     */
    public static boolean isGoogleHuaweiOrOnePlus() {
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();

        Boolean ret = googleHuaweiOnePlusManufacturers.get(manufacturer);
        return ret != null && ret;
    }

    /**
     * Equivalent to comparing the key with "samsung a20s", the only entry in its table.
     */
    public static boolean isSamsungA20s() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();

        return samsungA20sDevices.contains(model);
    }

    /**
     * Uses MODEL: manufacturer "vivo" with model "vivo NEX A" gives "vivo vivo nex a", which is
     * listed.
     */
    public static boolean isVivoOrOnePlusModel() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.MODEL).trim()).trim().toLowerCase();

        Boolean ret = vivoOnePlusModels.get(model);
        return ret != null && ret;
    }

    /**
     * Lookup on manufacturer alone; the device and model fields play no part.
     */
    private static boolean isListedManufacturer() {
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();

        Boolean ret = listedManufacturers.get(manufacturer);
        return ret != null && ret;
    }

    /**
     * Same lookup pattern as isGoogleHuaweiOrOnePlus, over a table that lacks huawei.
     */
    public static boolean isGoogleOrOnePlus() {
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase();

        Boolean ret = googleOnePlusManufacturers.get(manufacturer);
        return ret != null && ret;
    }

    /**
     * True in four cases: the key is in knownDevices but not in samsungGts3lDevices;
     * ZmOsUtils.isAtLeast13() holds; the device is a DTEN ON; or it is a DTEN GO. The gts3l
     * exclusion guards only the first case, so on a device passing isAtLeast13 a gts3l key still
     * returns true.
     */
    public static boolean isKnownDevice() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        return (!samsungGts3lDevices.contains(model) && knownDevices.contains(model))
                || ZmOsUtils.isAtLeast13()
                || isDtenOn()
                || isDtenGo();
    }

    /**
     * Example: "Xiaomi" with DEVICE "unknown" matches through the manufacturer set, whereas
     * "Samsung" matches only when its device key, such as "samsung a50", is listed.
     */
    public static boolean isMatchedDeviceOrManufacturer() {
        String manufacturer = StringUtils.safeString(Build.MANUFACTURER).trim();
        String model = (manufacturer + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();
        // Lowercasing happens after the combined key is built; the combined key is lowercased on
        // its own.
        manufacturer = manufacturer.toLowerCase();

        return matchedDevices.contains(model) || matchedManufacturers.contains(manufacturer);
    }

    public static boolean isSamsungDevice() {
        return StringUtils.safeString(Build.MANUFACTURER).trim().equalsIgnoreCase("samsung");
    }

    /**
     * Matches "samsung j6primelte", "samsung j4primelte" and "samsung a10" against manufacturer
     * plus DEVICE.
     */
    public static boolean isSamsungPrimeOrA10() {
        String model = (StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim()).trim().toLowerCase();

        Boolean ret = samsungPrimeDevices.get(model);
        return ret != null && ret;
    }

    /**
     * Either DTEN model counts; both checks require BRAND "DTEN".
     */
    public static boolean isDtenDevice() {
        return isDtenOn() || isDtenGo();
    }

    /**
     * Example: a Samsung on SDK 33 passes when isAtLeastP holds. A Google device on SDK 31 fails,
     * because 31 is not below Build.VERSION_CODES.S.
     */
    public static boolean isListedManufacturerSupported() {
        // Google devices additionally require SDK 28 to 30.
        return ZmOsUtils.isAtLeastP() && isListedManufacturer() && (!isGoogleDevice() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.S));
    }

}
