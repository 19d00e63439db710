/*
 * Forwards the form values to the repository's addPartner call. On success it shows a toast and
 * closes the screen that created it.
 */
package cn.cynonia.dalmeto.mine.factory.addfactory;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class AddFactoryPresenter extends Presenter implements AddFactoryContract.Presenter {

    private final NetTaskRepository repository;
    private final AddFactoryContract.View view;

    public AddFactoryPresenter(NetTaskRepository repository, AddFactoryContract.View view) {
        // The same view is kept locally as well, so the success callback can reach the activity.
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void addPartners(String name, String phone, List<String> extraPhones, String address, String creditLine) {
        repository.addPartner(
                name, phone, extraPhones, address, creditLine, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean data) {
                // The cast assumes the view is an AddFactoryActivity; any other View
                // implementation would throw ClassCastException here.
                CustomToast.showTopSuccess("\u6dfb\u52a0\u5408\u4f5c\u5382\u5bb6\u6210\u529f");
                ((AddFactoryActivity)view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {});
    }
}
