package com.example.liangmutian.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Stand-in for mypicker's DateUtil (com.example.liangmutian:mypicker, not served): date helpers. */
public class DateUtil {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today as yyyy-MM-dd. */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** "yyyy-MM-dd" (or "yyyy-M-d") to [year, month, day]; missing parts are left out. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        if (date == null) {
            return list;
        }
        String[] parts = date.trim().split("[-/ ]");
        for (int i = 0; i < parts.length && i < 3; i++) {
            try {
                list.add(Integer.parseInt(parts[i].trim()));
            } catch (NumberFormatException e) {
                break;
            }
        }
        return list;
    }
}
