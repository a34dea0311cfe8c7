/*
 * Part of the backend stand-in: seals the live URLs answer of /fm/flowMeadia/gfmu.do the way the
 * app's ApprenticeDemonstrateAcceptActivity opens it: a fresh 8-character key, then the JSON
 * encrypted with it (DES/ECB/PKCS5, Base64), as DesCipher.decryptWithKey reads it.
 */
package com.mimeno.stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class LiveUrlCipher {

    static String seal(String json) {
        String key = UUID.randomUUID().toString().substring(0, 8);
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return key + Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
