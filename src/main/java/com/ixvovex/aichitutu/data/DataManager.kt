/*
 * Loads lists of beans from JSON files bundled in the app's assets, parsing each file with one
 * shared Gson instance. Every loader follows the same steps. It replaces its backing field with a
 * new empty list, opens the asset and parses it into a typed list. It then copies the parsed
 * elements into the new list and returns it. Some loaders take their file name from the caller;
 * the others use a fixed file.
 */
package com.ixvovex.aichitutu.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type

object DataManager {

    /**
     * A single Gson is created on the first load and reused by every loader.
     */
    private val gson: Gson by lazy { Gson() }

    private var mDiscoverList: MutableList<DiscoverBean> = mutableListOf();
    fun getDiscoverList(context: Context,name: String): List<DiscoverBean> {
        // The field gets a new list instead of being cleared, so a list handed out by an earlier
        // call keeps its contents when the file is loaded again.
        mDiscoverList = mutableListOf()
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // DiscoverBean objects instead of generic maps.
        val type: Type = object : TypeToken<MutableList<DiscoverBean>>() {}.type
        // The caller supplies the file name without its extension, e.g. name "abc" opens
        // "abc.json". AssetManager.open throws IOException if the asset does not exist. use closes
        // the reader even when parsing throws.
        mDiscoverList.addAll(InputStreamReader(context.assets.open(name+".json")).use { gson.fromJson(it, type) })
        return mDiscoverList
    }
    private var mVideoList: MutableList<VideoBean> = mutableListOf();
    /**
     * Works like getDiscoverList: the caller names the asset and ".json" is appended.
     */
    fun getVideoList(context: Context,name: String): List<VideoBean> {
        mVideoList = mutableListOf()
        val type: Type = object : TypeToken<MutableList<VideoBean>>() {}.type
        mVideoList.addAll(InputStreamReader(context.assets.open(name+".json")).use { gson.fromJson(it, type) })
        return mVideoList
    }

    private var mClubList: MutableList<ClubBean> = mutableListOf();
    /**
     * Reads the fixed asset club.json.
     */
    fun getClubList(context: Context): List<ClubBean> {
        mClubList = mutableListOf()
        val type: Type = object : TypeToken<MutableList<ClubBean>>() {}.type
        mClubList.addAll(InputStreamReader(context.assets.open("club.json")).use { gson.fromJson(it, type) })
        return  mClubList
    }

    private var mTeacherList: MutableList<TeacherBean> = mutableListOf();
    fun getTeacherList(context: Context): List<TeacherBean> {
        mTeacherList = mutableListOf()
        val type: Type = object : TypeToken<MutableList<TeacherBean>>() {}.type
        mTeacherList.addAll(InputStreamReader(context.assets.open("teacher.json")).use { gson.fromJson(it, type) })
        return  mTeacherList
    }

    private var mAdvanceList: MutableList<VideoBean2> = mutableListOf();
    /**
     * Reads the fixed asset video.json into VideoBean2, the same element type that getVideo2List
     * parses.
     */
    fun getAdvanceList(context: Context): List<VideoBean2> {
        mAdvanceList = mutableListOf()
        val type: Type = object : TypeToken<MutableList<VideoBean2>>() {}.type
        mAdvanceList.addAll(InputStreamReader(context.assets.open("video.json")).use { gson.fromJson(it, type) })
        return  mAdvanceList
    }

    private var mVideo2List: MutableList<VideoBean2> = mutableListOf();
    fun getVideo2List(context: Context,id: String): List<VideoBean2> {
        mVideo2List = mutableListOf()
        val type: Type = object : TypeToken<MutableList<VideoBean2>>() {}.type
        // The id is placed between "video" and ".json" as given, e.g. id "2" opens "video2.json".
        mVideo2List.addAll(InputStreamReader(context.assets.open("video"+id+".json")).use { gson.fromJson(it, type) })
        return  mVideo2List
    }

    private var mVenueList: MutableList<VenueBean> = mutableListOf();
    /**
     * The annotation only declares the IOException to Java callers; the other loaders can throw
     * the same exception without declaring it.
     */
    @Throws(IOException::class)
    fun getVenueList(context: Context): List<VenueBean> {
        mVenueList = mutableListOf()
        val type: Type = object : TypeToken<MutableList<VenueBean>>() {}.type
        mVenueList.addAll(InputStreamReader(context.assets.open("venue.json")).use { gson.fromJson(it, type) })
        return  mVenueList
    }

    private var mQiuYuanList: MutableList<QiuYuanBean> = mutableListOf();
    /**
     * The return type is MutableList, so a caller that edits the result also edits the list this
     * object holds until the next call.
     */
    fun getQiuYuanList(context: Context): MutableList<QiuYuanBean> {
        mQiuYuanList = mutableListOf()
        // The token names ArrayList rather than MutableList; the parsed elements are copied into
        // the new list either way.
        val type: Type = object : TypeToken<ArrayList<QiuYuanBean>>() {}.type
        mQiuYuanList.addAll(InputStreamReader(context.assets.open("qiuyuan.json")).use { gson.fromJson(it, type) })
        return  mQiuYuanList
    }

    private var mNbaList: MutableList<NbaBean> = mutableListOf();
    fun getNbaList(context: Context): MutableList<NbaBean> {
        mNbaList = mutableListOf()
        val type: Type = object : TypeToken<ArrayList<NbaBean>>() {}.type
        // Reads the fixed asset nba.json into NbaBean items.
        mNbaList.addAll(InputStreamReader(context.assets.open("nba.json")).use { gson.fromJson(it, type) })
        return  mNbaList
    }

    private var mQiuDuiList: MutableList<QiuDuiBean> = mutableListOf();
    fun getQiuDuiList(context: Context): MutableList<QiuDuiBean> {
        mQiuDuiList = mutableListOf()
        val type: Type = object : TypeToken<ArrayList<QiuDuiBean>>() {}.type
        // Reads the fixed asset qiudui.json into QiuDuiBean items.
        mQiuDuiList.addAll(InputStreamReader(context.assets.open("qiudui.json")).use { gson.fromJson(it, type) })
        return  mQiuDuiList
    }

    private var mNewList: MutableList<NewBean2> = mutableListOf();
    fun getNewList(context: Context): MutableList<NewBean2> {
        mNewList = mutableListOf()
        val type: Type = object : TypeToken<ArrayList<NewBean2>>() {}.type
        // Reads the fixed asset new.json; its elements are parsed as NewBean2.
        mNewList.addAll(InputStreamReader(context.assets.open("new.json")).use { gson.fromJson(it, type) })
        return  mNewList
    }


}
