/*
 * Shows a profile tab with an avatar, a VIP badge, gradient coin labels, and entries for
 * certification, profile editing and two web pages. Each onResume rewires the listeners, then
 * picks a data source from the saved appuser JSON. If none is saved, defaults are used. If
 * refresh_flag is set, TabBar4VM fetches the profile and the answer arrives through
 * initSelfMsgSuccess; otherwise the cached JSON is parsed in place. Both data paths set the
 * authentication field that the certification tap reads, and both decide badge visibility by the
 * same rule. initSelfMsgSuccess also saves the decoded JSON as appuser, which later resumes read.
 */
package com.selvelio.dance.view.fragment;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.AppUserMsgBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentTabBar4Binding;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.WebViewActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;
import com.selvelio.dance.view.my.EditSelfMsgActivity;
import com.selvelio.dance.view.my.MyDarenRenzhengActivity;

import java.util.Map;

public class TabBar4Fragment extends BaseFragment implements ITabBar4View {

    private FragmentTabBar4Binding binding;
    TabBar4VM tabBar4VM;
    Context mContext;
    /**
     * "0" opens the certification dialog, "2" means already certified, and any other value is
     * treated as pending. initSelfMsgSuccess and the cached-profile branch in onResume both
     * update it.
     */
    private String authentication = "0";

    /**
     * Rebuilt by each viewRenzhengInit call; its buttons dismiss whichever dialog this field holds
     * at the time.
     */
    private AlertDialog dialogRenzheng;
    private AlertDialog.Builder builderRenzheng;
    private android.view.LayoutInflater inflaterRenzheng;
    private View layout;
    private View tvDarenrenzheng;
    private View tvCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bar_4,
                container, false);
        mContext = getActivity();
        tabBar4VM = new TabBar4VM(getActivity(), this);
        binding.setViewModel(tabBar4VM);
        tabBar4VM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });

        binding.tvYinsi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both links pass the same webtype and weburl keys to WebViewActivity and differ
                // only in the values.
                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webtype", "隐私政策");
                    bundle.putString("weburl", "http://dance.example:8081/app/yinsi.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });

        binding.tvXieyi3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickControler.canTrigger()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webtype", "用户协议");
                    bundle.putString("weburl", "http://dance.example:8082/app/agreement.html");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.Logger("测试经过  " + getClass().getSimpleName() + "=：onResume");
        // Runs on every resume; setting a click listener replaces the previous one, so repeated
        // calls do not stack handlers.
        initData();
        String userMsg = (String) AppApplication.preferencesUtil.getParam("appuser", "");
        // With no cached profile, the view model loads its defaults, the built-in icon is shown
        // and the badge is hidden.
        if (TextUtils.isEmpty(userMsg)) {
            Utils.Logger("测试是否查询个人资料 否");
            tabBar4VM.initData();
            Glide.with(TabBar4Fragment.this).load(R.mipmap.icon).apply(Utils.getDefaultIcon()).into(binding.roundImgIcon);//默认头像
            binding.ivVip.setVisibility(View.GONE);
        } else {
            // refresh_flag defaults to true, so when it was never saved the profile is fetched;
            // the result arrives in initSelfMsgSuccess rather than here.
            boolean refrreshFlag = (boolean) AppApplication.preferencesUtil.getParam("refresh_flag", true);
            if (refrreshFlag) {//需要刷新
                Utils.Logger("测试是否查询个人资料 是");
                tabBar4VM.initSelfMsg();
            } else {//不要刷新
                Utils.Logger("测试是否查询个人资料 否2");
                tabBar4VM.initData();
                Gson gson = new Gson();
                // Parses the cached JSON with the same badge rules as initSelfMsgSuccess, so both
                // places must change together.
                AppUserMsgBean appUserMsgBean = gson.fromJson(userMsg, AppUserMsgBean.class);
                authentication = appUserMsgBean.getAuthentication();
                if (appUserMsgBean.getAppAuthenticationModel() == null) {
                    binding.ivVip.setVisibility(View.GONE);
                } else {
                    // Example: with a model present, authentication "0" or "1" hides the badge and
                    // "2", any other value or null shows it; a null model hides it whatever the
                    // value.
                    if ("0".equals(appUserMsgBean.getAuthentication()) ||
                            "1".equals(appUserMsgBean.getAuthentication())) {
                        binding.ivVip.setVisibility(View.GONE);
                    } else {
                        binding.ivVip.setVisibility(View.VISIBLE);
                    }
                }
                Glide.with(TabBar4Fragment.this).load(appUserMsgBean.getPhoto()).apply(Utils.getDefaultIcon()).into(binding.roundImgIcon);
            }
        }

        // The gradient is reapplied on each resume, and its height follows each label's current
        // text size.
        setTextViewStyles(binding.tvCoin);
        setTextViewStyles(binding.tvCoinNum);

    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.logiI("测试经过  " + getClass().getSimpleName() + "=：onPause");
    }

    private void initData() {

        binding.lyRenzhengCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a token the tap goes to login before any authentication check, since
                // that field reflects only the last profile loaded.
                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // Example: "0" opens the bottom dialog, "2" toasts that the user is already
                // certified, and "1", any other value or null toasts that an application is
                // pending.
                if ("0".equals(authentication)) {
                    viewRenzhengInit();
                } else if ("2".equals(authentication)) {
                    ToastUtils.show(mContext, "已是达人！");
                } else {
                    ToastUtils.show(mContext, "正在申请中");
                }
            }
        });

        binding.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppApplication.isNullToken()) {
                    Intent intent = new Intent(mContext, LoginByYZMActivity.class);
                    mContext.startActivity(intent);
                } else {
                    startActivity(EditSelfMsgActivity.class, null);
                }
            }
        });

        //分享
        binding.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

    }

    /**
     * Builds a new dialog on each call. It is shown first; then its window is anchored to the
     * bottom, stretched to full width and given the custom layout. That layout is inflated with a
     * null parent, so its root's layout_ attributes are ignored.
     */
    public void viewRenzhengInit() {
        builderRenzheng = new AlertDialog.Builder(mContext);
        inflaterRenzheng = getLayoutInflater();
        layout = inflaterRenzheng.inflate(R.layout.dialog_select_renzheng, null);
        dialogRenzheng = builderRenzheng.create();
        dialogRenzheng.show();
        Window w = dialogRenzheng.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        dialogRenzheng.setContentView(layout);
        tvDarenrenzheng = layout.findViewById(R.id.tv_renzheng_daren);
        tvCancel = layout.findViewById(R.id.tv_cancel);

        tvDarenrenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed after the certification screen is started, so it is gone
                // when the user comes back.
                startActivity(MyDarenRenzhengActivity.class, null);
                dialogRenzheng.dismiss();
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRenzheng.dismiss();
            }
        });
    }

    /**
     * Decodes the Base64 data and parses it, then caches the decoded JSON as appuser and the clap
     * flag as isclap before touching any view, so a later onResume can take its cached branch. The
     * badge logic matches that branch, and refresh_flag is not changed here.
     */
    @Override
    public void initSelfMsgSuccess(Result result) {
        String data = result.getData();
        String base64dec = Utils.DeBase64Str(data);

        Utils.logiI("加载个人资料成功" + base64dec);
        try {
            Gson gson = new Gson();
            AppUserMsgBean appUserMsgBean = gson.fromJson(base64dec, AppUserMsgBean.class);
            AppApplication.preferencesUtil.saveParam("appuser", base64dec);
            AppApplication.preferencesUtil.saveParam("isclap", appUserMsgBean.getIsClap());
            authentication = appUserMsgBean.getAuthentication();

            if (appUserMsgBean.getAppAuthenticationModel() == null) {
                binding.ivVip.setVisibility(View.GONE);
            } else {

                if ("0".equals(appUserMsgBean.getAuthentication()) ||
                        "1".equals(appUserMsgBean.getAuthentication())) {
                    binding.ivVip.setVisibility(View.GONE);
                } else {
                    binding.ivVip.setVisibility(View.VISIBLE);
                }
            }

            tabBar4VM.initData();
            Glide.with(TabBar4Fragment.this).load(appUserMsgBean.getPhoto()).apply(Utils.getDefaultIcon()).into(binding.roundImgIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws a vertical gradient from y 0 down to the text size. REPEAT tiles it for anything
     * taller, and since the first and last stops share one color, the tiles meet without a seam. A
     * text size of 48 gives one band every 48 units.
     */
    public void setTextViewStyles(TextView textView) {
        //获取TextView的画笔实例
        TextPaint paint = textView.getPaint();
        //创建从上到下的线性渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), new int[]{0XFFD6AF54, 0XFFE8D9AD, 0XFFD6AF54}, null, Shader.TileMode.REPEAT);
        //设置画笔的着色器
        paint.setShader(linearGradient);
        // Changing the shader does not redraw the view on its own, so invalidate forces the new
        // paint to show.
        textView.invalidate();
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
    public void loadStart(int start) {

    }

    @Override
    public void upSelfMsgSuccess(Result result) {

    }

    @Override
    public void upFileMsgSuccess(Result result) {

    }
}
