/*
 * Base fragment that runs its three subclass hooks in a fixed order each time its view is created.
 */
package com.zalvenex.sdk.ui.fragment.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载布局的基础Fragment: onCreateInit() 中给出布局, 加载后交给 onLoadedLayout(), 再调用 initialize()
 */
public abstract class SLayoutFragment extends Fragment {

    private int layoutResId;

    public abstract void onCreateInit();

    public abstract void onLoadedLayout(View view);

    public abstract void initialize();

    protected void loadLayoutResource(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateInit();
        // If onCreateInit never called loadLayoutResource, layoutResId is still 0, which names no
        // layout, so inflation fails.
        View view = inflater.inflate(layoutResId, container, false);
        onLoadedLayout(view);
        initialize();
        return view;
    }
}
