package com.elvanex.blc.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the device-log upload body: AES/CBC/PKCS5Padding under the class key, the cipher text
 * carried as Base64 (no line breaks).
 */
public class AESUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    // 128-bit key and IV shared with the upload endpoint.
    private static final byte[] KEY = "elvanex.blc.key1".getBytes(UTF_8);
    private static final byte[] IV = "elvanex.blc.iv01".getBytes(UTF_8);

    /**
     * Encrypts the text and returns the Base64 cipher text.
     */
    public static String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Decrypts a Base64 cipher text made by encrypt. Returns null when the text is not one.
     */
    public static String decrypt(String encrypted) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
