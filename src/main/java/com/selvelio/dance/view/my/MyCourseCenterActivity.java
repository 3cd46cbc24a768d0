/*
 * Shows the logged-in user's course-membership profile and two grids of courses and albums, and
 * starts a membership payment by WeChat Pay or Alipay. MyCourseCenterVM issues the network
 * requests and calls back into this activity through ICourseCenterView, where each Base64 data
 * payload is decoded and parsed with Gson. Paying needs a charge record first: the pay button
 * either pays at once or asks for the charge and pays from selectChargeSuccess when it arrives.
 * After a payment succeeds, reported either by the Alipay handler or by a matching PayEvent, the
 * profile is fetched again, stored in preferences and redrawn by initData.
 */
package com.selvelio.dance.view.my;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.CourseAlbumAdapter;
import com.selvelio.dance.adapter.DanceAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AliPayBean;
import com.selvelio.dance.bean.ChargeBean;
import com.selvelio.dance.bean.CourseAlbumBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.LoginResult;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.WXPayBean;
import com.selvelio.dance.databinding.ActivityMycourseCenterBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.utils.PreferencesUtil;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.course.AlbumDetailsActivity;
import com.selvelio.dance.view.course.CourseDetailsActivity;
import com.selvelio.dance.view.course.CourseMainActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseCenterActivity extends BaseActivity implements View.OnClickListener, ICourseCenterView, DanceAdapter.OnItemClickListenner, CourseAlbumAdapter.OnItemClickListenner {
    /**
     * The what code the Alipay worker thread puts on its result Message, so handler can pick that
     * message out.
     */
    private static final int SDK_PAY_FLAG = 1;
    ActivityMycourseCenterBinding binding;
    Context mContext;
    MyCourseCenterVM mMyCourseCenterVM;
    PreferencesUtil preferencesUtil;
    private Dialog dateDialog;
    private View choosePhotoTV, cancelTV, takePhotoTV;
    private CourseAlbumAdapter courseAlbumAdapter;
    private List<CourseAlbumBean.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycourse_center);
        mContext = this;
        // The check stops a second registration, which EventBus rejects with an exception;
        // onDestroy undoes it. This subscription is what lets onMessageEvent receive pay results.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加入注册
        }
        // The view model's constructor starts the course, album and charge requests at once, and
        // their results come back through this activity's ICourseCenterView methods, which write
        // into binding, already set above.
        mMyCourseCenterVM = new MyCourseCenterVM(this, this);
        binding.setViewModel(mMyCourseCenterVM);
        // Navigation requested by the view model arrives as a map holding the target class and an
        // optional Bundle, and is carried out here with the activity's own startActivity.
        mMyCourseCenterVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        // Must be initialised before initData, which reads the stored user record from it.
        preferencesUtil = PreferencesUtil.getInstance();
        preferencesUtil.init(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // A profile reload happens only for events whose type equals the same text this screen
        // writes to AppApplication.PAY_FROM, with payType 0 and msg 0; events from other pay
        // screens or with other values are ignored.
        if (event.getType().equals("课程会员中心") && event.getPayType() == 0 && event.getMsg() == 0) {
            mMyCourseCenterVM.initSelfMsg();
        }
    }

    private void initView() {
        binding.tvCourseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CourseMainActivity.class, null);
            }
        });
        binding.tvAlbumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CourseMainActivity.class, null);
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Logger("{\"payType\":" + payType + "}");
                finish();
            }
        });
        // Keeps payType in step with the checked radio button: the WeChat button gives 0 and the
        // Alipay button gives 1, and any other id leaves the previous value.
        binding.rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wechat_pay:
                        payType = 0;
                        break;
                    case R.id.rb_alipay_pay:
                        payType = 1;
                        break;
                    default:
                        break;
                }
                Utils.Logger("{\"payType\":" + payType + "}");
            }
        });
        binding.tvNowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.PAY_FROM = "课程会员中心";
                // chargeBean stays null until selectChargeSuccess has parsed a charge record; in
                // that case the charge is requested again and needPay tells selectChargeSuccess to
                // start the payment itself.
                if (chargeBean == null) {
                    mMyCourseCenterVM.selectCharge("0");
                    needPay = true;
                } else {
                    // payType is sent as text, so WeChat becomes "0" and Alipay "1".
                    mMyCourseCenterVM.nowPay("课程vip会员", "0", null, "12", "12", "" + payType, "0.01");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    private void initData() {
        // Reads the user record that initSelfMsgSuccess stores as JSON under "appuser".
        String appus = (String) preferencesUtil.getParam("appuser", "");
        LoginResult.AppUserBean appUserBean = new Gson().fromJson(appus, LoginResult.AppUserBean.class);
        // The parsed user is dereferenced only when a token exists; without one, the code-login
        // activity is opened and this screen is closed.
        if (!AppApplication.isNullToken()) {
            binding.tvUserNickname.setText(appUserBean.getNickname());
            // A courseVip of "0" shows not opened and any other value shows opened, while the
            // end-time line below appears only for exactly "1".
            binding.tvVipState.setText("0".equals(appUserBean.getCourseVip()) ? "会员：未开通" : "会员：已开通");
            Glide.with(mContext).load(appUserBean.getPhoto()).apply(Utils.getDefaultCenterCrop()).into(binding.imgUsericon);
            if (appUserBean.getCourseVip().equals("1")) {
                // Only the text before the first space of the end time is shown.
                String s[] = appUserBean.getCourseEndTime().split(" ");
                binding.tvVipEndTime.setVisibility(View.VISIBLE);
                binding.tvVipEndTime.setText("VIP会员：" + s[0]);
            } else {
                binding.tvVipEndTime.setVisibility(View.INVISIBLE);
            }
        } else {
            Intent intent = new Intent(mContext, LoginByYZMActivity.class);
            mContext.startActivity(intent);
            finish();
        }
    }

    @Override
    public void loadSuccess(Result result) {
        // The data arrives Base64-encoded and is decoded to JSON before Gson parses it.
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询课程成功" + s);
        CourseCourseBean courseCourseBean = new Gson().fromJson(s, CourseCourseBean.class);
        List<CourseCourseBean.ListBean> courseList = courseCourseBean.getList();
        // Each result installs a new two-column grid and adapter; this adapter gets the course
        // list, a null album list and mode "1".
        binding.xrvCourseCenterCourse.setLayoutManager(new GridLayoutManager(mContext, 2));
        CourseAlbumAdapter danceAdapter = new CourseAlbumAdapter(null, courseList, this, "1");
        danceAdapter.setItemClickListenner(this);
        binding.xrvCourseCenterCourse.setAdapter(danceAdapter);
    }

    @Override
    public void loadFailure(String e) {

    }

    @Override
    public void loadStart(int tag) {

    }

    @Override
    public void loadComplete() {
    }

    @Override
    public void searchAlbumSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询专辑成功" + s);
        CourseAlbumBean courseAlbumBean = new Gson().fromJson(s, CourseAlbumBean.class);
        binding.xrvCourseCenterAlbum.setLayoutManager(new GridLayoutManager(mContext, 2));
        listBeans = courseAlbumBean.getList();
        // This uses the same adapter class as the course grid, but with the album list, a null
        // course list and mode "0". Both grids report clicks to this activity, which picks the
        // onItemClick overload by bean type.
        courseAlbumAdapter = new CourseAlbumAdapter(listBeans, null, this, "0");
        courseAlbumAdapter.setItemClickListenner(this);
        binding.xrvCourseCenterAlbum.setAdapter(courseAlbumAdapter);
    }

    @Override
    public void getPayResultSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.Logger(s);
        // The reply is first treated as a WeChat order. If parsing it or calling wxPay throws, the
        // same text is parsed as an Alipay order and its order string goes to goAliPay.
        try {
            WXPayBean wxPayBean = new Gson().fromJson(s, WXPayBean.class);
            wxPay(wxPayBean);
        } catch (Exception e) {
            try {
                AliPayBean aliPayBean = new Gson().fromJson(s, AliPayBean.class);
                goAliPay(aliPayBean.getAliPayResp());
            } catch (Exception ee) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last charge record parsed by selectChargeSuccess; paying checks only that it is non-null.
     */
    ChargeBean chargeBean;
    /**
     * Set when pay was tapped before a charge record existed. It is cleared before the pay
     * request, so a later charge result does not pay a second time.
     */
    private boolean needPay = false;

    @Override
    public void selectChargeSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        Utils.Logger(s);
        try {
            chargeBean = new Gson().fromJson(s, ChargeBean.class);
            if (needPay) {
                needPay = false;
                mMyCourseCenterVM.nowPay("课程vip会员", "0", null, "12", "12", "" + payType, "0.01");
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
            // The fresh profile JSON overwrites the stored "appuser" record, so initData, run
            // next, redraws the nickname, VIP state and end time from it.
            AppApplication.preferencesUtil.saveParam("appuser", s);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selected payment channel: 0 for WeChat Pay and 1 for Alipay; it starts at 0.
     */
    int payType = 0;

    private void wxPay(WXPayBean wxPayBean) {
        // Every PayReq field is copied from the server's wechatResp block, and the app is
        // registered under that same app id before the request is sent.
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

    /**
     * 支付
     */
    private void goAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on payThread, and its
                // result string is posted to handler to get back to the main thread.
                PayTask alipay = new PayTask(mActvity);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there and may show toasts and call the view model.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment reloads the profile so the VIP state and end time
                        // refresh; statuses other than 9000 and 8000 show nothing.
                        mMyCourseCenterVM.initSelfMsg();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // Course ids are put under "id" as a String, while album clicks put an int, so each detail
        // activity must read the key with the matching type.
        bundle.putString("id", "" + listBean.getId());
        startActivity(CourseDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position, CourseAlbumBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", listBean.getId());
        startActivity(AlbumDetailsActivity.class, bundle);
    }

}
