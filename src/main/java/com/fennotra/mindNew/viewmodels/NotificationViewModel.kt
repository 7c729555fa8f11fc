/*
 * Keeps a private Boolean LiveData that getNotificationStatus sets to true, which must happen on
 * the main thread.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.repository.MindAlcoveRepo

class NotificationViewModel (private val repo: MindAlcoveRepo) : ViewModel() {
    private val notificationrequest = MutableLiveData<Boolean>()


    fun getNotificationStatus() {
        notificationrequest.value= true
    }

}
