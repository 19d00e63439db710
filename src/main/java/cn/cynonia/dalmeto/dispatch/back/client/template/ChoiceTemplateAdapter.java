/*
 * RecyclerView adapter for a vlayout DelegateAdapter that shows template rows with a tickable
 * checkbox, plus an optional header at position 0 and an optional footer in the last position.
 * mItems is the caller's list and is not copied, so rows the caller adds become visible after a
 * notify. choiceIds starts with the ids of the preselected templates and changes as checkboxes are
 * clicked. getChoiceIds returns that same live list. When a header is present, every row's adapter
 * position is one more than its index in mItems.
 */
package cn.cynonia.dalmeto.dispatch.back.client.template;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

    public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

        private LayoutHelper mLayoutHelper;
        /**
         * The constructor replaces this empty list with the caller's list.
         */
        private List<TemplateBean.RowsBean> mItems=new ArrayList<>();
        /**
         * Holds the rows ticked so far, starting with a copy of the preselected rows. Binding
         * reads it to decide which checkboxes are ticked.
         */
        private List<TemplateBean.RowsBean> choiceList=new ArrayList<>();
        /**
         * Each ticked template id appears here once, in the order it was ticked.
         */
        private List<Integer> choiceIds=new ArrayList<>();
        private SparseBooleanArray mCheckStates = new SparseBooleanArray();

        private final int TYPE_NORMAL = 1;
        private final int TYPE_FOOTER = 2;
        private final int TYPE_HEADER = 3;
        private View headerView;
        private View footerView;
        private View parentView;
        private View mItemView;
        /**
         * Ids of the templates passed in as already chosen. They also start in choiceIds.
         */
        private List<Integer> choiced=new ArrayList<>();



        /**
         * choiceList must not be null, because both addAll and the loop would throw.
         */
        public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> dataList, List<TemplateBean.RowsBean> choiceList) {
            this.mLayoutHelper = layoutHelper;
            this.mItems = dataList;
            this.choiceList.clear();
            this.choiceList.addAll(choiceList);
            for (TemplateBean.RowsBean bean : choiceList){
                choiced.add(bean.id);
                choiceIds.add(bean.id);
            }
        }

        public View getHeaderView() {
            return headerView;
        }

        public void setHeaderView(View headerView) {
            this.headerView = headerView;
            // Reports a new row at position 0 on every call.
            notifyItemInserted(0);
        }

        public View getFooterView() {
            return footerView;
        }

        public void setFooterView(View footerView) {
            // Only a change from no footer to a footer adds a row. For example, with 20 rows and
            // no header, the count becomes 21 and position 20 is reported as inserted.
            boolean added = this.footerView == null;
            this.footerView = footerView;
            if (added) {
                notifyItemInserted(getItemCount() - 1);
            }
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Kept so that refreshView can use its context for Glide. Every holder is created here
            // before it is bound, so the field is set before refreshView runs.
            parentView=parent;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // The footer and header views are reused as given.
            if (footerView != null && viewType == TYPE_FOOTER) {
                return new FooterViewHolder(footerView);
            } else if (headerView != null && viewType == TYPE_HEADER) {
                return new RecyclerView.ViewHolder(headerView) {};
            } else {
                return new SubViewHolder(layoutInflater.inflate(R.layout.item_choice_template, parent, false));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            int type = getItemViewType(position);
            // Header and footer holders show their views as they are and need no binding.
            if (type ==TYPE_NORMAL ) {
                SubViewHolder mHolder = (SubViewHolder)holder;
                mHolder.cbChoiceTemplate.setTag(position);
                // A header shifts the adapter positions one past the mItems indexes.
                final int index = headerView == null ? position : position - 1;
                final TemplateBean.RowsBean bean =  mItems.get(index);
                mHolder.refreshView(bean);
                mHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Membership is tested by id in choiceIds, so a preselected row is unticked
                        // too. The listener uses the index captured at bind time.
                        if(!choiceIds.contains(mItems.get(index).id)){
                            // Ticking adds the row to choiceList and its id to choiceIds.
                            mCheckStates.put(position, true);
                            choiceList.add(mItems.get(index));
                            choiceIds.add(mItems.get(index).id);
                        }else {
                            mCheckStates.delete(position);
                            choiceList.remove(mItems.get(index));
                            // indexOf gives an int, so this is remove(int index) and removes that
                            // id's first entry. A plain remove(Integer) would match by value
                            // instead.
                            choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                        }
                    }
                });
                //已选或传入的款式显示为选中
                mHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(bean.id));
            }
        }

        /**
         * For example, with 20 rows, a header and a footer, there are 22 positions: 0 is the
         * header, 21 is the footer and 1 to 20 are rows.
         */
        @Override
        public int getItemViewType(int position) {
            //Normal样式+头部+底部
            if (headerView == null && footerView == null) {
                return TYPE_NORMAL;
            }
            if (position == 0 && headerView != null) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1 && footerView != null) {
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            // Adds one position each for a header and a footer when they are present.
            if (headerView == null && footerView == null) {
                return mItems.size();
            } else if (headerView == null && footerView != null) {
                return mItems.size() + 1;
            } else if (headerView != null && footerView == null) {
                return mItems.size() + 1;
            } else {
                return mItems.size() + 2;
            }
        }

        public List<Integer> getChoiceIds(){
            return this.choiceIds;
        }

        /**
         * 移除脚部
         * 通知最后一个item被移除
         */
        public void removeFooter() {
            // With no rows, this returns early and leaves any footer in place.
            if (mItems == null || mItems.size() == 0) {
                return;
            }
            if (footerView == null) {
                return;
            }
            // The position is taken before footerView is cleared, because getItemCount drops by
            // one afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }

        public void addItem(int position, TemplateBean.RowsBean data) {
            mItems.add(position, data);
            notifyItemInserted(position);
        }

        public void addItems(List<TemplateBean.RowsBean> datas) {
            // The new rows go after the old ones, which come after the header.
            int start = headerView == null ? mItems.size() : mItems.size() + 1;
            mItems.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }

        public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
            // From here on, the adapter no longer shares the list it was built with.
            mItems = datas;
            notifyDataSetChanged();
        }


        /**
         * Caches the views of one template row. refreshView then fills them from a RowsBean.
         */
        private class SubViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTemplateStyleno;
            private TextView tvTemplateDescription;
            private android.widget.ImageView imgTemplate;
            CheckBox cbChoiceTemplate;
            private TextView tvTemplateCount;

            public volatile int existing = 0;
            public int createdTimes = 0;

            public SubViewHolder(View itemView) {
                super(itemView);
                mItemView = itemView;
                createdTimes++;
                existing++;
                tvTemplateStyleno =  mItemView.findViewById(  R.id.tv_template_styleno);
                tvTemplateDescription =  mItemView.findViewById(  R.id.tv_template_description);
                imgTemplate =  mItemView.findViewById(  R.id.img_template);
                cbChoiceTemplate =  mItemView.findViewById(  R.id.cb_choice_template);
                tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);

            }

            public void refreshView(TemplateBean.RowsBean bean) {
                // Only the first picture is shown. With no pictures, the pending Glide load is
                // cleared, so a reused row does not keep the previous image.
                if (bean.pics != null && bean.pics.size() > 0) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .fitCenter();
                    Glide.with(parentView.getContext()).load(bean.pics.get(0)).apply(options).into(imgTemplate);
                } else {
                    Glide.with(parentView.getContext()).clear(imgTemplate);
                    imgTemplate.setImageDrawable(null);
                }
                if (StringUtil.isNotEmpty(bean.styleno)) {
                    tvTemplateStyleno.setText(bean.styleno);
                } else {
                    tvTemplateStyleno.setText("");
                }
                if (StringUtil.isNotEmpty(bean.description)) {
                    tvTemplateDescription.setText(bean.description);
                } else {
                    tvTemplateDescription.setText("");
                }
                // The stock count is shown with the suffix "件".
                tvTemplateCount.setText(bean.stock_count+"件");
            }

            @Override
            protected void finalize() throws Throwable {
                existing--;
                super.finalize();
            }
        }


        private class FooterViewHolder extends RecyclerView.ViewHolder {

            private FooterViewHolder(View itemView) {
                super(itemView);
                // Kept out of the pool, as it holds this one view and a later footer is another.
                setIsRecyclable(false);
                // Points footerView at the view this holder wraps.
                footerView = itemView;
            }

            public void refreshView() {

            }
        }
    }
