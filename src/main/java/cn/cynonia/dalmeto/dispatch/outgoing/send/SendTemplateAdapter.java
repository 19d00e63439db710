/*
 * A vlayout delegate adapter that lists the chosen templates, one row per template, with a
 * picture, style number, description, a nested color and size list, an amount total and an
 * editable note. The constructor keeps the caller's lists as given: mItems, mColorAdapterList and
 * mChoiceColorExtras are read at the same index for one row, and selectedIds is matched by style
 * id. An optional header at position 0 and footer at the last position shift adapter positions
 * against those list indexes. Binding attaches each row's own SendColorAdapter and a listener that
 * sums its amounts into the row's extras, which getColorInfo and getNote later read back by list
 * index.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private View headerView;
    private View footerView;
    private View mItemView;
    private View parentView;
    /**
     * Index i here, in mColorAdapterList and in mChoiceColorExtras must describe the same row;
     * addItem and addItems grow only this list, so the caller has to extend the other two before
     * the new rows are bound, or onBindViewHolder fails on get(index).
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();//选择的模板信息列表
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();//颜色尺码adapter
    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();//额外信息列表
    /**
     * The remark counter shows this limit minus the note length, so a 30-character note shows 70.
     */
    private int desTotalLength = 100;
    /**
     * The header type is only returned for position 0 and the footer type only for the last
     * position, and only while the matching view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Holds the style ids of the chosen rows; the close button removes an entry by value, not by
     * index.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    //设置headerview和footerview的get和set方法
    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header takes position 0, so every template row moves down one adapter position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Once footerView is set, getItemCount already counts it, so the last position is the
     * footer's.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    //获取颜色尺码信息
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    //获取备注信息
    public String getNote(int position) {
        return mChoiceColorExtras.get(position).note;
    }

    //加载itemview要用到
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> itemList, List<SendColorAdapter> sendColorAdapterList, List<TemplateExtraColorBean> extraInfos, List<Integer> selected) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = itemList;
        this.mColorAdapterList = sendColorAdapterList;
        this.mChoiceColorExtras = extraInfos;
        selectedIds = selected;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parentView is reused later for the context and resources in binding and click listeners,
        // so those need a holder to have been created first.
        parentView = parent;
        parentView.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Only the footer and header types use the supplied views. Every other type inflates the
        // template row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            holder = new RecyclerView.ViewHolder(headerView) {};
        } else {
            holder = new SubViewHolder(mInflater.inflate(R.layout.item_send_outgoing_template, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Header and footer holders are not bound; their views are supplied already filled.
        if (type == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the list indexes.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean rowsBean = mItems.get(index);
            final TemplateExtraColorBean extraColor = mChoiceColorExtras.get(index);
            ((SubViewHolder) holder).refreshView(index, rowsBean, extraColor);
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener is set again on every bind, so the nested adapter reports to whichever
            // holder shows it now.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int changedPosition) {
                    // The total is the sum of every color entry's amount, for example amounts 2
                    // and 3 give 5, shown as "5件".
                    int count = 0;
                    for (DispatchColorInfoBean dispatchColorInfoBean : mColorAdapterList.get(index).getColorInfoBeans()) {
                        count += dispatchColorInfoBean.amount;
                    }
                    mChoiceColorExtras.get(changedPosition).total_amount = count;
                    ((SubViewHolder) holder).tvFengpanTemplateCount.setText(count + "件");
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with header, footer and 3 rows: the count is 5, position 0 is the header, 4 is
        // the footer and 1 to 3 are rows.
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
        // Each of header and footer adds one position on top of the row count.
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

    /**
     * Only announces removal of the last position, and only when there are rows and a footer;
     * footerView itself stays set.
     */
    public void removeFooter() {
        if(mItems != null && mItems.size() != 0 && footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }else {
            return;
        }
    }

    /**
     * position is used both as the list index and as the adapter position that is announced.
     */
    public void addItem(int position,TemplateBean.RowsBean rowsBean){
        mItems.add(position,rowsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        // Example: with a header and 3 rows, adding 2 rows announces 2 insertions starting at
        // position 4.
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * Only the row list reference is replaced; the color adapters, extras and selected ids stay as
     * they were.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        mItems = rowsBeans;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Wraps the footer view passed to the adapter and stores it back into footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateRemarkTitle;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvTemplateDescription;
        private TextView tvFengpanTemplateCount;
        View divBlock;
        private EditText etItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private ImageView imgTemplateClose;
        private TextView tvTemplateRemarkCount;
        private FrameLayout flyTemplateRemark;
        //当前绑定的备注监听，重新绑定时先移除
        private TextWatcher remarkWatcher;
        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * Views are looked up once here and reused on every bind of this holder.
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvFengpanTemplateCount = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            etItemTemplateRemark = (EditText) mItemView.findViewById(R.id.tv_item_template_remark);
            imgTemplateClose = (ImageView) mItemView.findViewById(R.id.img_template_clear);
            tvTemplateRemarkCount = (TextView) mItemView.findViewById(R.id.tv_remark_count);
            flyTemplateRemarkTitle = (FrameLayout) mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = (FrameLayout) mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = (TextView) mItemView.findViewById(R.id.tv_template_remark_title);
            // Tapping the remark title shows or hides the remark panel and swaps the arrow icon to
            // match.
            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShown is false if the panel or any parent is not visible, so the first tap
                    // then opens it.
                    if (flyTemplateRemark.isShown()) {
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,parentView.getResources().getDrawable(R.drawable.ic_arrow_down),null);
                    }else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,parentView.getResources().getDrawable(R.drawable.ic_arrow_up),null);
                    }
                }
            });
        }

        /**
         * position is the list index, which the divider check and the close button both use.
         */
        public void refreshView(final int position, final TemplateBean.RowsBean rowsBean, final TemplateExtraColorBean extraColorBean) {
            //set pictures
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);

            }
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            }
            //最后一项隐藏分割线
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total shows as an empty label rather than "0件".
            if (extraColorBean.total_amount != 0) {
                tvFengpanTemplateCount.setText(extraColorBean.total_amount + "件");
            }else {
                tvFengpanTemplateCount.setText("");
            }
            // The old watcher is removed before setText, otherwise the text set for this row would
            // be written into the previously bound row's extras.
            if (remarkWatcher != null) {
                etItemTemplateRemark.removeTextChangedListener(remarkWatcher);
            }
            if(StringUtil.isNotEmpty(extraColorBean.note)){
                etItemTemplateRemark.setText(extraColorBean.note);
                // Example: a stored 12-character note leaves 88 on the counter.
                tvTemplateRemarkCount.setText(desTotalLength - extraColorBean.note.length() + "");
            }else {
                etItemTemplateRemark.setText("");
                tvTemplateRemarkCount.setText(desTotalLength + "");
            }
            remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The note is saved trimmed, while the counter counts the untrimmed text,
                    // spaces included.
                    extraColorBean.note = s.toString().trim();
                    tvTemplateRemarkCount.setText(desTotalLength - s.length() + "");
                }
            };
            etItemTemplateRemark.addTextChangedListener(remarkWatcher);

            // The click listener is replaced on each bind and keeps the list index this row had at
            // bind time.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value. The other three
                    // lists shrink at the same index to stay aligned.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceColorExtras.remove(position);
                    mColorAdapterList.remove(position);
                    // All later rows change position after a removal, so the whole list is
                    // refreshed.
                    notifyDataSetChanged();
                }
            });

        }

    }
}
