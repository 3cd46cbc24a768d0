/*
 * Shows a bottom sheet for choosing how to pay and confirming the payment. The caller sets the
 * balance and prices with setCoinMoney, and sets the listener, before the dialog is first shown,
 * because onCreate writes the price labels only once. Clicking a row makes its checkbox the only
 * one checked. The coin row can be chosen only when the coin balance is greater than vipPrice;
 * otherwise it reports "4" straight away. The pay button reports "0" for WeChat, "1" for Alipay,
 * and "3" in every other case.
 */
package com.selvelio.dance.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.Utils;

public class PayDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private TextView tv_now_pay;
    private OnPayClickListener onPayClickListener;
    private CheckBox cb_alipay, cb_wechat, cb_coin;
    private LinearLayout ly_alipay, ly_coin, ly_wechat;
    /**
     * These all default to 0 until setCoinMoney sets them. They must be set before onCreate,
     * because the labels are written only there.
     */
    private double price = 0, vipPrice = 0, coinMoney = 0;
    private TextView tv_price, tv_price1, tv_vip_price;

    public PayDialog(Context context, String title) {
        super(context);
        this.title = title;
        this.context = context;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private Context context;
    private float titleSize = 18;
    private float contentSize = 16;
    private boolean titleBlod = false;
    private boolean contentBlod = false;

    /**
     * The arguments are, in order, the coin balance, the normal price and the VIP price. The
     * balance is compared only against vipPrice.
     */
    public void setCoinMoney(double money, double price, double vipPrice) {
        this.coinMoney = money;
        this.price = price;
        this.vipPrice = vipPrice;
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        tv_now_pay = findViewById(R.id.tv_now_pay);
        cb_alipay = findViewById(R.id.cb_alipay);
        cb_wechat = findViewById(R.id.cb_wechat);
        cb_coin = findViewById(R.id.cb_coin);
        ly_alipay = findViewById(R.id.ly_alipay);
        ly_coin = findViewById(R.id.ly_coin);
        ly_wechat = findViewById(R.id.ly_wechat);
        tv_price = findViewById(R.id.tv_price);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_vip_price = findViewById(R.id.tv_vip_price);
        // Each price is converted with Java's double-to-string rules, so 12.5 shows as "￥12.5" and
        // 12 shows as "￥12.0".
        tv_price.setText("￥" + price);
        tv_price1.setText("￥" + price);
        tv_vip_price.setText(vipPrice + "");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.dialog_bottom_animation);
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
        initEvent();
    }

    private void initEvent() {
        // When the coin balance cannot cover vipPrice, WeChat is checked first. Otherwise the
        // checkboxes keep the state the layout gives them.
        if (vipPrice > coinMoney) {
            Utils.Logger("测试输出","舞币=:"+coinMoney+",价格=:"+price);
            cb_wechat.setChecked(true);
            cb_alipay.setChecked(false);
            cb_coin.setChecked(false);
        }
        ly_wechat.setOnClickListener(this);
        ly_coin.setOnClickListener(this);
        ly_alipay.setOnClickListener(this);
        tv_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayClickListener != null) {
                    // The order of the checks sets the priority: WeChat first, then Alipay.
                    // Anything else, including no box being checked, reports "3".
                    if (cb_wechat.isChecked()) {
                        onPayClickListener.onPayClick("0");
                    } else if (cb_alipay.isChecked()) {
                        onPayClickListener.onPayClick("1");
                    } else {
                        Utils.Logger("测试输出","舞币支付 3");
                        onPayClickListener.onPayClick("3");
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row click sets all three checkboxes, so at most one of them stays checked.
        switch (v.getId()) {
            case R.id.ly_alipay:
                cb_wechat.setChecked(false);
                cb_alipay.setChecked(true);
                cb_coin.setChecked(false);
                break;
            case R.id.ly_coin:
                // The test is strict, so the balance must exceed vipPrice. With vipPrice 30 and a
                // balance of 50, coin is selected. With both at 50, the row reports "4" and the
                // checked box does not change.
                if (vipPrice < coinMoney) {
                    cb_wechat.setChecked(false);
                    cb_alipay.setChecked(false);
                    cb_coin.setChecked(true);
                } else {
                    if (onPayClickListener != null) {
                        onPayClickListener.onPayClick("4");
                    }
                }
                break;
            case R.id.ly_wechat:
                cb_wechat.setChecked(true);
                cb_alipay.setChecked(false);
                cb_coin.setChecked(false);
                break;
        }
    }

    /**
     * The type strings the listener can receive are listed below. "2" is never sent.
     */
    public interface OnPayClickListener {
        //0是微信;1支付宝;3 舞币;4 舞币不足
        void onPayClick(String type);
    }
}
