/*
 * Fills a ChoiceTemplateActivity's routed fields from the intent that started it. objectId is read
 * as an int extra, and choiceTemplates is parsed from a string extra into a list of rows by
 * whatever SerializationService ARouter returns. The activity runs this through ARouter's
 * inject(this) at the start of initView.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    // The field's current value is the default, so a missing extra leaves objectId unchanged.
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    // Without a SerializationService, choiceTemplates is not assigned here and only an error is
    // logged.
    if (null != serializationService) {
      substitute.choiceTemplates = serializationService.<java.util.List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>>parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
