/*
 * Checks what application start leaves behind and what the launcher screen shows. Robolectric
 * creates the application before each test, so the first test reads state that startup has already
 * produced: the seeded collected fields, and the config map that StepProcessor holds in a static
 * field. It then reruns onCreate over a stored empty list to show that the list stays empty. The
 * second test drives MainActivity to resumed and checks a home card, the navigation bar contrast
 * setting and the lifecycle log.
 */
package com.vellatra.zhangshangwordwendang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vellatra.zhangshangwordwendang.data.model.CollectedField;
import com.vellatra.zhangshangwordwendang.ui.main.MainActivity;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import j2.CollectedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSeedsFieldsOnceAndHandsOverTheWholeAdConfig() throws Exception {
        Set<String> groups = new HashSet<>();
        // A set keeps each group once, so exactly two distinct groups must appear however many
        // fields there are.
        for (CollectedField field : CollectedStore.fields()) groups.add(field.group);
        assertEquals(2, groups.size());

        // The stand-in keeps the map it was given in a private field.
        Field field = StepProcessor.class.getDeclaredField("config");
        field.setAccessible(true);
        // get(null) works because the field is static, and setAccessible is needed because it is
        // private.
        Map<?, ?> config = (Map<?, ?>) field.get(null);
        String[] keys = {StepProcessor.paramUmAppKey, StepProcessor.paramSolarEngineAppKey,
                StepProcessor.paramGreMoreAppId, StepProcessor.paramSplashId1, StepProcessor.paramSplashId2,
                StepProcessor.paramIntId1, StepProcessor.paramIntId2, StepProcessor.paramNativeId,
                StepProcessor.paramRewardId, StepProcessor.paramExpireTime, StepProcessor.paramDebug,
                StepProcessor.paramChannel};
        // The key is the failure message, so a missing entry names the parameter that was not
        // passed.
        for (String key : keys) assertNotNull(key, config.get(key));
        assertEquals(BuildConfig.expireTime, config.get(StepProcessor.paramExpireTime));

        // A stored empty list is the user's, not a first launch.
        CollectedStore.prefs.edit().putString("fields", "[]").commit();
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(CollectedStore.fields().isEmpty());
    }

    @Test
    public void launcherShowsHomeWithoutBarScrimsAndLifecycleIsLogged() {
        // setup() runs create, start and resume, so the onResume log entry already exists when the
        // logs are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.cardNewWord));
        assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
        boolean logged = false;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ActivityLifecycle");
        for (ShadowLog.LogItem item : logs) logged |= item.msg.equals("MainActivity onResume");
        assertTrue(logged);
    }
}
