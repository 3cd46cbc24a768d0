/*
 * Builds the Base64 authorization value for a request from a login token. It creates a JWT holding
 * the token, a fresh short uuid and a type, and stamps it with the current wall-clock time. The
 * JWT's map form is turned into a string by Utils.sign, and the MD5 of that string is stored as
 * the sign. The whole JWT, sign included, is then written as JSON and Base64-encoded.
 */
package com.selvelio.dance.utils.token;

import android.content.Context;
import android.util.Base64;

import com.selvelio.dance.utils.MD5Util;
import com.selvelio.dance.utils.Utils;

import java.util.Arrays;
import java.util.Map;

public class AuthorizationUtils {
    private static final String CHARSET = "UTF-8";
    public static String authorization(Context context,String token,String type){
        long currentTimeMillis=System.currentTimeMillis();



        JWT jwt=JWT.create(context,token,type).setTime(currentTimeMillis);
        Utils.logiI("认证时候的时间戳"+currentTimeMillis);
        // sign is still null at this point, and BaseBin's Gson skips null fields, so the signed
        // map holds the other non-null fields but not sign itself.
        Map<String, Object> map=jwt.toMap();
        String sign=Utils.sign(map);
        Utils.logiI("签名前String"+sign.length());

        String signBytes = Arrays.toString(sign.getBytes());
        Utils.logiI("加密前"+signBytes.length());

        jwt.setSign(MD5Util.encrypt(sign));
        String data=jwt.toString();
        Utils.logiI("编码前"+data.length());
        //再Base64编码
        try {
            // NO_WRAP keeps the output on one line; if getBytes fails, the catch leaves data as
            // the plain JSON text and that is returned.
            data=Base64.encodeToString(data.getBytes(CHARSET),Base64.NO_WRAP);
            Utils.logiI("authorization"+data.length());
        }catch (Exception e){
            Utils.logiI("authorization编码失败");
        }
        return data;
    }
    /**
     * Runs the same steps, but JWT.create without a type sets the type to "APP".
     */
    public static String authorization(Context context,String token){
        long currentTimeMillis=System.currentTimeMillis();



        JWT jwt=JWT.create(context,token).setTime(currentTimeMillis);
        Utils.logiI("认证时候的时间戳"+currentTimeMillis);
        Map<String, Object> map=jwt.toMap();
        String sign=Utils.sign(map);
        Utils.logiI("签名前String"+sign.length());

        String signBytes = Arrays.toString(sign.getBytes());
        Utils.logiI("加密前"+signBytes.length());

        jwt.setSign(MD5Util.encrypt(sign));
        String data=jwt.toString();
        Utils.logiI("编码前"+data.length());
        //再Base64编码
        try {
            data=Base64.encodeToString(data.getBytes(CHARSET),Base64.NO_WRAP);
            Utils.logiI("authorization"+data.length());
        }catch (Exception e){
            Utils.logiI("authorization编码失败");
        }
        return data;
    }
}
