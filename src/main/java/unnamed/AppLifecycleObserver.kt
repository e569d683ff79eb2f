package unnamed

import androidx.lifecycle.LifecycleObserver

/**
 * Marks the Application as an observer of the process lifecycle (ProcessLifecycleOwner); its
 * handlers are the @OnLifecycleEvent methods of the implementing class.
 */
interface AppLifecycleObserver : LifecycleObserver
