/*
 * Copies a BrandDto's channel id, subdomain and host mapping into a Brand.
 */
package app.chat.mapper

import app.lanvizo.Brand

import rest.article.BrandDto

internal fun BrandDto.toAttachmentModel() = Brand(
    channelId = channelId,
    subdomain = subdomain,
    hostMapping = hostMapping
)
