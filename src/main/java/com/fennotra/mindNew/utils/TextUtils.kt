/*
 * Builds uppercase initials from text split on single spaces, taking the first character of each
 * non-empty part; with more than two parts only the first two are read, and the result is
 * uppercased in the default locale.
 */
package com.fennotra.mindNew.utils

import android.util.Log
import java.util.Locale

object TextUtils {

    fun getUpperFirstLetter(target : CharSequence) : String{
        val stringBuilder = StringBuilder()
        if (target.isNotEmpty())
            // Splitting on a single space keeps empty parts, so "ada  lovelace" becomes three
            // parts; only "ada" and "" are read, giving "A". Empty input returns "".
            target.split(' ').apply {

                // With more than two words only the first two initials are used
                if(size>2){
                    var i =0
                    while (true){
                        Log.d(TextUtils::class.java.simpleName,"getUpperFirstLetter (line 10): $i\\n")
                        if (this[i].isNotEmpty() && !this[i].isBlank()){
                            stringBuilder.append(this[i][0])
                        }
                        if((++i)==2)
                            break

                    }
                }else{
                    this.forEach {
                        Log.d(TextUtils::class.java.simpleName,"getUpperFirstLetter (line 10): $it\\n")
                        if (it.isNotEmpty() && !it.isBlank()){
                            stringBuilder.append(it[0])
                        }

                    }

                }

            }

            return stringBuilder.toString().uppercase(Locale.getDefault())
        
    }
}
