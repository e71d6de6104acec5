package com.teltavik.book.story.export.data

import app.book.api.StoryHelper
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.login.export.LoginService
import com.evdetro.framework.core.utils.CountFormatter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 小说故事类，实现 ItemDiffCallback 接口以支持列表的差异比较
 * 实现了 Parcelable 以支持对象序列化
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class) // 使用反射进行 JSON 解析
data class TelraLio(
    @SerializedName("book_id") val bookId: String, // 小说 ID
    @SerializedName("book_name") val name: String, // 小说名称
    @SerializedName("category") val category: BookCategory? = null, // 小说的类别
    @SerializedName("cover_url") val imageUrl: String? = null, // 小说封面图片 URL
    @SerializedName("keyword") val keywords: List<BookTag>? = null, // 小说关键字列表
    @SerializedName("author") val author: String = "", // 小说作者
    @SerializedName("intro") val intro: String = "", // 小说简介
    @SerializedName("language") val language: String = "", // 小说语言
    @SerializedName("type") val type: Int = 0, // 小说类型
    @SerializedName("layout") val layout: Int = 0, // 小说布局
    @SerializedName("view_count") val viewCount: Int = 0, // 小说浏览次数
    @SerializedName("share_count") val shareCount: Int = 0, // 小说分享次数
    @SerializedName("comment_count") val commentCount: Int = 0, // 小说评论次数
    @SerializedName("popular_count") val popularCount: Int = 0, // 小说热度
    @SerializedName("like_count") val likeCount: Int = 0, // 小说喜欢次数
    @SerializedName("like_status") val likeStatus: Int = 0, // 小说喜欢状态
    @SerializedName("rating_count") val ratingCount: Float = 0f, // 小说评分数量
    @SerializedName("has_update") val hasUpdate: Boolean = false, // 小说是否有更新
    @SerializedName("total_chapter_count") val totalChapterCount: Int = 0, // 小说总章节数
    @SerializedName("total_word_count") val totalWordCount: Int = 0, // 小说总字数
    @SerializedName("publish_time") val publishTime: Long = 0, // 小说发布时间
    @SerializedName("created_time") val createdTime: Long = 0, // 小说创建时间
    @SerializedName("updated_time") val updatedTime: Long = 0, // 小说更新时间
    @SerializedName("book_status") val bookStatus: Int = 0, // 小说状态
    @SerializedName("rec_id") val recId: String? = "", // 推荐 ID
    @SerializedName("latest_chapter_version") val latestChapterVersion: Int = 0, // 最新章节版本
    @SerializedName("latest_chapter") val latestUpdateChapter: Chapter? = null, // 最新更新章节
    @SerializedName("latest_read_chapter") val latestReadChapter: Chapter? = null, // 最近阅读章节
    @SerializedName("latest_read_chapter_page") val latestReadChapterPage: Int? = null // 最近阅读章节页
) : ItemDiffCallback, Parcelable {

    // 是否为收藏状态，默认为 false
    var isCollect: Boolean = false

    /** isCollect under the name the list reducers set. */
    @set:JvmName("setCollectFlag")
    var collect: Boolean
        get() = isCollect
        set(value) { isCollect = value }

    /**
     * 返回小说的封面 URL
     */
    val bookCover: String?
        get() = imageUrl

    /**
     * 格式化点赞数量
     */
    val bookLikeCount: String
        get() = CountFormatter.format(likeCount)

    /**
     * 格式化浏览次数
     */
    val bookViewCount: String
        get() = CountFormatter.format(viewCount)

    /**
     * 比较内容是否相同
     * @param newItem 要比较的新项
     * @return 是否相同
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        // Content equality is left to StoryHelper.isSameStory. An item of another type is never
        // treated as having the same contents.
        return (newItem as? TelraLio)?.let { StoryHelper.isSameStory(it, this) } ?: false
    }

    /**
     * 比较项是否相同（通过 bookId 判断）
     * @param newItem 要比较的新项
     * @return 是否相同
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        // Identity is the bookId alone. A non-TelraLio item gives null here, which never equals
        // the non-null bookId, so the result is false.
        return (newItem as? TelraLio)?.bookId == bookId
    }

    /**
     * 实现 Parcelable 接口的方法
     * @return 描述内容
     */
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * 重写 equals 方法，判断两个 TelraLio 是否相等
     * @param other 比较的对象
     * @return 是否相等
     */
    override fun equals(other: Any?): Boolean {
        // isCollect is a body property, so it takes no part in equals or hashCode. Two stories
        // that differ only in collect state compare equal, and that change reaches the list only
        // through getChangePayload.
        if (this === other) return true
        if (other !is TelraLio) return false

        // 判断每个字段是否相等
        if (bookId != other.bookId) return false
        if (name != other.name) return false
        if (category != other.category) return false
        if (imageUrl != other.imageUrl) return false
        if (keywords != other.keywords) return false
        if (author != other.author) return false
        if (intro != other.intro) return false
        if (language != other.language) return false
        if (type != other.type) return false
        if (layout != other.layout) return false
        if (viewCount != other.viewCount) return false
        if (shareCount != other.shareCount) return false
        if (commentCount != other.commentCount) return false
        if (popularCount != other.popularCount) return false
        if (likeCount != other.likeCount) return false
        if (likeStatus != other.likeStatus) return false
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // ratingCount.hashCode(), so equal objects still hash alike.
        if (java.lang.Float.compare(ratingCount, other.ratingCount) != 0) return false
        if (hasUpdate != other.hasUpdate) return false
        if (totalChapterCount != other.totalChapterCount) return false
        if (totalWordCount != other.totalWordCount) return false
        if (publishTime != other.publishTime) return false
        if (createdTime != other.createdTime) return false
        if (updatedTime != other.updatedTime) return false
        if (bookStatus != other.bookStatus) return false
        if (recId != other.recId) return false
        if (latestChapterVersion != other.latestChapterVersion) return false
        if (latestUpdateChapter != other.latestUpdateChapter) return false
        if (latestReadChapter != other.latestReadChapter) return false
        if (latestReadChapterPage != other.latestReadChapterPage) return false

        return true
    }

    /**
     * 格式化热度数值
     * @return 格式化后的热度字符串
     */
    fun formatHotValue(): String {
        return when {
            // Values of ten thousand or more use the "w" suffix with two decimals, for example
            // 12345 gives "1.23w". From 1000 up, 1500 gives "1.50k", and values below 1000 print
            // as plain digits. format() uses the default locale, so the decimal separator can
            // differ by device.
            popularCount >= 10000 -> "%.2fw".format(popularCount / 10000.0) // 万单位
            popularCount >= 1000 -> "%.2fk".format(popularCount / 1000.0)   // 千单位
            else -> popularCount.toString()
        }
    }

    /**
     * 获取变化的负载数据
     * @param newItem 新项
     * @return 变化的负载数据
     */
    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        // A payload is only built when the new item is a TelraLio; any other type yields null.
        val telraLio = newItem as? TelraLio ?: return null
        val bundle = Bundle()

        // 检查收藏状态是否变化
        val isCollect = telraLio.isCollect
        if (isCollect != this.isCollect) {
            // Only the new item's collect state goes into the payload, under the key "isCollect".
            bundle.putBoolean("isCollect", isCollect)
        }
        // A Bundle is always returned, and it is empty when isCollect did not change. The caller
        // gets a non-null payload even when there is nothing to apply.
        return bundle
    }

    /**
     * 重写 hashCode 方法，生成哈希值
     * @return 哈希值
     */
    override fun hashCode(): Int {
        // Fields are combined in the same order and set as in equals, so objects that are equal
        // there get the same hash. Nullable members add 0 when null.
        var result = bookId.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + intro.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + popularCount.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + likeStatus.hashCode()
        result = 31 * result + ratingCount.hashCode()
        result = 31 * result + hasUpdate.hashCode()
        result = 31 * result + totalChapterCount.hashCode()
        result = 31 * result + totalWordCount.hashCode()
        result = 31 * result + publishTime.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updatedTime.hashCode()
        result = 31 * result + bookStatus.hashCode()
        result = 31 * result + (recId?.hashCode() ?: 0)
        result = 31 * result + latestChapterVersion.hashCode()
        result = 31 * result + (latestUpdateChapter?.hashCode() ?: 0)
        result = 31 * result + (latestReadChapter?.hashCode() ?: 0)
        result = 31 * result + (latestReadChapterPage?.hashCode() ?: 0)
        return result
    }

    /**
     * 判断是否喜欢
     * @return 是否喜欢
     */
    fun isLike(): Boolean {
        val loginService: LoginService = StoryHelper.loginService
        // Only STATUS_LIKE counts as liked, so any other likeStatus value reads as not liked.
        return likeStatus == STATUS_LIKE
    }

    /**
     * 切换喜欢状态
     * @return 新的喜欢状态
     */
    fun toggleLikeStatus(): Int {
        // This returns the status a toggle would produce and leaves likeStatus unchanged. A liked
        // story yields STATUS_NEUTRAL, and any other status value yields STATUS_LIKE.
        return if (isLike().not()) STATUS_LIKE else STATUS_NEUTRAL
    }

    /**
     * 伴生对象，包含喜欢状态常量和 CREATOR
     */
    companion object {
        // 喜欢状态常量
        const val STATUS_NEUTRAL = 0    // 未喜欢
        /**
         * These are the only likeStatus values this class produces itself, though JSON or a parcel
         * can still supply others.
         */
        const val STATUS_LIKE = 1       // 喜欢

        /**
         * Parcelable 所需的 CREATOR
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelraLio> {
            // Fields are read in exactly the order writeToParcel writes them. Any field added,
            // removed or reordered on one side must change on the other, or every later value is
            // read from the wrong offset. For each nullable object, a leading int of 0 means null
            // and nothing else follows.
            override fun createFromParcel(parcel: Parcel): TelraLio {
                return TelraLio(
                    bookId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    category = parcel.readInt().let { if (it == 0) null else BookCategory.CREATOR.createFromParcel(parcel) },
                    imageUrl = parcel.readString(),
                    keywords = parcel.readInt().let { if (it == 0) null else ArrayList<BookTag>().apply { repeat(parcel.readInt()) { add(BookTag.createFromParcel(parcel)) } } },
                    author = parcel.readString()!!,
                    intro = parcel.readString()!!,
                    language = parcel.readString()!!,
                    type = parcel.readInt(),
                    layout = parcel.readInt(),
                    viewCount = parcel.readInt(),
                    shareCount = parcel.readInt(),
                    commentCount = parcel.readInt(),
                    popularCount = parcel.readInt(),
                    likeCount = parcel.readInt(),
                    likeStatus = parcel.readInt(),
                    ratingCount = parcel.readFloat(),
                    hasUpdate = parcel.readInt() != 0,
                    totalChapterCount = parcel.readInt(),
                    totalWordCount = parcel.readInt(),
                    publishTime = parcel.readLong(),
                    createdTime = parcel.readLong(),
                    updatedTime = parcel.readLong(),
                    bookStatus = parcel.readInt(),
                    recId = parcel.readString(),
                    latestChapterVersion = parcel.readInt(),
                    latestUpdateChapter = parcel.readInt().let { if (it == 0) null else Chapter.CREATOR.createFromParcel(parcel) },
                    latestReadChapter = parcel.readInt().let { if (it == 0) null else Chapter.CREATOR.createFromParcel(parcel) },
                    latestReadChapterPage = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<TelraLio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 将对象写入 Parcel，用于序列化
     * @param parcel Parcel 实例
     * @param flags 描述符
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the wire format that createFromParcel reads back field by field. For
        // nullable members, a 0/1 presence int comes before the payload.
        parcel.writeString(bookId)
        parcel.writeString(name)
        category.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }}
        parcel.writeString(imageUrl)
        keywords.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { tag -> tag.writeToParcel(parcel, flags) }}}
        parcel.writeString(author)
        parcel.writeString(intro)
        parcel.writeString(language)
        parcel.writeInt(type)
        parcel.writeInt(layout)
        parcel.writeInt(viewCount)
        parcel.writeInt(shareCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(popularCount)
        parcel.writeInt(likeCount)
        parcel.writeInt(likeStatus)
        parcel.writeFloat(ratingCount)
        // A Boolean is stored as an int of 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (hasUpdate) 1 else 0)
        parcel.writeInt(totalChapterCount)
        parcel.writeInt(totalWordCount)
        parcel.writeLong(publishTime)
        parcel.writeLong(createdTime)
        parcel.writeLong(updatedTime)
        parcel.writeInt(bookStatus)
        parcel.writeString(recId)
        parcel.writeInt(latestChapterVersion)
        latestUpdateChapter.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }}
        latestReadChapter.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) }}
        // The presence flag keeps a real page 0 distinct from null. Writing 0 for a null page
        // would make the reader skip the value.
        latestReadChapterPage.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
    }
}
