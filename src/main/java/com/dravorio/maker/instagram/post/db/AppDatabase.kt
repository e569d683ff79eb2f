package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Database

/**
 * The app's one database, stored as app_database.db. Its migration scripts live under
 * assets/migrations/app_database/, and version 12 is the end of the chain 1 -> 12 that
 * MyApplication registers, so a new schema version needs both a bump here and its migration.
 */
@Database(name = "app_database", version = 12)
class AppDatabase
