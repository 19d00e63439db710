/*
 * Shows a list of color groups (WoolColorsBean) in a vlayout DelegateAdapter. Each row has an
 * editable group name, a remove button and a nested RecyclerView driven by its own
 * SubDyedWoolRatioAdapter. onBindViewHolder builds a fresh sub adapter for the row and records it
 * in adapterList by row index, and refreshView makes the name field write back into mItems.
 * addItem, addItems, removeAt, the remove button and the notifyDataSetChanged overloads all change
 * the same mItems list. getFillData pulls each row's wool entries from its sub adapter, validates
 * them, and throws IllegalAccessException with a user-facing message on the first failure.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.util.BigDecimalUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DyedWoolRatioAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    //成衣色组Item的数据集合
    private List<WoolColorsBean> mItems = new ArrayList();

    private LayoutHelper mLayoutHelper;
    //是否显示
    private boolean mIsDisplay;
    //是否自制
    private int produceSelf;

    /**
     * Shared by all holders: each SubViewHolder constructor overwrites it and then looks up its
     * child views through it.
     */
    private View mItemView;
    private View parentView;

    public DyedWoolRatioAdapter(LayoutHelper layoutHelper, List<WoolColorsBean> items, boolean isDisplay, int selfMake) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mIsDisplay = isDisplay;
        this.produceSelf = selfMake;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the SubViewHolder is built, because the holder's constructor takes
        // its layout manager's context from parentView.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_dyed_wool_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        WoolColorsBean woolColorsBean = mItems.get(position);
        //刷新页面
        ((SubViewHolder) holder).refreshView(position, woolColorsBean);

        // A new sub adapter is made on every bind. It gets the shared LayoutHelper, this row's
        // wool_infos, and the viewTag and subPosition last stored by notifyDataSetChanged(int,
        // int).
        subAdapter = new SubDyedWoolRatioAdapter(DyedWoolRatioAdapter.this, mLayoutHelper, mItems.get(position).wool_infos, mIsDisplay, position, subPosition, viewTag);
        ((SubViewHolder) holder).rcvDyedItem.setAdapter(subAdapter);
        //只有第一个色组显示添加按钮
        subAdapter.setVisibleListener(new SubDyedWoolRatioAdapter.AddButtonVisibleListener() {
            @Override
            public void setAddBtnVisible(TextView view) {
                // Hides the add button on every row except row 0.
                if (position != 0) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        // getFillData reads this list by row index i, so a rebind replaces the row's entry.
        while (adapterList.size() <= position) {
            adapterList.add(null);
        }
        adapterList.set(position, subAdapter);
    }

    /**
     * 刷新纱组数据
     */
    public void notifyWoolDataSetChange() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * 删除对应的颜色组成员
     */
    public void removeAt(int position) {
        // colorGroup is removed at the same position, so it must hold at least position + 1
        // entries.
        mItems.remove(position);
        colorGroup.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Gets entries only from addItem, which appends them at the end whatever the insert position,
     * and loses them in removeAt by position.
     */
    private List<WoolColorsBean> colorGroup = new ArrayList<>();

    /**
     * 添加颜色组成员
     */
    public void addItem(int position, WoolColorsBean woolColorsBean) {
        colorGroup.add(woolColorsBean);
        mItems.add(position, woolColorsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<WoolColorsBean> items) {
        // The inserted range starts at the old size: adding 3 items to a list of 2 reports rows 2
        // to 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<WoolColorsBean> items) {
        // Swaps in a new list reference, so later changes go to the new list, not the old one.
        this.mItems = items;
        notifyDataSetChanged();
    }


    private int viewTag;
    private int subPosition;

    /**
     * Stores the values before the full refresh so that every rebind passes them to its new sub
     * adapter.
     */
    public void notifyDataSetChanged(int viewTag, int subPosition) {
        this.viewTag = viewTag;
        this.subPosition = subPosition;
        notifyDataSetChanged();
    }

    private List<SubDyedWoolRatioAdapter> adapterList = new ArrayList<>();

    private SubDyedWoolRatioAdapter subAdapter;

    /**
     * 显示成衣色组Item的ViewHolder
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        //染纱色组名称输入框
        EditText etDyedGroupName;
        //染纱色组详情列表
        RecyclerView rcvDyedItem;
        //删除按钮
        private TextView tvDyedGroupRemove;
        TextWatcher nameWatcher;

        private List<WoolColorsBean.WoolInfosBean> woolInfosBeans = new ArrayList<>();


        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing = existing + 1;
            etDyedGroupName = mItemView.findViewById(R.id.et_dyed_group_name);
            rcvDyedItem = mItemView.findViewById(R.id.rcv_dyed_item);
            //删除按钮
            tvDyedGroupRemove = mItemView.findViewById(R.id.tv_dyed_group_remove);

            // parentView is the parent from the most recent onCreateViewHolder call.
            rcvDyedItem.setLayoutManager(new LinearLayoutManager(parentView.getContext()));

        }

        public void refreshView(final int position, WoolColorsBean wool) {

            // When produceSelf is 0 the wool entry list is hidden; any other value shows it.
            if (produceSelf == 0) {
                rcvDyedItem.setVisibility(View.GONE);
            } else {
                rcvDyedItem.setVisibility(View.VISIBLE);
            }

            // Display mode hides removal and stops the name field from taking focus. In edit mode
            // only row 0 stays non-removable.
            if (mIsDisplay) {
                tvDyedGroupRemove.setVisibility(View.GONE);
                etDyedGroupName.setFocusable(false);

            } else {
                if (position == 0) {
                    tvDyedGroupRemove.setVisibility(View.GONE);
                } else {
                    tvDyedGroupRemove.setVisibility(View.VISIBLE);
                }
                etDyedGroupName.setFocusable(true);

            }
            /**
             * 删除颜色组当前页
             */
            tvDyedGroupRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then redraws every row, so
                    // each row is rebound with its current index.
                    mItems.remove(position);
                    notifyDataSetChanged();
                }
            });

            // The old watcher is detached before setText, so filling the field from the data
            // doesn't write the text back into mItems.
            etDyedGroupName.removeTextChangedListener(nameWatcher);
            if (StringUtil.isNotEmpty(wool.name)) {
                etDyedGroupName.setText(wool.name);
            } else {
                etDyedGroupName.setText("");
            }


            final TextWatcher nameWatch = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text in the row at the position captured when this
                    // watcher was built.
                    mItems.get(position).name = s.toString().trim();
                }
            };
            // The watcher is only attached while the field has focus, so only typing by the user
            // updates the data.
            etDyedGroupName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        etDyedGroupName.addTextChangedListener(nameWatch);
                    } else {
                        etDyedGroupName.removeTextChangedListener(nameWatch);
                    }
                }
            });
            nameWatcher = nameWatch;
            // If the field already has focus, no focus change event will follow, so the watcher is
            // attached here.
            if (etDyedGroupName.hasFocus()) {
                etDyedGroupName.addTextChangedListener(nameWatch);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing = existing - 1;
            super.finalize();
        }
    }

    public WoolColorsBean getItemByIndex(int position) {
        // Gives no bounds check, so an index outside mItems throws IndexOutOfBoundsException.
        return mItems.get(position);
    }

    /**
     * 校验并返回成衣颜色组数据
     */
    public List<WoolColorsBean> getFillData() throws IllegalAccessException {
        // The copies are taken before the loop below replaces wool_infos in mItems. Each copy
        // holds the same field references as its original.
        List<WoolColorsBean> items = new ArrayList<>();
        for (WoolColorsBean woolColorsBean : mItems) {
            WoolColorsBean cloneColorsBean = new WoolColorsBean();
            cloneColorsBean.name = woolColorsBean.name;
            cloneColorsBean.id = woolColorsBean.id;
            cloneColorsBean.amount = woolColorsBean.amount;
            cloneColorsBean.sizes = woolColorsBean.sizes;
            cloneColorsBean.wool_infos = woolColorsBean.wool_infos;
            items.add(cloneColorsBean);
        }
        for (int i = 0; i < mItems.size(); i++) {
            double sum = 0.0;
            if (StringUtil.isEmpty(mItems.get(i).name)) {
                throw new IllegalAccessException("输入成衣颜色");
            }
            // Relies on adapterList holding a sub adapter at index i, which is only true once row
            // i has been bound. This also writes the sub adapter's data back into mItems.
            mItems.get(i).wool_infos = adapterList.get(i).getSubFillData();


            for (WoolColorsBean.WoolInfosBean woolInfosBean : mItems.get(i).wool_infos) {
                // Entries with an empty ratio are skipped. Any other entry needs both names, and
                // a non-numeric ratio makes the sum invalid.
                if (StringUtil.isNotEmpty(woolInfosBean.ratio)) {
                    try {
                        sum = BigDecimalUtil.add(sum, Double.parseDouble(woolInfosBean.ratio));
                    } catch (NumberFormatException e) {
                        sum = Double.NaN;
                    }
                    if (StringUtil.isEmpty(woolInfosBean.c_name)
                            || StringUtil.isEmpty(woolInfosBean.w_name)) {
                        throw new IllegalAccessException("请完善色组信息");
                    }
                }
            }
            // When produceSelf is 1, the ratios must add up to exactly 100: 60 and 40 pass. A
            // group with no non-empty ratios sums to 0 and fails, and NaN from a bad ratio never
            // equals 100. For any other produceSelf value the total is not checked.
            if (sum != 100 && produceSelf == 1) {
                throw new IllegalAccessException("每个色组比例之和应为100");
            }

        }
        return items;
    }
}
