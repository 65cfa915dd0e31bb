package androidx.activity;

/** 拼接菜单副标题文字。 */
public final class a_2 {

    private a_2() {}

    public static String l(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String g(String prefix, int middle, String suffix) {
        return prefix + middle + suffix;
    }
}
