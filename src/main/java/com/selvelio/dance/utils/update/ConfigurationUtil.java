package com.selvelio.dance.utils.update;

import java.io.File;

/**
 * 软件配置工具类(更新)
 */
public class ConfigurationUtil {
    /** app主机地址 */
    public static final String APKHOST = "http://download.example:8081/download/app.apk";

    /** apk文件下载到本地存储的默认路径 */
    public final static String APK_PATH = "dance/apk" + File.separator;

}
