/* Replacement for the B4A runtime's File (not the maker's code): files in the app's internal dir and its assets. */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (dir.equals(ASSETS)) {
            try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return !dir.equals(ASSETS) && new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws Exception {
        InputStream in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static void Copy(String dir1, String file1, String dir2, String file2) throws Exception {
        try (InputStream in = OpenInput(dir1, file1).getObject();
             OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize2(InputStream in, String encoding) throws Exception {
            setObject(new BufferedReader(new InputStreamReader(in, encoding)));
        }

        /**
         * Unlike the B4A runtime's TextReader.ReadAll, which closes the stream after reading the
         * rest of the text, this stub leaves the reader open until Close is called.
         */
        public String ReadAll() throws Exception {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = getObject().read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        }

        public void Close() throws Exception {
            getObject().close();
        }
    }
}
