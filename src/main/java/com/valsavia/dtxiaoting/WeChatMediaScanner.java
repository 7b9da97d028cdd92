/*
 * Scans fixed folders under the storage root from StoragePaths.getRootDir() for files kept by
 * WeChat, and turns each match into a FileEntity tagged TYPE_WECHAT. Each scanning method hands
 * FileUtils.listFiles a root path and a filter lambda: the lambda rejects zero-length files,
 * applies a folder or file-name rule for its source, then maps a Chinese media label to a
 * FileTypeMatcher check. loadFilesByType is the entry point that picks scanners by category,
 * merges their lists and sorts newest first. The shared instance holds no state, so every call
 * rescans the disk from scratch.
 */
package com.valsavia.dtxiaoting;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.valsavia.camerascaner.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信多媒体扫描器
 * 单例模式
 */
public class WeChatMediaScanner {
    /**
     * Returns the one shared scanner; the holder class below creates it, and this method copies it
     * into the public static field on the first call.
     */
    public static WeChatMediaScanner getInstance(){
        // The null check outside the lock skips synchronization once the field is set; the second
        // check inside the lock keeps two threads from both assigning it.
        if(instance==null){
            synchronized (WeChatMediaScanner.class){
                if (instance==null){
                    instance=SingletonHolder.instance;
                }
            }
        }
        return instance;
    }

    /**
     * Holder idiom: the JVM runs this class's static initializer only when it is first touched,
     * under its own class-init lock, so the scanner is built lazily and exactly once.
     */
    public static class SingletonHolder{
        public final static WeChatMediaScanner instance = new WeChatMediaScanner();
    }

    /**
     * Stays null until getInstance has run at least once; code reading this field directly before
     * that sees null.
     */
    public static WeChatMediaScanner instance;

    // 扫描收藏目录下的文件
    public final ArrayList<FileEntity> getFavoriteFiles(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        // Favorites scan: walks the app data folder ending in MicroMsg and keeps files whose
        // parent path contains "favorite" and that pass the type checks in the filter.
        List<File> favorites = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Android/data/com.tencent.mm/MicroMsg/",
                pathname -> {
                    // Zero-length files are dropped first in every filter in this class, so empty
                    // placeholders never reach the result.
                    if(pathname.length()==0){
                        return false;
                    }
                    // getParent() is the full parent path, so "favorite" can match any folder
                    // level in that path, not just the nearest one.
                    if(!pathname.getParent().contains("favorite")){
                        return false;
                    }
                    // Only this scanner rejects directories explicitly; the other filters rely on
                    // their name and length rules.
                    if(pathname.isDirectory()){
                        return false;
                    }
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    // Unlike the other scanners, unknown file types are rejected before the media
                    // label is read, so even an empty label only returns files FileTypeMatcher
                    // recognises.
                    if(!matcher.isKnownFile(pathname.getAbsolutePath())){
                        return false;
                    }

                    // 如果mediaType为空，表示获取所有类型
                    if(TextUtils.isEmpty(mediaType)){
                        // An empty or null label (TextUtils.isEmpty covers both) means no type
                        // filter, which is how loadFilesByType asks for whole sources.
                        return true;
                    }

                    // 使用FileTypeMatcher按媒体类型匹配
                    if(TextUtils.equals(mediaType, "图片")){
                        // Each recognised label picks one FileTypeMatcher test on the absolute
                        // path; the first label that matches returns, so only one test runs per
                        // file.
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    // A label outside the six known ones falls through and accepts the file, so a
                    // misspelled label acts like no filter at all.
                    return true;
                },
                true
        );
        // Converts each matched File into a FileEntity; the type string comes from
        // FileUtils.getFileType, and the name comes from FileUtils.getFileName on the full path.
        for(File file : favorites){
            FileEntity entity=new FileEntity(
                    FileEntity.TYPE_WECHAT,
                    FileUtils.getFileName(file.getAbsolutePath()),
                    file.getAbsolutePath(),
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1,
                    -1,
                    FileUtils.getFileType(file)
            );
            files.add(entity);
        }
        return files;
    }

    // 扫描表情文件
    public final ArrayList<FileEntity> getEmojiFiles(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        // Sticker scan: same root as favorites, but keeps only files under a path containing
        // "emoji" whose names end in "_cover".
        List<File> pictures = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Android/data/com.tencent.mm/MicroMsg/",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    if(!pathname.getParent().contains("emoji")){
                        return false;
                    }
                    // The "_cover" suffix check is on the bare name, so the name has no extension
                    // for the matcher to read; whether a label check passes depends on
                    // FileTypeMatcher's rules for such names.
                    if(!pathname.getName().endsWith("_cover")){
                        return false;
                    }
                    // Unlike the favorites filter, there is no isKnownFile step here, so an empty
                    // label keeps every nonempty "_cover" file.
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    // Same fallthrough as elsewhere: an unrecognised label keeps the file.
                    return true;
                },
                true
        );
        for(File file : pictures){
            // The type is fixed to "jpg" for every sticker rather than read from the file, so
            // callers see all of them as images.
            FileEntity entity=new FileEntity(
                    FileEntity.TYPE_WECHAT,
                    FileUtils.getFileName(file.getAbsolutePath()),
                    file.getAbsolutePath(),
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1,
                    -1,
                    "jpg"
            );
            files.add(entity);
        }
        return files;
    }

    // 扫描聊天文件
    public final ArrayList<FileEntity> getChatFiles(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        List<File> pictures = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Android/data/com.tencent.mm/MicroMsg/",
                pathname -> {
                    // Chat scan: keeps any nonempty file whose parent path contains "video", at
                    // any depth under the MicroMsg folder.
                    if(pathname.length()==0){
                        return false;
                    }
                    // Plain substring test: a parent named, say, "videos" or "video_thumb" also
                    // matches.
                    if(!pathname.getParent().contains("video")){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    // Unrecognised labels keep every file that passed the folder rule.
                    return true;
                },
                true
        );
        // Builds entities as in the favorites scan, with the type read from the file by
        // FileUtils.getFileType.
        for(File file : pictures){
            String filename=file.getAbsolutePath();
            String fN=FileUtils.getFileName(filename);
            FileEntity entity=new FileEntity(
                    FileEntity.TYPE_WECHAT, fN, filename,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1, -1, FileUtils.getFileType(file)
            );
            files.add(entity);
        }
        return files;
    }

    // 扫描微信保存及下载目录下的文件
    public final ArrayList<FileEntity> getWeixinPictures(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        // Saved-files scan, first of three roots: the Pictures/WeiXin folder, keeping only names
        // that start with "mmexport".
        List<File> pictures = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Pictures/WeiXin",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    // The prefix test is on the bare file name, so "mmexport" appearing only in a
                    // folder name does not qualify.
                    if(!pathname.getName().startsWith("mmexport")){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    // Unrecognised labels keep every "mmexport" file.
                    return true;
                },
                true
        );
        // Second root: the older tencent/MicroMsg/WeiXin folder, with the same "mmexport" rule as
        // the first.
        List<File> pictures2 = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/tencent/MicroMsg/WeiXin",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    if(!pathname.getName().startsWith("mmexport")){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    return true;

                },
                true
        );
        // Appends the second root's matches to the first list in place, so results keep root
        // order: Pictures/WeiXin first, then the older folder, then Download.
        pictures.addAll(pictures2);
        // Third root: the app's Download folder under its data directory.
        List<File> pictures3 = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Android/data/com.tencent.mm/MicroMsg/Download",
                pathname -> {
                    // This filter has no name or folder rule, so every nonempty file in Download
                    // is kept when the label is empty.
                    if(pathname.length()==0){
                        return false;
                    }
                    // With an empty label (the "保存" and "全部" categories) this root contributes all
                    // its files, not just exported media.
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    return true;
                },
                true
        );
        // No duplicate check is made across the three lists; each root's matches are simply
        // appended.
        pictures.addAll(pictures3);
        // Converts the merged list; all three roots share one conversion, with the type from
        // FileUtils.getFileType.
        for(File file : pictures){
            String filename=file.getAbsolutePath();
            String fN=FileUtils.getFileName(filename);
            FileEntity entity=new FileEntity(
                    FileEntity.TYPE_WECHAT,
                    fN, filename,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1, -1, FileUtils.getFileType(file)
            );
            files.add(entity);
        }
        return files;
    }

    // 扫描朋友圈文件
    public final ArrayList<FileEntity> getMomentFiles(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        // Moments scan: walks the app's cache folder rather than MicroMsg, keeping files whose
        // parent path contains "sns".
        List<File> pictures = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Android/data/com.tencent.mm/cache/",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    if(!pathname.getParent().contains("sns")){
                        return false;
                    }
                    // The media kind comes only from the name prefix here, not from
                    // FileTypeMatcher: "snsb_" marks an image and "sight_" marks a video.
                    boolean isImage=pathname.getName().startsWith("snsb_");
                    boolean isVideo=pathname.getName().startsWith("sight_");
                    // Files with neither prefix are dropped whatever the label, so this scan never
                    // returns other file kinds.
                    if(!(isImage||isVideo)){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 按文件名前缀区分图片和视频
                    if(TextUtils.equals(mediaType, "图片")){
                        // Only "图片" and "视频" narrow the result; any other nonempty label, such as
                        // "音频", reaches the final return and keeps both prefixes.
                        return isImage;
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return isVideo;
                    }
                    // For example a label of "文档" keeps every "snsb_" and "sight_" file, since no
                    // document test exists for this source.
                    return true;
                },
                true
        );
        // The same prefix decides the entity's type: "snsb_" files get "jpg" and everything else
        // that passed the filter, which can only be "sight_" files, gets "mp4".
        for(File file : pictures){
            if(file.getName().startsWith("snsb_")){
                FileEntity entity=new FileEntity(
                        FileEntity.TYPE_WECHAT,
                        FileUtils.getFileName(file.getAbsolutePath()),
                        file.getAbsolutePath(),
                        file.length(),
                        file.lastModified(),
                        file.getParent(),
                        -1, -1, "jpg"
                );
                files.add(entity);
            }else{
                FileEntity entity=new FileEntity(
                        FileEntity.TYPE_WECHAT,
                        FileUtils.getFileName(file.getAbsolutePath()),
                        file.getAbsolutePath(),
                        file.length(),
                        file.lastModified(),
                        file.getParent(),
                        -1, -1, "mp4"
                );
                files.add(entity);
            }
        }
        return files;
    }

    // 扫描相机文件
    public final ArrayList<FileEntity> getCameraFiles(final String mediaType){
        ArrayList<FileEntity> files=new ArrayList<>();
        // Camera scan, first of two roots: Pictures/WeiXin, keeping names that start with
        // "wx_camera_".
        List<File> pictures = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/Pictures/WeiXin",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    // The "wx_camera_" prefix is what separates these files from the "mmexport"
                    // ones that getWeixinPictures reads from the same folder, so the two scans do
                    // not overlap there.
                    if(!pathname.getName().startsWith("wx_camera_")){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    return true;
                },
                true
        );
        // Second root: the older tencent/MicroMsg/WeiXin folder with the same prefix rule.
        List<File> pictures2 = FileUtils.listFiles(StoragePaths.getRootDir()
                        + "/tencent/MicroMsg/WeiXin",
                pathname -> {
                    if(pathname.length()==0){
                        return false;
                    }
                    if(!pathname.getName().startsWith("wx_camera_")){
                        return false;
                    }
                    if(TextUtils.isEmpty(mediaType)){
                        return true;
                    }
                    // 使用FileTypeMatcher按媒体类型匹配
                    FileTypeMatcher matcher = FileTypeMatcher.getInstance();
                    if(TextUtils.equals(mediaType, "图片")){
                        return matcher.isImageFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "视频")){
                        return matcher.isVideoFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "音频")){
                        return matcher.isAudioFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "文档")){
                        return matcher.isDocumentFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "安装包")){
                        return matcher.isApkFile(pathname.getAbsolutePath());
                    }
                    if(TextUtils.equals(mediaType, "其它")){
                        return matcher.isOtherFile(pathname.getAbsolutePath());
                    }
                    return true;
                },
                true
        );
        // Appends the second root's matches after the first; entity building below matches the
        // saved-files scan.
        pictures.addAll(pictures2);
        for(File file : pictures){
            String filename=file.getAbsolutePath();
            String fN=FileUtils.getFileName(filename);
            FileEntity entity=new FileEntity(
                    FileEntity.TYPE_WECHAT,
                    fN, filename,
                    file.length(),
                    file.lastModified(),
                    file.getParent(),
                    -1, -1, FileUtils.getFileType(file)
            );
            files.add(entity);
        }
        return files;
    }

    // 根据文件类型加载相应的文件
    public ArrayList<FileEntity> loadFilesByType(String fileType) {
        // Starts empty; for the single-source categories this list is replaced by the scanner's
        // own list rather than filled.
        ArrayList<FileEntity> files = new ArrayList<>();
        // Start time in milliseconds, used only for the elapsed time in the log lines.
        long st=System.currentTimeMillis();
        
        // Switching on a String throws NullPointerException when fileType is null, so callers must
        // pass a non-null category.
        switch (fileType) {
            // The six media labels each merge the camera scan and the saved-files scan filtered by
            // that same label, in that order, before sorting.
            case "图片":
                // 对于图片，从多个来源获取并合并
                files.addAll(getCameraFiles("图片"));
                // Saved-files results are appended after camera results, so before sorting camera
                // files come first.
                files.addAll(getWeixinPictures("图片"));
                // Logs the item count and the milliseconds spent scanning.
                Log.e("mina","图片数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "视频":
                // 对于视频，从多个来源获取并合并
                files.addAll(getCameraFiles("视频"));
                files.addAll(getWeixinPictures("视频"));
                Log.e("mina","视频数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "音频":
                // 对于音频，从多个来源获取并合并
                files.addAll(getCameraFiles("音频"));
                files.addAll(getWeixinPictures("音频"));
                Log.e("mina","音频数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "文档":
                // 对于文档，从多个来源获取并合并
                files.addAll(getCameraFiles("文档"));
                files.addAll(getWeixinPictures("文档"));
                Log.e("mina","文档数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "安装包":
                // 对于安装包，从多个来源获取并合并
                files.addAll(getCameraFiles("安装包"));
                files.addAll(getWeixinPictures("安装包"));
                Log.e("mina","安装包数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "其它":
                // 对于其它，从多个来源获取并合并
                files.addAll(getCameraFiles("其它"));
                files.addAll(getWeixinPictures("其它"));
                Log.e("mina","其它数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "收藏":
                // The source categories call one scanner with an empty label, so no media-type
                // filter is applied; the list created above is discarded.
                files = getFavoriteFiles("");
                Log.e("mina","收藏数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "表情":
                files = getEmojiFiles("");
                Log.e("mina","表情数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "聊天":
                files = getChatFiles("");
                Log.e("mina","聊天数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "朋友圈":
                files = getMomentFiles("");
                Log.e("mina","朋友圈数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "拍摄":
                files = getCameraFiles("");
                Log.e("mina","拍摄数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            case "保存":
                files = getWeixinPictures("");
                Log.e("mina","保存数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            // "全部" covers only the camera and saved-files sources, unfiltered; favorites,
            // stickers, chat and moments files are not included.
            case "全部":
                // 用于"全部"选项，合并所有文件
                files.addAll(getCameraFiles(""));
                files.addAll(getWeixinPictures(""));
                Log.e("mina","全部数据："+files.size()+"项"+"------------耗时："+(System.currentTimeMillis()-st));
                break;
            // Unknown categories return the empty list at once, skipping the sort and the log.
            default:
                // 如果没有匹配，返回空列表
                return files;
        }
        
        // 对文件列表进行排序，按日期从新到旧排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // List.sort is only available from API 24, so on older devices the list keeps scan
            // order: camera files, then the saved-files roots in order.
            files.sort((o1, o2) -> {
                long m1 = o1.getOriginUpdateTime();
                long m2 = o2.getOriginUpdateTime();
                if (m1 == m2) {
                    return 0;
                }
                // Returns 1 when o1 is older, so larger update times come first; for example times
                // 100 and 200 give 1 and put the 200 entry ahead, and equal times return 0.
                return m1 < m2 ? 1 : -1;
            });
        }
        
        // The caller gets a new list on each call.
        return files;
    }
}
