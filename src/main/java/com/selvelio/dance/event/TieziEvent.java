package com.selvelio.dance.event;

/**
 * A change on a post: type 0 like, 1 comment, 2 share, 3 download, 4 follow; msg 1 done, 0 undone.
 * className would name the posting screen; no poster sets it, so it stays null.
 */
public class TieziEvent {
    private int type;
    private int msg;
    private String className;

    public TieziEvent(int type, int msg) {
        this.type = type;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TieziEvent{type=" + type + ", msg=" + msg + ", className='" + className + "'}";
    }

    public int getType() {
        return type;
    }

    public int getMsg() {
        return msg;
    }

    public String getClassName() {
        return className;
    }
}
