/*
 * Stores saved device addresses (ip and video stream port) in the app-private SQLite file
 * device.db. The constructor opens or creates the database and creates the t_device table only
 * when sqlite_master lists no table by that name, so the other methods can assume it exists.
 * Insert, Delete and deleteAllData change rows. SelectAllDevices returns an open cursor that the
 * caller must close. SelectDevice reports whether an ip/port pair is stored. close ends the
 * connection, so it belongs after all other calls.
 */
package com.huawei.cloudphone.videostreamenginepoc.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.cloudphone.videostreamenginepoc.model.Device;

public class SqliteAction {
    private SQLiteDatabase db;

    public SqliteAction(Context context) {
        // 创建/打开数据库
        db = context.openOrCreateDatabase("device.db", Context.MODE_PRIVATE, null);
        // 检测表是否存在
        Cursor cursor = db.rawQuery("select * from sqlite_master where type = 'table' and name = 't_device' ", null);
        if (cursor.getCount() == 0) {
            // 创建t_device数据表 ：id、ip、port
            db.execSQL("create table t_device(id Integer primary key autoincrement,ip varchar(200),videostreamport Integer)");
        }
        cursor.close();
    }

    public void Insert(Device device) {
        // 插入数据
        db.execSQL("insert into t_device (ip,videostreamport) values(?,?)",
                new Object[]{device.getIp(), device.getVideoStreamPort()});
    }

    public void Delete(Integer id) {
        // 删除数据
        db.execSQL("delete from t_device where id = ?", new Object[]{id.toString()});
    }

    public Cursor SelectAllDevices() {
        return db.rawQuery("select * from t_device", null);
    }

    public void close() {
        db.close();
    }

    public boolean SelectDevice(String ip, String port) {
        // Both values are bound as text; the Integer column's numeric affinity converts the port
        // text before the comparison.
        Cursor cursor = db.rawQuery("select * from t_device where ip = ? and videostreamport = ?",
                new String[]{String.valueOf(ip), String.valueOf(port)});
        try {
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            } else {
                return true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void deleteAllData() {
        // 删除数据
        db.execSQL("delete from t_device");
    }

}
