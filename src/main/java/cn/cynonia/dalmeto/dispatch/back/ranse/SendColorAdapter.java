/*
 * Lists the colours of one template, and each colour row holds its own nested list of sizes with a
 * count field for each size. Next to the colour list it keeps colorInfoBeans, with one
 * DispatchColorInfoBean per colour holding fresh copies of every size option. The nested
 * SendSizeAdapter writes counts into these entries, and getColorInfoBeans hands them out. Binding
 * a row builds a new SendSizeAdapter for that position and wires its callback to update the row's
 * total text, then passes the template's index among the chosen templates to
 * templateDataChangeListener.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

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

@SuppressWarnings("AlibabaClassMustHaveAuthor")
public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
  private LayoutHelper mLayoutHelper;
  private List<TemplateColorBean> mItems = new ArrayList<>();
  /**
   * Overwritten by every SubViewHolder constructor, so it holds the item view of the holder
   * created last.
   */
  public View mItemView;
  /**
   * Size adapters currently set on bound rows. onBindViewHolder swaps a view's old adapter out for
   * its new one.
   */
  private List<SendSizeAdapter> adapterList = new ArrayList<>();
  private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
  private TemplateBean.RowsBean mTemplateBean;
  /**
   * Built in the constructor and grown by addItem and addItems, parallel to data by index. The
   * size adapters and the count callback read it by colour row position.
   */
  private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
  private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
  private SendSizeAdapter sizeAdapter;
  private DataChangeListener templateDataChangeListener;
  /**
   * Set in onCreateViewHolder before the holder is built, because the SubViewHolder constructor
   * reads its context.
   */
  private View parentView;

  public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> data,
      List<TemplateSizeBean.SizeOptionsBean> sizeInfoBeans,
      List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
    super();
    this.mLayoutHelper = layoutHelper;
    // The caller's list is kept by reference, so removeAt, addItem and addItems change that list
    // too.
    this.mItems = data;
    this.mSizes = sizeInfoBeans;
    this.mChoiceTemplates = choiceTemplates;
    this.mTemplateBean = templateBean;
    // data and sizeInfoBeans must not be null because both are iterated. Each colour gets its own
    // copies of the size options, so counts entered for one colour never appear under another. For
    // example, 2 colours and 3 sizes give 6 separate size objects.
    for (TemplateColorBean item : data) {
      DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
      infoBean.color_id = item.id;
      infoBean.color_name = item.name;
      List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
      for (TemplateSizeBean.SizeOptionsBean options : sizeInfoBeans) {
        // Only name, param and id are copied, so no count is carried over from the shared options.
        TemplateSizeBean.SizeOptionsBean child = new TemplateSizeBean.SizeOptionsBean();
        child.size_name = options.size_name;
        child.size_param = options.size_param;
        child.size_id = options.size_id;
        list.add(child);
      }
      infoBean.size_infos = list;
      colorInfoBeans.add(infoBean);
    }
  }

  @Override public LayoutHelper onCreateLayoutHelper() {
    return mLayoutHelper;
  }

  public List<DispatchColorInfoBean> getColorInfoBeans() {
    return colorInfoBeans;
  }

  @NonNull @Nullable @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Must happen before new SubViewHolder below, whose constructor uses parentView's context.
    parentView = viewGroup;
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    return new SubViewHolder(
        inflater.inflate(R.layout.item_send_zhipian_color, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    final TemplateColorBean bean = mItems.get(i);
    SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
    subViewHolder.refreshView(i, bean);
    // A new size adapter is made on every bind and tied to position i, so its edits land in
    // colorInfoBeans.get(i). A row that changes position has to be bound again for its edits to
    // follow it.
    sizeAdapter =
        new SendSizeAdapter(SendColorAdapter.this, bean, i, mLayoutHelper, mSizes, colorInfoBeans,
            mTemplateBean.stock_infos);
    sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
      @Override public void changeData(int position) {
        ((SubViewHolder) viewHolder).tvSendZhipianColorCount.setText(
            "" + colorInfoBeans.get(position).amount);
        templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
      }
    });
    // Removes the adapter this recycled view held before, so adapterList keeps one entry per bound
    // view instead of one per bind. On a fresh view getAdapter gives null and nothing is removed.
    adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
    subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
    adapterList.add(sizeAdapter);
  }

  @Override public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  public void removeAt(int position) {
    // Both lists drop the same index so colorInfoBeans stays aligned with mItems. With 5 colours,
    // removing position 1 leaves 4, and positions 1 to 3 are bound again.
    mItems.remove(position);
    colorInfoBeans.remove(position);
    notifyItemRemoved(position);
    // The rows below keep size adapters made for their old positions, so they are bound again.
    notifyItemRangeChanged(position, mItems.size() - position);
  }

  public void addItem(int position, TemplateColorBean item) {
    // With 3 colours, inserting at 1 gives 4 and rebinds positions 2 and 3. The new row itself is
    // bound through the insert notice.
    mItems.add(position, item);
    colorInfoBeans.add(position, buildColorInfoBean(item));
    notifyItemInserted(position);
    // The rows below keep size adapters made for their old positions, so they are bound again.
    notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
  }

  public void addItems(List<TemplateColorBean> items) {
    // start is read before addAll, so 3 colours plus 2 new ones notify positions 3 and 4. New
    // colours go at the end, so no existing row moves.
    int start = mItems.size();
    mItems.addAll(items);
    for (TemplateColorBean item : items) {
      colorInfoBeans.add(buildColorInfoBean(item));
    }
    notifyItemRangeInserted(start, items.size());
  }

  /**
   * The amounts entry of one colour, built as the constructor builds each one.
   */
  private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean item) {
    DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
    infoBean.color_id = item.id;
    infoBean.color_name = item.name;
    List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
    // Copies from mSizes, the size list given to the constructor.
    for (TemplateSizeBean.SizeOptionsBean options : mSizes) {
      TemplateSizeBean.SizeOptionsBean child = new TemplateSizeBean.SizeOptionsBean();
      child.size_name = options.size_name;
      child.size_param = options.size_param;
      child.size_id = options.size_id;
      list.add(child);
    }
    infoBean.size_infos = list;
    return infoBean;
  }

  public void notifyDataSetChanged(List<TemplateColorBean> items) {
    // Only the colour list reference is swapped before every row is redrawn; the entries in
    // colorInfoBeans are kept as they are.
    mItems = items;
    notifyDataSetChanged();
  }

  /**
   * Returns the same list object as getColorInfoBeans, so callers see later count edits.
   */
  public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
    return colorInfoBeans;
  }

  /**
   * Holds one colour row's views. Its size list's layout manager and click listener are set once
   * per view, here, and not on each bind.
   */
  class SubViewHolder extends RecyclerView.ViewHolder {
    TextView tvSendZhipianColorName;
    TextView tvSendZhipianColorCount;
    RecyclerView rcvZhipianTemplateSize;
    View divColor;
    FrameLayout flySize;
    ImageView imgSendZhipianColor;
    public volatile int existing = 0;
    public int createdTimes = 0;

    public SubViewHolder(View itemView) {
      super(itemView);
      // Writes this view into the adapter's shared field; the lookups below read that field right
      // away, while it still holds this view.
      mItemView = itemView;
      createdTimes++;
      existing++;
      tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
      tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
      rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
      divColor = mItemView.findViewById(R.id.div_color);
      flySize = mItemView.findViewById(R.id.fly_size);
      imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
      rcvZhipianTemplateSize.setLayoutManager(
          new CustomLinearLayoutManager(parentView.getContext()));
      // toggles the size list; the click goes through the @SingleClick aspect
      flySize.setOnClickListener(new SendColorAdapter$SubViewHolder$1(this, SendColorAdapter.this));
    }

    public void refreshView(int position, TemplateColorBean bean) {
      tvSendZhipianColorName.setText(bean.name);
      // Only the last colour row hides its divider: with 4 colours, position 3 shows none.
      if (position == mItems.size() - 1) {
        divColor.setVisibility(View.GONE);
      } else {
        divColor.setVisibility(View.VISIBLE);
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

  public List<TemplateColorBean> getItems() {
    return mItems;
  }

  /**
   * Needed before any size count changes, because the size callback calls it directly.
   */
  public void setTemplateDataChangeListener(DataChangeListener dataChangeListener) {
    this.templateDataChangeListener = dataChangeListener;
  }

  /**
   * Receives the index of the current template within the chosen templates after a colour total
   * changes.
   */
  interface DataChangeListener {
    void changeData(int position);
  }
}
