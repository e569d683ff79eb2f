-- Schema 9 -> 10: the week's templates.
CREATE TABLE IF NOT EXISTS tbl_week_templates (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    templateId INTEGER,
    serverId TEXT
);
