/*
 * Shows the content of one message. The activity reads a message id from its launch intent and
 * asks MsgDetailsVm to fetch it. The result comes back through the IMsgDetailsView callbacks that
 * the view model forwards. On success the payload is Base64-decoded, parsed with Gson into a
 * MsgBean.ListBean, and its content is written to the bound text view. Start-activity events from
 * the view model are observed and turned into startActivity calls.
 */
package com.selvelio.dance.view.msg;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.base.BaseVM;
import com.selvelio.dance.bean.MsgBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.databinding.ActivityMsgDetailsBinding;
import com.selvelio.dance.utils.Utils;

import java.util.Map;

public class MsgDetailsActivity extends BaseActivity implements IMsgDetailsView {
    ActivityMsgDetailsBinding binding;
    private MsgDetailsVm msgDetailsVm;
    MsgBean.ListBean listBean;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // The binding must exist before the view model is attached and before initView touches
        // binding.tvComment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_details);
        msgDetailsVm = new MsgDetailsVm(this, this);
        binding.setViewModel(msgDetailsVm);
        // Navigation requests posted by the view model arrive as a map holding the target class
        // and an optional bundle.
        msgDetailsVm.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                Class<?> clz = (Class<?>) params.get(BaseVM.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        // initView must run first because it fills id, which the fetch below sends; with the order
        // swapped the query would go out with a null id.
        initView();
        msgDetailsVm.searchMsgDetailsById(id);
    }

    private void initBar() {
        Window window = getWindow();
        // On M and later the call below replaces these flags rather than adding to them, so
        // LAYOUT_STABLE is dropped and LIGHT_STATUS_BAR (dark status icons) is set.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void initView() {
        // String concatenation turns any extra type into text, so a missing "id" key gives the
        // string "null".
        id = ""+getIntent().getExtras().get("id");
        Utils.Logger("测试输出","消息详情ID=："+id);
        //监听返回键
        binding.tvComment.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
    }

    @Override
    public void loadStart(int loadType) {

    }

    @Override
    public void loadFailure(String message) {
        Utils.toastShort(mActvity, message);
    }

    @Override
    public void loadSuccess(Result result) {
        String str = Utils.DeBase64Str(result.getData());
        Utils.logiI("消息信息获取成功" + str);
        try {
            listBean = new Gson().fromJson(str, MsgBean.ListBean.class);
            binding.tvContent.setText(listBean.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadComplete() {

    }
}
