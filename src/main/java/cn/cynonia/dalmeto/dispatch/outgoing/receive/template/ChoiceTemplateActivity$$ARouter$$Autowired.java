/*
 * Fills the activity's two routed fields from the Intent that launched it. The objectId int extra
 * is read first, and the field's current value is kept when the extra is absent. The
 * choiceTemplates string extra is parsed into a list of rows only when ARouter can supply a
 * SerializationService. Without one it only logs an error and leaves that field unchanged.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive.template;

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
    // The service is looked up again on every inject call, so one registered after an earlier call
    // is still found.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
    // Alias the data that pass by `intent.getExtra`
    if (null != serializationService) {
    // The anonymous TypeWrapper subclass keeps the full List of RowsBean generic type at runtime,
    // so the service can build typed rows instead of untyped maps.
    substitute.choiceTemplates = serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<TemplateBean.RowsBean>>(){}.getType());
    } else {
    Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
