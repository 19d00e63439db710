/*
 * Shows a paged list of SendZhipianBean records with a swipe void menu, scroll paging and
 * pull-to-refresh, all wired in initView, and onResume reloads page 1. Every load answers through
 * refreshData, which clears data on page 1 and appends otherwise; the adapter shares this list, so
 * a notify call is enough. The page field and the loading flag are shared by the scroll listener,
 * refreshData and the menu listener, and together they pick the next page and gate new loads.
 * Clicks pass through the SingleClick aspect first.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.databinding.ActHistorySendZhipianBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * HistoryBackClientActivity是一个Activity主要负责UI展示和简单的交互操作
 */
@Route(path = "/shell/history-back-client")
public class HistoryBackClientActivity extends BaseActivity implements HistoryBackClientContract.View {

  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  /**
   * Shared by reference with the adapter, so it is changed in place; reassigning it would leave
   * the adapter on the old list.
   */
  private List<SendZhipianBean> data = new ArrayList<>();
  private HistoryBackClientPresenter historyBackClientPresenter;
  private HistoryBackClientAdapter adapter;
  private ActHistorySendZhipianBinding sendZhipianBinding;

  /**
   * Last page requested: reset to 1 before a fresh load so refreshData clears the list, and
   * pre-incremented by the scroll listener.
   */
  private int page = 1;

  private static final int STATUS_INIT = 0;
  private static final int STATUS_REFRESH = 1;
  private static final int STATUS_COMPLETED = 3;

  private int status = STATUS_INIT;

  /**
   * Blocks scroll paging while a next-page load is pending or after an empty page ended the list;
   * a non-empty page clears it.
   */
  private boolean loading = false;

  static {
    ajc$preClinit();
  }

  // Join point metadata used by the SingleClick aspect around onClick
  private static void ajc$preClinit() {
    Factory factory = new Factory("HistoryBackClientActivity.java", HistoryBackClientActivity.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "cn.cynonia.dalmeto.dispatch.history.back.client.HistoryBackClientActivity", "android.view.View", "v",
                    "", "void"), 151);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);
    addMiddleView(R.layout.act_history_send_zhipian);
    sendZhipianBinding = DataBindingUtil.bind(middleView);

    showTitle(getString(R.string.history_back_client));
    showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

    historyBackClientPresenter = new HistoryBackClientPresenter(NetTaskRepository.getInstance(), this);

    sendZhipianBinding.emptyView.setText("客户退货历史记录为空");

    sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
    // Each row gets the void item that the menu listener below answers.
    sendZhipianBinding.ercvZhipian.setSwipeMenuCreator((leftMenu, rightMenu, position) -> rightMenu.addMenuItem(
            new SwipeMenuItem(this).setBackgroundColor(getResources().getColor(R.color.error_red)).setText("作废")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(cc.dradebex.foundation.util.DensityUtils.dip2px(70))
                    .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)));
    sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
      @Override
      public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // Positions past the records, such as the footer at position 10 after 10 records, have no
        // id to void.
        if (position >= data.size()) {
          return;
        }
        // Resets page so the reload after a successful void clears the list in refreshData instead
        // of appending to it.
        page = 1;
        historyBackClientPresenter.discardSendTuihuo(data.get(position).id);
      }
    });
    adapter = new HistoryBackClientAdapter(new LinearLayoutHelper(5), data);
    sendZhipianBinding.ercvZhipian.setAdapter(adapter);
    ListUtil.setLayoutManager(this, sendZhipianBinding.ercvZhipian);

    sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);
    sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Reloads page 1 only in the init or completed status; otherwise the spinner is just
        // stopped.
        if (status == STATUS_COMPLETED || status == STATUS_INIT){
          page = 1;
          historyBackClientPresenter.historySendTuihuo(page,1);
        }else {
          sendZhipianBinding.srlTemplate.setRefreshing(false);
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    page = 1;
    historyBackClientPresenter.historySendTuihuo(1, 1);
  }

  /**
   * Body the aspect runs through the closure: the base onClick, then a switch on the view id with
   * no cases.
   */
  static final void onClick_aroundBody0(HistoryBackClientActivity activity, View v, JoinPoint point) {
    activity.super$onClick(v);
    switch (v.getId()){

    }
  }

  @Override
  @SingleClick
  public void onClick(@NotNull View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, v, point};
      aspect.aroundJoinPoint(new HistoryBackClientActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void refreshData(List<SendZhipianBean> beans) {
    sendZhipianBinding.srlTemplate.setRefreshing(false);
    if (page == 1){
      data.clear();
    }
    // A non-empty page is appended and reopens paging: 10 rows plus a page of 10 gives 20.
    if (null != beans && beans.size() > 0){
      data.addAll(beans);
      loading = false;
    }else {
      // An empty page after existing rows marks the end: loading stays true so scrolling asks for
      // no more pages.
      if (data.size() > 0){
        // Clearing the old footer first makes setFooterView see none and notify the no-more footer
        // as an insert.
        adapter.removeFooter();
        adapter.setFooterView(LayoutInflater.from(this)
                .inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
        loading = true;
      }
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Throws the given throwable unchanged through an unchecked generic cast, so checked ones escape
   * onClick without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private void super$onClick(View v) {
    super.onClick(v);
  }

  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      if (dy > 0 && !loading) {
        // Fires when the visible rows reach the end: 8 children from first position 12 with 20
        // items gives 20 >= 20.
        if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()){
          // The footer and request run 500 ms later, but loading is set at once below so scroll
          // events during the delay start nothing.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              adapter.setFooterView(LayoutInflater.from(HistoryBackClientActivity.this)
                      .inflate(R.layout.item_recycler_footer_more, recyclerView, false));
              historyBackClientPresenter.historySendTuihuo(++page,1);
            }
          }, 500);
          loading = true;
        }
      }
    }
  };
}
