/*
 * Decrypts Base64 text with AES, using a key derived by hashing a passphrase.
 */
package com.velsavex.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    //AES解密: Base64文本, 密钥取其MD5(128位)
    public static String aesDecrypt(String content, String key) throws Exception {
        // The MD5 digest is always 16 bytes, so any passphrase length gives an AES-128 key.
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        // ECB mode takes no IV. doFinal strips the PKCS5 padding and throws if the padding does
        // not check out.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
