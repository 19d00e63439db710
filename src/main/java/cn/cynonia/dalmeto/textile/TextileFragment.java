package cn.cynonia.dalmeto.textile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.FragTextileBinding;
import cn.cynonia.dalmeto.textile.search.SearchAdapter;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Production-tracking tab: paged list of styles in production with pull-to-refresh and load-more
 * on scroll. A row opens the style's produce or proxy page; the search bar opens
 * /shell/textile-search.
 */
public class TextileFragment extends Fragment implements TextileContract.View {
    private TextilePresenter textilePresenter;
    private FragTextileBinding textileBinding;
    private SearchAdapter adapter;

    /** Pages are 1-based; a refresh resets to 1 and load-more increments before each request. */
    private int page = 1;
    private List<TextileBean.RowsBean> textiles = new ArrayList<>();
    private boolean loading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textilePresenter = new TextilePresenter(NetTaskRepository.getInstance(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loading = false;
        textilePresenter.dalmetoPatterns(page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frag_textile, null);
        textileBinding = DataBindingUtil.bind(view);
        view.findViewById(R.id.tv_textile_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/textile-search").navigation();
            }
        });

        textileBinding.ercvTemplate.addOnScrollListener(scrollListener);
        // textiles is shared with the adapter, so changing it in place and notifying refreshes.
        adapter = new SearchAdapter(new LinearLayoutHelper(5), textiles);
        textileBinding.ercvTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), textileBinding.ercvTemplate);
        textileBinding.ercvTemplate.setEmptyView(textileBinding.emptyView);
        textileBinding.srlTemplate.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        textileBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loading = false;
                textilePresenter.dalmetoPatterns(page);
            }
        });
        return view;
    }

    @Override
    public void updateUI(TextileBean bean) {
        textileBinding.srlTemplate.setRefreshing(false);
        loading = false;
        if (bean.rows != null && bean.rows.size() > 0) {
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                textiles.clear();
            }
            textiles.addAll(bean.rows);
        } else if (page == 1) {
            textiles.clear();
        } else {
            // An empty later page marks the end of the list.
            loading = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        textileBinding.srlTemplate.setRefreshing(false);
        loading = false;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0 && !loading
                    && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                loading = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textilePresenter.dalmetoPatterns(++page);
                    }
                }, 500);
            }
        }
    };
}
