/*
 * Holds a name, a music string and boxed Integer id and dance_type_id, so either id can be null
 * when absent, and unboxing a null one into an int throws NullPointerException.
 */
package com.selvelio.dance.bean.mnsc;

public class MusicBean {

    private String name;
    private String music;
    private Integer id;
    private Integer dance_type_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDance_type_id(Integer dance_type_id) {
        this.dance_type_id = dance_type_id;
    }

    public String getName() {
        return name;
    }

    public String getMusic() {
        return music;
    }

    public Integer getId() {
        return id;
    }

    public Integer getDance_type_id() {
        return dance_type_id;
    }
}
