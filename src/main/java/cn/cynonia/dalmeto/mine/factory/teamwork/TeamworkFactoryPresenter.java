/*
 * Loads one page of partner factories for the activity's view. getPartners passes the page to
 * NetTaskRepository with a CallBackProxy wrapping a NormalCallBack; on success the callback hands
 * the result's rows to view.refreshPartners, which decides whether to replace or append.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;

public class TeamworkFactoryPresenter extends Presenter implements TeamworkFactoryContract.Presenter {
    private final NetTaskRepository taskRepository;

    private final TeamworkFactoryContract.View view;

    public TeamworkFactoryPresenter(NetTaskRepository taskRepository, TeamworkFactoryContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPartners(int page) {
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>(new NormalCallBack<TeamWorkFactoryBean>() {
            @Override
            public void onSuccess(TeamWorkFactoryBean data) {
                // A null result or null rows leaves the view unchanged, and errors are ignored, so
                // refreshPartners is never called and the view's loading state stays as it was.
                if (data != null && data.rows != null) {
                    view.refreshPartners(data.rows);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {

        });
    }
}
