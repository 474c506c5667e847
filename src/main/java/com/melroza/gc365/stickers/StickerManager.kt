/*
 * Holds one shared sticker catalogue per process, built from a bundled JSON manifest. getInstance
 * creates the object under a lock, and its init parses the manifest once, filling an id map and a
 * lowercase keyword index. searchStickers, getStickerById and resolveStickerAssetPath all read
 * those two maps. Favorites are kept in SharedPreferences as a string set, and recents as a
 * comma-joined id list with the newest first. A separately downloaded pack lives under
 * filesDir/stickers, and resolveStickerUri prefers a file there, then a bundled asset, then a
 * remote media URL.
 */
package com.melroza.gc365.stickers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AddonDownloadHelper
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap

/**
 * Manager for offline stickers.
 * Loads the sticker manifest from assets (stickers/stickers_manifest.json),
 * tracks favorites/recents via SharedPreferences, and manages the downloadable offline pack.
 */
class StickerManager private constructor(context: Context) {

    /**
     * Only the application context is kept, so this process-wide singleton holds no reference to
     * the shorter-lived component that first asked for it.
     */
    private val appContext: Context = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Stays null if the asset cannot be opened or parsed, so getAllPacks then returns an empty
     * list and every lookup finds nothing.
     */
    private var cachedManifest: StickerManifest? = null

    // O(1) fast map for instant lookups of any sticker by ID
    private val allStickersMap = ConcurrentHashMap<String, StickerItem>()

    // Inverted search index: maps token keywords/tags/names to sticker items
    private val invertedIndex = ConcurrentHashMap<String, MutableList<StickerItem>>()

    // Synonym dictionary (English, Hinglish and Hindi aliases); iteration order matters for search results
    private val synonymDictionary: Map<String, List<String>> = mapOf(
        // Holi & Spring Colors
        "holi" to listOf("holi", "होली", "dhuleti", "dol", "colors", "colour", "gulal", "गुलाल", "pichkari", "पिचकारी", "rang", "रंग", "thandai", "gujiya", "fest_holi", "spring"),
        "रंग" to listOf("holi", "होली", "colors", "gulal", "pichkari", "fest_holi"),
        "colors" to listOf("holi", "होली", "colors", "gulal", "pichkari", "fest_holi"),
        
        // Diwali & Lights
        "diwali" to listOf("diwali", "deepavali", "दीवाली", "दीपावली", "diya", "दिया", "lights", "patakha", "crackers", "phuljhadi", "rangoli", "laxmi", "kaju katli", "fest_diwali"),
        "diya" to listOf("diwali", "deepavali", "diya", "lights", "fest_diwali"),
        
        // Navratri & Durga Puja
        "navratri" to listOf("navratri", "दुर्गा", "durga", "garba", "dandiya", "dhaak", "bijoya", "puja", "fest_navratri"),
        "garba" to listOf("navratri", "garba", "dandiya", "fest_navratri"),
        "durga" to listOf("navratri", "durga", "puja", "dhaak", "bijoya", "fest_navratri"),
        
        // Eid & Islamic festivals
        "eid" to listOf("eid", "mubarak", "ईद", "crescent", "sewaiyan", "fest_eid"),
        
        // Christmas & Western holidays
        "christmas" to listOf("christmas", "xmas", "santa", "क्रिसमस", "fest_christmas"),
        "new year" to listOf("new year", "2026", "2027", "party", "celebration", "fest_newyear"),
        
        // Lohri, Sankranti, Pongal
        "lohri" to listOf("lohri", "sankranti", "pongal", "bonfire", "kite", "tilgul", "fest_lohri"),
        "pongal" to listOf("pongal", "sankranti", "lohri", "fest_lohri"),
        "sankranti" to listOf("sankranti", "kite", "kai po che", "fest_lohri"),
        
        // Ganesh Chaturthi & Rakhi
        "ganesh" to listOf("ganesh", "ganpati", "modak", "गणेश", "bappa", "fest_ganesh"),
        "rakhi" to listOf("rakhi", "raksha bandhan", "brother", "sister", "fest_rakhi"),
        
        // Onam & South India Festivals
        "onam" to listOf("onam", "pookkalam", "sadya", "kathakali", "fest_onam"),
        "chhath" to listOf("chhath", "thekua", "arghya", "surya", "fest_chhath"),
        "baisakhi" to listOf("baisakhi", "bihu", "bhangra", "fest_baisakhi"),
        
        // Daily Greetings: Morning & Night
        "morning" to listOf("morning", "gm", "suprabhat", "सुप्रभात", "subah", "सुबह", "vanakkam", "sunrise", "chai", "coffee", "wake up"),
        "suprabhat" to listOf("morning", "gm", "suprabhat", "सुप्रभात", "subah", "sunrise", "chai"),
        "सुप्रभात" to listOf("morning", "gm", "suprabhat", "सुप्रभात", "subah", "sunrise", "chai"),
        "night" to listOf("night", "gn", "shubh ratri", "शुभ रात्रि", "sweet dreams", "moon", "sleep"),
        
        // Beverages & Snacks
        "chai" to listOf("chai", "tea", "चाय", "samosa", "parle", "nashta", "snack", "cutting", "street food"),
        "tea" to listOf("chai", "tea", "चाय", "samosa", "parle", "nashta", "snack"),
        
        // Emotions & Reactions
        "love" to listOf("love", "pyaar", "प्यार", "dil", "दिल", "heart", "ishq", "romance", "crush", "kiss", "blush"),
        "pyaar" to listOf("love", "pyaar", "प्यार", "dil", "दिल", "heart", "ishq", "romance"),
        "प्यार" to listOf("love", "pyaar", "प्यार", "dil", "दिल", "heart", "ishq", "romance"),
        "laugh" to listOf("laugh", "lol", "rofl", "haha", "lmao", "funny", "joke", "hasna", "हंसना", "comedy"),
        "lol" to listOf("laugh", "lol", "rofl", "haha", "lmao", "funny", "joke"),
        "funny" to listOf("laugh", "lol", "rofl", "haha", "lmao", "funny", "joke"),
        "angry" to listOf("angry", "gussa", "गुस्सा", "rage", "table flip", "fire", "frustrated"),
        "gussa" to listOf("angry", "gussa", "गुस्सा", "rage", "table flip", "fire"),
        "sad" to listOf("sad", "cry", "crying", "rona", "रो", "tears", "burrito", "heartbreak"),
        "cry" to listOf("sad", "cry", "crying", "rona", "रो", "tears", "burrito"),
        "sleep" to listOf("sleep", "sleepy", "tired", "zombie", "battery", "so gaya", "bed", "exhausted"),
        
        // Food
        "food" to listOf("food", "khana", "खाना", "biryani", "samosa", "pani puri", "pizza", "yummy", "hungry", "momos"),
        "khana" to listOf("food", "khana", "खाना", "biryani", "samosa", "pani puri", "yummy", "hungry"),
        
        // Sports & Celebrations
        "cricket" to listOf("cricket", "match", "sixer", "six", "wicket", "dhoni", "virat", "ipl", "cheer", "sports"),
        "congrats" to listOf("congrats", "congratulations", "badhaai", "बधाई", "mubarak", "party", "cheers", "celebration"),
        "badhaai" to listOf("congrats", "congratulations", "badhaai", "बधाई", "mubarak", "party"),
        
        // Pets & Cartoons
        "cat" to listOf("cat", "kitten", "billi", "mochi", "misu", "meow", "cute"),
        "dog" to listOf("dog", "doge", "puppy", "shiba", "bark", "cyber"),
        "dino" to listOf("dino", "rex", "rexy", "dinosaur", "tiny arms", "roar"),
        "bot" to listOf("bot", "robot", "glitch", "byte", "ai", "tech", "404"),
        "ghost" to listOf("ghost", "boo", "spooky", "coffee", "halloween"),
        "slang" to listOf("slang", "arre yaar", "jugaad", "scene kya hai", "pakka", "chalo done", "oye hoye", "bas kar bhai"),
        "panda" to listOf("panda", "bamboo", "roll", "dumpling", "lazy", "cute", "char_panda"),
        "gym" to listOf("gym", "fitness", "workout", "deadlift", "lift", "biceps", "muscle", "daily_fitness"),
        "fitness" to listOf("gym", "fitness", "workout", "diet", "fit", "daily_fitness")
    )

    /**
     * Runs on whichever thread first calls getInstance, so that caller waits for the asset read
     * and the whole index build.
     */
    init {
        loadManifest()
    }

    private fun loadManifest() {
        // The lock plus the null check turn any repeated call into a no-op once a manifest has
        // loaded.
        synchronized(this) {
            if (cachedManifest != null) return
            try {
                val assetPath = MANIFEST_ASSET_PATH
                val inputStream = appContext.assets.open(assetPath)
                val reader = InputStreamReader(inputStream)
                val manifest = gson.fromJson(reader, StickerManifest::class.java)
                reader.close()
                inputStream.close()

                cachedManifest = manifest
                // Clearing first keeps both maps holding only the stickers of the manifest just
                // parsed.
                allStickersMap.clear()
                invertedIndex.clear()

                // If two packs share a sticker id, the later one replaces the earlier in
                // allStickersMap, while the index keeps both objects; searchStickers removes the
                // duplicate by id.
                for (pack in manifest.packs) {
                    for (sticker in pack.stickers) {
                        // 1. Populate fast O(1) search caches
                        allStickersMap[sticker.id] = sticker

                        // 2. Populate Inverted search index keywords (tags, names)
                        for (tag in sticker.tags) {
                            // Tags are trimmed and lowercased so they match the lowercased query
                            // that searchStickers uses as a key, and blank tags are skipped.
                            val lowerTag = tag.trim().lowercase()
                            if (lowerTag.isNotBlank()) {
                                addToIndex(lowerTag, sticker)
                            }
                        }

                        // 3. Index split name parts (useful for searching words in names)
                        val namePartsList = sticker.name.lowercase()
                            .split(Regex("[\\s,._-]+"))
                            .filter { it.length > 1 }
                        // The name is split on whitespace, commas, dots, underscores and hyphens,
                        // and one-character parts are dropped, so "Happy_Holi-2" indexes "happy"
                        // and "holi" but not "2".
                        for (part in namePartsList) {
                            addToIndex(part, sticker)
                        }

                        // 4. Index pack ids as keywords
                        if (sticker.packId.isNotBlank()) {
                            // The pack id is lowercased but not trimmed, so a query equal to it
                            // returns every sticker in that pack.
                            addToIndex(sticker.packId.lowercase(), sticker)
                        }
                    }
                }
                Log.d(TAG, "Loaded ${allStickersMap.size} stickers across ${manifest.packs.size} packs into memory.")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load sticker manifest from $MANIFEST_ASSET_PATH: ${e.message}", e)
            }
        }
    }

    /**
     * A sticker whose tag also appears as a name part is appended to the same list twice. The
     * lists are plain mutable lists written only under the load lock.
     */
    private fun addToIndex(key: String, sticker: StickerItem) {
        val list = invertedIndex.getOrPut(key) { mutableListOf() }
        list.add(sticker)
    }

    fun getAllPacks(): List<StickerPack> {
        // Returns the manifest's own list as parsed, in manifest order.
        return cachedManifest?.packs ?: emptyList()
    }

    fun getFavoriteStickers(): List<StickerItem> {
        val favs = prefs.getStringSet(KEY_FAVORITES, emptySet()) ?: emptySet()
        // The stored set has no order, so results are sorted by name. Stored ids with no sticker
        // in the loaded manifest are left out here but stay in preferences.
        return favs.mapNotNull { allStickersMap[it] }.sortedBy { it.name }
    }

    fun getRecentStickers(): List<StickerItem> {
        val recentJson = prefs.getString(KEY_RECENTS, "") ?: ""
        if (recentJson.isBlank()) return emptyList()
        // The order is kept as stored, which addRecent writes newest first.
        val ids = recentJson.split(",").filter { it.isNotBlank() }
        return ids.mapNotNull { allStickersMap[it] }
    }

    fun addRecent(stickerId: String) {
        // Each call launches a new IO coroutine and returns at once, so an immediate
        // getRecentStickers may not yet include this id.
        CoroutineScope(Dispatchers.IO).launch {
            val recentJson = prefs.getString(KEY_RECENTS, "") ?: ""
            val list = recentJson.split(",").filter { it.isNotBlank() }.toMutableList()
            // Example: stored "a,b,c" with addRecent("b") removes b to give [a, c], puts b at the
            // front to give [b, a, c], then caps the list at 32 entries.
            list.remove(stickerId) // remove to move to front
            list.add(0, stickerId)
            val limited = list.take(32) // keep the 32 most recent
            prefs.edit().putString(KEY_RECENTS, limited.joinToString(",")).apply()
        }
    }

    fun toggleFavorite(stickerId: String): Boolean {
        // The set is copied before editing because the set returned by getStringSet must not be
        // changed in place.
        val favs = prefs.getStringSet(KEY_FAVORITES, emptySet())?.toMutableSet() ?: mutableSetOf()
        val isFav: Boolean
        if (favs.contains(stickerId)) {
            favs.remove(stickerId)
            isFav = false
        } else {
            favs.add(stickerId)
            isFav = true
        }
        prefs.edit().putStringSet(KEY_FAVORITES, favs).apply()
        // True means the sticker is a favorite after this call, and false means it was just
        // removed.
        return isFav
    }

    fun isFavorite(stickerId: String): Boolean {
        val favs = prefs.getStringSet(KEY_FAVORITES, emptySet()) ?: emptySet()
        return favs.contains(stickerId)
    }

    fun getStickerById(stickerId: String): StickerItem? {
        return allStickersMap[stickerId]
    }

    /**
     * Search with synonym support, multi-language Hinglish matching, and substring matching.
     */
    fun searchStickers(query: String): List<StickerItem> {
        // Lowercasing matches the lowercase keys written by loadManifest and the keys of
        // synonymDictionary.
        val cleanQuery = query.trim().lowercase()
        if (cleanQuery.isBlank()) return emptyList()

        // Tracks ids so each sticker appears once, at the place of the first stage that found it.
        val results = mutableSetOf<String>() // to prevent duplicates
        val matchedItems = mutableListOf<StickerItem>()

        // 1. Exact matches in inverted index
        val exactMatches = invertedIndex[cleanQuery] ?: emptyList()
        for (m in exactMatches) {
            if (results.add(m.id)) matchedItems.add(m)
        }

        // 2. Synonym dictionary match
        val synonymsList = synonymDictionary[cleanQuery]
        // An exact key hit looks up each alias as an index key. Example: "pyaar" looks up "love",
        // "pyaar", "प्यार", "dil" and the rest of its list.
        if (synonymsList != null) {
            for (synonym in synonymsList) {
                val synMatches = invertedIndex[synonym] ?: emptyList()
                for (m in synMatches) {
                    if (results.add(m.id)) matchedItems.add(m)
                }
            }
        }

        // 3. Partial match in synonym dictionary (or reverse checks)
        for ((key, synList) in synonymDictionary) {
            // Matches in both directions: query "ho" is inside key "holi", and query "holi party"
            // contains "holi". The exact key from stage 2 matches again but adds nothing new. Keys
            // are visited in mapOf insertion order, so a short query like "a" pulls in many groups
            // in declaration order.
            if (key.contains(cleanQuery) || cleanQuery.contains(key)) {
                for (synonym in synList) {
                    val synMatches = invertedIndex[synonym] ?: emptyList()
                    for (m in synMatches) {
                        if (results.add(m.id)) matchedItems.add(m)
                    }
                }
            }
        }

        // 4. Substring matches in name or tags (if we don't have enough matches yet, to provide suggestions)
        if (matchedItems.size < 12) {
            // Runs only when fewer than 12 stickers were found so far. It compares raw tags and
            // names case-insensitively, and its order follows ConcurrentHashMap iteration rather
            // than manifest order.
            for (sticker in allStickersMap.values) {
                if (results.contains(sticker.id)) continue
                val tagMatch = sticker.tags.any { it.contains(cleanQuery, ignoreCase = true) }
                val nameMatch = sticker.name.contains(cleanQuery, ignoreCase = true)
                if (nameMatch || tagMatch) {
                    if (results.add(sticker.id)) matchedItems.add(sticker)
                }
            }
        }

        // The list has no upper bound; the 12 only decides whether stage 4 runs.
        return matchedItems
    }

    fun getStickersDir(): File {
        // This is the only method here that creates the directory. The size, presence and delete
        // checks build the same path but never create it.
        val dir = File(appContext.filesDir, "stickers")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun isOfflinePackDownloaded(): Boolean {
        val dir = File(appContext.filesDir, "stickers")
        if (dir.exists()) {
            // Counts .webp files at any depth and treats 50 or more as a complete pack, so an
            // extraction that left 49 files reports false.
            val count = dir.walkTopDown().count { it.isFile && it.extension.equals("webp", ignoreCase = true) }
            return count >= 50
        }
        return false
    }

    fun getOfflinePackSizeBytes(): Long {
        var size = 0L
        val dir = File(appContext.filesDir, "stickers")
        if (dir.exists()) {
            // Every file under the directory is counted, not only .webp files.
            dir.walkTopDown().forEach {
                if (it.isFile) size += it.length()
            }
        }
        return size
    }

    fun getOfflinePackSizeMb(): Float {
        // Divides by 1048576. Example: 5242880 bytes gives 5.0.
        return getOfflinePackSizeBytes() / (1024.0f * 1024.0f)
    }

    fun deleteOfflinePack(): Boolean {
        return try {
            val dir = File(appContext.filesDir, "stickers")
            if (dir.exists()) {
                // deleteRecursively reports false if any entry could not be removed. A directory
                // that does not exist counts as success.
                dir.deleteRecursively()
            } else {
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete offline stickers: ${e.message}")
            false
        }
    }

    /**
     * Downloads the offline stickers bundle into the stickers directory,
     * reporting progress via the provided callback.
     */
    suspend fun downloadStickersPack(onProgress: (Int) -> Unit = {}): Result<Unit> =
        AddonDownloadHelper.installAddon(
            PRIMARY_DOWNLOAD_URL,
            FALLBACK_DOWNLOAD_URL,
            getStickersDir(),
            File(appContext.cacheDir, "stickers_download.tmp"),
            onProgress
        )

    /**
     * Strips one leading "stickers/" and then one "Stickers/", plus any outer slashes. A path that
     * still has a folder is returned as is. A bare filename is matched by case-insensitive suffix
     * against manifest asset paths, and the first hit in map iteration wins. Example:
     * "stickers/cat.webp" becomes "cat.webp", which can resolve to an asset path ending in
     * "cat.webp".
     */
    fun resolveStickerAssetPath(assetPathOrUrl: String?): String {
        if (assetPathOrUrl.isNullOrBlank()) return ""
        var cleanPath = assetPathOrUrl.removePrefix("stickers/").removePrefix("Stickers/")
        cleanPath = cleanPath.trim('/')
        
        if (cleanPath.contains("/")) {
            return cleanPath
        }
        
        // Find the actual file/category based on the filename in our manifest cache
        val matchingSticker = allStickersMap.values.find { it.assetPath.endsWith(cleanPath, ignoreCase = true) }
        if (matchingSticker != null) {
            return matchingSticker.assetPath
        }
        
        // Default to legacy structure fallback
        return cleanPath
    }

    companion object {
        private const val TAG = "StickerManager"
        private const val PREFS_NAME = "GC365_StickersPrefs"
        private const val KEY_RECENTS = "recent_sticker_ids"
        private const val KEY_FAVORITES = "favorite_sticker_ids"
        private const val MANIFEST_ASSET_PATH = "stickers/stickers_manifest.json"
        private const val PRIMARY_DOWNLOAD_URL = "https://addon-server.example/download_addon.php?addon=stickers"
        private const val FALLBACK_DOWNLOAD_URL = "https://addon-server.example/stickers_bundle.zip"

        /**
         * Volatile lets the unlocked first read in getInstance see a fully built object, which the
         * double-checked pattern below relies on.
         */
        @Volatile
        private var instance: StickerManager? = null

        /**
         * The fast path returns without locking once an instance exists. Only the first callers
         * take the lock, and the second null check inside it makes sure only one StickerManager is
         * ever built.
         */
        fun getInstance(context: Context): StickerManager {
            val local = instance
            if (local == null) {
                synchronized(this) {
                    var local2 = instance
                    if (local2 == null) {
                        local2 = StickerManager(context.applicationContext!!)
                        instance = local2
                    }
                    return local2
                }
            }
            return local
        }

        /**
         * Tries three places in order: the cleaned relative path, then the bare filename at the
         * directory root, then a recursive search for a case-insensitive name match. Empty files
         * are skipped at every step. The recursive search returns the first hit in walk order.
         */
        fun getLocalStickerFile(context: Context, assetPath: String?): File? {
            if (assetPath == null || assetPath.isBlank()) return null
            val cleanPath = assetPath.removePrefix("stickers/").removePrefix("Stickers/").trim('/')
            val fileName = cleanPath.split("/").last()
            val dir = File(context.filesDir, "stickers")
            if (dir.exists()) {
                val exactFile = File(dir, cleanPath)
                if (exactFile.exists() && exactFile.length() > 0) return exactFile
                
                val fileInRoot = File(dir, fileName)
                if (fileInRoot.exists() && fileInRoot.length() > 0) return fileInRoot
                
                // Check recursively for file name to support directory restructuring
                return dir.walkTopDown().find { it.isFile && it.name.equals(fileName, ignoreCase = true) && it.length() > 0 }
            }
            return null
        }

        /**
         * Full http, https or file URIs pass through unchanged. Anything else becomes a downloaded
         * file URI, then a bundled android_asset URI, then ApiClient's media URL for
         * "Stickers/<fileName>", or a fixed host when that returns null.
         */
        fun resolveStickerUri(assetPathOrUrl: String?): String {
            if (assetPathOrUrl.isNullOrBlank()) return ""
            
            if (assetPathOrUrl.startsWith("http://") || assetPathOrUrl.startsWith("https://") || assetPathOrUrl.startsWith("file://")) {
                return assetPathOrUrl
            }
            
            var cleanPath = assetPathOrUrl.removePrefix("stickers/").removePrefix("Stickers/")
            cleanPath = cleanPath.trim('/')
            val fileName = cleanPath.split("/").last()
            
            // This reads the singleton without creating it. If getInstance has never run, the
            // local-file and asset steps are skipped and only the remote URL is returned.
            val s = instance
            
            // 0. Offline local file fallback: search downloaded assets directory
            if (s != null) {
                // The path is already cleaned, so getLocalStickerFile's own prefix stripping
                // usually changes nothing.
                val localFile = getLocalStickerFile(s.appContext, cleanPath)
                if (localFile != null && localFile.exists()) {
                    return android.net.Uri.fromFile(localFile).toString()
                }
            }
            
            // 1. Try Local Asset
            if (s != null) {
                val assetLocalPath = "stickers/$cleanPath"
                try {
                    // Opening the asset only proves it exists. use closes the stream before the
                    // android_asset URI is returned, and a missing asset throws into the catch,
                    // which moves on to the remote URL.
                    s.appContext.assets.open(assetLocalPath).use {
                        return "file:///android_asset/$assetLocalPath"
                    }
                } catch (e: Exception) {
                    // Fall through to the remote media URL
                }
            }
            
            // 2. Fallback to the remote media URL
            return ApiClient.getFullMediaUrl("Stickers/$fileName") ?: "https://addon-server.example/Stickers/$fileName"
        }
    }
}
