/*
 * Shows the user's song lists, fetched from the server, in a ListView and lets the user create,
 * rename or delete lists, or add a track to one. querySongList decodes the Base64 response into
 * jsonArray and fills two parallel id/name lists indexed by row position. The adapter reads
 * jsonArray, while row taps and edit menus read the id/name lists, so all three must stay in step.
 * Create, rename and delete each call the server and then re-query. onRestart also re-queries. The
 * pageFrom extra decides whether a row tap adds the musicId track to that list or opens the list.
 */
package com.selvelio.dance.music.bean.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.NewSongRecommendBean;
import com.selvelio.dance.bean.Result;
import com.selvelio.dance.http.HttpUtils;
import com.selvelio.dance.music.bean.dialog.MusicMusicDetailsDialog;
import com.selvelio.dance.utils.Utils;
import com.selvelio.dance.view.music.RecentPlayActivity;
import com.selvelio.dance.view.music.SongListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MySongListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the binding fills lvSongList
     * and tv_title, so both are null before bind and after unbind.
     */
    Unbinder unbinder ;
    ListView lvSongList;
    MusicCommentTitleView tv_title;
    /**
     * Holds the last parsed list response; it stays null until the first query succeeds, which
     * makes the adapter report zero rows.
     */
    private JSONArray jsonArray;
    private ClickItemContentAdapter clickItemContentAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Server ids of the lists in row order, rebuilt together with songListNames on each query; a
     * missing id is stored as -1.
     */
    List<Integer> songLists = new ArrayList<>();
    List<String> songListNames = new ArrayList<>();
    private String pageFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_song_list);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        pageFrom = intent.getStringExtra("pageFrom");
        // Defaults to -1 when the caller passes no track; the id is sent to the server only when
        // pageFrom selects the add path.
        int musicId = intent.getIntExtra("musicId", -1);

        // Starts an asynchronous load; the adapter is attached later in its callback, so the list
        // stays empty until the response arrives.
        querySongList();
        // The subtitle text acts as the create button, which is wired in onSubTitleClick below.
        tv_title.setSubTitle("新建");
        tv_title.setSubTitleSize(16);
        tv_title.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener(){
            @Override
            public void onBack(View v) {
                super.onBack(v);
                finish();
            }
            @Override
            public void onSubTitleClick(View v) {
                super.onSubTitleClick(v);
                newCreate(v);
            }
        });
        lvSongList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only these three origins add a track; any other value, including null or the
                // empty string set after a successful add, opens the list instead.
                if ("pageCache".equals(pageFrom) || "pageNewSongRecommend".equals(pageFrom) || "pageMusicSearch".equals(pageFrom)) {
                    // Both ids go to the server as strings: for example, musicId 42 and a row
                    // whose id is 7 are sent as "42" and "7".
                    HttpUtils.getRetrofitInterface().addMusicToList(String.valueOf(musicId), String.valueOf(songLists.get(position)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver<Result>() {
                                @Override
                                public void onNext(Result result) {
                                    String msg = result.getMsg();
                                    String data = Utils.DeBase64Str(result.getData());
                                    // The decoded data field decides the outcome: an empty string
                                    // shows the server message, "true" counts as success, and any
                                    // other value shows nothing.
                                    if ("".equals(data)) {
                                        Toast.makeText(mActvity, msg, Toast.LENGTH_SHORT).show();
                                    } else if ("true".equals(data)) {
                                        // Clearing pageFrom makes later row taps on this screen
                                        // open lists instead of adding the same track again.
                                        pageFrom = "";
                                        Toast.makeText(mActvity, "添加成功", Toast.LENGTH_SHORT).show();
                                        // The opened screen receives the chosen list's id and
                                        // name, both read at the same row position.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("pageFromInter",2);
                                        bundle.putInt("songListId",songLists.get(position));
                                        bundle.putString("songListName",songListNames.get(position));
                                        startActivity(RecentPlayActivity.class,bundle);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Log.i(TAG, "onError: " + e);
                                    // Network and parsing failures end here; the user sees only a
                                    // generic failure toast.
                                    Toast.makeText(mActvity, "添加失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                    Log.i(TAG, "onComplete: ");
                                }
                            });
                } else {
                    // Outside the add flow, a row tap simply opens the list, passing its id and
                    // name from the same position.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageFromInter",2);
                    bundle.putInt("songListId",songLists.get(position));
                    bundle.putString("songListName",songListNames.get(position));
                    startActivity(SongListActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels list queries still in flight before unbind clears the views on the next line, so
        // their callbacks do not reach a list that is gone.
        compositeDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the lists each time the activity returns from being stopped, so names or counts
        // changed on other screens appear.
        querySongList();

    }

    /**
     *  调用查询创建的歌单接口
     *  Data Json {
     *  "id":"1",
     *  "name":"我的歌单",
     *  "musicNumber":13
     *  }
     */

    private void querySongList() {

        // Only this query is tracked in compositeDisposable; its result replaces jsonArray and
        // both position lists.
        compositeDisposable.add(HttpUtils.getRetrofitInterface().querySongList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // The data field is Base64 text; it is decoded before being parsed as a
                        // JSON array of objects with id, name and musicNumber.
                        String jsonStr = Utils.DeBase64Str(result.getData());
                        Log.i("Morgan:MySongList", "查询创建的歌单: " + Utils.DeBase64Str(result.getData()));
                        try {
                            // If parsing throws here, jsonArray and both lists keep their previous
                            // contents, so rows and click targets still agree.
                            jsonArray = new JSONArray(jsonStr);
                            Log.i("Morgan:MySong", "jsonArray: " + jsonArray);
                            // 按位置缓存歌单 id 与名称
                            songLists.clear();
                            songListNames.clear();
                            // Each object adds one entry to each list, so index i in songLists,
                            // songListNames and jsonArray refers to the same list; a missing name
                            // is stored as null.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                songLists.add(jsonArray.getJSONObject(i).optInt("id", -1));
                                songListNames.add(jsonArray.getJSONObject(i).optString("name", null));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A fresh adapter is attached after every reply, so the ListView
                                // redraws from whatever jsonArray now holds, even when parsing
                                // failed.
                                clickItemContentAdapter = new ClickItemContentAdapter();
                                lvSongList.setAdapter(clickItemContentAdapter);
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Called from the back view's click listener set up in the view binding class.
     */
    public void onViewClicked() {
        finish();
    }

    public void newCreate(View view) {
        // The "-999" id tells showInputDialog to create a list instead of renaming one.
        showInputDialog("-999", null);
    }

    /**
     * Shared by create and rename: songListId "-999" creates a list, and any other value is the id
     * to rename; a non-null reName becomes both the dialog title and the input hint.
     */
    private void showInputDialog(String songListId, String reName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_input_sure_cancel, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText et_input = view.findViewById(R.id.et_input);
        if (reName != null) {
            et_input.setHint(reName);
            tv_title.setText(reName);
        }
        TextView btn_input_cancle = view.findViewById(R.id.btn_input_cancle);
        TextView btn_input_ok = view.findViewById(R.id.btn_input_ok);

        // The dialog is built before the button listeners so that they can dismiss it.
        AlertDialog dialog = builder.create();
        btn_input_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_input_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String songListName = et_input.getText().toString().trim();
                // Blank or whitespace-only input shows a prompt and returns before dismiss, so the
                // dialog stays open for another try.
                if ("".equals(songListName)) {
                    Toast.makeText(MySongListActivity.this, "请输入歌单名称", Toast.LENGTH_SHORT).show();
                    return;
                } else if ("-999".equals(songListId)) {
                    newCreateSongList(songListName);
                } else {
                    renameSongListName(songListName);
                }
                dialog.dismiss();
            }

            // Renames the list whose songListId was captured by showInputDialog; the lists are
            // re-queried only when the decoded data is "true".
            private void renameSongListName(String SongListName) {
                HttpUtils.getRetrofitInterface()
                        .renameSongList(songListId, SongListName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<Result>() {
                            @Override
                            public void onNext(Result result) {
                                String data = Utils.DeBase64Str(result.getData());
                                Log.i("Morgan:MySongList", "重命名歌单接口: " + Utils.DeBase64Str(result.getData()));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("true".equals(data)) {
                                            Toast.makeText(mActvity, result.getMsg(), Toast.LENGTH_SHORT).show();
                                            querySongList();
                                        }
                                    }
                                });
                            }
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // Creates a list with the given name and re-queries when the decoded data is "true";
            // errors are only printed.
            private void newCreateSongList(String songListName) {
                HttpUtils.getRetrofitInterface().newCreateSongList(songListName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<Result>() {
                            @Override
                            public void onNext(Result result) {
                                String data = Utils.DeBase64Str(result.getData());
                                Log.i("Morgan:MySongList", "调用新建歌单接口: " + Utils.DeBase64Str(result.getData()));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("true".equals(data)) {
                                            Toast.makeText(MySongListActivity.this, "新建歌单成功", Toast.LENGTH_SHORT).show();
                                            querySongList();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit) {
            // The tag holds the position that getView last stored on this recycled icon, so it
            // matches the row the icon currently shows.
            final int position = (int) v.getTag();
            // Opens the edit menu for that row; the chosen entry is handled by onMusicMenuClick.
            MusicMusicDetailsDialog.getInstance(this, null, MusicMusicDetailsDialog.DialogScene.EDIT_SONG_LIST)
                    .setMusicOnItemClickListener(new MusicOnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int menuId, long audioId) {
                            // Uses the row position captured above; audioId from the menu is
                            // ignored.
                            onMusicMenuClick(position, menuId, null);
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps the menu choice to a rename or a delete of the list at position; listBean is not read,
     * and other menu ids do nothing.
     */
    protected void onMusicMenuClick(int position, int menuId, NewSongRecommendBean.ListBean listBean) {
        if (menuId == MusicMusicDetailsDialog.MENU_RENAME_LIST) {
            // The id becomes a string, for example 7 becomes "7", which differs from "-999", so
            // the dialog takes the rename path.
            showInputDialog(songLists.get(position) + "", "重命名歌单");
        } else if (menuId == MusicMusicDetailsDialog.MENU_DELETE_LIST) {
            requestDeleteSongList(songLists.get(position) + "");

        }
    }

    /**
     * Deletes the list by id, then re-queries after any reply whether or not the data is "true",
     * so the rows match the server afterwards.
     */
    private void requestDeleteSongList(String SongListId) {
        HttpUtils.getRetrofitInterface().deleteSongList(SongListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        String data = Utils.DeBase64Str(result.getData());
                        Log.i("Morgan:MySongList", "调用删除歌单接口: " + Utils.DeBase64Str(result.getData()));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("true".equals(data)) {
                                    Toast.makeText(mActvity, "删除歌单成功", Toast.LENGTH_SHORT).show();

                                }
                                querySongList();
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Draws one row per element of jsonArray, showing its name, its song count and an edit icon;
     * getItem returns null, so callers read the position lists instead.
     */
    public class ClickItemContentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return jsonArray == null ? 0 : jsonArray.length();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder kept in their tag; new rows inflate the layout
            // and cache the child lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item_song_list, parent, false);
                holder.tv_name_song_list = view.findViewById(R.id.tv_name_song_list);
                holder.tv_song_amount = view.findViewById(R.id.tv_song_amount);
                holder.iv_edit = view.findViewById(R.id.iv_edit);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            try {
                // The listener and the position tag are set on every bind because a recycled view
                // may have shown another row before.
                holder.iv_edit.setOnClickListener(MySongListActivity.this);
                holder.iv_edit.setTag(position);
                String songListName = jsonArray.getJSONObject(position).optString("name", null);
                // A missing musicNumber is shown as 0.
                String musicNumber = String.valueOf(jsonArray.getJSONObject(position).optInt("musicNumber", 0));
                holder.tv_name_song_list.setText(songListName);
                holder.tv_song_amount.setText(musicNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }
        /**
         * Caches a row's three child views so that getView avoids repeated lookups.
         */
        class ViewHolder {
            private TextView tv_name_song_list;
            private TextView tv_song_amount;
            private ImageView iv_edit;
        }
    }
}
