/*
 * Models one item record with numeric id, uid, status and pangbai, a title, two time strings, and
 * two lists of entries typed by the inner classes ItemListType and ItemListMusic. Each nested
 * entry carries item_id, type_id and typeName, and music entries add a music id, name and path.
 * Accessors are plain, and toString at each level writes braced key:value text, the outer one
 * embedding both lists in square brackets.
 */
package com.selvelio.dance.bean.mnsc;

import java.util.List;

public class ItemList {

    private int id;
    private int uid;
    private int status;
    private int pangbai;
    private String title;
    private String addtime;
    private String update_time;
    /**
     * Both lists start null; toString iterates them directly, so each must be set, even to an
     * empty list, before toString is called, or a NullPointerException follows.
     */
    private List<ItemListType> typeList;
    private List<ItemListMusic> musicList;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPangbai(int pangbai) {
        this.pangbai = pangbai;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public int getPangbai() {
        return pangbai;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<ItemListType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ItemListType> typeList) {
        this.typeList = typeList;
    }

    public void setMusicList(List<ItemListMusic> musicList) {
        this.musicList = musicList;
    }

    public List<ItemListMusic> getMusicList() {
        return musicList;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * ItemList, and plain Java code must create it through an outer instance, as outer.new
     * ItemListType().
     */
    public class ItemListType {

        private int id;
        private int uid;
        private int item_id;
        private int type_id;
        private String typeName;
        private int music_num;
        private int bs_time;
        private int sortnum;

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        public int getSortnum() {
            return sortnum;
        }

        public int getBs_time() {
            return bs_time;
        }

        public void setBs_time(int bs_time) {
            this.bs_time = bs_time;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setMusic_num(int music_num) {
            this.music_num = music_num;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getUid() {
            return uid;
        }

        public int getType_id() {
            return type_id;
        }

        public int getMusic_num() {
            return music_num;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            // Example: id 1, uid 2, item_id 3, type_id 4, typeName "X", music_num 5, bs_time 6,
            // sortnum 7 gives {id:1, uid:2, item_id:3, type_id:4, typeName:'X', music_num:5,
            // bs_time:6, sortnum:7}; keys are unquoted and only typeName is quoted.
            return "{" +
                    "id:" + id +
                    ", uid:" + uid +
                    ", item_id:" + item_id +
                    ", type_id:" + type_id +
                    ", typeName:'" + typeName + '\'' +
                    ", music_num:" + music_num +
                    ", bs_time:" + bs_time +
                    ", sortnum:" + sortnum +
                    '}';
        }
    }

    /**
     * Also a non-static inner class with the same creation rule; it shares id, uid, item_id,
     * type_id, typeName, sortnum and bs_time with ItemListType and adds music_id, musicName and
     * musicPath, but has no music_num.
     */
    public class ItemListMusic {

        private int id;
        private int uid;
        private int item_id;
        private int type_id;
        private String typeName;
        private int music_id;
        private String musicName;
        private String musicPath;
        private int sortnum;
        private int bs_time;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        public void setMusicPath(String musicPath) {
            this.musicPath = musicPath;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public void setMusic_id(int music_id) {
            this.music_id = music_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBs_time(int bs_time) {
            this.bs_time = bs_time;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getMusicPath() {
            return musicPath;
        }

        public String getMusicName() {
            return musicName;
        }

        public int getUid() {
            return uid;
        }

        public int getType_id() {
            return type_id;
        }

        public int getSortnum() {
            return sortnum;
        }

        public int getMusic_id() {
            return music_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getId() {
            return id;
        }

        public int getBs_time() {
            return bs_time;
        }

        @Override
        public String toString() {
            // Prints all ten fields in declaration order, quoting typeName, musicName and
            // musicPath; a null String prints as null inside the quotes, as 'null'.
            return "{" +
                    "id:" + id +
                    ", uid:" + uid +
                    ", item_id:" + item_id +
                    ", type_id:" + type_id +
                    ", typeName:'" + typeName + '\'' +
                    ", music_id:" + music_id +
                    ", musicName:'" + musicName + '\'' +
                    ", musicPath:'" + musicPath + '\'' +
                    ", sortnum:" + sortnum +
                    ", bs_time:" + bs_time +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Each entry is prefixed with a comma, so two types A and B build ",A,B" and the trim
        // below leaves "A,B"; an empty list stays "" and prints as typeList:[].
        StringBuilder tList = new StringBuilder();
        for (ItemListType itemListType : typeList) {
            tList.append(",");
            tList.append(itemListType.toString());
        }
        StringBuilder mList = new StringBuilder();
        for (ItemListMusic itemListMusic : musicList) {
            mList.append(",");
            mList.append(itemListMusic.toString());
        }
        // drop the leading separator, if any entries were appended
        if (tList.length() > 0) {
            tList.deleteCharAt(0);
        }
        if (mList.length() > 0) {
            mList.deleteCharAt(0);
        }
        // The joined entries go between square brackets, so a full result reads like {id:1, uid:2,
        // ..., typeList:[{...},{...}], musicList:[]}; title, addtime and update_time are quoted,
        // numbers are not.
        return "{" +
                "id:" + id +
                ", uid:" + uid +
                ", status:" + status +
                ", pangbai: " + pangbai +
                ", title:'" + title + '\'' +
                ", addtime:'" + addtime + '\'' +
                ", update_time:'" + update_time + '\'' +
                ", typeList:[" + tList.toString() + "]" +
                ", musicList:[" + mList.toString() + "]" +
                '}';
    }
}
