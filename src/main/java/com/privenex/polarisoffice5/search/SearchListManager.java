/*
 * Keeps a history of search words in a local SQLite table and serves it back as lists of
 * SearchListItem. insertWordToDB first looks the word up: a new word is inserted with both dates
 * set to now, a stored one only has its access date refreshed, and a failed lookup writes nothing.
 * deleteExpiredWord reads every row and deletes those not accessed for thirty days. getSearchWord
 * returns either the whole history by latest access or prefix matches in alphabetical order. All
 * methods share the helper of one process-wide instance, and each closes helper and database
 * before returning.
 */
package com.privenex.polarisoffice5.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import draleVel.android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SearchListManager
{
    /**
     * Returned by checkDuplication when its query throws; insertWordToDB then neither inserts nor
     * updates.
     */
    private static final int	DUPLICATE_CHECK_ERROR = -2;
    /**
     * Returned when no row holds the word; any other result is that row's _id.
     */
    private static final int	DUPLICATE_CHECK_NOTDUP = -1;
    /**
     * Expiry age in seconds, 2592000 = 30 × 86400, so thirty days; deleteWordInDB multiplies by
     * 1000 to compare it with millisecond timestamps.
     */
    private static final long	EXPIRED_DATE_DEF = 2592000L;
    private SearchWordDBHelper mSearchWordDBHelper = null;

    private static volatile SearchListManager mSearchListManager = null;

    SearchListManager(){}

    SearchListManager(Context _context)
    {
        this.mSearchWordDBHelper = new SearchWordDBHelper(_context);
    }

    /**
     * Double-checked locking on the volatile field builds a single instance; only the context of
     * the first call reaches the helper, and later contexts are ignored.
     */
    public static SearchListManager getInstance(Context _context)
    {
        if(mSearchListManager == null)
        {
            synchronized (SearchListManager.class)
            {
                if(mSearchListManager == null)
                {
                    mSearchListManager = new SearchListManager(_context);
                }
            }
        }
        return mSearchListManager;
    }

    public void insertWordToDB(String keyWord)
    {
        // Example: a word already stored as row 5 yields 5, so only its access date is updated; an
        // unknown word yields -1 and gets a new row.
        int nDuplicateCheck = checkDuplication(keyWord);
        if ( nDuplicateCheck == DUPLICATE_CHECK_NOTDUP )
        {
            insertWord(keyWord);
        }
        else if ( nDuplicateCheck > 0 )
        {
            updateWord(nDuplicateCheck, keyWord);
        }
    }

    public void deleteExpiredWord()
    {
        deleteWordInDB(getAllData());
    }

    /**
     * Matches the word exactly, not by prefix. Column 0 is _id because onCreate declares it first,
     * and ids assigned by AUTOINCREMENT start at 1, so a found row never collides with the two
     * negative codes.
     */
    private int checkDuplication(String keyWord)
    {
        int nRet = DUPLICATE_CHECK_ERROR;
        SQLiteDatabase db = null;
        Cursor c = null;

        try
        {
            db = this.mSearchWordDBHelper.getReadableDatabase();
            String sQuery = new String("SELECT * FROM SearchWord WHERE word=?");
            c = db.rawQuery(sQuery, new String[] { String.valueOf(keyWord) });


            if ( c.getCount() <= 0 )
            {
                nRet = DUPLICATE_CHECK_NOTDUP;
            }
            else
            {
                // If several rows hold the word, only the first row's id is used.
                c.moveToFirst();
                nRet = c.getInt(0);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(c != null)
                c.close();

            if(this.mSearchWordDBHelper != null)
                this.mSearchWordDBHelper.close();

            if(db != null)
                db.close();
        }

        return nRet;
    }

    private void insertWord(String keyWord)
    {
        SQLiteDatabase db = null;

        try
        {
            db = this.mSearchWordDBHelper.getWritableDatabase();
            long nCurTime = System.currentTimeMillis();
            // The null lets SQLite assign the next _id. The word is bound as a parameter, while
            // the two millisecond timestamps are written as literals for InsertDate and AccessDate
            // in column order.
            String sQuery = new String("INSERT INTO SearchWord VALUES ( null"
                    + ", ?"
                    + ", " + nCurTime
                    + ", " + nCurTime + ");");
            db.execSQL(sQuery, new Object[] { String.valueOf(keyWord) });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(this.mSearchWordDBHelper != null)
                this.mSearchWordDBHelper.close();

            if(db != null)
                db.close();
        }
    }

    private void updateWord(int nKey, String keyWord)
    {
        SQLiteDatabase db = null;

        try
        {
            db = this.mSearchWordDBHelper.getWritableDatabase();
            long nCurTime = System.currentTimeMillis();
            // Only AccessDate changes, so InsertDate keeps the first search time while the row's
            // recency for sorting and expiry is refreshed.
            String sQuery = new String("UPDATE SearchWord"
                    + "    SET AccessDate=" + nCurTime
                    + " WHERE _id=" + nKey);
            db.execSQL(sQuery);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(this.mSearchWordDBHelper != null)
                this.mSearchWordDBHelper.close();

            if(db != null)
                db.close();
        }
    }

    /**
     * Reads every row with SELECT *, relying on the FIELDIDX constants matching the column order
     * from onCreate. On an exception, the rows read so far are returned.
     */
    private ArrayList<SearchListItem> getAllData()
    {
        ArrayList<SearchListItem> aRecentList = new ArrayList<SearchListItem>();
        SQLiteDatabase db = null;
        Cursor c = null;

        try
        {
            db = this.mSearchWordDBHelper.getReadableDatabase();
            String sQuery = new String("SELECT * FROM " + SearchWordDBHelper.SEARCH_WORD_TABLE_NAME);
            c = db.rawQuery(sQuery, null);

            while(c.moveToNext())
            {
                SearchListItem item = new SearchListItem();
                item.m_nSearchId = c.getInt(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_PKEY);
                item.m_strWord = c.getString(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_NAME);
                item.m_nInsertDate = c.getLong(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_DATE_INSERT);
                item.m_nAccessDate = c.getLong(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_DATE_ACCESSED);

                aRecentList.add(item);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(c != null)
                c.close();

            if(this.mSearchWordDBHelper != null)
                this.mSearchWordDBHelper.close();

            if(db != null)
                db.close();
        }

        return aRecentList;
    }

    private void deleteWordInDB(ArrayList<SearchListItem> aRecentList)
    {
        // One clock reading serves the whole pass. Example: a row last accessed 31 days ago
        // exceeds 2,592,000,000 ms and is deleted, while one accessed 29 days ago stays.
        long nCurTime = System.currentTimeMillis();
        for ( int i = 0; i < aRecentList.size(); ++i )
        {
            SearchListItem item = aRecentList.get(i);
            if ( nCurTime - item.m_nAccessDate > EXPIRED_DATE_DEF*1000 )
            {
                SQLiteDatabase db = null;

                try
                {
                    // Each expired row opens and closes the database on its own, so a failure on
                    // one row is printed and the loop goes on to the next.
                    db = this.mSearchWordDBHelper.getWritableDatabase();
                    String sQuery = new String("DELETE FROM " + SearchWordDBHelper.SEARCH_WORD_TABLE_NAME + " WHERE _id=" + item.m_nSearchId);
                    db.execSQL(sQuery);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    if(this.mSearchWordDBHelper != null)
                        this.mSearchWordDBHelper.close();

                    if(db != null)
                        db.close();
                }
            }
        }
    }

    /**
     * Unlike the other methods, exceptions here are dropped without printing; the caller gets the
     * rows read before the failure, possibly none.
     */
    public ArrayList<SearchListItem> getSearchWord(String keyWord)
    {
        ArrayList<SearchListItem> aRecentList = new ArrayList<SearchListItem>();
        SQLiteDatabase db = null;
        Cursor c = null;

        try
        {
            db = this.mSearchWordDBHelper.getReadableDatabase();
            // A null or empty keyword lists the whole history, most recently accessed first.
            if ( keyWord == null || keyWord.length() == 0 )
            {
                String sQuery = new String("SELECT * FROM " + SearchWordDBHelper.SEARCH_WORD_TABLE_NAME + " ORDER BY " + SearchWordDBHelper.SEARCH_WORD_DB_ACCESS_DATE + " DESC");
                c = db.rawQuery(sQuery, null);
            }
            else
            {
                String sQuery = new String("SELECT * FROM " + SearchWordDBHelper.SEARCH_WORD_TABLE_NAME + " Where " + SearchWordDBHelper.SEARCH_WORD_DB_FIELD_NAME + " like ? ORDER BY " + SearchWordDBHelper.SEARCH_WORD_DB_FIELD_NAME + " ASC");
                // The trailing % makes LIKE a prefix match. SQLite's LIKE ignores ASCII case by
                // default, so "rep" finds "Report". A % or _ inside the keyword also acts as a
                // wildcard.
                c = db.rawQuery(sQuery, new String[] { keyWord.toString() + "%" });
            }

            while(c.moveToNext())
            {
                SearchListItem item = new SearchListItem();
                item.m_nSearchId = c.getInt(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_PKEY);
                item.m_strWord = c.getString(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_NAME);
                item.m_nInsertDate = c.getLong(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_DATE_INSERT);
                item.m_nAccessDate = c.getLong(SearchWordDBHelper.SEARCH_WORD_DB_FIELDIDX_DATE_ACCESSED);

                aRecentList.add(item);
            }
        }
        catch(Exception e)
        {
        }
        finally
        {
            if(c != null)
                c.close();

            if(this.mSearchWordDBHelper != null)
                this.mSearchWordDBHelper.close();

            if(db != null)
                db.close();
        }

        return aRecentList;
    }

    /**
     * Owns the schema of the single SearchWord table that every query above reads or writes.
     */
    public class SearchWordDBHelper extends SQLiteOpenHelper
    {
        public static final int		SEARCH_WORD_DB_VERSION = 1;
        public static final String	SEARCH_WORD_DB_NAME = "PolarisViewerSearch.db";
        public static final String	SEARCH_WORD_TABLE_NAME = "SearchWord";

        public static final String	SEARCH_WORD_DB_FIELD_PKEY = BaseColumns._ID;
        public static final String	SEARCH_WORD_DB_FIELD_NAME = "word";
        public static final String	SEARCH_WORD_DB_INSERT_DATE = "InsertDate";
		public static final String  SEARCH_WORD_DB_ACCESS_DATE = "AccessDate";

        /**
         * Positions of the columns in SELECT * results; they follow the declaration order in
         * onCreate, so changing one without the other misreads rows.
         */
        public static final int		SEARCH_WORD_DB_FIELDIDX_PKEY = 0;
        public static final int		SEARCH_WORD_DB_FIELDIDX_NAME = 1;
        public static final int		SEARCH_WORD_DB_FIELDIDX_DATE_INSERT = 2;
		public static final int     SEARCH_WORD_DB_FIELDIDX_DATE_ACCESSED = 3;

        public SearchWordDBHelper(Context context)
        {
            // Raising the version passed here makes the framework call onUpgrade on existing
            // databases.
            super(context, SEARCH_WORD_DB_NAME, null, SEARCH_WORD_DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            String sQuery = new String("CREATE TABLE " + SEARCH_WORD_TABLE_NAME + "(" +
                    SEARCH_WORD_DB_FIELD_PKEY + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    SEARCH_WORD_DB_FIELD_NAME + " TEXT," +
                    SEARCH_WORD_DB_INSERT_DATE + " LONG," +
					SEARCH_WORD_DB_ACCESS_DATE + " LONG);");
            db.execSQL(sQuery);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // An upgrade discards every stored word and recreates the table empty.
            String sQuery = new String("DROP TABLE IF EXISTS " + SEARCH_WORD_TABLE_NAME);
            db.execSQL(sQuery);

            onCreate(db);
        }
    }
}
