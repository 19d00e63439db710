/*
 * Feeds pattern rows to a vlayout DelegateAdapter, with an optional header and footer view around
 * the data rows. getItemCount and getItemViewType both add the header and footer slots, and
 * onBindViewHolder moves positions back to mItems indexes by taking one off when a header is set.
 * Each bound row shows a pattern's picture, text, count and prices, and fills a nested colors list
 * whose visibility a tap on the count label toggles. SubViewHolder reads the adapter's parentView,
 * mItems and mLayoutHelper, so rows are bound only after onCreateViewHolder has stored the parent.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Holds the list passed in, not a copy, so changes the caller makes to that list show up here.
	 */
	private List<PatternInfosBean> mItems = new ArrayList<>();
	private LayoutHelper mLayoutHelper;
	/**
	 * Overwritten by every SubViewHolder constructor, so it refers to the row inflated last.
	 */
	private View mItemView;
	/**
	 * Set on each onCreateViewHolder; refreshView takes its context for Glide and the nested
	 * layout manager.
	 */
	private View parentView;
	private final int TYPE_NORMAL = 1;
	private final int TYPE_FOOTER = 2;
	private final int TYPE_HEADER = 3;
	private View footerView;
	private View headerView;

	public ReceiveDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
		this.mLayoutHelper = layoutHelper;
		this.mItems = items;
	}

	public View getHeaderView() {
		return headerView;
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		// Notifies position 0 even when a header was already set.
		notifyItemInserted(0);
	}

	public View getFooterView() {
		return footerView;
	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
		// getItemCount already counts the new footer, so this is its slot. Example: 3 items and no
		// header give a count of 4, and position 3 is notified.
		notifyItemInserted(getItemCount() - 1);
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
		parentView.getContext();
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Only the footer and header types reuse the single footerView and headerView. Every other
		// view type inflates a fresh template row.
		if (footerView != null && viewType == TYPE_FOOTER) {
			return new FooterViewHolder(footerView);
		} else if (headerView != null && viewType == TYPE_HEADER) {
			return new RecyclerView.ViewHolder(headerView) {};
		}
		return new SubViewHolder(inflater.inflate(R.layout.item_receive_zhipian_template_detail, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Only normal rows are bound. A header shifts the adapter positions one past the mItems
		// indexes.
		if (getItemViewType(position) == TYPE_NORMAL) {
			final int index = headerView == null ? position : position - 1;
			PatternInfosBean patternInfosBean = mItems.get(index);
			((SubViewHolder) holder).refreshView(index, patternInfosBean);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with a header, a footer and 3 items, the count is 5, so 0 is the header, 4 the
		// footer and 1 to 3 are normal.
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
		// One extra slot for each of the header and footer that is set.
		if (headerView == null && footerView == null) {
			return mItems.size();
		} else if (headerView == null && footerView != null) {
			return mItems.size() + 1;
		} else if (headerView != null && footerView == null) {
			return mItems.size() + 1;
		}
		return mItems.size() + 2;
	}

	public void removeFooter() {
		// A null or empty list returns early with no notification. Otherwise a set footerView is
		// cleared and its removal notified.
		if (mItems == null || mItems.size() == 0) {
			return;
		}
		if (footerView != null) {
			// Read before footerView is cleared, because clearing it drops getItemCount by one.
			int footerPosition = getItemCount() - 1;
			footerView = null;
			notifyItemRemoved(footerPosition);
		}
	}

	public void addItem(int position, PatternInfosBean item) {
		// position serves both as the mItems index and as the adapter position notified.
		mItems.add(position, item);
		notifyItemInserted(position);
	}

	public void addItems(List<PatternInfosBean> items) {
		// The new rows go after the old ones, which come after the header.
		int start = headerView == null ? mItems.size() : mItems.size() + 1;
		mItems.addAll(items);
		// Example: with a header and 4 old rows, adding 2 notifies positions 5 and 6.
		notifyItemRangeInserted(start, items.size());
	}

	public void notifyDataSetChanged(List<PatternInfosBean> patternInfos) {
		// Swaps in the list itself and redraws every row.
		this.mItems = patternInfos;
		notifyDataSetChanged();
	}


	class SubViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Both counters are per-holder fields, so each goes to 1 in the constructor; finalize
		 * takes existing back down.
		 */
		public int createdTimes = 0;
		public volatile int existing = 0;
		private TextView tvTemplateStyleno;
		private TextView tvTemplateDescription;
		private ImageView imgTemplate;
		RecyclerView rcvZhipianTemplateColor;
		private TextView tvZhipianTemplateCount;
		private TextView tvZhipianColorWeight;
		private TextView tvZhipianColorPrice;
		private TextView tvZhipianTemplateColorPrice;
		private View divBlock;

		public SubViewHolder(View itemView) {
			super(itemView);
			// The lookups below go through mItemView, which at this point is this row's view.
			mItemView = itemView;
			createdTimes++;
			existing++;
			tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
			tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
			imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
			rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
			tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
			tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
			tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
			tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
			divBlock = mItemView.findViewById(R.id.div_block);
		}

		/**
		 * position is an mItems index, not an adapter position.
		 */
		public void refreshView(int position, PatternInfosBean patternInfosBean) {
			if (patternInfosBean.pattern_pic_main != null) {
				// Glide loads only when a main picture is set; the style number and description
				// are likewise set only when not empty.
				RequestOptions options = new RequestOptions().centerCrop().fitCenter();
				Glide.with(parentView.getContext()).load(patternInfosBean.pattern_pic_main).apply(options).into(imgTemplate);
			}
			if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno)) {
				tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
			}
			if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc)) {
				tvTemplateDescription.setText(patternInfosBean.pattern_desc);
			}
			// Hides the divider on the last data row. Example: with 3 items the row at index 2 has
			// no divider.
			if (position == mItems.size() - 1) {
				divBlock.setVisibility(View.GONE);
			} else {
				divBlock.setVisibility(View.VISIBLE);
			}
			if (patternInfosBean.total_amount != 0) {
				// Example: an amount of 12 shows as "12件"; an amount of 0 shows an empty label.
				tvZhipianTemplateCount.setText(patternInfosBean.total_amount + "件");
			} else {
				tvZhipianTemplateCount.setText("");
			}
			// A new colors adapter and layout manager are made on every bind, and they share this
			// adapter's layout helper.
			ReceiveDetailColorsAdapter detailColorsAdapter = new ReceiveDetailColorsAdapter(mLayoutHelper, patternInfosBean.color_infos);
			rcvZhipianTemplateColor.setAdapter(detailColorsAdapter);
			rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
			// The listener keeps this holder, so a tap toggles this row's own color list.
			tvZhipianTemplateCount.setOnClickListener(new ReceiveDetailClickListener(SubViewHolder.this));
			tvZhipianColorWeight.setText("重量 " + patternInfosBean.weight + "kg");
			tvZhipianColorPrice.setText("工价 ¥" + patternInfosBean.price + "打");
			tvZhipianTemplateColorPrice.setText("共 ¥" + patternInfosBean.total_price);
		}

		@Override
		protected void finalize() throws Throwable {
			// Runs only when the garbage collector finalizes the holder.
			existing--;
			super.finalize();
		}
	}

	/**
	 * Its constructor writes its view back to footerView; onBindViewHolder binds only normal rows,
	 * so its refreshView is never called from this adapter.
	 */
	private class FooterViewHolder extends RecyclerView.ViewHolder {

		public void refreshView() {

		}

		private FooterViewHolder(View itemView) {
			super(itemView);
			footerView = itemView;
		}
	}
}
