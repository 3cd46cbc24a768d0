/*
 * Lists the cached audio from SqlLiteCacheManager.queryCacheVideos. When a row's cut button is
 * pressed, that audio is inserted as an item of the cut given in the "CutId" extra and the screen
 * closes. MusicCutActivity then reloads its list in onStart; the back button just finishes.
 */
package com.selvelio.dance.view.musiccut;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MusicCutSelectAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.bean.MusicCutSelectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MusicSelectActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btnBack;
    private Context mContext;
    private RecyclerView list;
    private MusicCutSelectAdapter McsAdapter;
    private long CutId;


    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_cut_select);
        // The id is 0 when the caller passes no extra.
        CutId=this.getIntent().getLongExtra("CutId",0);
        Log.i("MCUT:",CutId+"-select");

        mContext =this;
        initData();
    }




    private void initData() {

        btnBack=(ImageView) findViewById(R.id.mcs_backbtn);
        btnBack.setOnClickListener(this);

        McsAdapter = new MusicCutSelectAdapter(MusicSelectActivity.this);
        list = (RecyclerView) findViewById(R.id.mcs_rv1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        list.setAdapter(McsAdapter);

        final List<MusicCutSelectBean> McsBean = new ArrayList<MusicCutSelectBean>();
        // One bean per cached audio, in query order. The position given to cutClick indexes this
        // list.
        List<BaseAudioInfo> McsList =SqlLiteCacheManager.getInstance().queryCacheVideos();
        for(BaseAudioInfo info:McsList){
            McsBean.add(new MusicCutSelectBean(info.getAudioName(),info.getAudioId(),info.getAudioDurtion(),info.toString(),info.getAudioType()));
        }

        McsAdapter.setOnCutClickListener(new MusicCutSelectAdapter.onCutClickListener() {
            @Override
            public void cutClick(int position) {
                MusicCutSelectBean NowBean=McsBean.get(position);
                new Vector<>();
                SqlLiteCacheManager.getInstance().insertMusicCutItem(MusicSelectActivity.this.CutId,NowBean.getAudioId());
                ((Activity)MusicSelectActivity.this.mContext).finish();
                return;
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        McsAdapter.setData(McsBean);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mcs_backbtn:
                finish();
                break;
            default:break;
        }
    }
}
