/*
 * Builds a bottom sheet in code: a grey title row, one row per menu id that menusOf picks for the
 * scene, and a cancel row. Tapping a menu row closes the sheet, then reports the menu id and the
 * song's audio id to the general listener. For menu 5 it also turns the song into a MusicBean
 * through JSON and hands that to the purchase listener. Both listeners are optional and are set
 * through overloaded setters that return the dialog for chaining, so they must be set before a row
 * can be tapped.
 */
package com.selvelio.dance.music.bean.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicOnItemClickListener;
import com.music.player.lib.util.MusicUtils;
import com.selvelio.dance.bean.MusicBean;
import com.selvelio.dance.utils.dialog.MusicPlayerListDialog;

/**
 * Bottom menu for one song. The entries depend on where it is opened (DialogScene); a tap hands
 * the menu id to the listener:
 * 1 play next, 2 share, 3 delete, 4 collect, 5 buy the clap/beat mix, 6 cache offline,
 * 7 add to a song list, 8 rename the song list, 9 delete the song list.
 */
public class MusicMusicDetailsDialog extends BottomSheetDialog {

    public enum DialogScene {
        /** a cached (local) song */
        SCENE_CACHE,
        /** a song of a server list whose mix is not bought */
        SCENE_BUY,
        /** only the purchase of the mix (from the player) */
        SCENE_BUY2,
        /** a song of a server list whose mix is bought */
        SCENE_SEARCH,
        /** a song inside one of my song lists */
        SCENE_SONG_LIST_MUSIC,
        /** one of my song lists */
        EDIT_SONG_LIST
    }

    /**
     * These ids are what the general listener receives as its second argument, so callers switch
     * on these numbers, and changing a value changes what every caller gets.
     */
    public static final int MENU_NEXT = 1;
    public static final int MENU_SHARE = 2;
    public static final int MENU_DELETE = 3;
    public static final int MENU_COLLECT = 4;
    public static final int MENU_BUY = 5;
    public static final int MENU_CACHE = 6;
    public static final int MENU_ADD_SONG_LIST = 7;
    public static final int MENU_RENAME_LIST = 8;
    public static final int MENU_DELETE_LIST = 9;

    /**
     * May be null; the title then shows only the kind word, and taps report id 0.
     */
    private final BaseAudioInfo mAudioInfo;
    private MusicOnItemClickListener mItemClickListener;
    /**
     * Used only for MENU_BUY. It can be set alongside the general listener, and both then fire for
     * that row.
     */
    private MusicPlayerListDialog.MusicOnItemClickListener mBuyListener;

    public static MusicMusicDetailsDialog getInstance(Context context, BaseAudioInfo audioInfo, DialogScene scene) {
        return new MusicMusicDetailsDialog(context, audioInfo, scene);
    }

    private MusicMusicDetailsDialog(Context context, BaseAudioInfo audioInfo, DialogScene scene) {
        super(context);
        mAudioInfo = audioInfo;
        MusicUtils utils = MusicUtils.getInstance();
        // Every row, including the title and cancel rows, is 50 dp high; pad is the 20 dp inset on
        // the left and right.
        int rowHeight = utils.dpToPxInt(context, 50);
        int pad = utils.dpToPxInt(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        // For example, EDIT_SONG_LIST with audio name X gives "歌单：X". With a null audio or an
        // empty name, the title stays "歌单".
        String name = scene == DialogScene.EDIT_SONG_LIST ? "歌单" : "歌曲";
        if (audioInfo != null && !TextUtils.isEmpty(audioInfo.getAudioName())) {
            name = name + "：" + audioInfo.getAudioName();
        }
        title.setText(name);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(pad, 0, pad, 0);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));

        // Rows are added in the order menusOf returns them, so the array order is the on-screen
        // order. The scene must not be null, because switching on a null enum throws
        // NullPointerException.
        for (int menuId : menusOf(scene)) {
            root.addView(createItem(context, menuId, pad), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(Color.parseColor("#F5F5F5"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        setContentView(root);
    }

    /**
     * Static, so it can be used without building a dialog. SCENE_SONG_LIST_MUSIC lists all seven
     * song entries, while the default branch gives an empty menu that leaves only the title and
     * cancel rows.
     */
    static int[] menusOf(DialogScene scene) {
        switch (scene) {
            case SCENE_CACHE:
                return new int[]{MENU_NEXT, MENU_ADD_SONG_LIST, MENU_DELETE};
            case SCENE_BUY:
                return new int[]{MENU_NEXT, MENU_ADD_SONG_LIST, MENU_BUY, MENU_CACHE};
            case SCENE_BUY2:
                return new int[]{MENU_BUY};
            case SCENE_SEARCH:
                return new int[]{MENU_NEXT, MENU_ADD_SONG_LIST, MENU_CACHE};
            case SCENE_SONG_LIST_MUSIC:
                return new int[]{MENU_NEXT, MENU_SHARE, MENU_DELETE, MENU_COLLECT, MENU_BUY, MENU_CACHE, MENU_ADD_SONG_LIST};
            case EDIT_SONG_LIST:
                return new int[]{MENU_RENAME_LIST, MENU_DELETE_LIST};
            default:
                return new int[0];
        }
    }

    /**
     * An unknown id gives an empty label, so a new menu id needs a case here as well as in
     * menusOf.
     */
    static String labelOf(int menuId) {
        switch (menuId) {
            case MENU_NEXT:
                return "下一首播放";
            case MENU_SHARE:
                return "分享";
            case MENU_DELETE:
                return "删除";
            case MENU_COLLECT:
                return "收藏";
            case MENU_BUY:
                return "购买合拍节拍";
            case MENU_CACHE:
                return "离线缓存";
            case MENU_ADD_SONG_LIST:
                return "添加到歌单";
            case MENU_RENAME_LIST:
                return "重命名歌单";
            case MENU_DELETE_LIST:
                return "删除歌单";
            default:
                return "";
        }
    }

    private View createItem(Context context, final int menuId, int pad) {
        TextView item = new TextView(context);
        item.setText(labelOf(menuId));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the two delete entries are drawn in red; every other entry is dark grey.
        item.setTextColor(menuId == MENU_DELETE || menuId == MENU_DELETE_LIST ? Color.parseColor("#E64340") : Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(pad, 0, pad, 0);
        // The tag also stores the id on the view, although the click handler uses the captured
        // menuId.
        item.setTag(menuId);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before any listener is notified, so listeners see it
                // already closing.
                dismiss();
                // A null song is reported as id 0.
                long id = mAudioInfo != null ? mAudioInfo.getAudioId() : 0;
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, menuId, id);
                }
                // The purchase listener reacts only to MENU_BUY, and it runs after the general
                // listener.
                if (mBuyListener != null && menuId == MENU_BUY) {
                    mBuyListener.onMusicPlayerItemClick(toMusicBean(mAudioInfo));
                }
            }
        });
        return item;
    }

    /**
     * The song as the server's music record (id, name, beat, file, dance type), for the purchase.
     */
    private static MusicBean toMusicBean(BaseAudioInfo info) {
        // Builds a JSON object and lets Gson map it, so only keys that match MusicBean fields get
        // set. A null song yields a MusicBean made from an empty object.
        JsonObject json = new JsonObject();
        if (info != null) {
            json.addProperty("id", info.getAudioId());
            json.addProperty("name", info.getAudioName());
            // When the song has no beat, the album name is used in its place.
            json.addProperty("beat", info.getBeat() != null ? info.getBeat() : info.getAudioAlbumName());
            json.addProperty("music", info.getAudioPath());
            json.addProperty("danceTypeId", info.getMusicType());
        }
        return new Gson().fromJson(json, MusicBean.class);
    }

    /**
     * Overload for the general listener; passing null removes it.
     */
    public MusicMusicDetailsDialog setMusicOnItemClickListener(MusicOnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    /**
     * Purchase entry of the player screen: menu 5 hands over the song as MusicBean.
     */
    public MusicMusicDetailsDialog setMusicOnItemClickListener(MusicPlayerListDialog.MusicOnItemClickListener listener) {
        mBuyListener = listener;
        return this;
    }
}
