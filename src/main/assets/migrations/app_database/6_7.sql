-- Schema 6 -> 7: the user's own logos.
CREATE TABLE IF NOT EXISTS user_logos (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    logoName TEXT NOT NULL ON CONFLICT FAIL,
    logoFile TEXT NOT NULL ON CONFLICT FAIL
);
