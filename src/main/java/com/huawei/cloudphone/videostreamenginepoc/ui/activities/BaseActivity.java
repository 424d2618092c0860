/*
 * Base for screens that store themselves in mActivity, then build their views and attach
 * listeners, and that call LoadingDialogUtil.destroyDialog when destroyed.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.cloudphone.videostreamenginepoc.util.LoadingDialogUtil;

public abstract class BaseActivity extends AppCompatActivity {

    BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // initView always runs before setListener, so listeners can attach to the views that
        // initView prepared.
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        LoadingDialogUtil.destroyDialog();
        super.onDestroy();
    }

    /**
     * 初始化视图
     **/
    protected abstract void initView();

    /**
     * 设置数据监听
     */
    protected abstract void setListener();



}
