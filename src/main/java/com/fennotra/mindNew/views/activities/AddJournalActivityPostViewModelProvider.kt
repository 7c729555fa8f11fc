/*
 * Resolves PostViewModel through Koin for the given lifecycle owner, forwarding an optional
 * qualifier and parameter supplier. The lookup runs only when invoke is called, not when the
 * provider is built.
 */
package com.fennotra.mindNew.views.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.fennotra.mindNew.viewmodels.PostViewModel

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AddJournalActivityPostViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val function: (() -> DefinitionParameters)?) : () -> ViewModel {

  override fun invoke(): ViewModel {
    return owner.getViewModel<PostViewModel>(
      qualifier = qualifier,
      parameters = function
    )
  }

}
