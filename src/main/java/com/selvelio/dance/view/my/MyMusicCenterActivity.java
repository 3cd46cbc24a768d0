/*
 * Drives a music VIP screen. It shows the stored user profile and VIP state, pages a grid of dance
 * subtypes, and sells VIP through WeChat or Alipay. A pay tap with no charge info first fetches it
 * with needPay set, and selectChargeSuccess then starts nowPay. getPayResultSuccess tries the
 * reply as a WeChat order and falls back to Alipay. Alipay runs on a worker thread and reports
 * back through handler. A confirmed payment, from Alipay's 9000 status or a matching PayEvent,
 * calls initSelfMsg. initSelfMsgSuccess then stores the new profile and redraws it via initData.
 */
package com.selvelio.dance.view.my;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.VipDanceTypeAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AliPayBean;
import com.selvelio.dance.bean.ChargeBean;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.WXPayBean;
import com.selvelio.dance.databinding.ActivityMymusicCenterBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.music.bean.activity.MusicSearchActivity;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.Utils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMusicCenterActivity extends BaseActivity implements View.OnClickListener, IMusicCenterView, VipDanceTypeAdapter.OnItemClickListenner, XRecyclerView.LoadingListener {

    Context mContext;

    ActivityMymusicCenterBinding binding;
    PreferencesUtil preferencesUtil;
    private List<DanceSmallTypeBean.ListBean> listBeans;
    private VipDanceTypeAdapter vipDanceTypeAdapter;
    private boolean isLoadMore;
    MyMusicCenterVM mMyMusicCenterVM;
    ChargeBean chargeBean;
    /**
     * Set when pay is tapped before chargeBean exists. It is cleared when selectChargeSuccess
     * starts the deferred payment.
     */
    private boolean needPay=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mymusic_center);
        mContext = this;
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mMyMusicCenterVM = new MyMusicCenterVM(this, this);
        binding.setViewModel(mMyMusicCenterVM);

        mMyMusicCenterVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                //reflect to start activity
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        preferencesUtil = PreferencesUtil.getInstance();
        // Must be initialised before initData reads "appuser" from it.
        preferencesUtil.init(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        String type = payEvent.getType();
        int payType = payEvent.getPayType();
        int msg = payEvent.getMsg();
        // Only events tagged with this screen's PAY_FROM text, with payType 0 and msg 0, reload
        // the profile. Other events are ignored.
        if (type.equals("音乐会员中心") && payType == 0 && msg == 0) {
            mMyMusicCenterVM.initSelfMsg();
        }

    }

    private void initView() {

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setOnClickListener replaces any earlier listener, so this lambda is the one
        // binding.imgBack keeps.
        binding.imgBack.setOnClickListener(v -> finish());
        binding.rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The WeChat button sets 0 and the Alipay button sets 1. Any other id leaves
                // payType unchanged from its default of 0.
                switch (checkedId) {
                    case R.id.rb_wechat_pay:
                        payType = 0;
                        break;
                    case R.id.rb_alipay_pay:
                        payType = 1;
                        break;
                }
                Utils.Logger("{\"payType\":" + payType + "}");
            }
        });
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.PAY_FROM = "音乐会员中心";
                // The first tap with no charge info defers payment until selectChargeSuccess.
                // Later taps pay at once. nowPay gets fixed arguments plus payType as text, e.g.
                // "1" for Alipay.
                if (chargeBean == null) {
                    mMyMusicCenterVM.selectCharge("0");
                    needPay = true;
                } else {
                    mMyMusicCenterVM.nowPay("音乐vip会员", "1", null, "12", "12", payType + "", "0.01");
                }
            }
        });
    }

    private void initData() {
        // Reads the profile JSON that initSelfMsgSuccess rewrites after a payment.
        String appuser = (String) preferencesUtil.getParam("appuser", "");
        LoginResult.AppUserBean appUserBean = new Gson().fromJson(appuser, LoginResult.AppUserBean.class);
        binding.tvUserNickname.setText(appUserBean.getNickname());
        // A musicVip of "0" shows not opened, and anything else shows opened. The end time is
        // shown only for "1".
        binding.tvVipState.setText("0".equals(appUserBean.getMusicVip()) ? "会员：未开通" : "会员：已开通");
        Glide.with(mContext).load(appUserBean.getPhoto()).apply(Utils.getDefaultCenterCrop()).into(binding.imgUsericon);
        if (appUserBean.getMusicVip().equals("1")) {
            String endtime = appUserBean.getMusicEndTime();
            // Only the part before the first space is shown, so a date-time string keeps just its
            // date.
            String[] split = endtime.split(" ");
            binding.tvVipEndTime.setVisibility(View.VISIBLE);
            binding.tvVipEndTime.setText("VIP会员：" + split[0]);
        } else {
            binding.tvVipEndTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadFailure(String message) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void searchDanceAllSmallTypeSuccess(Result result) {
        // Both indicators are ended because the reply does not say which one started it.
        binding.xrvMusicCenter.loadMoreComplete();
        binding.xrvMusicCenter.refreshComplete();

        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("分页查询所有舞蹈小类型数据成功" + s);
        DanceSmallTypeBean danceSmallTypeBean = new Gson().fromJson(s, DanceSmallTypeBean.class);
        // A load-more page is appended; any other reply replaces the list and rebuilds the adapter.
        if (isLoadMore) {
            vipDanceTypeAdapter.addData(danceSmallTypeBean.getList());
            return;
        }
        // Any reply that is not a load-more builds a new adapter and replaces the list.
        listBeans = danceSmallTypeBean.getList();

        vipDanceTypeAdapter = new VipDanceTypeAdapter(listBeans, this);
        vipDanceTypeAdapter.setItemClickListenner(this);
        binding.xrvMusicCenter.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.xrvMusicCenter.setAdapter(vipDanceTypeAdapter);
        // The loading listener is attached only here. onRefresh and onLoadMore cannot fire until a
        // first non-load-more reply has arrived.
        binding.xrvMusicCenter.setLoadingListener(this);
    }

    @Override
    public void selectChargeSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.Logger(s);
        try {
            // Caching chargeBean lets later pay taps skip this fetch.
            chargeBean = new Gson().fromJson(s, ChargeBean.class);
            // Completes a pay tap that came before charge info existed.
            if (needPay){
                needPay = false;
                mMyMusicCenterVM.nowPay("音乐vip会员", "1", null, "12", "12", payType + "", "0.01");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initSelfMsgSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("加载个人资料成功" + s);
        try {
            // The profile must be saved before initData, because initData rereads it from
            // preferences.
            AppApplication.preferencesUtil.saveParam("appuser", s);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPayResultSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.Logger(s);
        try {
            // Gson ignores unknown fields, so the Alipay fallback is reached when the WeChat
            // branch throws, e.g. when getWechatResp() returns null inside wxPay. If both branches
            // fail, a failure toast is shown.
            WXPayBean wxPayBean = new Gson().fromJson(s, WXPayBean.class);
            wxPay(wxPayBean);
        } catch (Exception e) {
            try {
                AliPayBean aliPayBean = new Gson().fromJson(s, AliPayBean.class);
                goAliPay(aliPayBean.getAliPayResp());
            } catch (Exception e1) {
                e.printStackTrace();
                e1.printStackTrace();
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void wxPay(WXPayBean wxPayBean) {
        // The app id from the server's order is registered before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayBean.getWechatResp().getAppid());
        api.registerApp(wxPayBean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getWechatResp().getAppid();
        request.partnerId = wxPayBean.getWechatResp().getPartnerid();
        request.prepayId = wxPayBean.getWechatResp().getPrepayid();
        request.packageValue = wxPayBean.getWechatResp().getPACKAGE();
        request.nonceStr = wxPayBean.getWechatResp().getNoncestr();
        request.timeStamp = wxPayBean.getWechatResp().getTimestamp();
        request.sign = wxPayBean.getWechatResp().getSign();
        api.sendReq(request);
    }

    @Override
    public void onItemClick(int position, DanceSmallTypeBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // The tapped subtype travels to MusicSearchActivity as a serializable extra.
        bundle.putSerializable("listBean", listBean);
        startActivity(MusicSearchActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Set before the request so searchDanceAllSmallTypeSuccess replaces the list instead of
        // appending.
        isLoadMore = false;
        mMyMusicCenterVM.loadRefreshData(); // 调用刷新方法
    }

    @Override
    public void onLoadMore() {
        // Set before the request so the reply is appended to the current adapter.
        isLoadMore = true;
        mMyMusicCenterVM.loadMoreData(); // 同上
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Tags messages carrying an Alipay result for handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Starts at 0, matching the WeChat button, until the radio group changes it.
     */
    int payType = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloading the profile redraws the VIP state through initSelfMsgSuccess
                        // and initData.
                        mMyMusicCenterVM.initSelfMsg();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void goAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActvity);
                // 构造PayTask 对象
                String result = alipay.pay(payInfo, true);
                // 调用支付接口，获取支付结果
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The blocking pay result returns to the main thread as a message tagged
                // SDK_PAY_FLAG.
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
