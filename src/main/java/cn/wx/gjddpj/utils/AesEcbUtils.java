/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a key taken
 * directly from the bytes of a string. The one-argument methods use KEY or KEY_SAAS. encrypt and
 * decrypt produce and read uppercase hex through byte2hex and hex2byte, while encryptSaas produces
 * Base64 with no line wraps. Text is converted with UTF-8 in both directions, so
 * decrypt(encrypt(s, k), k) gives back s when the same key is used.
 */
package cn.wx.gjddpj.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description : AES加密工具类
 */

public class AesEcbUtils {

    /**
     * ECB takes no IV, so each cipher here is set up with only the transformation and the key.
     */
    private static final String CipherMode = "AES/ECB/PKCS5Padding";
    /**
     * SecretKeySpec takes key.getBytes() as it is, and AES accepts only 16, 24 or 32 key bytes, so
     * 16 single-byte characters give AES-128.
     */
    public static final String KEY = "YOUR_AES_KEY_16B";
    public static final String KEY_SAAS = "SAAS_KEY_16BYTES";

    public static String encrypt(String plain) {
        return encrypt(plain, KEY);
    }

    /**
     * The output is Base64, not hex, so it cannot be passed back through decrypt, which parses
     * hex.
     */
    public static String encryptSaas(String plain) {
        return encryptBase64(plain, KEY_SAAS);
    }

    public static String decrypt(String content) {
        return decrypt(content, KEY);
    }

    private static String encryptBase64(String cleartext, String key) {
        try {
            KeyGenerator kGen = KeyGenerator.getInstance("AES");
            kGen.init(128);
            // 根据ecb模式构造Cipher对象
            Cipher cipher = Cipher.getInstance(CipherMode);
            // 初始化Cipher对象，设置为加密模式
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            // 加密待加密内容(byte类型)
            byte[] encryptByte = cipher.doFinal(cleartext.getBytes("utf-8"));
            // NO_WRAP keeps the result on one line with no trailing newline.
            return Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        } catch (Exception e) {
            // Unlike encrypt, a failure here is rethrown as an unchecked exception instead of
            // producing an empty string.
            throw new RuntimeException("AES 加密异常！", e);
        }
    }

    /**
     * 使用AES 128位加密 ECB模式PKCS5补码,将加密后的字节数组转为16进制字符串
     * 
     * @param key
     *            需为128位
     */
    public static String encrypt(String content, String key) {
        try {
            content.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] byteContent = null;
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(CipherMode);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            byteContent = cipher.doFinal(content.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any cipher failure gives "" here, not null. For example, 5 bytes of plaintext pad to one
        // 16-byte block and become 32 hex characters.
        return byteContent == null ? "" : byte2hex(byteContent);
    }

    /**
     * 使用AES 128位加密 ECB模式PKCS5补码,将输入的16进制字符串转为字节数组再进行解密
     * 
     * @param key
     *            需为128位
     */
    public static String decrypt(String content, String key) {
        byte[] contentByte = null;
        try {
            // If the hex cannot be parsed, contentByte stays null, doFinal(null) then throws and
            // is caught, and the method ends up returning null.
            contentByte = hex2byte(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] byteContent = null;
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(CipherMode);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            // 解密
            byteContent = cipher.doFinal(contentByte);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == byteContent) {
            // null covers every failure: bad hex, a wrong key length, or bad padding from a wrong
            // key.
            return null;
        }

        try {
            return new String(byteContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 二进制转字符串
     */
    private static String byte2hex(byte[] b) {
        // 一个字节占两个字符
        StringBuffer sb = new StringBuffer(b.length * 2);
        String tmp = "";
        for (int i = 0; i < b.length; i++) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString((int) b[i] & 0xFF);
            if (tmp.length() == 1) {
                // 给十六进制补零
                sb.append("0");
            }
            sb.append(tmp);
        }
        // hex2byte lowercases its input, so this uppercase form and lowercase hex are both
        // accepted.
        return sb.toString().toUpperCase();
    }

    /**
     * 字符串转二进制
     */
    private static byte[] hex2byte(String str) {
        if (str == null)
            return new byte[0];
        // 转为小写
        str = str.toLowerCase();
        // byte[]长度为字符串长度的一半
        int l = str.length() / 2;
        byte[] result = new byte[l];
        for (int i = 0; i < l; ++i) {
            String tmp = str.substring(2 * i, 2 * i + 2);
            result[i] = (byte) (Integer.parseInt(tmp, 16) & 0xFF);
        }
        return result;
    }

}
