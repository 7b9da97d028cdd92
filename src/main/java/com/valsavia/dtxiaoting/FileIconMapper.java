/*
 * Maps a file extension to a drawable resource id and, through optional listener callbacks, to a
 * category handler. getIconResource covers document and source-code extensions. dispatchOpenAction
 * routes a wider set, including archives, media and images, to one FileOpenListener callback.
 * getMediaIconResource handles archives, apk and media itself and hands everything else to
 * getIconResource without a listener. All three match the exact string, so case matters and a
 * leading dot is not stripped, and every listener may be null.
 */
package com.valsavia.dtxiaoting;

import android.text.TextUtils;

import com.yjwl.ftpds.R;

public class FileIconMapper {
    /**
     * Fires at most one FileTypeListener callback, then returns the icon. A null fileExt makes the
     * String switch throw NullPointerException. Any unlisted or differently cased extension, such
     * as "PDF", returns R.drawable.bo with no callback.
     */
    public static int getIconResource(String fileExt, FileTypeListener listener) {
        switch (fileExt) {
            default:
                // Although default is written first, Java still tries every case label before
                // falling back to it.
                return R.drawable.bo;
            case "doc":
            case "docx":
            case "wps":
            case "rtf":
                if (listener != null) {
                    listener.onWord();
                }
                return R.drawable.bq;
            case "et":
            case "xls":
            case "xlsx":
            case "csv":
                if (listener != null) {
                    listener.onSheet();
                }
                return R.drawable.bh;
            case "ppt":
            case "pptx":
            case "dpt":
            case "dps":
                if (listener != null) {
                    listener.onSlide();
                }
                return R.drawable.bm;
            case "txt":
                if (listener != null) {
                    listener.onTxt();
                }
                return R.drawable.bn;
            case "pdf":
                if (listener != null) {
                    listener.onPdf();
                }
                return R.drawable.bk;
            case "chm":
                if (listener != null) {
                    listener.onChm();
                }
                return R.drawable.be;
            case "html":
                if (listener != null) {
                    listener.onHtml();
                }
                return R.drawable.bi;
            // Source files share onText with css and xml below, but each group returns its own
            // drawable: bf here, bg for css, br for xml.
            case "js":
            case "jsp":
            case "c":
            case "java":
            case "cpp":
                if (listener != null) {
                    listener.onText();
                }
                return R.drawable.bf;
            case "css":
                if (listener != null) {
                    listener.onText();
                }
                return R.drawable.bg;
            case "xml":
                if (listener != null) {
                    listener.onText();
                }
                return R.drawable.br;
        }
    }

    /**
     * Unlike getIconResource, this handles a null or empty extension up front, so every input ends
     * in exactly one callback when a listener is given, and onUnknown covers everything unmatched.
     */
    public static void dispatchOpenAction(String fileExt, FileOpenListener listener) {
        // TextUtils.isEmpty is true for null as well as "", which keeps the switch below from
        // throwing on null.
        if (TextUtils.isEmpty(fileExt)) {
            if (listener != null) {
                listener.onUnknown();
            }
            return;
        }
        switch (fileExt) {
            default:
                if (listener != null) {
                    listener.onUnknown();
                }
                break;
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "exe":
            case "cab":
            case "iso":
            case "jar":
                if (listener != null) {
                    listener.onArchive();
                }
                break;
            case "aac":
            case "amr":
            case "mid":
            case "mp3":
            case "m4a":
            case "ogg":
            case "wav":
            case "wma":
            case "flac":
            case "xmf":
                if (listener != null) {
                    listener.onAudio();
                }
                break;
            case "apk":
                if (listener != null) {
                    listener.onApk();
                }
                break;
            // The same source extensions that getIconResource reports through onText arrive here
            // as onCode, while css and xml get their own onCss and onXml.
            case "js":
            case "java":
            case "c":
            case "cpp":
            case "jsp":
                if (listener != null) {
                    listener.onCode();
                }
                break;
            case "doc":
            case "docx":
            case "wps":
            case "rtf":
                if (listener != null) {
                    listener.onWord();
                }
                break;
            case "et":
            case "xls":
            case "xlsx":
            case "csv":
                if (listener != null) {
                    listener.onSheet();
                }
                break;
            case "dps":
            case "dpt":
            case "ppt":
            case "pptx":
                if (listener != null) {
                    listener.onSlide();
                }
                break;
            case "pdf":
                if (listener != null) {
                    listener.onPdf();
                }
                break;
            case "txt":
                if (listener != null) {
                    listener.onTxt();
                }
                break;
            case "html":
                if (listener != null) {
                    listener.onHtml();
                }
                break;
            case "chm":
                if (listener != null) {
                    listener.onChm();
                }
                break;
            case "bmp":
            case "jpg":
            case "png":
            case "svg":
            case "gif":
            case "jpeg":
            case "webp":
                if (listener != null) {
                    listener.onImage();
                }
                break;
            case "mp4":
            case "avi":
            case "rmvb":
            case "wmv":
            case "mov":
            case "flv":
            case "mpeg":
            case "mpg":
            case "ts":
                if (listener != null) {
                    listener.onVideo();
                }
                break;
            case "css":
                if (listener != null) {
                    listener.onCss();
                }
                break;
            case "xml":
                if (listener != null) {
                    listener.onXml();
                }
                break;
        }

    }

    /**
     * Returns a drawable id for archives and apk, or -1 after the matching MediaTypeListener
     * callback for audio, image and video. Anything else gets getIconResource's answer, and null
     * or empty input yields R.drawable.bo without reaching the switch.
     */
    public static int getMediaIconResource(String fileExt, MediaTypeListener listener) {
        if (TextUtils.isEmpty(fileExt)) {
            return R.drawable.bo;
        }
        switch (fileExt) {
            default:
                // Passing null keeps the document callbacks from firing, so only media types reach
                // this listener. For example, "ts" or "xmf" are absent from the lists below, go
                // through here and come back as R.drawable.bo.
                return getIconResource(fileExt, null);
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "exe":
            case "cab":
            case "iso":
            case "jar":
                return R.drawable.bs;
            case "aac":
            case "amr":
            case "mid":
            case "mp3":
            case "m4a":
            case "ogg":
            case "wav":
            case "wma":
            case "flac":
                if (listener != null) {
                    listener.onAudio();
                }
                // Audio, image and video all return -1 instead of a drawable id, so a caller has
                // to check for it before loading the result.
                return -1;
            case "apk":
                return R.drawable.bd;
            case "bmp":
            case "jpg":
            case "png":
            case "svg":
            case "gif":
            case "jpeg":
            case "webp":
                if (listener != null) {
                    listener.onImage();
                }
                return -1;
            case "mp4":
            case "avi":
            case "rmvb":
            case "wmv":
            case "mov":
            case "flv":
            case "mpeg":
            case "mpg":
                if (listener != null) {
                    listener.onVideo();
                }
                return -1;

        }
    }
}
