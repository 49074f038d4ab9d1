package us.zoom.proguard;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;

/**
 * The user's country (ISO 3166 code, upper case) and the international calling codes of countries.
 */
public class CountryCodeHelper {
    /**
     * ISO code and calling code pairs (ITU-T E.164 assignments).
     */
    private static final String CALLING_CODES = "AD376 AE971 AF93 AG1 AI1 AL355 AM374 AO244 AR54 AS1 AT43 AU61 AW297 AX358 AZ994 "
            + "BA387 BB1 BD880 BE32 BF226 BG359 BH973 BI257 BJ229 BL590 BM1 BN673 BO591 BQ599 BR55 BS1 BT975 BW267 BY375 BZ501 "
            + "CA1 CC61 CD243 CF236 CG242 CH41 CI225 CK682 CL56 CM237 CN86 CO57 CR506 CU53 CV238 CW599 CX61 CY357 CZ420 "
            + "DE49 DJ253 DK45 DM1 DO1 DZ213 EC593 EE372 EG20 EH212 ER291 ES34 ET251 FI358 FJ679 FK500 FM691 FO298 FR33 "
            + "GA241 GB44 GD1 GE995 GF594 GG44 GH233 GI350 GL299 GM220 GN224 GP590 GQ240 GR30 GT502 GU1 GW245 GY592 "
            + "HK852 HN504 HR385 HT509 HU36 ID62 IE353 IL972 IM44 IN91 IO246 IQ964 IR98 IS354 IT39 JE44 JM1 JO962 JP81 "
            + "KE254 KG996 KH855 KI686 KM269 KN1 KP850 KR82 KW965 KY1 KZ7 LA856 LB961 LC1 LI423 LK94 LR231 LS266 LT370 LU352 "
            + "LV371 LY218 MA212 MC377 MD373 ME382 MF590 MG261 MH692 MK389 ML223 MM95 MN976 MO853 MP1 MQ596 MR222 MS1 MT356 "
            + "MU230 MV960 MW265 MX52 MY60 MZ258 NA264 NC687 NE227 NF672 NG234 NI505 NL31 NO47 NP977 NR674 NU683 NZ64 OM968 "
            + "PA507 PE51 PF689 PG675 PH63 PK92 PL48 PM508 PR1 PS970 PT351 PW680 PY595 QA974 RE262 RO40 RS381 RU7 RW250 "
            + "SA966 SB677 SC248 SD249 SE46 SG65 SH290 SI386 SJ47 SK421 SL232 SM378 SN221 SO252 SR597 SS211 ST239 SV503 SX1 "
            + "SY963 SZ268 TC1 TD235 TG228 TH66 TJ992 TK690 TL670 TM993 TN216 TO676 TR90 TT1 TV688 TW886 TZ255 UA380 UG256 "
            + "US1 UY598 UZ998 VA39 VC1 VE58 VG1 VI1 VN84 VU678 WF681 WS685 XK383 YE967 YT262 ZA27 ZM260 ZW263";

    @Nullable
    private static HashMap<String, String> callingCodes;

    /**
     * Built once on first use and then reused; synchronized so that only one thread builds the
     * map.
     */
    private static synchronized HashMap<String, String> getCallingCodes() {
        if (callingCodes == null) {
            callingCodes = new HashMap<>();
            for (String pair : CALLING_CODES.split(" ")) {
                // Each pair is two letters then digits: "GB44" gives key "GB", value "44".
                // Countries sharing a code, as "US1" and "CA1", each keep their own entry.
                callingCodes.put(pair.substring(0, 2), pair.substring(2));
            }
        }
        return callingCodes;
    }

    /**
     * From the SIM, then the network, then the device locale.
     */
    @Nullable
    public static String getIsoCountryCode(@Nullable Context context) {
        String iso = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // SIM country first, then the network's; either may be empty, as on a device
                // without a SIM.
                iso = tm.getSimCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    iso = tm.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(iso)) {
            // Falls back to the device locale's country, which may also be empty; then the result
            // is null.
            iso = Locale.getDefault().getCountry();
        }
        // Upper-cased with Locale.US so that locale case rules cannot change the letters: "gb"
        // becomes "GB".
        return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
    }

    @Nullable
    public static String getCountryCode(@Nullable Context context) {
        // Returns the ISO country code, as getIsoCountryCode does; the String overload below
        // returns a calling code.
        return getIsoCountryCode(context);
    }

    /**
     * The calling code (without "+") of an ISO country code; null for an unknown country.
     */
    @Nullable
    public static String getCountryCode(@Nullable String isoCountryCode) {
        if (TextUtils.isEmpty(isoCountryCode)) {
            return null;
        }
        // The ISO code may be in either case: "us" and "US" both give "1".
        return getCallingCodes().get(isoCountryCode.toUpperCase(Locale.US));
    }

    @Nullable
    public static String getCountryCallingCode(@Nullable String isoCountryCode) {
        return getCountryCode(isoCountryCode);
    }

    /**
     * The ISO code of the country that a PBX account's calling code (without "+") names; for a code
     * that several countries share, the device's own country when it is one of them, else the
     * first listed. Null for an unknown code.
     */
    @Nullable
    public static String getCloudCountryCode(@Nullable String callingCode) {
        if (TextUtils.isEmpty(callingCode)) {
            return null;
        }
        // For a shared code the device's own country wins: "1" gives "CA" on a device set to
        // Canada, otherwise "AG", the first listed with 1.
        String own = Locale.getDefault().getCountry().toUpperCase(Locale.US);
        if (callingCode.equals(getCallingCodes().get(own))) {
            return own;
        }
        // Scans the pairs in their listed order, so a shared code goes to the earliest listed
        // country.
        for (String pair : CALLING_CODES.split(" ")) {
            if (pair.substring(2).equals(callingCode)) {
                return pair.substring(0, 2);
            }
        }
        return null;
    }

    static boolean isCallingCode(String code) {
        // Matches whole codes only: "44" is a calling code, but "4" and "+44" are not.
        return getCallingCodes().containsValue(code);
    }
}
