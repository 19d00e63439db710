package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ListUtil {

    /**
     * Gives the list a vertical LinearLayoutManager (the scroll listeners cast to it).
     */
    public static void setLayoutManager(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
