/*
 * Fetches stats, calendar data and seven-day data through the repository, each started by writing
 * a private LiveData that switchMap turns into a repo call. The public LiveData carries the typed
 * Resource result.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.CalenderRequest
import com.fennotra.mindNew.model.CalenderResponse
import com.fennotra.mindNew.model.SevenDaysResponse
import com.fennotra.mindNew.model.StatsResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class StatsViewModel(private val repo: MindAlcoveRepo) : ViewModel() {
    private val statsRequest = MutableLiveData<Int>()
    val statsLiveData: LiveData<Resource<StatsResponse>> = Transformations.switchMap(statsRequest) { repo.getStats(it) }

    private val calenderRequest = MutableLiveData<CalenderRequest>()
    val calenderLiveData: LiveData<Resource<CalenderResponse>> = Transformations.switchMap(calenderRequest) { repo.getCalender(it) }

    private val sevenDayRequest = MutableLiveData<Boolean>()
    val sevenDayLiveData: LiveData<Resource<SevenDaysResponse>> = Transformations.switchMap(sevenDayRequest) { repo.getSevenDayData() }

    fun getStats(type: Int){
        statsRequest.value = type
    }

    /**
     * Month and year stay strings and are bundled into one CalenderRequest, so a single write
     * triggers one fetch.
     */
    fun getCalender(month: String, year: String){
        calenderRequest.value = CalenderRequest(month, year)
    }

    fun getSevenDays(){
        // The flag carries no data. Setting true again still notifies, so each call refetches.
        sevenDayRequest.value = true
    }
}
