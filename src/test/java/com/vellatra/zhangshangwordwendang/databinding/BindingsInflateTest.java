/*
 * Inflates each listed view binding by reflection and fails if any of them cannot inflate. The
 * class name is built from this test's own package, the listed name and Binding, so the test must
 * stay in the bindings' package, and a layout left off the list is never checked.
 */
package com.vellatra.zhangshangwordwendang.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // Wrapping the application in Theme_ZsWord lets layouts that use theme attributes resolve
        // them as they would in a themed screen.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZsWord));
        String[] names = {"ActivityCollectedInfo", "ActivityExcelEditor", "ActivityFeedback", "ActivityTextExtract",
                "ActivityWebView", "ActivityWordEditor", "DialogConfirm", "DialogPermissionSheet", "DialogSheetPanel",
                "FragmentHome", "FragmentMine", "FragmentTools", "ItemDocRecent", "ItemDocRow", "ItemMineRow", "ItemToolRow"};
        for (String name : names) {
            // bind() throws, naming the view, when the layout lacks one.
            ViewBinding binding = (ViewBinding) Class.forName(getClass().getPackage().getName() + "." + name + "Binding")
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }
}
