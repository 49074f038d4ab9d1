/*
 * Implements SharedPreferences over an ordinary private preference file by encrypting every entry
 * name and value before it reaches that file. create loads or generates an AES key and an
 * HMAC-SHA256 key in the Android Keystore. encryptKey turns a plain name into the same stored
 * string every time, which lets reads and writes find their entry. encryptValue and decryptValue
 * pack a typed value into bytes and seal it under a random IV, using the plain name as associated
 * data. EncryptedEditor wraps an editor of the underlying file and records the plain names it
 * touched, so listeners registered here are told after commit or apply.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;

/**
 * SharedPreferences stored encrypted in a plain preference file, with keys kept in the Android
 * Keystore under the master key alias. Keys are encrypted deterministically (AES-GCM with a
 * synthetic IV from an HMAC of the key, so a key always maps to the same stored name); values
 * with AES-GCM and a fresh IV, bound to their key. Throws when the keystore is not available.
 */
public final class ZMEncryptedSharedPreferences implements SharedPreferences {
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    /**
     * Provider name passed to both KeyStore.getInstance and KeyGenerator.getInstance, so keys are
     * both created and found in the Android Keystore.
     */
    private static final String KEYSTORE = "AndroidKeyStore";
    /**
     * Leading tag byte of each serialized value. decryptValue switches on it, so these numbers
     * must stay stable for data already stored, and any unknown tag is read as a boolean.
     */
    private static final int TYPE_STRING = 0, TYPE_SET = 1, TYPE_INT = 2, TYPE_LONG = 3, TYPE_FLOAT = 4,
            TYPE_BOOLEAN = 5;

    /**
     * Underlying file: every entry name is Base64 of IV plus ciphertext, and every value is a
     * Base64 string whatever its original type.
     */
    private final SharedPreferences store;
    /**
     * AES-256 GCM key that seals both entry names and values.
     */
    private final Key aesKey;
    /**
     * HMAC-SHA256 key, used only to derive the fixed IV of each entry name.
     */
    private final Key macKey;
    /**
     * Copy-on-write, so a listener may register or unregister itself while notifyChanged is
     * iterating.
     */
    private final CopyOnWriteArrayList<OnSharedPreferenceChangeListener> listeners =
            new CopyOnWriteArrayList<>();

    private ZMEncryptedSharedPreferences(SharedPreferences store, Key aesKey, Key macKey) {
        this.store = store;
        this.aesKey = aesKey;
        this.macKey = macKey;
    }

    /**
     * The keystore must be loaded with null before getKey works. The AES key sits under the alias
     * and the HMAC key under the alias plus "_mac"; each is created on first use and reused on
     * every later call.
     */
    public static SharedPreferences create(Context context, String fileName, String masterKeyAlias,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        ks.load(null);
        Key aes = key(ks, masterKeyAlias, KeyProperties.KEY_ALGORITHM_AES);
        Key mac = key(ks, masterKeyAlias + "_mac", KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
        return new ZMEncryptedSharedPreferences(context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                aes, mac);
    }

    /**
     * Returns the stored key for the alias or generates a new one. The AES key allows
     * caller-supplied IVs because randomized encryption is not required, and encryptKey needs that
     * for its derived IV. The HMAC key is for signing only. Any keystore failure propagates out of
     * create.
     */
    private static Key key(KeyStore ks, String alias, String algorithm) throws GeneralSecurityException {
        Key key = ks.getKey(alias, null);
        if (key != null) {
            return key;
        }
        KeyGenParameterSpec.Builder spec;
        if (KeyProperties.KEY_ALGORITHM_AES.equals(algorithm)) {
            spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .setKeySize(256);
        } else {
            spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN);
        }
        KeyGenerator generator = KeyGenerator.getInstance(algorithm, KEYSTORE);
        generator.init(spec.build());
        return generator.generateKey();
    }

    /**
     * Runs one AES-GCM operation with a 128-bit tag, and the AAD must be fed before doFinal. On
     * decrypt, a wrong key, altered bytes or different AAD throw AEADBadTagException, which the
     * callers turn into null.
     */
    private byte[] gcm(int mode, byte[] iv, byte[] data, byte[] aad) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, aesKey, new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad);
        return cipher.doFinal(data);
    }

    /**
     * Puts the IV first and the body after it: a 12-byte IV and a 17-byte body give 29 bytes, with
     * the IV at indexes 0 to 11.
     */
    private static byte[] join(byte[] iv, byte[] body) {
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    /**
     * Deterministic: the IV is the first 12 of the 32 HMAC bytes of the name, so one name always
     * yields one stored string, and get, contains and put rely on that. For the name "a", 1
     * plaintext byte, 16 tag bytes and the 12-byte IV make 29 bytes, which is 40 Base64
     * characters. Failures become an unchecked SecurityException.
     */
    private String encryptKey(String key) {
        try {
            byte[] plain = key.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(macKey);
            byte[] iv = Arrays.copyOf(mac.doFinal(plain), 12);
            return Base64.encodeToString(join(iv, gcm(Cipher.ENCRYPT_MODE, iv, plain, new byte[0])), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("key encryption failed", e);
        }
    }

    @Nullable
    private String decryptKey(String stored) {
        // Splits the first 12 bytes off as the IV and decrypts the rest with empty AAD. Input that
        // isn't Base64, is shorter than 12 bytes, or was not produced by encryptKey with this key
        // gives null, so foreign entries in the file are skipped.
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            byte[] body = gcm(Cipher.DECRYPT_MODE, Arrays.copyOf(all, 12), Arrays.copyOfRange(all, 12, all.length),
                    new byte[0]);
            return new String(body, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Serializes the value as a tag byte plus payload, then seals it under a fresh random IV with
     * the plain name as AAD. Writing the same value twice therefore gives different strings, and a
     * value copied under another name fails to decrypt. For the int 5 the plaintext is the bytes
     * 2,0,0,0,5; with IV and tag that makes 33 bytes, or 44 Base64 characters.
     */
    private String encryptValue(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            if (value instanceof String) {
                out.writeByte(TYPE_STRING);
                out.writeUTF((String) value);
            } else if (value instanceof Set) {
                out.writeByte(TYPE_SET);
                Set<?> set = (Set<?>) value;
                // A set is written as its count followed by each element in modified UTF-8.
                // writeUTF throws for a string over 65535 encoded bytes, and that ends up as a
                // SecurityException.
                out.writeInt(set.size());
                for (Object s : set) {
                    out.writeUTF((String) s);
                }
            } else if (value instanceof Integer) {
                out.writeByte(TYPE_INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte(TYPE_LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Float) {
                out.writeByte(TYPE_FLOAT);
                out.writeFloat((Float) value);
            } else {
                out.writeByte(TYPE_BOOLEAN);
                out.writeBoolean((Boolean) value);
            }
            byte[] iv = new byte[12];
            new java.security.SecureRandom().nextBytes(iv);
            byte[] body = gcm(Cipher.ENCRYPT_MODE, iv, bytes.toByteArray(), key.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(join(iv, body), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new SecurityException("value encryption failed", e);
        }
    }

    @Nullable
    private Object decryptValue(String key, @Nullable String stored) {
        // A missing entry reads as null, which the typed getters turn into their default.
        if (stored == null) {
            return null;
        }
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            byte[] plain = gcm(Cipher.DECRYPT_MODE, Arrays.copyOf(all, 12), Arrays.copyOfRange(all, 12, all.length),
                    key.getBytes(StandardCharsets.UTF_8));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            // The tag decides the payload layout, mirroring encryptValue. Failed authentication, a
            // truncated payload or bad Base64 all give null rather than an exception.
            switch (in.readByte()) {
                case TYPE_STRING:
                    return in.readUTF();
                case TYPE_SET:
                    int size = in.readInt();
                    // Each read returns a new HashSet, so callers may change it without touching
                    // the stored data.
                    HashSet<String> set = new HashSet<>();
                    for (int i = 0; i < size; i++) {
                        set.add(in.readUTF());
                    }
                    return set;
                case TYPE_INT:
                    return in.readInt();
                case TYPE_LONG:
                    return in.readLong();
                case TYPE_FLOAT:
                    return in.readFloat();
                default:
                    return in.readBoolean();
            }
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encrypts the plain name to find its entry, then decrypts the value with that same name as
     * AAD.
     */
    private Object get(String key) {
        return decryptValue(key, store.getString(encryptKey(key), null));
    }

    @Override
    public Map<String, ?> getAll() {
        // Decrypts every name in the file and drops entries whose name or value doesn't
        // authenticate, or whose value isn't a string. The map therefore holds only readable plain
        // entries.
        HashMap<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> e : store.getAll().entrySet()) {
            String key = decryptKey(e.getKey());
            if (key != null && e.getValue() instanceof String) {
                Object v = decryptValue(key, (String) e.getValue());
                if (v != null) {
                    all.put(key, v);
                }
            }
        }
        return all;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // A value of another type, such as an int stored under this name, returns defValue instead
        // of throwing; the other getters behave the same way.
        Object v = get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Object v = get(key);
        return v instanceof Set ? (Set<String>) v : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String key) {
        // Checks only that the encrypted name exists. The value is not decrypted, so an entry that
        // getAll would drop still counts.
        return store.contains(encryptKey(key));
    }

    @Override
    public Editor edit() {
        // Each call wraps a fresh editor of the underlying file, and its changes stay pending
        // until commit or apply.
        return new EncryptedEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners hear only about edits made through this object's editors, never about direct
        // writes to the underlying file.
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class EncryptedEditor implements Editor {
        private final Editor editor = store.edit();
        /**
         * Plain names touched since the last commit or apply; they are reported to listeners and
         * then cleared.
         */
        private final Set<String> changed = new HashSet<>();

        /**
         * Encrypts name and value at once, so later changes to the passed object are not stored,
         * and a null value becomes a removal. Every call records the name, so removing a name that
         * was never stored still notifies listeners.
         */
        private Editor put(String key, @Nullable Object value) {
            changed.add(key);
            if (value == null) {
                editor.remove(encryptKey(key));
            } else {
                editor.putString(encryptKey(key), encryptValue(key, value));
            }
            return this;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            return put(key, value);
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            // Copied before put; a null set removes the entry.
            return put(key, values == null ? null : new HashSet<>(values));
        }

        @Override
        public Editor putInt(String key, int value) {
            // Primitives are boxed here, and encryptValue picks the tag from the boxed type.
            return put(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return put(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return put(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        @Override
        public Editor remove(String key) {
            return put(key, null);
        }

        @Override
        public Editor clear() {
            // Collects the plain names readable right now, so listeners hear about each cleared
            // entry. Entries whose names don't decrypt are cleared but not reported.
            changed.addAll(getAll().keySet());
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // Listeners are notified whether or not the write succeeded.
            boolean ok = editor.commit();
            notifyChanged();
            return ok;
        }

        @Override
        public void apply() {
            // Listeners are told right away, before the asynchronous disk write finishes. apply
            // updates the in-memory map first, so reads through this object already see the new
            // values.
            editor.apply();
            notifyChanged();
        }

        private void notifyChanged() {
            // Runs on the committing thread. Each listener gets every changed name once, in
            // HashSet order.
            for (OnSharedPreferenceChangeListener listener : listeners) {
                for (String key : changed) {
                    listener.onSharedPreferenceChanged(ZMEncryptedSharedPreferences.this, key);
                }
            }
            changed.clear();
        }
    }
}
