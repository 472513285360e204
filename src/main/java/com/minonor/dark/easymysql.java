/*
 * Opens dados.db in the internal dir on _initialize, creating the file if missing, and makes sure
 * three tables exist, each holding a row with key 1; _runsql then runs statements on that same
 * connection. class_globals creates the SQL object, so _initialize must run before _runsql.
 */
package com.minonor.dark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app's SQLite database in the internal dir: opening it creates the tables the screens read,
 * each with its row 1, where they are missing.
 */
public class easymysql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.minonor.dark.easymysql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public SQL _sql = null;
public String _dbname = "";
public String  _class_globals() throws Exception{
_sql = new SQL();
_dbname = "dados.db";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The third argument, True, lets SQLite create the file when it does not exist.
_sql.Initialize(File.getDirInternal(),_dbname,Common.True);
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS intro (id INTEGER PRIMARY KEY, primeira_vez TEXT)");
// INSERT OR IGNORE keeps an existing row 1, so opening the database again never resets
// primeira_vez or the tb_user defaults written on first creation.
_sql.ExecNonQuery2("INSERT OR IGNORE INTO intro (id, primeira_vez) VALUES (?, ?)",Common.ArrayToList(new Object[]{1,"0"}));
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tb_user (uid INTEGER PRIMARY KEY, nnis TEXT, nome TEXT)");
_sql.ExecNonQuery2("INSERT OR IGNORE INTO tb_user (uid, nnis, nome) VALUES (?, ?, ?)",Common.ArrayToList(new Object[]{1,"0","Teste"}));
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tb_NIS (id INTEGER PRIMARY KEY, nis TEXT)");
_sql.ExecNonQuery2("INSERT OR IGNORE INTO tb_NIS (id, nis) VALUES (?, ?)",Common.ArrayToList(new Object[]{1,""}));
return "";
}
/**
 * A query returns its Cursor; any other statement (isUpdate) is run and returns "".
 */
public Object  _runsql(String _sqlcmd,boolean _isupdate) throws Exception{
// The text is run as given, with no parameters bound.
if (_isupdate) { 
_sql.ExecNonQuery(_sqlcmd);
return "";
 };
// The Cursor is returned open; closing it is left to the caller.
return _sql.ExecQuery(_sqlcmd);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
