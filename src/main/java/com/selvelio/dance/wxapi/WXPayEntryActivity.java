/*
 * Receives WeChat Pay results. The WeChat SDK's IWXAPI parses the launching intent in onCreate and
 * every new one in onNewIntent, then calls onResp. For a pay response, onResp shows a toast, logs,
 * posts a PayEvent on the default EventBus and finishes without animation. Other response types
 * are ignored and the activity stays open.
 */
package com.selvelio.dance.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.utils.Utils;

import org.greenrobot.eventbus.EventBus;

//微信支付返回结果
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current before it is handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Utils.Logger(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Only pay-command responses are handled; any other type leaves this activity on screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // 0 means success, -1 error and -2 user cancel. Any other code posts no event, but the
            // activity still finishes.
            switch (resp.errCode) {
                case -1:
                    Toast.makeText(this, "支付错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                    Utils.Logger("onResp: resp.errCode = -1  " + "支付错误");
                    // Subscribers tell the outcome apart by the errCode field, since the first two
                    // arguments are the same in every case.
                    EventBus.getDefault().post(new PayEvent(AppApplication.PAY_FROM, 0,resp.errCode));
                    break;
                case 0:
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    Utils.Logger("onResp: resp.errCode = 0   " + "支付成功");
                    EventBus.getDefault().post(new PayEvent(AppApplication.PAY_FROM, 0,resp.errCode));
                    break;
                case -2:
                    Utils.Logger("onResp: resp.errCode = -2  " + "用户取消");
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PayEvent(AppApplication.PAY_FROM, 0,resp.errCode));
                    break;
                default:
                    break;
            }
            // Both animation resources are 0, so this screen closes with no transition.
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
