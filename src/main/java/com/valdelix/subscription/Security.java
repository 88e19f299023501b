package com.valdelix.subscription;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's data was signed by the key of the app's Play Console account.
 */
public class Security {
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData made with the
     * private half of base64PublicKey (an X.509 RSA public key in Base64).
     *
     * @throws IOException when the key cannot be read
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Null or empty inputs return false before any decoding, so a missing signature never
        // throws.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey publicKey = generatePublicKey(base64PublicKey);
        return verify(publicKey, signedData, signature);
    }

    private static PublicKey generatePublicKey(String base64PublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            throw new IOException("Invalid public key: " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            // Missing RSA support is a platform fault, not bad input, so it is thrown instead of
            // turned into false; verify does the same.
            throw new RuntimeException(e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            // The bytes must match the signed ones exactly, so the string is encoded as UTF-8.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
