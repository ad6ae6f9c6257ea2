// Stand-in for the support Palette library (com.android.support:palette-v7): finds the light
// vibrant colour of a bitmap.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Map;

public final class Palette {

    private final Swatch lightVibrant;

    private Palette(Swatch lightVibrant) {
        this.lightVibrant = lightVibrant;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    /** The most common light (lightness 0.55 and up), saturated (0.35 and up) colour, or null. */
    public Swatch getLightVibrantSwatch() {
        return lightVibrant;
    }

    public static final class Builder {

        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public AsyncTask<Bitmap, Void, Palette> generate(final PaletteAsyncListener listener) {
            return new AsyncTask<Bitmap, Void, Palette>() {
                @Override
                protected Palette doInBackground(Bitmap... params) {
                    return generate();
                }

                @Override
                protected void onPostExecute(Palette palette) {
                    listener.onGenerated(palette);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        }

        Palette generate() {
            float scale = Math.min(1f, 100f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), false);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
            float[] hsl = new float[3];
            int best = 0;
            int bestCount = 0;
            for (int pixel : pixels) {
                // 5 bits per channel, so that near colours count together
                int colour = Color.rgb(Color.red(pixel) & 0xF8, Color.green(pixel) & 0xF8, Color.blue(pixel) & 0xF8);
                ColorUtils.colorToHSL(colour, hsl);
                if (Color.alpha(pixel) < 128 || hsl[1] < 0.35f || hsl[2] < 0.55f) {
                    continue;
                }
                Integer count = counts.get(colour);
                count = count == null ? 1 : count + 1;
                counts.put(colour, count);
                if (count > bestCount) {
                    best = colour;
                    bestCount = count;
                }
            }
            // The most frequent 5-bit colour that passes the two minimums is picked here; the
            // library's light vibrant target also scores each swatch by how near its lightness and
            // saturation are to targets above those minimums, so on the same bitmap the library
            // may pick another colour.
            return new Palette(bestCount == 0 ? null : new Swatch(best));
        }
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {

        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }
    }
}
