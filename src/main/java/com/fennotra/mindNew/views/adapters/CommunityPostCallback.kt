/*
 * Callback contract through which a community post row hands each user action on a CommunityPost
 * back to its host; reporting also passes the report button's ImageView.
 */
package com.fennotra.mindNew.views.adapters

import android.widget.ImageView
import com.fennotra.mindNew.model.CommunityPost

interface CommunityPostCallback {
    fun onHugPost(item: CommunityPost)
    fun onSupportPost(item: CommunityPost)
    fun onCommentPost(item: CommunityPost)
    fun onSupportUser(item: CommunityPost)
    fun onHugUser(item: CommunityPost)
    fun onReportUser(item: CommunityPost, btnReport: ImageView)
    fun onDeletePost(item: CommunityPost)
}
