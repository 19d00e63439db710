/*
 * Fills FengpanDetailActivity's bean field from the launching intent: the string extra "bean" is
 * parsed into a ProcessUnitsBean.RowsBean by ARouter's SerializationService, which is looked up
 * again on each inject call.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FengpanDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FengpanDetailActivity substitute = (FengpanDetailActivity)target;
    // Without a SerializationService the field is not touched and only an error is logged, so bean
    // stays null on a freshly created activity.
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the full generic type of RowsBean into
      // parseObject.
      substitute.bean = (ProcessUnitsBean.RowsBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ProcessUnitsBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'FengpanDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
