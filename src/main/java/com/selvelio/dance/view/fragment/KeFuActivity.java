/*
 * Contact screen: it binds a TabBar3VM, asks it for the contact data, and in initContactUsSuccess
 * Base64-decodes the result, parses it as JSON into ContactUsBean, then fills the phone text and
 * loads the QR image with Glide. The click handlers read back from those same views, so dialing
 * and saving only work after that callback has filled them. Dialing takes the number after the
 * full-width colon in the phone text. Saving passes the QR image's bitmap to DownImageUtils.
 */
package com.selvelio.dance.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.ContactUsBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityKefuBarBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.utils.DownImageUtils;
import com.selvelio.dance.utils.Utils;

public class KeFuActivity extends BaseActivity implements ITabBar3View {

    private ActivityKefuBarBinding binding;
    TabBar3VM tabBar3VM;
    Context mContext;

    private LayoutInflater inflaterRenzheng;
    private android.app.AlertDialog.Builder builderRenzheng;
    private android.app.AlertDialog dialogRenzheng;
    private View layout;
    private View tvCancel;
    private View tvDarenrenzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kefu_bar);
        // This activity is given both as context and as the ITabBar3View, so the contact result
        // comes back to initContactUsSuccess here.
        tabBar3VM = new TabBar3VM(this, this);
        binding.setViewModel(tabBar3VM);
        initData();
        // Requested after the binding and click handlers are set up.
        tabBar3VM.initContactUs();
    }

    private void initData() {
        binding.imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chuanshu = binding.tvPgone.getText().toString().trim();
                // The text is written as a label plus a full-width colon plus the number, so for
                // the label and "12345" the split gives two parts and parts[1] is "12345"; before
                // the data loads there is no colon and the length check shows a toast instead.
                String[] parts = chuanshu.split("：");
                if (parts.length < 2) {
                    Utils.toastShort(mContext, "未获取到客服电话");
                    return;
                }
                String num = parts[1];
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + num);
                intent.setData(data);
                startActivity(intent);
            }
        });

        binding.imgDownKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().show(mContext, "加载中");
                // Before the QR image has loaded there is no drawable to take a bitmap from.
                if (binding.imgErweima.getDrawable() != null) {
                    Bitmap bitmap = ((BitmapDrawable) binding.imgErweima.getDrawable()).getBitmap();
                    DownImageUtils.request(KeFuActivity.this, bitmap);
                } else {
                    Utils.toastShort(mContext, "未获取到二维码");
                }
                // The dialog is closed straight after the synchronous hand-off, in both branches.
                DialogHelper.getInstance().close();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void loadSuccess(Result result) {

    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadComplete() {

    }

    @Override
    public void loadFailure(String currConstant) {

    }

    @Override
    public void initContactUsSuccess(Result result) {
        String data = result.getData();
        // The data field arrives Base64-encoded and must be decoded before it can be parsed as
        // JSON.
        data = Utils.DeBase64Str(data);
        Utils.logiI("加载关于我们成功" + data);
        ContactUsBean contactUsBean = new Gson().fromJson(data, ContactUsBean.class);
        // This label-and-colon format is what the dial handler splits on, so changing it changes
        // how the number is read back.
        binding.tvPgone.setText("客服电话：" + contactUsBean.getContact());
        String wechatCode = contactUsBean.getWechatCode();
        Glide.with(mContext).load(wechatCode).into(binding.imgErweima);
    }

}
