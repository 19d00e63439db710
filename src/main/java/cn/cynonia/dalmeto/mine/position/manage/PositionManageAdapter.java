package cn.cynonia.dalmeto.mine.position.manage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PositionBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Position rows from the caller's list (shared, not copied); a tap opens the position's detail.
 */
public class PositionManageAdapter extends RecyclerView.Adapter<PositionManageAdapter.PositionViewHolder> {

    private final List<PositionBean.RowsBean> mItems;

    public PositionManageAdapter(List<PositionBean.RowsBean> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PositionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_position, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PositionViewHolder holder, int position) {
        final PositionBean.RowsBean bean = mItems.get(position);
        holder.tvName.setText(bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The detail screen reads the row back from the serialized "bean" extra.
                ARouter.getInstance().build("/shell/position-detail").withObject("bean", bean).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class PositionViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        PositionViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_position_name);
        }
    }
}
