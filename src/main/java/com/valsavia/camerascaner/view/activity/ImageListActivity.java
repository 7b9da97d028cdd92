/*
 * Shows a two-column grid of bundled asset images and opens the tapped one in ImageViewerActivity.
 * onCreate binds the views, builds the path list, then hands that same list to the adapter.
 * Because of this, the index a cell is drawn from is the same index used to look up the path on
 * click.
 */
package com.valsavia.camerascaner.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.squareup.picasso.Picasso;
import com.valsavia.dtxiaoting.BaseRecyclerAdapter;
import com.valsavia.dtxiaoting.BaseViewHolder;
import com.yjwl.ftpds.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListActivity extends BaseAppCompatActivity implements BaseRecyclerAdapter.OnItemClickListener{

    @BindView(R.id.k2)
    public RecyclerView rv;
    public List<String> imagePaths;
    public ImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        // Must run after setContentView and before rv is used below, because it fills rv from the
        // layout just set.
        ButterKnife.bind(this);
        setDisplayHomeAsUpEnabled(true);
        loadImagePaths();
        adapter = new ImageAdapter(R.layout.ak, imagePaths);
        adapter.setOnItemClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    public final void loadImagePaths() {
        imagePaths = new ArrayList<>();
        for (int i=1;i<35;i++){
            imagePaths.add("file:///android_asset/img_show/img_show_" + i + ".jpg");
        }
    }

    public class ImageAdapter extends BaseRecyclerAdapter<String, BaseViewHolder>{
        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Picasso loads the image off the main thread and cancels any pending request for the
            // same ImageView when the cell is rebound.
            Picasso.get().load(item).into((ImageView)helper.getView(R.id.fi));
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        // position indexes imagePaths directly, which holds because the adapter was built from
        // this list.
        ImageViewerActivity.start(this, imagePaths.get(position));
    }
}
