/*
 * Pairs an id with a page number for a paged request.
 */
package com.fennotra.mindNew.model

data class PageRequest(val id:String,val page:Int)
