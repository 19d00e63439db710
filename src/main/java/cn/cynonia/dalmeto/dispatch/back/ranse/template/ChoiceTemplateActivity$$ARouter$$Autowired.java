/*
 * Fills ChoiceTemplateActivity's routed fields from its launching Intent when ARouter.inject is
 * called on it. processUnitId is read as an int extra, with the field's current value as the
 * default. choiceTemplates is a string extra that the registered SerializationService parses into
 * a list of template rows. If no such service is found, choiceTemplates is left as it was and an
 * error is logged.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse.template;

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
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List of RowsBean type, so the parser
      // knows the element type.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
