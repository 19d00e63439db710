/*
 * Fills BackDetailActivity's routed fields: inject copies the int extra "id" from the launching
 * intent into target.id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 该类为{@link BackDetailActivity}的自动注入类，请不要直接修改该类中的内容。
 */
public class BackDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object activity) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BackDetailActivity target = (BackDetailActivity) activity;

        // A missing extra keeps the field's current value, which is 0 unless it was set before
        // inject runs.
        target.id = target.getIntent().getIntExtra("id", target.id);

    }
}
