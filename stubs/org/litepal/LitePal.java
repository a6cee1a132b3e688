// Stand-in for LitePal (org.litepal.LitePal): reads models from the SQLite database named in assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LitePal {
    private static File database;

    public static void initialize(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    database = context.getDatabasePath(parser.getAttributeValue(null, "value") + ".db");
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, new String[]{"id = ?", String.valueOf(id)}, 1, 0);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, -1, 0);
        }
        String[] conditions = new String[ids.length + 1];
        String[] marks = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            marks[i] = "?";
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = "id in (" + TextUtils.join(",", marks) + ")";
        return query(modelClass, conditions, -1, 0);
    }

    // Opened per query, so a database file copied into place after initialize is the one read.
    static <T> List<T> query(Class<T> modelClass, String[] conditions, int limit, int offset) {
        String sql = "select * from " + modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        List<String> args = new ArrayList<>();
        if (conditions != null && conditions.length > 0) {
            sql += " where " + conditions[0];
            args.addAll(Arrays.asList(conditions).subList(1, conditions.length));
        }
        args.add(String.valueOf(limit));
        args.add(String.valueOf(offset));
        ArrayList<T> result = new ArrayList<>();
        // LitePal creates or upgrades the tables listed in litepal.xml, but this stub only opens
        // the existing file read-only, so a missing database or table makes the query throw.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql + " limit ? offset ?", args.toArray(new String[0]))) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Class<?> c = modelClass; c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        fill(model, field, cursor);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void fill(Object model, Field field, Cursor cursor) throws IllegalAccessException {
        int i = cursor.getColumnIndex(field.getName());
        if (i < 0 || cursor.isNull(i) || Modifier.isStatic(field.getModifiers())) {
            return;
        }
        // LitePal also maps char, short, Date and byte[] fields, while this stub leaves fields of
        // those types at their defaults.
        Class<?> t = field.getType();
        Object value;
        if (t == String.class) value = cursor.getString(i);
        else if (t == int.class || t == Integer.class) value = cursor.getInt(i);
        else if (t == long.class || t == Long.class) value = cursor.getLong(i);
        else if (t == double.class || t == Double.class) value = cursor.getDouble(i);
        else if (t == float.class || t == Float.class) value = cursor.getFloat(i);
        else if (t == boolean.class || t == Boolean.class) value = cursor.getInt(i) != 0;
        else return;
        field.setAccessible(true);
        field.set(model, value);
    }
}
