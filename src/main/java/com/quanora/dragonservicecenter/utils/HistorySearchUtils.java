/*
 * Keeps a search history of at most five distinct, non-empty strings in a private
 * SharedPreferences file, under the keys "0" to "4". One shared instance reads the slots in key
 * order. New values fill free slots first, then overwrite slots in turn using a stored
 * "overwriteIndex" counter.
 */
package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，最多保存5条，满后循环覆盖
 */
public class HistorySearchUtils {

    private final SharedPreferences mSharePref;
    private final SharedPreferences.Editor mEditor;
    private static HistorySearchUtils dao;

    /**
     * 设置SharedPreferences文件名
     *
     */
    private HistorySearchUtils(Context context, String SharePrefName) {
        mSharePref = context.getSharedPreferences(SharePrefName,
                Context.MODE_PRIVATE);
        mEditor = mSharePref.edit();
    }

    /**
     * Double-checked locking means only the first call's context opens the preferences file;
     * contexts passed later are ignored.
     */
    public static HistorySearchUtils get(Context context) {
        if (dao == null) {
            synchronized (HistorySearchUtils.class) {
                if (dao == null) {
                    dao = new HistorySearchUtils(context, "lptHistorySearch");
                }
            }
        }
        return dao;
    }

    private void putValue(String key, String value) {
        mEditor.putString(key, value).apply();
    }

    /**
     * Results follow slot order, not recency, and unset slots are skipped, so an empty file gives
     * an empty list.
     */
    public List<String> getData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String key = String.valueOf(i);
            String temp = mSharePref.getString(key, null);
            if (temp != null) {
                list.add(temp);
            }
        }
        return list;
    }

    public void putData(String value) {
        if (value!=null&&!value.isEmpty()) {
            List<String> cacheList = getData();
            int size = cacheList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (value.equals(cacheList.get(i))) {
                        return;
                    }
                }
            }
            // The next free slot is the current count; for example, three stored values put the
            // new one under "3".
            if (size < 5) {
                putValue(String.valueOf(size), value);
            } else {
                int index = mSharePref.getInt("overwriteIndex", 0);
                String key = String.valueOf(index);
                index++;
                // The counter wraps; for example, index 4 writes slot "4" and stores 0 for the
                // next overwrite.
                if (index == 5) {
                    index = 0;
                }
                // The counter is not applied here; putValue's apply on the same editor commits it
                // together with the value.
                mEditor.putInt("overwriteIndex", index);
                putValue(key, value);
            }
        }
    }
}
