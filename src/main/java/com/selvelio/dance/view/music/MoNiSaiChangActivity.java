/*
 * Lets the user pick up to five dance types from a server-loaded list and a duration in seconds,
 * then asks the server to create an item and opens SaiChangActivity with the returned id. onCreate
 * builds the binding and then MoNiSaiChangVM, whose constructor starts the type load and later
 * calls loadCourseSuccess to fill binding.typeList with toggleable cells. Tapping a cell adds it
 * to or removes it from CurBsBeans, while four preset buttons and a seek-bar dialog set CurBsTime.
 * The start button joins the selected ids with commas and passes them, with CurBsTime, to the view
 * model, whose reply arrives in CreateMoNiSaiChang.
 */
package com.selvelio.dance.view.music;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.DanceSmallTypeBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.mnsc.ScItem;
import com.selvelio.dance.databinding.MoniSaichangMainBinding;
import com.selvelio.dance.model.IModel;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.SaiChang.HistoryActivity;
import com.selvelio.dance.view.SaiChang.SaiChangActivity;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import java.util.ArrayList;
import java.util.List;

public class MoNiSaiChangActivity extends BaseActivity implements MoNiSaiChangView {

    /**
     * Assigned in onCreate before any listener is wired; every handler and loadCourseSuccess reach
     * the layout's views through it.
     */
    MoniSaichangMainBinding binding;
    Context mContext;
    MoNiSaiChangVM moNiSaiChangVM;
    private IModel mIModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dip holds pixels per 1dp, truncated by the int cast. Every padding and margin below is a
        // multiple of it, and a result below 1 is replaced by 1.
        dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.getResources().getDisplayMetrics());
        if (dip < 1) dip = 1;
        // The binding must exist before the view model is built, because the view model's load
        // result is written into binding.typeList.
        binding = DataBindingUtil.setContentView(MoNiSaiChangActivity.this, R.layout.moni_saichang_main);
        mContext = this;
        // Building the view model immediately shows a loading dialog and starts fetching dance
        // types, so this line must stay after setContentView.
        moNiSaiChangVM = new MoNiSaiChangVM(this, this);
        // Wires every click and seek-bar listener; none of them depend on the type list having
        // loaded yet.
        initData();
    }

    private void initData() {

        binding.title.setOnTitleClickListener(
                new MusicCommentTitleView.OnTitleClickListener() {
                    @Override
                    public void onBack(View view) {
                        finish();
                    }
                }
        );
        binding.btnHistory.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActvity, HistoryActivity.class);
                        startActivity(intent);
                    }

                }
        );
        // Start needs at least one selected type; it then sends the selected ids and the current
        // duration to the view model.
        binding.startBs.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CurBsBeans.size() == 0) {
                            Utils.toastShort(mContext, "请选择舞种");
                            return;
                        }
                        String[] ss = new String[CurBsBeans.size()];
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < CurBsBeans.size(); i++) {
                            ss[i] = CurBsBeans.get(i).getId() + "";
                            // Each id is written with a leading comma, and deleteCharAt(0) drops
                            // the first one, so ids 3 and 7 become ",3,7" and then "3,7". The size
                            // check above guarantees the builder is never empty at that point.
                            sb.append("," + CurBsBeans.get(i).getId() + "");
                        }
                        moNiSaiChangVM.CreateMoNiSaiChang(sb.deleteCharAt(0).toString(), CurBsTime);
                    }
                }
        );
        // A tap on the dialog background only logs the view id; it does not hide the dialog.
        binding.dialogBg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("关闭", "111弹窗" + v.getId());
                    }
                }
        );
        // Each preset clears the highlight on all five duration views and then highlights only
        // itself, so exactly one of them looks selected, and it stores its value in seconds.
        binding.yysc60.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.yysc60.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        CurBsTime = 60;

                    }
                }
        );
        binding.yysc75.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.yysc75.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        CurBsTime = 75;

                    }
                }
        );
        binding.yysc90.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.yysc90.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        CurBsTime = 90;
                    }
                }
        );
        binding.yysc105.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.yysc105.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        CurBsTime = 105;
                    }
                }
        );
        binding.yysc60.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.yysc60.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        CurBsTime = 60;

                    }
                }
        );
        // The dialog presets set the time, show it on both the dialog label and the custom button,
        // and close the dialog. They do not call ClearTimeCur, so the custom button keeps the
        // highlight it got when the dialog was opened.
        binding.dialogBstime60.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CurBsTime = 60;
                        String text = getBsTimeToString(CurBsTime);
                        binding.dialogCurTime.setText(text);
                        binding.zdyText.setText(text);
                        binding.dialogView.setVisibility(View.GONE);
                    }
                }
        );
        binding.dialogBstime75.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CurBsTime = 75;
                        String text = getBsTimeToString(CurBsTime);
                        binding.dialogCurTime.setText(text);
                        binding.zdyText.setText(text);
                        binding.dialogView.setVisibility(View.GONE);
                    }
                }
        );
        binding.dialogBstime90.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CurBsTime = 90;
                        String text = getBsTimeToString(CurBsTime);
                        binding.dialogCurTime.setText(text);
                        binding.zdyText.setText(text);
                        binding.dialogView.setVisibility(View.GONE);
                    }
                }
        );
        binding.dialogBstime105.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CurBsTime = 105;
                        String text = getBsTimeToString(CurBsTime);
                        binding.dialogCurTime.setText(text);
                        binding.zdyText.setText(text);
                        binding.dialogView.setVisibility(View.GONE);
                    }
                }
        );
        // Opening the custom dialog highlights the custom button and starts the seek bar at the
        // current duration, for example at 90 with the default.
        binding.zdyText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClearTimeCur();
                        binding.zdyText.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        binding.dialogView.setVisibility(View.VISIBLE);
                        binding.seekBar5.setProgress(CurBsTime);
                    }


                }
        );
        // Confirm takes the seek-bar value, shows it on both labels and closes the dialog.
        binding.btnConfirmTime.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bar's progress is used as seconds, at least 10 as the label shows.
                        CurBsTime = Math.max(10, binding.seekBar5.getProgress());
                        String text = getBsTimeToString(CurBsTime);
                        binding.dialogCurTime.setText(text);
                        binding.zdyText.setText(text);
                        binding.dialogView.setVisibility(View.GONE);
                    }
                }
        );
        // The label tracks the bar live, but CurBsTime changes only on confirm or a preset. Values
        // below 10 show as 0:10s to match the floor that confirm applies, and progress 75 shows
        // "1:15s".
        binding.seekBar5.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (progress < 10) {
                            binding.dialogCurTime.setText("0:10s");
                        } else {
                            String text = getBsTimeToString(progress);
                            binding.dialogCurTime.setText(text);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );
    }

    /**
     * Returns all four presets and the custom button to the unselected background; callers then
     * highlight the one just chosen.
     */
    void ClearTimeCur() {
        binding.yysc60.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.yysc75.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.yysc90.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.yysc105.setBackgroundResource(R.drawable.bkg_system_toast);
        binding.zdyText.setBackgroundResource(R.drawable.bkg_system_toast);
    }

    /**
     * Splits seconds into minutes and two-digit seconds, so 105 gives m=1 and s=45, which is
     * "1:45s", and 65 gives "1:05s".
     */
    String getBsTimeToString(int time) {
        int m = time / 60;
        int s = time % 60;

        return m + ":" + (s < 10 ? "0" + s : s + "") + "s";
    }

    /**
     * Handles the server reply to a create request in three ways, chosen by the result code.
     */
    @Override
    public void CreateMoNiSaiChang(Result result) {
        // Codes 1008 and 1004 clear the saved appuser value, open the login screen and finish this
        // one, so going back does not return here.
        if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
            AppApplication.preferencesUtil.saveParam("appuser", "");
            Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
            startActivity(intent);
            finish();
        } else if (result.getCode().equals("0000")) {
            String s = Utils.DeBase64Str(result.getData());
            Gson gson = new Gson();
            ScItem scItem = gson.fromJson(s, ScItem.class);
            Intent intent = new Intent(mActvity, SaiChangActivity.class);
            intent.putExtra("itemId", scItem.getId());
            startActivity(intent);
        } else {
            // Any other code shows the server's message and keeps the current selections.
            Utils.toastShort(mContext, result.getMsg());
        }
    }

    /**
     * Holds the most recently parsed type list response.
     */
    DanceSmallTypeBean danceSmallType;
    /**
     * Zero until onCreate computes it; all sizes built in loadCourseSuccess and formatTableLayout
     * are multiples of it.
     */
    int dip = 0;

    @Override
    public void loadCourseSuccess(Result result) {
        String s = Utils.DeBase64Str(result.getData());
        try {
            Gson gson = new Gson();
            danceSmallType = gson.fromJson(s, DanceSmallTypeBean.class);
            // An empty or missing list goes to loadFailure, which does nothing here, so the grid
            // simply stays empty.
            if (danceSmallType.getList() == null || danceSmallType.getList().size() == 0) {
                loadFailure("当前已无更多数据可刷新");
                return;
            }
            List<DanceSmallTypeBean.ListBean> listBeans = danceSmallType.getList();
            TableRow tableRow = new TableRow(this);
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            tableRow.setPadding(0, 0, 0, dip * 5);
            // The counter counts only category-1 items. When it reaches 5, the full row is added
            // and a fresh padded row is started. With 12 such items, two rows of five are added in
            // the loop and a row of two is added after it; with exactly 10, the row added after
            // the loop has no cells.
            int i = 0;
            for (final DanceSmallTypeBean.ListBean typeBen : listBeans) {
                if (typeBen.getDanceCategoryId() == 1) {
                    i++;
                    formatTableLayout(tableRow, typeBen);
                }
                if (i == 5) {
                    i = 0;
                    binding.typeList.addView(tableRow, params);
                    tableRow = new TableRow(this);
                    tableRow.setPadding(0, 0, 0, dip * 5);

                }
            }
            binding.typeList.addView(tableRow, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both of these are left empty; the loaded type list arrives through loadCourseSuccess
     * instead.
     */
    @Override
    public void loadSuccess(Result result) {

    }



    public void loadStart(int i) {

    }

    public void loadComplete() {

    }

    /**
     * Does nothing, so an empty type list or a failed load leaves no message on screen.
     */
    public void loadFailure(String s) {

    }

    private List<DanceSmallTypeBean.ListBean> listBeans = new ArrayList<>();//舞种类型集合
    /**
     * The limit is enforced in the cell click handler in formatTableLayout, and the start button
     * reads the ids from here.
     */
    private List<DanceSmallTypeBean.ListBean> CurBsBeans = new ArrayList<>();//每次最多选5个
    private ArrayList CurTypeIds = new ArrayList<>();
    /**
     * The duration in seconds sent with the create request. It stays at 90 until a preset, a
     * dialog preset or confirm changes it.
     */
    private int CurBsTime = 90;

    /**
     * Adds one toggleable cell for a dance type to the given row.
     */
    void formatTableLayout(TableRow tableRow, final DanceSmallTypeBean.ListBean typeBean) {
        Log.i("内容：", typeBean.getType());
        TextView textView = new TextView(this);
        textView.setText(typeBean.getType());
        textView.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TextView tv = (TextView) v;
                        // Selection is read back from the cell's own background. If its constant
                        // state matches the unselected drawable, the cell counts as unselected and
                        // is added, unless five are already chosen; otherwise it is removed. The
                        // background is therefore the only record tying a cell to membership in
                        // CurBsBeans.
                        if (tv.getBackground().getCurrent().getConstantState() ==
                                getResources().getDrawable(R.drawable.bkg_system_toast).getConstantState()) {
                            if (CurBsBeans.size() == 5) {
                                Utils.toastShort(mContext, "最多选择5个舞种");
                                return;
                            }
                            CurBsBeans.add(typeBean);
                            v.setBackgroundResource(R.drawable.cut_music_list_color_0);
                        } else {
                            // Removes this same bean that was added when the cell was selected.
                            CurBsBeans.remove(typeBean);
                            v.setBackgroundResource(R.drawable.bkg_system_toast);
                        }
                    }
                }
        );
        textView.setTextColor(Color.parseColor("#ffffff"));//字体的颜色
        textView.setBackgroundResource(R.drawable.bkg_system_toast);//背景颜色
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Each cell gets a weight of 0.2, so a full row of five totals 1 and the cells share the
        // row width.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 0.2f);

        // A right margin of 5dp separates cells, and 5dp of top and bottom padding gives each cell
        // its height.
        params.setMargins(0, 0, dip * 5, 0);
        textView.setPadding(dip * 0, dip * 5, 0, dip * 5);
        textView.setLayoutParams(params);
        tableRow.addView(textView, params);
    }


}
