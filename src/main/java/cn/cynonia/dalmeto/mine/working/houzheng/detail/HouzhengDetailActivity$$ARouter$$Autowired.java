/*
 * Fills HouzhengDetailActivity.bean from the launching intent's "bean" string extra. The app's
 * SerializationService parses that extra into a ProcessUnitsBean.RowsBean. This runs when the
 * activity calls ARouter's inject. If no SerializationService is found, bean is left unset and an
 * error is logged instead.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouzhengDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up anew on every inject call, not kept between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouzhengDetailActivity substitute = (HouzhengDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type, RowsBean, so the parser
      // knows which class to build.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ProcessUnitsBean.RowsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'HouzhengDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
