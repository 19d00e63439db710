/*
 * Requests salary print data for an id through NetTaskRepository and passes the resulting bean to
 * the view's refreshPrintData. The NormalCallBack is wrapped in a CallBackProxy typed with the
 * CustomBaseResult wrapper and the bean it carries, so onSuccess receives the bean itself.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.print;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPrintData(int id) {
        // The trailing braces make the proxy an anonymous subclass, which keeps both type
        // arguments in its declared superclass.
        taskRepository.printSalaries(id, new CallBackProxy<CustomBaseResult<PrintSalariesBean>,
                PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
            @Override
            public void onSuccess(PrintSalariesBean mPrintSalariesBean) {
                view.refreshPrintData(mPrintSalariesBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
