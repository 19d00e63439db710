/*
 * Fills the routed fields of ChoiceTemplateActivity from the Intent that started it. objectType
 * and objectId are read as int extras, and choiceTemplates is parsed from a string extra into a
 * list of TemplateBean.RowsBean through the SerializationService that ARouter supplies.
 */
package cn.cynonia.dalmeto.dispatch.back.client.template;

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
    // The service is looked up again on every inject call and is null when no implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it unchanged.
    substitute.objectType = substitute.getIntent().getIntExtra("objectType", substitute.objectType);
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full List<RowsBean> type, so the parser knows
      // which element class to build.
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      // Without the service, choiceTemplates keeps whatever value it had and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
