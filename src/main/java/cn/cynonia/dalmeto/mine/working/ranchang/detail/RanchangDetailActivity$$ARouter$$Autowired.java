/*
 * Fills RanchangDetailActivity.bean when ARouter's inject(this) is called on that activity. It
 * looks up a SerializationService through ARouter, reads the "bean" string extra from the
 * activity's intent and parses it into a ProcessUnitsBean.RowsBean. If no such service is
 * registered, it logs an error and does not set bean.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.detail;

import android.util.Log;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RanchangDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RanchangDetailActivity substitute = (RanchangDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type RowsBean, so the parser knows
      // the target class.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ProcessUnitsBean.RowsBean>(){}.getType());
    } else {
      // In this branch bean keeps its earlier value, and the detail screen reads bean.name
      // straight after injecting.
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'RanchangDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
