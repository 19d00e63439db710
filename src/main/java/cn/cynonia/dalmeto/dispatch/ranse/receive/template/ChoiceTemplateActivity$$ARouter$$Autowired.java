/*
 * Copies launch extras into a ChoiceTemplateActivity: objectId is read as an int, and
 * choiceTemplates is parsed from a string extra through the SerializationService that ARouter
 * locates. The activity runs this through ARouter.inject before it uses either field.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.template;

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
    // A missing extra falls back to the field's current value, so objectId keeps its default of 0.
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full List<TemplateBean.RowsBean> type to
      // the parser. When no service is found, only a log line is written and the field is left as
      // it was.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
