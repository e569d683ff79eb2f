// Stand-in for com.facebook.LoggingBehavior of the Facebook SDK, which the build leaves out: it sends nothing.
package com.facebook;

/** The kinds of SDK logging that the app switches on; the stand-in only keeps them in memory. */
public enum LoggingBehavior {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
