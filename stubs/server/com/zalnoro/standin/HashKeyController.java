// Stand-in for the society's PayUmoney hash handler: hash_key.php (the payment hash that PayU's
// checkout needs, made with the merchant's salt, which never leaves the server).
package com.zalnoro.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * The request (its first field is key, the merchant key) carries the payment's fields. For an
 * active gateway of that key the answer carries payment_hash: SHA-512 (hex) of
 * key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt.
 */
final class HashKeyController extends Controller {

    HashKeyController() {
        super("hash_key.php");
        on("key", this::hash);
    }

    private Map<String, Object> hash(Req req) {
        Map<String, Object> gateway = store.one("payment_gateways", "merchant_key", req.get("key"), "active", "1");
        if (gateway == null) return result("201", "Unknown merchant key");
        String text = String.join("|", req.get("key"), req.get("txnid"), req.get("amount"), req.get("productinfo"),
                req.get("firstname"), req.get("email"), req.get("udf1"), req.get("udf2"), req.get("udf3"), req.get("udf4"),
                req.get("udf5"), "", "", "", "", "", Store.s(gateway, "salt_key"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            Map<String, Object> reply = result("200", "Hash generated");
            reply.put("payment_hash", hex.toString());
            return reply;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
