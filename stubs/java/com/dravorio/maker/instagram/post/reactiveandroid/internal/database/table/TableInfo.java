// Stands in for the ReActiveAndroid ORM that the app carries under its own package (no registry
// serves it): a small replacement built on android.database.sqlite, with only what the app calls.
package com.dravorio.maker.instagram.post.reactiveandroid.internal.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.ConflictAction;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How one Model class maps to its table, read from {@link Table}, {@link PrimaryKey} and
 * {@link Column} by reflection. Supported field types: long, int, short, byte, boolean, float,
 * double (and their boxes), String and byte[]. A NULL read from the database leaves the field's
 * default value in place.
 */
public final class TableInfo {

    private final Class<? extends Model> modelClass;
    private final String tableName;
    private final Class<?> databaseClass;
    private final Field idField;
    private final String idName;
    private final List<ColumnInfo> columns;

    public TableInfo(Class<? extends Model> modelClass) {
        Table table = modelClass.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(modelClass.getName() + " has no @Table annotation");
        }
        this.modelClass = modelClass;
        this.tableName = table.name().isEmpty() ? modelClass.getSimpleName() : table.name();
        this.databaseClass = table.database();

        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);

        Field id = null;
        List<ColumnInfo> list = new ArrayList<>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    if (id != null) {
                        throw new IllegalArgumentException(modelClass.getName() + " has two @PrimaryKey fields");
                    }
                    Class<?> type = field.getType();
                    if (type != long.class && type != Long.class && type != int.class && type != Integer.class) {
                        throw new IllegalArgumentException("@PrimaryKey " + field + " must be a long or an int");
                    }
                    field.setAccessible(true);
                    id = field;
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                field.setAccessible(true);
                String name = column.name().isEmpty() ? field.getName() : column.name();
                list.add(new ColumnInfo(name, field, sqlType(field), column.onNullConflict()));
            }
        }
        if (id == null) {
            throw new IllegalArgumentException(modelClass.getName() + " has no @PrimaryKey field");
        }
        this.idField = id;
        this.idName = id.getName();
        this.columns = Collections.unmodifiableList(list);
    }

    public Class<? extends Model> getModelClass() {
        return modelClass;
    }

    public String getTableName() {
        return tableName;
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    public String getIdName() {
        return idName;
    }

    /** CREATE TABLE IF NOT EXISTS for this table; the id column comes first, then the columns in field order. */
    public String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(tableName)).append(" (")
                .append(quote(idName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (ColumnInfo column : columns) {
            sql.append(", ").append(quote(column.name)).append(' ').append(column.sqlType);
            if (column.onNullConflict != ConflictAction.NONE) {
                sql.append(" NOT NULL ON CONFLICT ").append(column.onNullConflict.name());
            }
        }
        return sql.append(')').toString();
    }

    public long getId(Model model) {
        try {
            Object value = idField.get(model);
            return value == null ? -1L : ((Number) value).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setId(Model model, long id) {
        try {
            Class<?> type = idField.getType();
            if (type == long.class || type == Long.class) {
                idField.set(model, id);
            } else {
                idField.set(model, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The column values of a model; the id is included only when {@code withId}. */
    public ContentValues toContentValues(Model model, boolean withId) {
        ContentValues values = new ContentValues();
        if (withId) {
            values.put(idName, getId(model));
        }
        try {
            for (ColumnInfo column : columns) {
                Object value = column.field.get(model);
                if (value == null) {
                    values.putNull(column.name);
                } else if (value instanceof Boolean) {
                    values.put(column.name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Long) {
                    values.put(column.name, (Long) value);
                } else if (value instanceof Integer) {
                    values.put(column.name, (Integer) value);
                } else if (value instanceof Short) {
                    values.put(column.name, (Short) value);
                } else if (value instanceof Byte) {
                    values.put(column.name, (Byte) value);
                } else if (value instanceof Double) {
                    values.put(column.name, (Double) value);
                } else if (value instanceof Float) {
                    values.put(column.name, (Float) value);
                } else if (value instanceof byte[]) {
                    values.put(column.name, (byte[]) value);
                } else {
                    values.put(column.name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds a model from the cursor's current row; columns the cursor lacks keep their defaults. */
    public <T extends Model> T fromCursor(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked")
            T model = (T) constructor.newInstance();
            int idIndex = cursor.getColumnIndex(idName);
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                setId(model, cursor.getLong(idIndex));
            }
            for (ColumnInfo column : columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                column.field.set(model, readValue(cursor, index, column.field.getType()));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from a row", e);
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return cursor.getString(index);
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == String.class) {
            return "TEXT";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        throw new IllegalArgumentException("Unsupported column type " + type.getName() + " of " + field);
    }

    /** Quotes an identifier for SQL. */
    public static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static final class ColumnInfo {
        final String name;
        final Field field;
        final String sqlType;
        final ConflictAction onNullConflict;

        ColumnInfo(String name, Field field, String sqlType, ConflictAction onNullConflict) {
            this.name = name;
            this.field = field;
            this.sqlType = sqlType;
            this.onNullConflict = onNullConflict;
        }
    }
}
