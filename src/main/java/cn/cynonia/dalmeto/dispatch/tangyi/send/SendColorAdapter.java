/*
 * Binds one row per color of a template, and each row holds a nested list of size rows.
 * colorInfoBeans keeps a parallel entry per color with its own copy of every size option. Each
 * bind gives the row a fresh SendSizeAdapter that writes amounts into those entries. When an
 * amount changes, the size adapter calls back so the row's total text is refreshed and
 * templateDataChangeListener receives the template's index in mChoiceTemplates. onCreateViewHolder
 * must run before a SubViewHolder is built, since the holder reads parentView for its layout
 * manager.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

	private List<TemplateColorBean>          mItems          = new ArrayList<>();
	/**
	 * Size adapters of the rows bound so far; onBindViewHolder takes out a row's old adapter
	 * before adding its new one.
	 */
	private List<SendSizeAdapter>            adapterList     = new ArrayList<>();
	private List<TemplateSizeBean.SizeOptionsBean> mSizes          = new ArrayList<>();
	/**
	 * Holds one entry per color, in the order of mItems. Size adapters read and write these
	 * entries by row position.
	 */
	private        List<DispatchColorInfoBean> colorInfoBeans  = new ArrayList<>();
	/**
	 * Overwritten by every new holder, so it refers to the item view created most recently.
	 */
	public         View                        mItemView;
	private        LayoutHelper                mLayoutHelper;
	private        SendSizeAdapter             sizeAdapter;
	private        DataChangeListener          templateDataChangeListener;
	private        List<TemplateBean.RowsBean> mChoiceTemplates;
	private        TemplateBean.RowsBean       mTemplateBean;
	/**
	 * The last parent passed to onCreateViewHolder; SubViewHolder's constructor takes its context
	 * from here.
	 */
	private View parentView;
	private boolean isFantang;

	public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, final List<TemplateSizeBean.SizeOptionsBean>
			sizes, List<TemplateBean.RowsBean> choiceTemplates,TemplateBean.RowsBean bean,boolean isFantang) {
		this.mLayoutHelper = layoutHelper;
		this.mItems = items;
		this.mSizes = sizes;
		this.mChoiceTemplates = choiceTemplates;
		this.mTemplateBean=bean;
		this.isFantang = isFantang;

		// each color gets its own copy of the size list to hold the entered amounts
		for (final TemplateColorBean item : items) {
			DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
			dispatchColorInfoBean.color_id = item.id;
			dispatchColorInfoBean.color_name = item.name;
			List<TemplateSizeBean.SizeOptionsBean> temporarySizes = new ArrayList<>();
			for (TemplateSizeBean.SizeOptionsBean sizeInfo: sizes) {
				// A new bean is built field by field instead of reusing sizeInfo, so amounts typed
				// later land in the copy and never in the shared mSizes entries.
				TemplateSizeBean.SizeOptionsBean temp = new TemplateSizeBean.SizeOptionsBean();
				temp.size_name = sizeInfo.size_name;
				temp.size_param = sizeInfo.size_param;
				temp.size_id = sizeInfo.size_id;

				temporarySizes.add(temp);
			}
			dispatchColorInfoBean.size_infos = temporarySizes;

			colorInfoBeans.add(dispatchColorInfoBean);
		}
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return mLayoutHelper;
	}

	public List<DispatchColorInfoBean> getColorInfoBeans() {
		return colorInfoBeans;
	}

	@NonNull
	@Nullable
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		this.parentView = parent;

		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final TemplateColorBean info = mItems.get(position);

		final SubViewHolder subViewHolder = (SubViewHolder) holder;
		subViewHolder.refreshView(position, info);

		// Built on every bind with this position captured; the position has to match the index
		// into colorInfoBeans, which is why removeAt and addItem rebind the rows below the change.
		sizeAdapter = new SendSizeAdapter(this, info, position, mLayoutHelper,mSizes, colorInfoBeans,mTemplateBean,isFantang);
		sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
			@Override
			public void changeData(int parentPosition) {
				// parentPosition is the position captured at bind time, so the text shows the
				// total that the size adapter has just summed into that same entry.
				subViewHolder.tvSendZhipianColorCount.setText(""+colorInfoBeans.get(parentPosition).amount);

				// indexOf returns -1 when mTemplateBean is not in mChoiceTemplates.
				// templateDataChangeListener must be set before any amount is typed.
				templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
			}
		});
		// A recycled row still holds the adapter from its previous bind; removing it keeps
		// adapterList at one entry per bound row.
		adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
		subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
		adapterList.add(sizeAdapter);
	}

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	public void removeAt(int position) {
		// colorInfoBeans is indexed by the same position, so the color's entry goes with it.
		mItems.remove(position);
		colorInfoBeans.remove(position);
		// For example, removing position 1 of 4 leaves 3 items, so rows 1 and 2 are bound again:
		// count 3 - 1 = 2.
		notifyItemRemoved(position);
		// The rows below keep size adapters made for their old positions, so they are bound again.
		notifyItemRangeChanged(position, mItems.size() - position);
	}

	public void addItem(int position, TemplateColorBean info) {
		mItems.add(position, info);
		colorInfoBeans.add(position, colorInfoBeanOf(info));
		// For example, after inserting at 2 with 5 items in total, rows 3 and 4 are bound again:
		// start 3, count 5 - 2 - 1 = 2.
		notifyItemInserted(position);
		// The rows below keep size adapters made for their old positions, so they are bound again.
		notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
	}

	public void addItems(List<TemplateColorBean> itemsList) {
		// Taken before addAll so the inserted range starts at the old size; for example, 3 items
		// plus 2 new ones notify positions 3 and 4.
		int start = mItems.size();
		this.mItems.addAll(itemsList);
		for (TemplateColorBean item : itemsList) {
			colorInfoBeans.add(colorInfoBeanOf(item));
		}
		notifyItemRangeInserted(start, itemsList.size());
	}

	/**
	 * The amounts entry of one added color, built as the constructor builds one.
	 */
	private DispatchColorInfoBean colorInfoBeanOf(TemplateColorBean item) {
		DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
		dispatchColorInfoBean.color_id = item.id;
		dispatchColorInfoBean.color_name = item.name;
		List<TemplateSizeBean.SizeOptionsBean> temporarySizes = new ArrayList<>();
		// Builds from mSizes, the size list the constructor received, so an added color gets the
		// same sizes as the colors already present.
		for (TemplateSizeBean.SizeOptionsBean sizeInfo: mSizes) {
			TemplateSizeBean.SizeOptionsBean temp = new TemplateSizeBean.SizeOptionsBean();
			temp.size_name = sizeInfo.size_name;
			temp.size_param = sizeInfo.size_param;
			temp.size_id = sizeInfo.size_id;

			temporarySizes.add(temp);
		}
		dispatchColorInfoBean.size_infos = temporarySizes;
		return dispatchColorInfoBean;
	}

	public void notifyDataSetChanged(List<TemplateColorBean> infos) {
		// colorInfoBeans is left as it is. Rows read it by position, so each item in infos is
		// paired with the entry already at its index.
		this.mItems = infos;
		notifyDataSetChanged();
	}

	/**
	 * Returns the same live list as getColorInfoBeans.
	 */
	public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
		return colorInfoBeans;
	}

	public List<TemplateColorBean> getItems() {
		return mItems;
	}

	class SubViewHolder extends RecyclerView.ViewHolder {
		TextView         tvSendZhipianColorName;
		TextView         tvSendZhipianColorCount;
		RecyclerView rcvZhipianTemplateSize;
		View         divColor;
		FrameLayout  flySize;
		ImageView    imgSendZhipianColor;

		public volatile int existing = 0;

		public int createdTimes = 0;

		public SubViewHolder(View itemView) {
			super(itemView);

			// Replaces the adapter-wide mItemView with this holder's view.
			mItemView = itemView;
			createdTimes++;
			existing++;

			tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
			tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
			rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
			divColor = mItemView.findViewById(R.id.div_color);
			flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
			imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);

			// parentView was set in onCreateViewHolder just before this constructor runs.
			rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

			// toggles the size list of this color
			flySize.setOnClickListener(new SendColorAdapter$SubViewHolder$1(this, SendColorAdapter.this));
		}

		public void refreshView(int position, TemplateColorBean colorsBean) {
			tvSendZhipianColorName.setText(colorsBean.name);
			// The count comes from colorInfoBeans rather than colorsBean, so it shows the sum of
			// the amounts typed into this color's size rows.
			tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");

			// The divider is hidden only under the last color row.
			if (position == mItems.size() - 1) {
				divColor.setVisibility(View.GONE);
			} else {
				divColor.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}

	interface DataChangeListener {
		void changeData(int position);
	}

	public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
		this.templateDataChangeListener = templateDataChangeListener;
	}
}
