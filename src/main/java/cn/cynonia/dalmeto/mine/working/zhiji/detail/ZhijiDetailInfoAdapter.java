/*
 * Supplies a ListView with one row per ZhijiInfoBean, showing styleno, the count with 件 and the
 * weight with kg. The adapter holds the caller's list itself, so the total row that
 * ZhijiDetailActivity appends shows last. Each row view keeps a holder in its tag so it can be
 * reused without further lookups.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.ArrayList;
import java.util.List;

/***************************************
 * 功能说明: 纸片 外机明细
 ***************************************/
public class ZhijiDetailInfoAdapter implements ListAdapter {
    private List<ProcessUnitsBean.ZhijiInfoBean> mItems;
    private Context context;

    /**
     * The new ArrayList is replaced at once by items. The adapter therefore shares the caller's
     * list, and passing null leaves mItems null.
     */
    public ZhijiDetailInfoAdapter(Context context, List<ProcessUnitsBean.ZhijiInfoBean> items) {
        this.mItems = new ArrayList<>();
        this.mItems = items;
        this.context = context;
    }

    /**
     * Together with isEnabled, this reports every row as disabled, so the list does not treat rows
     * as clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Observers are not stored, so the ListView is never told about changes to the list.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * getItem and getItemId return fixed values. getView reads rows from mItems by position
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubViewHolder subViewHolder = null;
        ProcessUnitsBean.ZhijiInfoBean item = mItems.get(position);

        View view = null;

        // A row view is inflated only when there is none to recycle. Its views are looked up once
        // and kept in the holder in the view's tag, and a recycled view hands back its holder from
        // that tag.
        if (convertView == null){
            subViewHolder = new SubViewHolder();

            view = View.inflate(context, R.layout.item_working_unit_detail_zhiji, null);
            subViewHolder.tvZHijiCount     = view.findViewById(R.id.tv_zhiji_count);
            subViewHolder.tvZHijiWeight    = view.findViewById(R.id.tv_zhiji_weight);
            subViewHolder.tvZhijiStyleNo   = view.findViewById(R.id.tv_zhiji_styleno);
            subViewHolder.divLine          = view.findViewById(R.id.div_line);

            view.setTag(subViewHolder);

        }else{
            subViewHolder = (SubViewHolder)convertView.getTag();
            view = convertView;
        }

        subViewHolder.tvZhijiStyleNo.setText(item.styleno);
        subViewHolder.tvZHijiCount.setText(item.zhiji_counts + "件");
        subViewHolder.tvZHijiWeight.setText(item.getWeight() + "kg");

        // Both branches are needed because a recycled view may come from a row with the other
        // setting. With 3 items, only position 2 hides the divider.
        if (position == mItems.size() - 1) { //如果是最后一行
            subViewHolder.divLine.setVisibility(View.GONE);
        } else {
            subViewHolder.divLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Caches the four views of item_working_unit_detail_zhiji, so findViewById runs once per
     * inflated row.
     */
    private class SubViewHolder {
        public TextView tvZhijiStyleNo;
        public TextView tvZHijiCount;
        public TextView tvZHijiWeight;
        public View divLine;
    }
}
