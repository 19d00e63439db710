/*
 * Fills ChoiceTemplateActivity's @Autowired fields from the Intent that started it when ARouter
 * injection runs on that activity. The choiceTemplates list arrives as a string extra and needs
 * ARouter's SerializationService to become a typed list. objectId and objectType are plain int
 * extras read directly.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.template;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ChoiceTemplateActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up on each inject. Without it, choiceTemplates keeps its prior value and only an
        // error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic List of RowsBean type so the
            // string parses into that element type.
            substitute.choiceTemplates = (List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>)serializationService.parseObject(substitute.getIntent().getStringExtra("choiceTemplates"), new TypeWrapper<List<cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'choiceTemplates' in class 'ChoiceTemplateActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // The field's current value is the default, so a missing extra leaves it unchanged; a
        // fresh activity keeps 0.
        substitute.objectId = substitute.getIntent().getIntExtra("objectId", substitute.objectId);
        substitute.objectType = substitute.getIntent().getIntExtra("objectType", substitute.objectType);
    }
}
