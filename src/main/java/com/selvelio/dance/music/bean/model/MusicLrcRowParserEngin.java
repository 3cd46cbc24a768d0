package com.selvelio.dance.music.bean.model;

import android.text.TextUtils;

import com.music.player.lib.bean.MusicLrcRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC lyrics ("[mm:ss.xx]text", several time tags per line allowed) into rows sorted by
 * time.
 */
public class MusicLrcRowParserEngin {

    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    public List<MusicLrcRow> parseLrcRows(String lrcText) {
        List<MusicLrcRow> rows = new ArrayList<>();
        if (TextUtils.isEmpty(lrcText)) return rows;
        for (String line : lrcText.split("\\r?\\n")) {
            Matcher m = TIME.matcher(line);
            List<String> tags = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                long minutes = Long.parseLong(m.group(1));
                long seconds = Long.parseLong(m.group(2));
                long millis = 0;
                if (m.group(3) != null) {
                    String f = m.group(3);
                    millis = Long.parseLong(f);
                    if (f.length() == 1) millis *= 100;
                    else if (f.length() == 2) millis *= 10;
                }
                tags.add(m.group(0));
                times.add(minutes * 60000 + seconds * 1000 + millis);
                end = m.end();
            }
            if (times.isEmpty()) continue;
            String content = line.substring(end).trim();
            for (int i = 0; i < times.size(); i++) {
                String tag = tags.get(i);
                rows.add(new MusicLrcRow(tag.substring(1, tag.length() - 1), times.get(i), content));
            }
        }
        Collections.sort(rows);
        return rows;
    }
}
