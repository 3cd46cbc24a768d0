/*
 * Lists history items page by page and lets each row be renamed, deleted or opened. HistoryVM
 * fetches pages and calls back loadListSuccess, which decodes the Base64 JSON array, clears the
 * container on page 1 and appends one row per item through FormatList. Pull-to-refresh resets page
 * to 1, and load-more increments it before requesting; error codes and empty later pages roll it
 * back. One shared edit dialog saves into whichever row title was tapped last, held in
 * editItemData and editTextView, and deletion finds rows by their item-id tag. Responses with code
 * 1008 or 1004 clear the saved user and open the login screen.
 */
package com.selvelio.dance.view.SaiChang;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.music.player.lib.view.MusicCommentTitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.mnsc.ItemList;
import com.selvelio.dance.databinding.MoniSaichangHistoryBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements HistoryView{
   Context mContext;
   MoniSaichangHistoryBinding binding;
   HistoryVM historyVM;
   LayoutInflater nflater;
   /**
    * Pixels per 1dp, used for the 50dp type cells and their 5dp margins.
    */
   int dip = 0;
   /**
    * Holds only the items of the most recently received page and is replaced on each 0000
    * response.
    */
   List<ItemList> itemListResult;
   int loadType = 0;
   int editItemId = 0;
   int editIndex = 0;
   /**
    * The item and title view that the edit dialog saves into; both are set when a row title is
    * tapped.
    */
   ItemList editItemData;
   TextView editTextView;

   @Override
   protected void onCreate(Bundle saveInsanceState) {
       super.onCreate(saveInsanceState);
       mContext = this;
       binding = DataBindingUtil.setContentView(this,R.layout.moni_saichang_history);
       // Creating HistoryVM immediately shows the loading dialog and requests page 1. The response
       // is delivered on the main thread after onCreate returns, so nflater and dip, set below,
       // are ready when FormatList runs.
       historyVM = new HistoryVM(this,this);
       nflater = LayoutInflater.from(this);
       // Converts 1dp to pixels and truncates, e.g. density 2.75 gives 2. A density below 1 would
       // truncate to 0, so it is raised to 1 to keep the cells at a nonzero width.
       dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
       if(dip < 1){
           dip = 1;
       }
       LinearLayout tmp_list = findViewById(R.id.tmp_list);
       initData();
   }

   /**
    * Page last requested; it starts at 1 to match the page HistoryVM loads in its constructor.
    */
   int page = 1;

   void initData(){
       this.binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
           @Override
           public void onBack(View btn) {
               finish();
           }
       });

       this.binding.itemScroll.setEnableAutoLoadMore(true);

       this.binding.itemScroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
           @Override
           public void onLoadMore(RefreshLayout refreshLayout) {
               loadType = 0;
               // The increment happens before the request; loadListSuccess decrements again if the
               // server returns an error code or an empty page.
               page++;
               historyVM.loadListData(page);
               Log.i("itemScroll","下一页");
           }

           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               Log.i("itemScroll","刷新 － － 刷新");
               // Refresh restarts at page 1, which also makes loadListSuccess clear the existing
               // rows before it appends.
               page = 1;
               loadType = 1;
               historyVM.loadListData(page);
           }
       });
       binding.dialogTitleCloseBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               binding.dialogEditTitle.setVisibility(View.GONE);
           }
       });

       binding.dialogEditTitleBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String txtContent = binding.dialogTitleInput.getText().toString();
               // Sends the dialog text as the new title for the item whose title was tapped last;
               // editItemData is only set by a row title click.
               HttpUtils.getRetrofitInterface().moniSaiUpdateItemTitle(editItemData.getId(), txtContent)
                       .subscribeOn(Schedulers.io())//请求在新的线程中执行
                       .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                       .subscribe(new DisposableObserver<Result>() {
                           @Override
                           public void onNext(Result result) {

                               // Codes 1008 and 1004 are handled as a lost login: the saved user
                               // is blanked and the login screen replaces this one.
                               if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                                   AppApplication.preferencesUtil.saveParam("appuser","");
                                   Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                                   mContext.startActivity(intent);
                                   mActvity.finish();
                               }else{
                                   // Any other non-0000 code leaves the row and the dialog
                                   // unchanged and shows the server message.
                                   if (!result.getCode().equals("0000")) {
                                       Utils.toastShort(mContext,result.getMsg());
                                   }else{
                                       Utils.toastShort(mContext,"保存成功");
                                       // The row and the next edit show the saved title.
                                       editTextView.setText(txtContent);
                                       editItemData.setTitle(txtContent);
                                       binding.dialogEditTitle.setVisibility(View.GONE);
                                   }
                               }

                           }

                           @Override
                           public void onError(Throwable e) {
                               e.printStackTrace();
                               Utils.toastShort(mContext,"保存失败");
                           }

                           @Override
                           public void onComplete() {
                               // Closes the shared loading dialog once the request completes.
                               DialogHelper.getInstance().close();
                           }
                       });
           }
       });
   }

   @Override
   public void loadListSuccess(Result result) {
       // Data is decoded before the code is checked, but the decoded text is only used on 0000.
       String content = Utils.DeBase64Str(result.getData());
       if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
           AppApplication.preferencesUtil.saveParam("appuser","");
           Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
           startActivity(intent);
           finish();
       }else {
           if (!result.getCode().equals("0000")) {
               Utils.toastShort(mContext,result.getMsg());
               // Undoes the increment made by onLoadMore so the same page is requested next time;
               // page 1 stays at 1. Both spinners are finished because either refresh or load-more
               // may have started this request.
               if (page > 1) page -= 1;
               binding.itemScroll.finishRefresh();
               binding.itemScroll.finishLoadMore();
               return;
           } else {
               try {
                   itemListResult = new ArrayList<>();
                   JsonParser jsonParser = new JsonParser();
                   Gson gson = new Gson();
                   JsonArray jsonArray;
                   // The decoded data must be a JSON array. Anything else throws into the catch,
                   // which only prints, so no rows change and the spinners are still finished
                   // below.
                   jsonArray = jsonParser.parse(content).getAsJsonArray();
                   Log.i("输出", (jsonArray.size()+"------BBBBBBBBBBBBB"));
                   for (JsonElement bean : jsonArray) {
                       //使用GSON，直接转成Bean对象
                       ItemList bean_new = gson.fromJson(bean.toString(), ItemList.class);
                       itemListResult.add(bean_new);
                   }
                   Log.i("itemScroll", " binding.conDiv"+"====" + binding.conDiv.getChildCount());
                   // Page 1 replaces the list, and later pages append after the existing rows.
                   if(page==1){
                       binding.conDiv.removeAllViewsInLayout();
                   }
                   // An empty later page means the end was reached, e.g. an empty page 4 brings
                   // page back to 3 so the next load-more asks for 4 again.
                   if(page>1) {
                       if (itemListResult.size() == 0) {
                           page--;
                       }
                   }
                   for(int i =0;i<itemListResult.size();i++){
                       FormatList(itemListResult.get(i));
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
           // Both finish calls run for every 0000 response, including when parsing failed.
           binding.itemScroll.finishLoadMore();
           binding.itemScroll.finishRefresh();
       }
   }

   /**
    * Builds one row for an item and appends it to conDiv. The row's tag is the item id, so
    * DelItemData can find the row after other rows have been removed.
    */
   void FormatList(final ItemList itemList){
       Log.i("输出", (itemList.getUpdate_time()+""));
       final View itemView = nflater.inflate(R.layout.moni_saichang_history_tmp, null);
       final TextView tv = itemView.findViewById(R.id.item_title);
       // An empty title shows a placeholder prompt instead.
       tv.setText(itemList.getTitle().equals("")?"点击输入备注名称":itemList.getTitle());
       tv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Pre-fills the dialog with the item's current title, which the save handler
               // updates after a successful rename.
               binding.dialogTitleInput.setText(itemList.getTitle());
               editItemData = itemList;
               editTextView = tv;
               binding.dialogEditTitle.setVisibility(View.VISIBLE);
           }
       });
       TextView update_time = itemView.findViewById(R.id.update_time);
       update_time.setText(itemList.getUpdate_time()+"");
       TextView item_status = itemView.findViewById(R.id.item_status);
       item_status.setText("未完成");
       // Status 1 shows the finished label in orange-red; any other value keeps the unfinished
       // label and the default color.
       if(itemList.getStatus() == 1){
           item_status.setText("已完成");
           item_status.setTextColor(Color.parseColor("#ffff4400"));
       }
       LinearLayout type_list = itemView.findViewById(R.id.type_list);
       // Adds one fixed-width cell per type, showing the type name and "x" plus its music count,
       // e.g. a count of 3 shows "x3".
       for(ItemList.ItemListType itemListType : itemList.getTypeList()){
           View typeView = nflater.inflate(R.layout.moni_saichang_history_tmp_2,null);
           LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip*50, LinearLayout.LayoutParams.MATCH_PARENT);
           TextView type_name = typeView.findViewById(R.id.type_name);
           type_name.setText(itemListType.getTypeName());
           TextView type_num = typeView.findViewById(R.id.type_num);
           type_num.setText("x"+itemListType.getMusic_num());
           layoutParams.setMargins(0,0,5*dip,0);
           type_list.addView(typeView,layoutParams);
       }
       // Trailing strip in the type row: weight 1 makes it take the remaining width, and right
       // gravity pushes the delete label to its end.
       LinearLayout line_2 = new LinearLayout(this);
       LinearLayout.LayoutParams line_2Param_left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
               LinearLayout.LayoutParams.MATCH_PARENT, 1);
       LinearLayout.LayoutParams line_2Param_right = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
               LinearLayout.LayoutParams.MATCH_PARENT, 0);
       line_2.setGravity(Gravity.RIGHT);
       TextView del = new TextView(this);
       del.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // 当前位置，前面的条目被删除后会变化
               DelItemData(binding.conDiv.indexOfChild(itemView),itemList.getId());
           }
       });
       line_2Param_right.gravity = Gravity.RIGHT;
       del.setTextAlignment(del.TEXT_ALIGNMENT_CENTER);
       del.setText("删除");

       del.setTextColor(Color.parseColor("#2EBEBE"));
       del.setLayoutParams(line_2Param_right);
       line_2.addView(del,line_2Param_right);
       type_list.addView(line_2,line_2Param_left);
       // Tapping anywhere else on the row opens SaiChangActivity for this item id.
       itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(mActvity, SaiChangActivity.class);
               intent.putExtra("itemId",itemList.getId());
               startActivity(intent);
           }
       });
       // Stored as an Integer so the equals check in DelItemData matches it.
       itemView.setTag(Integer.valueOf(itemList.getId()));
       binding.conDiv.addView(itemView);
   }

   /**
    * NowIndex is the row's position in conDiv when the delete was tapped. On "0000", the view
    * tagged with itemId is removed.
    */
   void DelItemData(final int NowIndex,final int itemId){
       // Requests deletion; the row is removed only after the server answers 0000.
       HttpUtils.getRetrofitInterface().moniSaiDelItem(itemId)
               .subscribeOn(Schedulers.io())//请求在新的线程中执行
               .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
               .subscribe(new DisposableObserver<Result>() {
                   @Override
                   public void onNext(Result result) {

                       if (result.getCode().equals("1008") || result.getCode().equals("1004")) {
                           AppApplication.preferencesUtil.saveParam("appuser","");
                           Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                           mContext.startActivity(intent);
                           mActvity.finish();
                       }else{
                           if (!result.getCode().equals("0000")) {
                               Utils.toastShort(mContext,result.getMsg());
                           }else{
                               Utils.toastShort(mContext,"删除成功");
                               // Removes the first row whose tag equals itemId. If none matches,
                               // e.g. because the row was already removed by an earlier tap,
                               // nothing changes.
                               for (int i = 0; i < binding.conDiv.getChildCount(); i++) {
                                   if (Integer.valueOf(itemId).equals(binding.conDiv.getChildAt(i).getTag())) {
                                       binding.conDiv.removeViewAt(i);
                                       break;
                                   }
                               }
                           }
                       }

                   }

                   @Override
                   public void onError(Throwable e) {
                       e.printStackTrace();
                       Utils.toastShort(mContext,"保存失败");
                   }

                   @Override
                   public void onComplete() {
                       DialogHelper.getInstance().close();
                   }
               });
   }
}
