/*
 * Builds TaggedHandler objects directly, each with its own constructor integer, and checks what
 * each one does. The cases cover appending ropes to a stack, writing a request body into JSON,
 * building a scheduler config with three priorities, and handing values to callbacks and view
 * handlers. Every case uses its own handler, and the shared list filled in the last test is
 * emptied at its end.
 */
package app.scheduling

import android.content.Context
import android.util.Base64
import android.util.JsonWriter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import g5.bh1
import g5.g32
import g5.gk
import g5.i02
import g5.i70
import g5.mj0
import g5.rx1
import g5.ug1
import g5.ul
import g5.vk
import g5.w70
import g5.x30
import java.io.StringWriter
import java.util.ArrayDeque
import javax.inject.Provider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedHandlerTest {
    @Test
    fun ropesKeepTheirOrderAndBalanceAndOtherTypesAreRefused() {
        val balancer = TaggedHandler(14)
        val text = "the quick brown fox jumps over the lazy dog"
        // Each word is appended as its own piece with a trailing space, which is why the expected
        // text has a space before "abcdef".
        text.split(" ").forEach { balancer.appendRope(rx1("$it ".toByteArray())) }
        // Folds six one-byte pieces left to right into one nested i02 chain, which the next line
        // requires to be unbalanced.
        val unbalancedRope = "abcdef".map { rx1(byteArrayOf(it.code.toByte())) }.reduce { left, right -> i02(left, right) }
        assertTrue(!unbalancedRope.r())
        balancer.appendRope(unbalancedRope)
        // Reversing the deque's iteration order gives the append order, so the newest piece sits
        // at the head.
        val stack = balancer.payload as ArrayDeque<*>
        assertEquals("$text abcdef", stack.reversed().joinToString("") { String((it as rx1).bytes) })
        assertTrue(stack.all { (it as rx1).r() })

        // A one-byte piece whose override returns false must be refused with
        // IllegalArgumentException instead of being pushed.
        val unbalanced = object : rx1(ByteArray(1)) { override fun r() = false }
        assertThrows(IllegalArgumentException::class.java) { balancer.appendRope(unbalanced) }
    }

    /**
     * Writes the handler's output inside an outer JSON object and returns the "params" object it
     * put there.
     */
    private fun body(size: Int): JSONObject {
        val out = StringWriter()
        JsonWriter(out).use { writer ->
            writer.beginObject()
            TaggedHandler(ByteArray(size) { it.toByte() }, 0).c(writer)
            writer.endObject()
        }
        return JSONObject(out.toString()).getJSONObject("params")
    }

    @Test
    fun theBodyIsBase64Under10000BytesAndADigestFromThere() {
        // 9999 and 10000 bytes sit on either side of the limit. Below it, "body" holds the Base64
        // text. At 10000, "bodydigest" holds i70.b of that text and "body" is absent. "bodylength"
        // is the raw byte count in both cases.
        val small = body(9999)
        assertEquals(Base64.encodeToString(ByteArray(9999) { it.toByte() }, Base64.DEFAULT), small.getString("body"))
        assertEquals(9999, small.getInt("bodylength"))
        val large = body(10000)
        assertEquals(i70.b(Base64.encodeToString(ByteArray(10000) { it.toByte() }, Base64.DEFAULT)), large.getString("bodydigest"))
        assertTrue(!large.has("body"))
        assertEquals(10000, large.getInt("bodylength"))
    }

    @Test
    fun theSchedulerConfigHasAllThreePriorities() {
        // An object with no overrides, so assertSame can check that the config keeps this exact
        // clock.
        val clock = object : b4.a_2 {}
        val config = TaggedHandler(Provider { clock }, 3).get() as y3.b_2
        assertSame(clock, config.clock)
        val values = config.values.mapValues { (_, v) -> (v as y3.c_2).let { listOf(it.delta, it.maxAllowedDelay, it.flags) } }
        // DEFAULT waits 30,000 ms and HIGHEST 1,000 ms. VERY_LOW waits 86,400,000 ms, one day, the
        // same as every maximum delay. Only VERY_LOW carries flags.
        assertEquals(mapOf(
            r3.b_2.DEFAULT to listOf(30000L, 86400000L, emptySet<Any>()),
            r3.b_2.HIGHEST to listOf(1000L, 86400000L, emptySet<Any>()),
            r3.b_2.VERY_LOW to listOf(86400000L, 86400000L, setOf(y3.f_2.b_2.NETWORK_UNMETERED, y3.f_2.b_2.DEVICE_IDLE))), values)
    }

    @Test
    fun theOtherCallbacksReachTheirComponent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val seen = mutableListOf<Any?>()
        TaggedHandler(context, 8).g(g5.jl0 { seen += it })
        val value = ul()
        TaggedHandler(value, 12).g(g5.c50 { seen += it })
        TaggedHandler(g32("v"), 15).g(g5.jw { seen += it })
        // This callback does not write to seen, so the call only has to complete without throwing.
        TaggedHandler(null, 3).g(g5.c52())
        val component = mj0 { seen += it }
        // The same component receives true from this call and false from the next, matching the
        // expected list.
        TaggedHandler(component, 5).l(x30())
        TaggedHandler(component, 5).u(RuntimeException())
        TaggedHandler(object : w70() { override fun a(value: Any?) { seen += value } }.apply { u = "own" }, 6).zza_3()
        // The order of seen shows which call reached its callback, one value per call.
        assertEquals(listOf(context, value, "v", true, false, "own"), seen)
        assertNull((TaggedHandler(7).zza() as g5.rp1).value)

        val header = vk()
        val built = gk().apply { v = true }
        val message = built.u
        // The old message keeps no header, built gets a new message carrying the header, and its v
        // flag is reset to false.
        TaggedHandler(header, 9).h(built)
        assertNotSame(message, built.u)
        assertNull(message.header)
        assertSame(header, built.u.header)
        assertTrue(!built.v)

        val root = FrameLayout(context)
        val shown = TextView(context).also { root.addView(it) }
        val hidden = TextView(context).also { val faded = FrameLayout(context); faded.alpha = 0f; faded.addView(it); root.addView(faded) }
        // Four entries: a visible view, one under a zero-alpha parent, null, and the visible view
        // again. They are cleared at the end so other tests see an empty list.
        bh1.c.a().addAll(listOf(ug1(shown), ug1(hidden), ug1(null), ug1(shown)))
        val roots = mutableListOf<Any?>()
        val processor = TaggedHandler(null, 4)
        // Attaching root to an activity window gives it a decor parent, so root.rootView is a
        // different view from root.
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(root)
        TaggedHandler(processor, 4).f(root, JSONObject(), g5.uh1 { view, handler, _ -> roots.addAll(listOf(view, handler)) }, false)
        // The callback gets the window's root view and the processor handler that was passed in.
        assertEquals(listOf(root.rootView, processor), roots)
        bh1.c.a().clear()
    }
}
