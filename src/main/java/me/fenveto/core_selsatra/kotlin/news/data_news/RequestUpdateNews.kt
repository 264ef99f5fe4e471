package me.fenveto.core_selsatra.kotlin.news.data_news

/**
 * A post as a form sends it: [type] "1" image (the picked [image] file, else the kept [imageUrl]),
 * "3" video ([video] link); no [newsId] for a new post; [date] in seconds; [allowComments] 1 or 0.
 */
class RequestUpdateNews(
    val type: String,
    val image: String?,
    val newsId: String?,
    val userId: String,
    val chapterId: String?,
    val video: String,
    val imageUrl: String?,
    val title: String,
    val text: String,
    val link: String,
    val tags: List<String>,
    val date: Int,
    val allowComments: Int
)
