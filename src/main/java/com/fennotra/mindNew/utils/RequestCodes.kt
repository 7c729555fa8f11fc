package com.fennotra.mindNew.utils

//start activity for request code constant for post activity
const val post_activity_request_code = 104

//start activity for request code constant for mood activity
const val mood_activity_request_code = 105

//start activity for request code constant for add post activity
const val add_post_in_community_request_code = 106

//start activity for request code constant for comment
const val comment_request_code = 107
