/*
 * Shows one training's details and runs its purchase flow. The view model loads the detail, and
 * getSearchDeatilSuccess fills the header and rebuilds the info and course-list tabs. A separate
 * search request fills the course item adapter. A purchase starts from the buy button or from
 * onBuy and goes through PayDialog, then either a password dialog for type "3" or
 * trainDetailsVM.nowPay. The server's order reply comes back in getPayResultSuccess, which hands
 * off to Alipay, WeChat or a coin-payment message, and successful payments reload the detail. The
 * fields price, vipPrice and consumeName are filled from the detail, and coinMoney from
 * selectMoneySuccess, before the pay dialogs read them.
 */
package com.selvelio.dance.view.consultative_training;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mrgao.luckrecyclerview.utils.ScreenUtils;
import com.music.player.lib.view.MusicCommentTitleView;
import com.natasa.progresspercent.CircularProgress;
import com.natasa.progresspercent.OnProgressTrackListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.listener.OnBuyListener;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.DanceAdapter;
import com.selvelio.dance.adapter.TrainItemAdapter;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AliPayBean;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.CourseCourseBean;
import com.selvelio.dance.bean.PayResultBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.TrainDetailBean;
import com.selvelio.dance.databinding.ActivityTrainDetailsBinding;
import com.selvelio.dance.event.PayEvent;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.pay.alipay.PayResult;
import com.selvelio.dance.payview.OnPasswordInputFinish;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.utils.customview.PayPsdInputView;
import com.selvelio.dance.utils.dialog.PayDialog;
import com.selvelio.dance.utils.dialog.PswdInputDialog;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view callback for TrainDetailsVM, the click listener for TrainItemAdapter rows, and
 * the buy listener for the video player library.
 */
public class TrainDetailsActivity extends BaseActivity implements ITrainDetailsView, TrainItemAdapter.OnItemClickListenner, OnBuyListener {
    /**
     * Defaults to "0" but is overwritten twice in onCreate from the intent's "id" extra; every
     * detail request, search and payment reuses this value.
     */
    String id = "0";

    Context mContext;
    TrainDetailsVM trainDetailsVM;
    ActivityTrainDetailsBinding binding;
    List<String> tabTitles;
    List<Fragment> mFragments;
    TrainDetailBean trainDetailBean;
    PopupWindow popupWindow;
    CircularProgress circularProgress;
    private TrainItemAdapter trainItemAdapter;
    AlertDialog dialog;
    String price;
    /**
     * Stays 0.0 until selectMoneySuccess parses a balance; PayDialog receives it together with
     * both prices.
     */
    private double coinMoney;
    String consumeName;
    String consumeType;
    private String payType;
    private String danceType;
    private String contentId;
    private String tag = "";
    private String type = "";
    /**
     * Keeps "0" unless initData finds and parses a stored user record.
     */
    private String courseVip = "0";
    private String months;
    private String vipPrice;
    private DanceAdapter danceAdapter;
    private int mPage = 1;
    private boolean isRefresh = true;
    /**
     * Each search response replaces this list rather than appending to it, and initTab resets it
     * to an empty list.
     */
    private List<CourseCourseBean.ListBean> TDBeanList = new ArrayList<>();
    private VideoParams mVideoParams;
    /**
     * Held so onDestroy can dispose the search request if it is still running.
     */
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_details);
        mContext = this;
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        id = getIntent().getStringExtra("id");
        // Passed unchanged as the consume type to every nowPay call in this activity.
        consumeType = "101";
        trainDetailsVM = new TrainDetailsVM(this, this);
        binding.setViewModel(trainDetailsVM);

        // The view model posts navigation requests as a map carrying a target class and a bundle
        // under BaseVM.ParameterField keys; the activity unpacks both and starts the screen.
        trainDetailsVM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> map) {
                Class<?> clz = (Class<?>) map.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) map.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // The progress popup is built once here: full screen, focusable, and not closed by touches
        // outside it.
        View view = LayoutInflater.from(mActvity).inflate(R.layout.custom_popup, null, false);
        circularProgress = view.findViewById(R.id.cp_percent);
        circularProgress.setProgressColor(getResources().getColor(R.color.button));
        circularProgress.setTextColor(getResources().getColor(R.color.button));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击外部不关闭
        popupWindow.setOutsideTouchable(false);
        //设置PopupWindow的背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores the window to fully opaque whenever the popup closes.
                setBackgroundAlpha(1f);

            }
        });
        circularProgress.setOnProgressTrackListener(new OnProgressTrackListener() {
            @Override
            public void onProgressUpdate(int i) {
            }

            @Override
            public void onProgressFinish() {
            }
        });
        // requireNonNull throws NullPointerException when the intent carries no extras, so callers
        // must start this screen with an "id" extra. The detail request answers in
        // getSearchDeatilSuccess.
        id = Objects.requireNonNull(getIntent().getExtras()).getString("id");
        trainDetailsVM.getDetial(id);
        getItemBean(id);
        initData();
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActvity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActvity.getWindow().setAttributes(lp);
    }

    /**
     * Rebuilds both tabs from trainDetailBean, so it may run only after the detail has been
     * parsed. It runs again after every detail reload, which gives the fragments the current
     * purchase state.
     */
    private void initTab() {
        binding.dTab.removeAllTabs();
        mFragments = new ArrayList<>();
        TDBeanList = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("特训详情");
        tabTitles.add("课程列表");
        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", trainDetailBean.getContent());
        DetailInfoFragment infoFragment = new DetailInfoFragment();
        infoFragment.setArguments(bundle);
        Bundle videoListArgs = new Bundle();
        videoListArgs.putSerializable("id", id);
        // The int flag is passed on as text, so 1 becomes "1".
        videoListArgs.putSerializable("isBuy", trainDetailBean.getIsBuy() + "");
        Log.i("isbuy", "vvvvvvvvvvvvvvvvvvv" + trainDetailBean.getIsBuy());
        DetailVideoListFragment videoFragment = new DetailVideoListFragment();
        videoFragment.setArguments(videoListArgs);
        mFragments.add(infoFragment);
        mFragments.add(videoFragment);
        // Setting the limit to the page count (2) keeps both fragments alive while the user
        // swipes.
        binding.dTabView.setOffscreenPageLimit(mFragments.size());
        binding.dTabView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        binding.dTab.setupWithViewPager(binding.dTabView);
    }

    private void initData() {
        try {
            // The stored user record is JSON. Gson returns null for the empty default, which the
            // null check covers, and a parse error is caught, so courseVip keeps "0".
            String appuser = (String) AppApplication.preferencesUtil.getParam("appuser", "");
            Gson gson = new Gson();
            AppUserMsgBean appUserMsg = gson.fromJson(appuser, AppUserMsgBean.class);
            if (appUserMsg != null) {
                courseVip = appUserMsg.getCourseVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.titleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View mImgBack) {
                super.onBack(mImgBack);
                finish();
            }
        });
        // Runs the request on the io scheduler and delivers it on the main thread. This training's
        // id is sent as one of the filters, and the list that comes back feeds formatItem.
        searchDisposable = HttpUtils.getRetrofitInterface().searchVideo("", "0", "0", "0", "0", "0", "" + id, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result value) {
                        // The response data is Base64 text that decodes to JSON.
                        String data = Utils.DeBase64Str(value.getData());
                        Gson gson = new Gson();
                        CourseCourseBean searchBean = gson.fromJson(data, CourseCourseBean.class);
                        TDBeanList = searchBean.getList();
                        formatItem();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i(TAG, "onStart: ");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // clickControler throttles repeated taps. The checks run in this order: logged in, detail
        // loaded, not yet bought. Only then is the pay dialog shown.
        binding.atBuyBtn.setOnClickListener(view -> {
            if (clickControler.canTrigger()) {
                if (AppApplication.isNullToken()) {
                    //没有登录
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (trainDetailBean == null) {
                    return;
                }
                // Comparing as text lets an int flag of 1 match "1".
                if ("1".equals(String.valueOf(trainDetailBean.getIsBuy()))) {
                    Utils.toastShort(mContext, "已购买");
                    return;
                }
                // This label is the same type string that onMessageEvent filters on.
                AppApplication.PAY_FROM = "舞蹈详情";
                PayDialog payDialog = new PayDialog(mActvity, "购买");
                payDialog.setContent("<font color=\"#000000\">确认购买</font>" +
                        "<font color=\"#000000\">" + consumeName + ",<br></font>" +
                        "<font color=\"#FF9800\">￥" + price + "</font>" +
                        "<font color=\"#000000\" >/节？</font>");
                // If either price is not numeric text, parsing throws and the dialog is shown
                // without coin and price data.
                try {
                    double price1 = Double.parseDouble(price);
                    double vip = Double.parseDouble(vipPrice);
                    payDialog.setCoinMoney(coinMoney, price1, vip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(String payType) {
                        //舞币
                        if ("4".equals(payType)) {
                            Utils.toastShort(mContext, "舞币余额不足!");
                            return;
                        }
                        if ("3".equals(payType)) {
                            //舞币支付方式，走密码流程
                            payDialog.dismiss();
                            openPayPasswordDialog();
                            return;
                        }

                        trainDetailsVM.nowPay(consumeName, consumeType,
                                id, null, null, payType, price);
                        payDialog.dismiss();
                    }
                });
                payDialog.show();
            }
        });
    }

    public void getItemBean(String danceId) {
    }

    private void initRvcycler(List<CourseCourseBean.ListBean> danceBeans) {
    }

    @Override
    public void getSearchDeatilSuccess(Result result) {
        // Example: a 1920-pixel-high screen gives listHeight 640.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int listHeight = (int) (screenHeight / (float) 3);
        // Parsing and rendering share one try block, so a malformed reply leaves the earlier bean
        // and views as they were.
        String data = Utils.DeBase64Str(result.getData());
        Utils.logiI("获取舞蹈详情成功" + data);
        Gson gson = new Gson();
        try {
            trainDetailBean = gson.fromJson(data, TrainDetailBean.class);
            payType = "0";
            // INVISIBLE hides the buy label but keeps its layout space, so the surrounding views
            // do not shift.
            if (trainDetailBean.getIsBuy() == 1) {
                binding.tvBuy.setVisibility(View.INVISIBLE);
            } else {
                binding.tvBuy.setVisibility(View.VISIBLE);
            }
            consumeName = trainDetailBean.getTitle();
            // Prices are kept as text, for example 9.9 becomes "9.9". The dialogs display this
            // text and nowPay receives it.
            price = trainDetailBean.getPrice() + "";
            vipPrice = trainDetailBean.getMemberPrice() + "";
            Glide.with(mContext).asBitmap().
                    apply(Utils.getDefaultBanner()).
                    load(trainDetailBean.getPhoto()).
                    into(binding.thumbnail);
            binding.tdTitle.setText(trainDetailBean.getTitle());
            binding.atPrice.setText("￥" + trainDetailBean.getPrice());
            binding.atVipPrice.setText("￥" + trainDetailBean.getMemberPrice());
            //初始化tab
            initTab();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //创建列表适配器并按屏幕宽度调整封面尺寸
    private void formatItem() {
        // The adapter is rebuilt from the current TDBeanList on every search response, with this
        // activity as its click listener.
        trainItemAdapter = new TrainItemAdapter(TDBeanList, mContext,mActvity);
        trainItemAdapter.setItemClickListenner(this);
        ViewGroup.LayoutParams params = binding.thumbnail.getLayoutParams();
        // Example: on a 1080-pixel-wide screen the cover is 1060 by 530 pixels.
        params.width = Utils.getWight(this) - 20;
        params.height = params.width / 2;
        binding.thumbnail.setLayoutParams(params);
    }

    @Override
    public void onItemClick(int position, CourseCourseBean.ListBean tdBean) {
        Fun.Log("这是开始选择播放了");
    }

    @Override
    public void loadStart(int msg) {

    }

    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String msg) {

    }

    /**
     * getPayResultSuccess first closes the password AlertDialog if showDialog created one. A code
     * of "0" ends with a failure toast. Otherwise it checks the reply in this order: Alipay order
     * string, then WeChat parameters, then a coin-payment message. Only the coin path reloads the
     * detail here, because that payment is already settled in this reply.
     */
    @Override
    public void getPayResultSuccess(Result result) {
        String data = Utils.DeBase64Str(result.getData());
        Utils.Logger("订单下单回调：" + data);
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            PayResultBean payResultBean = new Gson().fromJson(data, PayResultBean.class);
            if (payResultBean.getCode().equals("0")) {
                Utils.toastShort(mContext, "获取订单失败");
                return;
            }
            if (!TextUtils.isEmpty(payResultBean.getAliPayResp())) {
                //支付宝
                goAliPay(payResultBean.getAliPayResp());
            } else if (payResultBean.getWechatResp() != null) {
                //微信
                wxPay(payResultBean);
            } else if (!TextUtils.isEmpty(payResultBean.getDanceMoneyPayResp())) {
                //舞币
                Utils.toastShort(mContext, payResultBean.getDanceMoneyPayResp());
                trainDetailsVM.getDetial(id);
            }
        } catch (Exception e) {
            // If the reply does not parse as PayResultBean, it is read again as an AliPayBean. If
            // that also fails, only the first exception is printed.
            try {
                AliPayBean aliPayBean = new Gson().fromJson(data, AliPayBean.class);
                goAliPay(aliPayBean.getAliPayResp());
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the server-signed fields one by one into a PayReq, registers the app id, and passes
     * the request to WeChat. No result is handled in this method.
     */
    private void wxPay(PayResultBean payResultBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, payResultBean.getWechatResp().getAppid());

        msgApi.registerApp(payResultBean.getWechatResp().getAppid());
        PayReq request = new PayReq();
        request.appId = payResultBean.getWechatResp().getAppid();
        request.partnerId = payResultBean.getWechatResp().getPartnerid();
        request.prepayId = payResultBean.getWechatResp().getPrepayid();
        request.packageValue = payResultBean.getWechatResp().getPackageX();
        request.nonceStr = payResultBean.getWechatResp().getNoncestr();
        request.timeStamp = payResultBean.getWechatResp().getTimestamp();
        request.sign = payResultBean.getWechatResp().getSign();
        msgApi.sendReq(request);

    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on a new thread. The result string goes
     * back to the handler under SDK_PAY_FLAG, and the UI work happens there.
     */
    private void goAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActvity);
                String result = alipay.pay(orderInfo, true);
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
     * The no-argument Handler binds to the thread that creates the activity, so handleMessage runs
     * on the main thread and can show toasts. Only SDK_PAY_FLAG is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("msg.what" + msg.what);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw Alipay string into status and result; only status
                    // "9000" reloads the detail.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        trainDetailsVM.getDetial(id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Runs on the main thread. The detail reloads only when the event is for "舞蹈详情" and both
     * payType and msg are 0; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        //支付
        if (payEvent.getType().equals("舞蹈详情")) {
            if (payEvent.getPayType() == 0) {
                if (payEvent.getMsg() == 0) {
                    //支付成功
                    trainDetailsVM.getDetial(id);
                }
            }
        }
    }

    /**
     * A message code matched only inside handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void selectMoneySuccess(Result result) {
        String money = Utils.DeBase64Str(result.getData());
        Utils.logiI("查询舞币" + money);
        if (TextUtils.isEmpty(money)) {
            Utils.toastShort(mContext, result.getMsg());
            return;
        }
        Utils.logiI("查询舞币" + money);
        try {
            coinMoney = Double.parseDouble(money);
            Utils.logiI("查询舞币赋值" + coinMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchCourseDanceByTypeAndContant(Result result) {
    }

    /**
     * Repeats the buy button's flow on the UI thread, which the dialog needs. This path checks
     * only login, not whether the detail is loaded or already bought.
     */
    @Override
    public void onBuy() {
        runOnUiThread(() -> {
            if (AppApplication.isNullToken()) {
                //没有登录
                Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                mContext.startActivity(intent);
                return;
            }
            AppApplication.PAY_FROM = "舞蹈详情";
            PayDialog payDialog = new PayDialog(mActvity, "购买");
            payDialog.setContent("<font color=\"#000000\">确认购买</font>" +
                    "<font color=\"#000000\">" + consumeName + ",<br></font>" +
                    "<font color=\"#FF9800\">￥" + price + "</font>" +
                    "<font color=\"#000000\" >/节？</font>");

            try {
                double price1 = Double.parseDouble(price);
                double vip = Double.parseDouble(vipPrice);
                payDialog.setCoinMoney(coinMoney, price1, vip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            payDialog.setOnPayClickListener(new PayDialog.OnPayClickListener() {
                @Override
                public void onPayClick(String payType) {
                    //舞币
                    if ("4".equals(payType)) {
                        Utils.toastShort(mContext, "舞币余额不足!");
                        return;
                    }
                    if ("3".equals(payType)) {
                        //舞币支付方式，走密码流程
                        payDialog.dismiss();
                        openPayPasswordDialog();
                        return;
                    }

                    trainDetailsVM.nowPay(consumeName, consumeType,
                            id, null, null, payType, price);
                    payDialog.dismiss();
                }
            });
            payDialog.show();

        });
    }

    /**
     * Stores the dialog in the dialog field, which getPayResultSuccess later dismisses. The price
     * parameter is used only for display; payment uses the activity's price field, which is why
     * TrainDetailsActivity.this.price is written in full.
     */
    private void showDialog(String price) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password, null, false);
        dialog = new AlertDialog.Builder(this).setView(inflate).create();
        PayPsdInputView etPayPassword = inflate.findViewById(R.id.et_pay_password);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        TextView tvMoney = inflate.findViewById(R.id.tv_money);
        tvMoney.setText("支付金额：￥" + price);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        etPayPassword.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String psd) {
                //调起支付
                trainDetailsVM.nowPay(consumeName, consumeType, id, null, psd, "3", TrainDetailsActivity.this.price);
            }
        });
        // The window is sized after show(). Integer division runs first, so a 1080-pixel-wide
        // screen gives 1080/4*3 = 810 pixels.
        dialog.show();
        etPayPassword.setFocusable(true);
        etPayPassword.setFocusableInTouchMode(true);
        etPayPassword.requestFocus();
        //设置弹框宽高
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 4 * 3, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Disposing the request stops onNext from running on a destroyed activity, and unregistering
     * stops further PayEvent delivery.
     */
    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the coin password dialog. When input finishes, it pays with type "3", the entered
     * password and vipPrice. Closing the dialog only dismisses it, and forgetPwd does nothing.
     */
    final void openPayPasswordDialog() {
        PswdInputDialog payDialog = new PswdInputDialog(mActvity);
        payDialog.show();
        payDialog.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                payDialog.dismiss();
                trainDetailsVM.nowPay(consumeName, consumeType,
                        id, null, payDialog.getStrPassword(), "3", vipPrice);
            }

            @Override
            public void forgetPwd() {

            }

            @Override
            public void outfo() {
                payDialog.dismiss();
            }
        });
    }
}
