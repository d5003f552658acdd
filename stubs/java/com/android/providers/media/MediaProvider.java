/*
 * Stand-in for Android's media provider (MediaStore, authority "media"), which does not exist
 * under Robolectric. It answers the MediaStore queries and deletes of the app from the files
 * actually on external storage: each call lists them afresh (so a rename or a media rescan shows
 * at once), with the columns MediaStore gives, and filters them with the caller's selection
 * (column comparisons with ?, AND, OR, NOT and brackets) and sort order. It opens an item's file
 * for reading, as MediaStore does for an item's content URI.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {

    static final String[] COLUMNS = {"_id", "_data", "mime_type", "width", "height", "duration", "_size",
            "bucket_display_name", "_display_name", "bucket_id", "date_added", "date_modified", "datetaken",
            "orientation", "media_type", "title"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] keys = sortOrder.split(",");
            rows.sort((a, b) -> {
                for (String key : keys) {
                    String[] parts = key.trim().split("\\s+");
                    int c = compare(a.get(parts[0]), b.get(parts[0]));
                    if (c != 0) return parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? -c : c;
                }
                return 0;
            });
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            // A column the projection names but the row lacks comes back as null here, where
            // MediaStore's SQLite query fails with a no-such-column error.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Map<String, Object> row : select(uri, selection, selectionArgs)) {
            if (new File((String) row.get("_data")).delete()) count++;
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        List<Map<String, Object>> rows = select(uri, null, null);
        return rows.size() == 1 ? (String) rows.get(0).get("mime_type") : null;
    }

    /** The file of a single item's URI, read-only: what ContentResolver's openInputStream and file descriptors read. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Map<String, Object>> rows = select(uri, null, null);
        if (rows.size() != 1) throw new FileNotFoundException(uri.toString());
        // The mode argument is ignored and the file always opens read-only, while MediaStore also
        // grants write modes such as "w" and "rw".
        return ParcelFileDescriptor.open(new File((String) rows.get(0).get("_data")), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Nothing is stored and null is returned, unlike MediaStore, which adds a row and returns its
     * content URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * No row or file changes and 0 is returned, unlike MediaStore, which updates matching rows and
     * returns their count.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** The rows of [uri]'s table (and id, when it ends with one) that [selection] holds for. */
    private List<Map<String, Object>> select(Uri uri, String selection, String[] args) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() > 1 ? segments.get(1) : "file";
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        Long id = last.matches("\\d+") ? Long.parseLong(last) : null;
        int type = table.equals("images") ? 1 : table.equals("audio") ? 2 : table.equals("video") ? 3 : -1;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<File> files = new ArrayList<>();
        list(Environment.getExternalStorageDirectory(), files);
        for (File file : files) {
            Map<String, Object> row = row(file);
            if (type != -1 && !Integer.valueOf(type).equals(row.get("media_type"))) continue;
            if (id != null && !id.equals(row.get("_id"))) continue;
            // Only comparisons, AND, OR, NOT and brackets are understood, so SQL that MediaStore
            // accepts, such as LIKE, IN or IS NULL, is not evaluated as SQLite would.
            if (selection != null && !selection.trim().isEmpty() && !truth(new Where(selection, args, row).or())) continue;
            rows.add(row);
        }
        return rows;
    }

    private static void list(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) list(child, out);
            else out.add(child);
        }
    }

    private static final Map<String, String> MIME = new HashMap<>();

    static {
        String[] pairs = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "bmp", "image/bmp", "heic", "image/heic", "mp4", "video/mp4",
                "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm", "avi", "video/avi",
                "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav",
                "ogg", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr", "txt", "text/plain",
                "pdf", "application/pdf", "zip", "application/zip", "apk", "application/vnd.android.package-archive"};
        for (int i = 0; i < pairs.length; i += 2) MIME.put(pairs[i], pairs[i + 1]);
    }

    private static Map<String, Object> row(File file) {
        String path = file.getAbsolutePath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MIME.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2
                : mime.startsWith("video/") ? 3 : 0;
        int width = 0, height = 0;
        long duration = 0;
        if (mediaType == 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = Math.max(0, options.outWidth);
            height = Math.max(0, options.outHeight);
        } else if (mediaType != 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
            } catch (RuntimeException ignored) {
            } finally {
                try { retriever.release(); } catch (Exception ignored) { }
            }
        }
        File parent = file.getParentFile();
        Map<String, Object> row = new HashMap<>();
        // The id comes from the path's hash, so it changes on rename and two paths can share it,
        // unlike MediaStore's row ids.
        row.put("_id", (long) (path.hashCode() & 0x7fffffff));
        row.put("_data", path);
        row.put("mime_type", mime);
        row.put("width", width);
        row.put("height", height);
        row.put("duration", duration);
        row.put("_size", file.length());
        row.put("bucket_display_name", parent == null ? null : parent.getName());
        row.put("_display_name", name);
        row.put("bucket_id", parent == null ? 0L : (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        // Both dates come from the file's modification time, whereas MediaStore's date_added is
        // when the item entered its database.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        // Always 0, whereas MediaStore reads an image's rotation from its metadata.
        row.put("orientation", 0);
        row.put("media_type", mediaType);
        row.put("title", dot < 0 ? name : name.substring(0, dot));
        return row;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static boolean truth(Object value) {
        return value instanceof Boolean ? (Boolean) value : value instanceof Number && ((Number) value).doubleValue() != 0;
    }

    /** A selection read as SQLite would: OR over AND over NOT over comparisons. */
    private static final class Where {
        private final List<String> tokens = new ArrayList<>();
        private final String[] args;
        private final Map<String, Object> row;
        private int pos;
        private int arg;

        Where(String sql, String[] args, Map<String, Object> row) {
            this.args = args;
            this.row = row;
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("'(?:[^']|'')*'|[A-Za-z_][A-Za-z_0-9.]*|-?\\d+(?:\\.\\d+)?|<=|>=|!=|<>|==|[=<>()?,]")
                    .matcher(sql);
            while (m.find()) tokens.add(m.group());
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        Object or() {
            Object left = and();
            while (peek().equalsIgnoreCase("OR")) {
                pos++;
                Object right = and();
                left = truth(left) || truth(right);
            }
            return left;
        }

        private Object and() {
            Object left = not();
            while (peek().equalsIgnoreCase("AND")) {
                pos++;
                Object right = not();
                left = truth(left) && truth(right);
            }
            return left;
        }

        private Object not() {
            if (peek().equalsIgnoreCase("NOT")) {
                pos++;
                return !truth(not());
            }
            Object left = term();
            String op = peek();
            switch (op) {
                case "=": case "==": case "!=": case "<>": case "<": case "<=": case ">": case ">=":
                    pos++;
                    Object right = term();
                    if (left == null || right == null) return false;
                    int c = compare(number(left), number(right));
                    switch (op) {
                        case "=": case "==": return c == 0;
                        case "!=": case "<>": return c != 0;
                        case "<": return c < 0;
                        case "<=": return c <= 0;
                        case ">": return c > 0;
                        default: return c >= 0;
                    }
                default:
                    return left;
            }
        }

        private Object term() {
            String t = tokens.get(pos++);
            if (t.equals("(")) {
                Object value = or();
                pos++;
                return value;
            }
            if (t.equals("?")) return args[arg++];
            if (t.startsWith("'")) return t.substring(1, t.length() - 1).replace("''", "'");
            if (t.matches("-?\\d+(\\.\\d+)?")) return t.contains(".") ? (Object) Double.parseDouble(t) : (Object) Long.parseLong(t);
            if (t.equalsIgnoreCase("NULL")) return null;
            return row.get(t);
        }

        /** SQLite compares a number column with a text argument as numbers. */
        private static Object number(Object value) {
            if (value instanceof String && ((String) value).matches("-?\\d+(\\.\\d+)?")) return Double.parseDouble((String) value);
            return value;
        }
    }
}
