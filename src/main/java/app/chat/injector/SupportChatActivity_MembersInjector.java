/*
 * Static helpers that assign the viewModelFactory and viewStateLoader fields on a
 * SupportChatActivity; each touches only its own field, so calls may come in any order and a
 * repeat call overwrites.
 */
package app.chat.injector;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.supportchat.SupportChatActivity;

import dagger.MembersInjector;

import viewstate.ViewStateLookup;

public abstract class SupportChatActivity_MembersInjector implements MembersInjector<SupportChatActivity> {
    public static void injectViewModelFactory(SupportChatActivity instance, RiderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewStateLoader(SupportChatActivity instance, ViewStateLookup viewStateLoader) {
        instance.viewStateLoader = viewStateLoader;
    }
}
