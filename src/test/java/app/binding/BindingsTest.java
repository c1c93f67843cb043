/*
 * Finds every *Binding class beside WdBoxBinding by listing the compiled directory, calls each
 * static inflate(LayoutInflater) by reflection under AppTheme, and gathers all failures into one
 * message. This relies on the classes being files in a directory, since the resource URL is turned
 * into a File.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.wd.delivers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Every binding of app/binding inflates its layout and finds each view that bind() requires. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // Used only to locate the directory that holds the compiled bindings.
        URL dir = WdBoxBinding.class.getResource("WdBoxBinding.class");
        List<String> failures = new ArrayList<>();
        int bound = 0;
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String file : new File(dir.toURI()).getParentFile().list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("app.binding." + file.replace(".class", ""));
            // A Binding class without a public inflate(LayoutInflater) throws here and fails the
            // test at once rather than joining failures.
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                inflate.invoke(null, inflater);
                bound++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against an empty listing, which would otherwise pass with zero failures.
        assertFalse(bound == 0);
    }
}
