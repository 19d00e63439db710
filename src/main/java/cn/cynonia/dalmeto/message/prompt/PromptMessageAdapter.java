/*
 * Binds reminder messages to rows of a vlayout section, with one extra footer row after the last
 * item when a footer view is set, and turns each message's remind_type into one of four row
 * layouts. onCreateViewHolder stores the parent view, and every later image load, colour lookup
 * and dialog takes its Context from it, so rows and dialogs only work after a holder has been
 * created. For stock and credit reminders, the row's action label opens a numeric input dialog.
 * The typed text is kept in a field of the adapter and, on confirm, parsed and passed to the
 * hosting PromptMessageActivity, which must be that Context. Item positions map one-to-one onto
 * list indexes, with the footer after them.
 */
package cn.cynonia.dalmeto.message.prompt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.RemindsMessageBean.RemindsMessageContent;
import cn.cynonia.dalmeto.util.BigDecimalUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data rows sit at positions equal to their mItems index, followed by the footer row when
 * footerView is non-null.
 */
public class PromptMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor and by notifyDataSetChanged(List) with the caller's own list, so
     * the add and remove methods change that caller-owned list.
     */
    private List<RemindsMessageContent> mItems = new ArrayList<>();
    /**
     * View-type codes from getItemViewType; onCreateViewHolder builds a footer holder only for
     * TYPE_FOOTER and a message row for every other code.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Parent of the most recently created holder. Its Context feeds Glide, colour lookups and the
     * adjustment dialogs, and it stays null until onCreateViewHolder first runs.
     */
    private View parentView;
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    /**
     * Reassigned by each SubViewHolder constructor, so it refers to the last row view inflated,
     * not to any particular bound row.
     */
    private View mItemView;
    /**
     * Trimmed text last reported by the stock dialog's input callback; it is read when that
     * dialog's positive button is pressed.
     */
    private String stock;
    /**
     * Trimmed text last reported by the credit-line dialog's input callback; it is read when that
     * dialog's positive button is pressed.
     */
    private String creditLine;

    public View getFooterView() {
        return footerView;
    }

    /**
     * Announces an insertion only when no footer existed before; replacing one footer view with
     * another changes the field without any notification. Example: 4 items and no footer, so after
     * assignment getItemCount() is 5 and position 4 is announced.
     */
    public void setFooterView(View footerView) {
        // Must be read before the assignment below, which makes the field non-null.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Uses the given list directly as the backing data; the layout helper is handed back unchanged
     * by onCreateLayoutHelper.
     */
    public PromptMessageAdapter(LayoutHelper layoutHelper, List<RemindsMessageContent> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because holders and dialogs need a Context and Resources, and the adapter
        // receives neither in any other way.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A TYPE_FOOTER request with no footer view set falls through and inflates an ordinary
        // message row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        return new SubViewHolder(inflater.inflate(R.layout.item_prompt_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // the footer row has no data item behind it
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }

        // The position is used directly as the list index. The footer case has already returned,
        // because its position equals mItems.size() and would be out of range.
        final RemindsMessageContent item = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Example with 3 items and only a footer: positions 0 to 2 give TYPE_NORMAL, and position
        // 3, the last one, gives TYPE_FOOTER.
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
        // One extra position per extra view. With 3 items and both a header and a footer the count
        // is 5; with only one of them it is 4.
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
     * The position indexes mItems and the same number is announced, so it must be a data position,
     * not the footer's.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Does nothing when there are no items. footerView is cleared and the removal announced, so
     * getItemCount() no longer counts the footer row.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // Read before footerView is cleared, because once it is null getItemCount() is one
            // smaller and would no longer point at the footer.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    //增加数据项目
    public void addItem(int position, RemindsMessageContent item) {
        // The position may range from 0 to mItems.size(). Inserting moves the footer, if any, one
        // place down, and the insertion notice covers that.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<RemindsMessageContent> items) {
        // The new rows start where the old list ended. For example, 10 items plus 3 new ones
        // announces positions 10 to 12, and the footer moves from 10 to 13.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    //绑定数据
    public void notifyDataSetChanged(List<RemindsMessageContent> items) {
        // Swaps in the caller's list and redraws everything instead of announcing individual
        // changes.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<RemindsMessageContent> getItems() {
        // Returns the backing list itself, so changes made through it bypass the change
        // notifications.
        return mItems;
    }

    /**
     * 调整库存
     */
    private void adjustStock(final int id) {
        // Shows a digits-only input dialog on parentView's Context. Confirming forwards id and the
        // parsed number to PromptMessageActivity, so that Context must be one.
        new MaterialDialog.Builder(parentView.getContext())
                .alwaysCallInputCallback()
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入最高安全库存", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                        // alwaysCallInputCallback makes this run on each text change, so stock
                        // follows the field's current trimmed text.
                        stock = charSequence.toString().trim();
                    }
                })
                .positiveText(parentView.getContext().getResources().getString(R.string.ensure))
                .negativeText(parentView.getContext().getString(R.string.cancel))
                .positiveColor(parentView.getContext().getResources().getColor(R.color.black_text))
                .negativeColor(parentView.getContext().getResources().getColor(R.color.color_hint))
                .widgetColor(parentView.getContext().getResources().getColor(R.color.progressbar_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Warns and skips the call when stock is null or empty, as before any text
                        // was stored. Digits beyond int range make parseInt throw
                        // NumberFormatException.
                        if (StringUtil.isEmpty(stock)) {
                            CustomToast.showTopWarning("请输入最高安全库存");
                            return;
                        }
                        ((PromptMessageActivity) parentView.getContext()).adjustStock(id, Integer.parseInt(stock));
                    }
                })
                .show();

    }

    /**
     * 调整信用额度
     */
    private void adjustCreditLine(final int id) {
        // Same flow as adjustStock, but the text is kept in creditLine and the value is forwarded
        // to adjustcreditLine on PromptMessageActivity.
        new MaterialDialog.Builder(parentView.getContext())
                .alwaysCallInputCallback()
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入信用额度", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog materialDialog, CharSequence charSequence) {
                        creditLine = charSequence.toString().trim();
                    }
                })
                .positiveText(parentView.getContext().getResources().getString(R.string.ensure))
                .negativeText(parentView.getContext().getString(R.string.cancel))
                .positiveColor(parentView.getContext().getResources().getColor(R.color.black_text))
                .negativeColor(parentView.getContext().getResources().getColor(R.color.color_hint))
                .widgetColor(parentView.getContext().getResources().getColor(R.color.progressbar_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Same empty check as the stock dialog; an amount beyond int range makes
                        // parseInt throw NumberFormatException.
                        if (StringUtil.isEmpty(creditLine)) {
                            CustomToast.showTopWarning("请输入信用额度");
                            return;
                        }
                        ((PromptMessageActivity) parentView.getContext()).adjustcreditLine(id, Integer.parseInt(creditLine));
                    }
                })
                .show();
    }

    /**
     * Holds every view of item_prompt_message, looked up once in the constructor; refreshView then
     * shows or hides parts according to remind_type.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flyPromptTemplateDetail;//各标签显示
        FrameLayout flyPromptTemplate;//各标签显示
        TextView tvPromptNote;//标签详情
        TextView tvPromptTitle;//标题
        TextView tvPromptTime;//提醒时间
        ImageView imgTemplate;//样衣图片
        ImageView imgAvatar;//店铺logo
        TextView tvCompanyName;//公司名称
        TextView tvTemplateStyleno;//样衣编号
        TextView tvTemplateDes;//样衣描述
        TextView tvTemplatePrice;//样衣价格
        TextView tvPromptInfo;//消息详情
        TextView tvPromptPos;//选择类型
        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * Also overwrites the adapter's mItemView with this row's view.
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            flyPromptTemplateDetail = mItemView.findViewById(R.id.fly_prompt_template_detail);
            flyPromptTemplate = mItemView.findViewById(R.id.fly_prompt_template);
            tvPromptNote = mItemView.findViewById(R.id.tv_prompt_note);
            tvPromptTitle = mItemView.findViewById(R.id.tv_prompt_title);
            tvPromptTime = mItemView.findViewById(R.id.tv_prompt_time);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            imgAvatar = mItemView.findViewById(R.id.img_avatar);
            tvCompanyName = mItemView.findViewById(R.id.tv_company_name);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDes = mItemView.findViewById(R.id.tv_template_description);
            tvTemplatePrice = mItemView.findViewById(R.id.tv_template_price);
            tvPromptInfo = mItemView.findViewById(R.id.tv_prompt_info);
            tvPromptPos = mItemView.findViewById(R.id.tv_prompt_pos);
        }


        /**
         * Fills the fields shared by all types first; then one branch per remind_type from 0 to 3
         * sets images, texts and visibility. Any other remind_type only gets style number,
         * description, time and title. Because holders are reused, a branch must set every view it
         * relies on, or values from the previous item stay visible.
         */
        public void refreshView(int position, final RemindsMessageContent item) {
            // Placeholder and error image for every Glide load in this row.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_blank_user)
                    .error(R.drawable.ic_blank_user)
                    .centerCrop()
                    .fitCenter();
            // Prefers the item's own style number and falls back to the first pattern info; when
            // both are missing, the view keeps its earlier text.
            if (StringUtil.isNotEmpty(item.pattern_styleno)) {
                tvTemplateStyleno.setText(item.pattern_styleno);
            } else if (item.pattern_infos != null && item.pattern_infos.size() > 0) {
                tvTemplateStyleno.setText(item.pattern_infos.get(0).pattern_styleno);
            }
            // Same fallback order for the description.
            if (StringUtil.isNotEmpty(item.pattern_desc)) {
                tvTemplateDes.setText(item.pattern_desc);
            } else if (item.pattern_infos != null && item.pattern_infos.size() > 0) {
                tvTemplateDes.setText(item.pattern_infos.get(0).pattern_desc);
            }

            tvPromptTime.setText(item.updated_at + "");
            // Type 0 shows the product image and a summary totalled over every pattern info.
            // Example: two infos with total_amount 2 and 3 give totalAmount 5, while the price
            // strings are summed through BigDecimalUtil starting from an empty string.
            if (item.remind_type == 0) {
                // Image and price come from the first pattern info when there is one; otherwise
                // the item's own picture is loaded and the price view is left unchanged.
                if (item.pattern_infos != null && item.pattern_infos.size() > 0) {
                    Glide.with(parentView.getContext())
                            .load(item.pattern_infos.get(0).pattern_pic_main)
                            .apply(options)
                            .into(imgTemplate);
                    tvTemplatePrice.setText(item.pattern_infos.get(0).total_price + "");

                } else {
                    Glide.with(parentView.getContext())
                            .load(item.pattern_pic_main)
                            .apply(options)
                            .into(imgTemplate);
                }
                // A null pattern_infos leaves the totals at 0 and an empty string.
                int totalAmount = 0;
                String totalPrice = "";
                if (item.pattern_infos != null) {
                    for (PatternInfosBean bean : item.pattern_infos) {
                        totalAmount += bean.total_amount;
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.total_price);
                    }
                }
                tvPromptNote.setText("总数量：" + totalAmount + " 件，总价：" + totalPrice + "元");
                flyPromptTemplate.setVisibility(View.GONE);
                flyPromptTemplateDetail.setVisibility(View.VISIBLE);
                imgTemplate.setVisibility(View.VISIBLE);
                tvPromptPos.setVisibility(View.GONE);
                tvPromptInfo.setText(item.object_name);
                tvPromptInfo.setTextColor(parentView.getResources().getColor(R.color.black));
                imgAvatar.setVisibility(View.GONE);
                tvCompanyName.setVisibility(View.GONE);
                tvTemplateStyleno.setVisibility(View.VISIBLE);
                tvTemplateDes.setVisibility(View.VISIBLE);

            } else if (item.remind_type == 1) {


                if (item.pattern_infos != null && item.pattern_infos.size() > 0) {
                    tvPromptNote.setText("成本备注：" + item.pattern_infos.get(0).total_amount + "件，总价： " + item.pattern_infos.get(0).total_price + "元");
                }

                flyPromptTemplate.setVisibility(View.GONE);
                flyPromptTemplateDetail.setVisibility(View.VISIBLE);
                imgTemplate.setVisibility(View.GONE);
                tvPromptPos.setVisibility(View.GONE);
                tvPromptInfo.setText(item.object_name);
                tvPromptInfo.setTextColor(parentView.getResources().getColor(R.color.black));
                imgAvatar.setVisibility(View.GONE);
                tvCompanyName.setVisibility(View.GONE);
                tvTemplateStyleno.setVisibility(View.VISIBLE);
                tvTemplateDes.setVisibility(View.VISIBLE);


            } else if (item.remind_type == 2) {
                Glide.with(parentView.getContext())
                        .load(item.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
                flyPromptTemplate.setVisibility(View.VISIBLE);
                flyPromptTemplateDetail.setVisibility(View.GONE);
                imgTemplate.setVisibility(View.VISIBLE);
                tvPromptPos.setVisibility(View.VISIBLE);
                tvPromptPos.setText("调整安全库存");
                tvPromptInfo.setText(item.remind_detail);
                tvPromptInfo.setTextColor(parentView.getResources().getColor(R.color.sl_red));
                imgAvatar.setVisibility(View.GONE);
                tvCompanyName.setVisibility(View.GONE);
                tvTemplateStyleno.setVisibility(View.VISIBLE);
                tvTemplateDes.setVisibility(View.VISIBLE);

                // Set again at each bind, so the click uses the id of the item now shown in this
                // row.
                tvPromptPos.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        adjustStock(item.id);
                    }
                });

            } else if (item.remind_type == 3) {
                flyPromptTemplate.setVisibility(View.VISIBLE);
                flyPromptTemplateDetail.setVisibility(View.GONE);
                imgTemplate.setVisibility(View.GONE);
                tvPromptPos.setVisibility(View.VISIBLE);
                tvPromptPos.setText("调整信用额度");
                tvPromptInfo.setText(item.remind_detail);
                tvPromptInfo.setTextColor(parentView.getResources().getColor(R.color.sl_red));
                Glide.with(parentView.getContext()).load(item.object_avatar).apply(options).into(imgAvatar);
                tvCompanyName.setText(item.object_name);
                imgAvatar.setVisibility(View.VISIBLE);
                tvCompanyName.setVisibility(View.VISIBLE);
                tvTemplateStyleno.setVisibility(View.GONE);
                tvTemplateDes.setVisibility(View.GONE);

                tvPromptPos.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        adjustCreditLine(item.id);
                    }
                });
            }

            // The title is set for every type, including those outside 0 to 3.
            tvPromptTitle.setText(item.title);

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Wraps the adapter's single footer view.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Reassigns the same view the holder was created from, which onCreateViewHolder took
            // from footerView.
            footerView = view;

        }

        public void refreshView() {
        }
    }
}
