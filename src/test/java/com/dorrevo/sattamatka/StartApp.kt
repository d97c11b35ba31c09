/*
 * Runs StartAppRun through JUnitCore from a plain main, so the Robolectric runner sets up Android.
 * Failure traces are printed and the exit code is 1, else 0. The run waits for "Continue" on the
 * logged-out start screen, prints every text and saves a PNG of the root.
 */
package com.dorrevo.sattamatka

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: starts the stand-in server, launches the real MainActivity under
 * Robolectric, waits past the splash, prints the texts on the screen and saves a screenshot.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartAppRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {
    @get:Rule(order = 0)
    val app = AppRule(loggedIn = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForText("Continue")
        println("Screen texts:")
        // A breadth-first walk of the unmerged tree with a queue. It prints texts merged into a
        // parent one per line, from the top of the tree down.
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            val nodes = ArrayDeque(listOf(root))
            while (nodes.isNotEmpty()) {
                val node = nodes.removeFirst()
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
                nodes.addAll(node.children)
            }
        }
        // The path comes from the "screenshot" system property, else target/start-screen.png.
        // mkdirs creates any missing folders before the write.
        val file = File(System.getProperty("screenshot", "target/start-screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: $file")
    }
}
