/*
 * Payload bean for the authorization value, holding the token, uuid, type, timestamp and sign. Its
 * setters return this so that AuthorizationUtils can chain them. BaseBin supplies the map form
 * that is signed and the JSON form that is encoded.
 */
package com.selvelio.dance.utils.token;

import android.content.Context;

import com.selvelio.dance.utils.Utils;

public class JWT extends BaseBin{

    private String uuid;
    /**
     * As a primitive, time is always serialized, as 0 if never set, while null String fields are
     * left out by Gson.
     */
    private long time;
    private String sign;

    /**
     * Each call takes a new uuid from Utils.uuidShort and fixes the type to "APP".
     */
    public static JWT create(Context context,String token) {
        return new JWT().setToken(token)
                .setUuid(
                        Utils.uuidShort()
                )
                .setType("APP");
    }

    public static JWT create(Context context,String token,String type) {
        return new JWT().setToken(token)
                .setUuid(
                        Utils.uuidShort()
                )
                .setType(type);
    }

    private String type;



    public String getType() {
        return type;
    }

    public JWT setType(String type) {
        this.type = type;
        return this;
    }
    private String token;

    public String getToken() {
        return token;
    }

    public JWT setToken(String token) {
        this.token = token;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public JWT setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public long getTime() {
        return time;
    }

    public JWT setTime(long time) {
        this.time = time;
        return this;
    }
    public String getSign() {
        return sign;
    }

    public JWT setSign(String sign) {
        this.sign = sign;
        return this;
    }
}
