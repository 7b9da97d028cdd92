package com.valsavia.dtxiaoting;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Sorts files by extension (ignoring case) into the groups FileIconMapper shows. */
public class FileTypeMatcher {

    private static final FileTypeMatcher INSTANCE = new FileTypeMatcher();
    private static final List<String> IMAGE = Arrays.asList("bmp", "jpg", "png", "svg", "gif", "jpeg", "webp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "avi", "rmvb", "wmv", "mov", "flv", "mpeg", "mpg", "3gp", "mkv");
    private static final List<String> AUDIO = Arrays.asList("aac", "amr", "mid", "mp3", "m4a", "ogg", "wav", "wma", "flac");
    private static final List<String> DOCUMENT = Arrays.asList("doc", "docx", "wps", "rtf", "et", "xls", "xlsx", "csv",
            "ppt", "pptx", "dpt", "dps", "txt", "pdf", "chm", "html");

    public static FileTypeMatcher getInstance() {
        return INSTANCE;
    }

    private static String ext(String path) {
        return FileUtils.getFileExtension(new File(path));
    }

    public boolean isImageFile(String path) {
        return IMAGE.contains(ext(path));
    }

    public boolean isVideoFile(String path) {
        return VIDEO.contains(ext(path));
    }

    public boolean isAudioFile(String path) {
        return AUDIO.contains(ext(path));
    }

    public boolean isDocumentFile(String path) {
        return DOCUMENT.contains(ext(path));
    }

    public boolean isApkFile(String path) {
        return "apk".equals(ext(path));
    }

    public boolean isKnownFile(String path) {
        return isImageFile(path) || isVideoFile(path) || isAudioFile(path) || isDocumentFile(path) || isApkFile(path);
    }

    public boolean isReceivedFile(String path) {
        return isKnownFile(path);
    }

    public boolean isOtherFile(String path) {
        return !isImageFile(path) && !isVideoFile(path) && !isAudioFile(path) && !isDocumentFile(path);
    }
}
