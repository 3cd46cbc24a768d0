/*
 * Lists the saved medleys from the local SQLite cache and gives each row three actions: a tap
 * reopens it in MusicCutActivity by its id, one button exports its MP3, and another deletes it
 * after a confirmation. cutInfos is the one list shared by the adapter and every click handler,
 * and each handler checks the position against it before reading from it. loadCuts refills it from
 * the database on each onStart and again after every delete confirmation. Export and delete both
 * find the files through cutFolder, so the cache layout is written in one place.
 */
package com.selvelio.dance.view.musiccut;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.music.player.lib.bean.MusicCutInfo;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.view.MusicCommentTitleView;
import com.selvelio.dance.R;
import com.selvelio.dance.adapter.MusicCutListAdapter;
import com.selvelio.dance.base.BaseActivity;
import com.selvelio.dance.mp3tool.Fun;
import com.selvelio.dance.music.bean.dialog.QuireDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * "我的剪辑": the saved medleys (mycut rows with status 1), newest first. Each row can export its
 * MP3 (made by "剪切" under &lt;cache&gt;/MusicCut/&lt;id&gt;/&lt;id&gt;.mp3) to the music folder, or be deleted.
 */
public class activity_musiccut_cutlist extends BaseActivity {

    private MusicCutListAdapter adapter;
    /**
     * Refilled in place by loadCuts and handed to the adapter again after each refill.
     */
    private final List<MusicCutInfo> cutInfos = new ArrayList<>();
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_cut_list);
        MusicCommentTitleView titleView = (MusicCommentTitleView) findViewById(R.id.music_cut_list_title);
        titleView.setTitle("我的剪辑");
        titleView.setOnTitleClickListener(new MusicCommentTitleView.OnTitleClickListener() {
            @Override
            public void onBack(View view) {
                super.onBack(view);
                finish();
            }
        });
        emptyView = (TextView) findViewById(R.id.music_cut_list_empty);
        RecyclerView list = (RecyclerView) findViewById(R.id.music_cut_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MusicCutListAdapter(this);
        // Empty at this point; the rows first arrive from loadCuts in onStart.
        adapter.setData(cutInfos);
        adapter.setOnDaoChuClickListener(new MusicCutListAdapter.onDaoChuClickListener() {
            @Override
            public void onDaoChuClick(int position) {
                // A position reported by the adapter may no longer fit the list after a reload, so
                // it is checked before indexing.
                if (position >= 0 && position < cutInfos.size()) exportCut(cutInfos.get(position));
            }
        });
        adapter.setOnDeleteClickListener(new MusicCutListAdapter.onDeleteClickListener() {
            @Override
            public void deleteClick(int position) {
                if (position >= 0 && position < cutInfos.size()) confirmDelete(cutInfos.get(position));
            }
        });
        list.setAdapter(adapter);
        // Tapping a saved medley reopens it in the cut screen.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener goes on each row view as it attaches, and getChildAdapterPosition
                // looks the row up at click time, so a recycled view reports its current position;
                // a view with no position gives -1, which fails the check.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = list.getChildAdapterPosition(v);
                        if (position >= 0 && position < cutInfos.size()) {
                            startActivity(new Intent(activity_musiccut_cutlist.this, MusicCutActivity.class)
                                    .putExtra("CutId", cutInfos.get(position).getId()));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate picks up medleys saved or changed in
        // MusicCutActivity when the user comes back to this screen.
        loadCuts();
    }

    private void loadCuts() {
        cutInfos.clear();
        cutInfos.addAll(SqlLiteCacheManager.getInstance().queryMusicCutInfos());
        adapter.setData(cutInfos);
        emptyView.setVisibility(cutInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Folder of one medley's files in the cache. */
    private File cutFolder(MusicCutInfo info) {
        // Example: a medley with id 7 lives in <cache>/MusicCut/7, and its MP3 is 7.mp3 in there.
        return new File(Fun.GetCachePath(this) + File.separator + "MusicCut" + File.separator + info.getId());
    }

    private void exportCut(MusicCutInfo info) {
        File mp3 = new File(cutFolder(info), info.getId() + ".mp3");
        // A missing or zero-byte file is treated as not yet cut, so the user is asked to cut again
        // instead of exporting an empty file.
        if (!mp3.exists() || mp3.length() == 0) {
            Toast.makeText(this, "没有找到剪辑文件，请重新剪切", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = null;
        // Prefers the app's external Music folder; if storage is not mounted or
        // getExternalFilesDir returns null, the copy goes to Music under internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        }
        if (dir == null) dir = new File(getFilesDir(), "Music");
        if (!dir.exists()) dir.mkdirs();
        String name = TextUtils.isEmpty(info.getTitle()) ? "剪辑" + info.getId() : info.getTitle();
        // Characters that file names cannot hold are replaced by "_": the title "A/B: mix" becomes
        // "A_B_ mix.mp3", and an empty title gives 剪辑 plus the id. A file already there with the
        // same name is overwritten, since FileOutputStream truncates it.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        File target = new File(dir, name + ".mp3");
        try {
            copyFile(mp3, target);
            Toast.makeText(this, "导出成功：" + target.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "导出失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks; read returns -1 at the end of the file, which stops the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void confirmDelete(final MusicCutInfo info) {
        QuireDialog.getInstance(this)
                .setTitleText("删除剪辑")
                .setContentText("确定删除“" + (TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle()) + "”吗？")
                .setSubmitTitleText("删除")
                .setCancelTitleText("取消")
                .setOnQueraConsentListener(new QuireDialog.OnQueraConsentListener() {
                    @Override
                    public void onConsent(QuireDialog dialog) {
                        // The files are removed only after the database row was deleted, so a
                        // failed delete keeps both; the list is reloaded in either case.
                        if (SqlLiteCacheManager.getInstance().deleteMusicCutInfo(info.getId())) {
                            deleteDir(cutFolder(info));
                            Toast.makeText(activity_musiccut_cutlist.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                        loadCuts();
                    }
                }).show();
    }

    /**
     * Children are deleted first because File.delete removes only empty directories; listFiles
     * gives null when the folder is missing or not a directory, and then only dir.delete is tried.
     */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) deleteDir(f);
                else f.delete();
            }
        }
        dir.delete();
    }
}
