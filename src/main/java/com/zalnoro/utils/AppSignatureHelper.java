/*
 * Computes the SMS retriever hashes for this app's own package. getAppSignatures reads the signing
 * certificates from the package manager and passes each one, with the package name, to hash,
 * keeping every result that is not null.
 */
package com.zalnoro.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The 11 character app hashes that SMS retriever messages end with: for each signing certificate,
 * the first 9 bytes of SHA-256("package signature"), Base64 encoded.
 */
public class AppSignatureHelper extends ContextWrapper {

    /**
     * 9 bytes are 72 bits, which Base64 writes as 12 unpadded characters; only the first 11 are
     * kept.
     */
    static final int NUM_HASHED_BYTES = 9;
    static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A package with no signatures yields an empty list.
            if (signatures == null) {
                return hashes;
            }
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    hashes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Tools.log("AppSignatureHelper", "package not found " + e.getMessage());
        }
        return hashes;
    }

    static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The input is the package name, one space, then the certificate in its character
            // form, encoded as UTF-8.
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, NUM_HASHED_BYTES);
            String base64 = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64.substring(0, NUM_BASE64_CHAR);
        } catch (Exception e) {
            return null;
        }
    }
}
