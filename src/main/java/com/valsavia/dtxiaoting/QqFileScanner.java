/*
 * Scans fixed folders under the external storage root (QQ_Favorite, chatpic/chatimg and
 * chatpic/chatraw, shortvideo, thumb, QQfile_recv, QQ_Collection) and turns each accepted file
 * into a FileEntity tagged TYPE_QQ. Each get*Files method passes a directory and an anonymous
 * FileFilter to FileUtils.listFiles. The filter drops empty files and directories, then applies
 * the category string through FileTypeMatcher, and the surviving File list is mapped to entities.
 * getFilesByType is the entry point: it picks which scanners to run for a category, joins their
 * lists and sorts them newest first. No scan state is kept between calls; only the singleton
 * reference is static.
 */
package com.valsavia.dtxiaoting;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.valsavia.camerascaner.entity.FileEntity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the singleton, nothing is stored: every scan builds fresh lists from the disk at call
 * time, so calls do not affect each other and can be repeated to refresh results.
 */
public class QqFileScanner {

    /**
     * Holder whose static field is created during class initialisation the first time the holder
     * is touched, which happens on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final QqFileScanner INSTANCE = new QqFileScanner();
    }

    /**
     * Public and not volatile; getInstance fills it from the holder, and later reads return that
     * same object unless other code reassigns the field.
     */
    public static QqFileScanner instance;

    /**
     * Double-checked locking around the holder: the first caller copies SingletonHolder.INSTANCE
     * into instance under the class lock, and later callers return it without locking. Because the
     * holder's field is itself created once by class initialisation, every path that reaches the
     * return hands back that one object.
     */
    public static QqFileScanner getInstance() {
        if (instance == null) {
            synchronized (QqFileScanner.class) {
                if (instance == null) {
                    instance = SingletonHolder.INSTANCE;
                }
            }
        }
        return instance;
    }

    // 获取表情的文件，扩展名统一记为 jpg
    public final ArrayList<FileEntity> getFavoriteFiles(String type) {
        // A fresh list per call, so the caller may change or keep it without affecting later
        // scans.
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        // Scans QQ_Favorite with the filter below; the last argument is false here and in the
        // QQfile_recv scan, while the chat, video and collection scans pass true.
        List<File> files = FileUtils.listFiles(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.tencent.mobileqq/Tencent/QQ_Favorite",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        // File.length also reports 0 for a file that no longer exists, so vanished
                        // entries are dropped here as well as empty ones.
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        // TextUtils.isEmpty treats null as empty, so a null or "" type accepts
                        // every non-empty file in the folder.
                        if (TextUtils.isEmpty(type)) {
                            return true;
                        }
                        // Any category other than 图片 rejects every file, so this folder
                        // contributes nothing for 视频, 音频, 文档, 安装包 or 其它; for 图片 no content or
                        // extension check is made, every non-empty file counts.
                        return TextUtils.equals(type, "图片");
                    }
                }, false);
        // Each accepted file becomes one entity; size and modification time are read from disk
        // again at this point, not carried over from the filter pass.
        for (File file : files) {
            String path = file.getAbsolutePath();
            String fileName = FileUtils.getFileName(path);
            // The extension is fixed to "jpg" whatever the real name is, so a.gif is recorded with
            // jpg; the two -1L arguments are passed unchanged by every scanner in this class.
            FileEntity fileEntity = new FileEntity(
                    FileEntity.TYPE_QQ,
                    fileName,
                    path,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1L,
                    -1L,
                    "jpg");
            fileEntities.add(fileEntity);
        }
        return fileEntities;
    }

    // 获取聊天记录的文件(chatimg、chatraw 目录)
    public final ArrayList<FileEntity> getChatFiles(String type) {
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        // Scans chatimg first and chatraw second; the two results are joined in that order below.
        List<File> files = FileUtils.listFiles(
                Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic/chatimg",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        // The six category strings map one to one onto FileTypeMatcher checks; a
                        // string outside them falls through to false, so an unknown category
                        // yields an empty list rather than every file.
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            // Re-reads getAbsolutePath instead of using path; both give the same
                            // string, so the check sees the same input as the other branches.
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, true);
        // Same filter as the chatimg scan, repeated for chatraw; a change to category handling has
        // to be made in this copy and in every other scanner to keep their results consistent.
        List<File> files2 = FileUtils.listFiles(
                Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic/chatraw",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, true);
        // chatraw results are appended after chatimg results; this order only survives when the
        // final sort in getFilesByType is skipped.
        files.addAll(files2);
        for (File file : files) {
            String path = file.getAbsolutePath();
            String fileName = FileUtils.getFileName(path);
            // Unlike getFavoriteFiles, the real extension from FileUtils.getFileExtension is
            // stored for each file.
            String extension = FileUtils.getFileExtension(file);
            FileEntity fileEntity = new FileEntity(
                    FileEntity.TYPE_QQ,
                    fileName,
                    path,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1L,
                    -1L,
                    extension);
            fileEntities.add(fileEntity);
        }
        return fileEntities;
    }

    // 获取聊天的文件(短视频及缩略图)
    public final ArrayList<FileEntity> getVideoFiles(String type) {
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        // shortvideo scan; a file must end with mp4 before its category is even checked.
        List<File> files = FileUtils.listFiles(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/shortvideo",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        // endsWith is case-sensitive and checks no dot, so clip.MP4 is rejected
                        // while a name such as foomp4 passes.
                        if (!file.getName().endsWith("mp4")) {// 只保留mp4文件
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, true);
        // thumb folder: there is no mp4 restriction here, so with an empty type every non-empty
        // file in it is returned.
        List<File> files2 = FileUtils.listFiles(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/thumb",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, true);
        // Short videos come before thumbnails in the joined list.
        files.addAll(files2);
        for (File file : files) {
            String path = file.getAbsolutePath();
            String fileName = FileUtils.getFileName(path);
            String extension = FileUtils.getFileExtension(file);
            FileEntity fileEntity = new FileEntity(
                    FileEntity.TYPE_QQ,
                    fileName,
                    path,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1L,
                    -1L,
                    extension);
            fileEntities.add(fileEntity);
        }
        return fileEntities;
    }


    // 获取保存的文件(QQfile_recv 目录)
    public final ArrayList<FileEntity> getReceivedFiles(String type) {
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        // QQfile_recv scan; it passes false as the last argument, like the QQ_Favorite scan.
        List<File> files = FileUtils.listFiles(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, false);
        // Mapping is the same as in the chat and video scanners: real extension, TYPE_QQ, parent
        // folder and the two -1L values.
        for (File file : files) {
            String path = file.getAbsolutePath();
            String fileName = FileUtils.getFileName(path);
            String extension = FileUtils.getFileExtension(file);
            FileEntity fileEntity = new FileEntity(
                    FileEntity.TYPE_QQ,
                    fileName,
                    path,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1L,
                    -1L,
                    extension);
            fileEntities.add(fileEntity);
        }
        return fileEntities;
    }

    // 获取收藏的文件(QQ_Collection 目录)
    public final ArrayList<FileEntity> getCollectionFiles(String type) {
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        List<File> files = FileUtils.listFiles(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.tencent.mobileqq/Tencent/QQ_Collection",
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        if (file.length() == 0) {// 文件大小为0的，过滤掉
                            return false;
                        }
                        if (file.isDirectory()) {// 是文件夹的，过滤掉
                            return false;
                        }
                        // Collection files must first pass FileTypeMatcher.isReceivedFile; only
                        // then is the category applied, so even an empty type returns only files
                        // passing that check, not every file in the folder.
                        if (!FileTypeMatcher.getInstance().isReceivedFile(file.getAbsolutePath())) {
                            return false;
                        }
                        if (TextUtils.isEmpty(type)) {// 类型为空，返回原始全部文件
                            return true;
                        }
                        String path = file.getAbsolutePath();
                        if (TextUtils.equals(type, "图片")) {
                            return FileTypeMatcher.getInstance().isImageFile(path);
                        } else if (TextUtils.equals(type, "视频")) {
                            return FileTypeMatcher.getInstance().isVideoFile(path);
                        } else if (TextUtils.equals(type, "音频")) {
                            return FileTypeMatcher.getInstance().isAudioFile(path);
                        } else if (TextUtils.equals(type, "文档")) {
                            return FileTypeMatcher.getInstance().isDocumentFile(path);
                        } else if (TextUtils.equals(type, "安装包")) {
                            return FileTypeMatcher.getInstance().isApkFile(file.getAbsolutePath());
                        } else if (TextUtils.equals(type, "其它")) {
                            return FileTypeMatcher.getInstance().isOtherFile(path);
                        }
                        return false;
                    }
                }, true);
        for (File file : files) {
            String path = file.getAbsolutePath();
            String fileName = FileUtils.getFileName(path);
            String extension = FileUtils.getFileExtension(file);
            FileEntity fileEntity = new FileEntity(
                    FileEntity.TYPE_QQ,
                    fileName,
                    path,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1L,
                    -1L,
                    extension);
            fileEntities.add(fileEntity);
        }
        return fileEntities;
    }


    /**
     * @param type 【全部、图片、视频、音频、文档、安装包、表情、聊天、聊天记录、收藏、保存、其它】
     */
    public ArrayList<FileEntity> getFilesByType(String type) { // 记录耗时
        // Starts empty so the default branch can hand back an empty list for any category not
        // listed.
        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        long time = System.currentTimeMillis(); // 开始时间

        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a non-null category; "" also lands in default.
        switch (type) {
            // 全部 merges the received, favorite, collection and short video/thumb scans;
            // getChatFiles is not part of it, so chatpic images appear only under 聊天记录.
            case "全部": // 全部
                fileEntities.addAll(getReceivedFiles(""));
                fileEntities.addAll(getFavoriteFiles(""));
                fileEntities.addAll(getCollectionFiles(""));
                fileEntities.addAll(getVideoFiles(""));
                // Log.e carries the timing output; the number after 耗时 is the elapsed milliseconds
                // since the start time taken above.
                Log.e("qqscan", "全部数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            // Each media category scans the same four folders with the same filter string;
            // getFavoriteFiles adds files only for 图片, so the other media categories rely on the
            // remaining three scans.
            case "图片": // 图片
                fileEntities.addAll(getReceivedFiles("图片"));
                fileEntities.addAll(getFavoriteFiles("图片"));
                fileEntities.addAll(getCollectionFiles("图片"));
                fileEntities.addAll(getVideoFiles("图片"));
                Log.e("qqscan", "图片数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "视频": // 视频
                fileEntities.addAll(getReceivedFiles("视频"));
                fileEntities.addAll(getFavoriteFiles("视频"));
                fileEntities.addAll(getCollectionFiles("视频"));
                fileEntities.addAll(getVideoFiles("视频"));
                Log.e("qqscan", "视频数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "音频": // 音频
                fileEntities.addAll(getReceivedFiles("音频"));
                fileEntities.addAll(getFavoriteFiles("音频"));
                fileEntities.addAll(getCollectionFiles("音频"));
                fileEntities.addAll(getVideoFiles("音频"));
                Log.e("qqscan", "音频数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "文档": // 文档
                fileEntities.addAll(getReceivedFiles("文档"));
                fileEntities.addAll(getFavoriteFiles("文档"));
                fileEntities.addAll(getCollectionFiles("文档"));
                fileEntities.addAll(getVideoFiles("文档"));
                Log.e("qqscan", "文档数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "安装包": // 安装包
                fileEntities.addAll(getReceivedFiles("安装包"));
                fileEntities.addAll(getFavoriteFiles("安装包"));
                fileEntities.addAll(getCollectionFiles("安装包"));
                fileEntities.addAll(getVideoFiles("安装包"));
                Log.e("qqscan", "安装包数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "其它": // 其它
                fileEntities.addAll(getReceivedFiles("其它"));
                fileEntities.addAll(getFavoriteFiles("其它"));
                fileEntities.addAll(getCollectionFiles("其它"));
                fileEntities.addAll(getVideoFiles("其它"));
                Log.e("qqscan", "其它数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "表情": // 表情
                // Single-folder categories replace the list with the scanner's own result instead
                // of appending to it; the scanners pass "" so every non-empty file of that folder
                // is kept.
                fileEntities = getFavoriteFiles("");
                Log.e("qqscan", "表情数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "聊天": // 聊天
                // 聊天 returns the shortvideo and thumb scan, not the chatpic folders, which belong
                // to 聊天记录.
                fileEntities = getVideoFiles("");
                Log.e("qqscan", "聊天数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "聊天记录": // 聊天记录
                fileEntities = getChatFiles("");
                Log.e("qqscan", "聊天记录数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "收藏": // 收藏
                fileEntities = getCollectionFiles("");
                Log.e("qqscan", "收藏数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            case "保存": // 保存
                fileEntities = getReceivedFiles("");
                Log.e("qqscan", "保存数据：" + fileEntities.size() + "项------------耗时：" + (System.currentTimeMillis() - time));
                break;
            default:
                // Unknown categories return at once: no folder is scanned, nothing is logged and
                // no sort is done.
                return fileEntities;
        }

        // 排序方式：时间倒序(降序)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // List.sort exists only from API 24, so on older devices the list keeps scan order:
            // folders in the order they were called, each folder in the order FileUtils.listFiles
            // returned.
            fileEntities.sort((fileInfo, t1) -> {
                long time1 = fileInfo.getOriginUpdateTime();
                long time2 = t1.getOriginUpdateTime();
                // Explicit comparisons avoid casting a long difference to int, which could
                // overflow; larger times sort first, e.g. comparing 200 with 100 gives -1 so 200
                // comes before 100, and equal times give 0 and keep their relative order because
                // List.sort is stable.
                return time1 == time2 ? 0 : time1 < time2 ? 1 : -1;
            });
        }

        // Merged categories return the list built here; single-folder categories return the
        // scanner's own list, which is also created fresh on each call.
        return fileEntities;
    }

}
