/*
 * Dagger component joining the help-contact data, view and navigation modules with
 * SharedActivityModule, on top of AppComponent. HelpContactBaseActivity obtains it from the
 * application in onCreate and holds it. It declares injection for both that activity and
 * HelpContactDialog, so both can draw from one graph.
 */
package com.cydaza.rider.presentation.helpcontact.injector

import com.cydaza.rider.presentation.helpcontact.HelpContactBaseActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import helpcontactdialog.HelpContactDialog

import helpcontactmodule.HelpContactDataModule
import helpcontactmodule.HelpContactViewModule
import helpcontactmodule.HelpContactNavigationModule

import sharedmodule.SharedActivityModule

@Component(
    modules = [
        HelpContactDataModule::class,
        HelpContactViewModule::class,
        HelpContactNavigationModule::class,
        SharedActivityModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface HelpContactActivityComponent : ActivityComponent<HelpContactBaseActivity> {
    /**
     * This method is not part of ActivityComponent, so callers need this concrete type to inject
     * the dialog.
     */
    fun inject(dialog: HelpContactDialog)
    override fun inject(activity: HelpContactBaseActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<HelpContactBaseActivity, HelpContactActivityComponent, AppDependencies> {
        // Binds the concrete HelpContactBaseActivity, so modules can ask for that type rather than
        // only AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: HelpContactBaseActivity): ActivityComponentBuilder<HelpContactBaseActivity, HelpContactActivityComponent, AppDependencies>
    }

}
