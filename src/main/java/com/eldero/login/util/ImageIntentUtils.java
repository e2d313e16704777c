/*
 * Launches image picking, camera capture and cropping for a GifshowBaseActivity, and turns
 * returned URIs into file paths. Each launcher first registers the caller's ActivityCallback on
 * the activity and then starts an activity for result. Pick and crop are wrapped in an
 * OuterActivityStarter intent that carries the request code and the real intent as extras, while
 * capture starts the camera intent directly. getFileUri builds the URIs handed to other apps, and
 * getFilePathFromResult reverses a returned URI into a path.
 */
package com.eldero.login.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;

import com.velbeno.callback.ActivityCallback;
import com.velbeno.gifshow.activity.GifshowBaseActivity;

import java.io.File;

public final class ImageIntentUtils {

    public static void startPickImage(
            GifshowBaseActivity activity, ActivityCallback callback) {
        // Asks for an image from external media storage, with any image MIME type.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Registered before launching, so the callback is already in place when the result comes
        // back.
        activity.addActivityCallback(callback);
        Intent outerActivityStarterIntent = new Intent(activity, OuterActivityStarter.class);
        // The same request code goes in the extra and to startActivityForResult below.
        outerActivityStarterIntent.putExtra(OuterActivityStarter.Companion.getRequestCodeKey(), 2169);
        outerActivityStarterIntent.putExtra(OuterActivityStarter.Companion.getRedirectIntentKey(), intent);
        activity.startActivityForResult(
                outerActivityStarterIntent, 2169);

    }

    public static void startCameraCapture(GifshowBaseActivity activity, File saveFile,
                                          ActivityCallback callback) {
        // Unlike pick and crop, this intent is started directly, without the OuterActivityStarter
        // wrapper.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to saveFile through this URI, which getFileUri builds
        // for the running API level.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, saveFile));
        activity.addActivityCallback(callback);
        activity.startActivityForResult(intent, 2168);
    }

    /**
     * Builds a crop intent whose aspect ratio and output size both come from outputX and outputY,
     * writing a JPEG to output instead of returning data inline.
     */
    public static void startCropImage(GifshowBaseActivity activity, int outputX, int outputY, Uri source, Uri output, ActivityCallback callback) {
        Intent i = new Intent("com.android.camera.action.CROP");
        // The read and write URI permission grants let the crop app read source and write output.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        i.setDataAndType(source, "image/*");
        i.putExtra("crop", "true");
        // Passing the output size as the aspect too keeps the crop box in the same proportions as
        // the result, for example 300 by 300 gives a square.
        i.putExtra("aspectX", outputX);
        i.putExtra("aspectY", outputY);
        i.putExtra("outputX", outputX);
        i.putExtra("outputY", outputY);
        i.putExtra("scale", true);
        i.putExtra("scaleUpIfNeeded", true);
        i.putExtra("noFaceDetection", true);
        i.putExtra("return-data", false);
        i.putExtra(MediaStore.EXTRA_OUTPUT, output);
        i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.addActivityCallback(callback);
        Intent outerActivityStarterIntent = new Intent(activity, OuterActivityStarter.class);
        outerActivityStarterIntent.putExtra(OuterActivityStarter.Companion.getRequestCodeKey(), 2176);
        outerActivityStarterIntent.putExtra(OuterActivityStarter.Companion.getRedirectIntentKey(), i);
        activity.startActivityForResult(
                outerActivityStarterIntent, 2176);

    }

    /**
     * Resolves a returned image URI to a filesystem path. Media document ids are looked up in
     * MediaStore images by _ID, download document ids in the public downloads table, plain content
     * URIs are queried directly, and file URIs yield their path. Any other URI, or a query with no
     * matching row, returns null.
     */
    public static String getFilePathFromResult(final Activity activity, final Intent data) {
        String realPath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Parse the document id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                realPath = queryDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,
                        new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download document id that is not numeric makes Long.valueOf throw
                // NumberFormatException, and then no path is returned.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    realPath = queryDataColumn(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    realPath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            realPath = queryDataColumn(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            realPath = uri.getPath();
        }
        return realPath;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the cursor is null or empty.
     */
    private static String queryDataColumn(
            final Activity activity, final Uri contentUri,
            final String selection, final String[] selectionArgs) {
        String path = null;

        Cursor cursor = activity.getContentResolver().query(contentUri, null, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
            } finally {
                // Closed after the read, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Builds a URI that other apps can open for file. A null context or file throws
     * NullPointerException before either branch runs.
     */
    public static Uri getFileUri(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // Uses the application context; the authority string has to match a FileProvider
            // declared in the manifest.
            return FileProvider.getUriForFile(context.getApplicationContext(), "com.eldero.fileprovider", file);
        }
        return Uri.fromFile(file);
    }


}
