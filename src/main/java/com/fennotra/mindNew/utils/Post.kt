/*
 * Holds one feed item whose FeedType is fixed at construction; every other property starts null
 * and can be reassigned.
 */
package com.fennotra.mindNew.utils

import com.fennotra.mindNew.enums.FeedType

class Post(val type: FeedType) {

        var title: String? = null
        var titleWordLimit: String? = null
        var title1: String? = null
        var subTitle2: String? = null
        var subtitle: String? = null
        var maxLength: Int? = null
        var heading: String? = null
    }
