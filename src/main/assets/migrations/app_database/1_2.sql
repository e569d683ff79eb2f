-- Schema 1 -> 2: drafts.
CREATE TABLE IF NOT EXISTS draft_templates (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    serverId TEXT,
    templateName TEXT,
    templateImage TEXT,
    previewPath TEXT
);
