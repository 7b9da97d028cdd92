/*
 * Keeps the remote key/value configuration available from a local cache and decides when to
 * refresh it. The app key comes from the cache or, on first use, from app resources. It selects
 * the cache entries for the stored bean list and for a key-to-value map that is built once from
 * that list and then reused. Lookups go through that cached map. Refresh timing compares stored
 * timestamps against a configurable cache time and a fixed error back-off, and starts a background
 * update only when both have passed.
 */
package com.valsavia.mta.util;

import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.AppContext;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.ResourceUtils;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static com.normedex.sdk.utils.Spu.isConfigOn;
import static com.valsavia.dtxiaoting.CacheKeyUtils.buildKey;
import static com.valsavia.dtxiaoting.DateUtils.format;
import static com.valsavia.dtxiaoting.LogUtils.debug;
import static com.valsavia.dtxiaoting.StringHelper.defaultIfEmpty;
import static com.valsavia.dtxiaoting.StringHelper.isEmpty;
import static com.valsavia.dtxiaoting.StringHelper.isNotEmpty;
import static com.valsavia.dtxiaoting.StringHelper.join;
import static com.valsavia.dtxiaoting.StringHelper.exceptionToString;

public class XmbOnlineConfigAgent
{

	/**
	 * Error back-off in seconds (180), which is also the lowest cache time accepted outside debug
	 * mode.
	 */
	public static final int XMB_ERROR_CACHE_TIME=3*60;

	public static final String CODE_APP_KEY_ERROR="40001";
	public static final String CODE_UNKNOW_ERROR="40002";

	private static final String CACHE_KEY="xmb_online_config";
	public static final String CACHE_KEY_MAP_END="_map";
	private static final String TAG=XmbOnlineConfigAgent.class.getSimpleName();

	public static final String PRE_CACHE_KEY="pre_xmb_online_config";
	public static final String LAST_UPDATE_ERROR_KEY="xmb_last_update_error";
	public static final String LAST_UPDATE_KEY="xmb_last_update";
	public static final String APP_KEY_KEY="xmb_app_key";

	public static HashMap<String,String> ary2Map(){
		return ary2Map(getAppKey());
	}

	/**
	 * Returns the map stored under the map cache key. When none is stored, it builds one from the
	 * cached bean list and saves it, so later calls reuse it. If the read throws, the empty map
	 * created first is returned; if only the save fails, the built map is still returned.
	 */
	public static HashMap<String,String> ary2Map(String app_key){
		HashMap<String,String> onlineMap=new HashMap<>();
		try
		{
			String cacheMapKey=getCacheMapKey(app_key);
			onlineMap = (HashMap)CacheHelper.readObject(cacheMapKey);
			if(onlineMap==null){
				ArrayList<OnlineConfigBean> cacheDatasByAppKey = getCacheDatasByAppKey(app_key);
				onlineMap=ary2Map(cacheDatasByAppKey);
				CacheHelper.saveToCache(cacheMapKey,onlineMap);
			}

		} catch (Exception e)
		{
			if (isConfigOn(TAG))
				debug(TAG, "ary2Map.e=" + exceptionToString(e));
		}
		return onlineMap;
	}



	/**
	 * A null list gives an empty map, and null beans and empty keys are skipped. For a repeated
	 * key the later bean's value wins.
	 */
	public static HashMap<String,String> ary2Map(List<OnlineConfigBean> ary){
		HashMap<String,String> map=new HashMap<String,String>();
		if (ary!=null){
			for (OnlineConfigBean onlineConfigBean : ary) {
				if(onlineConfigBean!=null){
					if(!isEmpty(onlineConfigBean.getConfig_key())){
						map.put(onlineConfigBean.getConfig_key(),onlineConfigBean.getConfig_value());
					}

				}
			}
		}
		return map;
	}

	public static String getAppKey(){

		String app_key=CacheHelper.readFromCache(APP_KEY_KEY);

		if(isEmpty(app_key)){

			String xmb_key = (String) ResourceUtils.getResourceValue(AppContext.getContext(),
					AdSwitchUtils.Vs.xmb_key.getResID());

			String um_key = (String) ResourceUtils.getResourceValue(AppContext.getContext(),
					AdSwitchUtils.Vs.um_key.getResID());

			// The xmb_key resource is preferred, and um_key is used only when it is empty. The
			// result is stored so later calls read it from the cache.
			app_key=defaultIfEmpty(xmb_key,um_key);
			setAppKey(app_key);

		}

		return app_key;
	}


	/**
	 * 取之前缓存的每条数据结构
	 */
	public static ArrayList<OnlineConfigBean> getPreCacheDatas(){
		ArrayList<OnlineConfigBean> lastDatas=null;

		try
		{
			// Unlike the per-app-key reads, this uses a fixed key and a read with fallback. Any
			// exception gives null.
			lastDatas = (ArrayList)CacheHelper.readObjectWithFallback(PRE_CACHE_KEY);

		}catch (Exception e){
			e.printStackTrace();
		}
		return lastDatas;
	}

	


	public static  ArrayList<OnlineConfigBean> getCacheDatasByAppKey(String app_key){
		return getCacheDatas(getCacheKey(app_key));
	}

	public static ArrayList<OnlineConfigBean> getCacheDatas(String cache_key){

		ArrayList<OnlineConfigBean> lastDatas=null;

		try
		{
			lastDatas = (ArrayList)CacheHelper.readObject(cache_key);

		}catch (Exception e){
			e.printStackTrace();
		}
		return lastDatas;
	}

	public static long getLastUpdateTime(String app_key,String key){
		long lastUpdate=0;
		try{
			// A missing or non-numeric entry makes parseLong throw NumberFormatException, which
			// leaves 0. The gap is then measured from the epoch and counts as expired.
			lastUpdate= Long.parseLong(CacheHelper.readFromCache(getLastUpdateTimeKey(app_key, key)));
		}catch(NumberFormatException e){
		}
		return  lastUpdate;
	}

	public static String getLastUpdateTimeKey(String app_key, String key)
	{
		// For app key abc and LAST_UPDATE_KEY this builds from abc-xmb_last_update, so each app
		// key keeps its own timestamps.
		return buildKey(join("-",app_key,key));
	}


	public static boolean isCacheExpire(String app_key){
		long now=System.currentTimeMillis();
		long lastUpdate=getLastUpdateTime(app_key,LAST_UPDATE_KEY);
		long gap=(now-lastUpdate);
		// Logging is wrapped so that a formatting failure cannot change the result.
		try{
			if (isConfigOn(TAG))
				debug(TAG,"gap="+gap/1000+"/"+getXmbCacheTime(app_key)+","+join("-",format(new Date(System.currentTimeMillis()), "yyyy/MM/dd HH:mm:ss.SSS"),
						format(new Date(getLastUpdateTime(app_key,LAST_UPDATE_KEY)), "yyyy/MM/dd HH:mm:ss.SSS")));

		}catch(Exception e){
			e.printStackTrace();
		}
		// Milliseconds become whole seconds before the strict comparison. With a cache time of
		// 1800, a gap of 1800.9 s becomes 1800 and is not yet expired.
		return gap/1000>getXmbCacheTime(app_key);
	}

	
	public static boolean isErrorExpire(String app_key){
		long now=System.currentTimeMillis();
		long lastUpdate=getLastUpdateTime(app_key, LAST_UPDATE_ERROR_KEY);
		long gap=(now-lastUpdate);
		try{
			if (isConfigOn(TAG))
				debug(TAG,"gap="+gap/1000+"/"+XMB_ERROR_CACHE_TIME+","+join("-", format(new Date(System.currentTimeMillis()), "yyyy/MM/dd HH:mm:ss.SSS"),
						format(new Date(getLastUpdateTime(app_key,LAST_UPDATE_ERROR_KEY)), "yyyy/MM/dd HH:mm:ss.SSS")));
		}catch(Exception e){
			e.printStackTrace();
		}
		return gap/1000>XMB_ERROR_CACHE_TIME;
	}

	public static boolean isExpire(String app_key){
		// Both windows must have passed. Because && short-circuits, the error check runs only once
		// the cache check is true.
		return isCacheExpire(app_key)&&isErrorExpire(app_key);
	}
	
	
	public static void setAppKey(String app_key){
		CacheHelper.putStringToCache(APP_KEY_KEY,app_key);
		CacheHelper.putStringToAll(XMBSign.Cjs.app_key.name(),app_key);
	}

	public static void updateOnlineConfig(){
		updateOnlineConfig(getAppKey());
	}

	public static void updateOnlineConfig(final String app_key){
		if (isConfigOn(TAG))
			debug(TAG,app_key+"-->updateOnlineConfig is begin..."+AdSwitchUtils.Vs.xmb_cache_time);
		// The expiry check runs on the calling thread. Only the update call runs in the
		// background, and this method returns without waiting for it.
		if(isExpire(app_key)){
			CrashApp.runInBackground(new Runnable()
							   {
								   @Override
								   public void run()
								   {
									   XMBApi.updateOnlineConfig(null,app_key);
									   if (isConfigOn(TAG))
										   debug(TAG,app_key+"-->updateOnlineConfig is call success..."+AdSwitchUtils.Vs.xmb_cache_time);
								   }
							   }

			);
		}

	}


	public static String getConfigParams(String key){
		// An empty key returns null without reading the app key or the cache.
		return isNotEmpty(key)?getConfigParams(getAppKey(),key):null;
	}
	
	public static String getConfigParams(String app_key,String key){

		 String params=null;
		 try{
			HashMap<String, String> map=ary2Map(app_key);
			// Null when the key is absent or the lookup throws.
			params=map.get(key);
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		
		return params;
	}

	/**
	 * 不建议频繁调用此方法，因为每次重新构造一个map,非常耗费资源。
	 */
	public static String getConfigParams(ArrayList<OnlineConfigBean> ary,String key){

		 String params=null;
		 try{
			HashMap<String, String> map=ary2Map(ary);
			params=map.get(key);
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		
		return params;
	}


	public static int getXmbCacheTime(String app_key){
		int xmb_cache_time=1800;
		try{
			// A missing value hands null to parseInt, which throws, so 1800 stays and
			// getRightCacheTime is skipped. A present value is range-checked.
			xmb_cache_time=Integer.parseInt(getConfigParams(app_key,AdSwitchUtils.Vs.xmb_cache_time.getKey()));

			xmb_cache_time=getRightCacheTime(xmb_cache_time);
		}catch (Exception e){};
		if(isConfigOn(TAG)) debug(TAG,"xmb_cache_time="+xmb_cache_time);
		return xmb_cache_time;
	}
	
	/**
	 * Same steps as the app-key variant, but it builds a fresh map from the given list.
	 */
	public static int getXmbCacheTime(ArrayList<OnlineConfigBean> ary){

		int xmb_cache_time=1800;
		try{
			xmb_cache_time=Integer.parseInt(getConfigParams(ary,AdSwitchUtils.Vs.xmb_cache_time.getKey()));

			xmb_cache_time=getRightCacheTime(xmb_cache_time);
		}catch (Exception e){};
		if(isConfigOn(TAG)) debug(TAG,"xmb_cache_time="+xmb_cache_time);
		return xmb_cache_time;
	}

	/**
	 * && binds tighter than ||, so values below 180 become 1800 outside debug mode, and negatives
	 * become 1800 in any mode. For example, release 60 gives 1800, debug 60 stays 60, and -5 gives
	 * 1800. The accepted value is then written into AdSwitchUtils.Vs.xmb_cache_time as a string.
	 */
	private static int getRightCacheTime(int xmb_cache_time)
	{
		//debug模式不需要限制缓存时间的范围
		if(!BaseUtils.isDebugMode(AppContext.getContext())&&xmb_cache_time<XMB_ERROR_CACHE_TIME||xmb_cache_time<0)xmb_cache_time=1800;
		AdSwitchUtils.Vs.xmb_cache_time.value=""+xmb_cache_time;
		return xmb_cache_time;
	}


	public static String getCacheKey(String app_key)
	{
		// An empty app key falls back to the fixed CACHE_KEY name, so lookups still have an entry
		// to use.
		return isEmpty(app_key)?buildKey(CACHE_KEY):buildKey(app_key);
	}

	public static String getCacheMapKey(String app_key)
	{
		// The suffix is added after buildKey, so list key K gives map key K_map and the two
		// entries stay paired per app key.
		return getCacheKey(app_key)+CACHE_KEY_MAP_END;
	}

}
