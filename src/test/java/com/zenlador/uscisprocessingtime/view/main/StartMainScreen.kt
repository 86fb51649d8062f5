package com.zenlador.uscisprocessingtime.view.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import melrolor.ServiceAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The start (README, "Start"): the stand-in server and MainActivity under Robolectric; writes what
 * the main screen shows to main-screen.txt and main-screen.png in the build folder (target/). Not
 * part of the test suite (its name does not end in Test); run it with -Dtest=StartMainScreen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMainScreen {

    @Test
    fun start() {
        val server = StandInServer.start()
        System.setProperty(ServiceAddress.PROPERTY, server.baseUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        val text = texts(root).joinToString("\n")
        println(text)
        val out = File(System.getProperty("build.dir", "target")).apply { mkdirs() }
        File(out, "main-screen.txt").writeText(text + "\n")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
