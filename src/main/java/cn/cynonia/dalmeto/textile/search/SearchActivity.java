/*
 * Search screen routed at /shell/textile-search that lists textile rows matching what the user
 * types. Each non-empty text change sends the trimmed text to SearchPresenter, whose success
 * callback calls updateUI; updateUI refills the templates list that SearchAdapter reads and
 * refreshes the list view. initView makes this activity the click listener of the title-left
 * image, and its clicks pass through SingleClickAspect to onClickBody, which finishes the
 * activity.
 */
package cn.cynonia.dalmeto.textile.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.databinding.ActTextileSearchBinding;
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

@Route(path = "/shell/textile-search")
public class SearchActivity extends BaseActivity implements SearchContract.View {

    /**
     * Built once in preClinit and shared by every click to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private SearchPresenter searchPresenter;
    private ActTextileSearchBinding searchBinding;
    private SearchAdapter adapter;
    /**
     * The same list instance the adapter reads, so updateUI changes it in place rather than
     * replacing it.
     */
    private List<TextileBean.RowsBean> templates = new ArrayList<>();

    static {
        // Must run before any onClick, which builds join points from onClickStaticPart.
        preClinit();
    }

    /* Join point description of onClick for SingleClickAspect */
    private static void preClinit() {
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.search.SearchActivity",
                        "android.view.View", "v", "", "void"), 97);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        // The toolbar is hidden; the layout added next supplies its own title-left image for
        // leaving the screen.
        hideToolbar();
        addMiddleView(R.layout.act_textile_search);
        searchBinding = DataBindingUtil.bind(middleView);
        searchBinding.imgTitleLeft.setOnClickListener(this);
        // The adapter keeps the templates list itself, not a copy, and returns this
        // LinearLayoutHelper from onCreateLayoutHelper.
        adapter = new SearchAdapter(new LinearLayoutHelper(5), templates);
        // The activity passes itself as SearchContract.View, so search results come back to
        // updateUI.
        searchPresenter = new SearchPresenter(NetTaskRepository.getInstance(), this);
        searchBinding.ercvTemplateSearch.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider));
        searchBinding.ercvTemplateSearch.addItemDecoration(dividerItemDecoration);
        // Divider and layout manager are set on the same list view that received the adapter
        // above.
        ListUtil.setLayoutManager(getActivity(), searchBinding.ercvTemplateSearch);
        searchBinding.ercvTemplateSearch.setEmptyView(searchBinding.ercvTemplateSearch);
        searchBinding.etSearch.setFocusable(true);
        // Focus goes to the search field so typing can start at once.
        searchBinding.etSearch.requestFocus();
        searchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text starts a search, so clearing the field sends nothing and
                // leaves the last results in place; the keyword sent is the trimmed text.
                if (StringUtil.isNotEmpty(s.toString())) {
                    searchPresenter.searchTextile(s.toString().trim());
                }
            }
        });
    }

    @Override
    public void updateUI(TextileBean textileBean) {
        // Rows replace templates only when the response has at least one; a null or empty rows
        // leaves templates unchanged.
        if (textileBean.rows != null && textileBean.rows.size() > 0) {
            templates.clear();
            templates.addAll(textileBean.rows);
        }

        // Called in both cases, so the list redraws even when templates was kept.
        adapter.notifyDataSetChanged();
    }

    static final void onClickBody(SearchActivity activity, View view, JoinPoint point) {
        // Base click handling runs before the id switch.
        activity.superOnClick(view);

        switch (view.getId()) {
            // The title-left image closes the screen; every other id falls to default and does
            // nothing more.
            case R.id.img_title_left:
                activity.finish();
                break;
            default:
                break;
        }
    }

    /* Runs the click body through SingleClickAspect */
    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        try {
            // Records this activity as this and target, with the clicked view as the only
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order must match what SearchActivity$OnClickClosure.run casts: activity, view,
            // join point.
            Object[] state = {this, view, point};
            // The body runs only when the closure's run is invoked, which is up to
            // SingleClickAspect.aroundJoinPoint.
            aspect.aroundJoinPoint(new SearchActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect passes on unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no runtime effect and the original throwable propagates.
        throw (T) thrown;
    }

    private void superOnClick(View view) {
        // Gives the static onClickBody access to BaseActivity's onClick.
        super.onClick(view);
    }
}
