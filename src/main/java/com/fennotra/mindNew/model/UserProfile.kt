/*
 * Holds profile fields for data binding. Each setter stores a value only when it differs from the
 * current one and only then notifies observers, so assigning the same value again causes no
 * refresh.
 */
package com.fennotra.mindNew.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.File

// Setters notify generated data binding field ids
class UserProfile : BaseObservable() {
    @Bindable
    var name: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(5)
            }
        }

    // Changing the file refreshes the same binding as the image
    @Bindable
    var imageFile: File? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(3)
            }
        }

    @Bindable
    var image: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(3)
            }
        }

    @Bindable
    var age: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1)
            }
        }


    /**
     * Joins name and image with one space; a null prints as the text null, e.g. "null null" when
     * both are unset.
     */
    override fun toString(): String {
        return "$name $image"
    }
}
