// Stand-in for the app's backend: getRSA.php, the society's CCAvenue handler that encrypts an
// order for the CCAvenue payment page.
package com.zalnoro.standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The request (its first field is access_code) names the merchant and the order. For an active
 * gateway of that merchant and access code, the answer (CommonResponse) carries enc_val: the
 * order id and amount, RSA-encrypted with this backend's merchant key pair (Base64).
 */
final class GetRsaController extends Controller {

    private final KeyPair merchantKeys;

    GetRsaController() {
        super("getRSA.php");
        on("access_code", this::encrypt);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            merchantKeys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> encrypt(Req req) {
        if (store.one("payment_gateways", "merchant_id", req.get("merchant_id"), "salt_key", req.get("access_code"), "active", "1") == null) {
            return result("201", "Unknown merchant or access code");
        }
        String order = "order_id=" + req.get("order_id") + "&amount=" + req.get("amount");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, merchantKeys.getPublic());
            Map<String, Object> reply = result("200", "Order encrypted");
            reply.put("enc_val", Base64.getEncoder().encodeToString(cipher.doFinal(order.getBytes(StandardCharsets.UTF_8))));
            return reply;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
