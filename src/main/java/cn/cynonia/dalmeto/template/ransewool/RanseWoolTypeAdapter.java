/*
 * vlayout adapter that shows one row per wool-type item, with a radio button for selection and an
 * EditText for the name. It shares its item list with the activity and keeps the checked row in
 * selectedIndex. Typed text is written back into the item's name by a per-bind TextWatcher, which
 * is attached only while the field has focus. Rows with a name are shown read-only, and rows
 * without one get a hint. Row clicks, handled by RanseWoolTypeAdapter$3, set selectedIndex and
 * ranseWoolType and redraw the list.
 */
package cn.cynonia.dalmeto.template.ransewool;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.RanseWoolTypeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RanseWoolTypeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is used directly, so the caller's changes and this adapter's add and
     * remove calls act on the same list.
     */
    private List<RanseWoolTypeBean.RanseWoolDetailBean> mItems ;
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private View parentView;
    /**
     * Index of the checked row, or -1 for none. It is package-private so RanseWoolTypeAdapter$3
     * can set it directly.
     */
    int selectedIndex =-1;
    /**
     * Trimmed text of the last clicked row's field, set by RanseWoolTypeAdapter$3.
     */
    String ranseWoolType;



    public RanseWoolTypeAdapter(LayoutHelper layoutHelper, List<RanseWoolTypeBean.RanseWoolDetailBean> dataList) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = dataList;
    }


    /**
     * 当前delegate对应的layoutHelper
     *
     * @return Helper
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    /**
     * 子类实现onCreateViewHolder，改成我们自己的ViewHolder
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_ranse_wool_type,parent,false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RanseWoolTypeBean.RanseWoolDetailBean item = mItems.get(position);

        SubViewHolder subViewHolder= (SubViewHolder) holder;
        // Removes the watcher left on this holder by its previous bind before refreshView calls
        // setText. Otherwise the new text could be written into the old row's item.
        subViewHolder.etRanseWoolType.removeTextChangedListener(subViewHolder.typeWatcher);
        subViewHolder.refreshView(position,item);


        // Writes the trimmed text into the item at this bind's position, but only while the field
        // has focus, so a setText without focus leaves the data unchanged.
        final TextWatcher textWatcher =new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (((SubViewHolder) holder).etRanseWoolType.hasFocus()){
                    mItems.get(position).name=s.toString().trim();
                    LogUtils.INSTANCE.d("====position="+position+";set name:"+s);
                }
            }
        };

        // The watcher is attached only while the field has focus and removed when it loses focus.
        // Each bind also removes the last bind's watcher, so a reused holder does not keep one.
        subViewHolder.etRanseWoolType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etRanseWoolType.addTextChangedListener(textWatcher);
                }else {
                    ((SubViewHolder) holder).etRanseWoolType.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Stored so that the next bind of this holder can remove it at the top of
        // onBindViewHolder.
        subViewHolder.typeWatcher = textWatcher;
        // A field that already has focus gets no focus-change event, so the watcher is attached
        // here directly.
        if (subViewHolder.etRanseWoolType.hasFocus()) {
            subViewHolder.etRanseWoolType.addTextChangedListener(textWatcher);
        }
        holder.itemView.setOnClickListener(new RanseWoolTypeAdapter$3(this, holder, position));
    }


    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    public List<RanseWoolTypeBean.RanseWoolDetailBean> getItems(){
        return mItems;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * position may range from 0 to size; the activity passes getItemCount() to append.
     */
    public void addItem(int position,RanseWoolTypeBean.RanseWoolDetailBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Notifies the range that starts at the old size: with 3 items and 2 new ones, rows 3 and 4
     * are reported as inserted.
     */
    public void addItems(List<RanseWoolTypeBean.RanseWoolDetailBean> datas) {
        int start = mItems.size();
        mItems.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * Swaps in the given list instead of copying into the current one, so after this call the
     * adapter no longer shares the activity's list.
     */
    public void notifyDataSetChanged(ArrayList<RanseWoolTypeBean.RanseWoolDetailBean> mDataList) {
        this.mItems = mDataList;
        notifyDataSetChanged();
    }


    /**
     * Holds one row's radio button and name field, plus the watcher from its latest bind.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing=0;
        public int createdTimes=0;
        private RadioButton rbRanseWoolType;
        EditText etRanseWoolType;
        TextWatcher typeWatcher;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Also stores the view in the adapter's mItemView, so that field refers to the most
            // recently created row.
            mItemView=itemView;
            createdTimes++;
            existing++;
            rbRanseWoolType=mItemView.findViewById(R.id.rb_ranse_wool_type);
            etRanseWoolType=mItemView.findViewById(R.id.et_ranse_wool_type);

        }

        /**
         * Checks the radio button only when position equals selectedIndex. A named item fills the
         * field and makes it uneditable by disabling it, dropping focusability and clearing its
         * key listener. An unnamed item only gets a hint.
         */
        public void refreshView(int position, RanseWoolTypeBean.RanseWoolDetailBean item){
            LogUtils.INSTANCE.d("=======position="+position+"; selectedIndex="+selectedIndex+"; item.name="+item.name);
            if (position== selectedIndex){
                rbRanseWoolType.setChecked(true);
            }else {
                rbRanseWoolType.setChecked(false);
            }
            if (StringUtil.isNotEmpty(item.name)){
                etRanseWoolType.setText(item.name);
                etRanseWoolType.setEnabled(false);
                etRanseWoolType.setFocusable(false);
                etRanseWoolType.setKeyListener(null);
            }else {
                etRanseWoolType.setHint("请输入发染料毛料类型");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public String getRanseWoolType() {
        return ranseWoolType;
    }
}
