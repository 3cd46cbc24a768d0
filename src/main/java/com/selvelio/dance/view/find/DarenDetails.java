/*
 * Holds seven ObservableField<String> display values for a user profile, meant for data binding.
 * Getters hand out the field objects themselves and setters change their values in place, so
 * anything observing a field sees every update. The publish count is the only value wrapped in a
 * label.
 */
package com.selvelio.dance.view.find;

import android.databinding.ObservableField;

public class DarenDetails {

    /**
     * These references are assigned only in the constructors. Every setter calls set() on the
     * existing object rather than replacing it, so observers attached to the object returned by a
     * getter stay attached.
     */
    private ObservableField<String> nickname,fensicount,guanzhucount,descrtion,realname,fabucount,addblack;

    public DarenDetails(String nickname1, String fensicount1, String guanzhucount1, String descrtion1,
                        String realname1, String fabucount1, String addblack1) {
        nickname = new ObservableField<>(nickname1);
        fensicount = new ObservableField<>(fensicount1);
        guanzhucount = new ObservableField<>(guanzhucount1);
        descrtion = new ObservableField<>(descrtion1);
        realname = new ObservableField<>(realname1);
        addblack = new ObservableField<>(addblack1);
        // Only this constructor adds the label, so "5" becomes "发布（5）". setFabucount stores its
        // argument as given, so callers must pass the full label, as the details activity does.
        fabucount = new ObservableField<>("发布（"+fabucount1+"）");
    }

    public DarenDetails() {
        // Text fields start as a single space. The publish and blacklist labels start with their
        // default captions, which the activity later overwrites.
        nickname = new ObservableField<>(" ");
        fensicount = new ObservableField<>(" ");
        guanzhucount = new ObservableField<>(" ");
        descrtion = new ObservableField<>(" ");
        realname = new ObservableField<>(" ");
        fabucount = new ObservableField<>("发布（0）");
        addblack = new ObservableField<>("加入黑名单");
    }

    public ObservableField<String> getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname.set(nickname);
    }

    public ObservableField<String> getFensicount() {
        return fensicount;
    }

    public void setFensicount(String fensicount) {
        this.fensicount.set(fensicount);
    }

    public ObservableField<String> getGuanzhucount() {
        return guanzhucount;
    }

    public void setGuanzhucount(String guanzhucount) {
        this.guanzhucount.set(guanzhucount);
    }

    public ObservableField<String> getDescrtion() {
        return descrtion;
    }

    public void setDescrtion(String descrtion) {
        this.descrtion.set(descrtion);
    }

    public ObservableField<String> getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname.set(realname);
    }

    public ObservableField<String> getFabucount() {
        return fabucount;
    }

    /**
     * Does not add the "发布（…）" wrapper the four-argument constructor adds.
     */
    public void setFabucount(String fabucount) {
        this.fabucount.set(fabucount);
    }

    public ObservableField<String> getAddblack() {
        return addblack;
    }

    public void setAddblack(String addblack) {
        this.addblack.set(addblack);
    }
}
