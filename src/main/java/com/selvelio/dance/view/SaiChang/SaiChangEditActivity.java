/*
 * Lets the user edit one item loaded from the server and send it back: a list of dance types, each
 * with a time in seconds, a music count and its assigned musics, plus a choice between two pangbai
 * options. SaiChangEditVM starts two requests in its constructor and calls back
 * loadItemDataSuccess, which builds the type rows, and loadItemMusicListSuccess, which only stores
 * the catalogue that the add button draws from. itemData is the shared state: every click handler
 * edits it in place, and the row views are rebuilt from it. SortCurTypeIndex records which type
 * row opened the sort, time or music dialog, and that dialog's buttons act on that row. A
 * successful save closes the screen with result 2, and the title's back button closes it with
 * result 1.
 */
package com.selvelio.dance.view.SaiChang;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.app.AppApplication;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.bean.mnsc.ItemList;
import com.selvelio.dance.bean.mnsc.MusicBean;
import com.selvelio.dance.databinding.MoniSaichangItemEditBinding;
import com.selvelio.dance.helper.DialogHelper;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.login.LoginByYZMActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaiChangEditActivity extends BaseActivity implements SaiChangEditView, View.OnClickListener {

  SaiChangEditVM saiChangEditVM;
  MoniSaichangItemEditBinding binding;
  Context mContext;
  int itemId = 0;
  LayoutInflater inflater;
  /**
   * Pixels per dp, truncated to an int, used to scale the 10dp row margins.
   */
  int dip;
  /**
   * The item being edited; null until loadItemDataSuccess runs, after which the handlers and the
   * save read and change it in place.
   */
  ItemList itemData;
  /**
   * Music catalogue from the second request; it stays null until that request arrives, and until
   * then the add button refuses to add.
   */
  List<MusicBean> musicList;
  /**
   * Position in itemData's type list of the row whose dialog was opened last; the sort,
   * time-confirm and preset buttons act on this row.
   */
  int SortCurTypeIndex = 0;
  /**
   * Seconds held by the time dialog: set from the row when the dialog opens, changed by the seek
   * bar, and applied by the confirm button.
   */
  int dialogBsTime = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.moni_saichang_item_edit);
    mContext = this;


    // applyDimension gives 1dp in pixels and the cast truncates it, so density 3 gives 3 (10dp
    // margins become 30px) and density 1.5 gives 1.
    dip = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());


    inflater = LayoutInflater.from(this);

    // The launching intent must carry an int extra itemId; if the intent has no extras at all,
    // getExtras returns null.
    itemId = this.getIntent().getExtras().getInt("itemId");

    // Building the view model starts both requests at once, and their callbacks may arrive in
    // either order.
    saiChangEditVM = new SaiChangEditVM(mContext,this, this.mActvity, itemId);


    initData();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Result code 1 is handled as a pick from the music list opened by a replace button;
    // musicIndex is a position in the whole music list, not within one type.
    if(resultCode == 1){
      int musicIndex = data.getIntExtra("musicIndex",0);

      itemData.getMusicList().get(musicIndex).setMusic_id( data.getIntExtra("musicId",0) );
      itemData.getMusicList().get(musicIndex).setMusicName( data.getStringExtra("musicName") );
      itemData.getMusicList().get(musicIndex).setMusicPath( data.getStringExtra("musicPath") );

      // Redraws the replace dialog for the changed entry's type so that the new name shows.
      formatItemMusicView(itemData.getMusicList().get(musicIndex).getType_id(),
              itemData.getMusicList().get(musicIndex).getTypeName());
    }
  }

  /**
   * Formats seconds as minutes:seconds with a trailing s and pads the seconds to two digits: 75
   * gives 1:15s, 65 gives 1:05s and 180 gives 3:00s.
   */
  String getBsTimeToString(int time){
    int min=time/60;
    int sec=time%60;
    String ssec = sec +"";
    if(sec < 10){
      ssec="0"+sec;
    }
    return min+":"+ssec +"s";
  }

  /**
   * Returns the name of the first music of this type in list order, or an empty string when the
   * type has none.
   */
  String getMusicNameFromTypeId(int typeId){
    String musicName = "";

    for (int i=0;i< itemData.getMusicList().size();i++){
      if(itemData.getMusicList().get(i).getType_id() == typeId){
        musicName = itemData.getMusicList().get(i).getMusicName();
        break;
      }
    }
    return musicName;
  }

  @Override
  public void loadItemMusicListSuccess(Result result) {
    // Utils.DeBase64Str decodes the payload, which must be a JSON array with one MusicBean per
    // element; anything other than an array throws from getAsJsonArray.
    String data = Utils.DeBase64Str(result.getData());

    musicList = new ArrayList<MusicBean>();
    JsonParser parser = new JsonParser();
    JsonArray array = parser.parse(data).getAsJsonArray();
    for (JsonElement json : array) {
      MusicBean sup = new Gson().fromJson(json.toString(), MusicBean.class);
      musicList.add(sup);
    }
  }

  @Override
  public void loadItemDataSuccess(Result result) {
    String data = Utils.DeBase64Str(result.getData());
    // Rebuilds itemData from the response, replacing any local edits, then draws the rows and the
    // pangbai highlight.
    itemData = new Gson().fromJson(data, ItemList.class);

    formatItemListView();
    formatPangBai();

  }

  /**
   * Fills the replace dialog with one type's musics, numbered 01, 02 and so on in list order; the
   * old rows are removed first so that reopening the dialog does not stack them.
   */
  void formatItemMusicView(int typeId, String typeName){
    binding.dialogItemMusicList.removeAllViewsInLayout();
    int sortNumNum =0;
    for(int i=0;i<itemData.getMusicList().size();i++){
      ItemList.ItemListMusic info = itemData.getMusicList().get(i);
      if(info.getType_id() != typeId){
        continue;
      }
      View view = inflater.inflate(R.layout.moni_saichang_item_edit_tmp_item_music_row, null);
      sortNumNum++;
      String sortNumStr =sortNumNum+"";
      if(sortNumNum < 10){
        sortNumStr="0"+sortNumNum;
      }

      ((TextView)view.findViewById(R.id.sortnum)).setText(sortNumStr);
      ((TextView)view.findViewById(R.id.music_name)).setText(info.getMusicName());
      ((TextView)view.findViewById(R.id.edit_btn)).setText("替换");

      // Index in the full music list, captured for each row so that the replace button reports
      // which entry to change back to onActivityResult.
      int jIndex = i;

      ((TextView)view.findViewById(R.id.edit_btn)).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(mActvity,
                  MusicListActivity.class);
          intent.putExtra("musicIndex",jIndex);
          intent.putExtra("danceTypeId",typeId);
          intent.putExtra("danceTypeName",typeName);
          startActivityForResult(intent,1);

        }
      });

      binding.dialogItemMusicList.addView(view);

    }
  }


  /**
   * Rebuilds every type row from itemData; it runs after each reorder or time change, so the row
   * positions captured by the handlers always match the list.
   */
  void formatItemListView(){
    binding.itemEditList.removeAllViewsInLayout();
    for (int i = 0; i< itemData.getTypeList().size();i++){

      ItemList.ItemListType itemType = itemData.getTypeList().get(i);

      View tableRow = inflater.inflate(R.layout.moni_saichang_item_edit_tmp_list, null);

      LinearLayout.LayoutParams tableRowParams=
              new LinearLayout.LayoutParams
              (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // 10dp margins on the left, top and right and none at the bottom, so the rows are separated
      // only by their top margins.
      tableRowParams.setMargins(10*dip, 10*dip, 10*dip, 0);

      ((TextView)tableRow.findViewById(R.id.item_type_list_type_name)).setText(itemType.getTypeName());
      ((TextView)tableRow.findViewById(R.id.item_type_list_bs_time)).setText(getBsTimeToString(itemType.getBs_time()));
      ((TextView)tableRow.findViewById(R.id.item_type_list_music_name)).setText(getMusicNameFromTypeId(itemType.getType_id()));
      ((TextView)tableRow.findViewById(R.id.item_type_list_music_num)).setText(itemType.getMusic_num()+"");

      // Each handler below first stores this row position in SortCurTypeIndex, so the dialog it
      // opens knows which type to change.
      int CurIndex = i;

      tableRow.findViewById(R.id.item_type_list_music_name).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SortCurTypeIndex = CurIndex;
          formatItemMusicView(itemType.getType_id(), itemType.getTypeName());
          binding.dialogItemMusic.setVisibility(View.VISIBLE);
        }
      });

      tableRow.findViewById(R.id.item_type_list_bs_time).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SortCurTypeIndex = CurIndex;
          // Presets the time dialog to this row's time, so confirming without moving the bar keeps
          // the time unchanged.
          binding.dialogCurTime.setText(getBsTimeToString(itemType.getBs_time()));
          dialogBsTime = itemType.getBs_time();
          binding.seekBar5.setProgress(dialogBsTime);
          binding.dialogView.setVisibility(View.VISIBLE);
        }
      });


      tableRow.findViewById(R.id.item_type_list_sortbtn).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SortCurTypeIndex = CurIndex;
          binding.itemSortDialog.setVisibility(View.VISIBLE);
          Log.i("CurIndex",CurIndex + "====");
        }
      });



      tableRow.findViewById(R.id.item_type_list_num_subbtn).setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {

          //更新UI
          Integer maxNum = itemType.getMusic_num();

          if(maxNum == 1){
            Utils.toastShort(mContext,"最少1首音乐");
            return;
          }

          Integer newMaxNum = maxNum -1;
          //逻辑
          int cutIndex=0;
          List<ItemList.ItemListMusic> newMusicList = new ArrayList<>();
          for (ItemList.ItemListMusic info : itemData.getMusicList()){
            if(info.getType_id() == itemType.getType_id()){
              // Keeps the first newMaxNum musics of this type in list order and drops every later
              // one; for example, with 3 musics a newMaxNum of 2 keeps two, and the third is
              // skipped once cutIndex reaches 2, while musics of other types pass through.
              if(cutIndex == newMaxNum){
                continue;
              }
              newMusicList.add(info);
              cutIndex++;
            }else{
              newMusicList.add(info);
            }
          }
          // Writes the new count and the new list to itemData but redraws only this row's number.
          itemData.getTypeList().get(CurIndex).setMusic_num(newMaxNum);
          itemData.setMusicList(newMusicList);
          ((TextView) tableRow.findViewById(R.id.item_type_list_music_num)).setText(newMaxNum + "");

        }
      });

      tableRow.findViewById(R.id.item_type_list_num_addbtn).setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {

          //逻辑
          MusicBean musicRow = getMusicRowFromDanceType(itemType.getType_id());
          if(musicRow == null){
            Utils.toastShort(mContext,"超出上限");
            return;
          }



          //更新UI
          Integer maxNum = itemType.getMusic_num();

          // A type may hold at most 10 musics, and this check runs after the catalogue lookup, so
          // either one can stop the add.
          if(maxNum == 10){
            Utils.toastShort(mContext,"超出上限");
            return;
          }

          // ItemListMusic is an inner class, so creating one needs an enclosing ItemList instance,
          // and a new one is used here.
          ItemList.ItemListMusic addMusic = new ItemList().new ItemListMusic();

          // Sets the id to 0 and copies the other ids, the name and the path from the item and the
          // catalogue row; typeName is left unset.
          addMusic.setId(0);
          addMusic.setItem_id(itemData.getId());
          addMusic.setMusic_id(musicRow.getId());
          addMusic.setType_id(musicRow.getDance_type_id());
          addMusic.setUid(itemData.getUid());
          addMusic.setMusicName(musicRow.getName());
          addMusic.setMusicPath(musicRow.getMusic());

          // The new music is appended to the end of the whole list, so one type's musics need not
          // stay together; display and trimming match by type id, not by position.
          itemData.getMusicList().add(addMusic);

          Integer newMaxNum = maxNum +1;
          itemData.getTypeList().get(CurIndex).setMusic_num(newMaxNum);

          ((TextView) tableRow.findViewById(R.id.item_type_list_music_num)).setText(newMaxNum + "");
        }
      });

      binding.itemEditList.addView(tableRow, tableRowParams);
    }
  }

  /**
   * Returns a catalogue music of this type whose id is not yet in the item's music list, or null.
   * Returns null while musicList is not loaded.
   */
  MusicBean getMusicRowFromDanceType(Integer danceTypeId){
    MusicBean findMusic = new MusicBean();
    if(musicList == null){
      return null;
    }

    // Picks the first unused music of this type in catalogue order, checking each candidate
    // against every music id already in the item.
    for (MusicBean tmpMucib: musicList){
      if(tmpMucib.getDance_type_id() != danceTypeId){
        continue;
      }

      Boolean isFindIt = false;
      for (ItemList.ItemListMusic tmpItemListMusic: itemData.getMusicList()){
        if(tmpItemListMusic.getMusic_id() == tmpMucib.getId().intValue()){
          isFindIt = true;
          break;
        }
      }

      if(isFindIt == false){
        return tmpMucib;
      }

    }

    return null;
  }

  void initData(){
    // The sort, pangbai, time, save and close buttons all go to onClick below, which switches on
    // the view id.
    binding.itemListSortClose.setOnClickListener(this);
    binding.itemListSortUp.setOnClickListener(this);
    binding.itemListSortDown.setOnClickListener(this);

    binding.itemPangbai1.setOnClickListener(this);
    binding.itemPangbai2.setOnClickListener(this);

    binding.btnConfirmTime.setOnClickListener(this);
    binding.dialogBstime60.setOnClickListener(this);
    binding.dialogBstime75.setOnClickListener(this);
    binding.dialogBstime90.setOnClickListener(this);
    binding.dialogBstime105.setOnClickListener(this);

    binding.editConfirmBtn.setOnClickListener(this);

    binding.seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
    {

      @Override
      public void onStartTrackingTouch(SeekBar seekBar)
      {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar)
      {

      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress,
                                    boolean fromUser)
      {
        // Clamps the shown and stored time to 10–180 seconds whatever the bar reports: progress 5
        // gives 0:10s and 200 gives 3:00s.
        if(progress < 10){
          progress = 10 ;
        }else if (progress > 180){
          progress = 180;
        }

        dialogBsTime = progress;
        binding.dialogCurTime.setText(getBsTimeToString(progress));
      }
    });

    binding.dialogItemCloseBtn.setOnClickListener(this);

    binding.title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
      @Override
      public void onBack(View view) {
        super.onBack(view);

        // Back closes the screen with result 1 without sending the edits.
        SaiChangEditActivity.this.setResult(1);
        SaiChangEditActivity.this.finish();
      }
    });

  }

  /**
   * Sets both buttons to gray, then highlights the one matching pangbai; any value other than 1 or
   * 2 leaves both gray.
   */
  void formatPangBai(){

    binding.itemPangbai1.setBackgroundResource(R.drawable.bg_musiccut_gray);
    binding.itemPangbai2.setBackgroundResource(R.drawable.bg_musiccut_gray);

    if(itemData.getPangbai() == 1){
      binding.itemPangbai1.setBackgroundResource(R.drawable.cut_music_list_color_0);
    }

    if(itemData.getPangbai() == 2){
      binding.itemPangbai2.setBackgroundResource(R.drawable.cut_music_list_color_0);
    }

  }

  /**
   * Applies the time to the row chosen by SortCurTypeIndex, closes the time dialog and rebuilds
   * the rows so that the new time shows.
   */
  void resetItemTypeBsTime(Integer time){

    itemData.getTypeList().get(SortCurTypeIndex).setBs_time(time);

    binding.dialogView.setVisibility(View.GONE);

    formatItemListView();
  }

  /**
   * Sends the item with path, name and type name blanked (the server fills them from the ids).
   */
  void ConfirmSave(){

    // The names go blank only in the data sent; the rows keep showing them (e.g. after a failed save).
    List<String[]> shown = new ArrayList<>();
    for(int i=0;i< itemData.getMusicList().size();i++){
      ItemList.ItemListMusic m = itemData.getMusicList().get(i);
      shown.add(new String[]{m.getMusicPath(), m.getMusicName(), m.getTypeName()});
      m.setMusicPath("");
      m.setMusicName("");
      m.setTypeName("");
    }
    // toString on itemData produces the request body while the fields are blank; the loop below
    // restores them by the same indexes, which still match because the list does not change in
    // between.
    String itemDataStr = itemData.toString();
    for(int i=0;i< shown.size();i++){
      itemData.getMusicList().get(i).setMusicPath(shown.get(i)[0]);
      itemData.getMusicList().get(i).setMusicName(shown.get(i)[1]);
      itemData.getMusicList().get(i).setTypeName(shown.get(i)[2]);
    }

    // The request runs on an io thread and the result is delivered on the main thread, so the
    // toasts and finish run on the UI thread.
    HttpUtils.getRetrofitInterface().moniSaiChangUpdateItem(itemDataStr).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableObserver<Result>() {
              @Override
              public void onNext(Result mResult) {
                // Codes 1008 and 1004 clear the saved appuser, open the login screen and finish
                // this one; any code other than 0000 shows the server's message and keeps the
                // edits.
                if (mResult.getCode().equals("1008") || mResult.getCode().equals("1004")) {
                  //重新登录
                  AppApplication.preferencesUtil.saveParam("appuser", "");
                  Intent intent = new Intent(mActvity, LoginByYZMActivity.class);
                  mContext.startActivity(intent);
                  mActvity.finish();
                } else if (!mResult.getCode().equals("0000")) {
                  //业务错误
                  Utils.toastShort(mContext, mResult.getMsg());

                }else{
                  Utils.toastShort(mContext, "保存成功");
                  getIntent();
                  // Result 2 is set before finish so that the caller receives it.
                  setResult(2);
                  finish();
                }
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                // A failed request only shows a toast, and itemData is left as edited.
                Utils.toastShort(mContext, "保存失败");
              }

              @Override
              public void onComplete() {
                // Closes the DialogHelper dialog when the request completes normally; RxJava does
                // not call onComplete after onError.
                DialogHelper.getInstance().close();
              }
            });

  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.item_list_sort_close:
        binding.itemSortDialog.setVisibility(View.GONE);
        break;
      case R.id.item_list_sort_up: {
        //更新UI
        ItemList.ItemListType aType = itemData.getTypeList().get(SortCurTypeIndex);

        if (SortCurTypeIndex == 0) {
          return;
        }

        // Swaps the row with the one above it and moves SortCurTypeIndex along, so pressing up
        // again moves the same type: from index 2 it goes to 1, and the types at 1 and 2 trade
        // places.
        int aIndex = SortCurTypeIndex;
        SortCurTypeIndex--;
        int bIndex = SortCurTypeIndex;
        ItemList.ItemListType bType = itemData.getTypeList().get(bIndex);

        itemData.getTypeList().set(bIndex, aType);
        itemData.getTypeList().set(aIndex, bType);

        formatItemListView();
      }
      break;

      case R.id.item_list_sort_down: {
        //更新UI
        ItemList.ItemListType aType = itemData.getTypeList().get(SortCurTypeIndex);

        // Does nothing at the last position; otherwise it mirrors the up case.
        if (SortCurTypeIndex == itemData.getTypeList().size()-1) {
          return;
        }

        int aIndex = SortCurTypeIndex;
        SortCurTypeIndex++;
        int bIndex = SortCurTypeIndex;
        ItemList.ItemListType bType = itemData.getTypeList().get(bIndex);

        itemData.getTypeList().set(bIndex, aType);
        itemData.getTypeList().set(aIndex, bType);

        formatItemListView();
      }
      break;

      case R.id.item_pangbai_1: {
        itemData.setPangbai(1);
        formatPangBai();
      }
      break;

      case R.id.item_pangbai_2: {
        itemData.setPangbai(2);
        formatPangBai();
      }
      break;

      // Confirm applies the seek bar's value, while the four presets apply 60, 75, 90 or 105
      // seconds (1:00s to 1:45s) directly.
      case R.id.btn_confirm_time:
        resetItemTypeBsTime(dialogBsTime);
        break;

      case R.id.dialog_bstime_60:
        resetItemTypeBsTime(60);
        break;

      case R.id.dialog_bstime_75:
        resetItemTypeBsTime(75);
        break;

      case R.id.dialog_bstime_90:
        resetItemTypeBsTime(90);
        break;

      case R.id.dialog_bstime_105:
        resetItemTypeBsTime(105);
        break;

      case R.id.edit_confirm_btn:

        ConfirmSave();

        break;

      case R.id.dialog_item_close_btn:
        binding.dialogItemMusic.setVisibility(View.GONE);
        break;
    }
  }
}
