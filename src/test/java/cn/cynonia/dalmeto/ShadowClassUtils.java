package cn.cynonia.dalmeto;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * On a phone ARouter finds its route tables by scanning the APK's dex files; Robolectric has none,
 * so this lists the package's classes from the class path instead. ARouter.init runs unchanged.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                }
            }
        }
        return names;
    }
}
