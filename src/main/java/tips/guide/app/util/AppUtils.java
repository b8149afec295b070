/*
 * Two context helpers: one reads a raw resource fully into a UTF-8 string, and the other opens the
 * app's store page, trying the market scheme first and falling back to the web page.
 */
package tips.guide.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    public static String readRawText(Context context, int rawId) {

        try (InputStream inputStream = context.getResources().openRawResource(rawId)) {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;

            // read returns -1 only at end of stream, and only count bytes are copied, so a short
            // final read adds no stale buffer bytes.
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }

            return outputStream.toString("UTF-8");

        } catch (IOException e) {
            // Wraps the checked exception so callers need no try block of their own.
            throw new RuntimeException(e);
        }
    }

    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached when no activity handles the market scheme; the web address is then tried
            // with the same package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
