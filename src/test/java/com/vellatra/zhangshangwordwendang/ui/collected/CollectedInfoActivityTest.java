/*
 * Seeds one device-group field in the stored list, opens the collected-info screen and reads every
 * text under groupContainer in view order. Index comparisons then check that the field sits
 * between the device and app headings and that the count line uses its number. They also check
 * that the app group, which has no fields, shows the empty text right after its heading, and that
 * the back button finishes the screen.
 */
package com.vellatra.zhangshangwordwendang.ui.collected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.data.model.CollectedField;

import j2.CollectedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectedInfoActivityTest {

    @Test
    public void fieldsAreListedUnderTheirGroupAndAnEmptyGroupSaysSo() {
        CollectedField model = new CollectedField("device_model", "设备型号", CollectedField.GROUP_DEVICE, "适配", "启动时", "Pixel", 3);
        // The list is committed before the activity is built, so the screen shows exactly this one
        // field.
        CollectedStore.prefs.edit().putString("fields", CollectedStore.gson.toJson(Collections.singletonList(model))).commit();
        CollectedInfoActivity activity = Robolectric.buildActivity(CollectedInfoActivity.class).setup().get();

        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.groupContainer), texts);
        int device = texts.indexOf(activity.getString(R.string.collected_group_device));
        int app = texts.indexOf(activity.getString(R.string.collected_group_app));
        // If the app heading were missing, app would be -1 and the Pixel check would fail, so this
        // one assert covers both headings.
        assertTrue(device >= 0 && texts.indexOf("设备型号") > device && texts.indexOf("Pixel") < app);
        assertTrue(texts.contains(activity.getString(R.string.collected_count_format, 3)));
        assertEquals(activity.getString(R.string.collected_none), texts.get(app + 1));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
