/*
 * Lists the sizes of one colour, each with an editable count, and stores the counts in the
 * DispatchColorInfoBean entries it shares with the colour list. The adapter is bound to one parent
 * colour position and indexes those entries by that position and by size position. A text watcher,
 * attached only while its field has focus, parses each edit, stores it, recomputes the colour
 * total and then calls the DataChangeListener. Binding a row also shows the stock for the matching
 * colour and size and fills the field from the stored count.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

import android.support.annotation.NonNull;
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
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
  private LayoutHelper mLayoutHelper;
  private TemplateColorBean mColorsBean;
  private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
  /**
   * Shared with the colour adapter by reference, so edits made here show up in the list that
   * adapter hands out.
   */
  private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
  private List<StockInfoBean> mStockInfoBeans;
  private View mItemView;
  private SendColorAdapter mParentAdapter;
  /**
   * Index of this colour in mDispatchColorInfoBeans. It is fixed at construction, so it stays
   * correct only while the colour keeps its row.
   */
  private int mParentPosition;
  private DataChangeListener dataChangeListener;

  public SendSizeAdapter(SendColorAdapter sendColorAdapter, TemplateColorBean colorsBean,
      int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> data,
      List<DispatchColorInfoBean> dispatchColorInfoBeans, List<StockInfoBean> stock_infos) {
    this.mParentAdapter = sendColorAdapter;
    this.mColorsBean = colorsBean;
    this.mParentPosition = position;
    this.mLayoutHelper = layoutHelper;
    // Kept by reference, and the colour adapter passes the same size list to every row, so
    // removeAt, addItem and addItems here change what every row shows.
    this.mItems = data;
    mDispatchColorInfoBeans = dispatchColorInfoBeans;
    mStockInfoBeans = stock_infos;
  }

  @Override public LayoutHelper onCreateLayoutHelper() {
    return mLayoutHelper;
  }

  @NonNull @Nullable @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    return new SubViewHolder(
        inflater.inflate(R.layout.item_back_ranse_size, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    final TemplateSizeBean.SizeOptionsBean bean = mItems.get(position);
    SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
    // The previous bind's watcher must come off before refreshView sets the text. Otherwise that
    // setText would run it and store the new row's count under the old size position.
    subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
    subViewHolder.refreshView(position, bean);
    // A new watcher is made on each bind and captures this position.
    final TextWatcher textWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Empty text counts as 0; any other text that does not parse as an int is ignored. The colour
      // total is recomputed from all its sizes rather than adjusted, so sizes 3, 0 and 5 give 8.
      @Override public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        if (StringUtil.isEmpty(content)) {
          content = "0";
        }
        try {
          // Stores the count at the same index as the size row, which lines up because the
          // colour's size_infos were built from the same size list in the same order.
          mDispatchColorInfoBeans.get(mParentPosition)
              .size_infos
              .get(position).amount = Integer.parseInt(content);
        } catch (NumberFormatException e) {
          // Text that does not parse, such as a lone minus sign or a number too large for an int,
          // leaves the stored count and the total unchanged and sends no callback.
          return;
        }
        int amount = 0;
        for (TemplateSizeBean.SizeOptionsBean sizeBean : mDispatchColorInfoBeans.get(
            mParentPosition).size_infos) {
          amount += sizeBean.amount;
        }
        mDispatchColorInfoBeans.get(mParentPosition).amount = amount;
        // Called on every parsed edit; the colour adapter sets the listener right after building
        // this adapter.
        dataChangeListener.changeData(mParentPosition);
      }
    };
    // Focus decides when the watcher listens, so text set while the field is unfocused, as
    // refreshView does, never counts as an edit. Setting this listener on each bind replaces the
    // earlier one, so focus changes only add or remove the newest watcher.
    subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        } else {
          subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
        }
      }
    });
    // Kept on the holder so the next bind can detach it before changing the text.
    subViewHolder.countWatcher = textWatcher;
    // A field that already has focus gets no new focus event, so the watcher is attached here
    // directly.
    if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
      subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
    }
  }

  @Override public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  public void removeAt(int position) {
    mItems.remove(position);
    notifyItemRemoved(position);
  }

  public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
    mItems.add(position, item);
    notifyItemInserted(position);
  }

  public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
    // start is read before addAll, so 4 sizes plus 2 new ones notify positions 4 and 5.
    int start = mItems.size();
    mItems.addAll(items);
    notifyItemRangeInserted(start, items.size());
  }

  public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
    mItems = items;
    notifyDataSetChanged();
  }

  public void setDataChangeListener(DataChangeListener dataChangeListener) {
    this.dataChangeListener = dataChangeListener;
  }

  /**
   * Holds one size row's views. The watchers on its count field are attached and detached by
   * onBindViewHolder.
   */
  class SubViewHolder extends RecyclerView.ViewHolder {
    TextView tvSendFengpanSizeName;
    EditText etSendFengpanSizeCount;
    TextWatcher countWatcher;
    TextView tvStockCount;
    View divSize;
    public volatile int existing = 0;
    public int createdTimes = 0;

    public SubViewHolder(View itemView) {
      super(itemView);
      // Overwrites the adapter's shared field with this view, which the lookups below then read.
      mItemView = itemView;
      createdTimes++;
      existing++;
      tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
      etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
      divSize = mItemView.findViewById(R.id.div_size);
      tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
    }

    public void refreshView(int position, TemplateSizeBean.SizeOptionsBean bean) {
      // Appends a fixed suffix to the size name.
      tvSendFengpanSizeName.setText(bean.size_name + "码");
      // The stock label is set only when both colour and size match. With no match it is empty.
      tvStockCount.setText("");
      // mStockInfoBeans must not be null because it is iterated. The first entry matching both ids
      // sets the label.
      for (StockInfoBean stockInfoBean : mStockInfoBeans) {
        if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == bean.size_id) {
          tvStockCount.setText("染色中:" + stockInfoBean.ranse_count);
          break;
        }
      }

      // Unlike the colour rows, only the last size row shows its divider: with 3 sizes, only
      // position 2 has one.
      if (position == mItems.size() - 1) {
        divSize.setVisibility(View.VISIBLE);
      } else {
        divSize.setVisibility(View.GONE);
      }

      // A zero amount shows an empty field, so the field is never filled with 0.
      if (mDispatchColorInfoBeans.get(mParentPosition)
          .size_infos
          .get(position).amount != 0) {
        etSendFengpanSizeCount.setText(
            "" + mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount);
      } else {
        etSendFengpanSizeCount.setText("");
      }
    }

    /**
     * Runs when the holder is garbage collected, not when it is recycled.
     */
    @Override protected void finalize() throws Throwable {
      existing--;
      super.finalize();
    }
  }

  /**
   * Receives the parent colour position after its total is recomputed. SendColorAdapter uses it to
   * update that row's total text.
   */
  interface DataChangeListener {
    void changeData(int position);
  }
}
