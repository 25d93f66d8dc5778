/*
 * Keeps per-session progress in one SQLite table, with one text row per session id holding its
 * module, label, stage and mark. When the database is first created, or its version is raised, the
 * table is built and seeded with fixed rows for three modules. Each query method opens the shared
 * sqLiteDatabase field itself, runs a parameterised query or update, and closes the field before
 * returning. Reads return a Cursor already moved to its first row. Writes return the number of
 * updated rows as a float.
 */
package com.solbero.locopiolet.exam.LocalDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LocalDatabase extends SQLiteOpenHelper {


    /**
     * Builds a literal INSERT OR REPLACE statement by wrapping each argument in single quotes.
     * Because id is the primary key, running it again for an existing id replaces that whole row.
     * Example: ("hd1", "hidden_cube", "Session\n1", "1", "0") stores row hd1 with stage "1", mark
     * "0" and a two-line label.
     */
    public String insertSessionSql(String id, String module, String session, String stage, String marks) {
        return "INSERT or replace INTO hiddencube (id, module,session, stage, mark) " +
                "VALUES('" + id + "','" + module + "','" + session + "','" + stage + "','" + marks + "')";
    }

    /**
     * DB_NAME and DB_VERSION go to the helper, which calls onCreate on the first open of a new
     * file and onUpgrade when the stored version is lower than DB_VERSION.
     */
    public LocalDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    //table formate
    private static final String ID = "id";
    private static final String MODULE = "module";
    private static final String SESSION = "session";
    private static final String STAGE = "stage";
    private static final String MARKS = "mark";
    //Table Name
    private static final String TABLE_NAME = "hiddencube";

    /**
     * All five columns are text, so stage and mark hold strings. Under SQLite's TEXT affinity, the
     * literal 0 in getMarks is compared as text, so "1" and "10" both count as greater than 0.
     */
    private static final String CREATE_TABLE_QUERY = "CREATE TABLE " + TABLE_NAME + "(" + ID + " text primary key" + " not null," + MODULE + " text," + SESSION + " text," + STAGE + " text," + MARKS + " text);";

    /**
     * DataBase Instance
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Strings for Data Base
     */

    private static final String DB_NAME = "HiddenCube";
    /**
     * Raising this runs onUpgrade, which drops the table and loses every stored stage and mark.
     */
    private static final int DB_VERSION = 2;
    private static final String DROP_TABLE_QUERY = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table must exist before insertSessions seeds it.
        db.execSQL(CREATE_TABLE_QUERY);
        insertSessions(db);
    }

    /**
     * Seeds 31 rows: 13 for hidden_cube (hd1 to hd13), 13 for concentration (cn1 to cn13) and 5
     * for memory (m1 to m5). In each module only the first session starts with stage "1" and every
     * other row with "0". Every mark starts at "0", and the last row of each module is labelled
     * More instead of a session number.
     */
    private void insertSessions(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(insertSessionSql("hd1", "hidden_cube", "Session\n1", "1", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd2", "hidden_cube", "Session\n2", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd3", "hidden_cube", "Session\n3", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd4", "hidden_cube", "Session\n4", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd5", "hidden_cube", "Session\n5", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd6", "hidden_cube", "Session\n6", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd7", "hidden_cube", "Session\n7", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd8", "hidden_cube", "Session\n8", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd9", "hidden_cube", "Session\n9", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd10", "hidden_cube", "Session\n10", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd11", "hidden_cube", "Session\n11", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd12", "hidden_cube", "Session\n12", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("hd13", "hidden_cube", "More", "0", "0"));

        sqLiteDatabase.execSQL(insertSessionSql("cn1", "concentration", "Session\n1", "1", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn2", "concentration", "Session\n2", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn3", "concentration", "Session\n3", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn4", "concentration", "Session\n4", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn5", "concentration", "Session\n5", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn6", "concentration", "Session\n6", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn7", "concentration", "Session\n7", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn8", "concentration", "Session\n8", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn9", "concentration", "Session\n9", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn10", "concentration", "Session\n10", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn11", "concentration", "Session\n11", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn12", "concentration", "Session\n12", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("cn13", "concentration", "More", "0", "0"));

        sqLiteDatabase.execSQL(insertSessionSql("m1", "memory", "Session\n1", "1", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("m2", "memory", "Session\n2", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("m3", "memory", "Session\n3", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("m4", "memory", "Session\n4", "0", "0"));
        sqLiteDatabase.execSQL(insertSessionSql("m5", "memory", "More", "0", "0"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come first because CREATE TABLE has no IF NOT EXISTS and would fail on the
        // existing table. The reseed then resets all progress to the seeded values.
        db.execSQL(DROP_TABLE_QUERY);
        onCreate(db);
    }

    /**
     * Replaces the shared handle; each query method calls this or openInReadMode before it touches
     * sqLiteDatabase.
     */
    public void open() {
        sqLiteDatabase = getWritableDatabase();
    }

    public void openInReadMode() {
        sqLiteDatabase = getReadableDatabase();
    }

    /**
     * Closes only the handle held in sqLiteDatabase, so open or openInReadMode must have run first
     * or the field is still null.
     */
    @Override
    public void close() {
        sqLiteDatabase.close();
    }

    /**
     * Returns every row whose module matches, bound through ? so the value is never spliced into
     * the SQL. For "memory" that is the five seeded m rows, and the cursor is moved to the first
     * of them.
     */
    public Cursor getModule(String module) {
        String SELECT_MODULE = "SELECT * FROM " + TABLE_NAME + " WHERE module = ?";
        openInReadMode();
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_MODULE, new String[]{module});
        if (cursor != null)
            cursor.moveToFirst();
        close();
        return cursor;

    }


    /**
     * Keeps only the module's rows whose stage and mark both compare above 0 as text. For example,
     * a seeded row with mark "0" stays out until setMarks stores a nonzero mark.
     */
    public Cursor getMarks(String module) {
        String SELECT_MODULE = "SELECT * FROM " + TABLE_NAME + " WHERE module = ? AND " + STAGE + ">0 AND " + MARKS + ">0";
        // Logs the built query at error level under the tag "query=".
        Log.e("query=",SELECT_MODULE);
        openInReadMode();
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_MODULE, new String[]{module});
        if (cursor != null)
            cursor.moveToFirst();
        close();
        return cursor;

    }

    /**
     * Reads the id's current mark into session_marks, keeping the last value when several rows
     * match. It then writes the new marks string to that row in both branches. The returned float
     * is update's row count, at most 1 since id is the primary key.
     */
    public float setMarks(String id, String marks) {
        String GET_STAGE_STATUS = "SELECT " + MARKS + " FROM " + TABLE_NAME + " WHERE id = ?";
        String session_marks = "0";
        open();
        Cursor cursor = sqLiteDatabase.rawQuery(GET_STAGE_STATUS, new String[]{id});
        if (cursor != null) {
            cursor.moveToFirst();
            do {
                session_marks = cursor.getString(0);
            } while (cursor.moveToNext());
            cursor.close();
        }

        ContentValues args = new ContentValues();
        if (session_marks.equals("0")) {
            args.put(MARKS, marks);

        } else {
            args.put(MARKS, marks);
        }
        float b = sqLiteDatabase.update(TABLE_NAME, args,
                ID + "= ?", new String[]{id});
        close();
        return b;

    }


    /**
     * Follows the same read-then-update pattern as setMarks, but for the stage column. The id's
     * stage is set to "1" whatever it held, and the result is the number of updated rows, at most
     * 1.
     */
    public float setSatage(String id) {
        String GET_STAGE_STATUS = "SELECT " + STAGE + " FROM " + TABLE_NAME + " WHERE id = ?";
        String module_stage = "0";
        open();
        Cursor cursor = sqLiteDatabase.rawQuery(GET_STAGE_STATUS, new String[]{id});
        if (cursor != null) {
            cursor.moveToFirst();
            do {
                module_stage = cursor.getString(0);
            } while (cursor.moveToNext());
            cursor.close();
        }

        ContentValues args = new ContentValues();
        if (module_stage.equals("0")) {
            args.put(STAGE, "1");

        } else {
            args.put(STAGE, "1");
        }
        float b = sqLiteDatabase.update(TABLE_NAME, args,
                ID + "= ?", new String[]{id});
        close();
        return b;

    }

    /**
     * Fetches the whole row for one id so the caller can read stage and mark together; the cursor
     * is moved to that row first.
     */
    public Cursor getStage(String id) {
        String SELECT_STAGE = "SELECT * FROM " + TABLE_NAME + " WHERE id = ?";
        openInReadMode();
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_STAGE, new String[]{id});
        if (cursor != null)
            cursor.moveToFirst();
        close();
        return cursor;

    }

}
