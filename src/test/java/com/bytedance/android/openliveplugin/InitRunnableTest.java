/*
 * Checks that LivePluginHelper.initLive gives the builder an extra map only while the static
 * stopAppLogOnEnterBackground flag is true, and that the caller's callback still runs afterwards.
 * The builder subclass and both callbacks append to one list, so the list shows both what was
 * passed and in which order.
 */
package com.bytedance.android.openliveplugin;

import static org.junit.Assert.assertEquals;

import com.bytedance.android.live.base.api.ILiveHostContextParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InitRunnableTest {

    @Test
    public void addsTheBackgroundFlagOnlyWhenSetAndStartsThePlugin() {
        // One list records both the builder's extra maps and the callback markers, so their
        // relative order can be asserted.
        List<Object> seen = new ArrayList<>();
        ILiveHostContextParam.Builder builder = new ILiveHostContextParam.Builder() {
            @Override public ILiveHostContextParam.Builder addHostInitExtra(Map<String, String> extra) {
                seen.add(extra);
                return this;
            }
        };
        LivePluginHelper.initLive(RuntimeEnvironment.getApplication(), "app", builder, () -> seen.add("first"), false);
        assertEquals(List.of("first"), seen);

        seen.clear();
        // The flag is static, so the finally block restores it even if initLive throws, and later
        // tests start from the default.
        LivePluginHelper.stopAppLogOnEnterBackground = true;
        try {
            LivePluginHelper.initLive(RuntimeEnvironment.getApplication(), "app", builder, () -> seen.add("second"), false);
        } finally {
            LivePluginHelper.stopAppLogOnEnterBackground = false;
        }
        // The extra goes in before init; the caller's listener hears init finish.
        assertEquals(Map.of("stop_applog_on_background", "1"), seen.get(0));
        assertEquals("second", seen.get(seen.size() - 1));
    }
}
