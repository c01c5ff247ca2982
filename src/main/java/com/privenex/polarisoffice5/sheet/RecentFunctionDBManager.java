/*
 * Keeps spreadsheet function entries, each a title, a syntax definition and a description, in a
 * local SQLite table. The inner helper creates the table and seeds four functions, and drops and
 * reseeds it in onUpgrade. writeRecentFunctionTable appends one row, readRecentFunctions returns
 * every row as a map keyed by column name in reverse of cursor order, and IsDuplication compares a
 * map against that full read. Each public call opens the database and closes it before returning.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import com.privenex.common.util.CMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

public class RecentFunctionDBManager
{    
    /**
     * Stays null with the no-argument constructor; the exception that then arises in a write or
     * read is caught, giving false or an empty list.
     */
    private RecentFunctionDBHelper mRecentFunctionDBHelper = null;

    public RecentFunctionDBManager()
    {
        super();
    }
    
    public RecentFunctionDBManager(Context context)
    {
        super();
        this.mRecentFunctionDBHelper = new RecentFunctionDBHelper(context);
    }

    /**
     * Owns the table schema and the seed rows; its column-name constants also serve as the map
     * keys returned by readRecentFunctions.
     */
    public class RecentFunctionDBHelper extends SQLiteOpenHelper
    {
        //---------------------------------------
        // Recent Functions DB Info
        //---------------------------------------
        public final static String RECENT_FUNTION_DB_FIELD_TITLE        = "title";
        public final static String RECENT_FUNTION_DB_FIELD_DEFINITION   = "definition";
        public final static String RECENT_FUNTION_DB_FIELD_DETAIL        = "detail";

        // DB Index
        public static final int RECENT_FILE_DB_FIELDIDX_PKEY        = 0;
        public static final int RECENT_FILE_DB_FIELDIDX_NAME        = 1;
        public static final int RECENT_FILE_DB_FIELDIDX_PATH        = 2;
        public static final int RECENT_FILE_DB_FIELDIDX_SIZE        = 3;
        public static final int RECENT_FILE_DB_FIELDIDX_DATE_MODIFIED   = 4;
        public static final int RECENT_FILE_DB_FIELDIDX_DATE_ACCESSED   = 5;
        public static final int RECENT_FILE_DB_FIELDIDX_DRM_TYPE        = 6;
        
        public static final String RECENT_FILE_DB_FIELD_DRM_TYPE        = "drm_type";
        
        public final static String RECENT_FUNCTION_DB_FIELD_PKEY   = "_id";

        
        public final static String RECENT_FUNCTION_TABLE_NAME = "RecentFunctions"; //Table이름
        public final static String RECENT_FUNCTION_DB_NAME   = "PORecentFunctions.db"; //DB명
        public final static int    RECENT_FUNCTION_DB_VERSION = 1;                         //DB Version
        
        
        public RecentFunctionDBHelper(Context context)
        {
            super(context, RECENT_FUNCTION_DB_NAME, null, RECENT_FUNCTION_DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {       
           initializeRecentFunctionList(db);
        }
        
        /**
         * Seeds are inserted backwards, MIN first and SUM last, so SUM gets the highest id; once
         * readRecentFunctions reverses rows that arrive in insertion order, SUM comes out first,
         * then AVERAGE, MAX and MIN.
         */
        public void initializeRecentFunctionList(SQLiteDatabase db)
        {
            //Create a table named "RecentFunctions"
            db.execSQL("CREATE TABLE " + RECENT_FUNCTION_TABLE_NAME + "(" +
                    RECENT_FUNCTION_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT," +     //Pkey
                    RECENT_FUNTION_DB_FIELD_TITLE + " TEXT," +                                      //기능명
                    RECENT_FUNTION_DB_FIELD_DEFINITION + " TEXT," +                                 //정의
                    RECENT_FUNTION_DB_FIELD_DETAIL + " TEXT" + ");");                              //설명
              String[] strTitle = { "SUM", "AVERAGE", "MAX", "MIN"};                                                        
              String[] strDefinition = { "SUM(number1[,number2],...)",
                                         "AVERAGE(number1[,number2],...)",
                                         "MAX(number1[,number2],...)",
                                         "MIN(number1[,number2],...)" };
              String[] strDetail = { "Adds all the numbers in a range of cells.",
                                     "Returns the average (arithmetic mean) of its arguments, which can be numbers or names, arrays, or references that contain numbers.",
                                     "Returns the largest value in a set of values. Ignores logical values and text.",
                                     "Returns the smallest number in a set of values. Ignores logical values and text." };
              ContentValues contents = new ContentValues();
              for(int i=strTitle.length-1; i>-1; i--)
              {
                  contents.clear();
                  contents.put(RECENT_FUNTION_DB_FIELD_TITLE, strTitle[i]);
                  contents.put(RECENT_FUNTION_DB_FIELD_DEFINITION, strDefinition[i]);
                  contents.put(RECENT_FUNTION_DB_FIELD_DETAIL, strDetail[i]);
                  // SQLiteDatabase.insert reports most failures by returning -1 rather than
                  // throwing, so this catch only logs exceptions that escape it; a failed seed row
                  // is skipped and the loop goes on.
                  try {
                      db.insert(RECENT_FUNCTION_TABLE_NAME, null, contents);
                  } catch (Exception e) {
                      CMLog.e("RecentFunctionDBManager","Insert initial FunctionList fail, title : " + strTitle[i]);
                  }
              }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Drops the table instead of migrating it, so every row added through
            // writeRecentFunctionTable is lost and only the four seeds remain.
            db.execSQL("DROP TABLE IF EXISTS "+RECENT_FUNCTION_TABLE_NAME);
            initializeRecentFunctionList(db);
        }
        
    }
    
    /**
     * Appends a row without checking for an equal entry; IsDuplication has to be called first to
     * avoid repeats. Returns true only when insert yields a row id rather than -1.
     */
    public boolean writeRecentFunctionTable(String strTitle, String strDef, String strDetail)
    {
        SQLiteDatabase db = null;
        long nResult = 0;
        ContentValues updateColum = null;
        boolean bResult = false;
        
        try
        {           
            db = mRecentFunctionDBHelper.getWritableDatabase();            
            
            updateColum = new ContentValues();
            updateColum.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_TITLE, strTitle);
            updateColum.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DEFINITION, strDef);
            updateColum.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DETAIL, strDetail);
            
            try {
                // An exception here leaves bResult false, and the value logged is the 0 assigned
                // just before.
                nResult = db.insert(RecentFunctionDBHelper.RECENT_FUNCTION_TABLE_NAME, null, updateColum);
                bResult = (nResult != -1);
            } catch (Exception e) {
                nResult = 0;
                CMLog.d("INSERT_RESULT", Long.toString(nResult));
            }
        } catch (Exception e) {
            bResult = false;
            e.printStackTrace();
        }
        finally
        {
            // The database is closed on every path, failure included, so each call reopens it.
            if(db != null)
                db.close();
            db = null;
        }
        
        return bResult;
    }
    
    /**
     * Builds one TreeMap per row; on a read error the rows gathered so far are still returned,
     * reversed like a full result.
     */
    public ArrayList<TreeMap<String, String>> readRecentFunctions()
    {        
        ArrayList<TreeMap<String, String>> functionDocumentList = new ArrayList<TreeMap<String, String>>();
        functionDocumentList.clear();
        
        SQLiteDatabase db  = null;
        Cursor cursor      = null;
        
        try {
            db = mRecentFunctionDBHelper.getReadableDatabase();
            // With no ORDER BY the cursor order is left to SQLite; a plain scan of this table
            // usually yields rowid order, which the reversal below turns into newest first.
            cursor     = db.rawQuery("SELECT " + RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_TITLE + ", " +
                                        RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DEFINITION + ", " +
                                        RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DETAIL +
                                         " FROM " + RecentFunctionDBHelper.RECENT_FUNCTION_TABLE_NAME, null);

            while(cursor.moveToNext()) {
                // Indexes 0 to 2 follow the column order of the SELECT above, not the
                // RECENT_FILE_DB_FIELDIDX constants.
                String strTitle = cursor.getString(0);
                String strDefinition = cursor.getString(1);
                String strDetail = cursor.getString(2);
                
                TreeMap<String, String> map = new TreeMap<String, String>();
                map.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_TITLE, strTitle);
                map.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DEFINITION, strDefinition);
                map.put(RecentFunctionDBHelper.RECENT_FUNTION_DB_FIELD_DETAIL, strDetail);
                
                functionDocumentList.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  finally {
            if (db != null)
                db.close();
            db = null;
            if (cursor != null)
                cursor.close();
            cursor = null;
        }
        
        Collections.reverse(functionDocumentList);
        
        return functionDocumentList;
    }
    
    /**
     * TreeMap equality compares key-value pairs, so a match needs exactly the three column keys
     * with equal values; a map with an extra key, or a title in different case, does not match.
     * Every call reads the whole table.
     */
    public boolean IsDuplication(TreeMap<String, String> map)
    {
        ArrayList<TreeMap<String, String>> list = readRecentFunctions();
        
        return list.contains(map);
    }
}
