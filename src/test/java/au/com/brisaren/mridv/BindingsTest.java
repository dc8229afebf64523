package au.com.brisaren.mridv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import au.com.brisaren.mridv.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every view-binding class finds all its views, of their types, in the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_OneClickVerify));
        String[] files = new File(ActivityMainBinding.class.getResource(".").toURI()).list();
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(ActivityMainBinding.class.getPackage().getName() + "."
                    + file.replace(".class", ""));
            // bind() throws if a view is missing or has another class, or the root has.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(file, binding.getRoot());
            count++;
        }
        assertEquals(15, count);
    }
}
