// ExoPlayer media-period event forwarding and battery/network/storage monitors that the decompiler
// merged into EventBinding.kt (the sticker item binding). The app does not use them; this file is left
// out of the build (pom exclusion list).
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import java.io.IOException

/**
 * The four fields mean different things depending on which constructor filled them. The listener
 * methods cast owner to RegistrationController and dispatcher to LoadEventDispatcher, so they need
 * an instance made by the RegistrationController constructor. On any other instance they fail with
 * ClassCastException.
 */
class EventBindingLibraryParts : LoadEventListener, SessionEventListener {
    /**
     * Holds a BatteryChargingMonitor, the period key passed in, or the root card view, depending
     * on the constructor.
     */
    val key: Any?
    val owner: Any
    /**
     * Declared var because updateDispatchers swaps in a new dispatcher whenever the mapped period
     * id changes.
     */
    var dispatcher: Any
    var secondaryDispatcher: Any

    /**
     * Builds four monitors, each with the application context and the same taskRunner. Their order
     * decides which field holds which monitor: battery charging, battery level, network, then
     * storage.
     */
    constructor(context: Context, taskRunner: TaskRunner) {
        val applicationContext1 = context.getApplicationContext()
        this.key = BatteryChargingMonitor(applicationContext1, taskRunner)
        val applicationContext2 = context.getApplicationContext()
        this.owner = BatteryLevelMonitor(applicationContext2, taskRunner)
        val applicationContext3 = context.getApplicationContext()
        this.dispatcher = NetworkStateMonitor(applicationContext3, taskRunner)
        val applicationContext4 = context.getApplicationContext()
        this.secondaryDispatcher = StorageMonitor(applicationContext4, taskRunner)
    }

    /**
     * Both dispatchers start with a null period id, so the first event whose id maps to a non-null
     * value replaces them.
     */
    constructor(mediaPeriodEventAdapter: RegistrationController, key: Int?) {
        this.owner = mediaPeriodEventAdapter
        this.dispatcher = LoadEventDispatcher(mediaPeriodEventAdapter.eventDispatcher.listeners, null)
        this.secondaryDispatcher = SessionEventDispatcher(mediaPeriodEventAdapter.sessionEventDispatcher.listeners, null)
        this.key = key
    }

    /**
     * Makes the sticker item binding. bind passes the same root CardView as both rootView and
     * cardView.
     */
    internal constructor(rootView: CardView, imageViewSticker: AppCompatImageView, imageViewStickerPaid: AppCompatImageView, cardView: CardView) {
        this.key = rootView
        this.dispatcher = imageViewSticker
        this.secondaryDispatcher = imageViewStickerPaid
        this.owner = cardView
    }

    // Replaces the dispatchers when the mapped period id differs from the current one
    fun updateDispatchers(mediaPeriodId: PeriodId?): Boolean {
        val obj = this.key
        val mediaSource = this.owner as RegistrationController
        val mediaPeriodId2: PeriodId?
        if (mediaPeriodId != null) {
            mediaPeriodId2 = mediaSource.updateState(obj, mediaPeriodId) ?: return false
        } else {
            mediaPeriodId2 = null
        }
        mediaSource.onAttach(obj)
        val eventDispatcher = this.dispatcher as LoadEventDispatcher
        // Rebuilt only on change, so a run of events for the same period keeps reusing one
        // dispatcher.
        if (!ObjectUtil.areEqual(eventDispatcher.periodId, mediaPeriodId2)) {
            this.dispatcher = LoadEventDispatcher(mediaSource.eventDispatcher.listeners, mediaPeriodId2)
        }
        val sessionDispatcher = this.secondaryDispatcher as SessionEventDispatcher
        if (!ObjectUtil.areEqual(sessionDispatcher.periodId, mediaPeriodId2)) {
            this.secondaryDispatcher = SessionEventDispatcher(mediaSource.sessionEventDispatcher.listeners, mediaPeriodId2)
        }
        return true
    }

    /**
     * Every event override follows the same steps: remap the period, stop if that fails, then
     * forward with the adjusted load data.
     */
    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: LoadData) {
        if (this.updateDispatchers(mediaPeriodId)) {
            val eventDispatcher = this.dispatcher as LoadEventDispatcher
            eventDispatcher.loadCompleted(loadEventInfo, this.adjustLoadData(mediaLoadData))
        }
    }

    /**
     * Reports both times to the adapter with the key. It returns the same object when both times
     * still equal the fields. Otherwise it returns a copy keeping dataType and trackType. For
     * example, start 0 and end 5000 that still match give back mediaLoadData itself.
     */
    fun adjustLoadData(mediaLoadData: LoadData): LoadData {
        val mediaPeriodEventAdapter = this.owner as RegistrationController
        val obj = this.key
        val windowStartTimeMs = mediaLoadData.startTimeMs
        mediaPeriodEventAdapter.onEvent(windowStartTimeMs, obj)
        val mediaEndTimeMs = mediaLoadData.endTimeMs
        mediaPeriodEventAdapter.onEvent(mediaEndTimeMs, obj)
        return if (windowStartTimeMs == mediaLoadData.startTimeMs && mediaEndTimeMs == mediaLoadData.endTimeMs) {
            mediaLoadData
        } else LoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            windowStartTimeMs,
            mediaEndTimeMs
        )
    }

    /**
     * The error and wasCanceled are forwarded unchanged. Only the load data is adjusted.
     */
    override fun onLoadError(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: LoadData, error: IOException, wasCanceled: Boolean) {
        if (this.updateDispatchers(mediaPeriodId)) {
            val eventDispatcher = this.dispatcher as LoadEventDispatcher
            eventDispatcher.loadError(loadEventInfo, this.adjustLoadData(mediaLoadData), error, wasCanceled)
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: LoadData) {
        if (this.updateDispatchers(mediaPeriodId)) {
            val eventDispatcher = this.dispatcher as LoadEventDispatcher
            eventDispatcher.loadStarted(loadEventInfo, this.adjustLoadData(mediaLoadData))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: LoadData) {
        if (this.updateDispatchers(mediaPeriodId)) {
            val eventDispatcher = this.dispatcher as LoadEventDispatcher
            eventDispatcher.loadCanceled(loadEventInfo, this.adjustLoadData(mediaLoadData))
        }
    }

    /**
     * This event carries no LoadEventInfo, so only the adjusted load data goes on.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData) {
        if (this.updateDispatchers(mediaPeriodId)) {
            val eventDispatcher = this.dispatcher as LoadEventDispatcher
            val newMediaLoadData = this.adjustLoadData(mediaLoadData)
            eventDispatcher.downstreamFormatChanged( newMediaLoadData)
        }
    }

    companion object {
        /**
         * Looks up the two image views under rootView. If either is missing, it throws
         * NullPointerException naming its resource. rootView must be a CardView, or the cast at
         * the return fails.
         */
        fun bind(rootView: View): EventBindingLibraryParts {
            val id = ViewIds.imageViewSticker
            val imageViewSticker =
                ColorUtils2.findChildViewById(rootView, id) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(
                                id
                            )
                        )
                    )
            // This lookup uses the imageViewStickersPaid id, and it runs only if the first view
            // was found.
            val imageViewStickerPaid =
                ColorUtils2.findChildViewById(rootView, ViewIds.imageViewStickersPaid) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(
                                ViewIds.imageViewStickersPaid
                            )
                        )
                    )
            // The root view fills both key and owner; the two image views fill dispatcher and
            // secondaryDispatcher.
            return EventBindingLibraryParts(rootView as CardView, imageViewSticker, imageViewStickerPaid, rootView)
        }
    }

}
