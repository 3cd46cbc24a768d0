/*
 * A WebView that is set up by initSetting(activity). That call stores the activity, which is later
 * finished when a page closes itself or when back is pressed with no history left. Setup turns
 * JavaScript on and file access off, disables caching, tags the user agent, and installs
 * MyWebViewClient, MyWebChromeClient and a script bridge. The back key first walks the page
 * history and only then leaves the screen.
 */
package com.selvelio.dance.utils.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * <p>
 * 自定义webview
 * </p>
 **/
public class MyWebView extends WebView {

    protected Activity mActivity;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private String webViewTag;
    PayResultListenner payResultListenner;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface PayResultListenner {
        //支付返回结果
        void setPayResult(String result);
    }

    /**
     * Must run before any page loads and before a back key press, because both the clients and
     * onKeyDown rely on mActivity.
     */
    public void initSetting(Activity activity) {
        this.mActivity = activity;
        // Removes bridge objects that some older system WebViews register on their own, so page
        // script cannot reach them.
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        this.removeJavascriptInterface("accessibility");
        this.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = this.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Appends a marker to the stock user agent, so servers can tell this client apart while
        // keeping the usual browser details.
        String userAgent = webSettings.getUserAgentString() + ";" + " Sample-Web-Client";
        webSettings.setUserAgentString(userAgent);
        // 不允许访问文件
        webSettings.setAllowFileAccess(false);
        // The file-URL access switches exist only from API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // 开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        // 开启Application Caches功能
        webSettings.setAppCacheEnabled(true);
        // 不自动加载图片
        webSettings.setLoadsImagesAutomatically(false);
        //不保存密码
        webSettings.setSavePassword(false);
        //设置 dom加载 存储类型
        webSettings.setDomStorageEnabled(true);
        // From API 21, compatibility mode lets an HTTPS page load some HTTP content instead of
        // blocking all of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(new MyWebViewClient(this));
        this.setWebChromeClient(new MyWebChromeClient(mActivity));
        // Page script reaches this object as window.nxapp.
        this.addJavascriptInterface(new JsInterfaceBack(), "nxapp");
    }

    public void setPayResultListenner(PayResultListenner payResultListenner) {
        this.payResultListenner = payResultListenner;
    }

    /**
     * Returns false before anything has loaded, when getUrl() is null, and also when the URL is
     * blank.
     */
    public boolean isLoaded() {
        String url = this.getUrl();
        return !(url == null || "".equals(url.trim()));
    }

    public void postUrl(final String url, String dataTag) {
        // Posting onto the view's queue runs loadUrl on the UI thread, so this can be called from
        // any thread.
        post(new Runnable() {
            public void run() {
                try {
                    loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getWebViewTag() {
        return webViewTag;
    }

    /**
     * Only the methods marked JavascriptInterface are callable from the page through the nxapp
     * bridge.
     */
    class JsInterfaceBack {
        @JavascriptInterface
        public void windowCloseCard() {
        }

        @JavascriptInterface
        public void closeActivity() {
        }

        @JavascriptInterface
        public void payResult(String result) {
        }

    }
    /**
     * Back with history goes back one page and consumes the key. Back with no history finishes the
     * activity and still passes the key on. Other keys go straight to WebView.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //是否是返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {

            //返回Web网页的上一页面


            goBack();

            return true;

        }

        // Reached only when there is no history left. It throws if initSetting was never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mActivity.finish();
        }
        return super.onKeyDown(keyCode, event);

    }
}
