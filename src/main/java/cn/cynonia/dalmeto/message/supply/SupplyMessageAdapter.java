/*
 * Binds supply message rows, plus an optional trailing footer view, into a vlayout
 * DelegateAdapter. The row list is the reference passed to the constructor, so the owner's edits
 * show up after a notify call. When a footer is set it counts as one extra item at the end, and
 * getItemCount and getItemViewType together decide which position is the footer. Each row loads
 * its picture with Glide and may enable a save button that opens a dialog for a new style number,
 * sent back through SupplyMessageActivity.saveStyleno. Ids whose save succeeded are kept in
 * saveIds so their buttons render disabled.
 */
package cn.cynonia.dalmeto.message.supply;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SupplyMessageBean.SupplyMessageContent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SupplyMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Replaced by the constructor's list, so it is shared with the caller rather than owned.
     */
    private List<SupplyMessageContent> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * parentView is the list's ViewGroup, captured in onCreateViewHolder and used by rows for
     * context and resources; footerView is the single footer instance and is null when there is
     * none.
     */
    private View mItemView, parentView, footerView, headerView;
    /**
     * Ids whose style-number save succeeded; duplicates are harmless because only contains is
     * used.
     */
    private List<Integer> saveIds = new ArrayList<>();
    /**
     * Latest text from any open dialog, shared by all rows and read when a dialog is confirmed.
     */
    private String styleno;

    public SupplyMessageAdapter(LayoutHelper layoutHelper, List<SupplyMessageContent> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getFooterView() {
        return footerView;
    }

    //设置尾布局
    public void setFooterView(View footerView) {
        // A notify is sent only when going from no footer to a footer; for example, 10 rows and no
        // footer give a count of 11 after assignment, so position 10 is inserted. Replacing an
        // existing footer only swaps the field.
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
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // A footer holder wraps the current footerView itself, and every other type inflates a
        // fresh row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else {
            return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_supply_message, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //尾布局没有对应的实体类
        if (!(holder instanceof SubViewHolder)) {
            return;
        }
        //根据位置取出实体类
        final SupplyMessageContent item = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, item);
        //添加监听事件
        holder.itemView.setOnClickListener(new SupplyMessageItemClickListener(this, item));
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer every position is a row; otherwise position 0 is the
        // header and the last position is the footer, when each is present.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个位置
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each present header or footer adds one slot to the row count; for example, 10 rows with
        // a footer give 11.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            //有Footer时
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            //有header时
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;     //可以看到这里都看不到对象引用，因此只要GC了，count就会减1了
        public int createdTimes = 0;
        TextView tvSupplyTitle, tvSupplyTime, tvTemplateStyleno, tvTemplateDes, tvTemplatePrice, tvSupplySave;
        ImageView imgTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is shared by the whole adapter and points at the most recently created
            // row; the lookups below use it right after assignment, so they hit this holder's
            // view.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSupplyTitle = mItemView.findViewById(R.id.tv_supply_title);
            tvSupplyTime = mItemView.findViewById(R.id.tv_supply_time);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDes = mItemView.findViewById(R.id.tv_template_description);
            tvTemplatePrice = mItemView.findViewById(R.id.tv_template_price);
            tvSupplySave = mItemView.findViewById(R.id.tv_supply_save);
        }

        public void refreshView(final int position, final SupplyMessageContent item) {
            //设置加载网络图片的效果
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background)
                    .error(R.drawable.ic_launcher_background)
                    .centerCrop()//设置中心裁剪
                    .fitCenter();
            Glide.with(parentView.getContext())
                    .load(item.pattern_pic_main)
                    .apply(options)
                    .into(imgTemplate);
            // A row with status 1 or a saved id is disabled and gets no save listener.
            tvSupplySave.setOnClickListener(null);
            // Rows with status 1 get the disabled colour whatever saveIds holds.
            if (item.status == 1) {
                tvSupplySave.setBackgroundColor(parentView.getResources().getColor(R.color.btn_disable));
            } else {
                if (saveIds != null && saveIds.size() > 0 && saveIds.contains(item.id)) {
                    tvSupplySave.setBackgroundColor(parentView.getResources().getColor(R.color.btn_disable));
                } else {
                    // Any other row gets the active background and a listener, set fresh on each
                    // bind because the holder may be reused for a different item.
                    tvSupplySave.setBackground(parentView.getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    //可点击时才附加监听事件
                    tvSupplySave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            modifyStyleno(item.id);
                        }
                    });
                }
            }
            tvSupplyTitle.setText(item.company_name + "");
            // Empty text is set explicitly so a reused holder does not keep the previous row's
            // values.
            if (StringUtil.isNotEmpty(item.pattern_styleno)) {
                tvTemplateStyleno.setText(item.pattern_styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(item.pattern_desc)) {
                tvTemplateDes.setText(item.pattern_desc);
            } else {
                tvTemplateDes.setText("");
            }
            if (StringUtil.isNotEmpty(item.updated_at)) {
                tvSupplyTime.setText(item.updated_at);
            } else {
                tvSupplyTime.setText("");
            }
        }

        /**
         * 修改报价
         */
        private void modifyStyleno(final int id) {
            new MaterialDialog.Builder(parentView.getContext())
                    .alwaysCallInputCallback()
                    .input("请输入新的款号", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            styleno = input.toString().trim();
                        }
                    }).positiveText(parentView.getContext().getResources().getString(R.string.ensure))
                    .negativeText(parentView.getContext().getString(R.string.cancel))
                    .positiveColor(parentView.getContext().getResources().getColor(R.color.black_text))
                    .negativeColor(parentView.getContext().getResources().getColor(R.color.color_hint))
                    .widgetColor(parentView.getContext().getResources().getColor(R.color.progressbar_color))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //在这里拿到输入的内容
                            if (StringUtil.isEmpty(styleno)) {
                                CustomToast.showTopWarning("请输入新的款号");
                                return;
                            }
                            ((SupplyMessageActivity) parentView.getContext()).saveStyleno(id, styleno);
                        }
                    })
                    .show();
        }

        @Override
        protected void finalize() throws Throwable {
            //析构函数，当这个陪着GC了的时候则代表内存没有泄漏
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Reassigns the same view the holder was built from, since onCreateViewHolder passes
            // footerView in.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    //在指定位置添加一个Item
    public void addItem(int position, SupplyMessageContent data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    //在底部添加多个Item
    public void addItems(List<SupplyMessageContent> datas) {
        // The range starts at the old size; for example, 10 rows plus 5 new notifies positions 10
        // to 14.
        int start = mItems.size();
        mItems.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    //移除尾布局
    public void removeFooter() {
        // Does nothing when the list is empty, even if a footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // The position is taken before clearing footerView because getItemCount drops by one
        // afterwards; for example, 10 rows with a footer removes position 10.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void removeAt(int position) {
        // Removes from the shared list, so the owner's list shrinks too.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void notifyDataSetChanged(List<SupplyMessageContent> list) {
        // Swaps the backing reference, so later edits to the constructor's list no longer reach
        // this adapter.
        mItems = list;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(int id) {
        // Records the id for refreshView's disabled check and rebinds every row.
        saveIds.add(id);
        notifyDataSetChanged();
    }

    public List<SupplyMessageContent> getItems() {
        return mItems;
    }
}
