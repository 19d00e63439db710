package cn.cynonia.dalmeto.dispatch.cishan.send.template;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 次衫选择款式：the style picker of the defective-garment screen. Like the yarn-return picker it
 * lists the styles page by page and answers the tapped row's id as the result extra "choiceId",
 * which cishan/send/SendActivity reads in onActivityResult.
 */
@Route(path = "/shell/dispatch-send-cishan-template")
public class ChoiceTemplateActivity extends cn.cynonia.dalmeto.dispatch.wool.back.template.ChoiceTemplateActivity {
}
