package cn.cynonia.dalmeto.dispatch.cishan.send.print;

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
 * Route path ARouter uses to open this screen.
 */
@Route(path = "/shell/cishan-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;
    //default
    private int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection and registration in the activity container come before the layout is built.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // middleView is only available after addMiddleView, so the binding must follow that call.
        printBinding = (ActSendZhipianPrintBinding)DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(),this);
        printSetting();
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_send_zhipian_print_count_plus:
                printCount ++;
                printBinding.tvSendZhipianPrintCount.setText(""+ printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // 1 is the minimum count, so reducing from 1 leaves both the value and the text
                // unchanged.
                if(printCount==1){
                    return;
                }
                printCount --;
                printBinding.tvSendZhipianPrintCount.setText(""+ printCount);
                break;
            default:
                break;
        }
    }

    private void printSetting(){

    }
}
