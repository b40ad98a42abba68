/*
 * Static file helpers with no shared state. Two JSON loaders share readAsset, which reads a
 * bundled asset as UTF-8 text. A picked file's MIME type and size feed validateFileUpload, which
 * returns a FileStatus. md5StringFromString turns any string into a fixed 32-character hex name.
 */
package se.elderel.android.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import se.elderel.android.fragments.studycertificate.FileStatus;

/**
 * File helpers: bundled JSON assets, MIME types and paths of picked files, upload checks and the
 * MD5 names used for cached card images.
 */
public class FileUtils {

    public static JSONObject getJSONFromAsset(String fileName, Context context) throws IOException, JSONException {
        return new JSONObject(readAsset(fileName, context));
    }

    public static JSONArray getJSONArrayFromAsset(String fileName, Context context) throws IOException, JSONException {
        return new JSONArray(readAsset(fileName, context));
    }

    /**
     * Reads the whole asset into memory. Try-with-resources closes the stream even when a read or
     * decode fails.
     */
    private static String readAsset(String fileName, Context context) throws IOException {
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The loop is needed because read may return fewer bytes than the buffer holds; -1
            // marks the end of the asset.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * From the file extension; null when unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1, so the whole name becomes the extension. The
        // extension is lower-cased, so "Report.PDF" looks up "pdf".
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // When MimeTypeMap knows nothing, the name-based guess of URLConnection is tried, and that
        // can also be null.
        return mimeType != null ? mimeType : URLConnection.guessContentTypeFromName(name);
    }

    /**
     * A content Uri asks its provider; any other Uri goes by the extension of its path.
     */
    public static String getMimeType(Uri uri, Context context) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        return getMimeType(new File(uri.getPath()));
    }

    /**
     * The file system path behind a picked Uri, or null when the provider gives none (the caller
     * then copies the content instead).
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // Only the DATA column is requested. A null cursor is allowed here, because
        // try-with-resources skips closing a null resource.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider has no such column, which also ends in
                // null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        }
        return null;
    }

    /**
     * Checks the size first, then that the type is one allowed for study certificates.
     */
    public static FileStatus validateFileUpload(long sizeInBytes, String mimeType) {
        // Size is checked before type, so a file that is too large and of the wrong type reports
        // ERROR_FILE_SIZE.
        if (!ValidatorUtil.isValidFileSize(sizeInBytes)) {
            return FileStatus.ERROR_FILE_SIZE;
        }
        if (!ValidatorUtil.isValidCertificateMimeType(mimeType)) {
            return FileStatus.ERROR_FILE_EXTENSION;
        }
        return FileStatus.SUCCESS;
    }

    /**
     * The lower-case hex MD5 of the string's UTF-8 bytes.
     */
    public static String md5StringFromString(String text) {
        try {
            // MD5 support is required of every Java platform, so the catch turns the checked
            // exception into an unchecked one rather than passing it on.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero and writes a negative byte as its unsigned value.
                // Every byte therefore gives exactly two characters, and the 16-byte digest gives
                // 32.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
