/*
 * Fills the activity's bean field from its launching intent. It looks up a SerializationService
 * through ARouter, reads the "bean" string extra and parses it into a PositionBean.RowsBean. If no
 * such service is registered, the field is left unset and an error is logged. It has to run before
 * anything in the activity reads bean.
 */
package cn.cynonia.dalmeto.mine.position.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.PositionBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PositionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PositionDetailActivity substitute = (PositionDetailActivity)target;
    //noinspection ConstantConditions
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic target type available at runtime, so
      // the parser knows to build a RowsBean.
      substitute.bean = (PositionBean.RowsBean)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<PositionBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PositionDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
