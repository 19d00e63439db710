/*
 * Draws a vlayout block from the list it is given, with an optional single header view and footer
 * view around the rows. Positions run header first (if any), then rows, then footer (if any);
 * `getItemCount`, `getItemViewType` and the index shift in `onBindViewHolder` all follow this
 * order. Header and footer holders wrap those same view objects instead of inflating new ones.
 * Each row shows its record's fields, is styled as discarded when its status is 1, and opens the
 * detail route with the record's id when clicked.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.DensityUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.global.DalmetoApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HistoryReceiveZhipianAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
  /**
   * Returned by `onCreateLayoutHelper`, so vlayout lays the rows out with it.
   */
  private LayoutHelper mLayoutHelper;
  /**
   * Replaced by the caller's list in the constructor; edits the caller makes show up after a
   * notify.
   */
  private List<SendZhipianBean> mItems = new ArrayList<>();
  private View headerView; // 头布局
  private View footerView; // 脚布局
  /**
   * View types; any position that isn't the header or footer is `TYPE_NORMAL`.
   */
  private final int TYPE_NORMAL = 1;
  private final int TYPE_FOOTER = 2;
  private final int TYPE_HEADER = 3;
  /**
   * Set by each `SubViewHolder` constructor to the view it wraps, and read right away for the
   * child lookups there.
   */
  private View mItemView;
  /**
   * Set on every `onCreateViewHolder`; `refreshView` reads colors from its resources.
   */
  private View parentView;

  public HistoryReceiveZhipianAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
    this.mLayoutHelper = layoutHelper;
    this.mItems = items;
  }

  // getView
  public View getHeaderView() {
    return headerView;
  }

  // setView
  public void setHeaderView(View header) {
    this.headerView = header;
    // Announces a new row at position 0, pushing the first record to position 1.
    notifyItemInserted(0);
  }

  // getView
  public View getFooterView() {
    return footerView;
  }

  // setView
  public void setFooterView(View footer) {
    // For example, with 20 rows and no header, `footerView` is set first so the count becomes 21
    // and the insert is announced at position 20.
    boolean added = this.footerView == null;
    this.footerView = footer;
    if (added) {
      notifyItemInserted(getItemCount() - 1);
    }
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return mLayoutHelper;
  }

  @NonNull @Nullable @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Stored for `refreshView`, which reads its resources when binding.
    this.parentView = parent;
    Context context = this.parentView.getContext();
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    // The footer and header holders reuse the single footerView and headerView instances instead
    // of inflating a new view.
    if (footerView != null && viewType == TYPE_FOOTER) {
      return new FooterViewHolder(footerView);
    } else if (headerView != null && viewType == TYPE_HEADER) {
      return new RecyclerView.ViewHolder(headerView) {};
    }

    // Rows, and any header or footer type asked for while its view is null, get a newly inflated
    // record layout.
    return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

    //header 和 footer 不处理
    if (getItemViewType(position) == TYPE_NORMAL) {
      // With a header, adapter position 3 maps to list index 2; without one the two are equal.
      final int index = headerView == null ? position : position - 1;
      final SendZhipianBean itemBean = mItems.get(index);
      ((SubViewHolder) holder).refreshView(index, itemBean);
      // Set again on every bind so the click uses the record now in this holder, not the one it
      // showed before.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          ARouter.getInstance().build("/shell/zhipian-receive-detail")
              .withInt("id", itemBean.id)
              .navigation();
        }
      });
    }
  }

  /**
   * The footer test needs `getItemCount`, which counts the header. With a header, a footer and 5
   * rows, position 0 is the header, 6 is the footer and 1–5 are rows.
   */
  @Override public int getItemViewType(int position) {

    //header footer 都为空
    if (headerView == null && footerView == null) {
      return TYPE_NORMAL;
    }

    //第一个位置
    if (position == 0 && headerView != null) {
      return TYPE_HEADER;
    }

    //最后一个位置
    if (position == getItemCount() - 1 && footerView != null) {
      return TYPE_FOOTER;
    }

    return TYPE_NORMAL;
  }

  @Override
  public int getItemCount() {
    // The count is the rows plus one for each of the header and footer that is set.
    if (headerView == null && footerView == null) {
      return mItems.size();
    }

    if (headerView == null && footerView != null) {
      return mItems.size() + 1;
    }

    if (headerView != null && footerView == null) {
      return mItems.size() + 1;
    }

    return mItems.size() + 2;
  }

  public void removeFooter() {
    // With no rows the footer is kept.
    if (mItems == null || mItems.size() == 0 || footerView == null) {
      return;
    }
    // Taken before `footerView` is cleared, because the count drops by one once it is null.
    int footerPosition = getItemCount() - 1;
    footerView = null;
    notifyItemRemoved(footerPosition);
  }

  // 添加元素
  public void addItem(int position, SendZhipianBean bean) {
    mItems.add(position, bean);
    notifyItemInserted(position);
  }

  // 添加一组元素
  public void addItems(List<SendZhipianBean> itemsBean) {
    // The new rows go after the old ones, which come after the header.
    int start = headerView == null ? mItems.size() : mItems.size() + 1;
    mItems.addAll(itemsBean);
    notifyItemRangeInserted(start, itemsBean.size());
  }

  // 更新数据
  public void notifyDataSetChanged(List<SendZhipianBean> itemsBean) {
    // After this the adapter no longer shares the list it was built with.
    this.mItems = itemsBean;
    notifyDataSetChanged();
  }

  /**
   * footer布局
   */
  private class FooterViewHolder extends RecyclerView.ViewHolder {

    private FooterViewHolder(View itemView) {
      super(itemView);
      // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
      // a holder dropped before lets the view go.
      setIsRecyclable(false);
      // A view can have only one parent, so a footer still attached elsewhere is detached before
      // this holder uses it.
      if (itemView.getParent() != null) {
        ((ViewGroup) itemView.getParent()).removeView(itemView);
      }

      footerView = itemView;
    }

    public void refreshView() {
    }
  }

  /**
   * 子view布局
   */
  private class SubViewHolder extends RecyclerView.ViewHolder {

    public volatile int existing = 0;
    public int createdTimes = 0;

    private FrameLayout flyItemHistory;
    private TextView tvTemplateNumber;
    private TextView tvTemplateName;
    private TextView tvTemplateTime;
    private TextView tvTemplateOpratorName;
    private View divLineMiddle;
    private TextView tvTemplateStyleno;

    /**
     * The child lookups below read `mItemView`, which now holds this holder's view.
     */
    public SubViewHolder(View itemView) {
      super(itemView);
      mItemView = itemView;

      createdTimes++;
      existing++;

      flyItemHistory = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
      tvTemplateNumber = (TextView) mItemView.findViewById(R.id.tv_template_number);
      tvTemplateName = (TextView) mItemView.findViewById(R.id.tv_template_name);
      tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
      tvTemplateOpratorName = (TextView) mItemView.findViewById(R.id.tv_template_operator_name);
      divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
      tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
    }

    public void refreshView(int position, SendZhipianBean itemBean) {
      // Each text is set even when empty, so a reused holder doesn't keep the previous record's
      // text.
      if (StringUtil.isNotEmpty(itemBean.number)) {
        tvTemplateNumber.setText(itemBean.number);
      } else {
        tvTemplateNumber.setText("");
      }

      if (StringUtil.isNotEmpty(itemBean.process_unit_name)) {
        tvTemplateName.setText(itemBean.process_unit_name);
      } else {
        tvTemplateName.setText("");
      }

      if (StringUtil.isNotEmpty(itemBean.datet)) {
        tvTemplateTime.setText(itemBean.datet);
      } else {
        tvTemplateTime.setText("");
      }

      if (StringUtil.isNotEmpty(itemBean.operator_name)) {
        tvTemplateOpratorName.setText(itemBean.operator_name);
      } else {
        tvTemplateOpratorName.setText("");
      }

      // Status 1 gets a tinted background, a tinted number and a 2dp line as wide as the number,
      // placed 25dp from the top and 16dp from the left. The else branch restores the plain look,
      // since holders are reused across records.
      if (itemBean.status == 1) {
        flyItemHistory.setBackgroundColor(DalmetoApp.getInstance()
            .getResources()
            .getColor(R.color.color_discard_bg));
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dip2px(2));
        // `UNSPECIFIED` specs let the number view measure at its natural width, whatever its
        // parent allows.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        //测量编号文字宽度，作为作废横线的宽度
        tvTemplateNumber.measure(widthSpec, heightSpec);
        tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));

        // Read after the `measure` call above, which is what fills in the measured width.
        params.width = tvTemplateNumber.getMeasuredWidth();
        params.topMargin = DensityUtils.dip2px(25);
        params.leftMargin = DensityUtils.dip2px(16);

        divLineMiddle.setLayoutParams(params);
        divLineMiddle.setVisibility(View.VISIBLE);
      } else {
        flyItemHistory.setBackgroundColor(DalmetoApp.getInstance()
            .getResources()
            .getColor(R.color.white));
        divLineMiddle.setVisibility(View.GONE);
        tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
      }

      // Each style number is followed by two spaces, so `["A","B"]` gives `"A  B  "`; a null or
      // empty list leaves the text empty.
      StringBuffer stylenoBuffer = new StringBuffer();
      if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
        for (String style : itemBean.pattern_stylenos) {
          stylenoBuffer.append(style + "  ");
        }
      }
      tvTemplateStyleno.setText(stylenoBuffer);
    }

    @Override protected void finalize() throws Throwable {
      existing--;
      super.finalize();
    }
  }
}
