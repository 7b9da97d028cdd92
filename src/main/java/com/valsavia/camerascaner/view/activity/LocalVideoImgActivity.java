/*
 * Shows a list of local media and document files gathered by the WeChat or QQ scanners, chosen by
 * the startType extra, and lets the user open, export or delete them. onCreate reads the three
 * extras, sets up the FileAdapter and a Picasso instance with a video request handler, then calls
 * loadFiles. loadFiles scans on a background thread, sorts the files newest first and swaps the
 * result into the adapter's list on the UI thread. That list is the shared state: opening,
 * exporting and deleting all index into it by position, and deletions remove entries from it
 * before notifying the adapter.
 */
package com.valsavia.camerascaner.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valsavia.camerascaner.entity.FileEntity;
import com.valsavia.dtxiaoting.BaseItemAdapter;
import com.valsavia.dtxiaoting.BaseRecyclerAdapter;
import com.valsavia.dtxiaoting.VideoRequestHandler;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.DocumentOpener;
import com.valsavia.dtxiaoting.DcimDirectory;
import com.valsavia.dtxiaoting.FileIconMapper;
import com.valsavia.dtxiaoting.FileUtils;
import com.valsavia.dtxiaoting.ItemHolder;
import com.valsavia.dtxiaoting.MediaScanner;
import com.valsavia.dtxiaoting.MediaTypeListener;
import com.valsavia.dtxiaoting.QqFileScanner;
import com.valsavia.dtxiaoting.WeChatMediaScanner;
import com.yjwl.ftpds.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Serves as both the row-click and the row-button listener for its own adapter, so taps on a list
 * row and on the three buttons in each row all come back to this activity.
 */
public class LocalVideoImgActivity extends BaseAppCompatActivity implements BaseItemAdapter.OnItemClickListener, BaseItemAdapter.OnItemChildClickListener {
    @BindView(R.id.p5)
    public RelativeLayout vgTip;
    @BindView(R.id.oc)
    public TextView tvTip;

    /**
     * Intent extra keys that start writes and onCreate reads back.
     */
    public static final String EXTRA_START_TYPE = "startType";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TIPS = "tips";
    /**
     * Category selector copied from the intent; it defaults to 31 when the extra is absent, which
     * loadFiles maps to the first WeChat category.
     */
    public int startType;
    public String title;
    public String tips;
    public FileAdapter adapter;
    @BindView(R.id.ke)
    public RecyclerView rv;
    @BindView(R.id.bq)
    public TextView btn_delete_all;
    /**
     * Built in onCreate with a VideoRequestHandler added; image and video thumbnails in
     * loadThumbnail are loaded through this instance.
     */
    public Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h);
        setDisplayHomeAsUpEnabled(true);
        // Binding must happen before any bound field such as rv or tvTip is used below, or those
        // fields are still null.
        ButterKnife.bind(this);
        startType = getIntent().getIntExtra(EXTRA_START_TYPE, 31);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        tips = getIntent().getStringExtra(EXTRA_TIPS);
        // Starts with no data; loadFiles later clears and fills the list returned by getData().
        adapter = new FileAdapter(R.layout.al, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A one-column grid with vertical orientation lays the rows out as a plain vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.a7, null);
        adapter.setEmptyView(emptyView);
        adapter.openLoadAnimation();
        rv.setAdapter(adapter);
        Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
        builder.addRequestHandler(new VideoRequestHandler());
        picasso = builder.build();
        setTitle(title);
        tvTip.setText(tips);
        // Runs last because its background result is posted straight into the adapter and
        // loadView, which must already be set up.
        loadFiles();
    }


    @BindView(R.id.ac)
    public RelativeLayout loadView;

    /**
     * Asks for confirmation, then deletes every listed file from disk; with an empty list it only
     * shows a toast. Entries whose delete returns false or throws stay in the list. For example,
     * with 5 rows of which 2 fail to delete, the list ends up showing just those 2.
     */
    @OnClick(R.id.bq)
    public void onDeleteAllClicked() {
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("已经清空");
            return;
        }
        final String content = "是否清除这" + adapter.getData().size() + "个文件？";
        final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("清除全部（请谨慎操作）").
                setContentText(content).
                setCancelText("取消").setConfirmText("清除")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Deleted entries are collected and removed after the loop, because
                        // removing from adapter.getData() while iterating over it would throw
                        // ConcurrentModificationException.
                        List<FileEntity> deleted = new ArrayList<>();
                        for (FileEntity fileEntity : adapter.getData()) {
                            try {
                                if (FileUtils.delete(new File(fileEntity.getFullPath()))) {
                                    deleted.add(fileEntity);
                                }
                            } catch (Exception e) {

                            }
                        }
                        adapter.getData().removeAll(deleted);
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /**
     * Binds a FileEntity to a row: name, modification date, size text, thumbnail, and three
     * clickable child views whose taps reach onItemChildClick.
     */
    public class FileAdapter extends BaseItemAdapter<FileEntity, ItemHolder> {


        public FileAdapter(int layoutResId, List<FileEntity> data) {
            super(layoutResId, data);
        }

        /**
         * For QQ, WeChat and download entries, FileIconMapper picks an icon by document type and
         * may call onImage, onAudio or onVideo to start a Picasso load into the row's image view.
         * Any other type gets one fixed drawable. A returned resource other than -1 is set
         * directly on view, while -1 leaves the image to the callbacks.
         */
        public final void loadThumbnail(final ItemHolder holder, ImageView view, int type, final FileEntity entity) {
            switch (type) {
                case FileEntity.TYPE_QQ:
                case FileEntity.TYPE_WECHAT:
                case FileEntity.TYPE_DOWNLOAD: {
                    int resource = FileIconMapper.getMediaIconResource(entity.getDocumentType(), new MediaTypeListener() {
                        @Override
                        public void onImage() {
                            RequestCreator imageRequest = picasso.load("file://" + entity.getFullPath());
                            imageRequest.placeholder(R.drawable.bl);
                            imageRequest.resize(200, 200);
                            imageRequest.into((ImageView) holder.getView(R.id.fw));
                        }

                        @Override
                        public void onAudio() {
                            RequestCreator imageRequest = picasso.load(R.drawable.bj);
                            imageRequest.placeholder(R.drawable.bj);
                            imageRequest.resize(200, 200);
                            imageRequest.into((ImageView) holder.getView(R.id.fw));
                        }

                        @Override
                        public void onVideo() {
                            // The path is prefixed with VideoRequestHandler.PREFIX and a colon so
                            // the request reaches the handler registered in onCreate.
                            RequestCreator imageRequest = picasso.load(VideoRequestHandler.PREFIX + ":" + entity.getFullPath());
                            imageRequest.placeholder(R.drawable.bp);
                            imageRequest.resize(200, 200);
                            imageRequest.into((ImageView) holder.getView(R.id.fw));
                        }
                    });
                    if (resource != -1) {
                        view.setImageDrawable(ContextCompat.getDrawable(context, resource));
                    }
                }
                break;
                default:
                    view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bo));
                    break;
            }
        }

        @Override
        public void convert(ItemHolder helper, FileEntity item) {
            File file = new File(item.getFullPath());
            String date = DateUtils.format(new Date(file.lastModified()), "yyyy/MM/dd");
            helper.setText(R.id.n5, item.getFileName());
            helper.setText(R.id.n7, date);
            helper.setText(R.id.n6, FileUtils.getFileInfo(item.getFullPath()));
            // Registering these ids sends taps on them to onItemChildClick instead of onItemClick.
            helper.addOnClickListener(R.id.g1);
            helper.addOnClickListener(R.id.gc);
            helper.addOnClickListener(R.id.g0);
            loadThumbnail(helper, helper.getView(R.id.fw), item.getType(), item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        openFile(position);
    }

    @Override
    public void onItemChildClick(final BaseItemAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.gc://open
                openFile(position);
                break;
            case R.id.g1: {//export
                String targetPath = exportFile(position);
                if (targetPath == null) {
                    return;
                }
                final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                String content = "你可以在工作室里查看导出的视频，视频路径：" + targetPath;
                dialog.setTitleText("导出成功")
                        .setContentText(content)
                        .setConfirmText("确定")
                        .show();
            }
            break;
            case R.id.g0: {//delete

                // The entity and File are captured before the dialog shows, so the confirm handler
                // removes this exact entity even if the list's positions have shifted in the
                // meantime.
                final FileEntity entity = (FileEntity) adapter.getData().get(position);
                final File file = new File(entity.getFullPath());
                String fileSize = FileUtils.getFileSize(file);
                String content = "文件大小：" + fileSize + "\n创建日期：" + DateUtils.format(new Date(file.lastModified()), "yyyy/MM/dd HH:mm");
                final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("确定删除").
                        setContentText(content).
                        setCancelText("取消").setConfirmText("删除")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The entry is removed only when the delete succeeds, but the
                                // adapter is notified either way.
                                if (FileUtils.delete(file)) {
                                    adapter.getData().remove(entity);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }).show();
            }
            break;
        }
    }

    /**
     * Shows the loading view, scans on a new thread and hands the result back to the UI thread,
     * where the adapter's list is replaced and the loading view hidden. Each call starts a
     * separate thread, and results are applied in whichever order those threads finish.
     */
    public final void loadFiles() {
        loadView.setVisibility(View.VISIBLE);
        // Captured as a final local, so the thread uses the value startType had when this method
        // was called.
        final int startType = this.startType;
        Thread thread = new Thread() {
            @Override
            public void run() {
                List<FileEntity> fileEntities = null;
                // Values 31 to 36 select WeChat scanner categories and 91 to 96 select QQ scanner
                // categories; any other value leaves fileEntities null, which ends in an empty
                // list.
                switch (startType) {

                    case 31:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("图片");
                        break;
                    case 32:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("视频");
                        break;
                    case 33:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("音频");
                        break;
                    case 34:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("文档");
                        break;
                    case 35:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("朋友圈");
                        break;
                    case 36:
                        fileEntities = WeChatMediaScanner.getInstance().loadFilesByType("聊天");
                        break;
                    case 91:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("图片");
                        break;
                    case 92:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("视频");
                        break;
                    case 93:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("音频");
                        break;
                    case 94:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("文档");
                        break;
                    case 95:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("其它");
                        break;
                    case 96:
                        fileEntities = QqFileScanner.getInstance().getFilesByType("聊天");
                        break;

                }
                if (fileEntities != null) {
                    // newest first
                    Collections.sort(fileEntities, new Comparator<FileEntity>() {
                        @Override
                        public int compare(FileEntity o1, FileEntity o2) {
                            // o2 is compared against o1 so that newer files sort first. For
                            // example, o1 modified at 1000 and o2 at 3000 gives r = 2000 > 0, so
                            // the method returns 1 and o2 goes before o1. The sign is mapped to
                            // plus or minus 1 instead of casting r to int, which could truncate a
                            // large long difference and flip its sign.
                            long lastModified2 = new File(o2.getFullPath()).lastModified();
                            long lastModified1 = new File(o1.getFullPath()).lastModified();
                            long r = lastModified2 - lastModified1;
                            if (r > 0)
                                return 1;
                            else if (r < 0)
                                return -1;
                            return 0;
                        }
                    });
                }
                final List<FileEntity> found = fileEntities;
                LocalVideoImgActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter's list is cleared and refilled here on the UI thread rather
                        // than on the scan thread, since the RecyclerView reads that list.
                        adapter.getData().clear();
                        if (found != null) {
                            adapter.getData().addAll(found);
                        }
                        adapter.notifyDataSetChanged();
                        loadView.setVisibility(View.GONE);
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Passes the path and document type to DocumentOpener; any exception, including an
     * out-of-range position, is printed and otherwise ignored.
     */
    public final void openFile(final int position) {
        try {
            FileEntity entity = adapter.getData().get(position);
            DocumentOpener.open(entity.getFullPath(), entity.getDocumentType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the file at position into the DCIM path under a name made of a fixed prefix, the
     * current time in milliseconds and the document type as extension, for example type mp4 at
     * time 12345 gives the prefix, an underscore and 12345.mp4. Returns null when the copy fails;
     * on success the new path goes to MediaScanner.scanFile and is returned.
     */
    public final String exportFile(int position) {
        FileEntity entity = adapter.getData().get(position);
        File file = new File(entity.getFullPath());
        String suffix = "." + entity.getDocumentType();
        String targetFileName = "导出_" + System.currentTimeMillis() + suffix;
        String targetPath = DcimDirectory.getDcimPath() + File.separator + targetFileName;
        if (!FileUtils.copy(file.getAbsolutePath(), targetPath, null)) {
            return null;
        }
        MediaScanner.scanFile(getApplication(), targetPath);
        return targetPath;
    }

    /**
     * Packs the three extras that onCreate reads back and launches the activity through
     * BaseUtils.startIntentGlobal instead of activity.startActivity.
     */
    public static void start(Activity activity, int startType, String title, String tips) {
        Intent intent = new Intent(activity, LocalVideoImgActivity.class);
        intent.putExtra(EXTRA_START_TYPE, startType);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TIPS, tips);
        BaseUtils.startIntentGlobal(intent);
    }
}
