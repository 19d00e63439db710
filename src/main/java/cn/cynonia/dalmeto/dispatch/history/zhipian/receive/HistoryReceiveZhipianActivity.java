/*
 * Shows a paged list of received records and lets the user discard one by swiping it. The activity
 * owns the `data` list, which the adapter shares by reference. Each load goes through the
 * presenter, which answers with `refreshData`. `page` tells `refreshData` whether a response
 * replaces the list or extends it: it is set back to 1 on resume, on pull-to-refresh and before a
 * discard, and it grows by one each time scrolling reaches the end. A discard by id makes the
 * presenter reload page 1.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.DensityUtils;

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
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-zhipian-receive")
public class HistoryReceiveZhipianActivity extends BaseActivity implements HistoryReceiveZhipianContract.View {
  /**
   * Values for `status`. The refresh listener reloads only when `status` is `STATUS_COMPLETED` or
   * `STATUS_INIT`, and `status` is only assigned at its declaration here.
   */
  private static final int STATUS_COMPLETED = 3;
  private static final int STATUS_INIT = 0;
  private static final int STATUS_REFRESH = 1;

  private ActHistorySendZhipianBinding sendZhipianBinding;
  /**
   * The adapter holds this same list object and `refreshData` edits it in place, so assigning a
   * new list here would leave the adapter drawing the old one.
   */
  private List<SendZhipianBean> data = new ArrayList<>();
  private HistoryReceiveZhipianAdapter adapter;
  /**
   * One-based number of the page most recently requested; `refreshData` clears the list only when
   * it is 1.
   */
  private int page = 1;
  private int status = STATUS_INIT;
  private HistoryReceiveZhipianPresenter historyReceiveZhipianPresenter;

  /**
   * Set once a delayed next-page load is scheduled, so further scroll events in the 500 ms wait
   * don't schedule another.
   */
  private boolean loading = false;

  @Override public void initView(@Nullable Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);

    addMiddleView(R.layout.act_history_send_zhipian);
    sendZhipianBinding = DataBindingUtil.bind(middleView);
    showTitle(getString(R.string.history_receive_zhipian));
    showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));

    historyReceiveZhipianPresenter = new HistoryReceiveZhipianPresenter(NetTaskRepository.getInstance(), this);

    initRecyclerView();
  }

  private void initRecyclerView() {
    // One right-side menu item per row, 70dp wide and as tall as the row; tapping it reaches the
    // item menu listener below.
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
      @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryReceiveZhipianActivity.this)
            .setBackgroundColor(getResources().getColor(R.color.error_red))
            .setText("作废")
            .setTextColor(getResources().getColor(R.color.white))
            .setWidth(DensityUtils.dip2px(70))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
      }
    };
    sendZhipianBinding.ercvZhipian.setSwipeMenuCreator(swipeMenuCreator);
    sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);

    sendZhipianBinding.emptyView.setText("收织片历史记录为空");
    sendZhipianBinding.ercvZhipian.setOnItemMenuClickListener(new OnItemMenuClickListener() {
      @Override public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // Keeps `data.get` inside the list if the menu reports a position outside it.
        if (position < 0 || position >= data.size()) {
          return;
        }
        // The presenter reloads page 1 after a discard succeeds, and resetting `page` here makes
        // `refreshData` replace the list rather than append that page.
        page = 1;

        historyReceiveZhipianPresenter.discardSendZhipian(data.get(position).id);
      }
    });

    // 配置 adapter
    adapter = new HistoryReceiveZhipianAdapter(new LinearLayoutHelper(5), data);

    sendZhipianBinding.ercvZhipian.setAdapter(adapter);

    // The scroll listener casts the layout manager to `LinearLayoutManager`.
    ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
    sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

    sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Any other status only stops the spinner, so it doesn't stay spinning with no request
        // behind it.
        if ((status == STATUS_COMPLETED || status == STATUS_INIT)) {
          page = 1;
          historyReceiveZhipianPresenter.historyReceiveZhipian(page);
        } else {
          sendZhipianBinding.srlTemplate.setRefreshing(false);
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();

    // Reloads the first page each time the screen comes back, with `page` reset so the response
    // replaces the list.
    page = 1;
    historyReceiveZhipianPresenter.historyReceiveZhipian(1);
  }

  @SingleClick
  @Override public void onClick(@NotNull View v) {
    super.onClick(v);
    switch (v.getId()) {
      default:
        break;
    }
  }

  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      if (dy > 0 && loading == false) {
        // `visibleEnd` is one past the last visible position. For example, 10 children shown from
        // position 15 gives 25, and with 25 items in the adapter the end has been reached.
        int visibleEnd = linearLayoutManager.getChildCount()
            + linearLayoutManager.findFirstVisibleItemPosition();
        if (visibleEnd >= linearLayoutManager.getItemCount()) {
          // `loading` is set to true right after scheduling and cleared inside the task. After the
          // 500 ms delay, a later scroll to the end can schedule the next page again.
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              loading = false;
              // `setFooterView` announces an insert only when no footer exists yet. Otherwise it
              // just swaps the view.
              adapter.setFooterView(LayoutInflater.from(HistoryReceiveZhipianActivity.this)
                  .inflate(R.layout.item_recycler_footer_more, recyclerView, false));

              historyReceiveZhipianPresenter.historyReceiveZhipian(++page);
            }
          }, 500);
          loading = true;
        }
      }
    }
  };

  /**
   * A non-empty result replaces the list on page 1 and is appended otherwise. An empty result
   * clears the list on page 1, and on a later page swaps in the no-more footer if rows remain. For
   * example, page 3 coming back empty with 40 rows shown gives the no-more footer.
   */
  @Override public void refreshData(List<SendZhipianBean> sendZhipianBeans) {
    sendZhipianBinding.srlTemplate.setRefreshing(false);

    if (sendZhipianBeans != null && sendZhipianBeans.size() > 0) {
      if (page == 1) {
        data.clear();
      }
      data.addAll(sendZhipianBeans);
    } else {
      if (page == 1) {
        data.clear();
      }
      if (data.size() > 0) {
        adapter.removeFooter();
        adapter.setFooterView(LayoutInflater.from(HistoryReceiveZhipianActivity.this)
            .inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));

        loading = false;
      }
    }
    // The list was changed in place, so the whole set is redrawn.
    adapter.notifyDataSetChanged();
  }

}
