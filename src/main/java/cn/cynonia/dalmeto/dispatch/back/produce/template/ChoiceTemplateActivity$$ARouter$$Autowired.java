/*
 * Fills a ChoiceTemplateActivity's fields from its launch Intent. objectType and objectId are read
 * as int extras, and choiceTemplates is parsed from a string extra by ARouter's
 * SerializationService when one is registered.
 */
package cn.cynonia.dalmeto.dispatch.back.produce.template;

import android.util.Log;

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
    // A missing extra falls back to the field's current value, so the field keeps whatever it held
    // before injection.
    substitute.objectType = substitute.getIntent().getIntExtra("objectType", substitute.objectType);
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    if (null != serializationService) {
        substitute.choiceTemplates = (java.util.List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>)serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new com.alibaba.android.arouter.facade.model.TypeWrapper<List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>>(){}.getType());
    } else {
      // Without a SerializationService, choiceTemplates keeps its prior value and only an error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
