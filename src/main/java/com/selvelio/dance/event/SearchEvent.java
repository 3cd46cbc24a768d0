package com.selvelio.dance.event;

/**
 * Posted when the search text changes: msg 1 from the main search, 2 from the course search.
 */
public class SearchEvent {
    private int msg;

    public SearchEvent(int msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "SearchEvent{msg=" + msg + '}';
    }

    public int getMsg() {
        return msg;
    }
}
