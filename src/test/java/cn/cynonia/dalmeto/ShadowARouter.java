package cn.cynonia.dalmeto;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric creates a new Application for every test, as a phone does for every start of the
 * process, but ARouter's statics live on in the test JVM: ARouter starts anew with each
 * Application (PreviousCallsDrain has let the previous test's calls end). ARouter.init itself runs
 * unchanged (DalmetoApp calls it first in onCreate).
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) throws Exception {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
