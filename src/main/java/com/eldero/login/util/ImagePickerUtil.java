/*
 * Launches image pick, camera capture and crop activities from a BaseActivity, and maps returned
 * image URIs to file paths. Each launcher first checks that some activity resolves its intent,
 * then adds the caller's ActivityCallback to the activity and starts the intent for a result. Pick
 * and crop wrap their target intent in an OuterActivityStarter intent that carries the target
 * intent and the request code as extras, while capture starts the camera directly. getFilePath
 * turns a result intent's data URI into a filesystem path, and getFileUri builds the URI that the
 * camera writes to.
 */
package com.eldero.login.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.eldero.login.R;
import com.kuaishou.android.toast.ToastAnimations;
import com.velbeno.callback.ActivityCallback;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.util.ScreenUtils;

import java.io.File;
import java.util.List;

public final class ImagePickerUtil {

  /**
   * Tries a gallery ACTION_PICK first and falls back to ACTION_GET_CONTENT. If neither resolves,
   * it shows a toast and returns without adding the callback.
   */
  public static void pickImage(BaseActivity activity, ActivityCallback requestCallback) {
    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

    if (isNotResolvable(activity, pickIntent)) {
      pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
      pickIntent.setType("image/*");
      if (isNotResolvable(activity, pickIntent)) {
        ToastAnimations.make(ScreenUtils.getString(R.string.login_no_album_function));
        return;
      }
    }

    // The callback is added only after an intent is known to resolve, so a failed check leaves the
    // activity's callbacks unchanged.
    activity.addActivityCallback(requestCallback);
    Intent outerIntent = new Intent(activity, OuterActivityStarter.class);
    int requestCode = 0x879;
    outerIntent.putExtra(OuterActivityStarter.Companion.getRequestCodeKey(), requestCode);
    outerIntent.putExtra(OuterActivityStarter.Companion.getRedirectIntentKey(), pickIntent);
    // The same request code is passed in the extra and to startActivityForResult, so the result
    // comes back under 0x879.
    activity.startActivityForResult(outerIntent, requestCode);
  }

  /**
   * Returns true when no activity matches the intent under MATCH_DEFAULT_ONLY, and treats a null
   * list the same as an empty one.
   */
  private static boolean isNotResolvable(Context context, Intent intent) {
    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    return list == null || list.size() == 0;
  }

  /**
   * Starts the camera so that it writes to output through the URI from getFileUri. If no camera
   * app resolves, it returns silently and adds no callback.
   */
  public static void captureImage(BaseActivity activity, File output,
      ActivityCallback requestCallback) {
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, output));

    if (isNotResolvable(activity, captureIntent)) {
      return;
    }
    activity.addActivityCallback(requestCallback);
    activity.startActivityForResult(captureIntent, 0x878);
  }

  public static boolean cropImage(BaseActivity activity, int mWidth, int mHeight, Uri src, Uri output, ActivityCallback requestCallback) {
    Intent cropIntent = new Intent("com.android.camera.action.CROP");
    // These flags grant the crop activity read and write access to the URIs the intent carries.
    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

    cropIntent.setDataAndType(src, "image/*");
    cropIntent.putExtra("crop", "true");
    // The aspect ratio and the output size both come from mWidth and mHeight, so 300 and 300 ask
    // for a square 300x300 JPEG.
    cropIntent.putExtra("aspectX", mWidth);
    cropIntent.putExtra("aspectY", mHeight);
    cropIntent.putExtra("outputX", mWidth);
    cropIntent.putExtra("outputY", mHeight);
    cropIntent.putExtra("scale", true);
    cropIntent.putExtra("scaleUpIfNeeded", true);
    cropIntent.putExtra("noFaceDetection", true);
    // With return-data set to false, the cropped image is written to the output URI and not
    // returned inside the result intent.
    cropIntent.putExtra("return-data", false);
    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
    cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

    // Returns false without adding the callback when no crop activity resolves, and returns true
    // once the crop has been started.
    if (isNotResolvable(activity, cropIntent)){
      return false;
    }

    activity.addActivityCallback(requestCallback);


    Intent outerIntent = new Intent(activity, OuterActivityStarter.class);
    int requestCode = 0x880;
    outerIntent.putExtra(OuterActivityStarter.Companion.getRequestCodeKey(), requestCode);
    outerIntent.putExtra(OuterActivityStarter.Companion.getRedirectIntentKey(), cropIntent);
    activity.startActivityForResult(outerIntent, requestCode);
    return true;
  }

  /**
   * Resolves the data URI of a result intent to a path. It returns null for other document
   * authorities or URI schemes, and when the query finds no DATA value.
   */
  public static String getFilePath(Activity activity, Intent intent) {
    String realPath = null;
    Uri imageUri = intent.getData();
    if (DocumentsContract.isDocumentUri(activity, imageUri)) {

      String uid = DocumentsContract.getDocumentId(imageUri);
      if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
        // Media document IDs take the form type:number, and the part after the colon is the row
        // _ID, so image:42 selects _ID=42.
        String id = uid.split(":")[1];
        String selection = MediaStore.Images.Media._ID + "=?";
        realPath = queryImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            selection, new String[] {id});

      } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
        // Only a numeric document id is handled here; any other id leaves the path null.
        try {
          Uri contentUri = ContentUris.withAppendedId(
              Uri.parse("content://downloads/public_downloads"), Long.valueOf(uid));
          realPath = queryImagePath(activity, contentUri, null, null);
        } catch (NumberFormatException e) {
          realPath = null;
        }
      }
    } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
      // A content URI that is not a document URI is queried directly for its DATA column.
      realPath = queryImagePath(activity, imageUri, null, null);
    } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
      // A file URI already carries the path.
      realPath = imageUri.getPath();
    }
    return realPath;
  }

  /**
   * Returns the DATA column of the first row, or null when the cursor is null or empty or has no
   * such column. A non-null cursor is closed after it is read.
   */
  private static String queryImagePath(Activity activity, Uri uri, String where, String[] whereArgs) {
    String path = null;
    Cursor cursor = activity.getContentResolver().query(uri, null, where, whereArgs, null);
    if (cursor != null) {
      if (cursor.moveToFirst() && (cursor.getCount() > 0)) {
        int coln = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (coln >= 0) {
          path = cursor.getString(coln);
        }
      }
      cursor.close();
    }
    return path;
  }

  public static Uri getFileUri(Context context, File file) {
    // Both arguments are required, and a null context or file throws NullPointerException.
    if (context == null || file == null) {
      throw new NullPointerException();
    }
    Uri uri = null;
    // From API 24 on, the file is exposed through the FileProvider registered under
    // com.eldero.fileprovider, because plain file URIs cannot be shared with other apps there.
    // Earlier versions use Uri.fromFile.
    if (Build.VERSION.SDK_INT >= 24) {
      uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.eldero.fileprovider", file);
    } else {
      uri = Uri.fromFile(file);
    }
    return uri;
  }
}
