package us.zoom.proguard;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads values that older versions stored encrypted in preferences: Base64 text, AES under a key
 * made from the given seed (the package name). Gives "" when the text does not decrypt. Saved
 * credentials are encrypted the same way.
 */
public class KeyCipherUtil {
    public static String encryptString(Context context, String plain, String seed) {
        // A null plain text gives "".
        return plain == null ? "" : encryptBytes(context, plain.getBytes(StandardCharsets.UTF_8), seed);
    }

    public static String encryptBytes(Context context, byte[] plain, String seed) {
        if (plain == null || seed == null) {
            return "";
        }
        try {
            // The key is the first 16 bytes of the seed's SHA-256, so AES-128. The same seed
            // always gives the same key.
            byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
            // NO_WRAP gives one line of text, which decrypt's DEFAULT decoding reads.
            return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(Context context, String encrypted, String seed) {
        if (encrypted == null || encrypted.isEmpty() || seed == null) {
            return "";
        }
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure reads the same as an empty plain text.
            return "";
        }
    }
}
