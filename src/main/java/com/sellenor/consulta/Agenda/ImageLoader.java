package com.sellenor.consulta.Agenda;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills an ImageView with the photo at a URL: downloaded off the main thread, set on the main
 * thread, and kept in memory so that a row drawn again is not downloaded again.
 */
public class ImageLoader {
    /**
     * Only the main thread touches this map: DisplayImage sets views and onPostExecute runs on the
     * main thread, so a plain HashMap needs no lock. Entries are kept for the loader's whole life.
     */
    private final Map<String, Bitmap> memoria = new HashMap<String, Bitmap>();

    /**
     * The context is not kept: SingleItemView creates its loader before it has a base context.
     */
    public ImageLoader(Context context) {
    }

    /**
     * A null URL, or one whose download fails, leaves the view as it is.
     */
    public void DisplayImage(String url, ImageView imageView) {
        if (url == null) {
            return;
        }
        Bitmap bitmap = memoria.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The thread pool lets several rows download at once instead of queueing behind each
            // other on AsyncTask's serial default executor.
            new CargaImagen(url, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private class CargaImagen extends AsyncTask<Void, Void, Bitmap> {
        private final String url;
        private final ImageView imageView;

        CargaImagen(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                InputStream is = new URL(url).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed download stores nothing, so the next DisplayImage for that URL tries again.
            if (bitmap != null) {
                memoria.put(url, bitmap);
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
