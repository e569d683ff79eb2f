// Stand-in for StorageType of the Croppy image-crop library (relocated by the app's build into ...croppy.main),
// which no registry serves. Written from its callers (where a cropped picture's file is created).
package com.dravorio.maker.instagram.post.croppy.main;

/** Where a crop output file lives: the app's files, the app's external pictures folder, or the cache. */
public enum StorageType {
    INTERNAL,
    EXTERNAL,
    CACHE
}
