/*
 * Fills the two routed fields of a ChoiceTemplateActivity from the Intent that started it.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ChoiceTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through ARouter on each inject; without it
    // choiceTemplates keeps its current value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    // A missing processUnitId extra leaves the field's current value in place as the default.
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
    if (null != serializationService) {
      // The choiceTemplates extra is a string that the service parses into a list of template
      // rows, using the full generic list type.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
