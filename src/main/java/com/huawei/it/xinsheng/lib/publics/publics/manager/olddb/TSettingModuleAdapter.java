/*
 * Stores which forum boards the home shows, and in what order, in one SQLite table reached through
 * a lazily opened helper. queryAllBoardBlockData reads the rows by position; when there are none,
 * it builds them from BbsCache's sections and writes them back. Calling deleteAllData and then
 * insertBoardBlockResult replaces the whole table. All methods are static and share the one
 * helper.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.it.xinsheng.lib.publics.app.cache.BbsCache;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsSectionBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;

import java.util.ArrayList;
import java.util.List;

import z.td.component.manager.ContextManager;

/**
 * The board table (SQLite): which boards the forum home shows, and in which order. An empty table
 * starts from the boards the forum server lists, all shown, in the server's order.
 */
public class TSettingModuleAdapter {

    private static final String TABLE = "board_block";
    private static Helper helper;
    private static Context helperContext;

    private static synchronized SQLiteDatabase db() {
        Context context = ContextManager.getAppContext();
        // The helper is rebuilt so the database follows the current app context. The first
        // getWritableDatabase call creates the file and runs Helper.onCreate.
        if (helper == null || helperContext != context) {
            helper = new Helper(context);
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }

    /** All boards, ordered by their stored position. */
    public static ArrayList<TBoardBlockResult> queryAllBoardBlockData() {
        ArrayList<TBoardBlockResult> list = query();
        // An empty table is seeded here. If the cache has no sections either, nothing is written,
        // and the next call tries again.
        if (list.isEmpty()) {
            List<BbsSectionBean> sections = BbsCache.getAll().getSections();
            for (int i = 0; i < sections.size(); i++) {
                TBoardBlockResult board = new TBoardBlockResult();
                board.setFid(sections.get(i).getFid());
                board.setfName(sections.get(i).getName());
                board.setnState(0);
                // Positions follow the server's order starting at 1: sections A, B, C become
                // positions 1, 2, 3, all with state 0 (shown). The tclass fields stay null.
                board.setnPosition(i + 1);
                list.add(board);
            }
            insertBoardBlockResult(list);
        }
        return list;
    }

    private static ArrayList<TBoardBlockResult> query() {
        ArrayList<TBoardBlockResult> list = new ArrayList<>();
        // Sorts by the position column only, so rows with equal positions come back in no set
        // order. The try block closes the cursor.
        try (Cursor cursor = db().query(TABLE, null, null, null, null, null, "position")) {
            while (cursor.moveToNext()) {
                TBoardBlockResult board = new TBoardBlockResult();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the table.
                board.setFid(cursor.getString(cursor.getColumnIndexOrThrow("fid")));
                board.setfName(cursor.getString(cursor.getColumnIndexOrThrow("fname")));
                board.setnState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                board.setnPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
                board.setTclass(cursor.getString(cursor.getColumnIndexOrThrow("tclass")));
                board.setTclassName(cursor.getString(cursor.getColumnIndexOrThrow("tclass_name")));
                list.add(board);
            }
        }
        return list;
    }

    public static void deleteAllData() {
        db().delete(TABLE, null, null);
    }

    public static void insertBoardBlockResult(List<TBoardBlockResult> boards) {
        SQLiteDatabase db = db();
        // The rows commit together: if any step throws before setTransactionSuccessful,
        // endTransaction rolls back every insert. The table has no key, so inserting a board that
        // is already stored adds a second row.
        db.beginTransaction();
        try {
            for (TBoardBlockResult board : boards) {
                ContentValues values = new ContentValues();
                values.put("fid", board.getFid());
                values.put("fname", board.getfName());
                values.put("state", board.getnState());
                values.put("position", board.getnPosition());
                values.put("tclass", board.getTclass());
                values.put("tclass_name", board.getTclassName());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "xinsheng_setting.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (fid TEXT, fname TEXT, state INTEGER, position INTEGER,"
                    + " tclass TEXT, tclass_name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
