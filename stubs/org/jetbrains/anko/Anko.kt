// Stand-in for Anko commons (org.jetbrains.anko): Activity.find and Context.startActivity with extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.annotation.IdRes
import java.io.Serializable

inline fun <reified T : View> Activity.find(@IdRes id: Int): T = findViewById(id)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Anko accepts any CharSequence and throws AnkoException otherwise; here a CharSequence
        // that is not a String, Parcelable or Serializable throws IllegalArgumentException.
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                @Suppress("UNCHECKED_CAST")
                intent.putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
            } else {
                intent.putExtra(key, value)
            }
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    startActivity(intent)
}
