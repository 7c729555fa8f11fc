/*
 * Finds every generated view binding class on the test classpath and inflates each one through its
 * static inflate method under the app theme. Any inflation error is collected under the class
 * name, so one broken layout doesn't hide the others.
 */
package com.fennotra.mindNew

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.fennotra.mind.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class inflates its layout through its own inflate and finds all its views. */
class BindingsTest : AppTest() {

    @Test
    fun `each binding inflates and binds without a missing view`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // Lists the compiled binding classes in the classpath folder, so every binding is covered
        // without naming each one.
        val dir = File(javaClass.classLoader!!.getResource("com/fennotra/mind/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = names.mapNotNull { name ->
            val type = Class.forName("com.fennotra.mind.databinding.$name")
            try {
                // Some bindings only offer inflate(inflater, parent). The one-argument form is
                // tried first, and the two-argument form with a spare FrameLayout parent is the
                // fallback.
                val binding = runCatching { type.getMethod("inflate", LayoutInflater::class.java) }
                    .map { it.invoke(null, inflater) }
                    .getOrElse {
                        type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                            .invoke(null, inflater, FrameLayout(activity))
                    } as ViewBinding
                assertNotNull(binding.root)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Pins the count, so adding or removing a layout means changing this number.
        assertEquals(120, names.size)
        assertEquals(emptyList<String>(), failures)
    }
}
