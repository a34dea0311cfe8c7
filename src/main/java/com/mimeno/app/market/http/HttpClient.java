/*
 * Static helpers that turn app actions into server requests and report results through
 * PageCallback. Account actions go to CpaOwnedSdk, and each MOwnedCallBack result is adapted to
 * the caller's listener. Most other methods take the common parameter map from
 * BaseNetWork.ParamsBuilder, add their own fields as strings, and post it through the DyNetApi
 * from getDyNetApi; BaseNetWork.applyDyPostListener then handles the response and calls the
 * listener. uploadFile and getPreloadSoList build xUtils RequestParams instead and check a result
 * code of 200 inside a MarketPbCallBack, while getGameCompressResList and
 * getSyncAllSoInfoByMD5List return their result directly after up to three attempts. The class
 * keeps no fields, so each call is independent of earlier ones.
 */
package com.mimeno.app.market.http;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.AddCollect;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.app.market.entity.AllSoInfoCS;
import com.mimeno.app.market.entity.BannerListSC;
import com.mimeno.app.market.entity.BaseSoStorehouse;
import com.mimeno.app.market.entity.BaseSoStorehouseData;
import com.mimeno.app.market.entity.BaseSoStorehouseDataBean;
import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.entity.CollectGameDataBean;
import com.mimeno.app.market.entity.CommonGameDataBean;
import com.mimeno.app.market.entity.CommonGameDataBeanNew;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.CommonGameDataDetailNew;
import com.mimeno.app.market.entity.CustompackGuideContentSC;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.entity.GameClassifyListSC;
import com.mimeno.app.market.entity.GameDetailCommentDataNewBean;
import com.mimeno.app.market.entity.GameDetailGiftDataNewBean;
import com.mimeno.app.market.entity.GameExpensesRecordDataBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.GameRelatedDataBean;
import com.mimeno.app.market.entity.HotActListSC;
import com.mimeno.app.market.entity.ModeuleGameListSC;
import com.mimeno.app.market.entity.MsgDataBean;
import com.mimeno.app.market.entity.MyGiftsListSC;
import com.mimeno.app.market.entity.ReceiveGift;
import com.mimeno.app.market.entity.RunningHorseSC;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.entity.SpecTopicListSC;
import com.mimeno.app.market.entity.SystemPhotoDataBean;
import com.mimeno.app.market.entity.UploadFileDataBean;
import com.mimeno.app.market.entity.UserRelation;
import com.mimeno.app.market.entity.WeSearchDataBean;
import com.mimeno.app.market.entity.compress.GameCompressResListSC;
import com.mimeno.app.market.entity.count.PlatformDurationCountEndCS;
import com.mimeno.app.market.entity.count.PlatformDurationCountStartSC;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListSC;
import com.mimeno.app.market.entity.pb.PreDownSoResponseProtobuf;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.MarketPbCallBack;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.http.netapi.DyNetApi;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.app.market.util.AppStartRecord;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.HttpParamsUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkInfoHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.entity.conversation.OperateTaskSC;
import com.mimeno.common.entity.gameupdate.GameUpdateInfoSC;
import com.mimeno.cpa.helper.CacheFileUtils;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.game.config.GameConfig;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds only static methods. The private constructor stops instances from being made, so every
 * member is reached as HttpClient.method().
 */
public final class HttpClient {

	/**
	 * 工具类，禁止实例化
	 */
	private HttpClient() {
	}

	/**
	 * 注册
	 *
	 * @param account    注册账号
	 * @param password   注册密码
	 * @param verifyCode 注册验证码
	 * @param listener   回调
	 */
	public static void register(String account, String password, String verifyCode, final PageCallback<ApiError> listener) {
		// The SDK takes the verification code second and the password third, which is the reverse
		// of this method's parameter order. Keep that mapping if either signature changes, or the
		// code and password will be swapped.
		CpaOwnedSdk.register(account, verifyCode, password, new MOwnedCallBack() {
			@Override
			public void onSuccess() {
				// Success carries no data from the SDK. The listener gets a fresh, empty ApiError
				// only as a completion signal.
				final ApiError result = new ApiError();
				// A null listener is allowed. The result is then dropped, and the SDK call still
				// runs.
				if (listener != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onCancel(Throwable throwable, int i, String s, boolean b) {
				if (listener != null) {
					// All four failure arguments are passed on unchanged, so the listener sees
					// exactly what the SDK reported.
					listener.onFailure(throwable, i, s, b);
				}
			}
		});
	}

	/**
	 * 发送验证码
	 *
	 * @param flag     注册：1，设置新密码：2，变更手机号：3
	 * @param phone    手机号
	 * @param listener 回调
	 */
	public static void sendCodeToRegister(String flag, String phone, final PageCallback<ApiError> listener) {
		// 注册：1，设置新密码：2，变更手机号：3
		if ("1".equals(flag)) {
			// The flag is compared as a string with the literal on the left, so a null flag
			// matches nothing instead of throwing. Any flag other than "1", "2" or "3" sends no
			// request and never calls the listener. The listener is then left waiting with no
			// success or failure.
			CpaOwnedSdk.sendRegVerifyCode(phone, new MOwnedCallBack() {
				@Override
				public void onSuccess() {
					// The result is the same empty ApiError as in register; only the SDK method
					// differs between the three branches.
					final ApiError result = new ApiError();
					if (listener != null) {
						listener.onSuccess(result);
					}
				}

				@Override
				public void onCancel(Throwable throwable, int i, String s, boolean b) {
					if (listener != null) {
						listener.onFailure(throwable, i, s, b);
					}
				}
			});
		} else if ("2".equals(flag)) {
			// Flag "2" asks the SDK for the code used before setting a new password. Its result
			// handling is identical to the other branches.
			CpaOwnedSdk.sendRetrieveVerifyCode(phone, new MOwnedCallBack() {
				@Override
				public void onSuccess() {
					final ApiError result = new ApiError();
					if (listener != null) {
						listener.onSuccess(result);
					}
				}

				@Override
				public void onCancel(Throwable throwable, int i, String s, boolean b) {
					if (listener != null) {
						listener.onFailure(throwable, i, s, b);
					}
				}
			});
		} else if ("3".equals(flag)) {
			// Flag "3" requests the code for changing the phone number. findPwd and changePhone
			// later consume the codes sent here.
			CpaOwnedSdk.sendChangePhoneCode(phone, new MOwnedCallBack() {
				@Override
				public void onSuccess() {
					final ApiError result = new ApiError();
					if (listener != null) {
						listener.onSuccess(result);
					}
				}

				@Override
				public void onCancel(Throwable throwable, int i, String s, boolean b) {
					if (listener != null) {
						listener.onFailure(throwable, i, s, b);
					}
				}
			});
		}
	}

	/**
	 * 设置新密码
	 *
	 * @param phone    手机号
	 * @param newPwd   新密码
	 * @param code     验证码
	 * @param listener 回调
	 */
	public static void findPwd(String phone, String newPwd, String code, final PageCallback<ApiError> listener) {
		// The code is passed before newPwd, again differing from this method's parameter order
		// (phone, newPwd, code).
		CpaOwnedSdk.setFindPwdCode(phone, code, newPwd, new MOwnedCallBack() {
			@Override
			public void onSuccess() {
				// No data comes back; an empty ApiError tells the caller the password was set.
				final ApiError result = new ApiError();
				if (listener != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onCancel(Throwable throwable, int i, String s, boolean b) {
				if (listener != null) {
					listener.onFailure(throwable, i, s, b);
				}
			}
		});
	}

	/**
	 * 修改手机号
	 *
	 * @param phone    原手机号
	 * @param newPhone 新的手机号
	 * @param code     验证码
	 * @param listener 回调
	 */
	public static void changePhone(String phone, String newPhone, String code, final PageCallback<ApiError> listener) {
		// The SDK receives the old phone, then the code, then the new phone. This method's
		// signature has newPhone before code.
		CpaOwnedSdk.changePhone(phone, code, newPhone, new MOwnedCallBack() {
			@Override
			public void onSuccess() {
				// An empty ApiError is sent on success, matching the other account wrappers.
				final ApiError result = new ApiError();
				if (listener != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onCancel(Throwable throwable, int i, String s, boolean b) {
				if (listener != null) {
					listener.onFailure(throwable, i, s, b);
				}
			}
		});
	}

	/**
	 * 校验旧密码
	 *
	 * @param phone    手机号
	 * @param pwd      旧密码
	 * @param listener 回调
	 */
	public static void checkOldPwd(String phone, String pwd, final PageCallback<ApiError> listener) {
		// Only the phone and the candidate password are passed. The outcome is reported purely
		// through success or failure, with no payload.
		CpaOwnedSdk.checkPassword(phone, pwd, new MOwnedCallBack() {
			@Override
			public void onSuccess() {
				final ApiError result = new ApiError();
				if (listener != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onCancel(Throwable throwable, int i, String s, boolean b) {
				if (listener != null) {
					listener.onFailure(throwable, i, s, b);
				}
			}
		});
	}

	/**
	 * 修改登录密码
	 *
	 * @param phone    手机号
	 * @param oldPwd   旧密码
	 * @param newPwd   新密码
	 * @param listener 回调
	 */
	public static void alterPwd(String phone, String oldPwd, String newPwd, final PageCallback<ApiError> listener) {
		// The old and new passwords are passed in the same order as this method's parameters.
		CpaOwnedSdk.modilyPassword(phone, oldPwd, newPwd, new MOwnedCallBack() {
			@Override
			public void onSuccess() {
				final ApiError result = new ApiError();
				if (listener != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onCancel(Throwable throwable, int i, String s, boolean b) {
				if (listener != null) {
					listener.onFailure(throwable, i, s, b);
				}
			}
		});
	}

	/**
	 * Every request method below asks for its DyNetApi here, so a change to the base URL or retry
	 * policy applies to all of them. The URL comes from HttpUrls at call time and is not cached in
	 * this class.
	 */
	private static DyNetApi getDyNetApi() {
		String baseUrl = HttpUrls.getDyBaseUrl();
		DyNetApi dyNetApi;
		// A trailing "/" is appended to the base URL before it is handed to BaseNetWork. A
		// CommonRetryFactory is passed on every call, so any retry behaviour comes from that
		// factory and not from these methods.
		dyNetApi = BaseNetWork.getCommonNetApi(DyNetApi.class, baseUrl + "/", new CommonRetryFactory());
		return dyNetApi;
	}

	/**
	 * 点游App启动记录
	 *
	 * @param context  上下文
	 * @param isAuto   是否是自启
	 * @param listener 回调
	 */
	public static void recordAppStart(Context context, boolean isAuto, final PageCallback<ApiError> listener) {
		//参数检查
		if (context == null) {
			// A null context is rejected at once. Without this check the first context call below
			// would fail anyway, but with a less clear message.
			throw new NullPointerException("context is null");
		}
		// The map comes back already filled with BaseNetWork's common parameters. It must be
		// mutable, because every method here keeps adding entries before posting.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("packagename", context.getPackageName());
		// A stored start record wins when present. Otherwise the type falls back to 99 for an
		// automatic start or 100 for a normal one. For example, with no record and isAuto true,
		// "type" is sent as "99".
		Integer type = AppStartRecord.readStartRecord(context);
		if (type == null) {
			if (isAuto) {
				type = 99;
			} else {
				//普通
				type = 100;
			}
		}
		// Concatenating with an empty string turns the Integer into its decimal text, e.g. 100
		// becomes "100".
		builder.put("type", type + "");

		// Only type 104 attaches AppStartRecord's stored info as JSON under "extendContent". The
		// int literal is compared with the Integer, so the Integer is unboxed here; type is never
		// null at this point.
		if (104 == type) {
			AppStartRecord.RecordInfo recordInfo = AppStartRecord.getRecord();
			if (recordInfo != null) {

				String jsonStr = JsonHelper.getInstance().toJson(recordInfo);
				// The record is serialised with JsonHelper. The "extendContent" key is left out
				// when getRecord returns null.
				builder.put("extendContent", jsonStr);
			}
		} else {
			//清除信息
			AppStartRecord.setRecord((AppStartRecord.RecordInfo) null);
		}

		// Appending an empty string means a null network type or operator name is sent as the text
		// "null", not left out.
		builder.put("networkType", NetworkUtil.getNetworkType(context) + "");
		builder.put("operator", NetworkUtil.getOperatorName(context) + "");

		//位置/基站/MAC信息
		Location location = NetworkInfoHelper.getLastKnownLocation(context);
		// Latitude and longitude are sent only when a last known location exists. Otherwise the
		// fact is logged and both keys are left out.
		if (location != null) {
			builder.put("latitude", location.getLatitude() + "");
			builder.put("longitude", location.getLongitude() + "");
		} else {
			DyLog.logFormatted("recordAppStart", "location>>lastKnownLocation is null");
		}
		// The cell info and the MAC address are looked up independently, so either can be present
		// without the other.
		NetworkInfoHelper.CellInfo cellInfo = NetworkInfoHelper.getCellInfo(context);
		String macAddress = NetworkInfoHelper.getMacAddress2(context);
		// The four cell fields are written together or not at all, depending only on whether
		// cellInfo is null.
		if (cellInfo != null) {
			builder.put("cell_mcc", cellInfo.mcc + "");
			builder.put("cell_mnc", cellInfo.mnc + "");
			builder.put("cell_lac", cellInfo.lac + "");
			builder.put("cell_cid", cellInfo.cid + "");
		}
		// An empty or null MAC address leaves the "macAddress" key out entirely.
		if (!TextUtils.isEmpty(macAddress)) {
			builder.put("macAddress", macAddress + "");
		}

		//合作方token
		File cooperateFile = new File(context.getFilesDir(), ".cooperate_protocol_2");
		String cooperateProtocol = CacheFileUtils.readFile(cooperateFile.getAbsolutePath());
		// A missing or empty file skips the token step, and no "thirdCooperateToken" key is sent.
		if (!TextUtils.isEmpty(cooperateProtocol)) {
			JSONObject jsonObject;
			String thirdCooperateToken = "";
			// Malformed JSON is swallowed and the token stays empty. optString yields an empty
			// string for a missing key, so both cases leave the key out.
			try {
				jsonObject = new JSONObject(cooperateProtocol);
				thirdCooperateToken = jsonObject.optString("token");
			} catch (JSONException e) {
			}
			if (!TextUtils.isEmpty(thirdCooperateToken)) {
				builder.put("thirdCooperateToken", thirdCooperateToken + "");
			}
		}


		// The request is posted only after every optional field has been decided. The listener
		// then receives the outcome through BaseNetWork.
		BaseNetWork.applyDyPostListener(getDyNetApi().recordAppStart(builder), listener);
	}

	/**
	 * 修改个人中心用户昵称
	 *
	 * @param nickName 要修改的昵称
	 * @param listener 回调
	 */
	public static void updateNickName(String updateType, String nickName, final PageCallback<ApiError> listener) {
		// Nickname, signature, sex and portrait changes all post to updateUserInfoByUserId and
		// differ only in the fields they set.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("updateType", updateType);
		builder.put("nickName", nickName);
		// "bigKey" is set to the name of the field being changed, as alterPortrait does with
		// "headPath". The signature and sex updates send no bigKey.
		builder.put("bigKey", "nickName");
		BaseNetWork.applyDyPostListener(getDyNetApi().updateUserInfoByUserId(builder), listener);
	}

	/**
	 * 修改个人签名
	 *
	 * @param idiograph 要修改的签名
	 * @param listener  回调
	 */
	public static void updateSignature(String updateType, String idiograph, final PageCallback<ApiError> listener) {
		// The caller supplies updateType here, while alterPortrait always sends "1".
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("updateType", updateType);
		builder.put("idiograph", idiograph);
		BaseNetWork.applyDyPostListener(getDyNetApi().updateUserInfoByUserId(builder), listener);
	}

	/**
	 * 修改性别
	 *
	 * @param sex      要修改的性别
	 * @param listener 回调
	 */
	public static void updateSex(String updateType, String sex, final PageCallback<ApiError> listener) {
		// The sex value is sent exactly as given, with no check on its content.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("updateType", updateType);
		builder.put("sex", sex);
		BaseNetWork.applyDyPostListener(getDyNetApi().updateUserInfoByUserId(builder), listener);
	}

	/**
	 * 获取消息列表
	 *
	 * @param curPage  当前页
	 * @param pageData 分页数量
	 * @param listener 回调
	 */
	public static void getMsgList(int curPage, int pageData, final PageCallback<MsgDataBean> listener) {
		// Paged list methods send the page number as "curPage" and the page size as "pageData",
		// both as decimal strings.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		BaseNetWork.applyDyPostListener(getDyNetApi().getUserMsgList(builder), listener);
	}

	/**
	 * 删除消息
	 *
	 * @param id       消息id
	 * @param listener 回调
	 */
	public static void deleteMsg(int id, final PageCallback<ApiError> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The int id becomes its decimal text, e.g. 42 is sent as "42".
		builder.put("id", String.valueOf(id));
		BaseNetWork.applyDyPostListener(getDyNetApi().delMsg(builder), listener);
	}

	/**
	 * 获取我的收藏列表
	 *
	 * @param curPage  当前页
	 * @param pageData 分页数量
	 * @param listener 回调
	 */
	public static void getCollectList(int curPage, int pageData, final PageCallback<CollectGameDataBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		BaseNetWork.applyDyPostListener(getDyNetApi().getMyCollection(builder), listener);
	}

	/**
	 * 取消收藏游戏
	 *
	 * @param collectionId 收藏id
	 * @param listener     回调
	 */
	public static void cancelCollectGame(String collectionId, final PageCallback<ApiError> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The id is sent as given; a null collectionId is put into the map as a null value.
		builder.put("collectionId", collectionId);
		BaseNetWork.applyDyPostListener(getDyNetApi().delCollection(builder), listener);
	}

	/**
	 * 判断游戏是否有更新
	 *
	 * @param gameMd5AndCode 游戏信息与版本号
	 * @param listener       回调
	 */
	public static void getGameUpdateList(String gameMd5AndCode, final PageCallback<GameUpdateInfoSC> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The value goes out under "gameIdAndCode", although the parameter is named
		// gameMd5AndCode. The string is sent as built by the caller.
		builder.put("gameIdAndCode", gameMd5AndCode);
		BaseNetWork.applyDyPostListener(getDyNetApi().gameCheckUpdate(builder), listener);
	}

	/**
	 * 获取系统头像预设列表
	 *
	 * @param listener 回调
	 */
	public static void getSystemPhoto(final PageCallback<SystemPhotoDataBean> listener) {
		// No extra fields are added; only the common parameters are sent.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		BaseNetWork.applyDyPostListener(getDyNetApi().getRecommendHeadList(builder), listener);
	}

	/**
	 * 修改用户个人头像
	 *
	 * @param headPath     用户头像路径
	 * @param postListener 回调
	 */
	public static void alterPortrait(String headPath, final PageCallback<ApiError> postListener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// updateType is fixed at "1" for portrait changes, and bigKey names the "headPath" field.
		builder.put("updateType", "1");
		builder.put("headPath", headPath);
		builder.put("bigKey", "headPath");
		BaseNetWork.applyDyPostListener(getDyNetApi().updateUserInfoByUserId(builder), postListener);
	}

	/**
	 * 获取关注/粉丝用户列表
	 *
	 * @param type     列表类型
	 * @param curPage  当前页
	 * @param pageData 分页数量
	 * @param userId   用户id，为0时不传
	 */
	public static void getAttentionFansList(int type, int curPage, int pageData, int userId, final PageCallback<UserRelation> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("type", String.valueOf(type));
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		// A userId of 0 leaves the key out, so the request carries no userId at all. Any other
		// value, including negatives, is sent.
		if (userId != 0) {
			builder.put("userId", String.valueOf(userId));
		}
		BaseNetWork.applyDyPostListener(getDyNetApi().getAttFansUsers(builder), listener);
	}

	/**
	 * 关注和取消关注用户
	 *
	 * @param attentionType   关注类型
	 * @param attentionUserId 用户id
	 */
	public static void getIsAttention(int attentionType, int attentionUserId, final PageCallback<ApiError> listener) {
		// Both ints are sent as decimal strings, and the caller's attentionType decides between
		// following and unfollowing.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("attentionType", String.valueOf(attentionType));
		builder.put("attentionUserId", String.valueOf(attentionUserId));
		BaseNetWork.applyDyPostListener(getDyNetApi().attentionUser(builder), listener);
	}

	/**
	 * 获取交易记录
	 *
	 * @param curPage  当前页
	 * @param pageData 分页数量
	 * @param listener 回调
	 */
	public static void getExpensesRecordList(int curPage, int pageData, final PageCallback<GameExpensesRecordDataBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		BaseNetWork.applyDyPostListener(getDyNetApi().getUserPayInfoRecord(builder), listener);
	}

	/**
	 * 游戏搜索
	 *
	 * @param keyWord  关键字
	 * @param gameId   游戏ID
	 * @param gameName 游戏名称
	 * @param listener 回调
	 */
	public static void sendSearch(String keyWord, String gameId, String gameName, final PageCallback<SearchDataBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// All three fields are put even when null, so the map may hold null values.
		builder.put("keyWord", keyWord);
		builder.put("gameId", gameId);
		builder.put("gameName", gameName);
		BaseNetWork.applyDyPostListener(getDyNetApi().addSearchRecordGame(builder), listener);
	}

	/**
	 * 大家都在搜
	 *
	 * @param listener 回调
	 */
	public static void getWeSearch(final PageCallback<WeSearchDataBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		BaseNetWork.applyDyPostListener(getDyNetApi().getEveryBodySearchGame(builder), listener);
	}

	/**
	 * 获取游戏详情
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getGameDetail(String gameId, final PageCallback<CommonGameDataDetail> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The game id goes under "id" here, while the run-info and related-info calls use
		// "gameId".
		builder.put("id", gameId);
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameInfo(builder), listener);
	}

	/**
	 * 获取游戏详情
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getNewGameDetail(String gameId, final PageCallback<CommonGameDataDetailNew> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// This has the same parameters as getGameDetail but a different endpoint and a different
		// result type.
		builder.put("id", gameId);
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameInfo2(builder), listener);
	}

	/**
	 * 获取游戏详情-相关信息
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getNewGameDetailRelatedGameInfo(String gameId, final PageCallback<GameRelatedDataBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// String.valueOf on a String returns it unchanged. A null gameId becomes the text "null"
		// instead of a null value.
		builder.put("gameId", String.valueOf(gameId));
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameInfoModuleList(builder), listener);
	}

	/**
	 * 获取游戏详情-猜你喜欢列表
	 *
	 * @param curPage  pageNum
	 * @param pageData pageSize
	 * @param moduleId 模块id
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getNewGameDetailLikeGameList(int curPage, int pageData, int moduleId,
													String gameId, final PageCallback<CommonGameDataBeanNew> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The module id and game id select the list, and curPage and pageData page through it.
		builder.put("moduleId", String.valueOf(moduleId));
		builder.put("gameId", String.valueOf(gameId));
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameInfoModuleGameList(builder), listener);
	}

	/**
	 * 获取游戏详情-该公司的其他游戏列表
	 *
	 * @param curPage  pageNum
	 * @param pageData pageSize
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getNewGameDetailCompanyGameList(int curPage, int pageData,
													   String gameId, final PageCallback<CommonGameDataBeanNew> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("gameId", String.valueOf(gameId));
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameByCpIdList2(builder), listener);
	}

	/**
	 * 获取游戏详情-游戏评论列表
	 *
	 * @param gameId   游戏id
	 * @param type     排序类型
	 * @param curPage  pageNum
	 * @param pageData pageSize
	 * @param listener 回调
	 */
	public static void getNewGameCommentInfo(String gameId, int type, int curPage, int pageData,
											 final PageCallback<GameDetailCommentDataNewBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(curPage));
		builder.put("pageData", String.valueOf(pageData));
		// The game id is sent as "id" and the sort type as "sortType".
		builder.put("id", String.valueOf(gameId));
		builder.put("sortType", String.valueOf(type));
		BaseNetWork.applyDyPostListener(getDyNetApi().getCommentList2(builder), listener);
	}

	/**
	 * 发送评论点赞
	 *
	 * @param commentId 评论id
	 * @param type      点赞/点踩类型
	 * @param listener  回调
	 */
	public static void sendCommentPraise(int commentId, int type, final PageCallback<ApiError> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The comment id and the praise type are both sent as decimal strings.
		builder.put("commentId", String.valueOf(commentId));
		builder.put("type", String.valueOf(type));
		BaseNetWork.applyDyPostListener(getDyNetApi().praise(builder), listener);
	}

	/**
	 * 获取游戏详情-游戏礼包列表
	 *
	 * @param gameId   游戏id
	 * @param curPage  pageNum（未使用）
	 * @param pageData pageSize（未使用）
	 * @param listener 回调
	 */
	public static void getNewGameGiftInfo(String gameId, int curPage, int pageData,
										  final PageCallback<GameDetailGiftDataNewBean> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Only the game id is sent. The curPage and pageData arguments never reach the request.
		builder.put("gameId", String.valueOf(gameId));
		BaseNetWork.applyDyPostListener(getDyNetApi().getGiftDetailList(builder), listener);
	}

	/**
	 * 领取游戏礼包
	 *
	 * @param giftDetailId 礼包详情id
	 * @param listener     回调
	 */
	public static void getNewGameReceiveGiftInfo(String giftDetailId,
												 final PageCallback<ReceiveGift> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// giftDetailId is forwarded as given; the result type is ReceiveGift.
		builder.put("giftDetailId", giftDetailId);
		BaseNetWork.applyDyPostListener(getDyNetApi().take(builder), listener);
	}

	/**
	 * 获取游戏试玩信息
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getGameRunInfo(String gameId, final PageCallback<CommonGameDataDetail> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// This sends only "gameId", while getGameRunInfoTest also sends "showType" and uses a
		// different endpoint.
		builder.put("gameId", gameId);
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameRunInfo(builder), listener);
	}

	/**
	 * 获取游戏试玩信息
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void getGameRunInfoTest(String gameId, int showType, final PageCallback<CommonGameDataDetail> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("gameId", gameId);
		// showType is appended to an empty string, e.g. 2 becomes "2".
		builder.put("showType", showType + "");
		BaseNetWork.applyDyPostListener(getDyNetApi().getGameRunInfoTest(builder), listener);
	}

	/**
	 * 添加收藏
	 *
	 * @param gameId   游戏id
	 * @param listener 回调
	 */
	public static void addCollect(int gameId, final PageCallback<AddCollect> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The int game id becomes its decimal text before posting.
		builder.put("gameId", String.valueOf(gameId));
		BaseNetWork.applyDyPostListener(getDyNetApi().addCollection(builder), listener);
	}

	/**
	 * 发送游戏评论
	 *
	 * @param gameId   游戏id
	 * @param score    评分
	 * @param content  评论内容
	 * @param listener 回调
	 */
	public static void sendGameComment(String gameId, final int score, String content, final PageCallback<ApiError> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("gameId", String.valueOf(gameId));
		// The score is sent as a decimal string and the content as given.
		builder.put("score", String.valueOf(score));
		builder.put("content", content);
		BaseNetWork.applyDyPostListener(getDyNetApi().addComment(builder), listener);
	}

	/**
	 * 反馈提交
	 *
	 * @param problemType 反馈类型
	 * @param gameId      游戏id
	 * @param questions   反馈内容
	 * @param listener    回调
	 */
	public static void reportSubmission(int problemType, String gameId, String questions, final PageCallback<ApiError> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The problem type is sent as a number string, and gameId and questions are sent as given.
		builder.put("problemType", String.valueOf(problemType));
		builder.put("gameId", gameId);
		builder.put("questions", questions);
		BaseNetWork.applyDyPostListener(getDyNetApi().addProblem(builder), listener);
	}

	/**
	 * 获取特殊专题列表
	 *
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getSpecTopicList(long timestamp,
										final PageCallback<SpecTopicListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Only the common parameters are sent; the timestamp argument is not put into the map.
		BaseNetWork.applyDyPostListener(getDyNetApi().speClassifyList(builder), pagingListCallback);
	}

	/**
	 * 获取游戏分类列表
	 *
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getGameClassifyList(long timestamp,
										   final PageCallback<GameClassifyListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// As with getSpecTopicList, the request carries the common parameters only.
		BaseNetWork.applyDyPostListener(getDyNetApi().classifyList(builder), pagingListCallback);
	}

	/**
	 * 获取为你推荐的游戏列表
	 *
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getRecommendYouGameList(long timestamp,
											   final PageCallback<CommonGameDataBean> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// No paging or filter fields are added here.
		BaseNetWork.applyDyPostListener(getDyNetApi().getRecommendYouGameList(builder), pagingListCallback);
	}

	/**
	 * 根据特殊专题获取游戏列表
	 *
	 * @param pageNum            页面
	 * @param pageSize           每页条目数
	 * @param speClassifyId      特殊专题ID
	 * @param orderType          排序类型
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getGameListBySpecTopic(int pageNum, int pageSize, int speClassifyId, int orderType,
											  long timestamp,
											  final PageCallback<CommonGameDataBean> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The page number, page size, topic id and order type are all sent as decimal strings.
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		builder.put("speClassifyId", String.valueOf(speClassifyId));
		builder.put("orderType", String.valueOf(orderType));
		BaseNetWork.applyDyPostListener(getDyNetApi().getSpeClassifyGamePage(builder), pagingListCallback);
	}

	/**
	 * 根据游戏分类获取游戏列表
	 *
	 * @param pageNum            页面
	 * @param pageSize           每页条目数
	 * @param classifyId         游戏分类ID
	 * @param orderType          排序类型
	 * @param level              级别
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getGameListByClassify(int pageNum, int pageSize, int classifyId, int orderType,
											 int level, long timestamp,
											 final PageCallback<CommonGameDataBean> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		builder.put("classifyId", String.valueOf(classifyId));
		builder.put("orderType", String.valueOf(orderType));
		// The level is sent alongside the classify id and order type.
		builder.put("level", String.valueOf(level));
		BaseNetWork.applyDyPostListener(getDyNetApi().getClassifyGamePage(builder), pagingListCallback);
	}

	/**
	 * 获取banner列表
	 *
	 * @param bannerType         Banner类型
	 * @param pagingListCallback 结果回调
	 */
	public static void getBannerList(int bannerType, final PageCallback<BannerListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The banner type is the only field added.
		builder.put("bannerType", String.valueOf(bannerType));
		BaseNetWork.applyDyPostListener(getDyNetApi().bannerList(builder), pagingListCallback);
	}

	/**
	 * 活动列表
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getActList(int pageNum, int pageSize, long timestamp,
								  final PageCallback<HotActListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Paging fields only; the timestamp argument is ignored.
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		BaseNetWork.applyDyPostListener(getDyNetApi().activityList(builder), pagingListCallback);
	}

	/**
	 * 全部游戏礼包列表
	 *
	 * @param listener 回调
	 */
	public static void getAllGiftsList(final PageCallback<AllHotGiftsListSC> listener) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// No extra parameters are added; the whole list comes in one response.
		BaseNetWork.applyDyPostListener(getDyNetApi().giftAll(builder), listener);
	}

	/**
	 * 我的礼包列表
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getMyGiftsList(int pageNum, int pageSize, long timestamp,
									  final PageCallback<MyGiftsListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Paging fields only; the timestamp argument is ignored.
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		BaseNetWork.applyDyPostListener(getDyNetApi().myGiftDetailList(builder), pagingListCallback);
	}

	/**
	 * 获取游戏模版列表
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getGameModuleList(int pageNum, int pageSize, long timestamp,
										 final PageCallback<GameModeuleListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		// Paging fields for the home template list.
		BaseNetWork.applyDyPostListener(getDyNetApi().getHomeTemplate(builder), pagingListCallback);
	}

	/**
	 * 根据模版获取游戏列表
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param templateID         游戏模版id
	 * @param pagingListCallback 回调
	 */
	public static void getModuleGameList(int pageNum, int pageSize, int templateID,
										 final PageCallback<ModeuleGameListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		// The template id is sent under "specialTemplateId".
		builder.put("specialTemplateId", String.valueOf(templateID));
		BaseNetWork.applyDyPostListener(getDyNetApi().findSpecialTemplateGamePage(builder), pagingListCallback);
	}

	/**
	 * 排行榜信息
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param orderType          排行榜类型
	 * @param timestamp          时间戳（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void getRankingGameList(int pageNum, int pageSize, int orderType, long timestamp,
										  final PageCallback<ModeuleGameListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		// orderType picks the ranking that is returned.
		builder.put("orderType", String.valueOf(orderType));
		BaseNetWork.applyDyPostListener(getDyNetApi().findGameRankPage(builder), pagingListCallback);
	}

	/**
	 * 检查应用是否有更新
	 *
	 * @param versionCode        版本号
	 * @param md5                md5值
	 * @param pagingListCallback 回调
	 */
	public static void checkUpdate(int versionCode, String md5,
								   final PageCallback<CheckUpdateSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The meta-info fields are added before the fixed ones, so a later put of the same key
		// would overwrite them. deviceType is always "1".
		setAjaxParams(builder);
		builder.put("deviceType", String.valueOf(1));
		builder.put("versionCode", String.valueOf(versionCode));
		// The md5 is put even when null or empty; compare gaininfosoCheckUpdate, which leaves it
		// out.
		builder.put("md5", md5);
		BaseNetWork.applyDyPostListener(getDyNetApi().myappCheckUpdate(builder), pagingListCallback);
	}

	/**
	 * Copies appId, channel_sid and version_id from GameConfig's meta info into the given map.
	 * When the meta info is null, nothing is added and the request goes out without these keys.
	 */
	private static void setAjaxParams(Map<String, String> ajaxParams) {
		GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(BaseApplication.getInstance());
		if (metaInfo != null) {
			ajaxParams.put("appId", metaInfo.appId);
			ajaxParams.put("channel_sid", metaInfo.channelSid);
			ajaxParams.put("version_id", metaInfo.versionId);
		}
	}

	public static void checkDownCustomPackage(final PageCallback<CheckUpdateSC> pagingListCallback) {
		// Only the common parameters are sent for this check.
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		BaseNetWork.applyDyPostListener(getDyNetApi().checkDownCustomPackage(builder), pagingListCallback);
	}

	/**
	 * 检查SDK是否有更新
	 *
	 * @param versionCode        版本号
	 * @param pagingListCallback 回调
	 */
	public static void checkSDKUpdate(int versionCode, String md5, final PageCallback<CheckUpdateSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		setAjaxParams(builder);
		// deviceType is "1", the same as in checkUpdate. versionCode is sent as decimal text.
		builder.put("deviceType", "1");
		builder.put("md5", md5);
		builder.put("versionCode", String.valueOf(versionCode));
		BaseNetWork.applyDyPostListener(getDyNetApi().sdkCheckUpdate(builder), pagingListCallback);
	}

	/**
	 * gaininfo.so检查更新
	 *
	 * @param dyapk_version      版本号
	 * @param pagingListCallback 回调
	 */
	public static void gaininfosoCheckUpdate(String dyapk_version, String md5,
											 final PageCallback<CheckUpdateSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		setAjaxParams(builder);
		builder.put("dyapkVersion", dyapk_version);
		// md5 is optional here. A null or empty value leaves the key out rather than sending an
		// empty one.
		if (!TextUtils.isEmpty(md5)) {
			builder.put("md5", md5);
		}
		BaseNetWork.applyDyPostListener(getDyNetApi().gaininfosoCheckUpdate(builder), pagingListCallback);
	}

	/**
	 * 点游启动激活
	 *
	 * @param pagingListCallback 回调
	 */
	public static void dynamicInit(final PageCallback<DynamicInitSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// A parameter-only call; the activation result comes back as DynamicInitSC.
		BaseNetWork.applyDyPostListener(getDyNetApi().activeInit(builder), pagingListCallback);
	}

	/**
	 * 点游启动时长记录
	 *
	 * @param pagingListCallback 回调
	 */
	public static void recordPlatformStart(final PageCallback<PlatformDurationCountStartSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The start record sends only the common parameters. Its result type differs from
		// recordPlatformEnd, which returns a bare ApiError.
		BaseNetWork.applyDyPostListener(getDyNetApi().ctdurationStart(builder), pagingListCallback);
	}

	/**
	 * 点游结束时长统计
	 *
	 * @param queryString        用于填充上报参数的字符串
	 * @param pagingListCallback 回调
	 */
	public static void recordPlatformEnd(String queryString, final PageCallback<ApiError> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The query string is parsed into an entity first, then each field is copied into the map
		// as text.
		PlatformDurationCountEndCS entity = PlatformDurationCountEndCS.fill(queryString);
		// Appending an empty string sends a null field as the text "null", so these keys are
		// always present.
		builder.put("availSdsize", entity.availSdsize + "");
		builder.put("availableMemorysize", entity.availableMemorysize + "");
		builder.put("connType", entity.connType + "");
		builder.put("deviceBrand", entity.deviceBrand + "");
		builder.put("deviceId", entity.deviceId + "");
		builder.put("deviceModel", entity.deviceModel + "");
		// Unlike the other fields, gid and durationTime are left out when null instead of being
		// sent as "null".
		if (entity.gid != null) {
			builder.put("gid", entity.gid + "");
		}
		if (entity.durationTime != null) {
			builder.put("durationTime", entity.durationTime + "");
		}

		builder.put("isRooted", entity.isRooted + "");
		builder.put("numCores", entity.numCores + "");
		builder.put("orientation", entity.orientation + "");
		builder.put("pid", entity.pid + "");
		builder.put("resolution", entity.resolution + "");
		builder.put("sysVersion", entity.sysVersion + "");
		builder.put("sysVersionCode", entity.sysVersionCode + "");

		// The whole parsed entity is logged as JSON before posting, including the device id.
		DyLog.logVerbose("Record", "结束上报参数>>" + JsonHelper.getInstance().toJson(entity));

		BaseNetWork.applyDyPostListener(getDyNetApi().ctdurationEnd(builder), pagingListCallback);
	}

	/**
	 * 发现页列表
	 *
	 * @param pageNum            页码
	 * @param pageSize           每页条目数
	 * @param pagingListCallback 回调
	 */
	public static void getDiscoveryHomeListData(int pageNum, int pageSize,
												final PageCallback<DiscoveryHomeListSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		builder.put("curPage", String.valueOf(pageNum));
		builder.put("pageData", String.valueOf(pageSize));
		BaseNetWork.applyDyPostListener(getDyNetApi().getFindModule(builder), pagingListCallback);
	}

	/**
	 * 发现页-跳转页面信息
	 *
	 * @param pagingListCallback 回调
	 */
	public static void getDiscoveryGo2Page(final PageCallback<DiscoveryGo2PageSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		BaseNetWork.applyDyPostListener(getDyNetApi().getFindGoPage(builder), pagingListCallback);
	}

	/**
	 * 公告信息
	 *
	 * @param pagingListCallback 回调
	 */
	public static void getRunningHorse(final PageCallback<RunningHorseSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		BaseNetWork.applyDyPostListener(getDyNetApi().getGsAfficheByApp(builder), pagingListCallback);
	}

	/**
	 * 运营任务信息检查接口
	 *
	 * @param triggerType        触发方式（未使用）
	 * @param taskId             任务ID（未使用）
	 * @param pagingListCallback 回调
	 */
	public static void requestOperateTask(Integer triggerType, Long taskId, final PageCallback<OperateTaskSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The meta-info fields are added first, then the device fields. triggerType and taskId are
		// never sent.
		setAjaxParams(builder);
		// The IMEI is read through DeviceInfo using the application context.
		builder.put("device_imei", DeviceInfo.getImei(BaseApplication.getInstance()));
		builder.put("deviceModel", Build.MODEL + "");
		builder.put("deviceOSVersion", Build.VERSION.SDK_INT + "");
		// acceptType is fixed at "2" for every call.
		builder.put("acceptType", "2");
		BaseNetWork.applyDyPostListener(getDyNetApi().findTask(builder), pagingListCallback);
	}

	/**
	 * 生成快捷方式记录上报
	 *
	 * @param pagingListCallback 回调
	 */
	public static void reportGenerateShortctRecord(final PageCallback<ApiError> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Only the common parameters are sent with this report.
		BaseNetWork.applyDyPostListener(getDyNetApi().generateRecord(builder), pagingListCallback);
	}

	public static void getCustompackGuideContent(final PageCallback<CustompackGuideContentSC> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Takes no arguments beyond the callback and adds no fields.
		BaseNetWork.applyDyPostListener(getDyNetApi().guideContent(builder), pagingListCallback);
	}

	public static void customPackInstallRecord(int versionCode, String versionName, final PageCallback<ApiError> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Appending an empty string sends a null versionName as "null".
		builder.put("versionCode", versionCode + "");
		builder.put("versionName", versionName + "");
		BaseNetWork.applyDyPostListener(getDyNetApi().customPackInstallRecord(builder), pagingListCallback);
	}

	/**
	 * 任务结果回传接口
	 *
	 * @param downloadType          来源类型
	 * @param downloadPacketnameUrl 备注
	 * @param taskReturnStatus      任务状态
	 * @param packetName            任务类型id
	 * @param pagingListCallback    回调
	 */
	public static void taskBack(int downloadType, String downloadPacketnameUrl,
								int taskReturnStatus, int packetName, final PageCallback<ApiError> pagingListCallback) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// The parameter names do not match the keys: downloadType goes as "fromType",
		// downloadPacketnameUrl as "remark", taskReturnStatus as "status" and packetName as
		// "taskTypeId".
		builder.put("fromType", downloadType + "");
		builder.put("remark", downloadPacketnameUrl);
		builder.put("status", taskReturnStatus + "");
		builder.put("taskTypeId", packetName + "");
		BaseNetWork.applyDyPostListener(getDyNetApi().taskBack(builder), pagingListCallback);
	}

	/**
	 * 新手指导触发回传
	 *
	 * @param logicType          触发类型
	 * @param taskTypeId         任务类型id
	 * @param triggerType        入口类型
	 * @param pagingPageCallBack 回调
	 */
	public static void hitBack(int logicType, int taskTypeId,
							   int triggerType, final PageCallback<ApiError> pagingPageCallBack) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// logicType is sent under "fromType", the same key taskBack uses for its source type.
		builder.put("fromType", logicType + "");
		builder.put("taskTypeId", taskTypeId + "");
		builder.put("triggerType", triggerType + "");
		BaseNetWork.applyDyPostListener(getDyNetApi().hitBack(builder), pagingPageCallBack);
	}

	/**
	 * 新手指导奖励回传
	 *
	 * @param stepId             步骤id
	 * @param guideId            指导id
	 * @param pagingPageCallBack 回调
	 */
	public static void stepReward(String stepId, String guideId, final PageCallback<ApiError> pagingPageCallBack) {
		Map<String, String> builder = new BaseNetWork.ParamsBuilder().build();
		// Both ids are sent as given strings.
		builder.put("stepId", stepId);
		builder.put("guideId", guideId);
		BaseNetWork.applyDyPostListener(getDyNetApi().stepReward(builder), pagingPageCallBack);
	}

	/**
	 * 上传图片
	 *
	 * @param fileStream 图片数据流
	 * @param listener   回调
	 */
	public static void uploadFile(InputStream fileStream, final PageCallback<UploadFileDataBean> listener) {
		// This call does not use DyNetApi. It builds a multipart request to the upload URL, so the
		// common parameters come from HttpParamsUtil and not from ParamsBuilder.
		String url = HttpUrls.getUpLoadFileUrl();
		RequestParams params = new RequestParams(url);
		Map<String, String> builder = new HashMap<>();
		HttpParamsUtil.addCommonParams(BaseApplication.getInstance(), builder);
		// Each common parameter becomes a separate body field, so the server receives them as form
		// parts.
		for (Map.Entry<String, String> entry : builder.entrySet()) {
			params.addBodyParameter(entry.getKey(), entry.getValue());
		}
		// The user certificate is read from the stored game user info at the moment of the call.
		params.addBodyParameter("userCertificate", StoreGameUserDatas.getInstance().getGameUserInfo().userCertificate);
		// The file part is named by AppUtils.buildTimestampName and always labelled image/jpeg,
		// whatever the stream holds.
		params.addBodyParameter("fileinfo", fileStream, AppUtils.buildTimestampName(), "image/jpeg");
		// The callback keeps the listener as mPostListener. Only onSuccess(String) is overridden,
		// so other outcomes use MarketPbCallBack's own handling.
		x.http().post(params, new MarketPbCallBack<UploadFileDataBean>(listener) {
			@Override
			public void onSuccess(String dataStr) {
				// An empty body and a body that JsonHelper cannot turn into an entity are both
				// reported as error 9001 "data empty".
				if (TextUtils.isEmpty(dataStr)) {
					MimenoHttpException exception = new MimenoHttpException(9001, "data empty");
					onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
					return;
				}
				UploadFileDataBean entity = JsonHelper.getInstance().fromJsonClass(dataStr, UploadFileDataBean.class);
				if (entity == null) {
					MimenoHttpException exception = new MimenoHttpException(9001, "data empty");
					onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
					return;
				}
				// Only resultCode 200 counts as success. Any other code is passed to onFail with
				// the server's message, e.g. a 500 becomes MimenoHttpException(500, message).
				if (entity.resultCode == 200) {
					// A null listener makes success silent, while failures still go through
					// onFail.
					if (mPostListener != null) {
						mPostListener.onSuccess(entity);
					}
				} else {
					MimenoHttpException exception = new MimenoHttpException(entity.resultCode, entity.message);
					onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
				}
			}
		});
	}


	/**
	 * Works in two stages. The MarketPbCallBack below decodes the base64 protobuf and checks its
	 * result code, and pbCallback then converts the protobuf into BaseSoStorehouseDataBean for the
	 * caller's listener.
	 */
	public static void getPreloadSoList(final int currentSoVer, final PageCallback<BaseSoStorehouseDataBean> listener) {
		String url = HttpUrls.getSoPreloadUrl();
		RequestParams params = new RequestParams(url);
		// The caller's current so version is sent as "soVer" in decimal text.
		params.addBodyParameter("soVer", String.valueOf(currentSoVer));
		// pbCallback calls listener without a null check, so callers must pass a listener.
		PageCallback<PreDownSoResponseProtobuf.PreDownSoPb> pbCallback = new PageCallback<PreDownSoResponseProtobuf.PreDownSoPb>() {

			@Override
			public void onSuccess(PreDownSoResponseProtobuf.PreDownSoPb preDownSoPb) {
				BaseSoStorehouseDataBean dataBean = new BaseSoStorehouseDataBean();
				//数据转换处理
				List<PreDownSoResponseProtobuf.PreDownSoPb.BaseSolib> solibsList = preDownSoPb.getBaseSolibsList();
				List<BaseSoStorehouseData> baseSolibs = new ArrayList<>();
				// Each protobuf library entry becomes one BaseSoStorehouseData, in the same order.
				// An empty list gives an empty baseSolibs.
				for (PreDownSoResponseProtobuf.PreDownSoPb.BaseSolib solibInfo : solibsList) {
					BaseSoStorehouseData baseSolib = new BaseSoStorehouseData();
					baseSolib.setBaseCrc32(solibInfo.getBaseCrc32());
					baseSolib.setBaseSoMd5(solibInfo.getBaseSoMd5());
					// The base path is passed through GameLaunchHelper.toAltCacheUrl before
					// storing, and the patch and target paths below get the same treatment. CRC,
					// MD5 and size values are copied as they are.
					baseSolib.setBaseSoPath(GameLaunchHelper.toAltCacheUrl(solibInfo.getBaseSoPath()));
					baseSolib.setBaseZipSize(solibInfo.getBaseZipSize());

					List<PreDownSoResponseProtobuf.PreDownSoPb.BaseSolib.Patch> patchsList = solibInfo.getPatchsList();
					List<BaseSoStorehouse> patchs = new ArrayList<>();
					// Every patch keeps both the original and the target checksums and sizes, so a
					// consumer can check the file before and after patching.
					for (PreDownSoResponseProtobuf.PreDownSoPb.BaseSolib.Patch patchItem : patchsList) {
						BaseSoStorehouse patch = new BaseSoStorehouse();
						patch.setPatchCrc32(patchItem.getPatchCrc32());
						patch.setPatchMd5(patchItem.getPatchMd5());
						patch.setPatchPath(GameLaunchHelper.toAltCacheUrl(patchItem.getPatchPath()));
						patch.setPatchZipSize(patchItem.getPatchZipSize());
						patch.setOrigSoMd5(patchItem.getOrigSoMd5());
						patch.setOrigCrc32(patchItem.getOrigCrc32());
						patch.setTargetSoMd5(patchItem.getTargetSoMd5());
						patch.setTargetPath(GameLaunchHelper.toAltCacheUrl(patchItem.getTargetPath()));
						patch.setTargetCrc32(patchItem.getTargetCrc32());
						patch.setTargetZipSize(patchItem.getTargetZipSize());
						patchs.add(patch);
					}
					// The converted patch list is assigned directly to the public field and not
					// through a setter.
					baseSolib.patchs = patchs;
					baseSolibs.add(baseSolib);
				}
				// The config version and update flag are copied after all libraries are converted,
				// and then the bean is delivered once.
				dataBean.setConfigVer(preDownSoPb.getConfigVer());
				dataBean.setUpdate(preDownSoPb.getIsUpdate());
				dataBean.baseSolibs = baseSolibs;
				listener.onSuccess(dataBean);
			}

			@Override
			public void onFailure(Throwable throwable, int i, String s, boolean b) {
				// Failures from the MarketPbCallBack stage reach the caller unchanged.
				listener.onFailure(throwable, i, s, b);
			}

		};
		x.http().post(params, new MarketPbCallBack<PreDownSoResponseProtobuf.PreDownSoPb>(pbCallback) {
			@Override
			public void onSuccess(String dataStr) {

				// Base64 decoding and protobuf parsing both sit inside this try. Any exception
				// they throw goes to onFail with code 2214 and the exception message.
				try {
					// An empty response is reported as 9001 before any decoding is tried.
					if (TextUtils.isEmpty(dataStr)) {
						MimenoHttpException exception = new MimenoHttpException(9001, "data empty");
						onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
						return;
					}

					PreDownSoResponseProtobuf.PreDownSoPb entity = null;
					// The response text is base64 that holds protobuf bytes. It is decoded with
					// the DEFAULT flags before parsing.
					byte[] base64decodeData = Base64.decode(dataStr, Base64.DEFAULT);
					entity = PreDownSoResponseProtobuf.PreDownSoPb.parseFrom(base64decodeData);

					if (entity == null) {
						MimenoHttpException exception = new MimenoHttpException(9001, "data empty");
						onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
						return;
					}

					// Only result code 200 reaches pbCallback. Other codes become a
					// MimenoHttpException carrying the protobuf's code and message.
					if (entity.getResultCode() == 200) {
						if (mPostListener != null) {
							// The log marks the moment the protobuf was accepted, before
							// conversion to the bean starts.
							DyLog.logVerbose("pbTime", "pbSuccess");
							mPostListener.onSuccess(entity);
						}
					} else {
						MimenoHttpException exception = new MimenoHttpException(entity.getResultCode(), entity.getMessage());
						onFail(exception, exception.getErrorCode(), exception.getErrorMsg());
					}

				} catch (Exception e) {
					onFail(e, 2214, e.getMessage());
				}
			}
		});
	}

	/**
	 * 获取游戏压缩资源列表
	 *
	 * @param disGameId 拼接在CDN地址后的资源路径
	 * @return 解析后的资源列表，失败时为null
	 */
	public static GameCompressResListSC getGameCompressResList(String disGameId) {
		// The CDN base URL and disGameId are joined without a separator, so any needed "/" must
		// already be in one of them.
		String url = HttpUrls.getCDNBaseUrl()+disGameId;
		RequestParams params = new RequestParams(url);
		byte[] result = null;
		GameCompressResListSC entity = null;
		// Up to three attempts. The loop stops at the first non-null result, and each exception is
		// printed and counts as one attempt. For example, a failure followed by a success takes
		// two attempts.
		int count = 3;
		// The result is returned directly instead of through a callback, so the caller waits for
		// all attempts to finish.
		while (count > 0) {
			try {
				result = x.http().getSync(params, byte[].class);
				if (result != null) {
					break;
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
			count--;
		}
		// If all three attempts fail, this block is skipped and null is returned.
		if (result != null) {
			// 数据按字节与6异或混淆
			for (int i = 0; i < result.length; ++i) {
				// Each byte is XORed with 6 in place before the bytes are read as text. Applying
				// the same XOR again would give back the received bytes.
				int temp = result[i];
				temp = temp ^ 6;
				result[i] = (byte) (temp);
			}
			String strData = null;
			try {
				// The bytes are read as UTF-8 and then parsed as JSON. Any failure is printed and
				// leaves entity null, which is what the caller receives.
				strData = new String(result, "utf-8");
				entity = JsonHelper.getInstance().fromJsonClass(strData, GameCompressResListSC.class);
				DyLog.logVerbose("GameCompressResList",entity+"");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	/**
	 * 通过so文件的md5，获取文件信息
	 *
	 * @param paramsList so文件md5列表
	 * @return 请求成功时的结果，否则为null
	 */
	public static SoAllInfoResponseProtobuf.SoAllInfoResponsePb getSyncAllSoInfoByMD5List(List<AllSoInfoCS> paramsList) {
		// This is a blocking call like getGameCompressResList. It returns the parsed protobuf
		// itself or null, with no callback.
		String url = HttpUrls.getAllSoInfoUrl();
		RequestParams params = new RequestParams(url);
		// The whole md5 list is serialised as one JSON string under "soMd5".
		params.addBodyParameter("soMd5", JsonHelper.getInstance().toJson(paramsList));

		int count = 3;
		while (count > 0) {
			try {
				// The full request, with its serialised md5 list, is logged before each attempt.
				DyLog.logVerbose("pb",url+"?soMd5="+JsonHelper.getInstance().toJson(paramsList));

				String result = x.http().postSync(params, String.class);

				// The response text is base64-decoded into protobuf bytes. A failed request, a bad
				// decode or a parse error is caught below and counts as one attempt.
				byte[] base64decodeData = Base64.decode(result, Base64.DEFAULT);
				SoAllInfoResponseProtobuf.SoAllInfoResponsePb entity = SoAllInfoResponseProtobuf.SoAllInfoResponsePb.parseFrom(base64decodeData);
				// Only result code 200 ends the loop early. Any other code is retried like an
				// error, so three non-200 replies in a row give null.
				if (entity != null && entity.getResultCode() == 200) {
					return entity;
				}

			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
			count--;
		}
		// Reached only after three failed attempts; callers must handle null.
		return null;
	}
}
