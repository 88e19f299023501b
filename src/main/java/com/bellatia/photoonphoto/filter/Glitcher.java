package com.bellatia.photoonphoto.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Glitch effect: breaks bytes of a JPEG encoding of the photo and decodes what is left.
 */
public class Glitcher {

    /**
     * The photo is encoded as JPEG at the given quality. The image data after the header is cut
     * into as many parts as iterations; in each part the byte at seed percent of its length is
     * set to amount percent of 256. The same values always break the same bytes, so the same
     * photo gives the same result. The source bitmap is not changed. If the broken data cannot be
     * decoded, the unbroken encoding is decoded instead. A photo that could not be decoded (null)
     * gives null.
     */
    public static Bitmap glitch(Bitmap bitmap, int amount, int seed, int iterations, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] jpeg = out.toByteArray();

        byte[] data = jpeg.clone();
        int headerLength = getHeaderLength(data);
        // The last bytes hold the end-of-image marker
        int maxIndex = data.length - headerLength - 4;
        for (int i = 0; i < iterations && maxIndex > 0; i++) {
            // Part i spans maxIndex*i/iterations up to maxIndex*(i+1)/iterations, and the long
            // product keeps large data from overflowing int. E.g. maxIndex 1000, 4 iterations and
            // seed 50 break indexes 125, 375, 625 and 875.
            int minPartIndex = (int) ((long) maxIndex * i / iterations);
            int maxPartIndex = (int) ((long) maxIndex * (i + 1) / iterations);
            int index = minPartIndex + (int) ((maxPartIndex - minPartIndex) * seed / 100f);
            if (index > maxIndex) {
                index = maxIndex;
            }
            // Amount 50 writes (byte) 128; amount 100 gives 256, which the byte cast turns into 0.
            data[headerLength + index] = (byte) (int) (amount / 100f * 256);
        }

        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (result == null) {
            result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        if (result == null) {
            // Used when neither encoding decodes: a mutable copy of the unchanged source, so the
            // caller does not get the source bitmap itself.
            result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return result;
    }

    /**
     * Length of everything before the image data: up to the end of the start-of-scan segment
     * (marker FF DA, then its two-byte length).
     */
    private static int getHeaderLength(byte[] data) {
        for (int i = 0; i < data.length - 3; i++) {
            if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xFF) == 0xDA) {
                // The two-byte length counts itself but not the marker, so i + 2 + length is the
                // first byte after the segment.
                return i + 2 + ((data[i + 2] & 0xFF) << 8 | (data[i + 3] & 0xFF));
            }
        }
        // With no start-of-scan marker the whole data counts as header, so maxIndex is negative
        // and no byte is broken.
        return data.length;
    }
}
