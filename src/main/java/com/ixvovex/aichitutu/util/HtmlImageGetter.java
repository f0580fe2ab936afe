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
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView textView;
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
            sour = sour.replaceAll("\\\\", "");
            sour = sour.replaceAll("\\\"", "");
        }

        final LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable mD = context.getResources().getDrawable(R.mipmap.moren);
        mDrawable.addLevel(0, 0, mD);
        mDrawable.setBounds(0,0,widthPixels,mD.getIntrinsicHeight());
        new LoadImage().execute(sour,mDrawable);

        return mDrawable;
    }

    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            source = "http:" + source;
            mDrawable = (LevelListDrawable) params[1];
            TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }
            } };
            SSLContext sc = null;
            try {
                sc = SSLContext.getInstance("SSL");
                try {
                    sc.init(null, trustAllCerts, new SecureRandom());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            HostnameVerifier hv = new HostnameVerifier() {

                @Override
                public boolean verify(String arg0, SSLSession arg1) {
                    return true;
                }
            };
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
                return null;
            }


        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if(bitmap != null){

                try {


                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, d);
                    mDrawable = getDrawableAdapter(context, mDrawable,bitmap.getWidth(),bitmap.getHeight());
                    mDrawable.setLevel(1);
                    // re-setting the text makes the TextView redraw with the loaded image
                    textView.invalidate();
                    CharSequence t = textView.getText();
                    textView.setText(t);
                }catch (Exception ex){
                    Log.e("onPostExecute", "onPostExecute: "+ex.toString() );
                }
            }
        }

        public LevelListDrawable getDrawableAdapter(Context mContext, LevelListDrawable mDrawable, int width, int height) {
            //这里的基础值一定要用屏幕宽度，因为外面图片本身太大控制不了
            long mDesH = widthPixels * height / width;
            mDrawable.setBounds(0,0,widthPixels,(int)mDesH);
            return mDrawable;
        }
    }
}
