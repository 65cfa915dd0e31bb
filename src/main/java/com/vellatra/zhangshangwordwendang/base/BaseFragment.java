/*
 * Gives fragments one binding lifecycle. onCreateView stores the subclass binding and returns its
 * root, onViewCreated then calls initViews, and onDestroyView drops the binding. All three are
 * final, so subclasses cannot reorder them.
 */
package com.vellatra.zhangshangwordwendang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类（使用 ViewBinding，不需要每次写 findViewById）：
 *   子类在 inflateBinding 中创建自己的 ViewBinding，统一在 onCreateView 内完成，
 *   视图创建后调用 initViews。
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    /** 子类 override：返回自己的 ViewBinding */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    /** 子类 override：初始化控件 */
    public abstract void initViews();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned root must not already be inside container, because the fragment attaches it
        // itself.
        binding = (VB) inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so binding is null between onDestroyView and the next
        // onCreateView.
        binding = null;
    }
}
