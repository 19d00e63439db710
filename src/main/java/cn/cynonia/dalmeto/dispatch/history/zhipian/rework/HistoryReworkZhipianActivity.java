/*
 * Shows a paged history of rework records in a swipe-to-refresh list backed by a presenter. Page 1
 * is requested on every resume and on a pull-to-refresh; scrolling to the bottom adds a loading
 * footer after a delay and requests the next page. The presenter hands each page back through
 * refreshData, which replaces data on page 1, appends on later pages and shows a no-more footer
 * when a later page comes back empty. page and loading are shared by the refresh, scroll and
 * response paths.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework;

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

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/history-zhipian-rework")
public class HistoryReworkZhipianActivity extends BaseActivity implements HistoryReworkZhipianContract.View {
	private static final int STATUS_INIT = 0;
	private static final int STATUS_REFRESH = 1;
	private static final int STATUS_COMPLETED = 3;
	/**
	 * Built once in the static block and reused for every click.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint;
	private ActHistorySendZhipianBinding sendZhipianBinding;
	private List<SendZhipianBean> data = new ArrayList<>();
	private HistoryReworkZhipianAdapter adapter;
	private HistoryReworkZhipianPresenter historyReworkZhipianPresenter;
	/**
	 * One-based number of the page last requested; resume and refresh set it back to 1, and the
	 * scroll listener raises it.
	 */
	private int page = 1;
	private int status = STATUS_INIT;
	/**
	 * Blocks further load-more requests from the time one is posted until refreshData runs.
	 */
	private boolean loading = false;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("HistoryReworkZhipianActivity.java", HistoryReworkZhipianActivity.class);
		onClickJoinPoint = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"cn.cynonia.dalmeto.dispatch.history.zhipian.rework.HistoryReworkZhipianActivity",
						"android.view.View",
						"v", "",
						"void"),
				147
		);
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		ARouter.getInstance().inject(HistoryReworkZhipianActivity.this);
		CompatActivityContainer.getInstance().add(HistoryReworkZhipianActivity.this);
		addMiddleView(R.layout.act_history_send_zhipian);
		// Needs addMiddleView first so that middleView holds the inflated layout.
		sendZhipianBinding = DataBindingUtil.bind(middleView);
		showTitle(getString(R.string.history_rework_zhipian));
		showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_title_search));
		historyReworkZhipianPresenter = new HistoryReworkZhipianPresenter(NetTaskRepository.getInstance(), HistoryReworkZhipianActivity.this);

		sendZhipianBinding.ercvZhipian.addOnScrollListener(scrollListener);
		sendZhipianBinding.emptyView.setText("织片返工历史记录为空");
		// The adapter gets data itself, so refreshData changes it in place and then notifies.
		adapter = new HistoryReworkZhipianAdapter(new LinearLayoutHelper(5), data);
		sendZhipianBinding.ercvZhipian.setAdapter(adapter);
		ListUtil.setLayoutManager(getActivity(), sendZhipianBinding.ercvZhipian);
		sendZhipianBinding.ercvZhipian.setEmptyView(sendZhipianBinding.emptyView);

		sendZhipianBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reloads from page 1 only while status is STATUS_COMPLETED or STATUS_INIT;
				// otherwise it just stops the spinner.
				if (status == STATUS_COMPLETED || status == STATUS_INIT) {
					page = 1;
					historyReworkZhipianPresenter.historyReworkZhipian(page);
				} else {
					sendZhipianBinding.srlTemplate.setRefreshing(false);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the foreground reloads from the first page and resets paging.
		page = 1;
		historyReworkZhipianPresenter.historyReworkZhipian(1);
	}

	final void onClickBody(View v, JoinPoint point) {
		// Runs the base class click handling once the aspect lets the click through.
		super.onClick(v);
		v.getId();
	}

	@SingleClick
	@Override
	public void onClick(@NotNull View v) {
		try {
			// Same path as the row listener: the join point and this view go into a closure that
			// the single-click aspect runs.
			JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			aspect.aroundJoinPoint(new HistoryReworkZhipianOnClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public void refreshData(List<SendZhipianBean> sendZhipianBeans) {

		// Every response, empty or not, stops the spinner and allows the next scroll load.
		sendZhipianBinding.srlTemplate.setRefreshing(false);
		loading = false;
		if (sendZhipianBeans != null && sendZhipianBeans.size() > 0) {
			// Page 1 replaces the rows, and any later page appends to them.
			if (page == 1) {
				data.clear();
			}
			data.addAll(sendZhipianBeans);
		} else {
			// An empty first page clears the list and its footer, so the empty view shows and the
			// no-more footer below is skipped.
			if (page == 1) {
				adapter.removeFooter();
				data.clear();
			}
			// An empty later page with rows on screen swaps the loading footer for the no-more
			// footer.
			if (data.size() > 0) {
				adapter.removeFooter();
				adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, sendZhipianBinding.ercvZhipian, false));
				loading = false;
			}
		}
		adapter.notifyDataSetChanged();
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// Only downward scrolls while no request is pending can start a load.
			if (dy > 0 && !loading) {
				int visibleItemCount = layoutManager.getChildCount();
				int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				int totalItemCount = layoutManager.getItemCount();
				// 判断是否滚动到底部
				if (visibleItemCount + firstVisibleItem >= totalItemCount) {
					// Posted with a 500 ms delay. loading is set right after posting, so further
					// scrolls post nothing until the response arrives.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// loading is cleared in refreshData when the response arrives.
							adapter.setFooterView(LayoutInflater.from(HistoryReworkZhipianActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
							// ++page raises page before the call, so after page 1 this asks for
							// page 2.
							historyReworkZhipianPresenter.historyReworkZhipian(++page);
						}
					}, 500);
					loading = true;
				}
			}
		}
	};
}
