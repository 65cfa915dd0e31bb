/*
 * Static access to the collected-information list. prefs must be assigned before fields() is
 * called, or the call throws NullPointerException. fields() reads and parses the whole JSON array
 * on every call, while defaultFields() builds a fresh list from the Build and BuildConfig values
 * at the moment it runs. Both share the one Gson instance.
 */
package j2;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellatra.zhangshangwordwendang.BuildConfig;
import com.vellatra.zhangshangwordwendang.data.model.CollectedField;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected-information list shown on the collected-info screen, kept as one JSON list under
 * "fields" in the prefs that MyApp sets (and seeds with defaultFields on first launch).
 */
public final class CollectedStore {

    /**
     * Assigned from outside; null until then.
     */
    public static SharedPreferences prefs;
    public static final Gson gson = new Gson();

    private CollectedStore() {}

    /** The device and app fields, with the values read now and a count of 0. */
    public static ArrayList<CollectedField> defaultFields() {
        ArrayList<CollectedField> list = new ArrayList<>();
        // The values are read from android.os.Build and BuildConfig at call time, so a call made
        // after a system update reports the new system version.
        list.add(new CollectedField("device_model", "设备型号", CollectedField.GROUP_DEVICE,
                "适配不同机型的显示效果", "打开文档编辑页面时", Build.MODEL, 0));
        list.add(new CollectedField("device_brand", "设备厂商", CollectedField.GROUP_DEVICE,
                "排查特定厂商机型的兼容问题", "应用启动时", Build.MANUFACTURER, 0));
        list.add(new CollectedField("os_version", "系统版本", CollectedField.GROUP_DEVICE,
                "适配不同系统版本的功能", "应用启动时", "Android " + Build.VERSION.RELEASE, 0));
        list.add(new CollectedField("app_version", "应用版本", CollectedField.GROUP_APP,
                "定位问题对应的版本", "提交反馈时", BuildConfig.VERSION_NAME, 0));
        list.add(new CollectedField("package_name", "应用包名", CollectedField.GROUP_APP,
                "识别应用身份", "应用启动时", BuildConfig.APPLICATION_ID, 0));
        return list;
    }

    /** The stored fields, in stored order. */
    public static List<CollectedField> fields() {
        // A missing key falls back to "[]", which parses as an empty list; the TypeToken keeps the
        // element type, so entries come back as CollectedField objects and not as maps.
        List<CollectedField> list = gson.fromJson(prefs.getString("fields", "[]"), new TypeToken<ArrayList<CollectedField>>() {}.getType());
        // Gson returns null for stored empty text or "null"; that case becomes an empty,
        // modifiable list.
        return list == null ? new ArrayList<>() : list;
    }
}
