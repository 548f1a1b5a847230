package com.cydaza.rider.presentation.admin.injector

import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.admin.AdminActivity
import com.cydaza.rider.presentation.admin.AdminPresenter
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/** The admin activity's module: its presenter; none of its views asks for a presenter of its own. */
@Module
class FlavoredAdminActivityModule(val adminActivity: AdminActivity) : ActivityModule(adminActivity) {

    @Provides
    fun providePresenter(): AdminPresenter = AdminPresenter()

    @Provides
    fun providePresenters(): Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>> = emptyMap()
}
