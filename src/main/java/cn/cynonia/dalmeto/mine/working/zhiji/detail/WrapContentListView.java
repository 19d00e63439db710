/*
 * A ListView that reports a height tall enough for all of its rows, not the height its parent
 * offers, so every row is measured. The three constructors only pass their arguments through to
 * ListView.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/****************************************
 * 功能说明: 包含所有内容的ListView
 ***************************************/
public class WrapContentListView extends ListView {
    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    /**
     * 以 AT_MOST 和极大高度测量，使ListView显示全部内容
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for its size. The top two
        // bits hold the mode, so a larger value would overwrite AT_MOST.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
