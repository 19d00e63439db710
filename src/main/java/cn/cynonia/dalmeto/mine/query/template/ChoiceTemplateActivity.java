package cn.cynonia.dalmeto.mine.query.template;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The composite query's style picker: the finishing size-change picker under the query's route.
 * Its result carries "choiceId" and "choiceStyle", which QueryActivity reads.
 */
@Route(path = "/shell/query-template")
public class ChoiceTemplateActivity extends cn.cynonia.dalmeto.dispatch.outgoing.modify.template.ChoiceTemplateActivity {
}
