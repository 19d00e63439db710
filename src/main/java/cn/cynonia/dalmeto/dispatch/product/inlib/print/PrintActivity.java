/*
 * Runs the print-settings screen: a copy counter that the plus and minus controls move, and a
 * print control that opens the printer connection screen. initView binds the layout, makes the
 * presenter and routes all three controls to this activity's onClick, where a switch on the view
 * id picks the action.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/product-in-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    private ActSendZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;
    /**
     * Copies to print; it starts at 1, the lowest value the minus control allows.
     */
    private int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();
        // Each listener is this activity, so these clicks arrive in onClick below.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private void printSetting() {

    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                // Plus has no upper bound: from 1, one tap makes it 2 and the label shows "2".
                printCount++;
                // Appending an empty string turns the count into text, since TextView.setText with
                // a bare int would treat it as a string resource id.
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // the count never goes below one
                if (printCount == 1) {
                    return;
                }
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                // Starting a print means the Bluetooth printer connection screen, as on the
                // sibling print screens; no extras are attached to it.
                ARouter.getInstance().build("/shell/connect-printer").navigation();
                break;
        }
    }
}
