-- Schema 7 -> 8: templates learn the server's update time and whether an update is available.
ALTER TABLE templates ADD COLUMN server_updated_at TEXT;
ALTER TABLE templates ADD COLUMN updateAvailable INTEGER;
