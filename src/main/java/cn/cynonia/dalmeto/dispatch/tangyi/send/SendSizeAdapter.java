/*
 * Lists the size options of one color inside a color row, each with an amount field and a stock
 * figure. An amount is written into the shared DispatchColorInfoBean list at mParentPosition, the
 * color's total is recomputed over all its sizes, and dataChangeListener reports that position
 * back to SendColorAdapter. A TextWatcher is attached only while a field has focus, so text set
 * during binding is not taken as user input. The stock text comes from the first stock_infos entry
 * whose color id and size id both match.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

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

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	private DataChangeListener        dataChangeListener;
	private SendColorAdapter          mParentAdapter;
	private TemplateColorBean                mColorsBean;
	/**
	 * Index of this color in mDispatchColorInfoBeans, fixed at construction; the parent builds a
	 * new adapter on each bind to keep it current.
	 */
	private int                       mParentPosition;
	private LayoutHelper              mLayoutHelper;
	/**
	 * The parent's shared size list rather than the per-color copies; it supplies names and ids,
	 * while the amounts live in mDispatchColorInfoBeans.
	 */
	private List<TemplateSizeBean.SizeOptionsBean> mItems          = new ArrayList<>();
	private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
	private View                      mItemView;
	private List<StockInfoBean> mStockInfoBeans;
	private int                       isJianRan;
	private boolean isFantang;


	public SendSizeAdapter(SendColorAdapter parentAdapter, TemplateColorBean colorsBean, int parentPosition, LayoutHelper
			layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans,TemplateBean.RowsBean bean, boolean
			isFantang) {
		this.mParentAdapter = parentAdapter;
		this.mColorsBean = colorsBean;
		this.mParentPosition = parentPosition;
		this.mLayoutHelper = layoutHelper;
		this.mItems = items;
		this.mDispatchColorInfoBeans = dispatchColorInfoBeans;
		// bean and its stock_infos must be non-null, since refreshView loops over the list.
		this.mStockInfoBeans = bean.stock_infos;
		this.isJianRan = bean.is_jianran;
		this.isFantang = isFantang;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return mLayoutHelper;
	}

	@NonNull
	@Nullable
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new SubViewHolder(inflater.inflate(R.layout.item_send_tangyi_size, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		final TemplateSizeBean.SizeOptionsBean info = mItems.get(position);

		final SubViewHolder subViewHolder = (SubViewHolder) holder;
		// Detaches the watcher from this holder's previous bind, so the setText in refreshView
		// cannot write this row's value into an entry that belongs to another position.
		if (subViewHolder.textWatcher != null) {
			subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.textWatcher);
		}
		subViewHolder.refreshView(position, info);

		// stores the entered amount and recomputes the total of this color
		final TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field counts as 0. Non-digit text or values past Integer.MAX_VALUE are
				// ignored.
				String text = s.toString();
				if (StringUtil.isEmpty(text)) {
					text = "0";
				}

				int amount;
				try {
					amount = Integer.parseInt(text);
				} catch (NumberFormatException e) {
					return;
				}
				// position is the size row captured at bind time; it matches the size_infos index
				// because both lists come from the same size list in the same order.
				mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = amount;

				// For example, amounts 3, 0 and 5 across three sizes give a total of 8, which is
				// stored as the color's amount.
				int totalCount = 0;
				for (TemplateSizeBean.SizeOptionsBean sizeInfoBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
					totalCount += sizeInfoBean.amount;
				}
				mDispatchColorInfoBeans.get(mParentPosition).amount = totalCount;

				// dataChangeListener must be set before any typing; SendColorAdapter sets it right
				// after constructing this adapter.
				dataChangeListener.changeData(mParentPosition);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		};
		// only the focused field reports changes
		subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
				} else {
					subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
				}
			}
		});
		// Kept on the holder so the next bind can detach it.
		subViewHolder.textWatcher = textWatcher;
		// A field that already has focus gets no new focus event, so the watcher is attached here
		// directly; without this step, edits made after a rebind would not be stored.
		if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
			subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
		}
	}

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	public void removeAt(int position) {
		// mItems is the list passed in by the parent, so these changes also change that list; the
		// per-color size_infos copies are not touched.
		mItems.remove(position);
		notifyItemRemoved(position);
	}

	public void addItem(int position, TemplateSizeBean.SizeOptionsBean info) {
		mItems.add(position, info);
		notifyItemInserted(position);
	}

	public void addItems(List<TemplateSizeBean.SizeOptionsBean> itemsList) {
		int start = mItems.size();
		this.mItems.addAll(itemsList);
		notifyItemRangeInserted(start, itemsList.size());
	}

	public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> infos) {
		this.mItems = infos;
		notifyDataSetChanged();
	}

	class SubViewHolder extends RecyclerView.ViewHolder {
		TextView tvSendFengpanSizeName;
		EditText etSendFengpanSizeCount;
		TextView tvStockCount;
		View     divSize;
		TextWatcher textWatcher;

		public volatile int existing = 0;

		public int createdTimes = 0;

		public SubViewHolder(View itemView) {
			super(itemView);

			mItemView = itemView;
			createdTimes++;
			existing++;

			tvSendFengpanSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
			etSendFengpanSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
			tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);
			divSize = mItemView.findViewById(R.id.div_size);
		}

		public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeInfoBean) {
			// Appends a size suffix to the name.
			tvSendFengpanSizeName.setText(sizeInfoBean.size_name + "码");

			// The first stock entry matching both color and size wins. If none matches,
			// tvStockCount is left empty.
			tvStockCount.setText("");
			for (StockInfoBean stockInfoBean : mStockInfoBeans) {
				if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeInfoBean.size_id) {
					if (isFantang) {
						tvStockCount.setText("库存:" + stockInfoBean.stock_count);
					} else {
						// When isFantang is false, an isJianRan of 0 shows yifeng_count and any
						// other value shows yiranse_count, each with its own label.
						tvStockCount.setText(isJianRan == 0 ? "已缝盘:" + stockInfoBean.yifeng_count : "已染色:" + stockInfoBean.yiranse_count);
					}
					break;
				}
			}

			// The opposite of the color rows: here the divider shows only under the last size.
			if (position == mItems.size() - 1) {
				divSize.setVisibility(View.VISIBLE);
			} else {
				divSize.setVisibility(View.GONE);
			}

			// Zero amounts show an empty field.
			if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0)
				etSendFengpanSizeCount.setText("" + mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount);
			else
				etSendFengpanSizeCount.setText("");
		}

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}

	/**
	 * SendColorAdapter implements this to refresh the color's total and pass the change upward.
	 */
	interface DataChangeListener {
		void changeData(int position);
	}

	public void setDataChangeListener(DataChangeListener dataChangeListener) {
		this.dataChangeListener = dataChangeListener;
	}
}
