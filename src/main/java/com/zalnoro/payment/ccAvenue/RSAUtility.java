/*
 * Encrypts a string with an RSA public key supplied as Base64-encoded X.509 bytes. It uses PKCS#1
 * v1.5 padding and returns the ciphertext as Base64, or an empty string if any step fails.
 */
package com.zalnoro.payment.ccAvenue;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Class that handles the encryption of data.
 *
 */
public class RSAUtility {

    public static String encrypt(String plainText, String key) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key string must decode to an X.509 SubjectPublicKeyInfo structure, or
            // generatePublic throws and the method returns an empty string.
            byte[] encoded = Base64.decode(key, Base64.DEFAULT);
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The plaintext is encrypted as one RSA block, so its UTF-8 size may be at most the
            // key size in bytes minus 11. For a 2048-bit key that is 256 − 11 = 245 bytes; longer
            // input throws and yields an empty string.
            byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
            byte[] bb = cipherText;
            // Base64.DEFAULT wraps the output with line breaks and ends it with a newline.
            return Base64.encodeToString(bb, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
            // Callers can detect failure only by checking for this empty string.
            return "";
        }
    }
}
