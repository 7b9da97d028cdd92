package com.valsavia.camerascaner.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.squareup.picasso.Picasso;

/** One example photo over the whole screen; a tap closes it. */
public class ImageViewerActivity extends BaseAppCompatActivity {

    public static void start(Activity activity, String path) {
        activity.startActivity(new Intent(activity, ImageViewerActivity.class).putExtra("path", path));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Picasso.get().load(getIntent().getStringExtra("path")).into(imageView);
    }
}
