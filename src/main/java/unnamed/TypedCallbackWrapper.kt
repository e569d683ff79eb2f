/*
 * Implements many callback interfaces in one class, with kind and payload deciding what each call
 * does. Each method casts payload to the type it needs and throws ClassCastException if the
 * constructor used stored a different one. The constructors fix kind: 13 with no payload, 7 for a
 * PayloadSource, 5 for CMAC key material, 0 for a WorkDatabase, 12 for a new latch, or any kind
 * and payload passed directly. For kinds other than 9, countDownLatch blocks until onSuccess,
 * onFailure or awaitLatch counts the latch down.
 */
package unnamed

import android.view.WindowManager
import androidx.work.impl.WorkDatabase
import com.google.android.gms.ads.internal.client.zze
import java.security.GeneralSecurityException
import java.util.concurrent.CountDownLatch

class TypedCallbackWrapper : AnimatableValue,
    SuccessListener,
    RemoteCallback,
    FailureListener,
    TaskProvider,
    ListProvider,
    SingleItemChecker,
    MatcherCallback,
    DisplayCallback,
    LatchCallback

{
    // payload stays mutable after construction, so a caller can change the object the callbacks
    // act on.
    var payload: Any? = null
    val kind: Int

    constructor() {
        this.kind = 13
        this.payload = null
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    internal constructor(payloadSource: PayloadSource) {
        this.kind = 7
        this.payload = payloadSource
    }

    @Throws(GeneralSecurityException::class)
    internal constructor(cmacKey: CmacKeyMaterial) {
        this.kind = 5
        if (!PaletteRepository.isFipsMode(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        this.payload = cmacKey
    }


    internal constructor(workDatabase: WorkDatabase) {
        this.kind = 0
        this.payload = workDatabase
    }

    internal constructor(count: Int) {
        this.kind = 12
        // With a count of 1, a single countDown from any of the three release methods frees every
        // waiter.
        this.payload = CountDownLatch(1)
    }

    override fun applyTo(adMessageBuilder: AdMessageBuilder) {
        adMessageBuilder.setPayload(this.payload as com.google.android.gms.internal.ads.w?)
    }

    override fun onDisplayReady(objectWrapper: ObjectWrapper) {
        val defaultDisplay = (this.payload as WindowManager).defaultDisplay
        DisplayHelper.applyDisplay(
            objectWrapper.value as DisplayHelper,
            defaultDisplay
        )
    }

    override fun countDownLatch() {
        // Kind 9 returns without waiting; every other kind blocks on payload as a latch.
        when (kind) {
            9 -> return
            else -> (payload as CountDownLatch).await()
        }

    }

    override fun awaitLatch() {
        (payload as CountDownLatch).countDown()
    }

    override fun createResultList(): ResultList {
        // Only the first keyframe's isFree decides, so a list whose first item is free gets
        // SingleFreeResultList even when it has more items; a null list or a null first item
        // throws NullPointerException.
        return if ((payload as List<Keyframe?>?)!!.get(0)!!.isFree())
            SingleFreeResultList(payload as List<Keyframe>) else MultiItemResultList(payload as List<Keyframe>)
    }

    override fun dispatch(dispatcher: Any) {
        // Kind 3 passes the zze payload's h field to onAdFailed, kind 4 forwards ErrorDetails to
        // onRegister, and kind 6 forwards a possibly null PurchaseRequest to onPurchase.
        when (this.kind) {
            3 -> (dispatcher as AdFailureListener).onAdFailed(
                (payload as zze).h
            )

            4 -> (dispatcher as SearchServiceCallback).onRegister(payload as ErrorDetails)
            6 -> (dispatcher as PurchaseCallback).onPurchase(payload as PurchaseRequest?)
            else -> dispatcher as ResultHolder
        }
    }

    override fun getList(): List<*>? {
        return payload as List<*>?
    }

    override fun isSingleFreeItem(): Boolean {
        // True only for exactly one keyframe that is free; for example, a two-item list with a
        // free first item gives false.
        return (payload as List<Keyframe?>?)!!.size == 1 && (payload as List<Keyframe?>?)!!.get(0)!!
            .isFree()
    }

    override fun matchesKey(dispatcher: Any): Int {
        val keyframeRequest = payload as PatternRequest
        val keyframeModule = dispatcher as PatternCandidate
        val path = keyframeModule.key

        // The candidate's key must equal the request's key or the canonical key from PatternUtils,
        // and only then does matches(request, false) decide between 1 and 0.
        return if (path == keyframeRequest.key || path == PatternUtils.canonicalKey(keyframeRequest)) {
            if (keyframeModule.matches(keyframeRequest, false)) 1 else 0
        } else 0
    }

    override fun onFailure(e: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onSuccess(o: Any?) {
        (payload as CountDownLatch).countDown()
    }
}
