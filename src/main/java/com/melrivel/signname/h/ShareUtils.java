/*
 * shareImage builds a content URI that carries only the file name, then opens a chooser for an
 * ACTION_SEND of that URI with read permission granted. The receiving app reads through Provider,
 * which maps the name back onto the signimg folder and opens that file read-only. The provider's
 * other calls do nothing.
 */
package com.melrivel.signname.h;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.melrivel.signname.App;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares a saved picture; Provider lends the pictures of the signimg folder to the app it goes to.
 */
public class ShareUtils {

    /** Sends the PNG at path, a file of the signimg folder, with ACTION_SEND. */
    public static void shareImage(Context context, String path) {
        // The authority is the package name plus ".share". Uri.encode escapes the name so spaces
        // and other characters survive as a single path segment.
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".share/" + Uri.encode(new File(path).getName()));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static class Provider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // getLastPathSegment decodes the name again, and getName keeps only its last part, so
            // the file opened always lies directly in the signimg folder.
            File file = new File(App.getInstance().getSignImgDir(), new File(uri.getLastPathSegment()).getName());
            // Opened read-only whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries, inserts, deletes and updates are not served: they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
