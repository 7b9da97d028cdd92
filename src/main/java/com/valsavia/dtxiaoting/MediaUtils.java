/*
 * Classifies file extensions as image, audio or video by exact, case-sensitive matching against
 * fixed lists, and extracts the extension from a path.
 */
package com.valsavia.dtxiaoting;

import android.text.TextUtils;

public class MediaUtils {
	/**
	 * "3gp" appears here and in VIDEO_EXTENSIONS, so both isAudio and isVideo accept it.
	 */
	public static String[] AUDIO_EXTENSIONS = {"mp3",
			"flac",
			"aac",
			"wav",
			"wma",
			"m4a",
			"amr",
			"awb",
			"ogg",
			"mka",
			"midi",
			"smf",
			"ape",
			"3gp",
			"3gpp"};
	public static String[] VIDEO_EXTENSIONS = {
			"mp4",
			"3gp",
			"avi",
			"rmvb",
			"vob",
			"flv",
			"mkv",
			"mov",
			"mpg"
	};

	public static String[] IMAGE_EXTENSIONS = {"bmp", "jpg", "png", "svg", "gif", "jpeg", "webp"};

	/**
	 * TextUtils.equals handles null, so a null ext simply returns false.
	 */
	public static boolean isImage(String ext) {
		for (String e : IMAGE_EXTENSIONS) {
			if (TextUtils.equals(ext, e)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isAudio (String ext){
		for (String e : AUDIO_EXTENSIONS) {
			if (TextUtils.equals(ext,e)){
				return true;
			}
		}
		return false;
	}

	public static boolean isVideo(String ext){
		for (String e : VIDEO_EXTENSIONS) {
			if (TextUtils.equals(ext,e)){
				return true;
			}
		}
		return false;
	}

	public static String getExtension(String path) {
		if (path == null) {
			return "";
		}
		// Takes the text after the last dot, so "a.tar.gz" gives "gz" and a trailing dot gives an
		// empty string. A null path returns "", while a path without a dot returns the fixed
		// fallback string.
		int index = path.lastIndexOf('.');
		if (index > -1) {
			return path.substring(index + 1);
		} else {
			return "未知";
		}
	}


}
