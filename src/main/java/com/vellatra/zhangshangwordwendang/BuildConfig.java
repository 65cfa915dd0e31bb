package com.vellatra.zhangshangwordwendang;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.vellatra.zhangshangwordwendang";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "vivo";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "V5.1";

    public static final String adSparkChannel = "vivo";
    public static final Long expireTime = Long.valueOf(1787624960782L);
}
