package cn.cynonia.dalmeto.dispatch.tangyi.send.print;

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

/**
 * 打印设置
 */
@Route(path = "/shell/tangyi-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;

    /**
     * Copy count starts at one and the minus button never takes it below one.
     */
    private int printCount = 1;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // Binds to middleView, so it has to come after addMiddleView.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));

        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printSetting();

        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // The base class gets the click first, then the count buttons are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                printCount++;
                // Appending "" turns the int into text, because setText(int) would read the number
                // as a string resource id.
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // At the floor of one, a minus tap leaves both the count and its text unchanged.
                if (printCount == 1) return;

                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            default:
                break;
        }
    }

    private void printSetting() {
    }
}
