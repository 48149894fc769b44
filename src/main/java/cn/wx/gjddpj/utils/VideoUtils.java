package cn.wx.gjddpj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class VideoUtils {

    public static void setImageUrl(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImageUrl2(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

}
