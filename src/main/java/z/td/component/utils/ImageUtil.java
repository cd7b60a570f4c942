package z.td.component.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picture files and bitmaps: GIF detection, scaled decoding, compression and drawing a drawable.
 */
public class ImageUtil {

    /** The longest side a picture is decoded to before it is uploaded. */
    private static final int MAX_SIDE = 1280;

    /** Whether the file is a GIF by its content (it starts with "GIF8"), whatever its name. */
    public static boolean isGifPictureReal(String path) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            // A file shorter than 4 bytes is not a GIF.
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            // A missing or unreadable file also counts as not a GIF.
            return false;
        }
    }

    /** The picture decoded with its longest side at most 1280 pixels (halved until it fits). */
    public static Bitmap getScaleImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // 4000x3000 gives 4000, 2000 and then 1000, so sample is 4; 2561 wide gives 1280 at 2, so
        // sample is 2. An undecodable file reports -1 and keeps sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        // A fresh Options object, so inJustDecodeBounds is off and pixels are decoded.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap as JPEG, its quality lowered in steps until it is at most maxKb kilobytes. */
    public static byte[] compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80 and so on down to 10; at 10 the result is returned even when it is
        // still over maxKb.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /** The drawable drawn into a new bitmap of its size. */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1; the size is clamped to 1, since a bitmap
        // needs a positive size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
