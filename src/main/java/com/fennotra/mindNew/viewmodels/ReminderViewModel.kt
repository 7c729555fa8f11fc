/*
 * Reads and updates reminders through two switchMap streams, one fed by a Boolean trigger and one
 * by a ReminderRequest. Results arrive as Resource values on reminderLiveData and
 * reminderUpdateLiveData.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.model.ReminderRequest
import com.fennotra.mindNew.model.ReminderResponse
import com.fennotra.mindNew.model.Reminders
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class ReminderViewModel (private val repo: MindAlcoveRepo) : ViewModel() {

    private val reminderRequest = MutableLiveData<Boolean>()

    private val customiseReminderRequest = MutableLiveData<ReminderRequest>()

    val reminderLiveData : LiveData<Resource<ReminderResponse>> = Transformations.switchMap(reminderRequest){
        repo.getReminder()
    }

    val reminderUpdateLiveData: LiveData<Resource<Any>> = Transformations.switchMap(customiseReminderRequest){
        repo.customiseReminder(it)
    }

    fun getReminder() {
        reminderRequest.value = true
    }

    /**
     * Packs the list and message into one ReminderRequest, and every call sends a new update with
     * no check against the previous request.
     */
    fun setReminder(list: Array<Reminders>, msg: String) {
        val request = ReminderRequest(list,msg)
        customiseReminderRequest.value = request
    }
}
