/*
 * Checks the Room post table through the app's database singleton: inserts read back, single and
 * full deletes, and rows surviving a close and reopen. Its helpers, shared with other tests, reset
 * the singleton, run writes on a worker thread and block until a LiveData first delivers a value.
 */
package app.data.posts

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PostDaoTest {
    private fun dao() = MediaDownloaderDatabase.getDatabase(RuntimeEnvironment.getApplication()).mediaDao()

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun insertedPostsComeBackAndOneIsDeletedAndReopenKeepsRows() {
        val a = DatabasePostItem(0, "/s/1.mp4", "1", "facebook.com/v/1", "/s/1.jpg", "hd", "one", 100)
        val b = DatabasePostItem(0, "/s/2.mp4", "2", "facebook.com/v/2", "/s/2.jpg", "sd", "two", 200)
        offMain { dao().insert(a); dao().insert(b) }
        val rows = dao().getAllElements().await()
        // The assertion expects ids 1 and 2 in insert order; apply writes them into a and b
        // themselves, so b compared below also carries id 2.
        assertEquals(listOf(a.apply { id = 1 }, b.apply { id = 2 }), rows)

        offMain { dao().deleteElement(rows[0]) }
        assertEquals(listOf(b), dao().getAllElements().await())

        // The database file outlives the closed instance, so the reopened one still holds b.
        resetDatabase()
        assertEquals(listOf(b), dao().getAllElements().await())
    }

    @Test
    fun deleteAllFavoritesEmptiesTheTable() {
        offMain { repeat(3) { dao().insert(DatabasePostItem(0, "p", "$it", "l", "t", "sd", "n", 1)) } }
        offMain { dao().deleteAllFavorites() }
        assertEquals(emptyList<DatabasePostItem>(), dao().getAllElements().await())
    }
}

/** Closes the app's database and forgets it, so the next getDatabase opens the file again. */
fun resetDatabase() {
    val field = MediaDownloaderDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as MediaDownloaderDatabase?)?.close()
    field.set(null, null)
}

/** Runs Room writes off the main thread, as the app does. */
fun offMain(block: () -> Unit) {
    // get blocks until the block finishes and rethrows its failure wrapped in an
    // ExecutionException.
    Executors.newSingleThreadExecutor().submit(block).get()
}

/** The LiveData's first value, computed by Room on its own executor. */
fun <T> LiveData<T>.await(): T {
    var value: T? = null
    val observer = Observer<T> { value = it }
    observeForever(observer)
    // Up to 200 rounds of 10 ms, about 2 s, each delivering whatever Room posted to the main
    // thread.
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (value != null) break
        Thread.sleep(10)
    }
    removeObserver(observer)
    // A value still null after the rounds throws here.
    return value!!
}
