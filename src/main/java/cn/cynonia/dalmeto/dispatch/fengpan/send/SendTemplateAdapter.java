/*
 * Shows template rows in one vlayout section, each with a picture, style number, description,
 * total count, a collapsible remark box and a nested color list, plus an optional header and
 * footer view. getItemCount and getItemViewType put the header at position 0 and the footer at the
 * last position. onBindViewHolder turns the adapter position back into a row index and reads the
 * row, its color extra and its color adapter at that index. Remark edits write back into the
 * extra's note, and color changes recompute its total_amount, so getNote and getColorInfo return
 * what the user entered. Closing a row removes it from every shared list and refreshes the whole
 * section.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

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

/**
 * Lists template rows inside a vlayout DelegateAdapter. The row list, the color extras and the color
 * adapters are treated as parallel lists indexed by the same row position.
 * The constructor keeps the caller's lists by reference, so removals made here also show up in the
 * caller's lists.
 */
public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View types returned by getItemViewType and matched in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	private final int TYPE_NORMAL = 1;
	private final int TYPE_FOOTER = 2;
	private final int TYPE_HEADER = 3;
	
	/**
	 * Each SubViewHolder constructor assigns this, so it holds the row view created most recently.
	 */
	private View mItemView;
	private LayoutHelper mLayoutHelper;
	private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
	private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
	private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();
	
	/**
	 * The remark counter shows this minus the text length, so a 3-character note shows 97.
	 */
	private int desTotalLength = 100;
	
	private View footerView;
	private View headerView;
	/**
	 * Set on each onCreateViewHolder; its context and resources are used for Glide, the arrow
	 * drawables and the color list layout manager.
	 */
	private View parentView;
	/**
	 * Style ids of the rows shown; closing a row removes that row's id by value.
	 */
	private List<Integer> selectedIds = new ArrayList<>();
	
	public View getHeaderView() {
		return headerView;
	}
	
	/**
	 * The field is set before notifying, so getItemCount already counts the header at position 0.
	 */
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		notifyItemInserted(0);
	}
	
	public View getFooterView() {
		return footerView;
	}
	
	/**
	 * After the field is set, getItemCount() - 1 is the new last slot: 3 rows and no header give a
	 * count of 4, so the insert is notified at 3.
	 */
	public void setFooterView(View footerView) {
		this.footerView = footerView;
		notifyItemInserted(getItemCount() - 1);
	}
	
	/**
	 * The position goes straight into mColorAdapterList, so it counts rows only and excludes the
	 * header.
	 */
	public List<DispatchColorInfoBean> getColorInfo(int position) {
		return mColorAdapterList.get(position).getDispatchColorInfoBeans();
	}

    /**
     * 获取分批备注信息
     *
     * @param position itemView位置
     * @return 备注信息
     */
	public String getNote(int position) {
		return mChoiceColorExtras.get(position).note;
	}
	
	/**
	 * Binds one template row: the constructor looks up the views and wires the remark collapse
	 * toggle once, and refreshView rebinds them for each row.
	 */
	private class SubViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Per-holder counters: the constructor raises both from 0, and finalize lowers existing.
		 */
		public volatile int existing = 0;
		public int createdTimes = 0;
		
		private ImageView imgTemplate;
		private TextView tvTemplateStyleno;
		private TextView tvTemplateDescription;
		private TextView tvFengpanTemplateCount;
		
		RecyclerView rcvFengpanTemplateColor;
		
		private EditText etItemTemplateRemark;
		private TextView tvTemplateRemarkCount;
		private TextWatcher remarkWatcher;
		
		private ImageView imgTemplateClose;
		private TextView tvTemplateRemarkTitle;
		private FrameLayout flyTemplateTemarkTitle;
		private FrameLayout flyTemplateRemark;
		
		View divBlock;
		
		public SubViewHolder(View view) {
			super(view);
			mItemView = view;
			createdTimes++;
			existing++;
            
			tvTemplateStyleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
			tvTemplateDescription = mItemView.findViewById(R.id.tv_fengpan_template_description);
			imgTemplate = mItemView.findViewById(R.id.img_fengpan_template);
			rcvFengpanTemplateColor = mItemView.findViewById(R.id.rcv_fengpan_template_color);
			tvFengpanTemplateCount = mItemView.findViewById(R.id.tv_fengpan_template_count);
			divBlock = mItemView.findViewById(R.id.div_block);
			etItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
			tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
			imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
			flyTemplateTemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
			flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
			tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);
			
			flyTemplateTemarkTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// isShown is true only when the remark box and all its ancestors are visible;
					// the arrow points down when collapsed and up when expanded.
					if (flyTemplateRemark.isShown()) {
						flyTemplateRemark.setVisibility(View.GONE);
						tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
					} else {
						flyTemplateRemark.setVisibility(View.VISIBLE);
						tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
					}
				}
			});
		}
		
		public void refreshView(final int position, TemplateBean.RowsBean rowsBean, final TemplateExtraColorBean choiceColorBean) {
			// Only the first picture is loaded. With no pictures, the image view is cleared.
			if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
				RequestOptions options = new RequestOptions().centerCrop().fitCenter();
				Glide
						.with(parentView.getContext())
						.load(rowsBean.pics.get(0))
						.apply(options)
						.into(imgTemplate);
			} else {
				Glide.with(parentView.getContext()).clear(imgTemplate);
				imgTemplate.setImageDrawable(null);
			}
			
			if (StringUtil.isNotEmpty(rowsBean.styleno)) {
				tvTemplateStyleno.setText(rowsBean.styleno);
			}
			
			if (StringUtil.isNotEmpty(rowsBean.description)) {
				tvTemplateDescription.setText(rowsBean.description);
			} else {
				tvTemplateDescription.setText("");
			}
			
			// Only the last row hides its divider: with 3 rows, index 2 hides it.
			if (position == mItems.size() - 1) {
				divBlock.setVisibility(View.GONE);
			} else {
				divBlock.setVisibility(View.VISIBLE);
			}
			
			// A zero total shows blank; a total of 5 shows "5件".
			if (choiceColorBean.total_amount != 0) {
				tvFengpanTemplateCount.setText(choiceColorBean.total_amount + "件");
			} else {
				tvFengpanTemplateCount.setText("");
			}
			
			// The old watcher captured the previous row's bean, so it must be removed before
			// setText or loading this note would overwrite that bean's note.
			if (remarkWatcher != null) {
				etItemTemplateRemark.removeTextChangedListener(remarkWatcher);
			}
			if (StringUtil.isNotEmpty(choiceColorBean.note)) {
				etItemTemplateRemark.setText(choiceColorBean.note);
				tvTemplateRemarkCount.setText((desTotalLength - choiceColorBean.note.length()) + "");
			} else {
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
					// The note is stored trimmed, but the counter uses the untrimmed length: "ab "
					// stores "ab" and shows 97.
					choiceColorBean.note = s.toString().trim();
					tvTemplateRemarkCount.setText((desTotalLength - s.length()) + "");
				}
			};
			etItemTemplateRemark.addTextChangedListener(remarkWatcher);
			
			// A new listener replaces the old one on each bind, so it always holds the position
			// from the latest bind.
			imgTemplateClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// selectedIds drops this row's own style id, by value. This keeps the other
					// three lists the same length and order. A full refresh follows because the
					// positions captured in the other listeners have shifted.
					selectedIds.remove(Integer.valueOf(mItems.get(position).id));
					mItems.remove(position);
					mChoiceColorExtras.remove(position);
					mColorAdapterList.remove(position);
					notifyDataSetChanged();
				}
			});
		}
		
		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}
	
	/**
	 * Wraps the footer view and writes it back into footerView; refreshView binds nothing.
	 */
	private class FooterViewHolder extends RecyclerView.ViewHolder {
		private FooterViewHolder(View view) {
			super(view);
			footerView = view;
		}
		
		public void refreshView() {
		
		}
	}
	
	/**
	 * Binding reads the row list, the extras and the color adapters at one shared index, so each
	 * of these three lists needs one entry per row in the same order.
	 */
	public SendTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> mItems, List<SendColorAdapter> mColorAdapterList, List<TemplateExtraColorBean> mChoiceColorExtras, List<Integer> selectedIds) {
		this.mLayoutHelper = mLayoutHelper;
		this.mItems = mItems;
		this.mColorAdapterList = mColorAdapterList;
		this.mChoiceColorExtras = mChoiceColorExtras;
		this.selectedIds = selectedIds;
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
		Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the views that were set earlier. Normal rows
        // inflate the template item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // An anonymous holder is enough because the header is never bound.
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_send_fengpan_template, parent, false));
        }
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		int type = getItemViewType(position);
		// Only normal rows are bound. A header takes position 0, so each parallel list is read at
		// the position less the header.
		if (type == TYPE_NORMAL) {
			// With a header, position 3 maps to index 2.
			final int index = headerView == null ? position : position - 1;
			final TemplateBean.RowsBean rowsBean = mItems.get(index);
			final TemplateExtraColorBean choiceColorBean = mChoiceColorExtras.get(index);
			SubViewHolder subViewHolder = (SubViewHolder) holder;
			subViewHolder.refreshView(index, rowsBean, choiceColorBean);
			
			// The row's color adapter and a new layout manager are attached on every bind, so a
			// recycled holder shows the current row's colors.
			subViewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
			subViewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
			// Replaces the color adapter's listener on every bind; it sums the color amounts,
			// stores the sum in the extra at templateIndex and updates the label, so amounts 2 and
			// 3 show "5件".
			mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
				@Override
				public void changeData(int templateIndex) {
					List<DispatchColorInfoBean> currentColorInfos = mColorAdapterList.get(index).getColorInfoBeans();
					int totalCount = 0;
					for (DispatchColorInfoBean bean : currentColorInfos) {
						totalCount += bean.amount;
					}
					mChoiceColorExtras.get(templateIndex).total_amount = totalCount;
					((SubViewHolder)holder).tvFengpanTemplateCount.setText(totalCount + "件");
				}
			});
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// With neither view, every position is a row. Otherwise position 0 is the header when one
		// is set, the last position is the footer when one is set, and the rest are rows.
		if (headerView == null && footerView == null) {
			return TYPE_NORMAL;
		} else if (position == 0 && headerView != null) {
			return TYPE_HEADER;
		} else if (position == getItemCount() - 1 && footerView != null) {
			return TYPE_FOOTER;
		} else {
			return TYPE_NORMAL;
		}
	}
	
	@Override
	public int getItemCount() {
		// The count adds one slot for each of header and footer that is set: 4 rows with both give
		// 6.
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
	 * Acts only when there are rows and a footer. The position is read before footerView is
	 * cleared, because getItemCount drops by one afterwards.
	 */
	public void removeFooter() {
		if (mItems != null && mItems.size() != 0 && footerView != null) {
			int footerPosition = this.getItemCount() - 1;
			footerView = null;
			notifyItemRemoved(footerPosition);
		}
	}
	
	/**
	 * Only mItems gets the new row, and pos is notified as given; the extras and color adapter
	 * lists are left to the caller.
	 */
	public void addItem(int pos, TemplateBean.RowsBean bean) {
		mItems.add(pos, bean);
		notifyItemInserted(pos);
	}
	
	public void addItems(List<TemplateBean.RowsBean> beans) {
		// The new rows go after the old ones, which come after the header.
		int start = headerView == null ? mItems.size() : mItems.size() + 1;
		mItems.addAll(beans);
		notifyItemRangeInserted(start, beans.size());
	}
    
    /**
     * Swaps mItems to the given list and refreshes everything; the extras and color adapter lists
     * are kept as they were.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
        this.mItems = datas;
        notifyDataSetChanged();
    }
    
    /**
     * Returns the list this adapter reads, so changes to it affect what is shown.
     */
    public List<TemplateBean.RowsBean> getItems() {
    	return mItems;
    }
}
