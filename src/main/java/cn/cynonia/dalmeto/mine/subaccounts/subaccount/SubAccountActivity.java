/*
 * Shows a paged list of sub-accounts that loads more rows as the user scrolls, plus a title-bar
 * button that opens the add-sub-account screen. initView wires the presenter, the adapter and the
 * RecyclerView. onResume asks the presenter for page 1, and scrolling to the bottom asks for the
 * next page after a short delay. The presenter answers through refreshSubAccounts, which edits the
 * `data` list that the adapter also holds. pageNo is shared by the scroll listener, onResume and
 * refreshSubAccounts, and it decides whether a result replaces the list or extends it.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SubAccountBean;
import cn.cynonia.dalmeto.databinding.ActSubAccountBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/sub-account")
public class SubAccountActivity extends BaseActivity implements SubAccountContract.View{
    private ActSubAccountBinding accountBinding;
    private SubAccountPresenter subAccountPresenter;
    private SubAccountAdapter adapter;
    /**
     * The adapter is given this same list object, so it must be changed in place (clear/addAll)
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<SubAccountBean.RowsBean> data=new ArrayList<>();
    /**
     * Holds the page most recently requested, and refreshSubAccounts reads it when a result
     * arrives. For that reason it is set before each request, not after.
     */
    private int pageNo = 1;
    /**
     * Blocks further scroll events from queuing another delayed request. It is cleared when the
     * delayed runnable fires, not when the response arrives.
     */
    private boolean loading = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_sub_account);
        accountBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.sub_account));
        showTitleRightDrawable(getDrawable(R.drawable.ic_add));
        subAccountPresenter = new SubAccountPresenter(NetTaskRepository.getInstance(), this);
        adapter = new SubAccountAdapter(new LinearLayoutHelper(5), data);
        accountBinding.ercvSubAccount.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), accountBinding.ercvSubAccount);
        accountBinding.ercvSubAccount.setEmptyView(accountBinding.emptyView);
        accountBinding.ercvSubAccount.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the add screen, so
        // the list is reloaded from page 1 each time.
        pageNo = 1;
        subAccountPresenter.getSubAccounts(pageNo);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //如果是向下滚动,判断是否滚动到底部
            if (dy > 0 && !loading && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        ++pageNo;
                        subAccountPresenter.getSubAccounts(pageNo);
                    }
                }, 500);
                // Both this line and the posted runnable run on the main thread, so the flag is
                // always set before the runnable can clear it.
                loading = true;
            }
        }
    };

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.img_title_right) {
            ARouter.getInstance().build("/shell/add-sub-account").navigation();
        }
    }

    @Override
    public void refreshSubAccounts(List<SubAccountBean.RowsBean> rowsBeans) {
        // On page 1 the old rows are dropped first, so a reload after onResume doesn't duplicate
        // them. Later pages are appended, e.g. 10 rows plus a page of 10 gives 20.
        if (pageNo == 1)
            data.clear();
        data.addAll(rowsBeans);
        adapter.notifyDataSetChanged();
    }
}
