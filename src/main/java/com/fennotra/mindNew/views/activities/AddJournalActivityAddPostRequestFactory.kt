/*
 * Returns a new, empty AddPostRequest on every call, as a no-argument factory.
 */
package com.fennotra.mindNew.views.activities

import com.fennotra.mindNew.model.AddPostRequest

internal object AddJournalActivityAddPostRequestFactory : () -> AddPostRequest {

  override fun invoke(): AddPostRequest {
    return AddPostRequest()
  }

}
