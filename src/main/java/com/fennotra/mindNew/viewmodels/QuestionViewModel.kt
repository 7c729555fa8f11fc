/*
 * Fetches option lists for a question type, with the QuestionType held in a private source and a
 * switchMap that picks the repository list method for that type.
 */
package com.fennotra.mindNew.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fennotra.mindNew.enums.QuestionType
import com.fennotra.mindNew.model.QuestionResponse
import com.fennotra.mindNew.network.Resource
import com.fennotra.mindNew.repository.MindAlcoveRepo

class QuestionViewModel(private val repo: MindAlcoveRepo) : ViewModel() {

    private val questionRequest = MutableLiveData<QuestionType>()

    val questionOptionLiveData: LiveData<Resource<QuestionResponse>> =
        Transformations.switchMap(questionRequest) {
            // Any QuestionType value other than the four listed falls back to the mind companion
            // list.
            when (it) {
                QuestionType.MIND -> repo.mindComapanionOptionList()
                QuestionType.PERIOD -> repo.journalOptionList()
                QuestionType.OCCUPATION -> repo.occupationOptionList()
                QuestionType.GENDER -> repo.genderOptionList()
                else -> repo.mindComapanionOptionList()
            }
        }

    fun getQuestionOptions(type: QuestionType) {
        // Skips the request only when the type is unchanged and the last result status is "1", so
        // a failed or unobserved load is retried.
        if (questionRequest.value != type || questionOptionLiveData.value?.status != "1")
            questionRequest.value = type
    }

}
