/*
 * Adapts a list of template rows for a vlayout DelegateAdapter, with an optional header at
 * position 0 and an optional footer at the last position. getItemCount and getItemViewType derive
 * positions from which of headerView and footerView are set, so the setters and removeFooter
 * notify the RecyclerView of the shift. The row list is the caller's own object, so its owner
 * changes it and then notifies. Binding a row fills its holder and makes a tap return that row's
 * id, style number, description and first picture to ChoiceTemplateActivity and finish it.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 款式列表
 */
public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View types returned by getItemViewType; onCreateViewHolder matches them against whichever
     * header and footer views are set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Set on every onCreateViewHolder call. Its context loads the images and is cast to the
     * activity when a row is tapped.
     */
    View parentView;

    /**
     * The constructor replaces this with the caller's list, so the adapter reads and shows the
     * caller's rows directly.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>(); //已选择的款号
    /**
     * Returned as is by getChoiceIds; its ArrayList type lets the activity cast it to put it in an
     * Intent.
     */
    private List<Integer> choiceIds = new ArrayList<>(); //已选择的款号
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private View headerView;
    private View footerView;
    private View mItemView;
    private LayoutHelper mLayoutHelper;

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items)
    {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView()
    {
        return headerView;
    }

    public void setHeaderView(View headerView)
    {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView()
    {
        return footerView;
    }

    public void setFooterView(View footerView)
    {
        // Whether a footer existed is read before assigning, because only a new footer changes the
        // count; replacing one swaps the view in place. Example: with 20 rows and no header, the
        // count goes to 21 and position 20 is reported inserted.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every footer holder wraps the one shared footerView and the header holder the
        // headerView; every other type gets the item layout.
        if (footerView != null && viewType == TYPE_FOOTER)
        {
            return new FooterViewHolder(footerView);
        }
        else if (headerView != null && viewType == TYPE_HEADER)
        {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Header and footer positions are not bound here; their views come ready-made from the
        // setters.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL)
        {
            //填充数据
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean tmpItem = mItems.get(index);
            ((SubViewHolder) holder).refreshView(tmpItem);

            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @SingleClick
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent();
                    // The extras carry the tapped row's id, style number and description, plus its
                    // first picture only when the row has one.
                    intent.putExtra("choiceId", tmpItem.id);
                    intent.putExtra("choiceStyle", tmpItem.styleno);
                    intent.putExtra("patternDesc", tmpItem.description);
                    if (tmpItem.pics != null && tmpItem.pics.size() > 0)
                    {
                        intent.putExtra("patternPic", tmpItem.pics.get(0));
                    }
                    ((ChoiceTemplateActivity)(parentView.getContext())).setResult(Activity.RESULT_OK, intent);
                    ((ChoiceTemplateActivity)(parentView.getContext())).finish();
                }
            });
        }
    }

    /**
     * Example: a header, a footer and 3 rows give a count of 5, so position 0 is the header, 4 is
     * the footer and 1 to 3 are rows. The first check handles the plain list with neither.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (headerView == null && footerView == null)
        {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null)
        {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null)
        {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    /**
     * Each header or footer that is set adds one position to the row count.
     */
    @Override
    public int getItemCount()
    {
        if (headerView == null && footerView == null)
        {
            return mItems.size();
        }
        else if (headerView == null && footerView != null)
        {
            return mItems.size() + 1;
        }
        else if (headerView != null && footerView == null)
        {
            return mItems.size() + 1;
        }
        else
        {
            return mItems.size() + 2;
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder
    {
        public volatile int existing = 0;               // the number of instances of your class in use
        public int createdTimes = 0;
        private TextView tvTemplateStyleno, tvTemplateDescription, tvTemplateCount;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;

        public SubViewHolder(View itemView)
        {
            super(itemView);
            // Each new holder overwrites this adapter-wide field, so it holds the most recently
            // created row view.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        /**
         * Holders are reused for other rows, so every field is reset here. The image is cleared
         * and the texts blanked when the row lacks data; otherwise the previous row's values would
         * stay visible.
         */
        public void refreshView(TemplateBean.RowsBean rowsBean)
        {
            // The image is loaded only when the row has pictures, using the first one; otherwise
            // it is cleared.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0)
            {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(rowsBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            }
            else
            {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            if (StringUtil.isNotEmpty(rowsBean.styleno))
            {
                tvTemplateStyleno.setText(rowsBean.styleno);
            }
            else
            {
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(rowsBean.description))
            {
                tvTemplateDescription.setText(rowsBean.description);
            }
            else
            {
                tvTemplateDescription.setText("");
            }

            // Stock count with the piece unit appended; for example, 12 gives "12件".
            tvTemplateCount.setText(rowsBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable
        {
            existing--;

            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder
    {

        private FooterViewHolder(View itemView)
        {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Assigns the wrapped view back to footerView. onCreateViewHolder passes footerView
            // itself, so the field keeps its value.
            footerView = itemView;
        }

        public void refreshView()
        {

        }
    }

    public List<Integer> getChoiceIds()
    {
        return choiceIds;
    }

    //上拉加载更多后移除footer
    public void removeFooter()
    {
        // Does nothing for an empty list. Otherwise it clears footerView and notifies removal.
        if (mItems == null || mItems.size() == 0)
        {
            return;
        }

        if (footerView != null)
        {
            // The position is read before clearing footerView, since getItemCount drops by one
            // afterwards. Example: with 20 rows and no header, the footer at 20 is reported
            // removed.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, TemplateBean.RowsBean item)
    {
        // The position serves both as the list index and as the notified adapter position.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items)
    {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items)
    {
        // After this call the adapter reads the new list rather than the one from the constructor,
        // so later changes to the old list no longer show.
        mItems = items;
        notifyDataSetChanged();
    }
}
