/*
 * Encrypts and decrypts byte arrays with RC4 under one fixed key, using a cipher kept per thread.
 * Every call initialises the cipher afresh, so each result starts at the beginning of the
 * keystream and equal inputs give equal outputs.
 */
package com.lordetix.sehi.localControl.protocol;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class RC4Utils {
    /**
     * Cipher objects hold state between calls, so each thread gets its own, created on first use.
     */
    public static final ThreadLocal<Cipher> cipherCache = new ThreadLocal<Cipher>();

    /**
     * Raw key bytes, presented to the cipher as an RC4 key in RAW format.
     */
    public static final Key key = new SecretKey() {
        private final byte[] key = "REPLACE_WITH_RC4_KEY".getBytes();
        @Override
        public String getAlgorithm() {
            return "RC4";
        }

        @Override
        public byte[] getEncoded() {
            return key;
        }

        @Override
        public String getFormat() {
            return "RAW";
        }
    };

    public static byte[] decrypt(byte[] data){
        Cipher cipher = getCipher();
        if(cipher == null) {
            return null;
        }
        try {
            // Re-initialising restarts the keystream, which TcpMessageReceiveProcessor relies on
            // when it decrypts a frame prefix from its first byte.
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException("InvalidKeyException", e);
        }
    }

    public static byte[] encrypt(byte[] data){
        Cipher cipher = getCipher();
        if(cipher == null) {
            return null;
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE,key);
            byte[] result = cipher.doFinal(data);
            return result;
        } catch (Exception e) {
            throw new RuntimeException("InvalidKeyException", e);
        }
    }

    /**
     * Never returns null, since a missing RC4 provider throws instead.
     */
    private static Cipher getCipher() {
        Cipher cipher = cipherCache.get();
        if(cipher == null) {
            try {
                cipher =  Cipher.getInstance("RC4");
                cipherCache.set(cipher);
            } catch (Exception e) {
                throw new RuntimeException("Algorithm RC4 not exists", e);
            }
        }
        return cipher;
    }
}
