/*
 * Lists files under external storage (type 1) or under FileHelper.getRootPath() (type 2) and lets
 * the user move a file into the vault or restore it from there. initView reads the type and
 * subscribes to UpdateFileExplorerEvent. refreshView picks the permission or list container and
 * calls refreshList, which loads the starting directory only while its load flag is unset.
 * loadDirectory lists, filters and sorts a folder and binds an adapter whose callbacks lead to
 * encryptFile or decryptFile. Each of those updates the cache, removes the row at the clicked
 * index and posts an event, so a fragment of the other type reloads from the top.
 */
package com.valsavia.camerascaner.view.fragment;

import android.Manifest;
import android.app.ui.PermissionTransferUI;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.camerascaner.entity.EntryptEntity;
import com.valsavia.camerascaner.entity.event.UpdateFileExplorerEvent;
import com.valsavia.camerascaner.view.delegate.FileExplorerAdapter;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.BaseFragment;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.DialogClickListener;
import com.valsavia.dtxiaoting.EventBus;
import com.valsavia.dtxiaoting.FileHelper;
import com.valsavia.dtxiaoting.FileItemListener;
import com.valsavia.dtxiaoting.PermissionHelper;
import com.valsavia.dtxiaoting.SignatureHasher;
import com.yjwl.ftpds.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件加密
 */
public class FileEncryptFragment extends BaseFragment {

    @BindView(R.id.k2)
    public RecyclerView mRecyclerView;

    @BindView(R.id.no)
    public TextView mTvPath;

    @BindView(R.id.i2)
    public LinearLayout mLlTop;

    @BindView(R.id.df)
    public TextView mEmptyView;

    @BindView(R.id.i0)
    public LinearLayout mllSucView;

    @BindView(R.id.kb)
    public RelativeLayout mrlFailView;

    /**
     * Read once when the fragment is created. It is the upper limit for the up button, and
     * loadDirectory swaps this prefix for a label in the path header.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getPath();
    public String currentPath = rootPath;
    /**
     * Set from the "type" argument. With 1 the fragment lists plain files from rootPath and offers
     * encryption. With 2 it lists vault files and offers decryption. With any other value
     * refreshList loads nothing.
     */
    public int fileType;
    /**
     * These flags stop onResume and onHiddenChanged from reloading the start folder, which would
     * throw away the user's navigation. An event for the other type clears them, and so does
     * onDestroyView.
     */
    public boolean rootLoaded = false;
    public boolean externalLoaded = false;

    public FileEncryptFragment() {
        super(R.layout.ab);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            fileType = bundle.getInt("type");
        }
        //观察者设定  订阅
        Disposable rxSubscription = EventBus.getInstance()
                .observeType(UpdateFileExplorerEvent.class)
                .subscribe(event -> onUpdateEvent(event));
        this.disposables.add(rxSubscription);
    }

    private void onUpdateEvent(UpdateFileExplorerEvent event) throws Exception {
        // An event carries the type of the fragment that posted it, so the poster ignores its own
        // event. For example, encrypting in a type-1 fragment posts type 1, a type-2 fragment sees
        // 1 != 2, clears both flags and reloads its list.
        if (fileType != event.getType()) {
            rootLoaded = externalLoaded = false;
            refreshList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view gets a fresh adapter on the next refreshList. Without
        // this the new RecyclerView would stay empty.
        rootLoaded = false;
        externalLoaded = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @OnClick(R.id.n8)
    public void onViewClicked() {
        // Moves one level up and reloads the list. Nothing happens once currentPath equals
        // rootPath.
        if (currentPath != null && !currentPath.equals(rootPath)) {
            currentPath = new File(currentPath).getParent();
            loadDirectory(currentPath);
        }
    }

    public void refreshView() {
        // The permission check only switches which container is visible. refreshList makes the
        // same check again, so nothing is listed until permission is granted.
        if (AppUtils.hasCachePermission(getActivity())) {
            mllSucView.setVisibility(View.VISIBLE);
            mrlFailView.setVisibility(View.GONE);
        } else {
            mllSucView.setVisibility(View.GONE);
            mrlFailView.setVisibility(View.VISIBLE);
        }
        refreshList();
    }

    @Override
    public void refreshList() {
        if (AppUtils.hasCachePermission(getActivity())) {
            // Only the starting directory is loaded here, and only once per flag. Moving into
            // folders and back up goes straight through loadDirectory.
            if (fileType == 1) {
                if (!rootLoaded) {
                    loadDirectory(rootPath);
                    rootLoaded = true;
                }
            } else if (fileType == 2) {
                if (!externalLoaded) {
                    loadDirectory(FileHelper.getRootPath());
                    externalLoaded = true;
                }
            }
        }
    }

    /**
     * 打开目录
     */
    public final void loadDirectory(String path) {
        try {
            // The path header shows only below the two start folders. The rootPath prefix is shown
            // as "手机内存", so rootPath + "/DCIM/Camera" is shown as 手机内存/DCIM/Camera.
            if (!TextUtils.equals(path, rootPath) && !TextUtils.equals(path, FileHelper.getRootPath())) {
                mTvPath.setText(path.replace(rootPath, "手机内存"));
                mLlTop.setVisibility(View.VISIBLE);
            } else {
                mLlTop.setVisibility(View.GONE);
            }

            File file = new File(path);
            File[] files = file.listFiles();
            // listFiles returns null when the path is not a directory or cannot be listed.
            // Treating that as an empty array shows the empty message instead of failing.
            if (files == null) {
                files = new File[0];
            }
            sortFiles(files);

            //最后显示的数据列表（排除 .文件夹）
            ArrayList<File> rstFiles = new ArrayList<>();
            for (File f : files) {
                String name = f.getName();
                //过滤 系统文件
                if (f.isDirectory() && name.startsWith(".")) {
                    continue;
                }
                rstFiles.add(f);
            }
            if (rstFiles.size() == 0) {
                //显示暂无文件
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setText(fileType == 1 ? "暂无文件" : "暂无已加密文件");
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every load. The position passed to each callback is the
            // index in rstFiles, and encryptFile and decryptFile use it to remove the row.
            mRecyclerView.setAdapter(new FileExplorerAdapter(fileType, rstFiles, getActivity(), new FileItemListener() {
                @Override
                public void onItemClick(File file, int position) {
                    //1.打开文件或者文件夹
                    if (file.isDirectory()) {
                        if (file.canRead()) {
                            currentPath = file.getAbsolutePath();
                            FileEncryptFragment.this.loadDirectory(currentPath);
                        } else {
                            ToastUtils.showShort("[" + file.getName() + "] folder can't be read!");
                        }
                    } else {
                        // A tapped file asks for confirmation first. The confirm button runs
                        // encryption for type 1 and decryption otherwise.
                        showDialog("", fileType == 1 ? "确定要加密该文件?" : "确定要解密该文件?", "取消", null, fileType == 1 ? "加密" : "解密", new DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(fileType == 1) {
                                    encryptFile(file, position);
                                } else {
                                    decryptFile(file, position);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onEncryptClick(File file, int position) {
                    // These item actions run without the confirmation dialog.
                    encryptFile(file, position);
                }

                @Override
                public void onDecryptClick(File file, int position) {
                    decryptFile(file, position);
                }
            }));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加密文件
     */
    public final void encryptFile(File file, int index) {
        // After a successful move, the cache entry is stored under SignatureHasher.hash(name).
        // decryptFile later looks it up by hashing the vault file's name, so the two names must
        // match. getAbsolutePath still gives the original location, because a File object only
        // wraps a path string. On failure the list and the cache stay unchanged.
        if (FileHelper.moveToVault(file)) {
            //1.记录原文件信息到缓存
            String name = file.getName();
            FileHelper.deleteFile(name);
            CacheHelper.saveToAllCaches(SignatureHasher.hash(name), new EntryptEntity(file.getAbsolutePath(), file.getName()));
            //2.刷新列表
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null) {
                FileExplorerAdapter explorerAdapter = (FileExplorerAdapter) adapter;
                // The index must still match this row in the adapter's list. When the last row is
                // removed, the empty message replaces the list.
                explorerAdapter.getFiles().remove(index);
                explorerAdapter.notifyDataSetChanged();
                if (explorerAdapter.getFiles().size() == 0) {
                    //显示暂无文件
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(fileType == 1 ? "暂无文件" : "暂无已加密文件");
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
            //3.更新另外tab页视图
            EventBus.getInstance().post(new UpdateFileExplorerEvent(fileType));
            ToastUtils.showShort("加密成功");
        } else {
            ToastUtils.showShort("加密失败");
        }
    }

    /**
     * 解密文件
     */
    public final void decryptFile(File file, int index) {
        // If the cache entry is missing or the restore fails, the method stops before the cache or
        // the list change. The key is removed only after the file has been restored to its
        // recorded path.
        String hash = SignatureHasher.hash(file.getName());
        EntryptEntity entryptEntity = (EntryptEntity) CacheHelper.readObjectWithFallback(hash);
        if (entryptEntity == null) {
            ToastUtils.showShort("解密失败");
            return;
        }
        if (!FileHelper.restoreFile(file, entryptEntity.getFilePath())) {
            ToastUtils.showShort("解密失败");
            return;
        }
        CacheHelper.removeKey(hash);
        //刷新列表
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            FileExplorerAdapter explorerAdapter = (FileExplorerAdapter) adapter;
            explorerAdapter.getFiles().remove(index);
            explorerAdapter.notifyDataSetChanged();
            if (explorerAdapter.getFiles().size() == 0) {
                //显示暂无文件
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setText(fileType == 1 ? "暂无文件" : "暂无已加密文件");
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        //更新另外tab页视图
        EventBus.getInstance().post(new UpdateFileExplorerEvent(fileType));
        ToastUtils.showShort("解密成功");
    }

    /**
     * 文件排序：目录在前，再按名称（忽略大小写）
     */
    public final void sortFiles(File[] files) {
        if (files != null && files.length > 1) {
            // Folders come before files, then names compare ignoring case. For example, folder
            // "b", file "A.txt" and folder "a" sort as a, b, A.txt.
            Arrays.sort(files, (f1, f2) -> {
                if (f1.isDirectory() && f2.isFile()) {
                    return -1;
                }
                if (f1.isFile() && f2.isDirectory()) {
                    return 1;
                }
                return f1.getName().compareToIgnoreCase(f2.getName());
            });
        }
    }

    @OnClick({R.id.bk})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bk) {
            // Shows a tip that asks for storage read and write permission. Once permission is
            // granted, refreshView shows the list and loads the start folder.
            PermissionTransferUI.showPermissionTip(getActivity(), new PermissionTransferUI.PtVO().setTitle("加密")
                    .setImgLogoID(R.drawable.au)
                    .setContent("\n\n\n\n温馨提醒：为了正常显示加密和未加密文件，需要您授权存储权限~\n\n\n\n")
                    .setCancel("返回").setOk("前去授权"), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionHelper.PermissionListener() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            refreshView();
                        }
                    });
        }
    }
}
