/*
 * Response to an update check: DataBean says whether the update is mandatory, carries an update
 * flag and whether to create a shortcut, and has four optional parts for full package, patch,
 * version and shortcut info. Each class overrides toString to print its fields, and DataBean's
 * toString nests each part's toString, printing null for an absent part.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class CheckUpdateSC extends ApiError {

	public DataBean Data;

	@Override
	public String toString() {
		return "CheckUpdateSC{" +
				"Data=" + Data +
				'}';
	}

	public static class DataBean {
		
		/**
		 * The explicit 0 equals the int default.
		 */
		public int isMust = 0;
		public int updateFlag;
		/**
		 * Starts at SHORTCUT_GENERATE, which is 1, so it stays 1 unless something assigns another
		 * value.
		 */
		public int isGenerate = SHORTCUT_GENERATE;   // 是否生成快捷方式.1=生成，0=不生成，默认
		
		public FullInfoBean fullInfo;

		public PatchInfoBean patchInfo;

		public UpdateInfoBean updateInfo;

		public ShortCutInfo shortcutInfo;

		@Override
		public String toString() {
			return "DataBean{" +
					"isMust=" + isMust +
					", updateFlag=" + updateFlag +
					", isGenerate=" + isGenerate +
					", fullInfo=" + fullInfo +
					", patchInfo=" + patchInfo +
					", updateInfo=" + updateInfo +
					", shortcutInfo=" + shortcutInfo +
					'}';
		}

		public static class FullInfoBean {
			/**
			 全量包 md5
			 */
			public String md5;
			/**
			 发布路径
			 */
			public String path;
			/**
			 全量包 crc32
			 */
			public String crc32;
			/**
			 全量包大小
			 */
			public long size;

			@Override
			public String toString() {
				return "FullInfoBean{" +
						"md5='" + md5 + '\'' +
						", path='" + path + '\'' +
						", crc32='" + crc32 + '\'' +
						", size=" + size +
						'}';
			}
		}

		public static class PatchInfoBean {
			/**
			 patch md5
			 */
			public String patchMd5;
			/**
			 发布路径
			 */
			public String patchPath;

			/**
			 * A String here, unlike the long CRC32 fields of BaseSoStorehouse, so it has to be
			 * compared as text or parsed first.
			 */
			public String patchCrc32;
			/**
			 patch大小
			 */
			public long patchSize;

			@Override
			public String toString() {
				return "PatchInfoBean{" +
						"patchMd5='" + patchMd5 + '\'' +
						", patchPath='" + patchPath + '\'' +
						", patchCrc32='" + patchCrc32 + '\'' +
						", patchSize=" + patchSize +
						'}';
			}
		}

		public static class UpdateInfoBean {
			/**
			 版本号
			 */
			public int versionCode;
			/**
			 版本名称
			 */
			public String versionName;
			/**
			 版本描述
			 */
			public String versionDesc;

			@Override
			public String toString() {
				// Prints versionDesc before versionName, an order that differs from the field
				// declarations.
				return "UpdateInfoBean{" +
						"versionCode=" + versionCode +
						", versionDesc='" + versionDesc + '\'' +
						", versionName='" + versionName + '\'' +
						'}';
			}
		}
		
		public static class ShortCutInfo {
			/**
			 * sdk生核游戏图标
			 */
			public String sdkIcon;
			/**
			 * 核游平台名字 (快捷名字)
			 */
			public String platformName;

			@Override
			public String toString() {
				return "ShortCutInfo{" +
						"platformName='" + platformName + '\'' +
						", sdkIcon='" + sdkIcon + '\'' +
						'}';
			}
		}
	}

	/**
	 * A compile-time constant, so DataBean can use it in a field initializer even though it is
	 * declared later in the file.
	 */
	public static final int SHORTCUT_GENERATE = 1;

	public static final int SHORTCUT_NOT_GENERATE = 0;
}
