/*
 * Holds a result code and a payload; the no-argument form keeps code 0 with a success marker as
 * data.
 */
package unnamed

import com.facebook.appevents.FlushResult

open class SendResult {
    var data: Any? = null
    var code = 0

    /**
     * Starts out as [FlushResult.SUCCESS].
     */
    constructor() {
        data = FlushResult.SUCCESS
    }

    constructor(code: Int, data: String?) {
        this.code = code
        this.data = data
    }
}
