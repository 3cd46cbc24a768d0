/*
 * Gathers string keys, one app identifier and list-loading mode codes as public static final
 * constants; it holds no state, so callers only read these values.
 */
package com.selvelio.dance.constant;

/**
 * 主要一些变量的定义
 *
 */
public class MainConstant {
	public static final String BANNER = "banner";
	public static final String APPUSER = "appuser";
	public static final String APPUSERH5 = "appuserH5";
	public static final String PASSWORD = "password";
	public static final String WEBVIEW_TRAINDETAILS = "webview_traindetails";
	public static final String SPLASHPAGE = "splashpage";
	public static final String WEB_URL = "weburl";
	public static final String WEB_TYPE = "webtype";
	public static final String APP_H5 = "APP_H5";
	public static final String ISCLAP = "isclap";
	public static final String REFRESH_FLAG = "refresh_flag";
	public static final String PAY_PASSWORD = "pay_password";
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * Codes 0, 1 and 2 tell a first load, a refresh and a load-more apart; being compile-time
	 * constants, they need no instance.
	 */
	public  class LoadData{
		/**第一次加载*/
		public static final int FIRST_LOAD = 0;
		/**刷新*/
		public static final int REFRESH = 1;
		/**加载更多*/
		public static final int LOAD_MORE = 2;

	}

}
