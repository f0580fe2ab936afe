package com.ixvovex.model.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the layout from getLayoutId, then calls initView, initData, setListener and initLiveDataBus
 * in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initView, so subclasses reach their views there.
        setContentView(getLayoutId())
        initView()
        // initData runs after initView, so it may use what initView set up.
        initData()
        setListener()
        initLiveDataBus()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }
}
