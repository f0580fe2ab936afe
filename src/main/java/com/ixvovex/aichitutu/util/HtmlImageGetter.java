/*
 * Supplies the images for Html.fromHtml text shown in a TextView. getDrawable returns a
 * LevelListDrawable at once, with a placeholder at level 0 sized to the screen width, and starts a
 * LoadImage task that downloads the bitmap off the main thread. If the download succeeds,
 * onPostExecute adds the bitmap as level 1, rescales the bounds to the screen width and re-sets
 * the text so the TextView lays out again.
 */
package com.ixvovex.aichitutu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.ixvovex.aichitutu.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;
    /**
     * Read once in the constructor. Every image, placeholder or loaded, is drawn at this width.
     */
    private final int widthPixels;

    public HtmlImageGetter( Context c, TextView textView) {
        context = c;
        this.textView = textView;
        this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(final String source) {
        String sour = source;
        if (!TextUtils.isEmpty(sour)){
            // Strips backslashes and then double quotes left in the src value, so an escaped value
            // such as \"//host/a.png\" becomes //host/a.png.
            sour = sour.replaceAll("\\\\", "");
            sour = sour.replaceAll("\\\"", "");
        }

        final LevelListDrawable drawable = new LevelListDrawable();
        Drawable placeholder = context.getResources().getDrawable(R.mipmap.moren);
        drawable.addLevel(0, 0, placeholder);
        drawable.setBounds(0,0,widthPixels,placeholder.getIntrinsicHeight());
        // The same drawable object is passed to the task, which changes it later, so the reference
        // returned below shows the loaded image once it arrives.
        new LoadImage().execute(sour,drawable);

        return drawable;
    }

    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            source = "http:" + source;
            mDrawable = (LevelListDrawable) params[1];
            try {
                URL url = new URL(source);
                HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                try (InputStream in = urlConnection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                Log.e("onPostExecute", "onPostExecute: "+e.toString() );
                // A null bitmap makes onPostExecute skip its work, so the placeholder stays in
                // place.
                return null;
            }


        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if(bitmap != null){

                try {


                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, d);
                    mDrawable = fitToScreenWidth(context, mDrawable,bitmap.getWidth(),bitmap.getHeight());
                    // Switching to level 1 draws the bitmap instead of the placeholder.
                    mDrawable.setLevel(1);
                    // re-setting the text makes the TextView redraw with the loaded image
                    textView.invalidate();
                    textView.setText(textView.getText());
                }catch (Exception ex){
                    Log.e("onPostExecute", "onPostExecute: "+ex.toString() );
                }
            }
        }

        /**
         * Keeps the aspect ratio at screen width. With a 1080-pixel screen and a 600x400 bitmap,
         * the bounds become 1080 wide and 1080*400/600 = 720 high.
         */
        public LevelListDrawable fitToScreenWidth(Context context, LevelListDrawable drawable, int width, int height) {
            //这里的基础值一定要用屏幕宽度，因为外面图片本身太大控制不了
            drawable.setBounds(0,0,widthPixels,widthPixels * height / width);
            return drawable;
        }
    }
}
