-- Schema 2 -> 3: colour palettes and their colours.
CREATE TABLE IF NOT EXISTS palettes (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    palette_name TEXT,
    palette_order INTEGER,
    is_selected INTEGER
);
CREATE TABLE IF NOT EXISTS palette_colors (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    palette_id INTEGER,
    color_name TEXT
);
