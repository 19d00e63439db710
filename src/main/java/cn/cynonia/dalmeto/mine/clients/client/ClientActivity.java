/*
 * Shows a paged list of clients with a button to add one. initView wires up the layout,
 * ClientPresenter and ClientAdapter. onResume asks the presenter for page 1, and the scroll
 * listener asks for the next page once the list is scrolled to its end. The presenter answers
 * through refreshClient, which appends rows to data; the adapter holds this same list, so one
 * notifyDataSetChanged redraws it. Clicks on the add button pass through SingleClickAspect before
 * onClick_aroundBody0 opens the add-client route.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.DensityUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.databinding.ActClientBinding;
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

@Route(path = "/shell/client")
public class ClientActivity extends BaseActivity implements ClientContract.View {

    /**
     * Static description of the onClick execution, filled by ajc$preClinit in the static block
     * before any click can build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private List<ClientBean> data = new ArrayList<>();
    private ClientAdapter clientAdapter;
    /**
     * Next page to request; it is reset to 1 on each resume so that refreshClient replaces the
     * list instead of appending to it.
     */
    private int page = 1;
    /**
     * Set while a delayed page request is pending, so further scroll events in that half second
     * don't schedule more requests.
     */
    private boolean loading = false;

    private ActClientBinding clientBinding;
    private ClientPresenter clientPresenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientActivity.java", ClientActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.clients.client.ClientActivity", "android.view.View", "v", "", "void"), 83);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_client);
        showTitle(getString(R.string.client));
        clientBinding = DataBindingUtil.bind(middleView);


        clientPresenter = new ClientPresenter(NetTaskRepository.getInstance(),this);
        clientAdapter = new ClientAdapter(new LinearLayoutHelper(5), this.data);
        ListUtil.setLayoutManager(getActivity(),clientBinding.rcvClient);

        // The add row is 48dp high, converted to pixels, and sits as a header of the list; its tap
        // reaches this activity's onClick.
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_working_unit,null,false);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(48.0F)));
        clientBinding.rcvClient.addHeaderView(footer);
        footer.findViewById(R.id.fly_add_working_unit).setOnClickListener(this);
        ((TextView)footer.findViewById(R.id.tv_add_working_unit)).setText("添加客户");

        clientBinding.rcvClient.setAdapter(clientAdapter);
        clientBinding.rcvClient.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        clientPresenter.getClients(page);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //如果是向下滚动,判断是否滚动到底部
            if (dy > 0 && !loading && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                // Example: with 5 children shown, the first visible at position 10 and 15 items, 5
                // + 10 >= 15, so page is raised and fetched after 500 ms; loading is set now and
                // cleared in the runnable just before the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        ++page;
                        clientPresenter.getClients(page);
                    }
                }, 500);
                loading = true;
            }
        }
    };

    @Override
    public void refreshClient(List<ClientBean> data) {
        // Page 1 means a fresh load, so old rows are dropped; later pages are appended, and the
        // shared list makes notifying the adapter enough.
        if (page == 1) {
            this.data.clear();
        }
        this.data.addAll(data);
        clientAdapter.notifyDataSetChanged();
    }

    /**
     * Calls BaseActivity.onClick first through super$onClick, because a static method can't use
     * super, then handles the add button.
     */
    static final void onClick_aroundBody0(ClientActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        if (v.getId() == R.id.fly_add_working_unit) {
            ARouter.getInstance().build("/shell/add-client").navigation();
        }
    }

    // The click body runs through SingleClickAspect.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The real body is wrapped in a closure and handed to the aspect; onClick_aroundBody0
            // runs only when the aspect invokes that closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ClientActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever the aspect or body threw, checked or not, since onClick can't
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown unchanged.
        throw (T) throwable;
    }

    /**
     * Bridge that lets the static click body reach BaseActivity.onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

}
