/*
 * Holds two float volumes, HpVolume and JpVolume, both starting at 0 and changed only through
 * their setters.
 */
package com.selvelio.dance.bean;

public class HanPaiBean {
    private float HpVolume = 0;
    private float JpVolume = 0;

    void HanPaiBean(float HpVolume, float JpVolume) {
        this.HpVolume = HpVolume;
        this.JpVolume = JpVolume;
    }

    public void setHpVolume(float hpVolume) {
        HpVolume = hpVolume;
    }

    public float getHpVolume() {
        return HpVolume;
    }

    public float getJpVolume() {
        return JpVolume;
    }

    public void setJpVolume(float jpVolume) {
        JpVolume = jpVolume;
    }
}
