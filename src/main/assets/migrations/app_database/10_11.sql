-- Schema 10 -> 11: stickers carry a background colour and their lock and paid state.
ALTER TABLE tbl_stickers ADD COLUMN bg_color TEXT;
ALTER TABLE tbl_stickers ADD COLUMN lock INTEGER;
ALTER TABLE tbl_stickers ADD COLUMN paid INTEGER;
