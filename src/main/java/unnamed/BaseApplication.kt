package unnamed

import android.app.Application

/**
 * The base of the app's Application class (MyApplication).
 */
open class BaseApplication : Application()
