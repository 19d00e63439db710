/*
 * Shows the paged template list with pull-to-refresh, loading on scroll and a swipe menu on each
 * row. The fragment owns the templates list and hands it to TemplateAdapter, so updateUI edits
 * that list in place and then notifies the adapter. page, status and loading are shared by
 * onResume, the refresh listener, the scroll listener and updateUI. A request sets page, and
 * updateUI or disableRefresh clears loading and the refresh spinner when the presenter answers. An
 * empty page after earlier data puts in the "no more" footer.
 */
package cn.cynonia.dalmeto.template;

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

import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.FragTemplateBinding;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends Fragment implements TemplateContract.View {
    /**
     * Read from the "title" argument in onCreate, so the fragment must be created with arguments.
     */
    private String title;
    private TemplatePresenter templatePresenter;
    private FragTemplateBinding templateBinding;
    private TemplateAdapter adapter;

    /**
     * Page number of the latest request; page 1 replaces the list, and higher pages append to it.
     */
    private int page = 1;
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();

    /**
     * Refresh reloads only while status is STATUS_INIT or STATUS_COMPLETED.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REFRESH = 1;
    private static final int STATUS_COMPLETED = 3;

    private int status = STATUS_INIT;
    /**
     * True from the posting of a next-page load until updateUI or disableRefresh clears it; while
     * it is true, scrolling posts no other load.
     */
    private boolean loading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");

        // The presenter calls back into this fragment through TemplateContract.View.
        templatePresenter = new TemplatePresenter(NetTaskRepository.getInstance(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, which clears the list first, in updateUI.
        page = 1;
        templatePresenter.getTemplates(page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and then bound, so templateBinding exists before onResume's
        // request can reach updateUI.
        View view = View.inflate(getContext(), R.layout.frag_template, null);
        templateBinding = DataBindingUtil.bind(view);
        // The search bar and the add button above the list open the style search and a new style.
        view.findViewById(R.id.tv_template_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/template-search").navigation();
            }
        });
        view.findViewById(R.id.tv_template_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/template-add").navigation();
            }
        });

        // Each row gets one right-side menu item, 70 dp wide and as tall as the row.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.error_red))
                        .setText("作废")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(DensityUtils.dip2px(70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        templateBinding.ercvTemplate.setItemViewSwipeEnabled(true);
        templateBinding.ercvTemplate.setSwipeMenuCreator(mSwipeMenuCreator);
        templateBinding.ercvTemplate.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first, and the swipe position is used directly as the index
                // into templates.
                menuBridge.closeMenu();
                templatePresenter.topTemplate(templates.get(position).id);
            }
        });

        templateBinding.ercvTemplate.addOnScrollListener(scrollListener);

        // The adapter shares templates by reference, which is why updateUI changes that list and
        // notifies rather than passing a new one.
        adapter = new TemplateAdapter(new LinearLayoutHelper(5), templates);
        templateBinding.ercvTemplate.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), templateBinding.ercvTemplate);
        templateBinding.ercvTemplate.setEmptyView(templateBinding.emptyView);
        templateBinding.srlTemplate.setColorSchemeResources(R.color.google_blue,R.color.google_green, R.color.google_red, R.color.google_yellow);
        templateBinding.srlTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // In any other state the gesture only stops the spinner.
                if (status == STATUS_COMPLETED || status == STATUS_INIT) {
                    page = 1;
                    templatePresenter.getTemplates(page);
                } else {
                    templateBinding.srlTemplate.setRefreshing(false);
                }
            }
        });

        return view;
    }

    @Override
    public void updateUI(TemplateBean bean) {
        // The spinner and the loading flag are reset first for every result, empty or not.
        templateBinding.srlTemplate.setRefreshing(false);
        loading = false;
        if (bean.rows != null && bean.rows.size() > 0) {
            // Page 1 replaces the list and later pages append, so 20 rows plus a page of 20 more
            // make 40.
            if (page == 1) {
                templates.clear();
            }
            templates.addAll(bean.rows);
        } else {
            // An empty page after earlier data marks the end of the list. The "no more" footer
            // goes in and loading is cleared. An empty page 1 empties the list.
            if (page == 1) {
                templates.clear();
            }
            if (templates.size() > 0) {
                // removeFooter runs first so that setFooterView sees no footer and reports an
                // insert, rather than just swapping the view.
                adapter.removeFooter();
                adapter.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_footer_no_more, templateBinding.ercvTemplate, false));
                loading = false;
            }
        }
        // The whole list is redrawn after every result, because rows were changed without per-item
        // notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        templateBinding.srlTemplate.setRefreshing(false);
        loading = false;
    }

    /**
     * Loads the next page once scrolling down reaches the end of the list.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (dy > 0) {
                // With 10 items, 4 visible and the first at position 6, 4 plus 6 reaches 10 and
                // starts a load.
                if (!loading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                    // Loading is set right after posting, so scroll events during the 500 ms delay
                    // and while the request is pending do not post a second request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If a footer is already set, this swaps in the loading view without
                            // reporting an insert.
                            adapter.setFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_footer_more, recyclerView, false));
                            // page is raised before the request, so updateUI sees a page above 1
                            // and appends.
                            templatePresenter.getTemplates(++page);
                        }
                    }, 500);
                    loading = true;
                }
            }

        }
    };
}
