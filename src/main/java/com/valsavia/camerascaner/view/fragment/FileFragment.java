/*
 * Shows how much device storage is free and opens a file-category listing when one of twelve views
 * is clicked, but only after external storage permission is granted. ButterKnife binds the views
 * in onCreateView and releases them in onDestroyView. Between those two calls, onResume and
 * onHiddenChanged(false) refresh the labels and bar through updateStorageInfo. A click goes to
 * onViewClicked, which shows a permission prompt. On grant, onCategoryClicked turns the clicked id
 * into a numeric code, a title and a subtitle for LocalVideoImgActivity.start.
 */
package com.valsavia.camerascaner.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ui.PermissionTransferUI;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valsavia.camerascaner.view.activity.LocalVideoImgActivity;
import com.valsavia.dtxiaoting.PermissionHelper;
import com.valsavia.dtxiaoting.StorageUtils;
import com.yjwl.ftpds.R;

import java.util.List;

public class FileFragment extends Fragment {

    /**
     * Set by the generated binding during onCreateView and set back to null by unbind, so
     * updateStorageInfo only works while the view exists.
     */
    @BindView(R.id.oh)
    public TextView mTvUseable;
    @BindView(R.id.of)
    public TextView mTvTotal;
    @BindView(R.id.jt)
    public ProgressBar mProgress;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; it is null if onCreateView
     * never ran.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.aa, container, false);
        // Binding must follow inflate, since it looks up every required id in this view and throws
        // if one is missing.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 当Fragment重新显示时，更新存储信息
            updateStorageInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当Fragment重新显示时，更新存储信息
        updateStorageInfo();
    }

    /**
     * The view is final so the grant callback can pass the same clicked view on to
     * onCategoryClicked.
     */
    @OnClick({R.id.ic, R.id.ib, R.id.id, R.id.i_, R.id.i9, R.id.i8, R.id.hu, R.id.hw, R.id.hr, R.id.ht, R.id.hs, R.id.hv})
    public void onViewClicked(final View view) {
        // Only onGranted is overridden, so on denial this fragment does nothing further.
        PermissionTransferUI.showPermissionTip(getActivity(),
                new PermissionTransferUI
                        .PtVO()
                        .setTitle("隐私")
                        .setImgLogoID(R.drawable.au)
                        .setContent("\n\n\n\n温馨提醒：为了正常显示图片、视频、音频、文档、朋友圈等文件，需要您授权存储权限~\n\n\n\n")
                        .setCancel("返回")
                        .setOk("前去授权"),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        onCategoryClicked(view);
                    }
                });
    }

    /**
     * The lint suppression covers the label text built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    public final void updateStorageInfo() {
        // Index 0 is read as available bytes and index 1 as total bytes; requireContext throws if
        // the fragment is detached.
        long[] storageInfo = StorageUtils.getStorageInfo(requireContext());
        long avaSize = storageInfo[0];
        long totalSize = storageInfo[1];
        // Both labels pass the same 1000f argument, so available and total are formatted on one
        // scale.
        mTvUseable.setText("可用：" + StorageUtils.formatSize(avaSize, 1000f));
        mTvTotal.setText("总共：" + StorageUtils.formatSize(totalSize, 1000f));
        // Multiplying by 1f forces float division; long division would give 0 whenever available
        // is less than total. Example: 32,000,000,000 available of 128,000,000,000 total gives
        // 0.25 × 100 = 25. The bar shows the free share, not the used share. If total is 0, the
        // result is NaN or Infinity, which cast to 0 or Integer.MAX_VALUE.
        int progress = (int) (avaSize / (totalSize * 1f) * 100f);
        mProgress.setProgress(progress);
    }

    /**
     * Public so the permission callback can reach it. An id with no case falls through and nothing
     * happens.
     */
    @SuppressLint("NonConstantResourceId")
    public void onCategoryClicked(View view) {
        switch (view.getId()) {
            // The first six cases send codes 31 to 36. They are not in case order: this first case
            // sends 35.
            case R.id.ic:
                LocalVideoImgActivity.start(getActivity(), 35, "朋友圈", "朋友圈的缓存，可放心清理");
                break;
            case R.id.ib:
                LocalVideoImgActivity.start(getActivity(), 31, "微信图片", "通过微信发送或接受的图片，请注意保护隐私");
                break;
            case R.id.id:
                LocalVideoImgActivity.start(getActivity(), 32, "微信视频", "通过微信发送或接受的视频，请注意保护隐私");
                break;
            case R.id.i_:
                LocalVideoImgActivity.start(getActivity(), 33, "微信音频", "通过微信发送或接受的音频，请注意保护隐私");
                break;
            case R.id.i9:
                LocalVideoImgActivity.start(getActivity(), 34, "微信文档", "通过微信发送或接受的文档，请注意保护隐私");
                break;
            case R.id.i8:
                LocalVideoImgActivity.start(getActivity(), 36, "聊天记录", "微信聊天过程中的图片或视频缓存，请注意保护隐私");
                break;

            // The second group sends codes 91 to 96; its last two cases send 96 then 95.
            case R.id.hu:
                LocalVideoImgActivity.start(getActivity(), 91, "QQ图片", "通过QQ发送或接受的图片，请注意保护隐私");
                break;
            case R.id.hw:
                LocalVideoImgActivity.start(getActivity(), 92, "QQ视频", "通过QQ发送或接受的视频，请注意保护隐私");
                break;
            case R.id.hr:
                LocalVideoImgActivity.start(getActivity(), 93, "QQ音频", "通过QQ发送或接受的音频，请注意保护隐私");
                break;
            case R.id.ht:
                LocalVideoImgActivity.start(getActivity(), 94, "QQ文档", "通过QQ发送或接受的文档，请注意保护隐私");
                break;
            case R.id.hs:
                LocalVideoImgActivity.start(getActivity(), 96, "聊天记录", "QQ聊天过程中的图片或视频缓存，请注意保护隐私");
                break;
            case R.id.hv:
                LocalVideoImgActivity.start(getActivity(), 95, "其他", "QQ传输的其他文件，请注意保护隐私");
                break;
        }
    }
}
