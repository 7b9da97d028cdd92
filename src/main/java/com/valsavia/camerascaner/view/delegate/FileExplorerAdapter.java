/*
 * Shows a list of files as RecyclerView rows, each with the file name and a description. For a
 * folder the description is its child count; for a file it is the type and size, and the icon is
 * chosen by media type. Folders show a right-hand indicator, while plain files show a lock button
 * whose icon and click action depend on mode: the listener's decrypt callback runs when mode is 2,
 * encrypt otherwise. Row clicks go to the listener's item callback. Drawables are loaded on first
 * need and reused for all rows.
 */
package com.valsavia.camerascaner.view.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsavia.camerascaner.entity.FileEntity;
import com.valsavia.dtxiaoting.FileItemListener;
import com.valsavia.dtxiaoting.MediaUtils;
import com.yjwl.ftpds.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<File> files;
    public FileItemListener listener;
    // 2 = unlock mode, anything else = lock mode
    public int mode;

    public FileExplorerAdapter(int mode,List<File> files, Context context, FileItemListener listener) {
        this.mode=mode;
        this.files = files;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return files == null ? 0 : files.size();
    }

    /**
     * Icons are cached lazily per adapter, so each drawable is fetched from resources once rather
     * than on every bind.
     */
    public Drawable folderIcon,fileIcon,imageIcon,videoIcon,lockedIcon,lockIcon;
    /**
     * Holds the most recently bound holder; every call to onBindViewHolder overwrites it.
     */
    public ViewHolder holder;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the requested position, leaving that
        // row's views as they were.
        if (files == null || files.size() <= position) return;
        final File file = files.get(position);
        this.holder = (ViewHolder) holder;
        this.holder.mTvName.setText(TextUtils.isEmpty(file.getName()) ? "" : file.getName());
        String desc = "";
        if (file.isDirectory()) {
            // list() returns null when the path cannot be listed; that case counts as 0, so such a
            // folder reads "0项" the same as an empty one.
            String[] children = file.list();
            desc = (children == null ? 0 : children.length) + "项";
            if (folderIcon == null)
                folderIcon = ContextCompat.getDrawable(context, R.mipmap.l);
            this.holder.mIvIcon.setImageDrawable(folderIcon);
            this.holder.mIvRight.setVisibility(View.VISIBLE);
            this.holder.mIvLock.setVisibility(View.GONE);
        } else {
            String type = MediaUtils.getExtension(file.getAbsolutePath());
            desc = "类型：" + type + "    大小：" + FileEntity.getFileSizeStr(file.length());
            if (MediaUtils.isImage(type)) {
                if (imageIcon == null)
                    imageIcon = ContextCompat.getDrawable(context, R.mipmap.n);
                this.holder.mIvIcon.setImageDrawable(imageIcon);
            } else if (MediaUtils.isVideo(type)) {
                if (videoIcon == null)
                    videoIcon = ContextCompat.getDrawable(context, R.mipmap.m);
                this.holder.mIvIcon.setImageDrawable(videoIcon);
            } else {
                if (fileIcon == null)
                    fileIcon = ContextCompat.getDrawable(context, R.mipmap.k);
                this.holder.mIvIcon.setImageDrawable(fileIcon);
            }
            if (mode == 2) {
                if(lockedIcon==null)
                    lockedIcon = ContextCompat.getDrawable(context, R.mipmap.o);
                this.holder.mIvLock.setImageDrawable(lockedIcon);
            }else{
                if(lockIcon==null)
                    lockIcon = ContextCompat.getDrawable(context, R.mipmap.s);
                this.holder.mIvLock.setImageDrawable(lockIcon);
            }
            // Visibility is set in both branches because holders are recycled: a row reused from a
            // folder must hide the right indicator and show the lock again.
            this.holder.mIvRight.setVisibility(View.GONE);
            this.holder.mIvLock.setVisibility(View.VISIBLE);
            this.holder.mIvLock.setOnClickListener(view -> lockClick(file, position, view));
        }
        this.holder.mTvDesc.setText(desc);
        // Listeners are set again on every bind, so the captured file and position match the row
        // currently shown.
        this.holder.itemView.setOnClickListener(view -> click(file, position, view));
    }

    private void lockClick(File file, int position, View view) {
        if (listener != null) {
            if(mode==2){
                listener.onDecryptClick(file, position);
            }else{
                listener.onEncryptClick(file, position);
            }
        }
    }

    private void click(File file, int position, View view) {
        if (listener != null) {
            listener.onItemClick(file, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.aj, parent, false);
        return new ViewHolder(view);
    }

    public List<File> getFiles() {
        // Returns a new empty list when none was given, so callers never get null; changes to that
        // empty list do not reach the adapter.
        return files == null ? new ArrayList<File>() : files;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.g6)
        public ImageView mIvIcon;
        @BindView(R.id.nl)
        public TextView mTvName;
        @BindView(R.id.n1)
        public TextView mTvDesc;
        @BindView(R.id.gf)
        public ImageView mIvRight;
        @BindView(R.id.g_)
        public ImageView mIvLock;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
