// Stand-in for com.zhy.view.flowlayout.TagAdapter of FlowLayout (hongyangAndroid), which no
// registry serves: the items of a TagFlowLayout and the view each one shows as.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /** The view of the tag for item t at the given position of parent. */
    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }
}
