/*
 * Sets up every screen that extends it through a fixed, final onCreate. First come transparent
 * edge-to-edge system bars, with the icon shade taken from isLightStatusBar. Then the subclass's
 * ViewBinding becomes the content view, and initView and afterInitView run. Last comes an
 * interstitial ad request for screens other than MainActivity and WebViewActivity. Subclasses plug
 * in only through the abstract and overridable hooks, and the binding field lives from onCreate
 * until onDestroy clears it.
 */
package com.vellatra.zhangshangwordwendang.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.ui.collected.CollectedInfoActivity;
import com.vellatra.zhangshangwordwendang.ui.main.MainActivity;
import com.vellatra.zhangshangwordwendang.ui.web.WebViewActivity;
import com.xiaozhou.gremorelib.outmanager.OutIntAdProcessor;

import compat.EdgeToEdgeHelper;

/**
 * Activity 基类（使用 ViewBinding，不需要每次写 findViewById）：
 *   1) 统一沉浸式系统栏设置
 *   2) 非 MainActivity / WebViewActivity 进入时展示一次插屏广告（OutIntAdProcessor.showSingleIntAd）
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    /** 子类 override：返回自己的 ViewBinding */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    /** 子类 override：初始化布局、控件、事件（在 setContentView 之后调用） */
    public abstract void initView();

    /**
     * 子类 override 修改状态栏/导航栏图标明暗：
     *   返回 true → 深色图标（适合浅色背景）
     *   返回 false → 浅色图标（适合深色背景）
     * 默认：CollectedInfoActivity 返回 false，其他返回 true
     */
    public boolean isLightStatusBar() {
        // CollectedInfoActivity 用浅色图标，其他用深色图标
        return !(this instanceof CollectedInfoActivity);
    }

    /** 子类可选 override：initView 之后的额外处理 */
    public void afterInitView() { }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ====== 沉浸式（edge-to-edge） ======
        // 第一句：让 DecorView 全屏绘制（系统不再为状态栏/导航栏预留空间）
        // 第二句：状态栏/导航栏背景透明
        // 第三句：按 isLightStatusBar 设置系统栏图标明暗
        Window window = getWindow();
        // This is read before the binding exists, so an override of isLightStatusBar must not
        // touch binding.
        boolean lightStatusBar = isLightStatusBar();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Android 10+（API 29）额外的窗口设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeToEdgeHelper.configureSystemBars(window);
        }
        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(lightStatusBar);
        insetsController.setAppearanceLightNavigationBars(lightStatusBar);

        // The cast is unchecked because VB is erased, so a binding of another type is accepted
        // here and only fails where the subclass uses it as VB.
        binding = (VB) inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        afterInitView();

        // ====== 广告：进入时展示一次插屏广告 ======
        // 排除 MainActivity / WebViewActivity
        if (!(this instanceof MainActivity) && !(this instanceof WebViewActivity)) {
            // This runs on every onCreate, so a recreated activity, for example after rotation,
            // makes the call again; it comes after initView and afterInitView.
            OutIntAdProcessor.showSingleIntAd(this, getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
