package com.vellatra.zhangshangwordwendang.ui.main;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.base.BaseActivity;

/**
 * 首页（启动页）：a single container that holds the home fragment.
 */
public class MainActivity extends BaseActivity<ViewBinding> {

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.contentContainer);
        return () -> container;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentContainer, new HomeFragment())
                .commitNow();
    }
}
