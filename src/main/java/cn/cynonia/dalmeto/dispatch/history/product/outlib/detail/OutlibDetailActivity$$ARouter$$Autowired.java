/*
 * Fills OutlibDetailActivity's id from the launching intent's "id" int extra when ARouter's inject
 * is called on it. The field's current value, 0 at first, is the fallback when the extra is
 * absent.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OutlibDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OutlibDetailActivity substitute = (OutlibDetailActivity)target;
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }
}
