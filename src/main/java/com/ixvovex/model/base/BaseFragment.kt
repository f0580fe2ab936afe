/*
 * Subclasses supply a layout id and initView, and may override setListener. Both run from
 * onViewCreated, so they can use requireView and synthetic view lookups. They run again whenever
 * the view is recreated.
 */
package com.ixvovex.model.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId, then calls initView and setListener once the view exists.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun setListener() {
    }
}
