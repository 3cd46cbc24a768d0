/*
 * Shows contact details: a phone label with a dial button, a QR image that can be saved or shared,
 * and contact text to copy. onCreateView binds TabBar3VM, sizes the QR box and starts
 * initContactUs. The view model later calls initContactUsSuccess, which fills WeiXinCode, QrPath,
 * the label and the image. The handlers set in initData read that state, so copy and share only
 * have real content after that callback has run. Share downloads the QR off the main thread, saves
 * it as a cache JPEG with saveFile and offers it through a FileProvider URI.
 */
package com.selvelio.dance.view.fragment;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseFragment;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.ContactUsBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.FragmentTabBar3Binding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.utils.DownImageUtils;
import com.selvelio.dance.utils.ToastUtils;
import com.selvelio.dance.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class TabBar3Fragment extends BaseFragment implements ITabBar3View {

    private FragmentTabBar3Binding binding;
    TabBar3VM tabBar3VM;
    Context mContext;
    private AlertDialog dialogRenzheng;
    private AlertDialog.Builder builderRenzheng;
    private android.view.LayoutInflater inflaterRenzheng;
    private View layout;
    private View tvDarenrenzheng;
    private View tvCancel;
    /**
     * Contact text from the loaded data, which Copy puts on the clipboard; it holds the same value
     * the phone label shows.
     */
    private String WeiXinCode = "";
    /**
     * QR image address from the loaded data, opened as a URL by Share; until initContactUsSuccess
     * sets it, Share cannot open anything and its catch only prints the failure.
     */
    private String QrPath = "";
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bar_3, container, false);
        mContext = getActivity();
        tabBar3VM = new TabBar3VM(getActivity(), this);
        binding.setViewModel(tabBar3VM);
        // Turns view-model navigation events into activity starts; each event map holds the target
        // class and a Bundle under the BaseVM keys.
        tabBar3VM.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        try {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 宽度为屏幕宽度减去两侧边距，高度与屏幕宽度相同
            linearParams.width = Utils.getWight(getActivity()) - 30;
            linearParams.height = Utils.getWight(getActivity());
            // The 30 taken off the width comes back as 15 of margin on each side, so the box spans
            // the screen. If Utils.getWight returns 1080, the box is 1050 wide and 1080 tall.
            linearParams.setMargins(15, 15, 15, 15);

            Utils.Logger("屏幕宽度" + Utils.getWight(getActivity()));
            binding.lyErweima.setLayoutParams(linearParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //加载联系方式
        tabBar3VM.initContactUs();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initPermission();

    }

    private void initData() {

        binding.kfBtnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Copy();
            }
        });
        binding.imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initContactUsSuccess writes this label as a prefix, a full-width colon, then the
                // number, so splitting on that colon puts the number in parts[1]; for prefix：12345
                // the dialer gets 12345.
                String callphone = binding.tvPgone.getText().toString().trim();
                Intent intent = null;
                String[] parts = callphone.split("：");
                // If the label has no full-width colon, the tap does nothing; a number that itself
                // contains one is cut off at it.
                if (parts.length < 2) {
                    return;
                }
                String realPhone = parts[1];
                // 跳转到拨号界面，同时传递电话号码
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + realPhone));
                // ACTION_DIAL only fills in the dialer, so placing the call is left to the user
                // and no call permission is needed.
                startActivity(intent);
            }
        });

        binding.imgDownKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().show(mContext, "加载中");
                // The cast expects the QR view to hold a BitmapDrawable; if it has no drawable,
                // the user is told that no QR code was obtained.
                if (binding.imgErweima.getDrawable() != null) {
                    Bitmap bitmap = ((BitmapDrawable) binding.imgErweima.getDrawable()).getBitmap();
                    DownImageUtils.request(getActivity(), bitmap);
                } else {
                    ToastUtils.show(mContext, "未获取到二维码");
                }

                DialogHelper.getInstance().close();
            }
        });
        binding.kfBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });

        binding.imgTrunKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void Copy() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        String content = WeiXinCode;
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        Utils.toastShort(mContext, "复制成功");
    }


    /**
     * Runs on a new thread because openStream does network I/O, which Android forbids on the main
     * thread. A failed decode yields a null bitmap, so saveFile throws a NullPointerException
     * outside its IOException catch; that ends in the generic catch here and is only printed.
     */
    private void Share() {
        Log.i("MCUT", "分享开始");
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL fileUrl = null;
                try {
                    fileUrl = new URL(QrPath);
                    Log.i("MCUT", QrPath);
                    InputStream inputStream = fileUrl.openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    String filename = saveFile(bitmap);
                    File share_image_file = new File(filename);
                    Log.i("MCUT", filename);

                    // getUriForFile throws IllegalArgumentException when this authority or the
                    // cache directory is not configured for a FileProvider, and that too lands in
                    // the generic catch.
                    Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", share_image_file);

                    Intent intent = new Intent();
                    // The read and write grants let the app picked in the chooser open the content
                    // URI without any storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //为Intent设置Action属性
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);

                    intent.setType("image/*");
                    startActivity(Intent.createChooser(intent, "舞梦分享"));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initPermission() {
        //检查SD卡读权限
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0x0000);
        }
    }

    /**
     * Always writes the same cache file, so each share overwrites the last image, compressed as
     * JPEG at quality 80. The path is returned whether or not the write succeeded.
     */
    public String saveFile(Bitmap bm) {
        String path = Fun.GetCachePath(mContext) + File.separator + "WuMengShare.jpg";
        BufferedOutputStream bos = null;
        try {
            File fs = new File(path);
            bos = new BufferedOutputStream(new FileOutputStream(fs));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("MCUT", e.toString());
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;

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

    /**
     * The data field is Base64 text of a JSON ContactUsBean. The contact value feeds both
     * WeiXinCode and the phone label, whose full-width colon the dial handler splits on. The
     * wechat code feeds QrPath for sharing and Glide for the shown image.
     */
    @Override
    public void initContactUsSuccess(Result result) {
        String data = result.getData();
        String base64dec = Utils.DeBase64Str(data);

        Log.i("MCUT", "加载成功" + base64dec);
        try {
            Gson gson = new Gson();
            ContactUsBean contactUsBean = gson.fromJson(base64dec, ContactUsBean.class);
            url = contactUsBean.getWechatCode();
            WeiXinCode = contactUsBean.getContact();
            QrPath = contactUsBean.getWechatCode();

            binding.tvPgone.setText("客服电话：" + contactUsBean.getContact());
            Glide.with(mContext).load(contactUsBean.getWechatCode()).apply(Utils.getErweima()).into(binding.imgErweima);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
