/*
 * Shows one row per color of a template, and inside each row a nested list of size rows whose
 * entered counts are kept per color. The constructor builds colorInfoBeans parallel to mItems,
 * giving each entry its own copies of the sizes, and the add and remove methods keep the two lists
 * aligned by position. Each bind makes a new OutLibSizeAdapter over that list. Its change callback
 * updates the row's count text, then reports the template's index in mChoiceTemplates to the
 * template listener.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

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

public class OutLibColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

	private   LayoutHelper mLayoutHelper;
	/**
	 * Rows shown, one per color; the add and remove methods keep index i aligned with
	 * colorInfoBeans index i.
	 */
	private   List<TemplateColorBean>  mItems = new ArrayList<>(); // 数据
	/**
	 * Holds the size adapter now attached to each bound row, because a bind removes the holder's
	 * previous adapter before adding the new one.
	 */
	private   List<OutLibSizeAdapter>  adapterList = new ArrayList<>(); // 数据
	/**
	 * Every SubViewHolder constructor overwrites this, so it refers to the most recently created
	 * row view.
	 */
	public    View                   mItemView;
	/**
	 * Size template shared by every color: each size adapter shows this same list, and each
	 * color's entry gets copies of its name, param and id.
	 */
	private   List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
	private   List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
	private   TemplateBean.RowsBean   mTemplateBean;
	private   List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
	/**
	 * Reassigned on every bind, so it holds only the last size adapter made.
	 */
	private OutLibSizeAdapter sizeAdapter;
	/**
	 * Set in onCreateViewHolder before the holder is built, because the holder constructor reads
	 * its context.
	 */
	private  View            parentView;




	public OutLibColorAdapter(LayoutHelper mLayoutHelper, List<TemplateColorBean> mItems,
							  List<TemplateSizeBean.SizeOptionsBean> mSizes
							  ,List<TemplateBean.RowsBean> mChoiceTemplates,
							  TemplateBean.RowsBean mTemplateBean) {
		this.mLayoutHelper = mLayoutHelper;
		this.mItems = mItems;
		this.mSizes = mSizes;
		this.mChoiceTemplates = mChoiceTemplates;
		this.mTemplateBean = mTemplateBean;

		// Example: two colors and three sizes give two entries with three fresh size objects each,
		// six in all, so a count typed for one color never lands on another color's size; amounts
		// are not copied.
		for (TemplateColorBean bean :
				mItems) {
			DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
			infoBean.color_id = bean.id;
			infoBean.color_name = bean.name;
			List<TemplateSizeBean.SizeOptionsBean> sizeList = new ArrayList<>();
			for (TemplateSizeBean.SizeOptionsBean sizeOption :
					mSizes) {
				TemplateSizeBean.SizeOptionsBean sizeOption2 = new TemplateSizeBean.SizeOptionsBean();
				sizeOption2.size_name = sizeOption.size_name;
				sizeOption2.size_param = sizeOption.size_param;
				sizeOption2.size_id = sizeOption.size_id;
				sizeList.add(sizeOption2);
			}
			infoBean.size_infos = sizeList;
			colorInfoBeans.add(infoBean);
		}
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return mLayoutHelper;
	}

	/**
	 * Returns the live list, not a copy, so callers read counts as they are edited;
	 * getDispatchColorInfoBeans returns the same list.
	 */
	public List<DispatchColorInfoBean> getColorInfoBeans()
	{
		return colorInfoBeans;
	}

	@NonNull
	@Nullable
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Stored first because the SubViewHolder constructor below builds its layout manager from
		// this parent's context.
		this.parentView = parent;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		TemplateColorBean  bean = mItems.get(position);
		SubViewHolder subHolder =((SubViewHolder) holder);
		subHolder.refreshView(position, bean);
		// A fresh size adapter for each bind, given this row's position so that its edits go to
		// colorInfoBeans at that index.
		sizeAdapter = new OutLibSizeAdapter(this, bean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean);
		sizeAdapter.setDataChangeListener(new OutLibSizeAdapter.DataChangeListener() {
			// Receives the color index the size adapter was built with. The row count shows that
			// color's summed amount, and the template listener gets mTemplateBean's index in
			// mChoiceTemplates, or -1 if it is absent.
			@Override
			public void changeData(int position) {
				//刷新color的数量
				((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount+"");
				templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
			}
		});
		// On the first bind the holder has no adapter yet, so this remove looks for null and
		// changes nothing.
		adapterList.remove(subHolder.rcvZhipianTemplateSize.getAdapter());
		subHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
		adapterList.add(sizeAdapter);
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return mItems == null ? 0 : mItems.size();
	}


	public void removeAt(int position) {
		// colorInfoBeans is indexed by the same position, so the color's entry goes with it.
		mItems.remove(position);
		colorInfoBeans.remove(position);
		// Example: removing row 1 of 4 leaves 3 rows, and rows 1 and 2 are bound again.
		notifyItemRemoved(position);
		// The rows below keep size adapters made for their old positions, so they are bound again.
		notifyItemRangeChanged(position, mItems.size() - position);
	}

	public void addItem(int position,TemplateColorBean bean) {
		mItems.add(position,bean);
		colorInfoBeans.add(position, newInfoBean(bean));
		// Example: inserting at 2 into 4 rows leaves 5, and the range call rebinds rows 3 and 4.
		notifyItemInserted(position);
		// The rows below keep size adapters made for their old positions, so they are bound again.
		notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
	}

	public void addItems(List<TemplateColorBean> beans){
		// The old size is the first new position: with 4 rows and 2 added, rows 4 and 5 are
		// inserted.
		int start = mItems.size();
		mItems.addAll(beans);
		for (TemplateColorBean bean : beans) {
			colorInfoBeans.add(newInfoBean(bean));
		}
		notifyItemRangeInserted(start, beans.size());
	}

	/**
	 * Builds one color's entry as the constructor does, with its own copy of every size.
	 */
	private DispatchColorInfoBean newInfoBean(TemplateColorBean bean) {
		DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
		infoBean.color_id = bean.id;
		infoBean.color_name = bean.name;
		List<TemplateSizeBean.SizeOptionsBean> sizeList = new ArrayList<>();
		for (TemplateSizeBean.SizeOptionsBean sizeOption :
				mSizes) {
			TemplateSizeBean.SizeOptionsBean sizeOption2 = new TemplateSizeBean.SizeOptionsBean();
			sizeOption2.size_name = sizeOption.size_name;
			sizeOption2.size_param = sizeOption.size_param;
			sizeOption2.size_id = sizeOption.size_id;
			sizeList.add(sizeOption2);
		}
		infoBean.size_infos = sizeList;
		return infoBean;
	}

	public  void notifyDataSetChanged(List<TemplateColorBean> beans){
		// This replaces the list reference only; colorInfoBeans is not rebuilt for the new colors.
		mItems = beans;
		notifyDataSetChanged();
	}


	/**
	 * Holds one color row's views. The constructor wires the size list's layout manager and the
	 * click listener that toggles it, so parentView must already be set.
	 */
	class SubViewHolder extends RecyclerView.ViewHolder{

		TextView         tvSendZhipianColorName;
		TextView         tvSendZhipianColorCount;
		RecyclerView     rcvZhipianTemplateSize;
		View            divColor;
		FrameLayout     flySize;
		ImageView       imgSendZhipianColor;
		public volatile int          existing = 0; //存活数据 实例化+1 释放数据 -1
		public int           createdTimes = 0;

		public SubViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;
			createdTimes++;
			existing++;
			tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
			tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
			rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
			divColor = mItemView.findViewById(R.id.div_color);
			flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
			imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);
			rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
			//点击切换尺寸列表的显示
			flySize.setOnClickListener(new OutLibColorAdapter$SubViewHolder$1(this, OutLibColorAdapter.this));
		}

		public void refreshView(int position,TemplateColorBean bean){
			tvSendZhipianColorName.setText(bean.name);
			// Only the last color row hides its divider; every row above it shows one.
			if(position == mItems.size() - 1){
				divColor.setVisibility(View.GONE);
			}else {
				divColor.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void finalize() throws Throwable {
			existing--;
			super.finalize();
		}
	}

	public  List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
		return colorInfoBeans;
	}

	public List<TemplateColorBean> getItems() {
		return mItems;
	}


	/**
	 * Told the template's index in mChoiceTemplates each time a size count of any color changes.
	 */
	interface DataChangeListener{
		public void changeData(int position);
	}

	private  DataChangeListener templateDataChangeListener;

	/**
	 * Must be set before the first edit, since the size callback calls it without a null check.
	 */
	public void setTemplateDataChangeListener(DataChangeListener listener){
		templateDataChangeListener = listener;
	}
}
