/*
 * Builds the hosts panel's two presenters, each returned as BasePresenter2<*>, from host use-case
 * types and a HostsNavigator. FactoriesModule is an alias for factories.NetworkModule, and its
 * bindings join this graph.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector

import app.presentation.base.BasePresenter2
import viewstate.ViewStateReader
import hostsnavigation.HostsNavigator
import dagger.Module
import dagger.Provides
import factories.NetworkModule as FactoriesModule
import factories.HostsListPresenter
import hostdetail.HostDetailPresenter
import admin.panel.GetHostsAction
import admin.panel.HostEditor
import admin.panel.HostListSource
import admin.panel.HostSearcher

@Module(includes = [FactoriesModule::class])
class HostsPresenterModule {

    /**
     * HostDetailPresenter takes the editor first, then the view-state reader, then the navigator.
     */
    @Provides
    fun provideSaveHostPresenter(
        saveHostUseCase: HostEditor,
        navigator: HostsNavigator,
        viewStateLoader: ViewStateReader
    ): BasePresenter2<*> = HostDetailPresenter(saveHostUseCase, viewStateLoader, navigator)

    /**
     * Arguments pass straight through, in declaration order, to HostsListPresenter.
     */
    @Provides
    fun provideHostsPresenter(
        getAllHosts: GetHostsAction,
        setHostAsSelectedUseCase: HostSearcher,
        deleteHostUseCase: HostListSource,
        navigator: HostsNavigator
    ): BasePresenter2<*> = HostsListPresenter(
            getAllHosts, setHostAsSelectedUseCase, deleteHostUseCase, navigator
        )
}
