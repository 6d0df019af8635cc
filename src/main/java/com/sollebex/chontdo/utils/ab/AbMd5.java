package com.sollebex.chontdo.utils.ab;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class AbMd5 {

    /**
     * @return 32位小写的MD5值
     */
    public static String MD5(String str) {
        // A null input gives a null output.
        if (str == null) return null;
        try {
            // UTF-8 bytes make the hash the same whatever the platform's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into two hex digits, e.g. -1 becomes
                // "ff"; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
