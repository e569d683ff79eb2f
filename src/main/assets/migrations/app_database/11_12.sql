-- Schema 11 -> 12: templates move to templates_new, where templateName may not be NULL.
-- The rows are copied by the app at start-up (MyApplication, once), not here.
CREATE TABLE IF NOT EXISTS templates_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    serverId TEXT,
    categoryId TEXT,
    categoryName TEXT,
    subCategoryId TEXT,
    subCategoryName TEXT,
    templateName TEXT NOT NULL ON CONFLICT FAIL,
    json TEXT,
    isFavorite INTEGER,
    isLock INTEGER,
    isPaid INTEGER,
    isPortrait INTEGER,
    delete_entry INTEGER,
    packExist INTEGER,
    new_created_at TEXT,
    updated_at TEXT,
    server_updated_at TEXT,
    updateAvailable INTEGER,
    paid_at TEXT,
    favorites_at INTEGER
);
