-- Schema 8 -> 9: when a template was paid for and when it was made a favourite.
ALTER TABLE templates ADD COLUMN paid_at TEXT;
ALTER TABLE templates ADD COLUMN favorites_at INTEGER;
