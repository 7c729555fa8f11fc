/*
 * Turns journal actions into repository calls. Each public function writes a request into a
 * private MutableLiveData, and the matching public LiveData uses switchMap to call the repository
 * with it and expose the LiveData it returns. The pairs share no state, and results are produced
 * only while the result LiveData has an active observer.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.model.AddFavRequest
import com.fennotra.mindNew.model.CalenderRequest
import com.fennotra.mindNew.model.PageRequest
import com.fennotra.mindNew.model.SearchRequest
import com.fennotra.mindNew.model.SupportAndHugsUsers
import com.fennotra.mindNew.repository.MindAlcoveRepo

/**
 * Every trigger assigns .value, so it must run on the main thread. Writing an equal value again
 * still makes switchMap call the repository again.
 */
class JournalViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    /**  Requests */
    private val journalTypeRequest = MutableLiveData<Boolean>()
    private val journalPageRequest = MutableLiveData<PageRequest>()
    private val favJournalPageRequest = MutableLiveData<PageRequest>()
    private val deleteJournalRequest = MutableLiveData<String>()
    private val deleteJournalMediaRequest = MutableLiveData<String>()
    private val markFavJournalRequest = MutableLiveData<AddFavRequest>()
    private val searchRequest = MutableLiveData<SearchRequest>()
    private val monthlyJournalRequest = MutableLiveData<CalenderRequest>()
    private val supportAndHugUserListModel = MutableLiveData<SupportAndHugsUsers>()

    /**
     * Each new CalenderRequest drops the previous repository LiveData and follows the one returned
     * for the new month and year.
     */
    val monthlyJournalLiveData = Transformations.switchMap(monthlyJournalRequest) {
        repo.getMonthlyJournals(it)
    }

    fun getMonthlyJournals(month: String, year: String) {
        monthlyJournalRequest.value = CalenderRequest(month, year)
    }

    /** Livedata . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . */
    /** Journal types livedata    .*/
    val journalLiveData = Transformations.switchMap(journalTypeRequest) {
        repo.getJournalType()
    }

    /** All Journal livedata    .*/
    val journalPageLiveData = Transformations.switchMap(journalPageRequest) {
        repo.getJournalPage(it.id, it.page)
    }
    /**
     * The true is only a signal that journalLiveData ignores, so each call fetches the types
     * again.
     */
    fun getJournalTypes(){
        journalTypeRequest.value = true
    }

    /**
     * search journal
     * */
    fun search(search: String?, id: String? = "") {
        searchRequest.value = SearchRequest(search, id)
    }


    /**
     * Get Journal By Page Id
     * */
    fun getJournalPage(id: String, page: Int) {
        // Example: getJournalPage("7", 2) emits PageRequest("7", 2), which reaches
        // repo.getJournalPage("7", 2).
        journalPageRequest.value = PageRequest(id, page)
    }


    /***
     * Get Favourites live data
     * */
    val favJournalPageLiveData = Transformations.switchMap(favJournalPageRequest) {
        // Only the request's id is passed on, so the page given to getFavJournalPage does not
        // reach the repository.
        repo.getFavJournalPage(it.id)
    }

    /** Get Favourite journal page */
    fun getFavJournalPage(id: String, page: Int) {
        favJournalPageRequest.value = PageRequest(id, page)
    }

    /**
     *  add to favroute
     *
     * */
    val favLiveData = Transformations.switchMap(markFavJournalRequest) {
        repo.markFav(it)
    }
    fun addFav(id: String, isFav: String) {
        // AddFavRequest is built with its no-argument constructor and filled through apply, and
        // isFav is passed on as the same string.
        markFavJournalRequest.value = AddFavRequest().apply {
            this.id = id
            this.favourite = isFav
        }
    }

    /**
     * Searched journal listing
     * */
    val searchLiveData = Transformations.switchMap(searchRequest) {
        repo.search(it)
    }


    /***
     * Delete Journal
     * */
    val deleteJournalLiveData = Transformations.switchMap(deleteJournalRequest) {
        repo.deleteJournalPost(it)

    }

    /**
     * Deleting a post and deleting media use separate request streams, so their results never
     * arrive through the same LiveData.
     */
    fun deleteJournal(id: String) {
        deleteJournalRequest.value = id
    }

    /***
     * Delete Journal Media
     * */
    val deleteJournalMediaLiveData = Transformations.switchMap(deleteJournalMediaRequest) {
        repo.deleteJournalPostMedia(it)
    }

    fun deleteJournalMedia(id: String) {
        deleteJournalMediaRequest.value = id
    }
}
