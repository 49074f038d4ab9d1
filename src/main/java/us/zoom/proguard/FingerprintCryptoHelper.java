/*
 * Produces a cipher bound to an AES key in the Android Keystore, so fingerprint authentication can
 * unlock it. getSecretKey creates a 256-bit CBC/PKCS7 key under a fixed alias on first use, and
 * that key requires user authentication. createCipher and initCipher both init an encrypt cipher
 * with this key; getCryptoObject wraps createCipher's result for FingerprintManager, while
 * initCipher only reports whether init worked. When the key is permanently invalidated or
 * unrecoverable, createCipher deletes the entry so the next call generates a fresh key.
 */
package us.zoom.proguard;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import us.zoom.core.helper.ZMLog;

public class FingerprintCryptoHelper {
	private static final String KEY_ALIAS = "CryptoObjectHelp";

	private static final String LOG_TAG = "CryptoObjectHelp";

	static final String PROVIDER = "AndroidKeyStore";

	static final String ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;

	static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;

	static final String PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;

	/**
	 * Resolves to "AES/CBC/PKCS7Padding", matching the block mode and padding the key is generated
	 * with; a mismatch would make cipher init fail.
	 */
	static final String TRANSFORMATION = ALGORITHM + "/"
			+ BLOCK_MODE + "/" + PADDING;

	private static final String HAS_FINGER_KEY = "hasFingerKey";

	final KeyStore keyStore;

	public FingerprintCryptoHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		keyStore = KeyStore.getInstance(PROVIDER);
		// The Android keystore takes no stream or password, but load must still be called before
		// any lookup.
		keyStore.load(null);
	}

	private Cipher createCipher() throws Exception {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
			return cipher;
		} catch (KeyPermanentlyInvalidatedException e) {
			ZMLog.e(LOG_TAG, "createCipher: keystore changed,  "+e.toString());
			// Removing the entry makes the next getSecretKey call generate a new key, while this
			// call still fails to its caller.
			keyStore.deleteEntry(KEY_ALIAS);
			throw new Exception(
					"Could not create the cipher for fingerprint authentication.",
					e);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			ZMLog.e(LOG_TAG, "createCipher: keystore error,  "+e.toString());
			// Missing algorithm or padding gives null rather than an exception, and
			// getCryptoObject passes that null on.
			return null;
		} catch (UnrecoverableKeyException e) {
			ZMLog.e(LOG_TAG, "createCipher: keystore changed,  "+e.toString());
			keyStore.deleteEntry(KEY_ALIAS);
			throw new Exception(
					"Could not create the cipher for fingerprint authentication.",
					e);
		}
	}

	private void createKey() throws InvalidAlgorithmParameterException,
			NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM,
				PROVIDER);
		keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
				KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(BLOCK_MODE)
				.setEncryptionPaddings(PADDING)
				.setUserAuthenticationRequired(true)
				.setKeySize(256)
				.build());
		keyGenerator.generateKey();
	}

	private SecretKey getSecretKey() throws InvalidAlgorithmParameterException,
			KeyStoreException, NoSuchAlgorithmException,
			NoSuchProviderException,
	UnrecoverableKeyException {
		// A key is generated only when the alias has no entry, so repeated calls reuse the same
		// key.
		if(!keyStore.isKeyEntry(KEY_ALIAS)) {
			createKey();
		}
		// Keystore entries here have no password, hence null.
		return (SecretKey)keyStore.getKey(KEY_ALIAS, null);
	}
	

	public FingerprintManager.CryptoObject getCryptoObject() throws Exception {
		Cipher cipher = createCipher();
		if(cipher == null) {
			return null;
		}
		return new FingerprintManager.CryptoObject(cipher);
	}

	public boolean initCipher() {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
        } catch (KeyPermanentlyInvalidatedException | UnrecoverableKeyException e) {
            ZMLog.e(LOG_TAG, "initCipher: keystore error,  "+e.toString());
            return  false;
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, "initCipher: "+e.toString());
            return false;
        }
        return true;
	}
}
