/*
 * Maps article DTOs to GuideArticle and GuideAttachment models; the attachments are built
 * separately by toAttachments and passed into toConversationModel.
 */
package app.chat.mapper

import app.lanvizo.GuideArticle
import app.lanvizo.GuideAttachment

import rest.article.ArticleAttachmentsDto
import rest.article.ArticleResponseDto

internal fun ArticleResponseDto.toConversationModel(
    attachments: List<GuideAttachment>,
) = GuideArticle(
    id = article.id,
    locale = article.locale,
    htmlUrl = article.htmlUrl,
    title = article.title,
    htmlBody = article.htmlBody,
    attachments = attachments,
)

/**
 * A null attachments list gives an empty list. A null file name, content type or content URL
 * becomes an empty string, while id and size are copied unchanged.
 */
internal fun ArticleAttachmentsDto.toAttachments(): List<GuideAttachment> = attachments?.map {
    GuideAttachment(
        id = it.id,
        size = it.size,
        fileName = it.fileName.orEmpty(),
        contentType = it.contentType.orEmpty(),
        contentUrl = it.contentUrl.orEmpty()
    )
} ?: emptyList()
