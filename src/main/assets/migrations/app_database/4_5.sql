-- Schema 4 -> 5: downloaded stickers and their categories.
CREATE TABLE IF NOT EXISTS tbl_sticker_categories (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    serverId TEXT
);
CREATE TABLE IF NOT EXISTS tbl_stickers (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    serverId TEXT,
    name TEXT,
    path TEXT,
    isColor INTEGER,
    catId INTEGER,
    catName TEXT
);
