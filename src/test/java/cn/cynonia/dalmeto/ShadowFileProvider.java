package cn.cynonia.dalmeto;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.Map;

/**
 * Robolectric gives every test a new data folder, as a phone gives a new install, but
 * FileProvider's cache of folders lives on in the test JVM: it is read anew for each file.
 * FileProvider itself runs unchanged.
 */
@Implements(FileProvider.class)
public class ShadowFileProvider {

    @Implementation
    public static Uri getUriForFile(Context context, String authority, File file) {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        return Shadow.directlyOn(FileProvider.class, "getUriForFile", ClassParameter.from(Context.class, context),
                ClassParameter.from(String.class, authority), ClassParameter.from(File.class, file));
    }
}
