/*
 * Fills the injectable fields of a ChoiceTemplateActivity from the Intent that opened it. objectId
 * is read directly as an int. choiceTemplates is parsed from a string extra through the router's
 * SerializationService.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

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
    // When the "objectId" extra is absent, the field keeps its current value.
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    // Without a serialization service, choiceTemplates is left unassigned and only an error is
    // logged.
    if (null != serializationService) {
      substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
