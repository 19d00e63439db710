/*
 * Runs a live template search: each text change in the search box sends the trimmed query to the
 * presenter, which answers through updateUI with a TemplateBean. The rows are kept in a list that
 * the adapter was built with. updateUI therefore refills that same list in place and then tells
 * the adapter to redraw. The only click handled here, on the title's left image, closes the
 * screen.
 */
package cn.cynonia.dalmeto.template.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.databinding.ActTemplateSearchBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-search")
public class TemplateSearchActivity extends BaseActivity implements TemplateSearchContract.View {

    private ActTemplateSearchBinding searchBinding;
    private TemplateSearchPresenter searchPresenter;
    /**
     * This list is shared with the adapter, which stores the same reference. It must be changed in
     * place rather than replaced, or the adapter will not see the new rows.
     */
    private List<TemplateBean.RowsBean> templates = new ArrayList<>();
    private TemplateSearchAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        hideToolbar();
        addMiddleView(R.layout.act_template_search);
        searchBinding = DataBindingUtil.bind(middleView);
        searchBinding.imgTitleLeft.setOnClickListener(this);
        // The adapter is built around the templates list before it is attached to the recycler
        // view below.
        adapter = new TemplateSearchAdapter(new LinearLayoutHelper(5), templates);
        // The presenter gets this activity as its view, so its results arrive in updateUI.
        searchPresenter = new TemplateSearchPresenter(NetTaskRepository.getInstance(), this);
        searchBinding.ercvTemplateSearch.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider));
        searchBinding.ercvTemplateSearch.addItemDecoration(decoration);
        ListUtil.setLayoutManager(getActivity(), searchBinding.ercvTemplateSearch);
        searchBinding.ercvTemplateSearch.setEmptyView(searchBinding.ercvTemplateSearch);
        // Focus goes to the search box at once, so it receives input first.
        searchBinding.etSearch.setFocusable(true);
        searchBinding.etSearch.requestFocus();

        searchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty check runs on the untrimmed text, but the trimmed text is what gets
                // sent. Clearing the box sends no query and leaves the last results on screen.
                if (StringUtil.isNotEmpty(s.toString()))
                    searchPresenter.searchTemplate(s.toString().trim());
            }
        });
    }

    @Override
    public void updateUI(TemplateBean bean) {
        // Only a non-empty result replaces the rows. A null or empty list leaves the previous rows
        // in place, although the adapter is still notified.
        if (bean.rows != null && bean.rows.size() > 0) {
            templates.clear();
            templates.addAll(bean.rows);
        }
        adapter.notifyDataSetChanged();
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            // This is the left image in the custom title area, whose listener is set in initView,
            // and it closes the screen.
            case R.id.img_title_left:
                finish();
                break;
        }
    }
}
