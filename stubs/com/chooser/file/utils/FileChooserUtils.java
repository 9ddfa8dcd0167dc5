/*
 * Stand-in for the file-chooser library, which is not served: a GET_CONTENT intent for any file,
 * carrying the wanted extensions as its data.
 */
package com.chooser.file.utils;

import android.content.Intent;
import android.net.Uri;

public class FileChooserUtils {
    public static Intent createGetContentIntent(Uri extensions) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(extensions, "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
