/* Stand-in for the app's native library "native-lib": MyApplication loads it with
 * System.loadLibrary and calls no native method, so the library is empty. */
