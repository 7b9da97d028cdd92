/*
 * Holds one scanned file's metadata (category code, name, path, size, modification time, parent
 * folder, media duration, album id and document kind) and passes it between Android components as
 * a Parcel. Fields are set once, by the value constructor or the Parcel constructor, and have no
 * setters. Getters return raw fields, except getDuration, getFileSize and getUpdateTime, which
 * turn the stored longs into display text. writeToParcel and the Parcel constructor must keep one
 * field order for a round trip to restore the object.
 */
package com.valsavia.camerascaner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavia.dtxiaoting.TimeFormatter;

import java.util.Locale;

public class FileEntity implements Parcelable {
    /**
     * Category codes stored in type. Each has a distinct value, but their numeric order differs
     * from the declaration order, so compare against the constants rather than against numeric
     * ranges.
     */
    public static final int TYPE_VIDEO = 0x65;        //视频
    public static final int TYPE_AUDIO = 0x66;        //音频
    public static final int TYPE_PICTURE = 0x67;    //图片
    public static final int TYPE_DOCUMENT = 0x68;    //文档
    public static final int TYPE_APPLICATION = 0x6a;    //应用程序
    public static final int TYPE_ZIP = 0x69;        //压缩包
    public static final int TYPE_QQ = 0x6b;            //QQ
    public static final int TYPE_WECHAT = 0x6c;        //微信
    public static final int TYPE_DOWNLOAD = 0x6d;    //下载,收藏
    public static final int TYPE_DEFAULT = 0x64;    //默认

    private int type;
    private String fileName;        //xxx.jpg
    private String fullPath;           //c:/xxx/baba/xxx.jpg
    private long fileSize;      //2000b
    private long updateTime;
    private String parentName; // xxx
    private long duration;// 视频时长
    private long albumID;
    private String documentType;//doc,docx,epub pdf

    public FileEntity(int type, String fileName, String fullPath, long fileSize, long updateTime, String parentName, long duration, long albumID,
                      String documentType) {
        super();
        this.type = type;
        this.fileName = fileName;
        this.fullPath = fullPath;
        this.fileSize = fileSize;
        this.updateTime = updateTime;
        this.parentName = parentName;
        this.duration = duration;
        this.albumID = albumID;
        this.documentType = documentType;
    }

    /**
     * Turns milliseconds into mm:ss, or into h:mm:ss once the total reaches an hour, and the hour
     * part is not zero-padded. For 65000 it gives 01:05. For 3725000, s=3725 and m=62, then h=1
     * and m=2, giving 1:02:05. Zero returns early with the same 00:00 the general path would
     * produce.
     */
    private String getDurationFormat(long duration) {
        if (duration == 0) return "00:00";
        else {
            long s = duration / 1000;
            long m = s / 60;
            s = s % 60;
            if (m >= 60) {
                long h = m / 60;   //时
                m = m % 60;    //分
                return h + ":"
                        + (m > 9 ? m : "0" + m) + ":"
                        + (s > 9 ? s : "0" + s);
            } else {
                return (m > 9 ? m : "0" + m) + ":"
                        + ((s > 9 ? s : "0" + s));
            }
        }
    }

    /**
     * Picks the unit by the binary thresholds 1024, 1024² and 1024³ and prints two decimals in the
     * device locale. So 1536 becomes 1.50KB, or 1,50KB where a comma is the decimal mark. Negative
     * input returns a fixed message string instead of a size.
     */
    public static String getFileSizeStr(long fileS) {
        if (fileS < 0) {
            return "shouldn't be less than zero!";
        } else if (fileS < 1024) {//b
            return String.format(Locale.getDefault(), "%.2fB", (double) fileS);
        } else if (fileS < 1048576) {//kb
            return String.format(Locale.getDefault(), "%.2fKB", (double) fileS / 1024);
        } else if (fileS < 1073741824) {//mb
            return String.format(Locale.getDefault(), "%.2fMB", (double) fileS / 1048576);
        }
        else {//gb
            return String.format(Locale.getDefault(), "%.2fGB", (double) fileS / 1073741824);
        }
    }

    public long getAlbumID() {
        return albumID;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDuration() {
        return getDurationFormat(duration);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return getFileSizeStr(fileSize);
    }

    public String getFullPath() {
        return fullPath;
    }

    /**
     * Returns the unformatted long that getUpdateTime passes to TimeFormatter.
     */
    public long getOriginUpdateTime() {
        return updateTime;
    }

    public String getParentName() {
        return parentName;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return TimeFormatter.formatTime(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in exactly the order the Parcel constructor reads them. Adding, removing
        // or reordering a field here without the same change there shifts every later read.
        dest.writeInt(this.type);
        dest.writeString(this.fileName);
        dest.writeString(this.fullPath);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.updateTime);
        dest.writeString(this.parentName);
        dest.writeLong(this.duration);
        dest.writeLong(this.albumID);
        dest.writeString(this.documentType);
    }

    public FileEntity(Parcel in) {
        this.type = in.readInt();
        this.fileName = in.readString();
        this.fullPath = in.readString();
        this.fileSize = in.readLong();
        this.updateTime = in.readLong();
        this.parentName = in.readString();
        this.duration = in.readLong();
        this.albumID = in.readLong();
        this.documentType = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, and it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FileEntity> CREATOR = new Parcelable.Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
