/*
 * Fills ChoiceTemplateActivity's routed fields from the Intent that started it. inject reads
 * objectId as an int extra, falling back to the field's current value. It parses the
 * choiceTemplates string extra into a list of rows through the SerializationService that ARouter
 * looks up. Without that service the list field is not assigned and an error is logged.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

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
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full generic type
      // List<TemplateBean.RowsBean>, so the parser knows the element class.
      substitute.choiceTemplates = (List<TemplateBean.RowsBean>)serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
