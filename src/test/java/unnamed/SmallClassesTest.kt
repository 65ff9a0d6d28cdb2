/*
 * Robolectric tests of four small helpers, each checked through the platform API that calls it: a
 * bold text view's paint, a file observer chain, an animator evaluator and a map compute function.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.FileObserver
import android.text.TextPaint
import com.braronix.utils.view.FakeBoldTextView
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmallClassesTest {
    @Test
    fun fakeBoldTextViewSetsFakeBoldOnItsPaint() {
        // Legacy graphics drop Paint's native fake-bold flag: record the call instead.
        val bold = mutableListOf<Boolean>()
        val paint = object : TextPaint() {
            override fun setFakeBoldText(fakeBold: Boolean) {
                bold.add(fakeBold)
            }
        }
        // Building the view is all that is needed: its constructor is expected to call
        // setFakeBoldText(true) on getPaint(), so the overridden paint records one true.
        object : FakeBoldTextView(RuntimeEnvironment.getApplication(), null) {
            override fun getPaint() = paint
        }
        assertEquals(listOf(true), bold)
    }

    @Test
    fun fileEventObserverPassesJoinedPathToChained() {
        val seen = mutableListOf<Any>()
        val observer = FileEventObserver("/sdcard/Download")
        observer.chainedObserver = object : FileEventObserver() {
            override fun dispatchEvent(event: Int, path: String, fullpath: String) {
                seen.addAll(listOf(event, path, fullpath))
            }
        }
        // The outer observer joins its directory and the event path with a slash, then passes the
        // event, the short path and the joined path to chainedObserver.
        observer.onEvent(FileObserver.CREATE, "a.txt")
        assertEquals(listOf(FileObserver.CREATE, "a.txt", "/sdcard/Download/a.txt"), seen)
    }

    @Test
    fun numberEvaluatorInterpolatesInAnAnimator() {
        val animator = ValueAnimator.ofObject(NumberEvaluator(), 2, 6)
        // With no interpolator the fraction maps linearly: 2 + 0.25 × (6 − 2) = 3, returned as a
        // Float.
        animator.interpolator = null
        animator.setCurrentFraction(0.25f)
        assertEquals(3f, animator.animatedValue)
    }

    @Test
    fun zeroFallbackMapperReplacesOnlyNullOrZero() {
        val flag = AtomicBoolean()
        val counts = hashMapOf("zero" to 0L, "five" to 5L)
        val mapper = ZeroFallbackMapper(flag, 7L)
        // compute passes the current value to the mapper. A value of 5 stays 5 and leaves the flag
        // untouched, while 0 or a missing key becomes the fallback 7 and sets the flag.
        assertEquals(5L, counts.compute("five", mapper))
        assertFalse(flag.get())
        assertEquals(7L, counts.compute("zero", mapper))
        assertTrue(flag.getAndSet(false))
        assertEquals(7L, counts.compute("missing", mapper))
        assertTrue(flag.get())
    }
}
