package cn.cynonia.dalmeto;

import android.app.Application;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cc.dradebex.foundation.net.NetTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.Dispatcher;

/**
 * Robolectric creates a new Application for every test, as a phone does for every start of the
 * process, but ARouter's statics, and the calls of the previous test still in flight, live on in
 * the test JVM. A new Application starts as a new process would: the previous test's calls are
 * let finish and their answers dropped, and ARouter starts anew. ARouter.init itself runs
 * unchanged (DalmetoApp calls it first in onCreate).
 */
@Implements(ARouter.class)
public class ShadowARouter {

    private static Application current;

    @Implementation
    public static void init(Application application) throws Exception {
        if (application != current) {
            current = application;
            Dispatcher calls = NetTask.getInstance().getOkHttpClient().dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            ((Handler) ReflectionHelpers.getField(AndroidSchedulers.mainThread(), "handler")).removeCallbacksAndMessages(null);
        }
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
