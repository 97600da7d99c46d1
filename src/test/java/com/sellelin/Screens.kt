/*
 * Holds shared helpers for the Robolectric tests: seeding default preferences, starting
 * MainActivity, draining the main looper, and reading navigation state, text, product cards and
 * result arguments. Tests write preferences before startMain, since the screens read them as they
 * start, and call idle after actions that post work.
 */
package com.sellelin

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.waterTest.ui.WaterTestResultFragmentArgs
import com.sellelin.model.waterTest.WaterTestResultArguments
import com.sellelin.ui.waterTest.test.WaterTestView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** Writes the default preferences, as the settings screen would, before the activity starts. */
fun prefs(vararg values: Pair<String, Any>) {
    // This is the file the default shared preferences use for the package, and commit writes
    // synchronously so the values are in place when the activity starts. Booleans stay booleans,
    // and anything else is stored as its string, e.g. 5 as "5".
    val editor = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.sellelin_preferences", Context.MODE_PRIVATE).edit()
    for ((key, value) in values) if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
    editor.commit()
}

/**
 * setup drives the activity through create, start and resume, so its views and navigation exist on
 * return.
 */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

val Activity.nav: NavController get() = Navigation.findNavController(this, R.id.navHostFragment)

/**
 * This throws if the controller has no destination yet.
 */
val Activity.destination: Int get() = nav.currentDestination!!.id

/** The arguments the results screen was opened with. */
val Activity.resultArgs: WaterTestResultArguments
    get() = WaterTestResultFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).waterTestResultArguments

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Taps the swatch at index: 40dp squares, 8dp apart, after the padding. */
fun WaterTestView.tap(index: Int) {
    val density = resources.displayMetrics.density
    // This is the centre of the swatch at that index: 48dp is one 40dp square plus the 8dp gap,
    // and 20dp is half a square. At density 2, index 3 gives paddingLeft + 288 + 40.
    val x = paddingLeft + index * 48 * density + 20 * density
    val y = paddingTop + 20 * density
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // A DOWN then an UP at the same point make a tap, and each event is recycled after it is
        // dispatched.
        val event = MotionEvent.obtain(0, 0, action, x, y, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }
    idle()
}

/** The cards a product list shows, as "title | weight | price". */
fun RecyclerView.cards(): List<String> = (0 until childCount).map {
    val card = getChildAt(it)
    "${card.text(R.id.titleView)} | ${card.text(R.id.weightView)} | ${card.text(R.id.priceView)}"
}

/** An address on which nothing listens: connecting to it is refused. */
fun refusedAddress(): String {
    // use closes the socket before returning, which frees the port it was given.
    val port = ServerSocket(0).use { it.localPort }
    return "http://localhost:$port/products.json"
}
