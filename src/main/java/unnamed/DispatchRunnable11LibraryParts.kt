// emoji2 font loading, WorkManager and library queue internals that the decompiler merged into
// DispatchRunnable11.kt. The app does not use them; this file is left out of the build (pom exclusion
// list).
package unnamed

import android.graphics.Typeface
import java.nio.MappedByteBuffer

class DispatchRunnable11LibraryParts(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as PendingTask).execute()
                throw NullPointerException()
            }
            1 -> {
                val loader = target as androidx.emoji2.text.FontRequestEmojiCompatConfig.b
                // When loader.h is already null under the lock on loader.d, the run ends before
                // any font is fetched.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    // The result code decides the path. 0 goes on to build the typeface. Any other
                    // value throws, for example code 1 gives "fetchFonts result is not OK. (1)".
                    // That exception reaches the outer catch and is reported through loader.h.
                    val font = loader.d()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {
                        }
                    }
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    var h2: androidx.emoji2.text.MetadataRepo? = null
                    try {
                        val a1 = TraceHelper.enabledLevel
                        // The trace implementation was stripped, so these calls always throw
                        (null as TraceHelper.Trace?)!!.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = TypefaceBuilder.impl.createFromFontInfo(loader.a, arrayOf(font), 0)
                        val byteBuffer: MappedByteBuffer? = FontFileReader.mapFile(loader.a, font.uri)
                        // A null mapped buffer or a null typeface ends the build with "Unable to
                        // open file.", which also ends in the outer catch.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            (null as TraceHelper.Trace?)!!.begin("EmojiCompat.MetadataRepo.create")
                            // The repo pairs the typeface with the metadata that MetadataReader
                            // reads from the mapped font file.
                            h2 = androidx.emoji2.text.MetadataRepo(typeface, MetadataReader.read(byteBuffer))
                        } catch (th: Throwable) {
                            val a3 = TraceHelper.enabledLevel
                            (null as TraceHelper.Trace?)!!.end()
                            throw th
                        }
                        (null as TraceHelper.Trace?)!!.end()
                    } catch (th2: Throwable) {
                        val a2 = TraceHelper.enabledLevel
                        (null as TraceHelper.Trace?)!!.end()
                        throw th2
                    }
                    (null as TraceHelper.Trace?)!!.end()
                    // The repo is handed over under the lock only if loader.h is still set, so a
                    // load cleared in the meantime is dropped.
                    synchronized(loader.d) {
                        val h3 = loader.h
                        if (h3 != null) {
                            h3.b(h2)
                        }
                    }
                    // loader.b() runs after success here and after failure in the catch, so it
                    // follows every fetch attempt.
                    loader.b()
                } catch (th3: Throwable) {
                    // Any Throwable from fetching or building is passed to loader.h.a when
                    // loader.h is set; otherwise it is dropped.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(th3)
                        }
                    }
                    loader.b()
                }
            }
            2 -> androidx.work.impl.background.systemalarm.c.c(target as androidx.work.impl.background.systemalarm.c)
            3 -> {
                val queueProcessor = target as QueueProcessor
                // The processor is not run here. A new TaskRunnable for it is handed to the
                // processor's own queue executor.
                queueProcessor.queue.execute(TaskRunnable(queueProcessor))
            }
        }
    }
}
