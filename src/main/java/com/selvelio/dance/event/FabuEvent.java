package com.selvelio.dance.event;

/**
 * Posted after a post was published (msg 1).
 */
public class FabuEvent {
    private int msg;

    public FabuEvent(int msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "FabuEvent{msg=" + msg + '}';
    }

    public int getMsg() {
        return msg;
    }
}
