/*
 * Forwards the detail screen's requests to NetTaskRepository and reacts to the results. Each call
 * wraps a NormalCallBack in a CallBackProxy that unwraps a CustomBaseResult into a FactoryBean. A
 * successful load goes to view.refreshPartnerUI, and a successful modify or delete shows a toast
 * and finishes the screen. The error callbacks do nothing.
 */
package cn.cynonia.dalmeto.mine.factory.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class FactoryDetailPresenter extends Presenter implements FactoryDetailContract.Presenter {

  private final NetTaskRepository repository;
  private final FactoryDetailContract.View view;

  /**
   * The view is passed to the base Presenter and also kept here for the callbacks.
   */
  public FactoryDetailPresenter(NetTaskRepository repository, FactoryDetailContract.View view) {
    super(view);
    this.repository = repository;
    this.view = view;
  }

  @Override public void getPartnerDetail(int id) {
    // The trailing {} makes an anonymous subclass, so the proxy's generic arguments stay readable
    // at runtime.
    repository.getPartnerDetail(id,
        new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
            new NormalCallBack<FactoryBean>() {

              @Override public void onSuccess(FactoryBean data) {
                FactoryDetailPresenter.this.view.refreshPartnerUI(data);
              }

              @Override public void onError(ApiException ex) {

              }
            }) {
        });
  }

  @Override public void modifyPartner(int id, String name, String phone, List extraPhones,
      String address, String creditLine) {
    repository.modifyPartner(id, name, phone, extraPhones, address, creditLine,
        new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
            new NormalCallBack<FactoryBean>() {

              // The cast requires the view to be a FactoryDetailActivity; any other View
              // implementation would throw a ClassCastException here.
              @Override public void onSuccess(FactoryBean data) {
                CustomToast.showTopSuccess("合作伙伴修改成功");
                ((FactoryDetailActivity) FactoryDetailPresenter.this.view).finish();
              }

              @Override public void onError(ApiException ex) {

              }
            }) {
        });
  }

  @Override public void deletePartner(int id) {
    repository.deletePartner(id,
        new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
            new NormalCallBack<FactoryBean>() {

              // Like modify, this closes the screen by casting the view to FactoryDetailActivity.
              @Override public void onSuccess(FactoryBean data) {
                CustomToast.showTopSuccess("删除合作伙伴成功");
                ((FactoryDetailActivity) FactoryDetailPresenter.this.view).finish();
              }

              @Override public void onError(ApiException ex) {

              }
            }) {
        });
  }
}
