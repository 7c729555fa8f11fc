/*
 * Builds one Koin module that wires the app's object graph. The API service from AppRetrofit, a
 * MindAlcoveRepo built from it and an AnalyticTrackers instance are registered as singletons. Each
 * view model is registered with a factory whose single get() argument Koin resolves by parameter
 * type.
 */
@file:JvmName("MindKoinKt")

package com.fennotra.mindNew

import com.fennotra.mindNew.analytics.AnalyticTrackers
import com.fennotra.mindNew.network.AppRetrofit
import com.fennotra.mindNew.repository.MindAlcoveRepo
import com.fennotra.mindNew.viewmodels.CommentViewModel
import com.fennotra.mindNew.viewmodels.CommunityViewModel
import com.fennotra.mindNew.viewmodels.HomeViewModel
import com.fennotra.mindNew.viewmodels.JournalViewModel
import com.fennotra.mindNew.viewmodels.LoginViewModel
import com.fennotra.mindNew.viewmodels.MediaViewModel
import com.fennotra.mindNew.viewmodels.MoodViewModel
import com.fennotra.mindNew.viewmodels.NotificationViewModel
import com.fennotra.mindNew.viewmodels.PaymentViewModel
import com.fennotra.mindNew.viewmodels.PostViewModel
import com.fennotra.mindNew.viewmodels.PromptViewModel
import com.fennotra.mindNew.viewmodels.QuestionViewModel
import com.fennotra.mindNew.viewmodels.ReminderViewModel
import com.fennotra.mindNew.viewmodels.SettingViewModel
import com.fennotra.mindNew.viewmodels.SignUpViewModel
import com.fennotra.mindNew.viewmodels.StatsViewModel
import com.fennotra.mindNew.viewmodels.SubscriptionViewModel
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.viewmodels.WebViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val koinModules = module {
    // Koin creates singles lazily, so AppRetrofit.apiServices is read on first request and that
    // one object is returned for every later lookup.
    single { AppRetrofit.apiServices }
    // If no definition of the constructor's parameter type is loaded, resolution fails when this
    // repository is first requested.
    single { MindAlcoveRepo(get()) }
    single { AnalyticTrackers() }
    // viewModel definitions follow the Android ViewModel lifecycle, so a screen keeps its instance
    // across configuration changes.
    viewModel { LoginViewModel(get()) }
    viewModel { QuestionViewModel(get()) }
    viewModel { SignUpViewModel(get()) }
    viewModel { MoodViewModel(get()) }
    viewModel { JournalViewModel(get()) }
    viewModel { PostViewModel(get()) }
    viewModel { UserViewModel(get()) }
    viewModel { SubscriptionViewModel(get()) }
    viewModel { ReminderViewModel(get()) }
    viewModel { CommunityViewModel(get()) }
    viewModel { HomeViewModel(get()) }
    viewModel { CommentViewModel(get()) }
    viewModel { PromptViewModel(get()) }
    viewModel { StatsViewModel(get()) }
    viewModel { SettingViewModel(get()) }
    viewModel { WebViewModel(get()) }
    viewModel { MediaViewModel(get()) }
    viewModel { PaymentViewModel(get()) }
    viewModel { NotificationViewModel(get()) }
}
