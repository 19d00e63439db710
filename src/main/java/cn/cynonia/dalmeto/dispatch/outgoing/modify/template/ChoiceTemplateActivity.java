/*
 * Shows a paged, pull-to-refresh list of pattern templates and hands the user's choice back to the
 * calling screen as an activity result. The activity owns the templates list, and the adapter
 * shares it by reference, so updateUI changes the list and then notifies the adapter. Page 1 loads
 * at startup and on a swipe refresh; later pages load when a downward scroll reaches the last
 * item. The presenter calls back into updateUI on success or disableRefresh on failure, and both
 * reset the status and loading flags so the next refresh or load-more can start.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.template;

import android.content.Intent;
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
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.ActChoiceTemplateBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/dispatch-modify-outgoing-template")
public class ChoiceTemplateActivity extends BaseActivity implements ChoiceTemplateContract.View
{
    /**
     * Guards swipe refresh: a refresh starts only in STATUS_INIT or STATUS_COMPLETED, and the
     * load-more path sets STATUS_REFRESH until the response or error arrives.
     */
    private static final int STATUS_INIT = 0; //初始状态
    private static final int STATUS_REFRESH = 1; //刷新中状态
    private static final int STATUS_COMPLETED = 3; //刷新完成状态

    private ChoiceTemplatePresenter choiceTemplatePresenter;

    private int status = STATUS_INIT; //记录是否在刷新
    /**
     * One-based page number sent to the presenter. Swipe refresh resets it to 1 and each load-more
     * increments it before its request; updateUI treats page 1 as replacing the list rather than
     * appending to it.
     */
    private int page = 1;

    private ChoiceTemplateAdapter adapter;
    /**
     * The same list object is handed to the adapter, so rows added or cleared here show up once
     * the adapter is notified.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    private ActChoiceTemplateBinding choiceTemplateBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState)
    {
        ARouter.getInstance().inject(this);
        //保存Activity
        CompatActivityContainer.getInstance().add(this);

        //1.填充XML布局
        addMiddleView(R.layout.act_choice_template);
        // The binding wraps middleView, so it comes after addMiddleView with the layout; it gives
        // typed access to the list, empty view and refresh layout used below.
        choiceTemplateBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.choice_template));
        showTitleRight(getString(R.string.complete));

        // Created before the listeners are attached, so refresh and scroll callbacks find a
        // presenter to call.
        choiceTemplatePresenter = new ChoiceTemplatePresenter(NetTaskRepository.getInstance(), this);
        choiceTemplateBinding.ercvChoiceTemplate.addOnScrollListener(scrollListener);

        //3.初始化适配器
        adapter = new ChoiceTemplateAdapter(new LinearLayoutHelper(5), templates);
        choiceTemplateBinding.ercvChoiceTemplate.setAdapter(adapter);
        //3.1设置RecyclerView
        ListUtil.setLayoutManager(getActivity(), choiceTemplateBinding.ercvChoiceTemplate); //设置布局管理器(默认垂直)

        choiceTemplateBinding.ercvChoiceTemplate.setEmptyView(choiceTemplateBinding.emptyView); //空数据视图

        //4.1设置进度显示
        choiceTemplateBinding.srlChoiceTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        choiceTemplateBinding.srlChoiceTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A swipe while a load-more is pending (STATUS_REFRESH) is refused and the spinner
                // hidden at once, so a page-1 request does not race the pending page request.
                if (status == STATUS_COMPLETED || status == STATUS_INIT)
                {
                    page = 1;

                    choiceTemplatePresenter.getTemplates(page);
                }
                else
                {
                    choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
                }
            }
        });

        // The first page is requested last, once the adapter and binding exist, because updateUI
        // and disableRefresh use both.
        choiceTemplatePresenter.getTemplates(page);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v)
    {
        super.onClick(v);

        switch (v.getId())
        {
            case R.id.tv_title_right:
                // This is the adapter's own ArrayList, which is what makes the cast below valid.
                List<Integer> choiceIds = adapter.getChoiceIds();

                // With rows on screen the user must have picked at least one. With no rows at all,
                // for example after an empty first page, an empty id list is returned as
                // RESULT_OK.
                if (templates.size() > 0 && choiceIds.size() == 0)
                {
                    CustomToast.showTopWarning("请选择款式");

                    return;
                }

                Intent intent = new Intent();
                // The ids go back to the caller under the "choiceIds" extra.
                intent.putIntegerArrayListExtra("choiceIds", (ArrayList<Integer>) choiceIds);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    /**
     * Set while a load-more request is in flight, so further scroll events do not queue more
     * requests.
     */
    private boolean loading = false;

    /**
     * Triggers load-more when a downward scroll shows the last item. Example: 20 items, 5 children
     * attached and first visible position 15 give 5 + 15 >= 20, so page 2 (from 1) is requested
     * unless loading is already set.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);

            // The cast needs a LinearLayoutManager, or a subclass of it, on the list.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // dy > 0 means scrolling toward the end, so upward scrolls and passes with dy 0 do not
            // load.
            if (dy > 0)
            {
                // 已经滚动到底部
                if (!loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount())
                {
                    // The request runs 500 ms later; loading is set right after posting and stays
                    // set until the response or the failure arrives.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            adapter.setFooterView(LayoutInflater.from(ChoiceTemplateActivity.this).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // The page is incremented inside the delayed task, so page already
                            // holds the new value when its response reaches updateUI.
                            choiceTemplatePresenter.getTemplates(++page);
                        }
                    }, 500);

                    loading = true;
                    status = STATUS_REFRESH;
                }
            }
        }
    };

    /**
     * Handles a page response. It clears the spinner and flags first, then decides by page and row
     * count: non-empty rows replace the list on page 1 and are appended otherwise. An empty page 1
     * clears the list, and an empty later page swaps the footer for the no-more view while rows
     * exist. Example: page 3 returns no rows with 40 shown, so the loading footer is removed and
     * the no-more footer added.
     */
    @Override
    public void updateUI(TemplateBean templateBean)
    {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        status = STATUS_COMPLETED;
        loading = false;

        if (templateBean.rows != null && templateBean.rows.size() > 0)
        {
            if (page == 1)
            {
                templates.clear();
            }

            templates.addAll(templateBean.rows);
        }
        else if (page == 1)
        {
            templates.clear();
        }
        else
        {
            if (templates.size() > 0)
            {
                adapter.removeFooter();
                // removeFooter clears footerView first, so setFooterView counts this as a new
                // footer and notifies its insertion at the last position.
                adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_recycler_footer_no_more, choiceTemplateBinding.ercvChoiceTemplate, false));
                loading = false;
            }
        }

        // One full notify covers every branch, clears and appends alike, since templates is the
        // adapter's list.
        adapter.notifyDataSetChanged(); //刷新界面
    }

    /**
     * Called when a request fails. It resets the spinner and both flags so the user can swipe or
     * scroll to try again, and it leaves the shown rows as they were.
     */
    @Override
    public void disableRefresh()
    {
        choiceTemplateBinding.srlChoiceTemplate.setRefreshing(false);
        status = STATUS_COMPLETED;
        loading = false;
    }
}
