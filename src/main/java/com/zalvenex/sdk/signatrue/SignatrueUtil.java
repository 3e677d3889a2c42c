/*
 * Produces a request signature. Parameters are sorted by key and joined as key=value pairs with
 * '&'. The CKey from GlobalData's init params is appended, and the whole text is MD5-hashed into
 * lowercase hex.
 */
package com.zalvenex.sdk.signatrue;

import android.text.TextUtils;

import com.zalvenex.sdk.global.GlobalData;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SignatrueUtil {
    private static final String TAG = SignatrueUtil.class.getSimpleName();
    private static final boolean debug = false;

    /**
     * 内部封装只需要传入map
     * @param params
     * @return
     */
    public static String signatrue(Map<String, String> params) {
        // Example: {b=2, a=1, c=""} sorts to a, b, c. The c pair is skipped, which gives "a=1&b=2"
        // followed by the CKey, and then its 32-character MD5 hex.
        return md5(buildSignatrueText(sortMap(params)));
    }

    /**
     * 拼接字符串
     * @param sortedParams
     * @return
     */
    private static String buildSignatrueText(Map<String, String> sortedParams) {
        if (sortedParams == null) {
            sortedParams = new HashMap<>();
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            // An empty or null value drops the whole pair, key included, so it does not change the
            // signature. A literal "null" string is kept, but its value is written empty, as
            // "key=".
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            content.append(entry.getKey()).append("=")
                    .append(!("null".equals(entry.getValue()) || TextUtils.isEmpty(entry.getValue())) ? entry.getValue() : "")
                    .append("&");
        }
        // Removes the separator left by the last pair. CKey is then appended with no '&' before
        // it, and when no pairs remain the text is just CKey.
        if (content.length() > 0 && content.toString().endsWith("&")) {
            content.deleteCharAt(content.length() - 1);
        }
        //拼接游戏自己的key
        content.append(GlobalData.getInstance().getInitParams().getCKey());
        return content.toString();
    }

    /**
     * 将map转成按照key值从小到大排序的map
     * @param params
     * @return
     */
    private static Map<String, String> sortMap(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order compares UTF-16 code units, so uppercase keys sort before lowercase
        // ("B" before "a"). LinkedHashMap keeps that order during iteration.
        Collections.sort(keys);
        Map<String, String> sortedMap = new LinkedHashMap<>();
        for (String key : keys) {
            sortedMap.put(key, params.get(key));
        }
        return sortedMap;
    }

    /**
     * md5加密
     * @param text
     * @return
     */
    private static String md5(String text) {
        String mdString = "";
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(text.getBytes("UTF8"));
            System.out.println(m.toString());
            byte[] s = m.digest();
            mdString = hex(s);
        } catch (Exception e) {
        }
        // Returns an empty string if getting the digest or encoding the text throws.
        return mdString;
    }

    /**
     * 转16进制
     * @param bits
     * @return
     */
    private static String hex(byte[] bits) {
        StringBuffer sb = new StringBuffer();
        for (int bt : bits) {
            // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps a leading zero:
            // byte 0x0A gives 0x10A, then "10a", then "0a".
            sb.append(Integer.toHexString(
                    bt & 0xFF | 0x100).substring(1, 3));
        }
        return sb.toString();
    }
}
