package com.selvelio.dance.bean.mnsc;

import java.util.List;

/**
 * One page of tracks of a dance type.
 */
public class MusicPageBean {
    private List<MusicBean> result;

    public List<MusicBean> getResult() {
        return result;
    }

    public void setResult(List<MusicBean> result) {
        this.result = result;
    }
}
