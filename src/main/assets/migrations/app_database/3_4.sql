-- Schema 3 -> 4: templates keep their deleted/pack state and their dates.
ALTER TABLE templates ADD COLUMN delete_entry INTEGER;
ALTER TABLE templates ADD COLUMN packExist INTEGER;
ALTER TABLE templates ADD COLUMN new_created_at TEXT;
ALTER TABLE templates ADD COLUMN updated_at TEXT;
