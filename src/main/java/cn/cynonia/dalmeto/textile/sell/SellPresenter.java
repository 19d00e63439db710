/*
 * Supplies SellActivity's data. The period labels are built locally and returned at once, while
 * partner, client and colour sales are fetched through NetTaskRepository with callbacks wrapped in
 * CallBackProxy. Client and colour results are pushed to the view on success. Errors from all
 * three requests are ignored, so the screen stays as it was.
 */
package cn.cynonia.dalmeto.textile.sell;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.PatternSellClientStatsBean;
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;

import java.util.ArrayList;
import java.util.List;

public class SellPresenter extends Presenter implements SellContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SellContract.View view;

    public SellPresenter(NetTaskRepository taskRepository, SellContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * The order here is the order the picker shows. SellActivity maps labels to days by comparing
     * them with string resources, so these texts must match those resources to give a non-zero
     * period.
     */
    @Override
    public void getZhiji() {
        List<String> list = new ArrayList<>();
        list.add("所有");
        list.add("3天");
        list.add("15天");
        list.add("1个月");
        list.add("今年");

        view.refreshZhiji(list);
    }

    @Override
    public void getPartners(int page) {
        // The proxy's type arguments name the response envelope and the payload passed to
        // onSuccess. The empty braces make an anonymous subclass, whose generic superclass keeps
        // those arguments readable at runtime.
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>
                (new NormalCallBack<TeamWorkFactoryBean>() {
                    @Override
                    public void onSuccess(TeamWorkFactoryBean bean) {
                        if (null != bean) {
                            List<FactoryBean> factories = bean.rows;
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
        });
    }

    /**
     * Needs the view to be a SellActivity, because the result is passed through a cast; the
     * sell_client_stats list of the result goes to refreshClient.
     */
    @Override
    public void getSellsClient(int id, int page, int days) {
        taskRepository.patternSellsClient(id, page, days, new CallBackProxy<CustomBaseResult<PatternSellClientStatsBean>, PatternSellClientStatsBean>
                (new NormalCallBack<PatternSellClientStatsBean>() {
                    @Override
                    public void onSuccess(PatternSellClientStatsBean bean) {
                        ((SellActivity) view).refreshClient(bean.sell_client_stats);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
        });
    }

    /**
     * object_id and object_type are passed to the repository unchanged, together with the day
     * count.
     */
    @Override
    public void getSellsColor(int id, int object_id, int object_type, int days) {
        taskRepository.patternSellsColor(id, object_id, object_type, days, new CallBackProxy<CustomBaseResult<PatternSellsInfo>, PatternSellsInfo>
                (new NormalCallBack<PatternSellsInfo>() {
                    @Override
                    public void onSuccess(PatternSellsInfo bean) {
                        // The whole result is passed on; the activity picks out its sells list.
                        view.refreshSellsColor(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
        });
    }
}
