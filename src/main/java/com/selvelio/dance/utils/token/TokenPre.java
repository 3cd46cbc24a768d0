/*
 * Reads the saved login user JSON under the "appuser" preference and returns its token, or an
 * empty string when no user is stored.
 */
package com.selvelio.dance.utils.token;

import android.content.Context;

import com.google.gson.Gson;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.utils.PreferencesUtil;

public class TokenPre {


    //获取token
    public static String getToken(Context context){
        PreferencesUtil prefs = PreferencesUtil.getInstance();
        prefs.init(context.getApplicationContext());



        String appuserJson = (String) prefs.getParam("appuser", "");
        // Gson returns null for empty input, which is why the null check is needed when nothing
        // has been saved.
        LoginResult.AppUserBean appUserBean = new Gson().fromJson(appuserJson, LoginResult.AppUserBean.class);
        if(appUserBean!=null){
            return appUserBean.getToken();
        }
        return "";
    }
}
