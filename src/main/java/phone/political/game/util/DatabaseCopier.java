/*
 * Opens the yx.db SQLite file in the app's database folder, copying it from the bundled assets the
 * first time. After a successful copy it calls itself, and that second call finds the file and
 * opens it. On a copy error it deletes the partial file and returns null, so callers must handle a
 * null database.
 */
package phone.political.game.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {

    public SQLiteDatabase openOrCopyDatabase(Context context) {
        //数据库路径和实际的数据库的名字
        String pathStr = context.getDatabasePath("yx.db").getParent();
        // Points to the same file as getDatabasePath("yx.db"), rebuilt from its parent folder.
        pathStr += "/yx.db";
        //拿到数据库路径
        File file = new File(pathStr);
        //如果存在这个文件就选择打开
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        //不存在的话我们先创建这个目录
        File filePath = file.getParentFile();
        Log.i("test", "pathStr=" + filePath);
        // mkdir also returns false when the folder already exists, so a false result is only
        // logged and the copy still runs.
        boolean created = filePath.mkdir();
        if (created) {
            Log.i("test", "创建成功");
        } else {
            Log.i("test", "创建失败");
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            //得到资源
            AssetManager am = context.getAssets();
            //得到数据库的输入流
            is = am.open("yx.db");
            Log.i("test", is + "");
            //用输出流写到哪个地方
            fos = new FileOutputStream(file);
            //读取数据的长度
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the count bytes read, not the whole 1024-byte buffer.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            //关闭输入流及输出流
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            // A partial copy would be opened as the database on the next start.
            file.delete();
            return null;
        }

        // The file now exists, so this call takes the open branch and the recursion goes only one
        // level deep.
        return openOrCopyDatabase(context);
    }
}
