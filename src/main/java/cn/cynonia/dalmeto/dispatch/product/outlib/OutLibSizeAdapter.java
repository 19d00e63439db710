/*
 * Lists the sizes of one color as rows, each with a count field and the stock found for that color
 * and size. Typing writes the count into the DispatchColorInfoBean list at the color's position
 * and the size's row. It then recomputes the color total as the sum of its sizes and reports the
 * color position through the listener set by setDataChangeListener. Each bind builds a watcher
 * that is attached only while the field has focus, and refreshView fills the field from the stored
 * amounts, so counts survive view reuse.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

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
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OutLibSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

	private LayoutHelper                          mLayoutHelper;
	/**
	 * The list passed in, used as given; OutLibColorAdapter passes the same size list to every
	 * color's adapter.
	 */
	private List<TemplateSizeBean.SizeOptionsBean> mItems          = new ArrayList<>(); // 数据
	/**
	 * Indexed first by the parent color position, then by size row: entry
	 * [mParentPosition].size_infos[position].
	 */
	private List<DispatchColorInfoBean>           mDispatchColorInfoBeans;
	/**
	 * Taken from the template at construction; refreshView searches it by color and size id.
	 */
	private List<StockInfoBean>                   mStockInfoBeans;
	private View                                  mItemView;
	private OutLibColorAdapter mParentAdapter;
	private TemplateColorBean                     mColorsBean;
	/**
	 * Fixed at construction; it is the color row position the parent bound this adapter for.
	 */
	private int                                   mParentPosition;

	public OutLibSizeAdapter(final OutLibColorAdapter parentAdapter, TemplateColorBean colorsBean, int position, LayoutHelper mLayoutHelper, List<TemplateSizeBean.SizeOptionsBean> mItems,
							 List<DispatchColorInfoBean> dispatchColorInfoBeans, TemplateBean.RowsBean bean) {
		mParentAdapter = parentAdapter;
		mColorsBean = colorsBean;
		mParentPosition = position;
		this.mLayoutHelper = mLayoutHelper;
		this.mItems = mItems;
		mDispatchColorInfoBeans = dispatchColorInfoBeans;
		// bean must be non-null, because its stock list is read here.
		mStockInfoBeans = bean.stock_infos;
	}


	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return mLayoutHelper;
	}

	@NonNull
	@Nullable
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new SubViewHolder(inflater.inflate(R.layout.item_out_lib_size, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		// position is final so the watcher below writes to this row's own size entry.
		final TemplateSizeBean.SizeOptionsBean bean = mItems.get(position);
		final SubViewHolder  subHolder = ((SubViewHolder) holder);
		subHolder.etSendFengpanSizeCount.removeTextChangedListener(subHolder.countWatcher);
		subHolder.refreshView(position, bean);
		final TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text counts as 0. Any other text that is not a plain int is ignored.
				String num = s.toString();
				if(StringUtil.isEmpty(num)){
					num = "0";
				}
				// A parse failure returns before the total is summed and before the listener is
				// called.
				try {
					mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(num);
				} catch (NumberFormatException e) {
					return;
				}
				//更改color的数量（有多个size加起来)
				int colorCount = 0;
				// Sums every size of this color, not only the edited one: with amounts 2, 0 and 5
				// the total is 7.
				for (TemplateSizeBean.SizeOptionsBean size :
						mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
					colorCount+=size.amount;
				}
				mDispatchColorInfoBeans.get(mParentPosition).amount  = colorCount;
				// The listener must be set before any edit; OutLibColorAdapter sets it right after
				// construction.
				dataChangeListener.changeData(mParentPosition);
			}
		};
		// The watcher is attached only while the field has focus. The previous bind's watcher is
		// removed before refreshView, so its setText does not write amounts back or fire the
		// listener, and a field that already has focus gets the new watcher at once.
		subHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// setOnFocusChangeListener replaces the previous bind's listener, so focus changes add
			// or remove only this bind's watcher.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					subHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
				}else {
					subHolder.etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
				}
			}
		});
		subHolder.countWatcher = textWatcher;
		if (subHolder.etSendFengpanSizeCount.hasFocus()) {
			subHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
		}
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return mItems == null ? 0 : mItems.size();
	}


	/**
	 * Changes the list passed in at construction; any other adapter given that same list sees the
	 * change but is not notified.
	 */
	public void removeAt(int position) {
		mItems.remove(position);
		notifyItemRemoved(position);
	}

	public void addItem(int position, TemplateSizeBean.SizeOptionsBean bean) {
		mItems.add(position, bean);
		notifyItemInserted(position);
	}

	public void addItems(List<TemplateSizeBean.SizeOptionsBean> beans) {
		// Example: with 3 sizes and 2 added, rows 3 and 4 are inserted.
		int start = mItems.size();
		mItems.addAll(beans);
		notifyItemRangeInserted(start, beans.size());
	}

	/**
	 * Replaces the list reference only; stored amounts are still read by row position.
	 */
	public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> beans) {
		mItems = beans;
		notifyDataSetChanged();
	}


	/**
	 * Holds one size row's views plus countWatcher, the watcher made by the latest bind.
	 */
	class SubViewHolder extends RecyclerView.ViewHolder {

		TextView        tvSendFengpanSizeName;
		EditText        etSendFengpanSizeCount;
		TextWatcher     countWatcher;
		View            divSize;
		TextView tvStockCount;
		public volatile int existing     = 0; //存活数据 实例化+1 释放数据 -1
		public int          createdTimes = 0;

		public SubViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;
			createdTimes++;
			existing++;
			tvSendFengpanSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
			etSendFengpanSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
			divSize = mItemView.findViewById(R.id.div_size);
			tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);

		}

		public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
			tvSendFengpanSizeName.setText(sizeBean.size_name+"码");
			// Shows the first stock entry whose color id and size id both match; with no match,
			// the stock text keeps whatever it showed before.
			for (StockInfoBean stockInfoBean : mStockInfoBeans) {
				if(stockInfoBean.color_id==mColorsBean.id&&stockInfoBean.size_id==sizeBean.size_id){
					tvStockCount.setText("库存:"+stockInfoBean.stock_count);
					break;
				}
			}
			// Here only the last size row shows its divider, the reverse of the color rows.
			if (position == mItems.size() - 1) {
				divSize.setVisibility(View.VISIBLE);
			} else {
				divSize.setVisibility(View.GONE);
			}
			// An amount of 0 empties the field rather than writing "0", so a reused holder does not
			// keep another row's count.
			if(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount!=0){
				etSendFengpanSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount+"");
			}else {
				etSendFengpanSizeCount.setText("");
			}
		}

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}

	/**
	 * Called with the parent color position after every edit that parses.
	 */
	interface DataChangeListener{
		void changeData(int position);
	}

	private DataChangeListener dataChangeListener;

	public void setDataChangeListener(DataChangeListener listener){
		dataChangeListener = listener;
	}




}
