package com.zs.callshow.musical.notec.adapter

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Hands [adapter] to a RecyclerView of a started screen, as the app's screens do, and lays it out. */
fun showInList(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    activity.setContentView(list)
    list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 4000, 4000)
    return list
}

fun <T : View> RecyclerView.rowView(position: Int, id: Int): T = findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

fun RecyclerView.text(position: Int, id: Int) = rowView<TextView>(position, id).text.toString()

fun RecyclerView.visibility(position: Int, id: Int) = rowView<View>(position, id).visibility

fun RecyclerView.click(position: Int, id: Int) = rowView<View>(position, id).performClick()

fun RecyclerView.image(position: Int, id: Int) = shadowOf(rowView<ImageView>(position, id).drawable).createdFromResId

/** Moves the clock and runs the main thread until [done] holds, giving background loads up to 5 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
