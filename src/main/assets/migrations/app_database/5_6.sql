-- Schema 5 -> 6: the user's own fonts.
CREATE TABLE IF NOT EXISTS user_fonts (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    fontName TEXT NOT NULL ON CONFLICT FAIL,
    fontFile TEXT NOT NULL ON CONFLICT FAIL
);
